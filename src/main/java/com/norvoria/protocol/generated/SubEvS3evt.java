/*
 * Holds one SUB_EV_S3EVT record: ahIdnr, a 200-byte type, the raisedDate Timestamp, three
 * fixed-width strings and two trailing skipped bytes. write and read use the same order.
 * raisedDate is created in the constructor and must be non-null for write, read and size.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvS3evt implements Message {

	public static final String NAME = "SUB_EV_S3EVT";
	private int ahIdnr;
	private String type;
	private Timestamp raisedDate;
	private String parameter;
	private String eventId;
	private String additional;

	public SubEvS3evt() {
		raisedDate = new Timestamp();
	}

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
		out.putInt(ahIdnr);
		out.putString(type, 200);
		raisedDate.write(out);
		out.putString(parameter, 255);
		out.putString(eventId, 128);
		out.putString(additional, 255);
		out.skip(2);
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public String getType() {
		return type;
	}

	public Timestamp getRaisedDate() {
		return raisedDate;
	}

	public String getParameter() {
		return parameter;
	}

	public String getEventId() {
		return eventId;
	}

	public String getAdditional() {
		return additional;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setRaisedDate(Timestamp raisedDate) {
		this.raisedDate = raisedDate;
	}

	public void setParameter(String parameter) {
		this.parameter = parameter;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setAdditional(String additional) {
		this.additional = additional;
	}

	/**
	 * Delegates with version 1, matching version().
	 */
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.ahIdnr = in.getInt();
		this.type = in.getString(200);
		// Only the Timestamp receives messageVersion; the other fields have one fixed width.
		raisedDate.read(messageVersion, in);
		this.parameter = in.getString(255);
		this.eventId = in.getString(128);
		this.additional = in.getString(255);
		// Consumes the same two bytes write skips.
		in.skip(2);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the string "null" rather than a null reference.
	 */
	@Override
	public String routine() {
		return "null";
	}

	@Override
	public String targetQueue() {
		return "null";
	}

	/**
	 * 844 = 4 for ahIdnr, 200 for type, 255 + 128 + 255 for the strings after raisedDate and 2
	 * skipped; raisedDate adds its own size.
	 */
	@Override
	public int size() {
		return 844 + raisedDate.size();
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("type", type);
		dumper.dump("raisedDate", raisedDate);
		dumper.dump("parameter", parameter);
		dumper.dump("eventId", eventId);
		dumper.dump("additional", additional);
	}

}
