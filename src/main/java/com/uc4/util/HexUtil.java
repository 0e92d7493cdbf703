package com.uc4.util;

/**
 * Hex text to bytes and back: two digits per byte, upper case on output, either case on input.
 */
public final class HexUtil
{
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	private HexUtil()
	{
	}

	/**
	 * @param bytes
	 *            the bytes
	 * @return the upper-case hex text, e.g. "0AFF" for {0x0A, 0xFF}
	 */
	public static String binToHexString(byte[] bytes)
	{
		StringBuilder text = new StringBuilder(bytes.length * 2);
		for (byte b : bytes)
		{
			text.append(DIGITS[(b >> 4) & 0x0F]);
			text.append(DIGITS[b & 0x0F]);
		}
		return text.toString();
	}

	/**
	 * @param hex
	 *            hex text of even length
	 * @return the bytes
	 * @throws IllegalArgumentException
	 *             if the length is odd or a character is not a hex digit
	 */
	public static byte[] hexStringToByteArray(String hex)
	{
		if (hex.length() % 2 != 0)
		{
			throw new IllegalArgumentException("Hex text of odd length: " + hex.length());
		}
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
		{
			bytes[i] = (byte) ((digit(hex.charAt(2 * i)) << 4) | digit(hex.charAt(2 * i + 1)));
		}
		return bytes;
	}

	private static int digit(char c)
	{
		int value = Character.digit(c, 16);
		if (value < 0)
		{
			throw new IllegalArgumentException("Not a hex digit: '" + c + "'");
		}
		return value;
	}
}
