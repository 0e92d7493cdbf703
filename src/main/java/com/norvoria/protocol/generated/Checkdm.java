/*
 * Carries an ident, a status, a client number and three text fields for checking a client together
 * with user credentials. write and read walk the same layout: two ints, a short, six padding
 * bytes, then strings of 200, 200 and 128 bytes. size returns their fixed total.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> CHECKDM - verify client and credential combination </i>
 */
public class Checkdm implements Message {
    public static final String NAME = "CHECKDM";
    private int ahIdnr;
    private int status;
    /**
     * Held as a short, so only two bytes go on the wire; the six bytes after it bring the header
     * to 16 bytes before username.
     */
    private short client;
    private String username;
    private String dep;
    private String token;

    @Override
	public String getMessageName() { 
		return "CHECKDM"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * The skip after client must stay at six so that username starts at offset 4 + 4 + 2 + 6 = 16;
	 * read skips the same six bytes.
	 */
	@Override
	public void write(MessageBuffer out) {
		// ahIdnr
		out.putInt(this.ahIdnr);

		// status
		out.putInt(this.status);

		// client
		out.putShort(this.client);

		// FILLER1
		out.skip(6);

		// username
		out.putString(this.username, 200);

		// dep
		out.putString(this.dep, 200);

		// token
		out.putString(this.token, 128);
	}

	public int getAhIdnr() { 
		return this.ahIdnr; 
	}

	public int getStatus() { 
		return this.status; 
	}

	public short getClient() { 
		return this.client; 
	}

	public String getUsername() { 
		return this.username; 
	}

	public String getDep() { 
		return this.dep; 
	}

	public String getToken() { 
		return this.token; 
	}

	public void setAhIdnr(int ahIdnr) { 
		this.ahIdnr = ahIdnr; 
	}

	public void setStatus(int status) { 
		this.status = status; 
	}

	public void setClient(short client) { 
		this.client = client; 
	}

	public void setUsername(String username) { 
		this.username = username; 
	}

	public void setDep(String dep) { 
		this.dep = dep; 
	}

	public void setToken(String token) { 
		this.token = token; 
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// ahIdnr
		this.ahIdnr = in.getInt();

		// status
		this.status = in.getInt();

		// client
		this.client = in.getShort();

		// FILLER1
		in.skip(6);

		// username
		this.username = in.getString(200);

		// dep
		this.dep = in.getString(200);

		// token
		this.token = in.getString(128);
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
		// 4 + 4 + 2 + 6 + 200 + 200 + 128 = 544 bytes, with no variable part.
		return 544;
	}
	
	/**
	 * Emits each data field by name and leaves out the six padding bytes.
	 */
	@Override
    public void dump(MessageDumper dumper) {
		// ahIdnr
		dumper.dump("ahIdnr", this.ahIdnr);

		// status
		dumper.dump("status", this.status);

		// client
		dumper.dump("client", this.client);

		// username
		dumper.dump("username", this.username);

		// dep
		dumper.dump("dep", this.dep);

		// token
		dumper.dump("token", this.token);
	}
}
