/*
 * Carries a 299-byte shutdown notice in this order: a type byte, a 2-byte length, a 32-character
 * host, a mode byte, 3 skipped bytes, the message number and 256 characters of inserts. read()
 * starts at the host, after the 3-byte prefix.
 */
package com.norvoria.protocol;

public class SystemShutdown implements MessageStructure {

	private String host;
	private byte mode;
	private int messageNumber;
	private String messageInserts;

	public int getMessageNumber() {
		return messageNumber;
	}

	public String getMessageInserts() {
		return messageInserts;
	}

	/**
	 * @return true if client should be disconnected without shutdown and
	 *         immediately reconnect
	 */
	public boolean isCloseAndReconnect() {
		// Only mode 0 means close and reconnect; any other byte that is read gives false.
		return mode == 0;
	}

	public void setCloseAndReconnect(boolean disconnectWithoutShutdown) {
		this.mode = (byte) (disconnectWithoutShutdown ? 0 : 1);
	}

	public void setMessageNumber(int messageNumber) {
		this.messageNumber = messageNumber;
	}

	public void setMessageInserts(String messageInserts) {
		this.messageInserts = messageInserts;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String host) {
		this.host = host;
	}

	@Override
	public void read(MessageBuffer msg) {
		this.host = msg.getString(32);
		this.mode = msg.getByte();
		msg.skip(3);
		messageNumber = msg.getInt();
		messageInserts = msg.getString(256);
	}

	@Override
	public void write(MessageBuffer msg) {
		msg.putByte((byte) Protocol.SYS_SHUTDOWN);
		// The length excludes the 3-byte prefix: 299 - 3 = 296.
		msg.putShort((short) (size() - 3));
		msg.putString(host, 32);
		msg.putByte(mode);
		msg.skip(3);
		msg.putInt(messageNumber);
		msg.putString(messageInserts, 256);

	}

	@Override
	public int size() {
		return 3 + 32 + 1 + 3 + 4 + 256;
	}

}
