package com.uc4.api;

/**
 * The name of a time zone (TZ) object. The empty name stands for the default time zone of the
 * client.
 * 
 * @see UC4Name
 */
public class UC4TimezoneName extends UC4Name {

	/**
	 * @param name the time zone name
	 * @throws InvalidUC4NameException if the name is null or not valid
	 */
	public UC4TimezoneName(final String name) {
		super(check(name, false));
	}
}
