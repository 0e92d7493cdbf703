package com.uc4.api;

/**
 * The login name of a user in the form "USER/DEPARTMENT", kept as given. {@link #toString()}
 * returns that text. A null name gives the empty name.
 * 
 * @see UC4Name
 */
public class UC4UserName extends UC4Name {

	/**
	 * @param name "USER/DEPARTMENT", or null for none
	 * @throws InvalidUC4NameException if a part of the name is not valid
	 */
	public UC4UserName(final String name) {
		super(name == null ? "" : check(name, true)); // NON-NLS
	}
}
