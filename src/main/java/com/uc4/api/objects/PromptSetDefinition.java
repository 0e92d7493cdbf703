package com.uc4.api.objects;

import com.uc4.api.UC4ObjectName;
import com.uc4.util.Maxim;
import com.uc4.util.PromptVariableEncoder;
import com.uc4.util.XMLDocument;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Contains the prompt definitions. Every prompt set has a name (object name) and an id. This class can
 * be used to override the prompt definitions contained in JOBS and to read and write prompt sets.
 */
public class PromptSetDefinition {

	private static final String READ_FROM_TABLE_ATTRIBUTE = "ReadFromTable";
	private static final String PROMPTSET_NODE_NAME = "PROMPTSET";
	private UC4ObjectName name;
	private String id;
	private Map<String, PromptElementDef> elements = new LinkedHashMap<>();
	private boolean deleted;

	/**
	 * Available promptset fields
	 */
	public static enum PromptElementTable {
		OPSE,
		OPSEA,
		OPUD,
		OPUDA,
		JPPV,
		JPVA,
		EPUD,
		EPUDA,
		EJPPV,
		EJPVA,
		APUD,
		APUDA,
		AJPPV,
		AJPVA
	}

	private static class PromptElementDef {
		String name;
		boolean hasList;
		String promptValue;
		String[] values;
		String readFromTable;
		boolean altView;
		boolean dirty;

		public PromptElementDef(PromptElementDef another) {
			name = another.name;
			hasList = another.hasList;
			promptValue = another.promptValue;
			values = another.values;
			readFromTable = another.readFromTable;
			altView = another.altView;
			dirty = another.dirty;
		}

		PromptElementDef(Element el) {
			name = PromptVariableEncoder.decodeVariableName(el.getTagName());
			hasList = el.getAttribute("haslist").equals("1");
			readFromTable = el.getAttribute(READ_FROM_TABLE_ATTRIBUTE);
			altView = el.getAttribute("altview").equals("1");
			if (hasList) {
				NodeList valueElements = el.getElementsByTagName("value");
				int valueLen = valueElements.getLength();
				values = new String[valueLen];
				for (int i = 0; i < valueLen; i++) {
					Element node = (Element) valueElements.item(i);
					if (node.hasChildNodes()) {
						values[i] = node.getFirstChild().getNodeValue();
					} else {
						values[i] = "";
					}
					if (readFromTable.isEmpty()) {
						readFromTable = node.getAttribute(READ_FROM_TABLE_ATTRIBUTE);
					}
				}
			} else {
				if (el.hasChildNodes()) {
					promptValue = el.getFirstChild().getNodeValue();
				} else {
					promptValue = "";
				}
			}
		}

		PromptElementDef(PromptElement el) {
			name = el.getVariable();
			hasList = el.hasList();
			altView = el.isAltView();
			readFromTable = PromptElementTable.OPSE.name();
			if (hasList) {
				values = el.getValues();
			} else {
				promptValue = el.getValue();
			}
		}

		void resetValue() {
			dirty = false;
		}

		void setPromptValue(String val) {
			this.promptValue = val;
			dirty = true;
		}

		void setPromptValue(String[] val) {
			this.values = val;
			dirty = true;
		}

		String getReadFromTable() {
			return readFromTable;
		}

