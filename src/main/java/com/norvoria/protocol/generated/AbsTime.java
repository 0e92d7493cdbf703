/*
 * ABS_TIME message with three shorts, hh, mm and ss. write and read handle them in that order,
 * giving the fixed 6 bytes reported by size(). The version-less read delegates with version 1, and
 * the version argument does not change the layout.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generated - do not modify
 */
public class AbsTime implements Message {

	public static final String NAME = "ABS_TIME";
	private short hh;
	private short mm;
	private short ss;

	public String getMessageName() {
		return "ABS_TIME";
	}

	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putShort(hh);
		out.putShort(mm);
		out.putShort(ss);
	}

	public short getHh() {
		return hh;
	}

	public short getMm() {
		return mm;
	}

	public short getSs() {
		return ss;
	}

	public void setHh(final short hh) {
		this.hh = hh;
	}

	public void setMm(final short mm) {
		this.mm = mm;
	}

	public void setSs(final short ss) {
		this.ss = ss;
	}

	@Override
	public void read(final MessageBuffer in) {
		// Version 1 is passed, but read(int, MessageBuffer) reads the same fields for any version.
		read(1, in);
	}

	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		hh = in.getShort();
		mm = in.getShort();
		ss = in.getShort();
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
		dumper.dump("hh", hh);
		dumper.dump("mm", mm);
		dumper.dump("ss", ss);
	}

}
