package com.uc4.api;

/**
 * The name of an automation object. The empty name is valid.
 * 
 * @see UC4Name
 */
public class UC4ObjectName extends UC4Name {

	/**
	 * @param name the object name
	 * @throws InvalidUC4NameException if the name is null or not valid
	 */
	public UC4ObjectName(final String name) {
		super(check(name, false));
	}

	/**
	 * Copy constructor.
	 * 
	 * @param name the name to copy
	 */
	public UC4ObjectName(final UC4ObjectName name) {
		super(name.getName());
	}
}