		void setReadFromTable(String readFromTable) {
			this.readFromTable = readFromTable;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof PromptElementDef)) {
				return false;
			}
			PromptElementDef o = (PromptElementDef) obj;
			return hasList == o.hasList && altView == o.altView && dirty == o.dirty
					&& Objects.equals(name, o.name) && Objects.equals(promptValue, o.promptValue)
					&& Arrays.equals(values, o.values) && Objects.equals(readFromTable, o.readFromTable);
		}

		@Override
		public int hashCode() {
			return 31 * Objects.hash(name, hasList, promptValue, readFromTable, altView, dirty)
					+ Arrays.hashCode(values);
		}
	}

	/**
	 * Creates a prompt set and fills it with the elements of the given prompt set. The given elements do not
	 * belong to this prompt set. They are copied to fill the prompt set.
	 *
	 * @param promptSetDefinition
	 *            the prompt set to copy
	 */
	public PromptSetDefinition(PromptSetDefinition promptSetDefinition) {
		name = new UC4ObjectName(promptSetDefinition.getName());
		this.id = promptSetDefinition.id;
		for (String key : promptSetDefinition.elements.keySet()) {
			PromptElementDef def = new PromptElementDef(promptSetDefinition.elements.get(key));
			elements.put(def.name, def);
		}
	}

	/**
	 *
	 * @param doc
	 *            the XML element of the set
	 */
	public PromptSetDefinition(Element doc) {
		Element pset = (Element) doc.getElementsByTagName(PROMPTSET_NODE_NAME).item(0);
		if (pset == null) {
			name = new UC4ObjectName(doc.getAttribute("name"));
			// no prompt info parsed from XML.
			return;
		}
		name = new UC4ObjectName(pset.getAttribute("name"));
		id = pset.getAttribute("idnr");

		Element box = (Element) pset.getElementsByTagName("PRPTBOX").item(0);
		NodeList children = box.getChildNodes();
		int len = children.getLength();
		for (int i = 0; i < len; i++) {
			Node node = children.item(i);
			if (node instanceof Element) {
				Element el = (Element) node;
				PromptElementDef def = new PromptElementDef(el);
				elements.put(def.name, def);
			}
		}
	}

	/* Initialise a prompt set from a PromptSet object */
	PromptSetDefinition(PromptSet set) {
		this.name = new UC4ObjectName((set.getName()));
		this.id = set.getIdnr();
		for (PromptElement element : set.designer()) {
			PromptElementDef def = new PromptElementDef(element);
			elements.put(def.name, def);
		}
	}

	/**
	 * @return the name
	 */
	public UC4ObjectName getName() {
		return name;
	}

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns an array of the available prompt element ids.
	 *
	 * @return ids which are defined in prompt set
	 */
	public String[] getElementIDs() {
		String[] arr = elements.keySet().toArray(new String[0]);
		Arrays.sort(arr);
		return arr;
	}

	/**
	 * Sets the value of a prompt element. Replaces previous value.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the value has to be overridden.
	 * @param value
	 *            the new value, or a null reference
	 */
	public void setValue(String elementID, String value) {
		setPromptValue(elementID, value, false);
	}

	/**
	 * Sets the (encrypted) value of a prompt element. Replaces previous value.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the value has to be overridden.
	 * @param value
	 *            the new (plain text) value, or a null reference. This value will be encrypted.
	 *
	 */
	public void setPasswordValue(String elementID, String value) {
		setPromptValue(elementID, Maxim.enMaxim(value, "MAXIM_KEY_PLACEHOLDER"), false);
	}

	/**
	 * Sets the alternative value of a prompt element. Replaces previous value.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the value has to be overridden.
	 * @param value
	 *            the new value, or a null reference
	 *
	 */
	public void setAlternativeValue(String elementID, String value) {
		setPromptValue(elementID, value, true);
	}

	private void setPromptValue(String elementID, String value, boolean alt) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			throw new IllegalArgumentException("Element with ID '" + elementID + "' not found");
		}
		def.setPromptValue(value);
		def.altView = alt;
	}

	/**
	 * Sets the values of a prompt element. Replaces previous values.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the value has to be overridden.
	 * @param values
	 *            the new values, or a null reference
	 */
	public void setValues(String elementID, String[] values) {
		setPromptValues(elementID, values, false);
	}

	private void setPromptValues(String elementID, String[] values, boolean alt) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			throw new IllegalArgumentException("Element with ID '" + elementID + "' not found");
		}

		def.setPromptValue(values);
		def.altView = alt;
	}

	/**
	 * Marks the prompt element as not changed.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) which has to be reset
	 */
	public void resetPromptValue(String elementID) {
		PromptElementDef def = elements.get(elementID);
		def.resetValue();
	}

	/**
	 * Sets the External Table for the prompt element.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the external table has to be specified.
	 * @param table
	 *            the external table
	 *
	 */
	public void setReadFromTable(String elementID, PromptElementTable table) {
		PromptElementDef def = elements.get(elementID);
		def.setReadFromTable(table.name());
	}

	/**
	 * Returns the External Table of the prompt element.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the external table is requested.
	 * @return the external table, or a null reference
	 *
	 */
	public PromptElementTable getReadFromTable(String elementID) {
		String readFromTableName = getReadFromTableName(elementID);
		if (readFromTableName == null) {
			return null;
		}
		return PromptElementTable.valueOf(readFromTableName);
	}

	/**
	 * Return the external table in case of read from table. If prompt is not read from table it return null
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the external table is requested.
	 * @return the external table, or a null reference
	 *
	 */
	public String getReadFromTableName(String elementID) {
		PromptElementDef def = elements.get(elementID);
		String readFromTable = def.getReadFromTable();
		if (readFromTable == null || readFromTable.length() == 0) {
			return null;
		}
		return readFromTable;
	}

	/**
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the alternative view is requested.
	 * @return true if the prompt element has an alternative view
	 */
	public boolean hasAlternativeView(String elementID) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			throw new IllegalArgumentException("Element with ID '" + elementID + "' not found");
		}
		return def.altView;
	}

	/**
	 * Retrieves the value of a prompt element. If a password is set as prompt value, it will return the
	 * encrypted value.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the value is requested.
	 * @return the value belonging to the variable name, an empty string if the element does not exist, or null.
	 *         In case the value contained is a password, the returned value will be encrypted.
	 */
	public String getValue(String elementID) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			return "";
		}
		return def.promptValue;
	}

	/**
	 * Retrieves the values of a prompt element list.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) for which the values are requested.
	 * @return the values belonging to the variable name, or null. Use the 'hasList' method to check if the
	 *         elementID is a list
	 */
	public String[] getValues(String elementID) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			throw new IllegalArgumentException("Element with ID '" + elementID + "' not found");
		}
		return def.values;
	}

	/**
	 * Return if the element of the set can have several values.
	 *
	 * @param elementID
	 *            the prompt variable name (without ampersands) which is checked.
	 * @return true if the element is a list
	 */
	public boolean hasList(String elementID) {
		PromptElementDef def = elements.get(elementID);
		if (def == null) {
			throw new IllegalArgumentException("Element with ID '" + elementID + "' not found");
		}
		return def.hasList;
	}

	/**
	 * Store the prompt set
	 *
	 * @param doc
	 *            the document
	 * @param tree
	 *            the tree to add to
	 */
	protected void store(XMLDocument doc, Element tree) {
		Element node = doc.createElement("node");
		tree.appendChild(node);
		node.setAttribute("content", "1");
		node.setAttribute("id", getName().getName());
		node.setAttribute("name", getName().getName());
		node.setAttribute("parent", "PRPTS");
		node.setAttribute("type", "PROMPTSET");
		if (deleted) {
			node.setAttribute("deleted", "1");
		}

		Element pset = doc.createElement(PROMPTSET_NODE_NAME);
		node.appendChild(pset);
		pset.setAttribute("idnr", id);
		pset.setAttribute("name", getName().getName());
		pset.setAttribute("ontop", "1");
		pset.setAttribute("src", "oh");

		Element box = doc.createElement("PRPTBOX");
		pset.appendChild(box);
		box.setAttribute("promptset", getName().getName());
		box.setAttribute("prptmode", "0");

		for (PromptElementDef elD : elements.values()) {
			Element pel = doc.createElement(PromptVariableEncoder.encodeVariableName(elD.name));
			box.appendChild(pel);
			if (!elD.readFromTable.isEmpty()) {
				pel.setAttribute(READ_FROM_TABLE_ATTRIBUTE, elD.readFromTable);
			}
			pel.setAttribute("altview", elD.altView ? "1" : "0");
			pel.setAttribute("haslist", elD.hasList ? "1" : "0");
			pel.setAttribute("msginsert", "");
			pel.setAttribute("msgnr", elD.dirty ? "-1" : "");
			pel.setAttribute("dirty", elD.dirty ? "1" : "0");

			if (elD.hasList) {
				Node values = doc.createElement("values");
				pel.appendChild(values);
				if (elD.values != null) {
					for (String val : elD.values) {
						Node vn = doc.createElement("value");
						vn.appendChild(doc.createTextNode(val));
						values.appendChild(vn);
					}
				}
			} else {
				if (elD.promptValue != null) {
					pel.appendChild(doc.createTextNode(elD.promptValue));
				}
			}
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + elements.hashCode();
		result = prime * result + Objects.hashCode(id);
		result = prime * result + name.hashCode();
		return result;
	}

	/* package */
	void delete() {
		deleted = true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		PromptSetDefinition other = (PromptSetDefinition) obj;
		if (!elements.equals(other.elements)) {
			return false;
		}
		if (!Objects.equals(id, other.id)) {
			return false;
		}
		if (!name.equals(other.name)) {
			return false;
		}
		return true;
	}

	/*
	 * This method tests if a prompt with name testID is set in this prompt set
	 */
	boolean hasID(String testID) {
		return elements.containsKey(testID);
	}

	/*
	 * Return the dirty status of the prompts element
	 */
	public boolean isDirty(String elementID) {
		PromptElementDef def = elements.get(elementID);
		if (def != null) {
			return def.dirty;
		}
		return false;
	}

	/*
	 * Copy the values of the elements from another prompt set. Only the values of the elements present in both
	 * promptset are overwritten. The other prompt elements are ignored.
	 */
	/* package */
	void copyFrom(PromptSetDefinition existing) {
		for (Map.Entry<String, PromptElementDef> entry : existing.elements.entrySet()) {
			String key = entry.getKey();
			if (elements.containsKey(key)) {
				elements.put(key, new PromptElementDef(entry.getValue()));
			}
		}
	}

	/* package */
	boolean isDeleted() {
		return deleted;
	}

}
