/*
 * Carries a count, a message number, an error-text length and the error text. write and read
 * handle them in that order, with the text null-terminated.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsoncntq implements Message {
	
	public static final String NAME = "JSONCNTQ";
	
	private int count;
	private int msgnr;
	/**
	 * Sent as set; nothing here ties it to errorMsg.length().
	 */
	private int errorMsgLength;
	private String errorMsg;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putInt(count);
		out.putInt(msgnr);
		out.putInt(errorMsgLength);
		// The cap on the error text is 1020, unlike the 1024 used for the other strings in this
		// package.
		out.putNTString(errorMsg, 1020);
	}
	
	public int getCount() {
		return count;
	}
	
	public int getMsgnr() {
		return msgnr;
	}
	
	public int getErrorMsgLength() {
		return errorMsgLength;
	}
	
	public String getErrorMsg() {
		return errorMsg;
	}
	
	public void setCount(int count) {
		this.count = count;
	}
	
	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}
	
	public void setErrorMsgLength(int errorMsgLength) {
		this.errorMsgLength = errorMsgLength;
	}
	
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		count = in.getInt();
		msgnr = in.getInt();
		errorMsgLength = in.getInt();
		errorMsg = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// Returns the text "null", not a null reference; targetQueue matches.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Error characters plus a terminator plus three 4-byte ints; for example, an empty
		// errorMsg gives 0 + 1 + 12 = 13. A null errorMsg throws.
		return errorMsg.length() + 1 + 4 + 4 + 4;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("count", count);
		dumper.dump("msgnr", msgnr);
		dumper.dump("errorMsgLength", errorMsgLength);
		dumper.dump("errorMsg", errorMsg);
	}
}
