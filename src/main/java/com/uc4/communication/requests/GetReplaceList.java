package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Request used to get replace object from Application Manager Example:
 *
 * <pre>
 * GetReplaceList req = new GetReplaceList(rename);
 * connection.sendAndWaitForReply(req);
 * List&lt;ReplaceListItem&gt; list = req.getReplaceList();
 * </pre>
 * <p>
 *
 */
public class GetReplaceList extends XMLRequest {
  private static final String COUNT_OF_ITEMS_NODE_NAME = "CountOfItems";

  private RenameObject rename;
  private UC4ObjectName objName;
  private int count;
  private String countDescription;
  private String platform;
  private Element replaceObj;
  private List<ReplaceListItem> toReplace;
  private String type;
  private boolean more = true;
  private boolean isCalendar;


  /**
   * GetReplaceObj request to get all objects of the same type which are able to replace the object
   * specified in rename object.
   * <p>
   *
   * @param rename
   *          a rename object containing simple replace result with included replace request.
   * @throws IllegalArgumentException
   *           If the rename object does not contain a GetReplaceList request directly received
   *           from UC4.
   */
  public GetReplaceList(final RenameObject rename) {
    super();
    // A RenameObject without a replace request is rejected here, so createRequest can rely on
    // getReplaceRequest() being non-null in the rename branch.
    if (rename.getReplaceRequest() == null) {
      throw new IllegalArgumentException(
          "The specified RenameObject instance does not contain replace information");
    }
    this.rename = rename;
  }

