package com.uc4.util;

/**
 * This {@code Exception} carries an MSL number, which can be used as a key to get a message text, and an optional insert text.
 * 
 */
public class UC4Exception extends Exception
{
	private static final long serialVersionUID = 1L;
	/** The MSL number of the described error */
	private final int mslNumber;
	/** The MSL text of the described error */
	private final String mslText;

	/**
	 * The constructor for a UC4 Exception using the MSL number.
	 * 
	 * @param mslNumber The MSL number
	 */
	public UC4Exception(int mslNumber)
	{
		super();
		this.mslNumber = mslNumber;
		this.mslText = null;
	}

	/**
	 * The constructor for a UC4 Exception with direct message text.
	 * 
	 * @param mslNumber The MSL number
	 * @param mslText The text of the Exception.
	 */
	public UC4Exception(int mslNumber, String mslText)
	{
		this.mslNumber = mslNumber;
		this.mslText = mslText;
	}

	/**
	 * Returns the MSL key of this Exception.
	 * 
	 * @return The key value for this Exception
	 */
	public int getKey()
	{
		return mslNumber;
	}

	/**
	 * Returns the MSL insert text of this Exception.
	 * 
	 * @return The MSL insert text
	 */
	public String getInsert()
	{
		return mslText;
	}
}
