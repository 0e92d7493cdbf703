package com.uc4.util;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES decryption in place, with the JDK's cipher (no padding; the data is whole 16-byte blocks).
 */
class AES
{
	/** The block mode. */
	enum Mode
	{
		/** each block on its own; no initialisation vector */
		ECB
	}

	private SecretKeySpec key;
	private Mode mode;

	/**
	 * @param key the key bytes: 16, 24 or 32 of them count
	 * @param keyLength the number of key bytes
	 * @param mode the block mode
	 */
	void initializeEnc(byte[] key, int keyLength, Mode mode)
	{
		this.key = new SecretKeySpec(key, 0, keyLength, "AES");
		this.mode = mode;
	}

	/**
	 * Decrypts length bytes of data from offset on, in place.
	 *
	 * @param data the data
	 * @param offset the first byte
	 * @param length the number of bytes, a multiple of 16
	 * @param iv the initialisation vector; not used in ECB
	 * @throws IllegalArgumentException if the length is not a multiple of 16 or the key is not an
	 *             AES key
	 */
	void CMNDecrypt(byte[] data, int offset, int length, byte[] iv)
	{
		try
		{
			Cipher cipher = Cipher.getInstance("AES/" + mode.name() + "/NoPadding");
			cipher.init(Cipher.DECRYPT_MODE, key);
			cipher.doFinal(data, offset, length, data, offset);
		}
		catch (GeneralSecurityException e)
		{
			throw new IllegalArgumentException("AES decryption failed: " + e.getMessage(), e);
		}
	}
}
