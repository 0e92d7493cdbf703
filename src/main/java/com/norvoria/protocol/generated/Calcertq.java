/*
 * Carries a calendar ident and a calendar entry ident as two consecutive ints with no padding;
 * write and read use the same order, and size reports their fixed length.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>CALCERTQ:</b> Kalendereintrag eines Kalenders </i>
 */
public class Calcertq implements Message {
    public static final String NAME = "CALCERTQ";

    // Ident des Kalenders
    private int ahIdnr;

    // Ident des Kalendereintrags
    private int ert;

    @Override
	public String getMessageName() { 
		return "CALCERTQ"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * ahIdnr is written before ert, and read relies on this order, so swapping the two lines would
	 * exchange the values on the receiving side.
	 */
	@Override
	public void write(MessageBuffer out) {
		// ahIdnr
		out.putInt(this.ahIdnr);

		// ert
		out.putInt(this.ert);
	}

	/**
     * Ident des Kalenders
     */
	public int getAhIdnr() { 
		return this.ahIdnr; 
	}

	/**
     * Ident des Kalendereintrags
     */
	public int getErt() { 
		return this.ert; 
	}

	/**
     * Ident des Kalenders
     */
	public void setAhIdnr(int ahIdnr) { 
		this.ahIdnr = ahIdnr; 
	}

	/**
     * Ident des Kalendereintrags
     */
	public void setErt(int ert) { 
		this.ert = ert; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Without an explicit version the version 1 layout is read.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// ahIdnr
		this.ahIdnr = in.getInt();

		// ert
		this.ert = in.getInt();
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
		// Two four-byte ints, 4 + 4 = 8, and no variable part.
		return 8;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// ahIdnr
		dumper.dump("ahIdnr", this.ahIdnr);

		// ert
		dumper.dump("ert", this.ert);
	}
}
