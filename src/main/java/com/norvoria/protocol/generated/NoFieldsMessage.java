package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * A message whose layout the code does not give: it holds no fields and takes no bytes (version
 * 1, no routine, no target queue). Each such message only names itself; see the README, "Layouts
 * the code does not give".
 */
public abstract class NoFieldsMessage implements Message {

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
	}

	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	public int size() {
		return 0;
	}

	public void dump(MessageDumper dumper) {
	}
}
