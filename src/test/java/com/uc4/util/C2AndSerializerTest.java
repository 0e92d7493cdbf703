/*
 * Checks that C2.encode gives the same hex as RC4 from the platform's ARCFOUR cipher for a key
 * built by C2.set8ByteString. It also checks that Serializer round-trips a method call and a
 * return value, and turns bad input into null or an exception.
 */
package com.uc4.util;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

class C2AndSerializerTest
{
	/**
	 * Reference result: the JCE ARCFOUR cipher, with each output byte written as two upper-case
	 * hex digits.
	 */
	private static String arcfourHex(String plain, String key) throws Exception
	{
		Cipher cipher = Cipher.getInstance("ARCFOUR");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.ISO_8859_1), "ARCFOUR"));
		StringBuilder hex = new StringBuilder();
		for (byte b : cipher.doFinal(plain.getBytes(StandardCharsets.ISO_8859_1)))
			hex.append(String.format("%02X", b & 0xFF));
		return hex.toString();
	}

	@Test
	void c2EncodeIsRc4() throws Exception
	{
		String plain = C2.fillString("Pa\u00DFword", " ", 32);
		// set8ByteString makes each part exactly eight characters: "1234" is padded to "12340000",
		// and "987654321" keeps its last eight, "87654321".
		String key = C2.set8ByteString("1234") + C2.set8ByteString("987654321");
		assertEquals("1234000087654321", key);
		assertEquals(arcfourHex(plain, key), C2.encode(plain, true, key));
		// A null input gives eight zeros.
		assertEquals("00000000", C2.set8ByteString(null));
	}

	@Test
	void serializerRoundTrip()
	{
		Serializer serializer = new Serializer();
		RemoteRequest request = serializer.deserializeRequest(serializer.serializeParameter("getObjects", new Object[] { "JOBS.A", 42 }));
		assertEquals("getObjects", request.getMethodName());
		assertArrayEquals(new Object[] { "JOBS.A", 42 }, request.getParameters());

		List<String> value = new ArrayList<>(Arrays.asList("one", "two", "three"));
		// The Base64 text is broken with CRLF every 20 characters; createReturnObject must still
		// decode it.
		String base64 = java.util.Base64.getEncoder().encodeToString(serializer.serializeReturnValue(value));
		LinebreakBuffer wrapped = new LinebreakBuffer(new StringBuilder(), 20);
		for (char c : base64.toCharArray())
			wrapped.append(c);
		assertEquals(value, Serializer.createReturnObject(wrapped.toString()));
	}

	@Test
	void serializerRejectsBadInput()
	{
		// Null, empty or non-Base64 text yields null rather than an exception.
		assertNull(Serializer.createReturnObject(null));
		assertNull(Serializer.createReturnObject(""));
		assertNull(Serializer.createReturnObject("not base64!"));
		Serializer serializer = new Serializer();
		// Raw bytes that are not a serialized request or value throw a RuntimeException.
		assertThrows(RuntimeException.class, () -> serializer.deserializeRequest(new byte[] { 1, 2, 3 }));
		assertThrows(RuntimeException.class, () -> serializer.deserializeReturnValue(new byte[0]));
	}
}
