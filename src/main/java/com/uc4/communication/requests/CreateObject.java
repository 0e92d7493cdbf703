package com.uc4.communication.requests;

import com.uc4.api.Template;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.IFolder;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Creates an object from a template in a folder. A {@link Template#FOLD} object is not sent as
 * this request: the connection creates the folder and renames it (sendRequestAndWait only).
 * <p>
 * Request:
 * {@code <request src="oh" name="createobject" object="NAME" template="TEMPLATE" folder="FOLDERID" title="TITLE"/>}.
 * Reply payload: {@code <quitt idnr="NEWID"/>}.
 */
public class CreateObject extends XMLRequest {
	private final UC4ObjectName name;
	private final Template template;
	private final IFolder folder;
	private String title = "";

	/**
	 * @param name
	 *            the name of the new object
	 * @param template
	 *            the template, e.g. JOBS or FOLD
	 * @param folder
	 *            the folder the object is created in
	 */
	public CreateObject(UC4ObjectName name, Template template, IFolder folder) {
		checkUC4ObjectName(name);
		this.name = name;
		this.template = template;
		this.folder = folder;
	}

	/**
	 * @return the name of the new object
	 */
	public UC4ObjectName getName() {
		return name;
	}

	/**
	 * @return the template
	 */
	public Template getTemplate() {
		return template;
	}

	/**
	 * @return the folder the object is created in
	 */
	public IFolder getFolder() {
		return folder;
	}

	/**
	 * @return the title of the new object, "" if none is set
	 */
	public String getTitle() {
		return title;
	}

	/**
	 * @param title
	 *            the title of the new object; null means none
	 */
	public void setTitle(String title) {
		this.title = title == null ? "" : title;
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		request.setAttribute("name", "createobject");
		request.setAttribute("object", name.getName());
		request.setAttribute("template", template.getName());
		request.setAttribute("folder", folder.getId());
		request.setAttribute("title", title);
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}
}
