package com.uc4.api;

/**
 * Thrown when a name does not satisfy the rules of its name type.
 * 
 * @see UC4Name
 */
public class InvalidUC4NameException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	/**
	 * @param message the reason
	 */
	public InvalidUC4NameException(final String message) {
		super(message);
	}
}
