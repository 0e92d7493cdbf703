package com.uc4.util;

import com.uc4.communication.ConnectionAttributes;

public class CITEncryption
{
	/**
	 * private constructor for overriding the public constructor
	 */
	private CITEncryption()
	{
	}

	/**
	 * returns the decrypt result of the given string
	 * 
	 * @param value the encrypted value
	 * @return the decrypt result of the given string
	 * @see C2
	 */
	public static String decrypt(String value, ConnectionAttributes sessioninfo)
	{
		String key = C2.set8ByteString(sessioninfo.getUserIdnr()) + C2.set8ByteString(sessioninfo.getSessionId());
		C1 crypter = C1.getRC4Instance(key);
		String data = crypter.decrypt(value, true);

		String plaintext = "";
		try
		{
			String sLen = data.substring(0, 4);
			plaintext = data.substring(4, 4 + Integer.parseInt(sLen));
		}
		catch (Exception e)
		{
			plaintext = data;
		}

		return plaintext;
	}
}
