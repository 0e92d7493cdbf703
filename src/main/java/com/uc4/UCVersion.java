package com.uc4;

/**
 * All version information's are available though the public constants in this class
 * 
 *
 */
public class UCVersion {

	/**
	 * manufacturer name
	 */
	public static final String COMPANY_NAME = "Automic Software GmbH";

	/**
	 * display name of the product 
	 */
	public static final String PRODUCT_NAME = "Automation Engine";
	
	/**
	 * Major version information e.g. 12 
	 */
	public static final int MAJOR = 21;
	
	/**
	 * Minor version information  e.g. the 1 in the version 12.1
	 */
	public static final int MINOR = 0;

	/**
	 * Patch version information e.g. the 2 in the version 12.1.2
	 */
	public static final int PATCH = 2;
	
	/**
	 * Build number 
	 */
	public static final long BUILD_NR = 1642173435;
	
	/**
	 * Change identifer 
	 */
	public static final long CHANGE = 1642173435;

	/** 
	 * Release ID 
	 */
	public static final String RELEASE_ID = "+build.31";

	/**
	 * Version identifier string
	 */
	public static final String VERSION = MAJOR + "." + MINOR + "." + PATCH + RELEASE_ID;

	/**
	 * Build date in format yyyy-MM-dd
	 */
	public static final String BUILD_DATE = "2022-01-14";

	/**
	 * Build time in format hh:mm:ss
	 */
	public static final String BUILD_TIME = "16:21:46";
}
