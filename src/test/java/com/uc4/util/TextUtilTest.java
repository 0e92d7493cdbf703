/*
 * Checks the text helpers of com.uc4.util: wildcard matching, the tokenizer with multi-character
 * delimiters and escapes, prompt variable name encoding, CRLF wrapping and the charset setting.
 * The charset is global, so its test restores ISO-8859-1 in a finally block for the other tests.
 */
package com.uc4.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class TextUtilTest
{
	@Test
	void wildcardsMatchTheWholeTextWithOptionalCase()
	{
		assertTrue(new WildcardMatcher("a?c*").matches("ABCdef"));
		// By default case is ignored; passing true makes the match case-sensitive.
		assertFalse(new WildcardMatcher("a?c*", true).matches("ABCdef"));
		assertFalse(new WildcardMatcher("a*").matches("xabc"));
		// The pattern must cover the whole text: '?' is exactly one character, and "a*" does not
		// match inside "xabc".
		assertFalse(new WildcardMatcher("a?c").matches("ac"));
		// regular expression characters in the pattern are literal
		assertTrue(new WildcardMatcher("job.$(1)").matches("JOB.$(1)"));
		assertFalse(new WildcardMatcher("job.$(1)").matches("jobx$(1)"));
	}

	@Test
	void tokenizerSplitsOnMultiCharacterDelimiter()
	{
		StringTokenizer tok = new StringTokenizer("a::b::c", "::");
		assertEquals(3, tok.countTokens());
		assertEquals("a", tok.nextToken());
		// rest returns the text after the last token taken, and "" once all tokens are taken.
		assertEquals("b::c", tok.rest());
		assertEquals("b", tok.nextToken());
		assertEquals("c", tok.nextToken());
		assertFalse(tok.hasMoreTokens());
		assertEquals("", tok.rest());
		assertFalse(new StringTokenizer("", "::").hasMoreTokens());
	}

	@Test
	void tokenizerKeepsEscapedDelimiter()
	{
		// A backslash before the delimiter keeps it in the token, and the backslash itself is
		// dropped: "a\::b" gives "a::b".
		StringTokenizer tok = new StringTokenizer("a\\::b::c", "::", '\\');
		assertEquals(2, tok.countTokens());
		assertEquals("a::b", tok.nextToken());
		assertEquals("c", tok.nextToken());
		assertFalse(tok.hasMoreTokens());
	}

	@Test
	void promptVariableNamesEncodeAndDecode()
	{
		String name = "#A$B\u00A7C@D";
		String encoded = PromptVariableEncoder.encodeVariableName(name);
		// #, $, § and @ become s.00 to s.03 in that order, and decoding restores the name.
		assertEquals("s.00As.01Bs.02Cs.03D", encoded);
		assertEquals(name, PromptVariableEncoder.decodeVariableName(encoded));
	}

	@Test
	void linebreakBufferPutsLimitCharactersOnEveryLine()
	{
		LinebreakBuffer buf = new LinebreakBuffer(new StringBuilder(), 3);
		for (char c : "abcdefghij".toCharArray())
			buf.append(c);
		// A CRLF follows every third character, with none after the last incomplete line.
		assertEquals("abc\r\ndef\r\nghi\r\nj", buf.toString());

		// A negative limit never breaks lines.
		LinebreakBuffer unlimited = new LinebreakBuffer(new StringBuilder(), -1);
		for (char c : "abcdefghij".toCharArray())
			unlimited.append(c);
		assertEquals("abcdefghij", unlimited.toString());
	}

	@Test
	void encodingKeepsTheCharsetOnUnknownNames()
	{
		assertEquals(StandardCharsets.ISO_8859_1, Encoding.getCharset());
		try
		{
			assertTrue(Encoding.set("UTF-8"));
			// Unknown, invalid or null names return false and keep the current charset, here
			// UTF-8.
			assertFalse(Encoding.set("no such charset"));
			assertFalse(Encoding.set("bad name!"));
			assertFalse(Encoding.set(null));
			assertEquals("UTF-8", Encoding.getName());
		}
		finally
		{
			Encoding.set("ISO-8859-1");
		}
	}
}
