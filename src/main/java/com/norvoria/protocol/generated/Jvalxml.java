/*
 * Serialises an opcode byte, three padding bytes, a distance, a length and a variable-length value
 * string. write notes the buffer position of the distance field before writing it. When the length
 * is non-zero, it passes that position to putDistance after both integers are out and before the
 * string. read takes the distance and length first and then hands both to getString to fetch the
 * value. The one-argument read delegates with version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jvalxml implements Message
{
	// Class variables.
	public static final String NAME = "JVALXML";
	/**
	* JVALXML_VALUE : value
	*/
	public static final int JVALXML_VALUE = 1;
	/**
	* JVALXML_XPATH : XPath string
	*/
	public static final int JVALXML_XPATH = 0;

	// Instance Variables.
	private Byte jvalxmlOpc; 			//   +00   INT1 
	                                    //   +01   FILLER- (3) 
	private int xmlValueDist; 			//   +04   INT4 
	private int xmlValueLen; 			//   +08   INT4 
	private String xmlvalue; 			//   +DIST1/xml-value-len   CHAR (XML-VALUE-LEN) 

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
		out.putByte(jvalxmlOpc);
		out.skip(3);
		// This is taken just before putInt(xmlValueDist), so the recorded offset is that of the
		// distance field itself, not the one after it.
		int xmlValueDistOffset = out.position();
		out.putInt(xmlValueDist);
		out.putInt(xmlValueLen);
		// With a zero length, putDistance is skipped, so xmlValueDist goes out exactly as it was
		// set.
		if (xmlValueLen != 0) out.putDistance(xmlValueDistOffset);
		out.putString(xmlvalue, xmlValueLen);
	}

	// Getters for all data members.
	public Byte getJvalxmlOpc() { return jvalxmlOpc;}

	public int getXmlValueDist() { return xmlValueDist;}

	public int getXmlValueLen() { return xmlValueLen;}

	public String getXmlvalue() { return xmlvalue;}

	// Setters for all data members.
	public void setJvalxmlOpc(Byte jvalxmlOpc) { this.jvalxmlOpc = jvalxmlOpc;}

	public void setXmlValueDist(int xmlValueDist) { this.xmlValueDist = xmlValueDist;}

	public void setXmlValueLen(int xmlValueLen) { this.xmlValueLen = xmlValueLen;}

	public void setXmlvalue(String xmlvalue) { this.xmlvalue = xmlvalue;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.jvalxmlOpc = in.getByte();
		in.skip(3);
		this.xmlValueDist = in.getInt();
		this.xmlValueLen = in.getInt();
		// This uses the distance and length read just above, so those two getInt calls must stay
		// ahead of it.
		this.xmlvalue = in.getString(xmlValueDist, xmlValueLen);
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
		// Twelve fixed bytes (1 opcode, 3 padding, 4 distance, 4 length) plus xmlValueLen; for
		// example, a length of 20 gives 32. The string's own length is not consulted.
		return 0 + xmlValueLen + 12;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("jvalxmlOpc", jvalxmlOpc);
			dumper.dump("xmlValueDist", xmlValueDist);
			dumper.dump("xmlValueLen", xmlValueLen);
			dumper.dump("xmlvalue", xmlvalue);
	}
}
