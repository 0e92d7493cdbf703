/*
 * Moves a document string and a path string, each capped at 1024, to and from a MessageBuffer.
 * write and read(int, MessageBuffer) handle document first and path second, and that order must
 * stay the same on both sides. The one-argument read uses version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsontyp implements Message
{
	// Class variables.
	public static final String NAME = "JSONTYP";

	// Instance Variables.
	private String document; 			//   +00   CHAR (1024) 
	private String path; 			//   +1024   CHAR (1024) 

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
		out.putNTString(document, 1024);
		out.putNTString(path, 1024);
	}

	// Getters for all data members.
	public String getDocument() { return document;}

	public String getPath() { return path;}

	// Setters for all data members.
	public void setDocument(String document) { this.document = document;}

	public void setPath(String path) { this.path = path;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.document = in.getNTString();
		this.path = in.getNTString();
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
		// Each string counts as its length plus one; for example, "{}" and "a" give 3 + 2 = 5.
		// Both must be non-null before this is called.
		return 0 + document.length()+1 + path.length()+1;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("document", document);
			dumper.dump("path", path);
	}
}
