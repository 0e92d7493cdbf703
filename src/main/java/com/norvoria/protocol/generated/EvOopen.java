package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_OOPEN
 */
public class EvOopen implements Message {

	/* Field "oopen" of type "EV_OOPEN1" */
	private EvOopen1 oopen = new EvOopen1();

	/**
	 * Uses the same EvOopen1 body as EV_OCLOS. Only the message name differs.
	 */
	public static final String NAME = "EV_OOPEN";
	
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
		oopen.write(out);
	}
	
	/**
	 * Gets the field "oopen".
	 * 
	 * @return The field oopen
	 */
	public EvOopen1 getOopen() {
		return oopen; 
	}
	
	/**
	 * Sets the field "oopen".
	 * 
	 * @param oopen The field to set
	 */
	public void setOopen(EvOopen1 oopen) {
		// A null here makes write, read, size and dump fail with a NullPointerException.
		this.oopen = oopen; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
		oopen.read(messageVersion, in);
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
	    return oopen.size() + 0;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("oopen", this.oopen);
    }
}
