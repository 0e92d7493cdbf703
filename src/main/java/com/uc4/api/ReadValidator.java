package com.uc4.api;

import java.util.regex.Pattern;

/**
 * Checks the value of a text field against the regular expression (Java syntax) given in the
 * field's "valid" attribute. The whole value must match.
 */
class ReadValidator {
	private final Pattern pattern;

	/**
	 * @param valid the regular expression
	 * @throws java.util.regex.PatternSyntaxException if it is not a valid regular expression
	 */
	ReadValidator(final String valid) {
		this.pattern = Pattern.compile(valid);
	}

	boolean isValid(final String value) {
		return value != null && this.pattern.matcher(value).matches();
	}
}
