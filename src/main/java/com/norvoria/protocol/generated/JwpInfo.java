/*
 * Wraps a single string, sent and received as a fixed 256-character field through a MessageBuffer.
 * Because the width is fixed, size returns 256 regardless of content. The one-argument read
 * delegates with version 1, and isPrimary returns false.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
* INFO via JWP
*/

public class JwpInfo implements Message
{
	// Class variables.
	public static final String NAME = "JWP_INFO";

	// Instance Variables.
	private String info; 			//   +00   CHAR 256 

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
		out.putString(info, 256);
	}

	// Getters for all data members.
	public String getInfo() { return info;}

	// Setters for all data members.
	public void setInfo(String info) { this.info = info;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		// This must stay at 256 to match write and size; a different width would misplace whatever
		// follows in the buffer.
		this.info = in.getString(256);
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
		return 256;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("info", info);
	}
}
