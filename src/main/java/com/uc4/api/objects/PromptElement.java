package com.uc4.api.objects;

import com.uc4.util.PromptVariableEncoder;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * An element of the designer of a prompt set (PRPT) object: its variable, and its value or, for a
 * list, its values. In the object document it is an element named after the encoded variable, with
 * the attributes <code>haslist</code> and <code>altview</code> ("1" or "0") and the value as text, or
 * the values as <code>values/value</code> elements.
 */
public class PromptElement {
	private final String variable;
	private final boolean hasList;
	private final boolean altView;
	private final String[] values;
	private final String value;

	PromptElement(Element el) {
		variable = PromptVariableEncoder.decodeVariableName(el.getTagName());
		hasList = el.getAttribute("haslist").equals("1");
		altView = el.getAttribute("altview").equals("1");
		NodeList valueElements = el.getElementsByTagName("value");
		values = new String[hasList ? valueElements.getLength() : 0];
		for (int i = 0; i < values.length; i++) {
			values[i] = valueElements.item(i).getTextContent();
		}
		value = hasList ? null : el.getTextContent();
	}

	void store(XMLDocument doc, Element box) {
		Element el = doc.createElement(PromptVariableEncoder.encodeVariableName(variable));
		box.appendChild(el);
		el.setAttribute("haslist", hasList ? "1" : "0");
		el.setAttribute("altview", altView ? "1" : "0");
		if (hasList) {
			Element valuesElement = doc.createElement("values");
			el.appendChild(valuesElement);
			for (String val : values) {
				doc.appendTextChild(valuesElement, "value", val);
			}
		} else {
			el.appendChild(doc.createTextNode(value));
		}
	}

	/**
	 * @return the variable name (without ampersands)
	 */
	public String getVariable() {
		return variable;
	}

	/**
	 * @return true if the element holds a list of values
	 */
	public boolean hasList() {
		return hasList;
	}

	/**
	 * @return true if the element shows its alternative view
	 */
	public boolean isAltView() {
		return altView;
	}

	/**
	 * @return the values of a list, an empty array for an element that is not a list
	 */
	public String[] getValues() {
		return values.clone();
	}

	/**
	 * @return the value, null for a list
	 */
	public String getValue() {
		return value;
	}
}
