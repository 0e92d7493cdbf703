package com.uc4.util;

import java.nio.charset.StandardCharsets;

/**
 * RC4 with a fixed key, the cipher of {@link C2}. Every call starts from a freshly keyed state, and
 * only the first 16 characters of the key count, as in C2.
 */
public class RC4Cipher
{
	private final String key;

	/**
	 * @param key the key of at least 16 characters
	 */
	RC4Cipher(String key)
	{
		this.key = key;
	}

	/**
	 * @param key the key of at least 16 characters
	 * @return a cipher with that key
	 */
	public static RC4Cipher getRC4Instance(String key)
	{
		return new RC4Cipher(key);
	}

	/**
	 * @param plain the text to encrypt
	 * @param hex true to return the result as upper-case hex text
	 * @return the encrypted text, as {@link C2#encode(String, boolean, String)} gives it
	 */
	public String encrypt(String plain, boolean hex)
	{
		return C2.encode(plain, hex, key);
	}

	/**
	 * @param value the encrypted text
	 * @param hex true if value is hex text (two digits per character)
	 * @return the plain text
	 */
	public String decrypt(String value, boolean hex)
	{
		String coded = hex ? new String(HexUtil.hexStringToByteArray(value), StandardCharsets.ISO_8859_1) : value;
		return C2.encode(coded, false, key);
	}
}
