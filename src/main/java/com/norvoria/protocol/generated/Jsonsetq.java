/*
 * Transfers a message number, a second integer and a result string through a MessageBuffer. write
 * emits the two INT4 values and then result with a 1024 cap, and read(int, MessageBuffer) consumes
 * the same three fields in the same sequence. The one-argument read delegates with version 1, and
 * isPrimary returns false.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsonsetq implements Message
{
	// Class variables.
	public static final String NAME = "JSONSETQ";

	// Instance Variables.
	private int msgnr; 			//   +00   INT4 
	/**
	 * This value is kept and sent as given; size ignores it, and nothing here checks it against
	 * result.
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
		// Eight bytes for msgnr and resultLength, plus result's length and one; for example, "ok"
		// gives 2 + 1 + 8 = 11. A null result makes length() throw NullPointerException.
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
