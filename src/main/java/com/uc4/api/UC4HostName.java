package com.uc4.api;

/**
 * The name of a host (agent). The empty name is valid.
 * 
 * @see UC4Name
 */
public class UC4HostName extends UC4Name {

	/**
	 * @param name the host name
	 * @throws InvalidUC4NameException if the name is null or not valid
	 */
	public UC4HostName(final String name) {
		super(check(name, false));
	}
}
