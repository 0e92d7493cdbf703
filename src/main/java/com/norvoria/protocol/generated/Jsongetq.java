/*
 * Carries a message number, a result length and a result string. write and read handle them in
 * that order, with the string as a null-terminated field capped at 1024.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsongetq implements Message {
	
	public static final String NAME = "JSONGETQ";
	
	private int msgnr;
	/**
	 * Sent and received as given; nothing here derives it from result or checks it against
	 * result.length().
	 */
	private int resultLength;
	private String result;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		out.putInt(msgnr);
		out.putInt(resultLength);
		out.putNTString(result, 1024);
	}
	
	public int getMsgnr() {
		return msgnr;
	}
	
	public int getResultLength() {
		return resultLength;
	}
	
	public String getResult() {
		return result;
	}
	
	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}
	
	public void setResultLength(int resultLength) {
		this.resultLength = resultLength;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	public void read(MessageBuffer in) {
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		msgnr = in.getInt();
		resultLength = in.getInt();
		result = in.getNTString();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// Returns the text "null", not a null reference, as does targetQueue.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// Characters of the result plus a terminator plus two 4-byte ints; for example, "ok" gives
		// 2 + 1 + 8 = 11. A null result throws.
		return result.length() + 1 + 4 + 4;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("msgnr", msgnr);
		dumper.dump("resultLength", resultLength);
		dumper.dump("result", result);
	}
}
