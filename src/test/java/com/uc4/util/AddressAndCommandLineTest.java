/*
 * Checks that AddressUtil parses host and port text into InetSocketAddress and formats it back,
 * and that CommandLineParser reads the ini-file, service and version options. The version test
 * swaps System.out and System.err for the length of one call, and restores them even when that
 * call fails.
 */
package com.uc4.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AddressAndCommandLineTest
{
	@Test
	void addressesParseAndFormat()
	{
		// With no port in the text, the default port is used.
		InetSocketAddress plain = AddressUtil.getInetSocketAddress("jobhost");
		assertEquals("jobhost", plain.getHostString());
		assertEquals(AddressUtil.DEFAULT_PORT, plain.getPort());

		InetSocketAddress withPort = AddressUtil.getInetSocketAddressReqPort("jobhost:1234");
		assertEquals("jobhost:1234", AddressUtil.formatInetSocketAddressToString(withPort));

		// An IPv6 host goes in brackets; the host string drops them, and formatting puts them
		// back.
		InetSocketAddress v6 = AddressUtil.getInetSocketAddress("[fe80::1:2]:2300");
		assertEquals("fe80::1:2", v6.getHostString());
		assertEquals(2300, v6.getPort());
		assertEquals("[fe80::1:2]:2300", AddressUtil.formatInetSocketAddressToString(v6));
		assertEquals("fe80::1:2", AddressUtil.getInetSocketAddress("[fe80::1:2]").getHostString());
		// An unresolved IPv6 host is bracketed too when formatted, so the port stays separable.
		assertEquals("[::1]:2300", AddressUtil.formatInetSocketAddressToString(InetSocketAddress.createUnresolved("::1", 2300)));
	}

	@Test
	void addressWithoutRequiredPortIsRefused()
	{
		// The ReqPort variant refuses a missing port, and a non-numeric port fails with
		// NumberFormatException.
		assertThrows(RuntimeException.class, () -> AddressUtil.getInetSocketAddressReqPort("jobhost"));
		assertThrows(NumberFormatException.class, () -> AddressUtil.getInetSocketAddress("jobhost:port"));
	}

	@Test
	void commandLineReadsIniFileAndServiceFlag()
	{
		// The text after -I is the config file. evaluteParameters returns false here and true only
		// in the -v cases below.
		CommandLineParser parser = new CommandLineParser(new String[] { "-Iconf/agent.ini", "-SERVICE" }, "agent", "21.0");
		assertFalse(parser.evaluteParameters());
		assertEquals("conf/agent.ini", parser.getConfigFile());
		assertTrue(parser.isService());

		CommandLineParser defaults = new CommandLineParser(new String[0], "agent", "21.0");
		assertFalse(defaults.evaluteParameters());
		// Without -I, the config file is the program name plus .ini.
		assertEquals("agent.ini", defaults.getConfigFile());
		assertFalse(defaults.isService());
	}

	@Test
	void commandLineWritesVersionFile(@TempDir Path dir) throws Exception
	{
		File file = dir.resolve("version.txt").toFile();
		// Lower-case -service is accepted beside -v<path>, and the file is written in Encoding's
		// current charset.
		assertTrue(new CommandLineParser(new String[] { "-service", "-v" + file }, "agent", "21.0").evaluteParameters());
		assertEquals("agent version 21.0", new String(Files.readAllBytes(file.toPath()), Encoding.getCharset()));

		// a file that cannot be written falls back to the console
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		PrintStream out = System.out;
		PrintStream err = System.err;
		System.setOut(new PrintStream(console, true));
		System.setErr(new PrintStream(new ByteArrayOutputStream()));
		try
		{
			// A directory cannot be written as a file, so the version line goes to the console
			// that was captured above.
			assertTrue(new CommandLineParser(new String[] { "-v" + dir }, "agent", "21.0").evaluteParameters());
		}
		finally
		{
			System.setOut(out);
			System.setErr(err);
		}
		assertEquals("agent version 21.0", console.toString().trim());
	}
}
