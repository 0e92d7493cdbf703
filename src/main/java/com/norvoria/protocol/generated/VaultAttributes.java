/*
 * Serializes a key and value string pair, with the key capped at 200 and the value at 1024 on
 * write. VltGet reads a sequence of these blocks one after another, so each read must leave the
 * buffer at the start of the next block.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class VaultAttributes implements Message {
	public static final String NAME = "VAULT_ATTRIBUTES";

	private String key;
	private String value;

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
		out.putNTString(key, 200);
		out.putNTString(value, 1024);
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.key = in.getNTString();
		this.value = in.getNTString();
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
		
		// Key "k" and value "v" give 1 + 1 + 1 + 1 = 4; a null key or value makes length() throw.
		return this.key.length() + 1 + this.value.length() + 1 + 0;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("key", this.key);
		dumper.dump("value", this.value);
	}
}
