/*
 * Carries a single ahIdnr int for FH_CONT and converts it to and from an 8-byte MessageBuffer
 * block, the int followed by four pad bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhCont implements Message{
    
	public static final String NAME = "FH_CONT";

	private int ahIdnr;

	public FhCont() {
	}

	@Override
	public String getMessageName() {
		return "FH_CONT";
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		// Four pad bytes make the record 8 bytes, the value size() returns; read must skip the
		// same four to stay in step.
		out.skip(4);
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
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
		// 4 bytes of ahIdnr plus the 4 pad bytes written and skipped above.
		return 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
	}
}
