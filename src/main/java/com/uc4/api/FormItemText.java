/*
 * Holds the text of one form field, built from an XML element whose "len" attribute sets the
 * length limit and whose "valid" attribute holds the input check. The constructor picks at most
 * one validator, a date validator or a pattern validator. setValue turns null into an empty value,
 * checks the length, applies uppercasing and then runs the chosen validator before storing.
 * isValid applies the same acceptance rules without storing anything.
 */
package com.uc4.api;

import org.w3c.dom.Element;

/**
 * A text field with optional date or not regex checked values
 * 
 *
 */
public class FormItemText extends AbstractFormItem {
	private String value = ""; // NON-NLS
	private int length;
	private boolean password;
	private String valid;
	private ReadValidator validator;
	private FormDateValidator dateValidator; // used in case of a date type input

	/**
	 * @param textElement XML value to create the text object from
	 */
	public FormItemText(final Element textElement) {
		super(textElement);

		if (textElement.getNodeName().equals("pass")) { // NON-NLS
			this.password = true;
		}

		// A missing "len" attribute comes back from getAttribute as an empty string, so parseInt
		// throws here.
		this.length = Integer.parseInt(textElement.getAttribute("len")); // NON-NLS
		this.valid = textElement.getAttribute("valid"); // NON-NLS

		// The date check wins: an element with both "date" and "valid" gets only the date
		// validator.
		if (textElement.hasAttribute("date")) { // NON-NLS
			this.dateValidator = new FormDateValidator(this.valid);
		} else if (textElement.hasAttribute("valid")) { // NON-NLS
			this.validator = new ReadValidator(this.valid);
		}
	}

	@Override
	public boolean isText() {
		return true;
	}

	public boolean isPassword() {
		return this.password;
	}

	public boolean isDate() {
		return this.dateValidator != null;
	}

	public String getInputCheck() {
		return this.valid;
	}

	public int getMaxLength() {
		return this.length;
	}

	public boolean isValid(final String test) {
		// Null or empty input always passes on an optional field, before any validator is
		// consulted.
		if (!isRequired() && (test == null || "".equals(test))) { // NON-NLS
			return true;
		}
		if (this.dateValidator != null) {
			return this.dateValidator.isValid(test);
		} else if (this.validator == null) {
			return true;
		}
		return this.validator.isValid(test);
	}

	@Override
	public void setValue(final String value) {
		String tmp = value;
		if (tmp == null) {
			tmp = ""; // NON-NLS
		}

		// The length is checked on the raw input before uppercasing, e.g. with len 5, "abcdef"
		// throws.
		if (tmp.length() > this.length) {
			throw new IllegalArgumentException("Input too long (" + this.length + "):" + tmp.length()); // NON-NLS
		}

		if (isUppercase()) {
			tmp = tmp.toUpperCase();
		}

		// skip validation if field is empty
		if (!isRequired() && "".equals(tmp)) { // NON-NLS
			this.value = tmp;
			return;
		}

		if (this.dateValidator != null) {
			if (!this.dateValidator.isValid(tmp)) {
				throw new IllegalArgumentException("Invalid date format (" + getInputCheck() + "):" + tmp); // NON-NLS
			}
			this.value = tmp;
			return;
		} else if (this.validator != null) {
			if (!this.validator.isValid(tmp)) {
				throw new IllegalArgumentException("Invalid value (" + getInputCheck() + "):" + tmp); // NON-NLS
			}
			this.value = tmp;
			return;
		}
		this.value = tmp;
	}

	@Override
	public String getValue() {
		return this.value;
	}

	@Override
	public boolean isValid() {
		// Rechecks the stored value, which starts as an empty string.
		return isValid(this.value);
	}
}