  /**
   * GetReplace request to get all objects of the same type as named than can replace this object.
   * <p>
   *
   * @param obj
   *          object name of object to replace
   * @see UC4ObjectName
   */
  public GetReplaceList(final UC4ObjectName obj) {
    super();
    checkUC4ObjectName(obj);
    this.objName = obj;
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(final XMLDocument doc, final Element request,
      final ConnectionAttributes sessionInfo) {
    if (rename != null) {
      // The received request belongs to another DOM document, so it is imported (with its
      // children) before it replaces the freshly built request element in place.
      final Node requestNode = doc.importNode(rename.getReplaceRequest(), true);
      request.getParentNode().replaceChild(requestNode, request);
      final Element reqNode = (Element) requestNode;
      // Round-tripping through Integer normalises the number, e.g. "0042" is sent as "42"; a
      // non-numeric idnr throws NumberFormatException.
      final Integer idnr = Integer.parseInt(reqNode.getAttribute("idnr"));
      final String content = reqNode.getAttribute("contentid");
      reqNode.setAttribute("idnr", idnr.toString());
      // The first preprenameobject gets the same idnr, is marked dirty and takes the request's
      // contentid; the request must contain one, otherwise item(0) yields null.
      final Element preRename = (Element) reqNode.getElementsByTagName("preprenameobject").item(0);
      preRename.setAttribute("idnr", idnr.toString());
      preRename.setAttribute("dirty", "1");
      preRename.setAttribute("contentid", content);
    } else {
      // create getreplace request
      request.setAttribute("name", "getreplace");
      request.setAttribute("client", sessionInfo.getClient());
      request.setAttribute("OwnReplaceCnt", "");
      request.setAttribute("system", sessionInfo.getSystemName());
      request.setAttribute("replace_mode", "");
      request.setAttribute("otype", "");
      request.setAttribute("kalekey", "");
      request.setAttribute("newkalekey", "");
      request.setAttribute("objectName", this.objName.getName());
    }
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "oh";
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
    // count (an attribute) and countDescription (the text) both come from the CountOfItems
    // element, so size() reports the server's figure rather than the number of parsed rows.
    Element countElement = (Element) doc.getElementsByTagName(COUNT_OF_ITEMS_NODE_NAME).item(0);
    this.count = doc.getIntAttributeValue(countElement, COUNT_OF_ITEMS_NODE_NAME, 0);
    this.countDescription = doc.getNodeValue(doc.getDocumentElement(), COUNT_OF_ITEMS_NODE_NAME);
    this.platform = doc.getNodeValue(doc.getDocumentElement(), "FieldName00");
    // In the rename case only the replace element is kept and toReplace stays null, so
    // getReplaceList() returns null and the row methods cannot be used.
    if (rename != null) {
      replaceObj = getReplaceElement(doc);
    } else {
      // The response must contain one of the replace elements that getReplaceElement looks for, or
      // the getAttribute call on null throws.
      final Element repl = replaceObj = getReplaceElement(doc);
      type = repl.getAttribute("otype");
      final NodeList rows = doc.getElementsByTagName("row");
      final int rowsLen = rows.getLength();
      // Every "row" element in the response becomes one item, in document order.
      toReplace = new ArrayList<ReplaceListItem>(rowsLen);
      for (int i = 0; i < rowsLen; i++) {
        toReplace.add(new ReplaceListItem((Element) rows.item(i)));
      }
    }
  }

  /**
   * Returns first platform name defined for the object.
   *
   * @return String - first platform name (Environment) defined for the object
   */
  public String getPlatform() {
    // split takes a regex, so the pipe must be escaped; e.g. "WIN|UNIX" gives "WIN". Without
    // escaping it would split between every character.
    return platform.split("\\|")[0];
  }

  /**
   * Tags are tried in a fixed order and the first one found wins. isCalendar is set as soon as the
   * first three are missing, whether or not REPLACE_CALE exists, and it is never reset.
   */
  private Element getReplaceElement(final XMLDocument doc) {
    Element ret = (Element) doc.getElementsByTagName("REPLACE_OBJ").item(0);
    if (ret == null) {
      ret = (Element) doc.getElementsByTagName("REPLACE_HOST").item(0);
    }
    if (ret == null) {
      ret = (Element) doc.getElementsByTagName("REPLACE_HOSTG").item(0);
    }
    if (ret == null) {
      ret = (Element) doc.getElementsByTagName("REPLACE_CALE").item(0);
      isCalendar = true;
    }
    return ret;
  }

  boolean isCalendar() {
    return isCalendar;
  }

  /**
   * Class for holding information about a possible replacement object.
   *
   * <p>
   *
   * @see GetReplaceList#getReplaceList()
   */
  public static class ReplaceListItem {
    String id;
    String name;
    String type;
    String contentId;
    int replaceItemActive;
    String v7;
    String folder;
    String modifiedDate;
    String use;
    String open;
    String title;
    String lnr;

    /**
     * Maps the positional row attributes v0..v9 onto named fields. v6 must be an integer; a
     * missing v6 reads as "" and makes parseInt throw.
     */
    ReplaceListItem(final Element row) {
      this.id = row.getAttribute("id");
      this.name = row.getAttribute("v0");
      this.type = row.getAttribute("v1");
      this.folder = row.getAttribute("v2");
      this.modifiedDate = row.getAttribute("v3");
      this.open = row.getAttribute("v4");
      this.title = row.getAttribute("v5");
      this.replaceItemActive = Integer.parseInt(row.getAttribute("v6"));
      this.v7 = row.getAttribute("v7");
      this.use = row.getAttribute("v8");
      this.contentId = row.getAttribute("v9");
      this.lnr = row.getAttribute("lnr");
    }

    /**
     * v6 is written from the current replaceItemActive, so changes made through
     * setReplaceItemActive show up in appended rows.
     */
    void fill(final Element row) {
      row.setAttribute("id", this.id);
      row.setAttribute("v0", this.name);
      row.setAttribute("v1", this.type);
      row.setAttribute("v2", this.folder);
      row.setAttribute("v3", this.modifiedDate);
      row.setAttribute("v4", this.open);
      row.setAttribute("v5", this.title);
      row.setAttribute("v7", this.v7);
      row.setAttribute("v8", this.use);
      row.setAttribute("v9", this.contentId);
      row.setAttribute("v6", String.valueOf(this.replaceItemActive));
      row.setAttribute("lnr", this.lnr);
    }

    /**
     * set replace state.
     */
    public void setReplaceItemActive(final int value) {
      // Any int is stored, but getReplaceItemActive reports true only for 1, so e.g. 2 reads as
      // inactive.
      replaceItemActive = value;
    }

    /**
     * get replace state
     *
     * @return true if the replace state is 1
     */
    public boolean getReplaceItemActive() {
      return replaceItemActive == 1;
    }

    /**
     * Get uc4 object name id
     *
     * @return String object name id.
     */
    public String getId() {
      return id;
    }

    /**
     * Get uc4 object name
     *
     * @return String object name.
     */
    public String getName() {
      return name;
    }

    /**
     * Get uc4 object type
     *
     * @return String object type.
     */
    public String getType() {
      return type;
    }

    /**
     * Get uc4 object content id
     *
     * @return String object content id.
     */
    public String getContentId() {
      return contentId;
    }

    /**
     * Get object folder
     *
     * @return String object folder.
     */
    public String getFolder() {
      return folder;
    }

    /**
     * Get modified date
     *
     * @return String object / user modified date
     */
    public String getModifiedDate() {
      return modifiedDate;
    }

    /**
     * Get use value.
     */
    public String getUse() {
      return use;
    }

    /**
     * flag OPEN.
     *
     * @return String OPEN value.
     */
    public String getOpen() {
      return open;
    }

    /**
     * get Title
     *
     * @return String Title
     */
    public String getTitle() {
      return title;
    }

    /**
     * get replace type id.
     *
     * @return String REPLACE_TYP_ID
     */
    public String getReplaceTypeId() {
      return v7;
    }

    /**
     * Get original position in list
     */
    public String getLnr() {
      return lnr;
    }
  }

  /**
   * Get handle to replace objects
   *
   * @return List&lt;ReplaceListItem&gt; with possible replacements
   * @see ReplaceListItem
   */
  public List<ReplaceListItem> getReplaceList() {
    return toReplace;
  }

  /**
   * Returns the replace element received with the list (for an object name or a rename object).
   *
   * @return org.w3c.dom.Element containing the replace information
   */
  protected Element getReplaceElement() {
    return replaceObj;
  }

  /**
   * Returns the size of the replaceList.
   * <p>
   *
   * @return size of the replaceList
   */
  public int size() {
    return this.count;
  }

  /**
   * Gets the text description of the number of possible replaces as the server sent it.
   *
   * @return The text description of the number of possible replaces as the server sent it
   */
  public String getCountDescription() {
    return this.countDescription;
  }

  /**
   * Method to append a number of rows to a DOM Element taken from this branch (every replaceListItem
   * is represented through one row-element).
   *
   * @param doc
   *          The document holding the result (used to get the Factory)
   * @param result
   *          Element to add the rows to
   * @param startFrom
   *          The start point of the rows to fetch (use 0 to start at the beginning)
   * @param replaceMax
   *          The maximum number of rows to add at this time
   *
   * @deprecated internal use only
   */
  @Deprecated
  public void appendRows(final XMLDocument doc, final Element result, final int startFrom,
      final int replaceMax) {
    // Delegates unchanged; kept so the public entry point still works.
    internalAppendRows(doc, result, startFrom, replaceMax);
  }

  /**
   * Method to append a number of rows to a DOM Element taken from this branch (every replaceListItem
   * is represented through one row-element).
   * <p>
   *
   * @param doc
   *          The document holding the result (used to get the Factory)
   * @param result
   *          Element to add the rows to
   * @param startFrom
   *          The start point of the rows to fetch (use 0 to start at the beginning)
   * @param replaceMax
   *          The maximum number of rows to add at this time
   *
   */
  void internalAppendRows(final XMLDocument doc, final Element result, final int startFrom,
      final int replaceMax) {
    // Calc end
    final int end = Math.min(toReplace.size(), (startFrom + replaceMax));
    // end is clamped to the list size, e.g. 25 items, startFrom 20, replaceMax 10 gives end 25 and
    // clears more. If startFrom + replaceMax overflows, end goes negative: nothing is appended and
    // more stays as it was.
    if (end == toReplace.size()) {
      more = false;
    }
    for (int i = startFrom; i < end; i++) {
      final ReplaceListItem item = toReplace.get(i);
      final Element row = doc.createElement("row");
      item.fill(row);
      result.appendChild(row);
    }
  }

  /**
   * Returns the object name this request was made for.
   * <p>
   *
   * @return UC4ObjectName - the uc4 object name
   */
  public UC4ObjectName getObjName() {
    return objName;
  }

  /**
   * Returns the Type of the object which was queried for (as returned from UC4).
   * <p>
   * The type is set after the request was executed.
   *
   * @return the Type of the object which was queried for (as returned from UC4) set after the
   *         request was executed
   */
  public String getType() {
    return type;
  }

  /**
   * Checks if more result rows remain to fetch with the appendRows method.
   * <p>
   *
   * @return boolean - state of the request
   */
  public boolean hasMore() {
    // Starts true and only internalAppendRows clears it, so it is true before the first fetch even
    // when the list is empty.
    return more;
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }
}
