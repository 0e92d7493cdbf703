package com.uc4.util;

/**
 * Place of the encoding the server uses for some stored secrets. Neither its algorithm nor its key
 * is known here (the caller of {@link #enMaxim(String, String)} passes a placeholder key), so there
 * is no encoder and no decoder: both methods return the value unchanged. A plain password or token
 * therefore works; a value stored in encoded form is passed on as it is.
 */
public final class Maxim
{
	private Maxim()
	{
	}

	/**
	 * @param value
	 *            a value, or null
	 * @return the value unchanged
	 */
	public static String deMaxim(String value)
	{
		return value;
	}

	/**
	 * @param value
	 *            a value, or null
	 * @param key
	 *            not used
	 * @return the value unchanged
	 */
	public static String enMaxim(String value, String key)
	{
		return value;
	}
}
