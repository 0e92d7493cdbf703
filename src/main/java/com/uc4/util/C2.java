package com.uc4.util;

/**
 * Simple class for encoding and decoding strings. For en-/decoding a RC4 algorithm is used.
 * 
 */

public class C2
{
	private static final int MAX_CHAR_NUM = 256;
	private static final int CHAR_LEN = 8;

	private static String firstKey = "5448455F5543345F574F4C465041434B";

	static
	{
		firstKey = getTextFromHexText(firstKey);
	}

	/**
	 * The private constructor.
	 */
	private C2()
	{
	}

	/**
	 * @return The first key
	 */
	private static String getFirstKey()
	{
		return firstKey;
	}

	/**
	 * Replaces a typical ANSI string, so it has a constant length of 8.
	 * 
	 * @param value The variable which gets a constant length of 8.
	 * @return The string with a constant length of 8.
	 */
	public static String set8ByteString(String value)
	{
		String result = value;
		if (result == null)
			result = "";
		int resultLen = result.length();

		if (resultLen < 8)
			result = fillString(result, "0", 8);
		else if (resultLen > 8)
			result = result.substring(resultLen - 8);

		return result;
	}

	/**
	 * Fills up a string with a indent up to a given length
	 * 
	 * @param s The string which is to fill up
	 * @param indent The string which will fill up
	 * @param len The length to which the string is to fill up
	 * @return s If length of s is longer than len. Filled up String if the length is shorter than len
	 */
	public static String fillString(String s, String indent, int len)
	{
		StringBuilder ret = new StringBuilder(s);
		int count = len - s.length();
		for (int i = 0; i < count; i++)
			ret.append(indent);

		return ret.toString();
	}

	/**
	 * Encodes the input string with the given key.
	 * 
	 * @param orig The input string which is to encode.
	 * @param inputKey The given key. If null or empty the standard key will be used.
	 * @return The encoded string.
	 */
	protected static String code(String orig, String inputKey)
	{
		char[] cText = orig.toCharArray();

		int len = cText.length;

		RC4Key sRC4Key = new RC4Key();

		char[] key = null;

		if (inputKey != null && inputKey.length() > 0)
			key = inputKey.toCharArray();
		else
			key = getFirstKey().toCharArray();

		rc4KeyGenerator(key, CHAR_LEN * 2, sRC4Key);
		rc4Coder(cText, len, sRC4Key);

		return new String(cText);
	}

	/**
	 * An input string is encoded using the given key. An encoding to hex may be done, then the string will contain only hex digits.
	 * 
	 * @param orig The string which is to encode
	 * @param hex Flag if the encoded string is to convert into hex code
	 * @param inputKey The given key for the encoding
	 * @return The encoded string either with hex encoding or ANSI string.
	 */
	public static String encode(String orig, boolean hex, String inputKey)
	{
		String ret = null;
		ret = code(orig, inputKey);

		if (hex)
			ret = createHexText(ret);

		return ret;
	}

	/**
	 * Creates a hex coded string for an ANSI string
	 * 
	 * @param s The ANSI string
	 * @return The hex coded string
	 */
	private static String createHexText(String s)
	{
		return createHexText(s.toCharArray()).toUpperCase();
	}

	/**
	 * Creates a hex coded string for an ANSI string. Every char will be encoded separately and written into one string
	 * 
	 * @param text
	 * @return The hex coded string
	 */
	private static String createHexText(char[] text)
	{
		int len = text.length;
		StringBuffer ret = new StringBuffer("");
		for (int i = 0; i < len; i++)
		{
			String hex = Integer.toHexString(text[i]);
			if (hex.length() < 2)
				hex = "0" + hex;
			ret.append(hex);
		}
		return ret.toString();
	}

	/**
	 * Creates an ANSI string out of a hex coded string.
	 * 
	 * @param s The hex coded string
	 * @return The ANSI string
	 */
	private static String getTextFromHexText(String s)
	{
		int ptr = 0;
		int len = s.length();
		StringBuffer ret = new StringBuffer("");
		try
		{
			while (ptr < len)
			{
				int bitmask = Integer.parseInt(s.substring(ptr, ptr + 2), 16);
				char c = (char) bitmask;
				ret.append(c);
				ptr += 2;
			}
		}
		catch (NumberFormatException e)
		{
		}
		return ret.toString();
	}

	/**
	 * RC4-KeyGenerator. Generates a key for the encoding of a string with RC4. This method is platform independent.
	 * 
	 * @param key
	 * @param keyLength
	 * @param rc4Key
	 */
	private static void rc4KeyGenerator(char[] key, int keyLength, RC4Key rc4Key)
	{
		char[] state = rc4Key.state;
		for (int counter = 0; counter < MAX_CHAR_NUM; counter++)
			state[counter] = (char) counter;

		rc4Key.x = 0;
		rc4Key.y = 0;

		char index1 = 0;
		char index2 = 0;
		for (int counter = 0; counter < MAX_CHAR_NUM; counter++)
		{
			int a = key[index1] + state[counter] + index2;
			index2 = (char) (a % MAX_CHAR_NUM);
			char swapByte = state[counter];
			state[counter] = state[index2];
			state[index2] = swapByte;
			index1 = (char) ((index1 + 1) % keyLength);
		}

	}

	/**
	 * RC4-CODER. Codes a string with the given key. This method is platform independent.
	 * 
	 * @param data String which has to be encoded.
	 * @param dataLength Length of the string
	 * @param rc4Key
	 */
	private static void rc4Coder(char[] data, int dataLength, RC4Key rc4Key)
	{
		char xorIndex;
		char x = rc4Key.x;
		char y = rc4Key.y;
		char[] state = rc4Key.state;

		for (int counter = 0; counter < dataLength; counter++)
		{
			x = (char) ((x + 1) % MAX_CHAR_NUM);
			y = (char) ((state[x] + y) % MAX_CHAR_NUM);
			char swapByte = state[x];
			state[x] = state[y];
			state[y] = swapByte;
			xorIndex = (char) ((state[x] + state[y]) % MAX_CHAR_NUM);

			data[counter] ^= state[xorIndex];
		}
		rc4Key.x = x;
		rc4Key.y = y;
	}
}
