/*
 * Serializes a VARTAB pair of strings, with varname capped at 200 and varinhalt at 255 when
 * written, and read back in the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Vartab implements Message {
	public static final String NAME = "VARTAB";

	private String varname;
	private String varinhalt;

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
		out.putNTString(varname, 200);
		out.putNTString(varinhalt, 255);
	}

	public String getVarname() {
		return varname;
	}

	public String getVarinhalt() {
		return varinhalt;
	}

	public void setVarname(String varname) {
		this.varname = varname;
	}

	public void setVarinhalt(String varinhalt) {
		this.varinhalt = varinhalt;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		// The order varname then varinhalt must match write, since nothing in the bytes names the
		// fields.
		this.varname = in.getNTString();
		this.varinhalt = in.getNTString();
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
		
		// Each string counts its characters plus one byte, so varname "X" with varinhalt "42"
		// gives 2 + 3 = 5; both fields must be non-null or length() throws.
		return this.varname.length() + 1 + this.varinhalt.length() + 1 + 0;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("varname", this.varname);
		dumper.dump("varinhalt", this.varinhalt);
	}
}
