package com.uc4.api.objects;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A prompt set (PRPT) object. Its designer holds the {@link PromptElement}s, read from and written
 * to the children of the element <code>PRPTBOX</code> of the object document.
 */
public class PromptSet extends UC4Object {
	private static final String BOX_NODE_NAME = "PRPTBOX";
	private List<PromptElement> designer = new ArrayList<PromptElement>();

	@Override
	void loadContent(XMLDocument doc, ConnectionAttributes session) {
		designer = new ArrayList<PromptElement>();
		Element box = (Element) doc.getElementsByTagName(BOX_NODE_NAME).item(0);
		for (Node node = box.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				designer.add(new PromptElement((Element) node));
			}
		}
	}

	@Override
	void storeContent(XMLDocument doc, Element objectElement, ConnectionAttributes session) {
		Element box = doc.createElement(BOX_NODE_NAME);
		objectElement.appendChild(box);
		for (PromptElement element : designer) {
			element.store(doc, box);
		}
	}

	/**
	 * @return the elements of the designer
	 */
	public Iterable<PromptElement> designer() {
		return Collections.unmodifiableList(designer);
	}

	@Override
	public boolean isExecutable() {
		return false;
	}
}
