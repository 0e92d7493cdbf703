package com.uc4.api;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;

/**
 * Checks the value of a date field against the date format given in the field's "valid"
 * attribute. In the format each 'Y' stands for a digit of the year, each 'M' for a digit of the
 * month and each 'D' for a digit of the day (either case); every other character stands for
 * itself. An empty format means "YYYY-MM-DD". The value must have exactly that shape and be a
 * date of the calendar, so "2024-02-30" is refused.
 */
class FormDateValidator {
	private static final String DEFAULT_FORMAT = "YYYY-MM-DD"; // NON-NLS

	private final String format;
	private final String datePattern;

	/**
	 * @param valid the date format
	 */
	FormDateValidator(final String valid) {
		this.format = (valid == null || valid.isEmpty()) ? DEFAULT_FORMAT : valid;
		StringBuilder pattern = new StringBuilder();
		for (char c : this.format.toCharArray()) {
			if (field(c) != 0) {
				pattern.append(field(c));
			} else if (c == '\'') {
				pattern.append("''"); // NON-NLS
			} else {
				pattern.append('\'').append(c).append('\'');
			}
		}
		this.datePattern = pattern.toString();
	}

	/**
	 * @return the pattern letter of {@link SimpleDateFormat} for a format character, 0 for a literal
	 */
	private static char field(final char c) {
		switch (Character.toUpperCase(c)) {
		case 'Y':
			return 'y';
		case 'M':
			return 'M';
		case 'D':
			return 'd';
		default:
			return 0;
		}
	}

	boolean isValid(final String value) {
		if (value == null || value.length() != this.format.length()) {
			return false;
		}
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			char f = this.format.charAt(i);
			if (field(f) != 0 ? (c < '0' || c > '9') : c != f) {
				return false;
			}
		}
		SimpleDateFormat dateFormat = new SimpleDateFormat(this.datePattern);
		dateFormat.setLenient(false);
		ParsePosition position = new ParsePosition(0);
		return dateFormat.parse(value, position) != null && position.getIndex() == value.length();
	}
}
