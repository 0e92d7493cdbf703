/*
 * Moves four strings (document, path, value and cast) to and from a MessageBuffer, each written
 * with a 1024 cap. read consumes them in exactly the order write emits them, so reordering one
 * side alone would shift every later field. The one-argument read fixes the version at 1. routine
 * and targetQueue return the four-letter text "null", not a null reference.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsonset implements Message
{
	// Class variables.
	public static final String NAME = "JSONSET";

	// Instance Variables.
	private String document; 			//   +00   CHAR (1024) 
	private String path; 			//   +1024   CHAR (1024) 
	private String value; 			//   +2048   CHAR (1024) 
	private String cast; 			//   +3072   CHAR (1024) 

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
		out.putNTString(value, 1024);
		out.putNTString(cast, 1024);
	}

	// Getters for all data members.
	public String getDocument() { return document;}

	public String getPath() { return path;}

	public String getValue() { return value;}

	public String getCast() { return cast;}

	// Setters for all data members.
	public void setDocument(String document) { this.document = document;}

	public void setPath(String path) { this.path = path;}

	public void setValue(String value) { this.value = value;}

	public void setCast(String cast) { this.cast = cast;}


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
		this.value = in.getNTString();
		this.cast = in.getNTString();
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
		// Each string counts as its length plus one; for example, "{}", "a", "1" and "int" give 3
		// + 2 + 2 + 4 = 11. All four must be non-null, since length() on null throws
		// NullPointerException.
		return 0 + document.length()+1 + path.length()+1 + value.length()+1 + cast.length()+1;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("document", document);
			dumper.dump("path", path);
			dumper.dump("value", value);
			dumper.dump("cast", cast);
	}
}
