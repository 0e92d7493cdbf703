/*
 * Response holding agentName in 32 bytes, a 1024-byte key, an int msgnr and a 1024-byte msgInsert.
 * All fields are fixed width, so size() is a constant. write() and read() keep the same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gssres implements Message {

	public static final String NAME = "GSSRES";


	private String agentName;
	private String key;
	private int msgnr;
	private String msgInsert;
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
		out.putString(agentName, 32);
		// key and msgInsert share the 1024 width, and msgnr sits between them, so the insert
		// starts at byte 1060.
		out.putString(key, 1024);
		out.putInt(msgnr);
		out.putString(msgInsert, 1024);
	}

	
	
	public String getAgentName() {
		return agentName;
	}
	public String getKey() {
		return key;
	}
	public int getMsgnr() {
		return msgnr;
	}
	public String getMsgInsert() {
		return msgInsert;
	}
	
	public void setAgentName(final String agentName) {
		this.agentName = agentName;
	}
	public void setKey(final String key) {
		this.key = key;
	}
	public void setMsgnr(final int msgnr) {
		this.msgnr = msgnr;
	}
	public void setMsgInsert(final String msgInsert) {
		this.msgInsert = msgInsert;
	}
	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		agentName = in.getString(32);
		key = in.getString(1024);
		msgnr = in.getInt();
		msgInsert = in.getString(1024);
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
		// 32 + 1024 + 4 + 1024 = 2084; update this if any width in write() or read() changes.
		return 2084;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("agentName", agentName);
		dumper.dump("key", key);
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
	}
}
