package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Reads the properties of an object given by its name.
 * <p>
 * Request: {@code <request src="oh" name="getobjectproperties" objectName="NAME"/>}. Reply payload:
 * {@code <objectproperties idnr="ID"/>}.
 */
public class GetObjectProperties extends XMLRequest {
	private final UC4ObjectName name;
	private String id;

	/**
	 * @param name
	 *            the name of the object
	 */
	public GetObjectProperties(UC4ObjectName name) {
		checkUC4ObjectEmptyName(name);
		this.name = name;
	}

	/**
	 * @return the name of the object
	 */
	public UC4ObjectName getName() {
		return name;
	}

	/**
	 * @return the idnr of the object, or null before a successful reply
	 */
	public String getID() {
		return id;
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		request.setAttribute("name", "getobjectproperties");
		request.setAttribute("objectName", name.getName());
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		Element properties = (Element) doc.getElementsByTagName("objectproperties").item(0);
		if (properties != null) {
			id = properties.getAttribute("idnr");
		}
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}
}
