package com.uc4.api;

import com.uc4.util.NoRemoveIterator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * A dropdown box, optionally with fixed values
 * 
 *
 */
public class FormItemList extends AbstractFormItem implements Iterable<String> {
	private static final String PARAM = "param"; // NON-NLS
	
	private boolean command;
	private ArrayList<String> list;
	private int selectionIndex;
	private boolean overwrite;
	private String overwriteValue;
	private boolean host;
	private boolean objectName;
	private Map<String, String> commandParameters = new HashMap<>();

	/**
	 * @param textElement XML Value to be used to initialize this instance
	 */
	public FormItemList(final Element textElement) {
		super(textElement);
		// The mere presence of "ov" allows values outside the fixed list.
		this.overwrite = textElement.hasAttribute("ov"); // NON-NLS

		String src = textElement.getAttribute("src"); // NON-NLS
		// Host, command and "oh" sources build no list, so list stays null, the selection is -1 and
		// every setValue goes to overwriteValue.
		if (src.equals("host")) { // NON-NLS
			this.host = true;
			this.selectionIndex = -1;
			return;
		}

		NodeList items = textElement.getElementsByTagName("itm"); // NON-NLS
		int itemsLen = items.getLength();
		//create GUI source command parameters
		if (itemsLen == 0 && textElement.getFirstChild() != null && textElement.getFirstChild().getNodeName().equals("command")) {
			this.commandParameters.put("src", src); // NON-NLS
			this.commandParameters.put("type", textElement.getAttribute("type")); // NON-NLS
			if (textElement.hasAttribute("list")) { // NON-NLS
				this.commandParameters.put("list", textElement.getAttribute("list")); // NON-NLS
			}
			if (textElement.hasAttribute(PARAM)) {
				this.commandParameters.put(PARAM, textElement.getAttribute(PARAM));
			}
			Element firstChild = (Element) textElement.getFirstChild();
			this.commandParameters.put("request", firstChild.getAttribute("request")); // NON-NLS
			this.command = true;
			this.selectionIndex = -1;
			return;
		}
		

		if (src.equals("oh")) { // NON-NLS
			this.objectName = true;
			this.selectionIndex = -1;
			return;
		}
		
		this.list = new ArrayList<>(itemsLen);
		for (int index = 0; index < itemsLen; index++) {
			Element item = (Element) items.item(index);

			String text = item.getAttribute("value"); // NON-NLS
			// Entries are uppercased when loaded. setValue compares the given value as is and
			// uppercases only a value it overwrites with.
			if (isUppercase()) {
				text = text.toUpperCase();
			}
			this.list.add(text);
		}
	}

	/**
	 * @return Index ot the selected list element, -1 when this is text list
	 */
	protected int getSelectionIndex() {
		return this.selectionIndex;
	}

	protected void setSelectionIndex(final int selectionIndex) {
		// The lookup runs before the assignment, so an invalid index throws and leaves the
		// selection unchanged.
		this.list.get(selectionIndex); // force IndexOutOfBoundsException
		this.selectionIndex = selectionIndex;
	}

	/**
	 * @return Currently activated or the overwritten value, depending if the list has a fixed number of entries
	 */
	@Override
	public String getValue() {
		// -1 marks a free value. A fresh fixed list starts at index 0, its first entry.
		if (this.selectionIndex == -1) {
			return this.overwriteValue;
		}
		return this.list.get(this.selectionIndex);
	}

	@Override
	public boolean isList() {
		return true;
	}

	public boolean isOverwrite() {
		return this.overwrite;
	}

	@Override
	public Iterator<String> iterator() {
		return new NoRemoveIterator<>(this.list == null ? Collections.<String>emptyIterator() : this.list.iterator());
	}

	/**
	 * @return Number of list items
	 */
	public int listSize() {
		if (this.list == null) {
			return 0;
		}
		return this.list.size();
	}

	@Override
	public void setValue(final String value) {
		if (this.host) {
			UC4HostName hn = new UC4HostName(value);
			this.overwriteValue = hn.getName();
			this.selectionIndex = -1;
			return;
		}
		
		if (this.objectName) {
			UC4ObjectName obj = new UC4ObjectName("SKIP_NAME_CHECK" + value); // NON-NLS
			this.overwriteValue = obj.getName();
			this.selectionIndex = -1;
			return;
		}

		if (this.command) {
			this.overwriteValue = value;
			this.selectionIndex = -1;
			return;
		}
		
		// set the exiting value, if available
		for (int i = 0; i < this.list.size(); i++) {
			if (this.list.get(i).equals(value)) {
				this.selectionIndex = i;
				return;
			}
		}

		// not in the list, is that allowed?
		if (this.overwrite) {
			if (isUppercase()) {
				this.overwriteValue = value.toUpperCase();
			} else {
				this.overwriteValue = value;
			}

			this.selectionIndex = -1;
			return;
		}

		throw new IllegalArgumentException("Invalid value (not in list)"); // NON-NLS
	}
	
	/**
	 * @return command parameters for list from remote source
	 */
	public Map<String, String> getCommandParameters() {
		return Collections.unmodifiableMap(this.commandParameters);
	}
}
