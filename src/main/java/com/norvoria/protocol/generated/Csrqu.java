/*
 * Holds one CSRQU message: a message number and a 256-character insert text, followed by two
 * certificate byte blocks, agentCert and parentCert, each located by a distance and length pair.
 * write emits the 276-byte fixed part and then each certificate. When a certificate's length is
 * nonzero, the buffer fills in that block's distance just before its bytes. read reverses this,
 * reading the fixed part and then fetching each block at its stored distance. The length fields,
 * not the array sizes, drive write, read and size, so they must be set to match the arrays.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Csrqu implements Message {
	
	public static final String NAME = "CSRQU";
	
	private int msgnr;
	private String msgInsert;
	private int agentCertDist;
	private int agentCertLen;
	private int parentCertDist;
	private int parentCertLen;
	private byte[] agentCert;
	private byte[] parentCert;
	
	public String getMessageName() {
		return "CSRQU";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putInt(msgnr);
		out.putString(msgInsert, 256);
		// Position of agentCertDist is kept so putDistance can later point that field at the agent
		// certificate bytes.
		int agentCertDistOffset = out.position();
		out.putInt(agentCertDist);
		out.putInt(agentCertLen);
		int parentCertDistOffset = out.position();
		out.putInt(parentCertDist);
		out.putInt(parentCertLen);
		if (agentCertLen != 0) out.putDistance(agentCertDistOffset);
		out.putBinary(agentCert, agentCertLen);
		// The parent block comes straight after the agent block, so its distance is taken only
		// once the agent bytes have been written.
		if (parentCertLen != 0) out.putDistance(parentCertDistOffset);
		out.putBinary(parentCert, parentCertLen);
	}

	
	public int getMsgnr() {
		return msgnr;
	}

	
	public String getMsgInsert() {
		return msgInsert;
	}

	
	public int getAgentCertDist() {
		return agentCertDist;
	}

	
	public int getAgentCertLen() {
		return agentCertLen;
	}

	
	public int getParentCertDist() {
		return parentCertDist;
	}

	
	public int getParentCertLen() {
		return parentCertLen;
	}

	
	public byte[] getAgentCert() {
		return agentCert;
	}

	
	public byte[] getParentCert() {
		return parentCert;
	}

	
	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}

	
	public void setMsgInsert(String msgInsert) {
		this.msgInsert = msgInsert;
	}

	
	public void setAgentCertDist(int agentCertDist) {
		this.agentCertDist = agentCertDist;
	}

	
	public void setAgentCertLen(int agentCertLen) {
		this.agentCertLen = agentCertLen;
	}

	
	public void setParentCertDist(int parentCertDist) {
		this.parentCertDist = parentCertDist;
	}

	
	public void setParentCertLen(int parentCertLen) {
		this.parentCertLen = parentCertLen;
	}

	
	public void setAgentCert(byte[] agentCert) {
		this.agentCert = agentCert;
	}

	
	public void setParentCert(byte[] parentCert) {
		this.parentCert = parentCert;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		msgnr = in.getInt();
		msgInsert = in.getString(256);
		agentCertDist = in.getInt();
		agentCertLen = in.getInt();
		parentCertDist = in.getInt();
		parentCertLen = in.getInt();
		// Each certificate is fetched with the distance and length read just above, in the same
		// agent-then-parent order write uses.
		agentCert = in.getBinary(agentCertDist, agentCertLen);
		parentCert = in.getBinary(parentCertDist, parentCertLen);
	}
	
	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// 276 is the 4-byte number, the 256-byte insert and four ints; a 900-byte agent
		// certificate and a 700-byte parent certificate give 276 + 900 + 700 = 1876.
		return 276 + agentCertLen + parentCertLen;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
		dumper.dump("agentCertDist", agentCertDist);
		dumper.dump("agentCertLen", agentCertLen);
		dumper.dump("parentCertDist", parentCertDist);
		dumper.dump("parentCertLen", parentCertLen);
		dumper.dump("agentCert", agentCert);
		dumper.dump("parentCert", parentCert);
	}
	
}
