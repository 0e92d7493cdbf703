package com.uc4.api;

/**
 * The alias of a task. The empty alias means "no alias".
 * 
 * @see UC4Name
 */
public class UC4Alias extends UC4Name {

	/**
	 * @param alias the alias
	 * @throws InvalidUC4NameException if the alias is null or not valid
	 */
	public UC4Alias(final String alias) {
		super(check(alias, false));
	}
}
