/*
 * ABS_TIME2 message with three shorts, abs2Hh, abs2Mm and abs2Ss. write and read keep them in that
 * order, 6 bytes in all, as size() reports. The layout matches ABS_TIME; only the message name and
 * field names differ. The version-less read delegates with version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generated - do not modify
 */
public class AbsTime2 implements Message {

	public static final String NAME = "ABS_TIME2";
	private short abs2Hh;
	private short abs2Mm;
	private short abs2Ss;

	public String getMessageName() {
		return "ABS_TIME2";
	}

	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putShort(abs2Hh);
		out.putShort(abs2Mm);
		out.putShort(abs2Ss);
	}

	public short getAbs2Hh() {
		return abs2Hh;
	}

	public short getAbs2Mm() {
		return abs2Mm;
	}

	public short getAbs2Ss() {
		return abs2Ss;
	}

	public void setAbs2Hh(final short abs2Hh) {
		this.abs2Hh = abs2Hh;
	}

	public void setAbs2Mm(final short abs2Mm) {
		this.abs2Mm = abs2Mm;
	}

	public void setAbs2Ss(final short abs2Ss) {
		this.abs2Ss = abs2Ss;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		// The read order must match write; swapping two lines would move values between fields
		// without any error.
		abs2Hh = in.getShort();
		abs2Mm = in.getShort();
		abs2Ss = in.getShort();
	}

	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the text "null", not a null reference.
	 */
	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	/**
	 * Three 2-byte shorts give 6.
	 */
	public int size() {
		return 6;
	}

	public void dump(final MessageDumper dumper) {
		dumper.dump("abs2Hh", abs2Hh);
		dumper.dump("abs2Mm", abs2Mm);
		dumper.dump("abs2Ss", abs2Ss);
	}

}
