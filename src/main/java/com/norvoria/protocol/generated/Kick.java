/*
 * Event notice made of a five-character event code, three one-character fields and one INT4,
 * twelve bytes in total. write and read handle the fields in the same order and widths, so a
 * change to one must be mirrored in the other. isPrimary returns true and routine returns
 * "UCMAIN_R", while targetQueue returns the text "null". The one-argument read uses version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
* Event-Nachricht
*/

public class Kick implements Message
{
	// Class variables.
	public static final String NAME = "KICK";
	/**
	 * Every EVENT_ constant value is at most five characters long, matching the five-character
	 * width used for event in write and read. A new code longer than five would exceed that width.
	 */
	public static final String EVENT_SYS_SET = "SYSS";
	public static final String EVENT_CL_SET = "CS";
	public static final String EVENT_OACL = "OACL";
	public static final String EVENT_HACL = "HACL";
	public static final String EVENT_UACL = "UACL";
	public static final String EVENT_USERGROUP = "USRG";
	public static final String EVENT_ACLK = "ACLK";
	public static final String EVENT_CLNT = "CLNT";
	public static final String EVENT_TZ = "TZ";
	public static final String EVENT_OH = "OH";
	public static final String EVENT_USER = "USER";
	public static final String EVENT_USG = "USG";
	public static final String EVENT_OHC = "OHC";
	public static final String EVENT_XREQ = "XREQ";
	public static final String EVENT_RSYS = "RSYS";
	public static final String EVENT_SBBFL = "SBBFL";
	public static final String EVENT_DELEX = "DELEX";
	public static final String EVENT_RESEX = "RESEX";
	public static final String EVENT_HGW = "HGW";
	public static final String EVENT_FOLD = "OFS";
	public static final String EVENT_CCIT = "CCIT";
	/**
	* KICK-ILM : Table OX_ITEM and USER modified
	*/
	public static final String EVENT_ILM = "ILM";
	public static final String EVENT_DEL_QUEUES = "DELQU";
	public static final String EVENT_ADD_QUEUES = "ADDQU";
	public static final String EVENT_OVD = "OVD";
	public static final String EVENT_PROMPT = "PRMPT";
	public static final String EVENT_CLDF = "CLDF";
	public static final String EVENT_HOST = "HOST";
	public static final String EVENT_MEM_TBL_DMP = "MEMT";
	public static final String EVENT_PROXY = "PROXY";
	public static final String EVENT_MQ_SET = "MQSET";
	public static final String EVENT_CACHE = "CAOFF";
	public static final String EVENT_SLO = "SLO";
	public static final String EVENT_REJWP = "REJWP";
	public static final String EVENT_OSLF = "OSLF";
	public static final String EVENT_JBA = "JBA";
	public static final String EVENT_JFA = "JFA";
	public static final String EVENT_OEA = "OEA";
	public static final String EVENT_VAULT = "VAULT";
	public static final String EVENT_CYBER = "CYBER";
	public static final String EVENT_EXVLT = "EXVLT";
	public static final String EVENT_RLASS = "RLASS";
	public static final String EVENT_JCP = "JCP";
	/**
	* J: UC4JWPF
	*/
	public static final String TARGET_JWP = "J";
	/**
	* DTB-Log
	*/
	public static final String DUMP_TO_LOG = "L";
	/**
	* DTB-Trace
	*/
	public static final String DUMP_TO_TRC = "T";
	/**
	 * Both values are one character long, the width that write and read use for mqSet.
	 */
	public static final String MQ_SET_1 = "1";
	public static final String MQ_SET_2 = "2";

	// Instance Variables.
	private String event; 			//   +00   CHAR 5 
	private String target; 			//   +05   CHAR 1
	private String dumpFlag; 			//   +06   CHAR 1
	private String mqSet; 			//   +07   CHAR 1
	/**
	 * This field sits at offset 8, directly after the five event characters and the three
	 * one-character fields (5 + 1 + 1 + 1), with no padding.
	 */
	private int ohIdnr; 			//   +08   INT4 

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
		// The widths 5, 1, 1 and 1 here add to 8, which is why ohIdnr starts at offset 8.
		out.putString(event, 5);
		out.putString(target, 1);
		out.putString(dumpFlag, 1);
		out.putString(mqSet, 1);
		out.putInt(ohIdnr);
	}

	// Getters for all data members.
	public String getEvent() { return event;}

	public String getTarget() { return target;}

	public String getDumpFlag() { return dumpFlag;}

	public String getMqSet() { return mqSet;}

	public int getOhIdnr() { return ohIdnr;}

	// Setters for all data members.
	public void setEvent(String event) { this.event = event;}

	public void setTarget(String target) { this.target = target;}

	public void setDumpFlag(String dumpFlag) { this.dumpFlag = dumpFlag;}

	public void setMqSet(String mqSet) { this.mqSet = mqSet;}

	public void setOhIdnr(int ohIdnr) { this.ohIdnr = ohIdnr;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		// These widths must match those in write, so that ohIdnr is read from offset 8.
		this.event = in.getString(5);
		this.target = in.getString(1);
		this.dumpFlag = in.getString(1);
		this.mqSet = in.getString(1);
		this.ohIdnr = in.getInt();
	}

	@Override
	public boolean isPrimary()
	{
		return true;
	}

	@Override
	public String routine()
	{
		return "UCMAIN_R";
	}

	@Override
	public String targetQueue()
	{
		return "null";
	}

	@Override
	public int size()
	{
		// 5 + 1 + 1 + 1 + 4 = 12, fixed for every instance whatever the field contents.
		return 0 + 12;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("event", event);
			dumper.dump("target", target);
			dumper.dump("dumpFlag", dumpFlag);
			dumper.dump("mqSet", mqSet);
			dumper.dump("ohIdnr", ohIdnr);
	}
}
