/*
 * Maps a server description made of fixed-width text fields, followed by a semicolon-separated
 * list that fills the rest of the buffer. The fields are 32-character server and system names, a
 * 5-character version, a 3-character type and a 4-digit count. write() emits a type byte and a
 * 7-digit length first, and read() does not consume these.
 */
package com.norvoria.protocol;

import java.util.Arrays;
import java.util.StringTokenizer;

public final class ServerData implements MessageStructure {

	private int count;
	private String serverName;
	private String systemName;
	private String serverVersion;
	private String serverType;
	private String[] knownCPs;

	public int getCount() {
		return count;
	}

	public String getSystemName() {
		return systemName;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setServerName(final String serverName) {
		this.serverName = serverName;
	}

	public void setServerVersion(final String serverVersion) {
		this.serverVersion = serverVersion;
	}

	public void setSystemName(final String systemName) {
		this.systemName = systemName;
	}

	public void setServerType(final String serverType) {
		this.serverType = serverType;
	}

	public String getServerVersion() {
		return serverVersion;
	}

	public String getServerName() {
		if (serverName == null)
			return null;
		return serverName.trim();
	}

	public String getServerType() {
		return serverType;
	}

	public String[] getKnownCPs() {
		if (knownCPs == null)
			return null;

		return Arrays.copyOf(knownCPs, knownCPs.length);
	}

	public void setKnownCPs(String[] cps) {
		if (cps == null)
			return;

		this.knownCPs = Arrays.copyOf(cps, cps.length);
	}

	@Override
	public void read(final MessageBuffer message) {
		serverName = message.getString(32);
		systemName = message.getString(32).trim();
		serverVersion = message.getString(5);
		serverType = message.getString(3);
		final String con = message.getString(4);
		// Throws NumberFormatException when the trimmed 4-character count is not numeric.
		count = Integer.parseInt(con);
		// With no bytes left, knownCPs keeps its previous value; StringTokenizer drops empty
		// entries, so "A;;B" gives two entries.
		if (message.hasRemaining()) {
			int left = message.remainingBytes();
			String otherCps = message.getString(left);
			StringTokenizer st = new StringTokenizer(otherCps, ";");
			knownCPs = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens()) {
				knownCPs[i++] = st.nextToken();
			}
		}

	}

	@Override
	public void write(MessageBuffer msg) {
		msg.putByte((byte) (Protocol.SERVER_DATA2));
		// The length excludes the type byte and its own 7 digits: with no CPs, size() is 84, so
		// "0000076" is written.
		msg.putString(size() - 7 - 1, 7);
		msg.putString(serverName, 32);
		msg.putString(systemName, 32);
		msg.putString(serverVersion, 5);
		msg.putString(serverType, 3);
		msg.putString(count, 4);
		msg.putString(buildCpList());
	}

	/**
	 * Joins the entries with ';', e.g. {"A","B"} gives "A;B". size() builds the list again, so the
	 * list must not change between size() and write().
	 */
	private String buildCpList() {
		if (knownCPs == null)
			return "";
		StringBuilder cps = new StringBuilder();
		for (String s : knownCPs) {
			if (cps.length() > 0)
				cps.append(';');
			cps.append(s);
		}
		return cps.toString();
	}

	@Override
	public int size() {
		return 1 + 7 + 32 + 32 + 5 + 3 + 4 + buildCpList().length();
	}

}
