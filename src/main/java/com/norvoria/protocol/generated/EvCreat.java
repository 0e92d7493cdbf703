package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_CREAT
 */
public class EvCreat implements Message {

    /* Field "ahIdnr" in size 4 */
	private int ahIdnr;
	
	/* Field "code" in size 8 */
	private String code;
	
	/* Field "lnr" in size 4 */
	private int lnr;
	
	/* Field "count" in size 4 */
	private int count;
	
	/* Field "filterLen" in size 2 */
	private short filterLen;
	
	/* Field "filter" in size 255 */
	private String filter;

	public static final String NAME = "EV_CREAT";
	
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
	    // Fixed-width layout. Every put here has a matching get or skip of the same width, in the
	    // same order, in read.
	    out.putInt(ahIdnr);
		out.putString(code, 8);
		out.putInt(lnr);
		out.putInt(count);
		// 42 bytes between count and filterLen carry no field of this class. read skips the same
		// 42.
		out.skip(42);
		// filterLen is written as given. Nothing here ties it to the length of filter.
		out.putShort(filterLen);
		out.putString(filter, 255);
		// One trailing byte after the 255-byte filter completes the 320-byte size.
		out.skip(1);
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
	 * Gets the field "lnr".
	 * 
	 * @return The field lnr
	 */
	public int getLnr() {
		return lnr; 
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
	 * Gets the field "filterLen".
	 * 
	 * @return The field filterLen
	 */
	public short getFilterLen() {
		return filterLen; 
	}
	
	/**
	 * Gets the field "filter".
	 * 
	 * @return The field filter
	 */
	public String getFilter() {
		return filter; 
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
	
	/**
	 * Sets the field "lnr".
	 * 
	 * @param lnr The field to set
	 */
	public void setLnr(int lnr) {
		this.lnr = lnr; 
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
	 * Sets the field "filterLen".
	 * 
	 * @param filterLen The field to set
	 */
	public void setFilterLen(short filterLen) {
		this.filterLen = filterLen; 
	}
	
	/**
	 * Sets the field "filter".
	 * 
	 * @param filter The field to set
	 */
	public void setFilter(String filter) {
		this.filter = filter; 
	}
	
	/** {@inheritDoc} */
	public void read(MessageBuffer in) {
	    read(1, in);
	}
	
	/** {@inheritDoc} */
	public void read(int messageVersion, MessageBuffer in) {
	    this.ahIdnr = in.getInt();
	    this.code = in.getString(8);
	    this.lnr = in.getInt();
	    this.count = in.getInt();
	    // Must stay in step with the 42-byte skip in write, or filterLen and filter are read from
	    // the wrong offset.
	    in.skip(42);
	    this.filterLen = in.getShort();
	    this.filter = in.getString(255);
	    in.skip(1);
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
	    // 4 + 8 + 4 + 4 + 42 + 2 + 255 + 1 = 320. Any width change in write or read must be
	    // reflected here.
	    return 320;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("code", this.code);
        dumper.dump("lnr", this.lnr);
        dumper.dump("count", this.count);
        dumper.dump("filterLen", this.filterLen);
        dumper.dump("filter", this.filter);
    }
}
