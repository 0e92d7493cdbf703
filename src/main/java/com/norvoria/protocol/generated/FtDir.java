/*
 * Serializes and parses FT_DIR, a fixed 540-byte header followed by the rest text and the password
 * bytes. The header ends with two distance and length pairs. write keeps the position of each
 * distance slot and passes it to putDistance just before the matching part, so rest comes before
 * password. read takes the header fields in order and then fetches each part by its distance and
 * length, and size adds both lengths to the header.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtDir implements Message {

	public static final String NAME = "FT_DIR";
	/**
	 * Two values for the one-character folder field.
	 */
	public static final String FOLDER_RECURSIV = "R";
	public static final String FOLDER_SINGLE = "S";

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
		out.putString(filename, 255);
		out.putString(folder, 1);
		out.putString(logininfo, 200);
		out.putBinary(passw, 63);
		// One padding byte after passw, skipped at the same place by read.
		out.skip(1);
		int restDistOffset = out.position();
		out.putInt(restDist);
		out.putInt(restLen);
		int pwdDistOffset = out.position();
		out.putInt(pwdDist);
		out.putInt(pwdLen);
		// putDistance is called only for a non-empty part; otherwise the slot keeps the restDist
		// value written above.
		if (restLen != 0) {
			out.putDistance(restDistOffset);
		}
		// restLen, not rest.length(), is the length passed here.
		out.putString(rest, restLen);
		if (pwdLen != 0) {
			out.putDistance(pwdDistOffset);
		}
		out.putBinary(password, pwdLen);
	}
	
	private int ahIdnr;
	public int getAhIdnr() {return ahIdnr;}
	
	private String filename;
	public String getFilename() {return filename;}
	
	private String folder;
	public String getFolder() {return folder;}
	
	private String logininfo;
	public String getLogininfo() {return logininfo;}
	
	private byte[] passw;
	public byte[] getPassw() {return passw;}
	
	private int restDist;
	public int getRestDist() {return restDist;}
	
	private int restLen;
	public int getRestLen() {return restLen;}
	
	private int pwdDist;
	public int getPwdDist() {return pwdDist;}
	
	private int pwdLen;
	public int getPwdLen() {return pwdLen;}
	
	private String rest;
	public String getRest() {return rest;}
	
	private byte[] password;
	public byte[] getPassword() {return password;}
	
	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	
	public void setFilename(String filename) {
		this.filename = filename;
	}
	
	public void setFolder(String folder) {
		this.folder = folder;
	}
	
	public void setLogininfo(String logininfo) {
		this.logininfo = logininfo;
	}
	
	public void setPassw(byte[] passw) {
		this.passw = passw;
	}
	
	public void setRestDist(int restDist) {
		this.restDist = restDist;
	}
	
	public void setRestLen(int restLen) {
		this.restLen = restLen;
	}
	
	public void setPwdDist(int pwdDist) {
		this.pwdDist = pwdDist;
	}
	
	public void setPwdLen(int pwdLen) {
		this.pwdLen = pwdLen;
	}
	
	public void setRest(String rest) {
		this.rest = rest;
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
		filename = in.getString(255);
		folder = in.getString(1);
		logininfo = in.getString(200);
		passw = in.getBinary(63);
		in.skip(1);
		restDist = in.getInt();
		restLen = in.getInt();
		pwdDist = in.getInt();
		pwdLen = in.getInt();
		// Both parts are fetched by the distance and length taken from the header.
		rest = in.getString(restDist, restLen);
		password = in.getBinary(pwdDist, pwdLen);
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
		// 540 is 4 ahIdnr + 255 filename + 1 folder + 200 logininfo + 63 passw + 1 padding + four
		// four-byte ints; restLen 12 and pwdLen 8 give 560.
		return restLen + pwdLen + 540;
	}
	
	@Override
	public void dump(MessageDumper dumper) {
	    dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("filename", filename);
		dumper.dump("folder", folder);
		dumper.dump("logininfo", logininfo);
		dumper.dump("passw", passw);
		dumper.dump("restDist", restDist);
		dumper.dump("restLen", restLen);
		dumper.dump("pwdDist", pwdDist);
		dumper.dump("pwdLen", pwdLen);
		dumper.dump("rest", rest);
		dumper.dump("password", password);
	}

}
