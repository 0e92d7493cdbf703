/*
 * Serializes a version record of three shorts for major, minor and patch, two strings of fixed
 * width 256, and two bytes of padding. Because every part has a fixed width, size is a constant,
 * and UserAdd and UserUpd add it to their own size when they embed a Vers after their eight-byte
 * header. read(MessageBuffer) fixes the version at 1, and the version argument is not used by the
 * field reads.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Vers implements Message {
	public static final String NAME = "VERS";

	private short major;
	private short minor;
	private short patch;
	private String releaseId;
	private String remoteId;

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
		out.putShort(major);
		out.putShort(minor);
		out.putShort(patch);
		out.putString(releaseId, 256);
		out.putString(remoteId, 256);
		// The two padding bytes bring 6 + 512 up to 520, and read skips the same two.
		out.skip(2);
	}

	public short getMajor() {
		return major;
	}

	public short getMinor() {
		return minor;
	}

	public short getPatch() {
		return patch;
	}

	public String getReleaseId() {
		return releaseId;
	}

	public String getRemoteId() {
		return remoteId;
	}

	public void setMajor(short major) {
		this.major = major;
	}

	public void setMinor(short minor) {
		this.minor = minor;
	}

	public void setPatch(short patch) {
		this.patch = patch;
	}

	public void setReleaseId(String releaseId) {
		this.releaseId = releaseId;
	}

	public void setRemoteId(String remoteId) {
		this.remoteId = remoteId;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.major = in.getShort();
		this.minor = in.getShort();
		this.patch = in.getShort();
		this.releaseId = in.getString(256);
		this.remoteId = in.getString(256);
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
		
		// Three shorts of 2 bytes, two strings of 256 and 2 padding bytes: 6 + 512 + 2 = 520.
		return 520;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("major", this.major);
		dumper.dump("minor", this.minor);
		dumper.dump("patch", this.patch);
		dumper.dump("releaseId", this.releaseId);
		dumper.dump("remoteId", this.remoteId);
	}
}
