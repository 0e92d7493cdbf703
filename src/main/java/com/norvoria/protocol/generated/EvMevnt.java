package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_MEVNT
 */
public class EvMevnt implements Message {

	/* Field "evMevnt" of type "SUB_EV_MEVNT" */
	private SubEvMevnt evMevnt = new SubEvMevnt();

	public static final String NAME = "EV_MEVNT";
	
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
		// The whole body is the nested SubEvMevnt. This message adds no bytes of its own.
		evMevnt.write(out);
	}
	
	/**
	 * Gets the field "evMevnt".
	 * 
	 * @return The field evMevnt
	 */
	public SubEvMevnt getEvMevnt() {
		return evMevnt; 
	}
	
	/**
	 * Sets the field "evMevnt".
	 * 
	 * @param evMevnt The field to set
	 */
	public void setEvMevnt(SubEvMevnt evMevnt) {
		// A null here makes write, read, size and dump fail with a NullPointerException.
		this.evMevnt = evMevnt; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(this.evMevnt.version(), in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
		// The caller's version is passed on unchanged to the nested message.
		evMevnt.read(messageVersion, in);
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
	    // The size comes entirely from the nested SubEvMevnt.
	    return evMevnt.size() + 0;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("evMevnt", this.evMevnt);
    }
}
