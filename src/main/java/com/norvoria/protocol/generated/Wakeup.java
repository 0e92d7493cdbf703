/*
 * Serializes a WAKEUP message with no fields: write and read both step over a fixed sixteen-byte
 * body, size reports 16 to match, and dump writes nothing.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Wakeup implements Message {
	public static final String NAME = "WAKEUP";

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
		// Sixteen bytes are skipped rather than written as values, and read skips the same amount
		// so the two sides stay aligned.
		out.skip(16);
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		in.skip(16);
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
		
		return 16;
	}

	@Override
	public void dump(MessageDumper dumper) {
	}
}
