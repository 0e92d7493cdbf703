/*
 * Serializes and parses FT_END, the only message among these at version 2. Version 2 adds a
 * distance and length pair and the stp bytes after a fixed part of 280 bytes. write always emits
 * the version 2 layout. read without a version uses version() and so parses version 2, while a
 * lower messageVersion stops after crettext.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtEnd implements Message {

	public static final String NAME = "FT_END";
	/**
	 * cRecDelim is held as a String, so these byte values need converting, as in
	 * String.valueOf((char) RECDELIM_YES), before they are passed to setCRecDelim.
	 */
	public static final byte RECDELIM_NO = '0';
	public static final byte RECDELIM_YES = '1';

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 2;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(i4transid);
		out.putString(cRecDelim, 1);
		// Fifteen padding bytes after the one-character cRecDelim; read skips the same fifteen.
		out.skip(15);
		out.putInt(i4retcode);
		out.putString(crettext, 256);
		int stpDistOffset = out.position();
		out.putInt(stpDist);
		out.putInt(stpLen);
		// putDistance is called only when stp is non-empty; otherwise the slot keeps the stpDist
		// value.
		if (stpLen != 0) {
			out.putDistance(stpDistOffset);
		}
		out.putBinary(stp, stpLen);
	}
	
	private int i4transid;
	public int getI4transid() {return i4transid;}
	
	private String cRecDelim;
	public String getCRecDelim() {return cRecDelim;}
	
	private int i4retcode;
	public int getI4retcode() {return i4retcode;}
	
	private String crettext;
	public String getCrettext() {return crettext;}
	
	private int stpDist;
	public int getStpDist() {return stpDist;}
	
	private int stpLen;
	public int getStpLen() {return stpLen;}
	
	private byte[] stp;
	public byte[] getStp() {return stp;}
	
	public void setI4transid(int i4transid) {
		this.i4transid = i4transid;
	}
	
	public void setCRecDelim(String cRecDelim) {
		this.cRecDelim = cRecDelim;
	}
	
	public void setI4retcode(int i4retcode) {
		this.i4retcode = i4retcode;
	}
	
	public void setCrettext(String crettext) {
		this.crettext = crettext;
	}
	
	public void setStpDist(int stpDist) {
		this.stpDist = stpDist;
	}
	
	public void setStpLen(int stpLen) {
		this.stpLen = stpLen;
	}
	
	public void setStp(byte[] stp) {
		this.stp = stp;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(version(), in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		i4transid = in.getInt();
		cRecDelim = in.getString(1);
		in.skip(15);
		i4retcode = in.getInt();
		crettext = in.getString(256);
		// With a messageVersion below 2, stpDist, stpLen and stp are not read and keep the values
		// they held before.
		if (messageVersion >= 2) {
			stpDist = in.getInt();
		}
		if (messageVersion >= 2) {
			stpLen = in.getInt();
		}
		if (messageVersion >= 2) {
			stp = in.getBinary(stpDist, stpLen);
		}
	}
	
	@Override
	public boolean isPrimary() {
		return false;
	}
	
	@Override
	public String routine() {
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		// 288 is 4 i4transid + 1 cRecDelim + 15 padding + 4 i4retcode + 256 crettext + 4 stpDist +
		// 4 stpLen, counted whatever version was read.
		return stpLen + 288;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("i4transid", i4transid);
		dumper.dump("cRecDelim", cRecDelim);
		dumper.dump("i4retcode", i4retcode);
		dumper.dump("crettext", crettext);
		dumper.dump("stpDist", stpDist);
		dumper.dump("stpLen", stpLen);
		dumper.dump("stp", stp);
	}

}
