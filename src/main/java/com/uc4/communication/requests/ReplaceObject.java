package com.uc4.communication.requests;

import com.uc4.api.SearchResultItem;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * This Request performs a Replace-All or a selective replace based on the list returned by
 * {@link GetReplaceList}, or requests the suggestions for replacing an object by a new name.
 * For a selective replace, only the objects whose IDs were passed are marked for replacement.
 */
public class ReplaceObject extends XMLRequest {

    /**
     * Attribute name for the object type; both request forms send it on the request element.
     */
    private static final String OTYPE = "otype";

    /**
     * Only the constructor that takes explicit result items leaves this null.
     */
    private GetReplaceList list;
    private SearchResultItem[] searchItems;
    private List<String> itemsToReplace;
    
    private final String oldType;
    private final UC4ObjectName oldName;
    private UC4ObjectName newName;
    /**
     * Rows per request in suggestion mode; with startFrom it pages through the suggestion list.
     */
    private int replaceMax;
    /**
     * Starts at 0 and grows by replaceMax after each built request, e.g. with 50: rows from 0,
     * then 50, then 100.
     */
    private int startFrom;

    /**
     * Creates a ReplaceObject Request to perform a Replace operation based on results of a previous call to 
     * {@link GetReplaceList} to replace all objects that were found in the list.
     * @param list The previous call to {@link GetReplaceList}
     */
    public ReplaceObject(GetReplaceList list) {
        this.list = list;
        oldName = list.getObjName();
        oldType = list.getType();
    }
    
    /**
     * Creates a ReplaceObject Request to perform a Replace operation based on results of a previous call to 
     * {@link GetReplaceList} to replace the objects in the passed list.
     * @param list The previous call to {@link GetReplaceList}
     * @param itemsToReplace a list of item IDs to replace; see {@link SearchResultItem#getId()}.
     */
    public ReplaceObject(GetReplaceList list, List<String> itemsToReplace) {
        this.list = list;
        oldName = list.getObjName();
        oldType = list.getType();
        this.itemsToReplace = itemsToReplace;
    }
    
    /**
     * Creates a ReplaceObject Request to get suggestions for replacing a specific object. The next step will 
     * be to select the objects to be replaced and perform the actual Replace.
     * @param list The previous call to {@link GetReplaceList}
     * @param name The new Name of the referenced object 
     * @param replaceMax the maximum number of rows to send
     */
    public ReplaceObject(GetReplaceList list, UC4ObjectName name, int replaceMax) {
        checkUC4ObjectName(name);
        this.list = list;
        this.newName = name;
        this.replaceMax = replaceMax;
        oldName = list.getObjName();
        oldType = list.getType();
    }
    
