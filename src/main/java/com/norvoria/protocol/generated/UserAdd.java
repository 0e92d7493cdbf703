/*
 * Serializes a USER_ADD message: a session id, four bytes of padding, then a nested Vers and an
 * AktUser, written and read in that same order. read(MessageBuffer) fixes the version at 1, and
 * read(int, ...) passes the version on to both nested readers, which fill the instances already
 * held in the fields.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class UserAdd implements Message {
	public static final String NAME = "USER_ADD";

	private int sessionId;
	private Vers wpVersion = new Vers();
	private AktUser userData = new AktUser();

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
		out.putInt(sessionId);
		// The four skipped bytes put the nested Vers at offset 8, and read skips the same four, so
		// dropping either side shifts every later field.
		out.skip(4);
		wpVersion.write(out);
		userData.write(out);
	}

	public int getSessionId() {
		return sessionId;
	}

	public Vers getWpVersion() {
		return wpVersion;
	}

	public AktUser getUserData() {
		return userData;
	}

	public void setSessionId(int sessionId) {
		this.sessionId = sessionId;
	}

	public void setWpVersion(Vers wpVersion) {
		this.wpVersion = wpVersion;
	}

	public void setUserData(AktUser userData) {
		this.userData = userData;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int version, MessageBuffer in) {
		this.sessionId = in.getInt();
		in.skip(4);
		this.wpVersion.read(version, in);
		this.userData.read(version, in);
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
		
		// The 8 is the session id int plus four padding bytes; with the fixed 520-byte Vers this
		// gives 528 plus the AktUser size.
		return wpVersion.size() + userData.size() + 8;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("sessionId", this.sessionId);
		dumper.dump("wpVersion", this.wpVersion);
		dumper.dump("userData", this.userData);
	}
}
