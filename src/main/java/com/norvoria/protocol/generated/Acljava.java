/*
 * ACLJAVA message with a 2096-byte fixed part followed by one variable-length string, filter2.
 * write puts ints, a long, a byte and fixed-width strings in a set order, with 3 and 4 padding
 * bytes, then a distance/length pair for filter2 and the filter2 text. Before writing the distance
 * slot it records the slot's position and hands it to putDistance just before filter2's data. read
 * mirrors the fixed order and locates filter2 through the stored distance and length. size() adds
 * filter2Len to the fixed part.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generated - do not modify
 */
public class Acljava implements Message {

	public static final String NAME = "ACLJAVA";
	private int opcode;
	private int usrIdnr;
	private String sourceOtype;
	private int sourceOhidnr;
	private int targetOhidnr;
	private long function;
	private int client;
	/**
	 * A boxed Byte, unlike the other numeric fields, so it can hold null.
	 */
	private Byte log;
	private String filter0;
	private String filter1;
	private String filter3;
	private String filter4;
	private String filter5;
	private String filter6;
	private String filter7;
	private String filter8;
	private int filter9;
	private String hostName;
	private int filter2Dist;
	private int filter2Len;
	private String filter2;

	public String getMessageName() {
		return "ACLJAVA";
	}

	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putInt(opcode);
		out.putInt(usrIdnr);
		out.putString(sourceOtype, 8);
		out.putInt(sourceOhidnr);
		out.putInt(targetOhidnr);
		out.putLong(function);
		out.putInt(client);
		out.putByte(log);
		// The single log byte ends at offset 37; 3 padding bytes bring the offset to 40 before
		// filter0.
		out.skip(3);
		out.putString(filter0, 8);
		out.putString(filter1, 8);
		out.putString(filter3, 200);
		out.putString(filter4, 200);
		out.putString(filter5, 200);
		out.putString(filter6, 200);
		out.putString(filter7, 512);
		out.putString(filter8, 512);
		out.putInt(filter9);
		// filter9 ends at offset 1884; 4 padding bytes bring the offset to 1888 before hostName.
		out.skip(4);
		out.putString(hostName, 200);
		// The offset of the distance slot is saved before writing it, because putDistance is
		// called only after the length is written, when the string data begins at offset 2096.
		final int filter2DistOffset = out.position();
		out.putInt(filter2Dist);
		out.putInt(filter2Len);
		// With a zero length putDistance is skipped, so the slot keeps the filter2Dist value
		// written above.
		if (filter2Len != 0) {
			out.putDistance(filter2DistOffset);
		}
		// The written width comes from filter2Len, not from the string, so the caller must keep
		// the two consistent.
		out.putString(filter2, filter2Len);
	}

	public int getOpcode() {
		return opcode;
	}

	public int getUsrIdnr() {
		return usrIdnr;
	}

	public String getSourceOtype() {
		return sourceOtype;
	}

	public int getSourceOhidnr() {
		return sourceOhidnr;
	}

	public int getTargetOhidnr() {
		return targetOhidnr;
	}

	public long getFunction() {
		return function;
	}

	public int getClient() {
		return client;
	}

	public Byte getLog() {
		return log;
	}

	public String getFilter0() {
		return filter0;
	}

	public String getFilter1() {
		return filter1;
	}

	public String getFilter3() {
		return filter3;
	}

	public String getFilter4() {
		return filter4;
	}

	public String getFilter5() {
		return filter5;
	}

	public String getFilter6() {
		return filter6;
	}

	public String getFilter7() {
		return filter7;
	}

	public String getFilter8() {
		return filter8;
	}

	public int getFilter9() {
		return filter9;
	}

	public String getHostName() {
		return hostName;
	}

	public int getFilter2Dist() {
		return filter2Dist;
	}

	public int getFilter2Len() {
		return filter2Len;
	}

	public String getFilter2() {
		return filter2;
	}

	public void setOpcode(final int opcode) {
		this.opcode = opcode;
	}

	public void setUsrIdnr(final int usrIdnr) {
		this.usrIdnr = usrIdnr;
	}

	public void setSourceOtype(final String sourceOtype) {
		this.sourceOtype = sourceOtype;
	}

	public void setSourceOhidnr(final int sourceOhidnr) {
		this.sourceOhidnr = sourceOhidnr;
	}

	public void setTargetOhidnr(final int targetOhidnr) {
		this.targetOhidnr = targetOhidnr;
	}

	public void setFunction(final long function) {
		this.function = function;
	}

	public void setClient(final int client) {
		this.client = client;
	}

	public void setLog(final Byte log) {
		this.log = log;
	}

	public void setFilter0(final String filter0) {
		this.filter0 = filter0;
	}

	public void setFilter1(final String filter1) {
		this.filter1 = filter1;
	}

	public void setFilter3(final String filter3) {
		this.filter3 = filter3;
	}

	public void setFilter4(final String filter4) {
		this.filter4 = filter4;
	}

	public void setFilter5(final String filter5) {
		this.filter5 = filter5;
	}

	public void setFilter6(final String filter6) {
		this.filter6 = filter6;
	}

	public void setFilter7(final String filter7) {
		this.filter7 = filter7;
	}

	public void setFilter8(final String filter8) {
		this.filter8 = filter8;
	}

	public void setFilter9(final int filter9) {
		this.filter9 = filter9;
	}

	public void setHostName(final String hostName) {
		this.hostName = hostName;
	}

	public void setFilter2Dist(final int filter2Dist) {
		this.filter2Dist = filter2Dist;
	}

	public void setFilter2Len(final int filter2Len) {
		this.filter2Len = filter2Len;
	}

	public void setFilter2(final String filter2) {
		this.filter2 = filter2;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		// Field order, widths and the 3 and 4 byte skips match write; changing one side without
		// the other shifts every later field.
		opcode = in.getInt();
		usrIdnr = in.getInt();
		sourceOtype = in.getString(8);
		sourceOhidnr = in.getInt();
		targetOhidnr = in.getInt();
		function = in.getLong();
		client = in.getInt();
		log = in.getByte();
		in.skip(3);
		filter0 = in.getString(8);
		filter1 = in.getString(8);
		filter3 = in.getString(200);
		filter4 = in.getString(200);
		filter5 = in.getString(200);
		filter6 = in.getString(200);
		filter7 = in.getString(512);
		filter8 = in.getString(512);
		filter9 = in.getInt();
		in.skip(4);
		hostName = in.getString(200);
		filter2Dist = in.getInt();
		filter2Len = in.getInt();
		// filter2 is taken from the stored distance and length rather than from the current
		// position, so the header values read from the buffer decide where it is.
		filter2 = in.getString(filter2Dist, filter2Len);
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
	 * The fixed part is 2096: 36 bytes of header numbers, 1 log byte plus 3 padding, two 8-wide
	 * strings, four 200-wide strings, two 512-wide strings, filter9 plus 4 padding, 200 for
	 * hostName, then 8 for the distance and length. A filter2Len of 10 gives 2106.
	 */
	public int size() {
		return filter2Len + 2096;
	}

	public void dump(final MessageDumper dumper) {
		dumper.dump("opcode", opcode);
		dumper.dump("usrIdnr", usrIdnr);
		dumper.dump("sourceOtype", sourceOtype);
		dumper.dump("sourceOhidnr", sourceOhidnr);
		dumper.dump("targetOhidnr", targetOhidnr);
		dumper.dump("function", function);
		dumper.dump("client", client);
		dumper.dump("log", log);
		dumper.dump("filter0", filter0);
		dumper.dump("filter1", filter1);
		dumper.dump("filter3", filter3);
		dumper.dump("filter4", filter4);
		dumper.dump("filter5", filter5);
		dumper.dump("filter6", filter6);
		dumper.dump("filter7", filter7);
		dumper.dump("filter8", filter8);
		dumper.dump("filter9", filter9);
		dumper.dump("hostName", hostName);
		dumper.dump("filter2Dist", filter2Dist);
		dumper.dump("filter2Len", filter2Len);
		dumper.dump("filter2", filter2);
	}

}
