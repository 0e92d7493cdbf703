package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Builds the automation objects and their attribute parts. Requests subclass it to reach the
 * protected methods.
 */
public class ObjectFactory {

	/**
	 * For subclasses only.
	 */
	protected ObjectFactory() {
	}

	/**
	 * @param obj the object
	 * @param idnr the new idnr
	 * @param name the new name
	 * @param modcnt the new modification count
	 * @return a copy of obj carrying the new idnr, name and modification count; its content is
	 *         stored from obj into a document and loaded from it
	 */
	protected UC4Object updateUC4Object(final UC4Object obj, final String idnr, final String name, final String modcnt) {
		final XMLDocument doc = new XMLDocument(SecureXmlParser.newBuilder().newDocument());
		final Element objectElement = doc.createElement("uc-export");
		doc.document().appendChild(objectElement);
		obj.storeContent(doc, objectElement, null);
		final UC4Object copy = obj.copy(idnr, new UC4ObjectName(name), modcnt);
		copy.loadContent(doc, null);
		return copy;
	}

	/**
	 * @param doc the document of a TZ object
	 * @return the time zone attributes read from it
	 */
	protected TimeZoneAttributes createTimeZoneAttributes(final XMLDocument doc) {
		return new TimeZoneAttributes(doc);
	}
}
