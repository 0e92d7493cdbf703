/*
 * Decrypts a hex string with a key built from the session's user id and session id, then decodes
 * the bytes with the session's character set.
 */
package com.uc4.util;

import com.uc4.communication.ConnectionAttributes;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class Encryption
{
	private Encryption()
	{
	}

	public static String decrypt(String value, ConnectionAttributes sessioninfo)
	{
		AES aes = new AES();
		// Both ids must parse as integers; user 42 and session 7 give the 32-character key
		// 0000000000000042 followed by 0000000000000007.
		String keyString = String.format("%016d%016d", Integer.valueOf(sessioninfo.getUserIdnr()), Integer.valueOf(sessioninfo.getSessionId()));
		byte[] key = keyString.getBytes(StandardCharsets.ISO_8859_1);
		aes.initializeEnc(key, key.length, AES.Mode.ECB);

		byte[] iv = new byte[32];
		byte[] data = HexUtil.hexStringToByteArray(value);
		aes.CMNDecrypt(data, 0, data.length, iv);

		// the plain text ends at the first zero byte
		int len = data.length;
		for (int i = 0; i < data.length; i++)
		{
			if (data[i] == 0)
			{
				len = i;
				break;
			}
		}

		byte[] text = new byte[len];
		System.arraycopy(data, 0, text, 0, len);

		return new String(text, Charset.forName(sessioninfo.getEncoding()));
	}

}
