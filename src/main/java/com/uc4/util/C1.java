package com.uc4.util;

/**
 * The RC4 cipher of {@link RC4Cipher} under the name {@link CITEncryption} uses.
 */
class C1 extends RC4Cipher
{
	private C1(String key)
	{
		super(key);
	}

	/**
	 * @param key the key of at least 16 characters
	 * @return a cipher with that key
	 */
	public static C1 getRC4Instance(String key)
	{
		return new C1(key);
	}
}
