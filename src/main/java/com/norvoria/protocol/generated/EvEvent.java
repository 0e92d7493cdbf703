package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_EVENT
 */
public class EvEvent implements Message {

	/* Field "evEvent" of type "SUB_EV_EVENT" */
	private SubEvEvent evEvent = new SubEvEvent();

	public static final String NAME = "EV_EVENT";
	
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
		// The whole body is the nested SubEvEvent. This message adds no bytes of its own.
		evEvent.write(out);
	}
	
	/**
	 * Gets the field "evEvent".
	 * 
	 * @return The field evEvent
	 */
	public SubEvEvent getEvEvent() {
		return evEvent; 
	}
	
	/**
	 * Sets the field "evEvent".
	 * 
	 * @param evEvent The field to set
	 */
	public void setEvEvent(SubEvEvent evEvent) {
		// The setter replaces the nested object. A null here makes write, read, size and dump fail
		// with a NullPointerException.
		this.evEvent = evEvent; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
		// The caller's version is passed on unchanged, so the nested layout follows the same
		// version.
		evEvent.read(messageVersion, in);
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
	    // The size comes entirely from the nested SubEvEvent.
	    return evEvent.size() + 0;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("evEvent", this.evEvent);
    }
}
