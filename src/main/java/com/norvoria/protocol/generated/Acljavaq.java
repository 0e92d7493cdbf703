/*
 * ACLJAVAQ message with a return code, a message number and a message text in a 512-wide slot.
 * write and read handle them in that order, and the size is fixed at 520. The version-less read
 * delegates with version 1, and the version does not change the layout.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generated - do not modify
 */
public class Acljavaq implements Message {

	public static final String NAME = "ACLJAVAQ";
	private int retcode;
	private int msgnr;
	private String msgtxt;

	public String getMessageName() {
		return "ACLJAVAQ";
	}

	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putInt(retcode);
		out.putInt(msgnr);
		// The text always takes the full 512 slot, whatever its length, on both write and read.
		out.putString(msgtxt, 512);
	}

	public int getRetcode() {
		return retcode;
	}

	public int getMsgnr() {
		return msgnr;
	}

	public String getMsgtxt() {
		return msgtxt;
	}

	public void setRetcode(final int retcode) {
		this.retcode = retcode;
	}

	public void setMsgnr(final int msgnr) {
		this.msgnr = msgnr;
	}

	public void setMsgtxt(final String msgtxt) {
		this.msgtxt = msgtxt;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		retcode = in.getInt();
		msgnr = in.getInt();
		msgtxt = in.getString(512);
	}

	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the text "null", not a null reference.
	 */
	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	/**
	 * 4 for retcode, 4 for msgnr and 512 for msgtxt give 520.
	 */
	public int size() {
		return 520;
	}

	public void dump(final MessageDumper dumper) {
		dumper.dump("retcode", retcode);
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgtxt", msgtxt);
	}

}
