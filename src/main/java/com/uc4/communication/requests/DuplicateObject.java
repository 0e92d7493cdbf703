package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.api.objects.ObjectFactory;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Duplicates an object either by name ("dupliobject") or from a loaded object ("saveas"). In the
 * second form the given object is replaced by an updated copy once the response arrives.
 */
public class DuplicateObject extends XMLRequest {
	private final UC4ObjectName name;

	private final UC4ObjectName newName;

	private final IFolder folder;

	private String id;

	private UC4Object obj;

	private String title;

	/**
	 * Duplicate an automation object.
	 * 
	 * @param name
	 *            original automation object name
	 * @param newName
	 *            new automation object name
	 * @param folder
	 *            the target folder
	 */
	public DuplicateObject(UC4ObjectName name, UC4ObjectName newName,
			IFolder folder) {
		// This form leaves obj null, which makes createRequest send "dupliobject".
		checkUC4ObjectName(name);
		checkUC4ObjectName(newName);
		this.name = name;
		this.newName = newName;
		this.folder = folder;
		obj = null;
		title = null;
	}

	/**
	 * Duplicate an automation object.
	 * 
	 * @param object
	 *            original automation object
	 * @param newName
	 *            new automation object name
	 * @param folder
	 *            the target folder
	 */
	public DuplicateObject(UC4Object object, UC4ObjectName newName,
			IFolder folder) {
		// This form leaves name null, so createRequest sends "saveas" and identifies the source by
		// its idnr.
		if (object == null) {
			throw new IllegalArgumentException("Object must not be null");
		}
		checkUC4ObjectName(newName);
		obj = object;
		this.newName = newName;
		this.folder = folder;
		name = null;
		title = null;
	}

	/**
	 * Duplicate an automation object.
	 * 
	 * @param name
	 *            original automation object name
	 * @param newName
	 *            new automation object name
	 * @param folder
	 *            the target folder
	 * @param title
	 *            New title or <code>null</code>
	 */
	public DuplicateObject(UC4ObjectName name, UC4ObjectName newName,
			IFolder folder, String title) {
		this(name, newName, folder);
		this.title = title;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request,
			ConnectionAttributes sessionInfo) {
		if (obj == null) {
			request.setAttribute("name", "dupliobject");
			request.setAttribute("objectName", name.getName());
			request.setAttribute("dupliName", newName.getName());
		} else {
			request.setAttribute("name", "saveas");
			request.setAttribute("newname", newName.getName());
			request.setAttribute("idnr", obj.getIdnr());
		}
		// The folder is dereferenced in both forms, so it must not be null.
		request.setAttribute("contentid", folder.getId());
		request.setAttribute("title", title);
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		Element quitt = (Element) doc.getElementsByTagName("quitt").item(0);
		id = quitt.getAttribute("id");
		String nameRet = quitt.getAttribute("name");
		String modcnt = quitt.getAttribute("modcnt");
		// Only the object form updates an object. It takes the id, name and modcnt returned in the
		// quitt element.
		if (obj != null) {
			obj = new Helper().update4Object(obj, id, nameRet, modcnt);
		}
	}

	/**
	 * Yields the id of the newly created object.
	 * 
	 * @return id of the newly created object.
	 */
	public String getID() {
		return id;
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

	static class Helper extends ObjectFactory {
		UC4Object update4Object(UC4Object obj, String idnr, String name,
				String modcnt) {
			return super.updateUC4Object(obj, idnr, name, modcnt);
		}
	}
}
