/*
 * Holds one SUB_EV_S1EVT record and converts it to and from a MessageBuffer in a fixed layout with
 * no variable part. write and read walk the same order: two ints, four fixed-width strings, the
 * Timestamp, two one-character states, two skipped bytes and countofJobs. Only evtTimestamp is a
 * nested object. It is created in the constructor and must stay non-null for write, read and size.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvS1evt implements Message {

	public static final String NAME = "SUB_EV_S1EVT";
	private int ahIdnr;
	private int lnr;
	private String eventGuid;
	private String eventId;
	private String eventParm;
	private String eventServer;
	private Timestamp evtTimestamp;
	private String eventState;
	private String processState;
	private int countofJobs;

	public SubEvS1evt() {
		evtTimestamp = new Timestamp();
	}

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	/**
	 * Strings get the widths 32, 32, 64 and 40, then 1 and 1; these and the two skipped bytes are
	 * what size() counts.
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		out.putInt(lnr);
		out.putString(eventGuid, 32);
		out.putString(eventId, 32);
		out.putString(eventParm, 64);
		out.putString(eventServer, 40);
		evtTimestamp.write(out);
		out.putString(eventState, 1);
		out.putString(processState, 1);
		// Must match the skip in read, or countofJobs would be read two bytes off.
		out.skip(2);
		out.putInt(countofJobs);
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public int getLnr() {
		return lnr;
	}

	public String getEventGuid() {
		return eventGuid;
	}

	public String getEventId() {
		return eventId;
	}

	public String getEventParm() {
		return eventParm;
	}

	public String getEventServer() {
		return eventServer;
	}

	public Timestamp getEvtTimestamp() {
		return evtTimestamp;
	}

	public String getEventState() {
		return eventState;
	}

	public String getProcessState() {
		return processState;
	}

	public int getCountofJobs() {
		return countofJobs;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setLnr(int lnr) {
		this.lnr = lnr;
	}

	public void setEventGuid(String eventGuid) {
		this.eventGuid = eventGuid;
	}

	public void setEventId(String eventId) {
		this.eventId = eventId;
	}

	public void setEventParm(String eventParm) {
		this.eventParm = eventParm;
	}

	public void setEventServer(String eventServer) {
		this.eventServer = eventServer;
	}

	public void setEvtTimestamp(Timestamp evtTimestamp) {
		this.evtTimestamp = evtTimestamp;
	}

	public void setEventState(String eventState) {
		this.eventState = eventState;
	}

	public void setProcessState(String processState) {
		this.processState = processState;
	}

	public void setCountofJobs(int countofJobs) {
		this.countofJobs = countofJobs;
	}

	/**
	 * Passes version 1 directly; it equals version(), so a change there has to be repeated here.
	 */
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.ahIdnr = in.getInt();
		this.lnr = in.getInt();
		this.eventGuid = in.getString(32);
		this.eventId = in.getString(32);
		this.eventParm = in.getString(64);
		this.eventServer = in.getString(40);
		// Only the Timestamp receives the message version; every other field has one fixed width.
		evtTimestamp.read(messageVersion, in);
		this.eventState = in.getString(1);
		this.processState = in.getString(1);
		in.skip(2);
		this.countofJobs = in.getInt();
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the text "null", not a null reference.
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
	 * 184 = 8 for ahIdnr and lnr, 168 for the four strings, 2 for the states, 2 skipped and 4 for
	 * countofJobs.
	 */
	@Override
	public int size() {
		return 184 + evtTimestamp.size();
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("lnr", lnr);
		dumper.dump("eventGuid", eventGuid);
		dumper.dump("eventId", eventId);
		dumper.dump("eventParm", eventParm);
		dumper.dump("eventServer", eventServer);
		dumper.dump("evtTimestamp", evtTimestamp);
		dumper.dump("eventState", eventState);
		dumper.dump("processState", processState);
		dumper.dump("countofJobs", countofJobs);
	}

}
