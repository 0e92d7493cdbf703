/*
 * Serializes and parses FT_DATA, a four-byte i4transid followed by four padding bytes, 8 bytes in
 * all.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtData implements Message {

	public static final String NAME = "FT_DATA";

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(i4transid);
		// The padding is written and skipped but never stored, so dump shows only i4transid.
		out.skip(4);
	}
	
	private int i4transid;
	public int getI4transid() {return i4transid;}
	
	public void setI4transid(int i4transid) {
		this.i4transid = i4transid;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		i4transid = in.getInt();
		in.skip(4);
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
		// 4 for i4transid plus 4 padding bytes.
		return 8;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("i4transid", i4transid);
	}

}
