package com.uc4.api;

import org.w3c.dom.Element;

/**
 * One field of a server {@link Form}. Its element gives the field's name ("name"), its label
 * ("label"), and the flags "uc" (the value is uppercased) and "req" (a value is required), each set
 * by its mere presence.
 */
public abstract class AbstractFormItem {
	private final String name;
	private final String label;
	private final boolean uppercase;
	private final boolean required;

	/**
	 * @param element XML element of the field
	 */
	protected AbstractFormItem(final Element element) {
		this.name = element.getAttribute("name"); // NON-NLS
		this.label = element.getAttribute("label"); // NON-NLS
		this.uppercase = element.hasAttribute("uc"); // NON-NLS
		this.required = element.hasAttribute("req"); // NON-NLS
	}

	/**
	 * @return the name of the field
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the text shown with the field
	 */
	public String getLabel() {
		return this.label;
	}

	/**
	 * @return true if the value is uppercased
	 */
	public boolean isUppercase() {
		return this.uppercase;
	}

	/**
	 * @return true if the field needs a value
	 */
	public boolean isRequired() {
		return this.required;
	}

	/**
	 * @return the current value
	 */
	public abstract String getValue();

	/**
	 * @param value the new value
	 * @throws IllegalArgumentException if the field does not take the value
	 */
	public abstract void setValue(String value);

	/**
	 * @return true if this is a {@link FormItemList}
	 */
	public boolean isList() {
		return false;
	}

	/**
	 * @return true if this is a {@link FormItemText}
	 */
	public boolean isText() {
		return false;
	}

	/**
	 * @return false if the field needs a value and has none
	 */
	public boolean isValid() {
		if (!isRequired()) {
			return true;
		}
		String value = getValue();
		return value != null && !value.isEmpty();
	}
}