    /**
     * Creates a ReplaceObject Request to perform a Replace operation based on the supplied lists of objects 
     * that have been "selected" in the suggestions list.
     * @param oldName The old Name of the referenced object
     * @param oldType The old Type of the referenced object (sent with the replace operation)
     * @param newName The new Name of the referenced object
     * @param results the selected items to be used for the replace operation
     */
    public ReplaceObject(UC4ObjectName oldName, String oldType, 
            UC4ObjectName newName, SearchResultItem... results) {
        this.oldName = oldName;
        this.newName = newName;
        searchItems = results;
        this.oldType = oldType;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("client", sessionInfo.getClient());
        request.setAttribute("system", sessionInfo.getSystemName());
        
        
        // Only the first two constructors leave newName null, so they replace using the list's
        // stored element. The other two build the suggestion or selected-items structure.
        if (newName == null) {
           // mark the rows of the suggestions list as selected (v6=1) or not and replace the selected objects
           Element replobj = list.getReplaceElement(); 
           
           // select rows to replace
           NodeList rows = replobj.getElementsByTagName("row");
           int rowsLen = rows.getLength();
           // A null or empty selection means replace all: every row is marked v6=1.
           boolean replaceSelectedObjects = itemsToReplace != null && !itemsToReplace.isEmpty();
           for (int i = 0; i < rowsLen; i++) {
               Element row = (Element) rows.item(i);
               if (replaceSelectedObjects) {
                   // Row ids are compared as strings against the caller's ids; rows with no match
                   // are marked 0.
                   if (itemsToReplace.contains(row.getAttribute("id"))) {
                       row.setAttribute("v6", "1");
                   } else
                       row.setAttribute("v6", "0");
               } else
                   row.setAttribute("v6", "1");
           }
           // limit FieldNames00 and -def00 to the values after an eventual vertical bar character "|"
           Node fieldName00 = replobj.getElementsByTagName("FieldName00").item(0);
           // Keeps only the part after the bar, e.g. "A|B" becomes "B" and "B" stays "B".
           fieldName00.setTextContent(getFieldValue(fieldName00.getTextContent()));
           Node fieldDef00 = replobj.getElementsByTagName("FieldDef00").item(0);
           fieldDef00.setTextContent(getFieldValue(fieldDef00.getTextContent()));
           
           // integrate new structure
           Element imported = (Element) doc.importNode(replobj, true);
           request.appendChild(imported);
           
           // add attributes
           request.setAttribute("name", "replace");
           request.setAttribute("OwnReplaceCnt", "");
           // The copy carries the same idnr and otype attributes as the list element.
           request.setAttribute("idnr", imported.getAttribute("idnr"));
           request.setAttribute(OTYPE, imported.getAttribute(OTYPE));
           request.setAttribute("kalekey", "");
        } else {
            request.setAttribute("name", "replace");
            request.setAttribute("objectName", oldName.getName());
            request.setAttribute("OwnReplaceCnt", "");
            request.setAttribute("client", sessionInfo.getClient());
            request.setAttribute("replace_mode", "");
            request.setAttribute(OTYPE, oldType);
            // create complete structure
            Element replaceobj = doc.createElement(getReplaceElementName());
            request.appendChild(replaceobj);
            Element panel = doc.createElement("PanelBase");
            replaceobj.appendChild(panel);
            Element split = doc.createElement("split");
            panel.appendChild(split);
            Element dyncontr = doc.createElement("PanelDynControl");
            split.appendChild(dyncontr);
            Element box = doc.createElement("box_Obj");
            dyncontr.appendChild(box);
            // FieldName00 carries the old name and FieldDef00 the new one, the same pair the
            // replace path trims.
            doc.appendTextChild(box, "FieldName00", oldName.getName());
            doc.appendTextChild(box, "FieldDef00", newName.getName());
            Element result = doc.createElement("PanelResult");
            split.appendChild(result);
            Element listSearch = doc.createElement("LIST_SEARCH");
            result.appendChild(listSearch);
            
            // Explicit items are sent in full; otherwise rows come from the list in pages of
            // replaceMax.
            if (searchItems != null) {
                // insert row structures based on given items
                for (SearchResultItem i : searchItems) {
                    Element row = doc.createElement("row");
                    listSearch.appendChild(row);
                    row.setAttribute("contentid", i.getFolderID());
                    row.setAttribute("replaceable", i.isReplaceable() ? "1" : "0");
                    row.setAttribute("id", i.getId());
                    row.setAttribute("v0", i.getName());
                    row.setAttribute("v1", i.getObjectType());
                    row.setAttribute("v7", i.getAttributeID());
                    row.setAttribute("v9", i.getFolderID());
                    
                    // set selection flag
                    row.setAttribute("v6", "1");
                }
            } else {
                // let GetReplaceList add the chosen rows
                list.internalAppendRows(doc, listSearch, startFrom, replaceMax);
                // continue after these rows on the next call
                startFrom += replaceMax;
            }
            
            // append as last child
            panel.appendChild(doc.createElement("RenameSession"));
        }
    }

    /**
     * Returns the name of the Element that should contain the replace data
     * @return Name of the Element
     */
    private String getReplaceElementName() {
        // && binds tighter than ?:, so a null list yields REPLACE_OBJ without calling isCalendar.
        return (list != null) && list.isCalendar() ? "REPLACE_CALE" : "REPLACE_OBJ";
    }

    /**
     * Returns what's behind the vertical bar or otherwise the full String 
     * @param fieldValue the field value, possibly containing a vertical bar
     * @return the part after the vertical bar, or the full value
     */
    private static String getFieldValue(String fieldValue) {
        // Only the second piece is kept: "A|B|C" gives "B", and "A|" gives "A" because split drops
        // trailing empty strings.
        String[] values = fieldValue.split("\\|");
        if (values.length > 1) {
            return values[1];
        }
        return values[0];
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#isAllowedInClientZero()
     */
    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return "oh";
    }
}
