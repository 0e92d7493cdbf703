/*
 * Serializes a compact version record of three shorts, major, minor and patch, followed by two
 * padding bytes, for a fixed body of eight bytes. Unlike Vers, it carries no release or remote
 * strings.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class VersShort implements Message {
	public static final String NAME = "VERS_SHORT";

	private short versMajor;
	private short versMinor;
	private short versPatch;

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
		out.putShort(versMajor);
		out.putShort(versMinor);
		out.putShort(versPatch);
		// The padding rounds 6 bytes up to 8, and read skips the same two so whatever follows this
		// record starts where write put it.
		out.skip(2);
	}

	public short getVersMajor() {
		return versMajor;
	}

	public short getVersMinor() {
		return versMinor;
	}

	public short getVersPatch() {
		return versPatch;
	}

	public void setVersMajor(short versMajor) {
		this.versMajor = versMajor;
	}

	public void setVersMinor(short versMinor) {
		this.versMinor = versMinor;
	}

	public void setVersPatch(short versPatch) {
		this.versPatch = versPatch;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.versMajor = in.getShort();
		this.versMinor = in.getShort();
		this.versPatch = in.getShort();
		in.skip(2);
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
		
		// Three shorts of 2 bytes each plus 2 padding bytes: 6 + 2 = 8.
		return 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		// Only the three shorts are dumped; the padding is not shown.
		dumper.dump("versMajor", this.versMajor);
		dumper.dump("versMinor", this.versMinor);
		dumper.dump("versPatch", this.versPatch);
	}
}
