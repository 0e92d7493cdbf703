package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_DELET
 */
public class EvDelet implements Message {

    /* Field "ahIdnr" in size 4 */
	private int ahIdnr;
	
	/* Field "code" in size 8 */
	private String code;

	public static final String NAME = "EV_DELET";
	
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
	    out.putInt(ahIdnr);
		// code always takes 8 bytes on the wire, whatever its length.
		out.putString(code, 8);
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
	 * Gets the field "code".
	 * 
	 * @return The field code
	 */
	public String getCode() {
		return code; 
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
	 * Sets the field "code".
	 * 
	 * @param code The field to set
	 */
	public void setCode(String code) {
		this.code = code; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
	    // Reads the same order and widths that write uses: an int, then an 8-byte string.
	    this.ahIdnr = in.getInt();
	    this.code = in.getString(8);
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
	    // 4 bytes for ahIdnr plus 8 for code.
	    return 12;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("code", this.code);
    }
}
