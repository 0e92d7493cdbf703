/*
 * Request carrying agentName, authMod and gatewayName as three fixed 32-byte strings. write() and
 * read() handle them in that order, for a body whose size never varies.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gssreq implements Message {

	public static final String NAME = "GSSREQ";
	
	public static final String NO_KEY = "NOKEY";

	public static final String AUTH_NO = "N";
	public static final String AUTH_LOCAL = "L";
	public static final String AUTH_LOCAL_REMOTE = "R";


	private String agentName;
	private String authMod;
	private String gatewayName;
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
		// Each field is written at a fixed width of 32, and read() expects exactly this order;
		// swapping two lines here without doing the same in read() mixes the fields up.
		out.putString(agentName, 32);
		out.putString(authMod, 32);
		out.putString(gatewayName, 32);
	}

	
	
	public String getAgentName() {
		return agentName;
	}
	public String getAuthMod() {
		return authMod;
	}
	public String getGatewayName() {
		return gatewayName;
	}
	
	public void setAgentName(final String agentName) {
		this.agentName = agentName;
	}
	public void setAuthMod(final String authMod) {
		this.authMod = authMod;
	}
	public void setGatewayName(final String gatewayName) {
		this.gatewayName = gatewayName;
	}
	@Override
	public void read(final MessageBuffer in) {
		// Delegates to the versioned read with version 1, matching version().
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		agentName = in.getString(32);
		authMod = in.getString(32);
		gatewayName = in.getString(32);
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
		// Three 32-byte strings give 3 × 32 = 96, a constant because no field here has a variable
		// length.
		return 96;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("agentName", agentName);
		dumper.dump("authMod", authMod);
		dumper.dump("gatewayName", gatewayName);
	}
}
