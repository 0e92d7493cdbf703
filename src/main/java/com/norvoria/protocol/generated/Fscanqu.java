/*
 * Serializes and parses FSCANQU, a fixed 272-byte record of an id, a return code, four padding
 * bytes, a message number and a 256-character insert text, written and read in the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Fscanqu implements Message {

	public static final String NAME = "FSCANQU";
	/**
	 * Named values for retcode, which is stored as a plain int and takes any value.
	 */
	public static final int RETCODE_FALSE = 0;
	public static final int RETCODE_TRUE  = 1;
	public static final int RETCODE_ERR   = 2;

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
		out.putInt(retcode);
		// Four padding bytes between retcode and msgnr, skipped at the same point by read.
		out.skip(4);
		out.putInt(msgnr);
		out.putString(msgInsert, 256);
	}
	
	private int ahIdnr;
	public int getAhIdnr() {return ahIdnr;}
	
	private int retcode;
	public int getRetcode() {return retcode;}
	
	private int msgnr;
	public int getMsgnr() {return msgnr;}
	
	private String msgInsert;
	public String getMsgInsert() {return msgInsert;}
	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	
	public void setRetcode(int retcode) {
		this.retcode = retcode;
	}
	
	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}
	
	public void setMsgInsert(String msgInsert) {
		this.msgInsert = msgInsert;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		retcode = in.getInt();
		in.skip(4);
		msgnr = in.getInt();
		msgInsert = in.getString(256);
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
		// 4 ahIdnr + 4 retcode + 4 padding + 4 msgnr + 256 msgInsert = 272.
		return 272;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("retcode", retcode);
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
	}

}
