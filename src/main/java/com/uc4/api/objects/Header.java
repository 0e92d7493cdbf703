package com.uc4.api.objects;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * The common header of an automation object (title, archive keys, ...): the element
 * <code>HEADER</code> of the object document, kept as it was read and written back unchanged.
 */
public class Header {
	private static final String HEADER_NODE_NAME = "HEADER";
	private final Element header;

	/**
	 * Reads the header of an object.
	 *
	 * @param doc
	 *            the object document; without a <code>HEADER</code> element the header is empty
	 */
	public Header(XMLDocument doc) {
		Element el = (Element) doc.getElementsByTagName(HEADER_NODE_NAME).item(0);
		header = el == null ? null : (Element) el.cloneNode(true);
	}

	/**
	 * Writes the header into the object element.
	 *
	 * @param doc
	 *            the document
	 * @param objectElement
	 *            the object element
	 */
	public void store(XMLDocument doc, Element objectElement) {
		if (header != null) {
			objectElement.appendChild(doc.importNode(header, true));
		}
	}
}
