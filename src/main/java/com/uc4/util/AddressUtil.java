package com.uc4.util;

import java.net.InetSocketAddress;
import java.util.NoSuchElementException;

public class AddressUtil
{
	/**
	 * Default port to use for connection to managers
	 */
	public static final int DEFAULT_PORT = 2217;

	/**
	 * Parse an {@link InetSocketAddress} from a String<br>
	 * Supported formats: SERVER<br>
	 * SERVER:1234<br>
	 * a.b.c.d:1234<br>
	 * [::1]:1234<br>
	 * The given default port is used if the input string contains no port
	 * 
	 * @param add the address string
	 * @param defaultPort the port used when the string contains none, -1 to require a port
	 * @return the unresolved socket address
	 */
	public static InetSocketAddress getInetSocketAddress(String add, int defaultPort)
	{
		String addr;
		int port = defaultPort;

		if (isIPv6(add))
		{
			java.util.StringTokenizer tok = new java.util.StringTokenizer(add, "]");
			if (tok.countTokens() > 1)
			{
				// [::0]:1234
				addr = tok.nextToken().substring(1);
				port = Integer.parseInt(tok.nextToken().substring(1));
			}
			else
				// [::0]
				addr = tok.nextToken().substring(1);
		}
		else
		{
			java.util.StringTokenizer tok = new java.util.StringTokenizer(add, ":");
			addr = tok.nextToken();
			try
			{
				port = Integer.parseInt(tok.nextToken());
			}
			catch (NoSuchElementException ei)
			{
				// no port given, keep the default
			}
		}

		if (port == -1)
			throw new RuntimeException("Invalid '" + add + "', expected format <IP4 address or HOSTNAME>:<port> or [<IP6 address>]:<port>.");

		return InetSocketAddress.createUnresolved(addr, port);
	}

	/**
	 * Parse an {@link InetSocketAddress} from a String<br>
	 * Supported formats: SERVER<br>
	 * SERVER:1234<br>
	 * a.b.c.d:1234<br>
	 * [::1]:1234<br>
	 * The default port is used if the input string contains no port
	 * 
	 * @param add the address string
	 * @return the unresolved socket address
	 */
	public static InetSocketAddress getInetSocketAddress(String add)
	{
		return getInetSocketAddress(add, DEFAULT_PORT);
	}

	/**
	 * Parse an {@link InetSocketAddress} from a String<br>
	 * Requires a port in the string<br>
	 * Supported formats: SERVER:1234<br>
	 * a.b.c.d:1234<br>
	 * [::1]:1234<br>
	 * 
	 * @param add the address string
	 * @return the unresolved socket address
	 */
	public static InetSocketAddress getInetSocketAddressReqPort(String add)
	{
		return getInetSocketAddress(add, -1);
	}

	/**
	 * Format the output so it can be passed to the {@linkplain AddressUtil#getInetSocketAddress(String)}
	 * 
	 * @param addr the socket address
	 * @return the formatted address
	 */
	public static String formatInetSocketAddressToString(InetSocketAddress addr)
	{
		if (addr.getHostString().indexOf(':') >= 0)
			return String.format("[%s]:%d", addr.getHostString(), addr.getPort());
		return String.format("%s:%d", addr.getHostString(), addr.getPort());
	}

	/**
	 * Parses and tests count of tokens for ":"
	 * 
	 * @param input
	 * @return true when more than 2 tokens are available
	 */
	public static boolean isIPv6(String input)
	{
		final java.util.StringTokenizer tok = new java.util.StringTokenizer(input, ":");
		final int countTokens = tok.countTokens();
		if (countTokens > 2)
			return true;
		return false;
	}

}
