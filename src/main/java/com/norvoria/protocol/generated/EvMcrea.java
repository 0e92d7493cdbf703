package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_MCREA
 */
public class EvMcrea implements Message {

    /* Field "ahIdnr" in size 4 */
	private int ahIdnr;
	
	/* Field "lnr" in size 4 */
	private int lnr;
	
	/* Field "count" in size 4 */
	private int count;
	
	/* Field "osName" in size 4 */
	private String osName;
	
	/* Field "jobName" in size 8 */
	private String jobName;
	
	/* Field "sysName" in size 8 */
	private String sysName;
	
	/* Field "textLen" in size 2 */
	private short textLen;
	
	/* Field "text" in size 255 */
	private String text;

	public static final String NAME = "EV_MCREA";
	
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
	    // Fixed-width layout. Order and widths must match read exactly.
	    out.putInt(ahIdnr);
		out.putInt(lnr);
		out.putInt(count);
		// osName occupies only 4 bytes on the wire, and jobName and sysName 8 bytes each.
		out.putString(osName, 4);
		out.putString(jobName, 8);
		out.putString(sysName, 8);
		// textLen is written as given. Nothing here ties it to the length of text.
		out.putShort(textLen);
		out.putString(text, 255);
		// Three trailing bytes after the 255-byte text bring the total to 292. read skips the same
		// 3.
		out.skip(3);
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
	 * Gets the field "count".
	 * 
	 * @return The field count
	 */
	public int getCount() {
		return count; 
	}
	
	/**
	 * Gets the field "osName".
	 * 
	 * @return The field osName
	 */
	public String getOsName() {
		return osName; 
	}
	
	/**
	 * Gets the field "jobName".
	 * 
	 * @return The field jobName
	 */
	public String getJobName() {
		return jobName; 
	}
	
	/**
	 * Gets the field "sysName".
	 * 
	 * @return The field sysName
	 */
	public String getSysName() {
		return sysName; 
	}
	
	/**
	 * Gets the field "textLen".
	 * 
	 * @return The field textLen
	 */
	public short getTextLen() {
		return textLen; 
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
	 * Sets the field "count".
	 * 
	 * @param count The field to set
	 */
	public void setCount(int count) {
		this.count = count; 
	}
	
	/**
	 * Sets the field "osName".
	 * 
	 * @param osName The field to set
	 */
	public void setOsName(String osName) {
		this.osName = osName; 
	}
	
	/**
	 * Sets the field "jobName".
	 * 
	 * @param jobName The field to set
	 */
	public void setJobName(String jobName) {
		this.jobName = jobName; 
	}
	
	/**
	 * Sets the field "sysName".
	 * 
	 * @param sysName The field to set
	 */
	public void setSysName(String sysName) {
		this.sysName = sysName; 
	}
	
	/**
	 * Sets the field "textLen".
	 * 
	 * @param textLen The field to set
	 */
	public void setTextLen(short textLen) {
		this.textLen = textLen; 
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
	    this.ahIdnr = in.getInt();
	    this.lnr = in.getInt();
	    this.count = in.getInt();
	    this.osName = in.getString(4);
	    this.jobName = in.getString(8);
	    this.sysName = in.getString(8);
	    this.textLen = in.getShort();
	    this.text = in.getString(255);
	    // Must match the 3-byte skip in write so the next read starts after this message.
	    in.skip(3);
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
	    // 4 + 4 + 4 + 4 + 8 + 8 + 2 + 255 + 3 = 292. This must change with any width in write or
	    // read.
	    return 292;
	}	
	
    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("lnr", this.lnr);
        dumper.dump("count", this.count);
        dumper.dump("osName", this.osName);
        dumper.dump("jobName", this.jobName);
        dumper.dump("sysName", this.sysName);
        dumper.dump("textLen", this.textLen);
        dumper.dump("text", this.text);
    }
}
