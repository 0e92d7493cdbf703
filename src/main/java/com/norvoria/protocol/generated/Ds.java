/*
 * Holds one DS message carrying a single int, dynService, which makes up the whole 4-byte body for
 * both write and read.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ds implements Message {
	
	public static final String NAME = "DS";
	
	/**
	 * A named dynService value; nothing in this class compares dynService against it.
	 */
	public static final int QUEUED_JOB = 1;
	
	private int dynService;
	
	public String getMessageName() {
		return "DS";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putInt(dynService);
	}

	
	public int getDynService() {
		return dynService;
	}

	
	public void setDynService(int dynService) {
		this.dynService = dynService;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		dynService = in.getInt();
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
		// Always the one int's four bytes.
		return 4;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("dynService", dynService);
	}
	
}
