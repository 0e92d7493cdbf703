/*
 * Carries a message number from the message catalog together with one line of text in a 256-byte
 * field, written and read in the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>CHALQ:</b> Meldung zu einer Challenge </i>
 */
public class Chalq implements Message {
    public static final String NAME = "CHALQ";

    // Nummer aus dem Meldungskatalog
    private int msgnr;

    // Meldungszeile
    private String msgInsert;

    @Override
	public String getMessageName() { 
		return "CHALQ"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * msgnr goes first and the text follows in its 256-byte slot; read expects exactly this order.
	 */
	@Override
	public void write(MessageBuffer out) {
		// msgnr
		out.putInt(this.msgnr);

		// msgInsert
		out.putString(this.msgInsert, 256);
	}

	/**
     * Nummer aus dem Meldungskatalog
     */
	public int getMsgnr() { 
		return this.msgnr; 
	}

	/**
     * Meldungszeile
     */
	public String getMsgInsert() { 
		return this.msgInsert; 
	}

	/**
     * Nummer aus dem Meldungskatalog
     */
	public void setMsgnr(int msgnr) { 
		this.msgnr = msgnr; 
	}

	/**
     * Meldungszeile
     */
	public void setMsgInsert(String msgInsert) { 
		this.msgInsert = msgInsert; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Uses the version 1 layout, and read(int, MessageBuffer) ignores the version it is given
		// anyway.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// msgnr
		this.msgnr = in.getInt();

		// msgInsert
		this.msgInsert = in.getString(256);
	}

	@Override
	public boolean isPrimary() { 
		return false; 
	}

	/**
	 * Returns the four-character text "null", not a Java null reference.
	 */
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
		// One four-byte int plus the 256-byte text field: 4 + 256 = 260.
		return 260;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// msgnr
		dumper.dump("msgnr", this.msgnr);

		// msgInsert
		dumper.dump("msgInsert", this.msgInsert);
	}
}
