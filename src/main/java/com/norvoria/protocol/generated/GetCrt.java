/*
 * Carries one issuer identifier in a fixed 50-byte string field, so write(), read() and size() all
 * agree on a 50-byte message.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class GetCrt implements Message {

	public static final String NAME = "GET_CRT";


	private String issuerIdentifier;
	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		// The same width of 50 appears in read() and size(); changing one means changing all
		// three.
		out.putString(issuerIdentifier, 50);
	}

	
	public String getIssuerIdentifier() {
		return issuerIdentifier;
	}
	public void setIssuerIdentifier(final String issuerIdentifier) {
		this.issuerIdentifier = issuerIdentifier;
	}
	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		issuerIdentifier = in.getString(50);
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
		// Unlike the other messages here, it names "AUT" as its target queue instead of the text
		// "null".
		return "AUT";
	}
	
	@Override
	public int size() {
		return 50;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("issuerIdentifier", issuerIdentifier);
	}
}
