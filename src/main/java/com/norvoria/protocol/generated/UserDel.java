/*
 * Serializes a USER_DEL message, which carries only a session id followed by four padding bytes, a
 * fixed eight-byte body that write, read and size all agree on.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class UserDel implements Message {
	public static final String NAME = "USER_DEL";

	private int sessionId;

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
		out.putInt(sessionId);
		// The padding rounds the body to eight bytes, and read skips the same four so the buffer
		// position stays in step.
		out.skip(4);
	}

	public int getSessionId() {
		return sessionId;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.sessionId = in.getInt();
		in.skip(4);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public String routine() {
		return "null";
	}

	@Override
	public String targetQueue() {
		return "null";
	}

	@Override
	public int size() {
		
		// Four bytes for the int and four of padding.
		return 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("sessionId", this.sessionId);
	}
}
