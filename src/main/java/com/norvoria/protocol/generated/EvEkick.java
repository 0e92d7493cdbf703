package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_EKICK
 */
public class EvEkick implements Message {

    /* Field "count" in size 4 */
	private int count;
	
	/* Field "text" in size 256 */
	private String text;

	public static final String NAME = "EV_EKICK";
	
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
	    // count is followed by text in a fixed 256-byte field. read uses the same order and width.
	    out.putInt(count);
		out.putString(text, 256);
	}
	
	/**
	 * Gets the field "count".
	 * 
	 * @return The field count
	 */
	public int getCount() {
		return count; 
	}
	
	/**
	 * Gets the field "text".
	 * 
	 * @return The field text
	 */
	public String getText() {
		return text; 
	}
	
	/**
	 * Sets the field "count".
	 * 
	 * @param count The field to set
	 */
	public void setCount(int count) {
		this.count = count; 
	}
	
	/**
	 * Sets the field "text".
	 * 
	 * @param text The field to set
	 */
	public void setText(String text) {
		this.text = text; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
	    this.count = in.getInt();
	    this.text = in.getString(256);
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
	    // 4 bytes for count plus 256 for text.
	    return 260;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("count", this.count);
        dumper.dump("text", this.text);
    }
}
