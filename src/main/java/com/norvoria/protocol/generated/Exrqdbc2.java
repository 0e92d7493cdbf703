/*
 * Serializes and parses the EXRQDBC2 message. The layout is a 32-byte header of seven 4-byte ints
 * plus one 4-byte gap, followed by a list of ExdbCell entries, raw password bytes and a list of
 * Exdbque entries. Each of the three trailing sections has an offset field in the header. write
 * saves each offset slot's position and passes it to putDistance just before that section is
 * emitted, and read uses the offsets to find each section. The header counts entries, pwdLen and
 * queryEntries drive read, size and the password write, while the list loops in write use array
 * lengths.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * This class wraps a PDU message for EXRQDBC2.
 * Read from buffer and write values to buffer.
 */
public class Exrqdbc2 implements Message {

	public static final String NAME = "EXRQDBC2";

	private int ahIdnr;

	private int checkDist;

	private int entries;

	private int pwdDist;

	private int pwdLen;

	private int queryDist;

	private int queryEntries;

	private ExdbCell[] check = new ExdbCell[0];

	/**
	 * Has no default array and stays null until setPassword or read assigns it.
	 */
	private byte[] password;

	private Exdbque[] query = new Exdbque[0];

	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		
		out.putInt(ahIdnr);
		
		int save_checkDist = out.position();
		out.putInt(checkDist);
		
		out.putInt(entries);
		
		int save_pwdDist = out.position();
		out.putInt(pwdDist);
		
		out.putInt(pwdLen);
		
		// Integer.SIZE / Byte.SIZE is 32 / 8 = 4 bytes left between pwdLen and queryDist; read
		// skips the same width at the same point so queryDist and queryEntries stay aligned.
		out.skip(Integer.SIZE / Byte.SIZE);
		
		int save_queryDist = out.position();
		out.putInt(queryDist);
		
		out.putInt(queryEntries);

		// The check list's count is held in entries, and putDistance is only called for it when
		// that count is nonzero.
		if (entries != 0) {
			
			out.putDistance(save_checkDist);
		}
		
		// Loops over check.length, so entries must equal the array length for size and read to
		// agree with what is written.
		for (int i0 = 0; i0 < check.length; i0++) {
			
			check[i0].write(out);
		}

		if (pwdLen != 0) {
			
			out.putDistance(save_pwdDist);
		}
		// pwdLen is passed as the length alongside the array, so the header count and the bytes
		// emitted come from the same field.
		out.putBinary(password, pwdLen);

		if (queryEntries != 0) {
			
			out.putDistance(save_queryDist);
		}
		
		for (int i0 = 0; i0 < query.length; i0++) {
			
			query[i0].write(out);
		}

	}

				public int getAhIdnr(){
					return this.ahIdnr;
				}

				public int getCheckDist(){
					return this.checkDist;
				}

				public int getEntries(){
					return this.entries;
				}

				public int getPwdDist(){
					return this.pwdDist;
				}

				public int getPwdLen(){
					return this.pwdLen;
				}

				public int getQueryDist(){
					return this.queryDist;
				}

				public int getQueryEntries(){
					return this.queryEntries;
				}

				public ExdbCell[] getCheck(){
					return this.check;
				}

				public byte[] getPassword(){
					return this.password;
				}

				public Exdbque[] getQuery(){
					return this.query;
				}

				public void setAhIdnr(int ahIdnr){
					this.ahIdnr = ahIdnr;
				}

				public void setCheckDist(int checkDist){
					this.checkDist = checkDist;
				}

				public void setEntries(int entries){
					this.entries = entries;
				}

				public void setPwdDist(int pwdDist){
					this.pwdDist = pwdDist;
				}

				public void setPwdLen(int pwdLen){
					this.pwdLen = pwdLen;
				}

				public void setQueryDist(int queryDist){
					this.queryDist = queryDist;
				}

				public void setQueryEntries(int queryEntries){
					this.queryEntries = queryEntries;
				}

				public void setCheck(ExdbCell[] check){
					this.check = check;
				}

				public void setPassword(byte[] password){
					this.password = password;
				}

				public void setQuery(Exdbque[] query){
					this.query = query;
				}

				public void read(MessageBuffer in) {
					read(1, in);
				}
			
				/**
				 * The protocol version is forwarded to each cell and query entry; the header reads
				 * do not depend on it.
				 */
				public void read(int __protocolVersion, MessageBuffer in) { 
		
		this.ahIdnr = in.getInt();
		
		this.checkDist = in.getInt();
		
		this.entries = in.getInt();
		
		this.pwdDist = in.getInt();
		
		this.pwdLen = in.getInt();
		
		// This matches the 4-byte gap written by write; dropping it would shift queryDist and
		// queryEntries by one int.
		in.skip(Integer.SIZE / Byte.SIZE);
		
		this.queryDist = in.getInt();
		
		this.queryEntries = in.getInt();
		
		// Each section is reached by its own offset, so reading check, then password, then query
		// does not depend on the order the writer used.
		in.setPositionRelativeToStart(this.checkDist);

		List<ExdbCell> checkList = new ArrayList<ExdbCell>();
		for (int i0 = 0; i0 < this.entries; i0++) {
			
			ExdbCell entry = new ExdbCell();
			entry.read(__protocolVersion, in);
			checkList.add(entry);
		}
		this.check = checkList.toArray(new ExdbCell[0]);

		// The password is taken by explicit offset and length without the positioning call the
		// lists use, and the query list after it is again found by its own offset.
		this.password = in.getBinary(this.pwdDist, this.pwdLen);
		
		
		in.setPositionRelativeToStart(this.queryDist);

		List<Exdbque> queryList = new ArrayList<Exdbque>();
		for (int i0 = 0; i0 < this.queryEntries; i0++) {
			
			Exdbque entry = new Exdbque();
			entry.read(__protocolVersion, in);
			queryList.add(entry);
		}
		this.query = queryList.toArray(new Exdbque[0]);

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

		// 32 is seven 4-byte ints plus the 4-byte gap; with no cells, no queries and a 10-byte
		// password the result is 32 + 0 + 10 + 0 = 42.
		return 32 + sizeOfcheck() + pwdLen + sizeOfquery();
	}

	/**
	 * Iterates entries elements, so check must hold at least that many or an
	 * ArrayIndexOutOfBoundsException follows.
	 */
	private int sizeOfcheck() {
		int size = 0;
		for(int i0 = 0; i0 < entries; i0++) {
			size += check[i0].size();
		}

		return size;
	}

	/**
	 * Iterates queryEntries elements, so query must hold at least that many.
	 */
	private int sizeOfquery() {
		int size = 0;
		for(int i0 = 0; i0 < queryEntries; i0++) {
			size += query[i0].size();
		}

		return size;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("ahIdnr", ahIdnr);
		
		dumper.dump("checkDist", checkDist);
		
		dumper.dump("entries", entries);
		
		dumper.dump("pwdDist", pwdDist);
		
		dumper.dump("pwdLen", pwdLen);
		
		dumper.dump("queryDist", queryDist);
		
		dumper.dump("queryEntries", queryEntries);
		dumper.dump("check", check);
		dumper.dump("password", password);
		dumper.dump("query", query);
	}
}
