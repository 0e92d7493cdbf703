package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Renames an object. When other objects refer to it, the reply carries a follow-up replace request,
 * which {@link GetReplaceList#GetReplaceList(RenameObject)} sends to list those references.
 * <p>
 * Request: {@code <request src="oh" name="renameobject" objectName="OLD" newname="NEW"/>}. Reply
 * payload: {@code <quitt idnr="ID"/>}, followed by
 * {@code <request idnr="ID" contentid="FOLDERID" ...><preprenameobject .../></request>} if there
 * are references.
 */
public class RenameObject extends XMLRequest {
	private final UC4ObjectName name;
	private final UC4ObjectName newName;
	private Element replaceRequest;

	/**
	 * @param name
	 *            the name of the object
	 * @param newName
	 *            the new name
	 */
	public RenameObject(UC4ObjectName name, UC4ObjectName newName) {
		checkUC4ObjectEmptyName(name);
		checkUC4ObjectEmptyName(newName);
		this.name = name;
		this.newName = newName;
	}

	/**
	 * @return the replace request of the reply, or null if there is none
	 */
	public Element getReplaceRequest() {
		return replaceRequest;
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		request.setAttribute("name", "renameobject");
		request.setAttribute("objectName", name.getName());
		request.setAttribute("newname", newName.getName());
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		replaceRequest = (Element) doc.getElementsByTagName("request").item(0);
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}
}
