/*
 * Collects the message type codes and builds buffers that begin with a 48-byte header, leaving the
 * position just after it so the caller writes the content next.
 */
package com.norvoria.protocol;

import java.nio.ByteBuffer;

/**
 * Message type constants and factory methods for protocol message buffers.
 */
public final class Protocol {

	public static final int SR_NAME = 1;
	public static final int CV_ADDR = 2;
	public static final int SR_NAME_VAR = 3;
	public static final int SWITCH_MODE_REQUEST = 8;
	public static final int CLOSE_CONN = 7;
	public static final int SWITCH_MODE_RESPONSE = 9;
	public static final int CHANGE_LOGG = 59;
	public static final int SRV_PWP_READY = 62;
	public static final int SRV_UTC_TIME = 63;
	public static final int PING_REQUEST = 10;
	public static final int PING_RESPONSE = 11;
	public static final int MSG_IN_QUEUE = 64;
	public static final int EXECUTOR_DATA = 4;
	public static final int SERVER_DATA2 = 65;
	public static final int SYS_SHUTDOWN = 249;
	public static final int CALL_BACK_INFO = 0xFD;
	public static final int USER_DATA = 0xFE;
	public static final int USER_DATA_LONG = 0xFF;
	public static final int STOP_GO_PROCESS = 15;
	public static final int CP_SRV_LIST = 68;
	public static final int CP_CONN_LIST = 69;
	public static final int HEADER_SIZE = 16 + 32; // == 48
	private static final String PROTOCOL_NAT = "NAT";
	private static final String PROTOCOL_GSS = "GSS";

	public static MessageBuffer createNativeMessage(final int contentSize) {
		return createMessageBuffer(contentSize, PROTOCOL_NAT);
	}

	public static MessageBuffer createGssMessage(final int contentSize) {
		return createMessageBuffer(contentSize, PROTOCOL_GSS);
	}

	private static MessageBuffer createMessageBuffer(final int contentSize, String protocol) {
		// The header's first field is the total length as 8 zero-padded digits, e.g. a content
		// size of 100 gives "00000148".
		final int len = contentSize + HEADER_SIZE;
		final ByteBuffer out = ByteBuffer.allocate(len);
		final MessageBuffer msg = new MessageBuffer(out);
		msg.putString(len, 8);
		// The pieces 8 + 13 + 3 + 8 spaces + 16 spaces add up to HEADER_SIZE; changing any of them
		// shifts where the content starts.
		msg.putString("UC4:global001");
		msg.putString(protocol);
		msg.putString("        ");
		// An empty string with width 16 is written as 16 spaces by the padding loop.
		msg.putString("", 16);
		return msg;
	}

	public static MessageBuffer createWithoutHeader(final int size) {
		// No header is written here: the buffer starts at position 0 in little-endian order.
		final ByteBuffer out = ByteBuffer.allocate(size);
		final MessageBuffer msg = new MessageBuffer(out);
		return msg;
	}

}
