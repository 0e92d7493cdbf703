package com.uc4.communication;

import com.uc4.communication.requests.XMLRequest;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Gives a folder a new name and title; second step of creating a folder.
 * <p>
 * Request:
 * {@code <request src="oh" name="dcrename" folder="PARENTID" idnr="FOLDERID" newname="NAME" title="TITLE"/>}.
 * The reply holds a message box if the folder cannot be renamed.
 */
class DCRename extends XMLRequest {
  private final String parentFolderId;
  private final String folderId;
  private final String newName;
  private final String title;

  /**
   * @param parentFolderId the ID of the folder holding the folder
   * @param folderId the ID of the folder
   * @param newName the new name
   * @param title the new title, or null for none
   */
  DCRename(String parentFolderId, String folderId, String newName, String title) {
    this.parentFolderId = parentFolderId;
    this.folderId = folderId;
    this.newName = newName;
    this.title = title == null ? "" : title;
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "oh";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "dcrename");
    request.setAttribute("folder", parentFolderId);
    request.setAttribute("idnr", folderId);
    request.setAttribute("newname", newName);
    request.setAttribute("title", title);
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }
}
