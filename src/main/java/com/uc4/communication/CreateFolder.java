package com.uc4.communication;

import com.uc4.communication.requests.CreateObject;
import com.uc4.communication.requests.XMLRequest;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * First step of creating a folder: creates a new folder in the folder of a CreateObject request;
 * the connection then renames it with {@link DCRename}.
 * <p>
 * Request: {@code <request src="oh" name="createfolder" folder="PARENTID"/>}. Reply payload:
 * {@code <quitt idnr="NEWID"/>}.
 */
class CreateFolder extends XMLRequest {
  private final String parentId;
  private String id;

  /**
   * @param co the request for a FOLD object
   */
  CreateFolder(CreateObject co) {
    this.parentId = co.getFolder().getId();
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "oh";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "createfolder");
    request.setAttribute("folder", parentId);
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
    Element quitt = (Element) doc.getElementsByTagName("quitt").item(0);
    if (quitt != null) {
      id = quitt.getAttribute("idnr");
    }
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }

  /**
   * @return the ID of the new folder, or null before a successful reply
   */
  String getId() {
    return id;
  }
}
