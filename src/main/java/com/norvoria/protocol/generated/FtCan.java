/*
 * Serializes and parses FT_CAN, whose whole body is the four-byte ahIdnr, which is why size is
 * fixed at 4.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtCan implements Message {

	public static final String NAME = "FT_CAN";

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
		out.putInt(ahIdnr);
	}
	
	private int ahIdnr;
	public int getAhIdnr() {return ahIdnr;}
	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	
	/**
	 * Delegates to version 1, the only layout this message reads.
	 */
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
	}
	
	@Override
	public boolean isPrimary() {
		return false;
	}
	
	@Override
	public String routine() {
		// Returns the text "null", not a null reference.
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		return 4;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("ahIdnr", ahIdnr);
	}

}
