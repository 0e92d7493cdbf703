package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_OCLOS
 */
public class EvOclos implements Message {

	/* Field "oclos" of type "EV_OOPEN1" */
	private EvOopen1 oclos = new EvOopen1();

	/**
	 * Uses the same EvOopen1 body as EV_OOPEN. Only the message name differs.
	 */
	public static final String NAME = "EV_OCLOS";
	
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
		// Writes only the nested body. With the EvOopen1 shown that is 16 bytes.
		oclos.write(out);
	}
	
	/**
	 * Gets the field "oclos".
	 * 
	 * @return The field oclos
	 */
	public EvOopen1 getOclos() {
		return oclos; 
	}
	
	/**
	 * Sets the field "oclos".
	 * 
	 * @param oclos The field to set
	 */
	public void setOclos(EvOopen1 oclos) {
		// A null here makes write, read, size and dump fail with a NullPointerException.
		this.oclos = oclos; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
		oclos.read(messageVersion, in);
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
	    // The size comes entirely from the nested object: 16 for EvOopen1 as shown.
	    return oclos.size() + 0;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("oclos", this.oclos);
    }
}
