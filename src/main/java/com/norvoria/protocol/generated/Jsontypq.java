/*
 * Holds a message number, an integer and a result string, passed through a MessageBuffer in one
 * fixed order: two INT4 values, then result with a 1024 cap. read(int, MessageBuffer) mirrors
 * write step by step, and the one-argument read supplies version 1. routine and targetQueue return
 * the text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsontypq implements Message
{
	// Class variables.
	public static final String NAME = "JSONTYPQ";

	// Instance Variables.
	private int msgnr; 			//   +00   INT4 
	/**
	 * This integer is sent and received as set; size does not use it, and no code here derives it
	 * from result.
	 */
	private int resultLength; 			//   +04   INT4 
	private String result; 			//   +08   CHAR (1024) 

	@Override
	public String getMessageName()
	{
		return NAME;
	}

	@Override
	public int version()
	{
		return 1;
	}

	@Override
	public void write(MessageBuffer out)
	{
		out.putInt(msgnr);
		out.putInt(resultLength);
		out.putNTString(result, 1024);
	}

	// Getters for all data members.
	public int getMsgnr() { return msgnr;}

	public int getResultLength() { return resultLength;}

	public String getResult() { return result;}

	// Setters for all data members.
	public void setMsgnr(int msgnr) { this.msgnr = msgnr;}

	public void setResultLength(int resultLength) { this.resultLength = resultLength;}

	public void setResult(String result) { this.result = result;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.msgnr = in.getInt();
		this.resultLength = in.getInt();
		this.result = in.getNTString();
	}

	@Override
	public boolean isPrimary()
	{
		return false;
	}

	@Override
	public String routine()
	{
		return "null";
	}

	@Override
	public String targetQueue()
	{
		return "null";
	}

	@Override
	public int size()
	{
		// Eight bytes for the two integers, plus result's length and one; for example, "x1" gives
		// 2 + 1 + 8 = 11. result must not be null here.
		return 0 + result.length()+1 + 8;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("msgnr", msgnr);
			dumper.dump("resultLength", resultLength);
			dumper.dump("result", result);
	}
}
