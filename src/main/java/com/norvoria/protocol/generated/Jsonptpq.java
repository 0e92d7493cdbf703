/*
 * Carries a message number, a count of result entries, a result length and a result string. write
 * and read handle them in that order, with the string as a null-terminated field capped at 1024.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsonptpq implements Message {
	
	public static final String NAME = "JSONPTPQ";
	
	private int msgnr;
	/**
	 * Like resultLength, it is carried as given; nothing here computes it from result.
	 */
	private int resultEntriesCount;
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
		out.putInt(resultEntriesCount);
		out.putInt(resultLength);
		out.putNTString(result, 1024);
	}
	
	public int getMsgnr() {
		return msgnr;
	}
	
	public int getResultEntriesCount() {
		return resultEntriesCount;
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
	
	public void setResultEntriesCount(int resultEntriesCount) {
		this.resultEntriesCount = resultEntriesCount;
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
		resultEntriesCount = in.getInt();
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
		// Characters of the result plus a terminator plus three 4-byte ints; for example, "[1,2]"
		// gives 5 + 1 + 12 = 18. A null result throws.
		return result.length() + 1 + 4 + 4 + 4;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("msgnr", msgnr);
		dumper.dump("resultEntriesCount", resultEntriesCount);
		dumper.dump("resultLength", resultLength);
		dumper.dump("result", result);
	}
}
