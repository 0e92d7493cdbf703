/*
 * Serializes a VALUETAB record of three strings, name, value and isencrypted, which are written
 * with caps of 200, 1024 and 2 and read back in that order without a length argument. size counts
 * each string's characters plus one byte apiece.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Valuetab implements Message {
	public static final String NAME = "VALUETAB";

	private String name;
	private String value;
	private String isencrypted;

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
		out.putNTString(name, 200);
		out.putNTString(value, 1024);
		out.putNTString(isencrypted, 2);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getIsencrypted() {
		return isencrypted;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public void setIsencrypted(String isencrypted) {
		this.isencrypted = isencrypted;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.name = in.getNTString();
		this.value = in.getNTString();
		this.isencrypted = in.getNTString();
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public String routine() {
		// Returns the four-letter text "null", not a null reference; targetQueue does the same.
		return "null";
	}

	@Override
	public String targetQueue() {
		return "null";
	}

	@Override
	public int size() {
		
		// All three fields must be set, since length() on a null field throws; for name "a", value
		// "xyz" and isencrypted "Y" the result is 2 + 4 + 2 = 8.
		return this.name.length() + 1 + this.value.length() + 1 + this.isencrypted.length() + 1 + 0;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("name", this.name);
		dumper.dump("value", this.value);
		dumper.dump("isencrypted", this.isencrypted);
	}
}
