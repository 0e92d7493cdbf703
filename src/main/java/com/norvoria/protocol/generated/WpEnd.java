/*
 * Serializes a WP_END message of two fixed-width 32-byte strings, one raw byte and seven padding
 * bytes. Unlike the other messages here, it reports isPrimary true and names the routine UCMAIN_R,
 * while its target queue stays the text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class WpEnd implements Message {
	public static final String NAME = "WP_END";

	private String wpName;
	private String nodeName;
	private byte[] wpType;

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putString(wpName, 32);
		out.putString(nodeName, 32);
		// Only one byte of wpType is written, and read returns a one-byte array through
		// getBinary(1).
		out.putBinary(wpType, 1);
		out.skip(7);
	}

	public String getWpName() {
		return wpName;
	}

	public String getNodeName() {
		return nodeName;
	}

	public byte[] getWpType() {
		return wpType;
	}

	public void setWpName(String wpName) {
		this.wpName = wpName;
	}

	public void setNodeName(String nodeName) {
		this.nodeName = nodeName;
	}

	public void setWpType(byte[] wpType) {
		this.wpType = wpType;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.wpName = in.getString(32);
		this.nodeName = in.getString(32);
		this.wpType = in.getBinary(1);
		in.skip(7);
	}

	@Override
	public boolean isPrimary() {
		return true;
	}

	@Override
	public String routine() {
		return "UCMAIN_R";
	}

	@Override
	public String targetQueue() {
		return "null";
	}

	@Override
	public int size() {
		
		// 32 + 32 + 1 + 7 = 72, matching the bytes that write emits and read consumes.
		return 72;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("wpName", this.wpName);
		dumper.dump("nodeName", this.nodeName);
		dumper.dump("wpType", this.wpType);
	}
}
