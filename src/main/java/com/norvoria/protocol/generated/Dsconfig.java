/*
 * Holds one DSCONFIG message whose body is entirely a nested Dsp: write, read, size and dump each
 * pass straight through to it, adding nothing of their own.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Dsconfig implements Message {
	
	public static final String NAME = "DSCONFIG";
	
	/**
	 * Created up front so read can fill this instance in place; setDsp replaces it, and a null
	 * here would make write, read and size throw.
	 */
	private Dsp dsp = new Dsp();
	
	public String getMessageName() {
		return "DSCONFIG";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		dsp.write(out);
	}

	
	public Dsp getDsp() {
		return dsp;
	}

	
	public void setDsp(Dsp dsp) {
		this.dsp = dsp;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		dsp.read(messageVersion, in);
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
		return 0 + dsp.size();
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("dsp", dsp);
	}
	
}
