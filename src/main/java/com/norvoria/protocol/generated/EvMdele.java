package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_MDELE
 */
public class EvMdele implements Message {

    /* Field "ahIdnr" in size 4 */
	private int ahIdnr;
	
	/* Field "lnr" in size 4 */
	private int lnr;
	
	/* Field "unused" in size 8 */
	private String unused;

	public static final String NAME = "EV_MDELE";
	
	/** {@inheritDoc} */
	public String getMessageName() {
	    return NAME;
	}
	
	/** {@inheritDoc} */
	public int version() {
		return 1;
	}

	/** {@inheritDoc} */
	public void write(MessageBuffer out) {
	    // Order and widths must match read: two ints, then an 8-byte string.
	    out.putInt(ahIdnr);
		out.putInt(lnr);
		// The field named unused is still written at its full 8 bytes, so the total stays at 16.
		out.putString(unused, 8);
	}
	
	/**
	 * Gets the field "ahIdnr".
	 * 
	 * @return The field ahIdnr
	 */
	public int getAhIdnr() {
		return ahIdnr; 
	}
	
	/**
	 * Gets the field "lnr".
	 * 
	 * @return The field lnr
	 */
	public int getLnr() {
		return lnr; 
	}
	
	/**
	 * Gets the field "unused".
	 * 
	 * @return The field unused
	 */
	public String getUnused() {
		return unused; 
	}
	
	/**
	 * Sets the field "ahIdnr".
	 * 
	 * @param ahIdnr The field to set
	 */
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr; 
	}
	
	/**
	 * Sets the field "lnr".
	 * 
	 * @param lnr The field to set
	 */
	public void setLnr(int lnr) {
		this.lnr = lnr; 
	}
	
	/**
	 * Sets the field "unused".
	 * 
	 * @param unused The field to set
	 */
	public void setUnused(String unused) {
		this.unused = unused; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
	    this.ahIdnr = in.getInt();
	    this.lnr = in.getInt();
	    // The 8 bytes are read into unused rather than skipped, so dump shows them.
	    this.unused = in.getString(8);
	}
	
	/** {@inheritDoc} */
	public boolean isPrimary() {
		return false;
	}

    /** {@inheritDoc} */
	public String routine() {
		return "null";
	}

    /** {@inheritDoc} */
	public String targetQueue() {
		return "null";
	}

    /** {@inheritDoc} */
	public int size() {
	    // 4 bytes for ahIdnr, 4 for lnr, 8 for unused.
	    return 16;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("lnr", this.lnr);
        dumper.dump("unused", this.unused);
    }
}
