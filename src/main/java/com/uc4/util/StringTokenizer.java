package com.uc4.util;

import java.util.NoSuchElementException;

/**
 * Implements the same functionality as java.util.StringTokenizer but allows more than one character as delimiter
 */
public class StringTokenizer
{
	private final String text;
	private final String deli;

	private int pos = 0;

	/** escape character, special char: \0 = no escaping */
	private final char escape;

	/**
	 * create a tokenizer
	 * 
	 * @param t to split
	 * @param d delimiter
	 */
	public StringTokenizer(final String t, final String d)
	{
		if (t.length() == 0)
			pos = -1;
		text = t;
		deli = d;
		escape = '\0';
	}

	/**
	 * create a tokenizer
	 * 
	 * @param t to split
	 * @param d delimiter
	 * @param esc escape character to protect a delimiter from splitting, \0 no escaping
	 */
	public StringTokenizer(final String t, final String d, final char esc)
	{
		if (t.length() == 0)
			pos = -1;
		text = t;
		deli = d;
		escape = esc;
	}

	/**
	 * @return true while not all strings are returned
	 */
	public boolean hasMoreTokens()
	{
		if (pos == -1)
			return false;
		return true;
	}

	/**
	 * @return the begin of the not processed string before the next delimiter
	 */
	public String nextToken()
	{
		if (pos == -1) // No more token
			throw new NoSuchElementException();
		int t = text.indexOf(deli, pos);
		if (escape != '\0' && t > 0 && text.charAt(t - 1) == escape)
		{
			// Check if we found an escaped delimiter and try to find another one
			while (t != -1 && text.charAt(t - 1) == escape)
				t = text.indexOf(deli, t + 1);
		}
		if (t == -1)
		{
			if (pos + t == text.length()) // No more token
				throw new NoSuchElementException();

			final int old = pos;
			pos = -1;
			return unescape(text.substring(old), escape);
		}
		else
		{
			final int old = pos;
			pos = t + deli.length();
			if (text.length() == pos)
				pos = -1;
			return unescape(text.substring(old, t), escape);
		}
	}

	/**
	 * @return substring from the position we are {@code pos}
	 */
	public String rest()
	{
		if (pos == -1)
			return "";
		return text.substring(pos);
	}

	/**
	 * @return the number of delimiters + 1 = tokens
	 */
	public int countTokens()
	{
		int start = 0;
		int tokens = 1;

		int index;
		while ((index = text.indexOf(deli, start)) != -1)
		{
			start = index + deli.length();
			if (escape != '\0' && index > 0 && escape == text.charAt(index - 1))
			{
				continue;
			}
			tokens++;
		}
		return tokens;
	}

	/**
	 * remove escape characters to generate the original string
	 * 
	 * @param st to unescape
	 * @param esc the character we need to remove
	 * @return unescaped
	 */
	public static String unescape(final String st, final char esc)
	{
		StringBuffer ret = new StringBuffer(st.length());
		final int u = st.length();
		int lastRemoveIndex = -10;
		for (int i = 0; i < u; i++)
		{
			if (lastRemoveIndex + 1 == i || st.charAt(i) != esc)
				ret.append(st.charAt(i));
			else
				lastRemoveIndex = i;
		}
		return ret.toString();
	}
}
