/*
 * Acknowledgement record made of a two-character status, two padding bytes, a message number and
 * two 200-character strings. write and read visit the fields in the same order with the same
 * two-byte skip, and size returns the fixed total. isPrimary returns true, while routine and
 * targetQueue return the text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
* Quittungsnachricht Kerberos-Satz
*/

public class KerbQu implements Message
{
	// Class variables.
	public static final String NAME = "KERB_QU";
	/**
	* KQU-OK : OK
	*/
	public static final String OK = "OK";
	/**
	* KQU-NOK : Not o.k
	*/
	public static final String NOK = "NK";

	// Instance Variables.
	private String quitt; 			//   +00   CHAR 2 
	                                    //   +02   FILLER- (2) 
	private int msgnr; 			//   +04   INT4 
	private String name; 			//   +08   CHAR 200 
	private String dep; 			//   +208   CHAR 200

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
		out.putString(quitt, 2);
		// The two skipped bytes place msgnr at offset 4, as the field table shows; read skips the
		// same two.
		out.skip(2);
		out.putInt(msgnr);
		out.putString(name, 200);
		out.putString(dep, 200);
	}

	// Getters for all data members.
	public String getQuitt() { return quitt;}

	public int getMsgnr() { return msgnr;}

	public String getName() { return name;}

	public String getDep() { return dep;}

	// Setters for all data members.
	public void setQuitt(String quitt) { this.quitt = quitt;}

	public void setMsgnr(int msgnr) { this.msgnr = msgnr;}

	public void setName(String name) { this.name = name;}

	public void setDep(String dep) { this.dep = dep;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.quitt = in.getString(2);
		in.skip(2);
		this.msgnr = in.getInt();
		// The widths 2, 200 and 200 here must match those in write, or dep would be read from the
		// wrong place.
		this.name = in.getString(200);
		this.dep = in.getString(200);
	}

	@Override
	public boolean isPrimary()
	{
		return true;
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
		// 2 + 2 + 4 + 200 + 200 = 408, fixed no matter what the strings contain.
		return 0 + 408;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("quitt", quitt);
			dumper.dump("msgnr", msgnr);
			dumper.dump("name", name);
			dumper.dump("dep", dep);
	}
}
