/*
 * Holds one variable entry of a debug table as two null-terminated strings, a name and its value,
 * written with limits of 32 and 1024 and read back with no limit.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class DbgVartab implements Message {
	
	public static final String NAME = "DBG_VARTAB";
	
	private String name;
	private String value;
	
	public String getMessageName() {
		return "DBG_VARTAB";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putNTString(name, 32);
		out.putNTString(value, 1024);
	}

	
	public String getName() {
		return name;
	}

	
	public String getValue() {
		return value;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	
	public void setValue(String value) {
		this.value = value;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		name = in.getNTString();
		value = in.getNTString();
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
		// One per string plus its characters; name "i" and value "42" give 2 + 1 + 2 = 5. Both
		// must be non-null, since length() is called on each.
		return 2 + name.length() + value.length();
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("name", name);
		dumper.dump("value", value);
	}
	
}
