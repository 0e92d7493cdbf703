/*
 * Serializes and parses EXRQDBT2, which has the same layout as EXRQDBF2 with id in the first int.
 * The message is three 4-byte ints, an inline Exdbque, then pwdLen password bytes. write saves the
 * pwdDist slot position for putDistance before the password is emitted. read takes the query in
 * sequence and the password by offset and length, and size is 12 plus the query size plus pwdLen.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * This class wraps a PDU message for EXRQDBT2.
 * Read from buffer and write values to buffer.
 */
public class Exrqdbt2 implements Message {

	public static final String NAME = "EXRQDBT2";

	private int id;

	private int pwdDist;

	private int pwdLen;

	/**
	 * Pre-built so read fills this instance in place and write or size never meet a null query.
	 */
	private Exdbque query = new Exdbque();

	private byte[] password;

	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		
		out.putInt(id);
		
		int save_pwdDist = out.position();
		out.putInt(pwdDist);
		
		out.putInt(pwdLen);

		// No offset is stored for the query because it always directly follows the header, and
		// read relies on that order.
		query.write(out);

		if (pwdLen != 0) {
			
			out.putDistance(save_pwdDist);
		}
		out.putBinary(password, pwdLen);

	}

				public int getId(){
					return this.id;
				}

				public int getPwdDist(){
					return this.pwdDist;
				}

				public int getPwdLen(){
					return this.pwdLen;
				}

				public Exdbque getQuery(){
					return this.query;
				}

				public byte[] getPassword(){
					return this.password;
				}

				public void setId(int id){
					this.id = id;
				}

				public void setPwdDist(int pwdDist){
					this.pwdDist = pwdDist;
				}

				public void setPwdLen(int pwdLen){
					this.pwdLen = pwdLen;
				}

				public void setQuery(com.norvoria.protocol.generated.Exdbque query){
					this.query = query;
				}

				public void setPassword(byte[] password){
					this.password = password;
				}

				public void read(MessageBuffer in) {
					read(1, in);
				}
			
				/**
				 * The version is forwarded only to the embedded query.
				 */
				public void read(int __protocolVersion, MessageBuffer in) { 
		
		this.id = in.getInt();
		
		this.pwdDist = in.getInt();
		
		this.pwdLen = in.getInt();

		this.query.read(__protocolVersion, in);
		// The password is found through pwdDist, not the current position, so it reads correctly
		// whatever the query's length.
		this.password = in.getBinary(this.pwdDist, this.pwdLen);
		
		

	}
	
	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		// Returns the text "null", not a null reference.
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	@Override
	public int size() {

		// 12 covers the three header ints; with a 16-byte query and no password the result is 28.
		return 12 + query.size() + pwdLen;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("id", id);
		
		dumper.dump("pwdDist", pwdDist);
		
		dumper.dump("pwdLen", pwdLen);
		dumper.dump("query", query);
		dumper.dump("password", password);
	}
}
