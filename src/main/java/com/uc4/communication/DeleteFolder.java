package com.uc4.communication;

import com.uc4.communication.requests.XMLRequest;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Deletes a folder; the connection sends it when a new folder cannot be renamed.
 * <p>
 * Request: {@code <request src="oh" name="deletefolder" idnr="FOLDERID" folder="PARENTID"/>}.
 */
class DeleteFolder extends XMLRequest {
  private final String folderId;
  private final String parentFolderId;

  /**
   * @param folderId the ID of the folder to delete
   * @param parentFolderId the ID of the folder holding it
   */
  DeleteFolder(String folderId, String parentFolderId) {
    this.folderId = folderId;
    this.parentFolderId = parentFolderId;
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "oh";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "deletefolder");
    request.setAttribute("idnr", folderId);
    request.setAttribute("folder", parentFolderId);
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }
}
