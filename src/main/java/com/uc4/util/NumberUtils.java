package com.uc4.util;

/**
 * Lenient number parsing for values read from server replies.
 */
public final class NumberUtils
{
	private NumberUtils()
	{
	}

	/**
	 * @param s
	 *            the text, may be null
	 * @param def
	 *            the value for null, empty or non-numeric text
	 * @return the decimal value of the text, or def; never throws
	 */
	public static int parseInt(String s, int def)
	{
		if (s == null || s.isEmpty())
		{
			return def;
		}
		try
		{
			return Integer.parseInt(s, 10);
		}
		catch (NumberFormatException e)
		{
			return def;
		}
	}
}
