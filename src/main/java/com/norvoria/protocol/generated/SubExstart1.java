/*
 * Holds one SUB_EXSTART_1 record of three one-character fields followed by five skipped bytes,
 * written and read in the same order for a constant size of 8.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubExstart1 implements Message {

	public static final String NAME = "SUB_EXSTART_1";
	/**
	 * All three constants hold "Y"; nothing in this class compares the comp fields against them.
	 */
	public static final String SAP_BW_YES = "Y";
	public static final String SAP_BCA_YES = "Y";
	public static final String SAP_XI_YES = "Y";
	private String comp1;
	private String comp2;
	private String comp3;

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
		out.putString(comp1, 1);
		out.putString(comp2, 1);
		out.putString(comp3, 1);
		// Pads the three characters out to the 8 bytes that size() reports; read skips the same
		// five.
		out.skip(5);
	}

	public String getComp1() {
		return comp1;
	}

	public String getComp2() {
		return comp2;
	}

	public String getComp3() {
		return comp3;
	}

	public void setComp1(String comp1) {
		this.comp1 = comp1;
	}

	public void setComp2(String comp2) {
		this.comp2 = comp2;
	}

	public void setComp3(String comp3) {
		this.comp3 = comp3;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	/**
	 * messageVersion is ignored because the layout has a single form.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.comp1 = in.getString(1);
		this.comp2 = in.getString(1);
		this.comp3 = in.getString(1);
		in.skip(5);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	/**
	 * The string "null" is returned, not a null reference.
	 */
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
		return 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("comp1", comp1);
		dumper.dump("comp2", comp2);
		dumper.dump("comp3", comp3);
	}

}
