/*
 * Appends characters to a shared builder, inserting CRLF so no line exceeds limit characters; a
 * limit of -1 disables breaking.
 */
package com.uc4.util;

public class LinebreakBuffer
{
	private final StringBuilder st;
	private final int limit;
	private int pos;

	public LinebreakBuffer(final StringBuilder st, final int limit)
	{
		this.st = st;
		this.limit = limit;
	}

	public void append(final char c)
	{
		if (limit != -1)
		{
			pos++;
			// With a limit of 3, appending "abcd" yields "abc\r\nd".
			if (pos > limit)
			{
				pos = 1;
				st.append("\r\n");
			}
		}
		st.append(c);
	}

	public String toString()
	{
		return st.toString();
	}
}
