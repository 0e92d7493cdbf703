/*
 * Holds one DISCONN message as a fixed 1060-byte record: a 32-character address, a message number
 * and a 1024-character insert, written and read in that order. It is the one message among these
 * that reports itself as primary and names a routine, UCMAIN_R.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Disconn implements Message {
	
	public static final String NAME = "DISCONN";
	
	private String cAdr;
	private int msgnr;
	private String msgInsert;
	
	public String getMessageName() {
		return "DISCONN";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putString(cAdr, 32);
		out.putInt(msgnr);
		out.putString(msgInsert, 1024);
	}

	
	public String getCAdr() {
		return cAdr;
	}

	
	public int getMsgnr() {
		return msgnr;
	}

	
	public String getMsgInsert() {
		return msgInsert;
	}

	
	public void setCAdr(String cAdr) {
		this.cAdr = cAdr;
	}

	
	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}

	
	public void setMsgInsert(String msgInsert) {
		this.msgInsert = msgInsert;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		cAdr = in.getString(32);
		msgnr = in.getInt();
		msgInsert = in.getString(1024);
	}
	
	public boolean isPrimary() {
		return true;
	}

	public String routine() {
		return "UCMAIN_R";
	}

	public String targetQueue() {
		// Returns the four-character text "null", not a null reference.
		return "null";
	}
	
	public int size() {
		// Fixed at 32 + 4 + 1024 bytes, whatever the strings hold.
		return 1060;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("cAdr", cAdr);
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
	}
	
}
