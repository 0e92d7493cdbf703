package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EM_SHUTD
 */
public class EmShutd implements Message {

    public static final String NAME = "EM_SHUTD";
    
    /* Message number */
	private int msgnr;
    
    /* Message insert */
	private String msgInsert;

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
        // Field order must match read: msgnr first, then the text.
        out.putInt(msgnr);
		// msgInsert always takes 256 bytes on the wire, whatever the string's length.
		out.putString(msgInsert, 256);
    }

    /**
     * Gets the field 'msgnr': Message number
     *
     * @return the field 'msgnr'
     */
    public int getMsgnr() {
        return msgnr;
    }

    /**
     * Gets the field 'msgInsert': Message insert
     *
     * @return the field 'msgInsert'
     */
    public String getMsgInsert() {
        return msgInsert;
    }

    /**
     * Sets the field 'msgnr'
     *
     * @param msgnr the value for the field 'msgnr' to be set
     */
    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    /**
     * Sets the field 'msgInsert'
     *
     * @param msgInsert the value for the field 'msgInsert' to be set
     */
    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }
    
    /** {@inheritDoc} */
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    public void read(int messageVersion, MessageBuffer in) {
        // Read field 'msgnr' 
        this.msgnr = in.getInt();
        
        // Read field 'msgInsert' 
        this.msgInsert = in.getString(256);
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
        // 4 bytes for msgnr plus 256 for msgInsert, 260 in all. It must stay equal to the widths
        // used in write and read.
        return 0 + 4 + 256;
    }

    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("msgnr", this.msgnr);

        dumper.dump("msgInsert", this.msgInsert);
    }
}
