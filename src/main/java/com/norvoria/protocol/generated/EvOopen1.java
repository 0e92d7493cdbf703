package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_OOPEN1
 */
public class EvOopen1 implements Message {

    /* Field "eventtyp" in size 2 */
	private String eventtyp;
	
	/* Field "unused" in size 14 */
	private String unused;

	/**
	 * Used as the shared body of EV_OOPEN and EV_OCLOS, so any layout change affects both
	 * messages.
	 */
	public static final String NAME = "EV_OOPEN1";
	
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
	    // eventtyp takes exactly 2 bytes and unused 14, in this order. read must use the same.
	    out.putString(eventtyp, 2);
		// The field named unused is still written at full width to keep the 16-byte layout.
		out.putString(unused, 14);
	}
	
	/**
	 * Gets the field "eventtyp".
	 * 
	 * @return The field eventtyp
	 */
	public String getEventtyp() {
		return eventtyp; 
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
	 * Sets the field "eventtyp".
	 * 
	 * @param eventtyp The field to set
	 */
	public void setEventtyp(String eventtyp) {
		this.eventtyp = eventtyp; 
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
	    this.eventtyp = in.getString(2);
	    this.unused = in.getString(14);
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
	    // 2 bytes for eventtyp plus 14 for unused. EvOopen and EvOclos report this as their size.
	    return 16;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("eventtyp", this.eventtyp);
        dumper.dump("unused", this.unused);
    }
}
