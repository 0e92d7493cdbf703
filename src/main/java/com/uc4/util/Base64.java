package com.uc4.util;

/**
 * Lenient Base64 decoding.
 */
public final class Base64
{
	private Base64()
	{
	}

	/**
	 * Decodes a Base64 (MIME) string. Line breaks are ignored.
	 * 
	 * @param s the encoded string
	 * @return the decoded bytes or null if {@code s} is null or not valid Base64
	 */
	public static byte[] decode(final String s)
	{
		if (s == null)
			return null;
		try
		{
			return java.util.Base64.getMimeDecoder().decode(s);
		}
		catch (IllegalArgumentException e)
		{
			return null;
		}
	}
}
