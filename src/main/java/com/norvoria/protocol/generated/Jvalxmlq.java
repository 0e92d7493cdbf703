/*
 * Holds only a message number followed by four padding bytes, eight bytes in all. write and read
 * both skip the same four bytes after msgnr, which keeps the layout symmetric. size is the
 * constant 8, and the one-argument read uses version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jvalxmlq implements Message
{
	// Class variables.
	public static final String NAME = "JVALXMLQ";

	// Instance Variables.
	private int msgnr; 			//   +00   INT4 
	                                    //   +04   FILLER- (4) 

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
		out.skip(4);
	}

	// Getters for all data members.
	public int getMsgnr() { return msgnr;}

	// Setters for all data members.
	public void setMsgnr(int msgnr) { this.msgnr = msgnr;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.msgnr = in.getInt();
		// This skip must match the four bytes write skips, so that the buffer ends up past the
		// whole eight-byte record.
		in.skip(4);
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
		// Four bytes for msgnr plus four padding bytes, independent of any field value.
		return 0 + 8;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("msgnr", msgnr);
	}
}
