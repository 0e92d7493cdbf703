/*
 * Serializes and parses the FSCAN message: a fixed 296-byte header followed by three variable
 * parts, which are a list of FscCont entries, the code bytes and the password bytes. Each variable
 * part has a distance and length pair in the header. write keeps the position of each distance
 * slot and hands it to putDistance just before the matching part is emitted, so the parts follow
 * the header in the order cont, code, password. read takes the header fields in the same order and
 * then locates each part by its distance, while size adds the header to the variable lengths.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Fscan implements Message {

	public static final String NAME = "FSCAN";
	/**
	 * Two values for the one-character condition field.
	 */
	public static final String CONDITION_AND = "A";
	public static final String CONDITION_OR = "O";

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
		out.putInt(ahIdnr);
		out.putString(logininfo, 200);
		out.putBinary(passw, 63);
		out.putString(condition, 1);
		out.putInt(contEntries);
		// The position of the contDist slot is kept so it can be passed to putDistance once the
		// entries begin; codeDist and pwdDist below follow the same pattern.
		int contDistOffset = out.position();
		out.putInt(contDist);
		int codeDistOffset = out.position();
		out.putInt(codeDist);
		out.putInt(codeLen);
		// Four padding bytes between codeLen and pwdDist; read skips the same four, so the later
		// fields line up.
		out.skip(4);
		int pwdDistOffset = out.position();
		out.putInt(pwdDist);
		out.putInt(pwdLen);
		// putDistance is called only for a non-empty part, so an empty part leaves the slot
		// holding the field value written above.
		if (contEntries != 0) {
			out.putDistance(contDistOffset);
		}
		// Every element of cont is written while the header carries contEntries, and read uses
		// contEntries as the count, so the two must agree.
		for (int i = 0; i < cont.length; i++) {
			cont[i].write(out);
		}
		if (codeLen != 0) {
			out.putDistance(codeDistOffset);
		}
		// codeLen, not code.length, is the length passed here.
		out.putBinary(code, codeLen);
		if (pwdLen != 0) {
			out.putDistance(pwdDistOffset);
		}
		out.putBinary(password, pwdLen);
	}
	
	private int ahIdnr;
	public int getAhIdnr() {return ahIdnr;}
	
	private String logininfo;
	public String getLogininfo() {return logininfo;}
	
	private byte[] passw;
	public byte[] getPassw() {return passw;}
	
	private String condition;
	public String getCondition() {return condition;}
	
	private int contEntries;
	public int getContEntries() {return contEntries;}
	
	private int contDist;
	public int getContDist() {return contDist;}
	
	private int codeDist;
	public int getCodeDist() {return codeDist;}
	
	private int codeLen;
	public int getCodeLen() {return codeLen;}
	
	private int pwdDist;
	public int getPwdDist() {return pwdDist;}
	
	private int pwdLen;
	public int getPwdLen() {return pwdLen;}
	
	private FscCont[] cont = new FscCont[0];
	public FscCont[] getCont() {return cont;}
	
	private byte[] code;
	public byte[] getCode() {return code;}
	
	private byte[] password;
	public byte[] getPassword() {return password;}
	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	
	public void setLogininfo(String logininfo) {
		this.logininfo = logininfo;
	}
	
	public void setPassw(byte[] passw) {
		this.passw = passw;
	}
	
	public void setCondition(String condition) {
		this.condition = condition;
	}
	
	public void setContEntries(int contEntries) {
		this.contEntries = contEntries;
	}
	
	public void setContDist(int contDist) {
		this.contDist = contDist;
	}
	
	public void setCodeDist(int codeDist) {
		this.codeDist = codeDist;
	}
	
	public void setCodeLen(int codeLen) {
		this.codeLen = codeLen;
	}
	
	public void setPwdDist(int pwdDist) {
		this.pwdDist = pwdDist;
	}
	
	public void setPwdLen(int pwdLen) {
		this.pwdLen = pwdLen;
	}
	
	public void setCont(FscCont[] cont) {
		this.cont = cont;
	}
	
	public void setCode(byte[] code) {
		this.code = code;
	}
	
	public void setPassword(byte[] password) {
		this.password = password;
	}
	
	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		logininfo = in.getString(200);
		passw = in.getBinary(63);
		condition = in.getString(1);
		contEntries = in.getInt();
		contDist = in.getInt();
		codeDist = in.getInt();
		codeLen = in.getInt();
		in.skip(4);
		pwdDist = in.getInt();
		pwdLen = in.getInt();
		// The read position moves to contDist before any entry is read.
		in.setPositionRelativeToStart(contDist);
		// A negative count is rejected, and zero yields an empty cont array.
		if (contEntries < 0) {
			throw new IllegalArgumentException("Invalid number of entries: " + contEntries);
		}
		List<FscCont> entries = new ArrayList<FscCont>();
		for (int i = 0; i < contEntries; i++) {
			FscCont entry = new FscCont();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		cont = entries.toArray(new FscCont[entries.size()]);
		// The position is reset before code and password are fetched by their own distance and
		// length.
		in.resetPosition();
		code = in.getBinary(codeDist, codeLen);
		password = in.getBinary(pwdDist, pwdLen);
	}
	
	@Override
	public boolean isPrimary() {
		return false;
	}
	
	@Override
	public String routine() {
		// Returns the four-character text "null", not a null reference; targetQueue does the same.
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		// 296 is 4 ahIdnr + 200 logininfo + 63 passw + 1 condition + six more four-byte ints + 4
		// padding bytes; two 20-byte entries with codeLen 10 and pwdLen 8 give 40 + 10 + 8 + 296 =
		// 354.
		return sizeOfCont() + codeLen + pwdLen + 296;
	}
	
	private int sizeOfCont() {
		int size = 0;
		// The loop runs to contEntries, so cont needs at least that many elements or an
		// ArrayIndexOutOfBoundsException is thrown.
		for (int i = 0; i < contEntries; i++) {
			size += cont[i].size();
		}
		return size;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("logininfo", logininfo);
		dumper.dump("passw", passw);
		dumper.dump("condition", condition);
		dumper.dump("contEntries", contEntries);
		dumper.dump("contDist", contDist);
		dumper.dump("codeDist", codeDist);
		dumper.dump("codeLen", codeLen);
		dumper.dump("pwdDist", pwdDist);
		dumper.dump("pwdLen", pwdLen);
		dumper.dump("cont", cont);
		dumper.dump("code", code);
		dumper.dump("password", password);
	}

}
