/*
 * Holds one SUB_EV_S2EVT record made of two ints and six fixed-width strings, written and read in
 * the same order and closed by three skipped bytes. With no nested object or variable part, its
 * size is the constant 848 and no constructor is needed.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvS2evt implements Message {

	public static final String NAME = "SUB_EV_S2EVT";
	private int ahIdnr;
	private int lnr;
	private String channel;
	private String id;
	private String service;
	private String party;
	private String state;
	private String activationState;

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	/**
	 * Widths 255, 32, 255, 255, 32 and 8 must stay in step with read and with size().
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		out.putInt(lnr);
		out.putString(channel, 255);
		out.putString(id, 32);
		out.putString(service, 255);
		out.putString(party, 255);
		out.putString(state, 32);
		out.putString(activationState, 8);
		// Trailing bytes with no field; read skips the same three so both sides end at the same
		// point.
		out.skip(3);
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public int getLnr() {
		return lnr;
	}

	public String getChannel() {
		return channel;
	}

	public String getId() {
		return id;
	}

	public String getService() {
		return service;
	}

	public String getParty() {
		return party;
	}

	public String getState() {
		return state;
	}

	public String getActivationState() {
		return activationState;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setLnr(int lnr) {
		this.lnr = lnr;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setService(String service) {
		this.service = service;
	}

	public void setParty(String party) {
		this.party = party;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setActivationState(String activationState) {
		this.activationState = activationState;
	}

	/**
	 * Version 1 is passed directly; the versioned read never uses the number, since nothing in
	 * this layout depends on it.
	 */
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.ahIdnr = in.getInt();
		this.lnr = in.getInt();
		this.channel = in.getString(255);
		this.id = in.getString(32);
		this.service = in.getString(255);
		this.party = in.getString(255);
		this.state = in.getString(32);
		this.activationState = in.getString(8);
		in.skip(3);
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

	/**
	 * 848 = 8 for ahIdnr and lnr, 837 for the six strings and 3 skipped bytes.
	 */
	@Override
	public int size() {
		return 848;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("lnr", lnr);
		dumper.dump("channel", channel);
		dumper.dump("id", id);
		dumper.dump("service", service);
		dumper.dump("party", party);
		dumper.dump("state", state);
		dumper.dump("activationState", activationState);
	}

}
