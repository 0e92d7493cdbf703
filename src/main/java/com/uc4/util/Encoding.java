package com.uc4.util;

import java.nio.charset.Charset;
import java.nio.charset.IllegalCharsetNameException;
import java.nio.charset.StandardCharsets;
import java.nio.charset.UnsupportedCharsetException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Defines the character set, which is used to convert the byte stream into bytes / characters. The default is {@link StandardCharsets#ISO_8859_1}.
 */
public class Encoding
{
	/** This instance */
	private static final Encoding encoding = new Encoding();

	/** The used encoding for all bytes */
	private final AtomicReference<Charset> usedEncoding = new AtomicReference<>(StandardCharsets.ISO_8859_1);

	private Encoding()
	{
	}

	/**
	 * @return The name of the character set
	 */
	public static String getName()
	{
		return encoding.usedEncoding.get().name();
	}

	/**
	 * @return The character set
	 */
	public static Charset getCharset()
	{
		return encoding.usedEncoding.get();
	}

	/**
	 * Setter for the character set.
	 * 
	 * @param preferredEncoding name of the character set
	 * @return True if set was successful. False for unsupported character set.
	 */
	public static boolean set(final String preferredEncoding)
	{
		if (preferredEncoding == null)
			return false;

		try
		{
			Charset ch = Charset.forName(preferredEncoding);
			encoding.usedEncoding.set(ch);
			return true;
		}
		catch (@SuppressWarnings("unused") UnsupportedCharsetException | IllegalCharsetNameException e1)
		{
			// keep the current encoding in this case
		}
		return false;
	}
}
