/*
 * Represents an object whose only content is its header: loadContent builds the header from the
 * server XML, and storeContent writes it back into the object element, so loadContent must run
 * first or header() returns null.
 */
package com.uc4.api.objects;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

public class RASolution extends UC4Object {
	private Header header;

	/* (non-Javadoc)
	 * @see com.uc4.api.objects.UC4Object#loadContent(com.uc4.util.XMLDocument, com.uc4.communication.ConnectionAttributes)
	 */
	@Override
	void loadContent(XMLDocument doc, ConnectionAttributes session) {
		header = new Header(doc);
	}

	/* (non-Javadoc)
	 * @see com.uc4.api.objects.UC4Object#storeContent(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
	 */
	@Override
	void storeContent(XMLDocument doc, Element objectElement, ConnectionAttributes sessionInfo) {
		header.store(doc, objectElement);
	}

	public Header header() {
		return header;
	}

	@Override
	public boolean isExecutable() {
		// Fixed answer, independent of any loaded content.
		return false;
	}
}
