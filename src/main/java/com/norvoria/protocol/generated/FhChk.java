/*
 * Carries the FH_CHK request: an identifier, a file name, login text, a fixed 63-byte binary
 * field, several one-character selectors, a long size, an hour and minute pair and a trailing
 * password block of variable length, converted to and from a MessageBuffer. write and read share
 * one layout: a 552-byte fixed part with pad bytes before the long and before the password header,
 * followed by pwdLen password bytes. size() grows with pwdLen, so pwdLen and password must be set
 * together before a write. dump reports the fields in layout order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhChk implements Message{
    
	public static final String NAME = "FH_CHK";

	public static final byte INCSUBDIR_YES = 49;
	public static final byte INCSUBDIR_NO = 50;
	
	public static final byte TYPE_BLANK = 49;
    public static final byte TYPE_FILESIZE = 50;
    public static final byte TYPE_PFILECOUNT = 51;
	
    public static final byte OPERATOR_GT = 49;
    public static final byte OPERATOR_LT = 50;
    public static final byte OPERATOR_GE = 51;
    public static final byte OPERATOR_LE = 52;
    public static final byte OPERATOR_NE = 53;
    public static final byte OPERATOR_EQ = 54;
    
    public static final byte TYPE2_BLANK = 48;
    public static final byte TYPE2_FCHANGED = 49;
    public static final byte TYPE2_FSTABLE = 50;
    
    public static final byte ALL_FILES = 49;
    public static final byte NOT_ALL_FILES = 50;
    
	private int ahIdnr;

	private String filename;

	private String logininfo;

	/**
	 * Fixed 63-byte binary field, separate from the variable-length password at the end of the
	 * record.
	 */
	private byte[] passw;

	private String incsubdirs;

	private String type;

	private String op;

	private long size;

	private short durhour;

	private short durminute;

	private String type2;

	private String considerallfiles;

	/**
	 * Read passes this, together with pwdLen, to getBinary to fetch the password bytes.
	 */
	private int pwdDist;

	/**
	 * Number of password bytes after the fixed part; zero means none are written, putDistance is
	 * not called and size() stays 552.
	 */
	private int pwdLen;

	private byte[] password;

	public FhChk() {
	}

	@Override
	public String getMessageName() {
		return "FH_CHK";
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);

		out.putString(filename,255);

		out.putString(logininfo,200);

		out.putBinary(passw, 63);

		out.putString(incsubdirs,1);

		out.putString(type,1);

		out.putString(op,1);
		// Three pad bytes move the offset from 525 to 528, a multiple of eight, where the long
		// size begins.
		out.skip(3);

		out.putLong(size);

		out.putShort(durhour);

		out.putShort(durminute);

		out.putString(type2,1);

		out.putString(considerallfiles,1);
		// Two pad bytes after the one-character fields bring the offset from 542 to 544, where the
		// password header starts.
		out.skip(2);

		// Remembers the offset of pwdDist, 544, before it is written; putDistance receives it once
		// the header is in place.
		int pwdDiff = out.position();
		out.putInt(pwdDist);
		out.putInt(pwdLen);
		// With an empty password putDistance is skipped, so pwdDist goes out exactly as the caller
		// set it.
		if(pwdLen != 0) {
			out.putDistance(pwdDiff);
		}
		// Writes pwdLen bytes of password right after the 552-byte fixed part; with pwdLen 0
		// nothing follows.
		out.putBinary(password, pwdLen);
	}

    public int getAhIdnr() {
        return ahIdnr;
    }

    public String getFilename() {
        return filename;
    }

    public String getLogininfo() {
        return logininfo;
    }

    public byte[] getPassw() {
        return passw;
    }

    public String getIncsubdirs() {
        return incsubdirs;
    }

    public String getType() {
        return type;
    }

    public String getOp() {
        return op;
    }

    public long getSize() {
        return size;
    }

    public short getDurhour() {
        return durhour;
    }

    public short getDurminute() {
        return durminute;
    }

    public String getType2() {
        return type2;
    }

    public String getConsiderallfiles() {
        return considerallfiles;
    }

    public int getPwdDist() {
        return pwdDist;
    }

    public int getPwdLen() {
        return pwdLen;
    }

    public byte[] getPassword() {
        return password;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;
    }

    public void setPassw(byte[] passw) {
        this.passw = passw;
    }

    public void setIncsubdirs(String incsubdirs) {
        this.incsubdirs = incsubdirs;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setDurhour(short durhour) {
        this.durhour = durhour;
    }

    public void setDurminute(short durminute) {
        this.durminute = durminute;
    }

    public void setType2(String type2) {
        this.type2 = type2;
    }

    public void setConsiderallfiles(String considerallfiles) {
        this.considerallfiles = considerallfiles;
    }

    public void setPwdDist(int pwdDist) {
        this.pwdDist = pwdDist;
    }

    public void setPwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    @Override
	public void read(MessageBuffer in) {
		// Decodes with layout 1, the only one version() reports.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		filename = in.getString(255);
		logininfo = in.getString(200);
		passw = in.getBinary(63);
		incsubdirs = in.getString(1);
		type = in.getString(1);
		op = in.getString(1);
		// Skips the same three pad bytes write emits, keeping size at offset 528.
		in.skip(3);
		size = in.getLong();
		durhour = in.getShort();
		durminute = in.getShort();
		type2 = in.getString(1);
		considerallfiles = in.getString(1);
		in.skip(2);
		pwdDist = in.getInt();
		pwdLen = in.getInt();
		// Unlike the fixed fields, the password is fetched through getBinary with the pwdDist and
		// pwdLen just decoded.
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
		// 552 fixed bytes (4 + 255 + 200 + 63 + three one-character fields + 3 pad + 8 + 2 + 2 +
		// two one-character fields + 2 pad + 4 + 4) plus pwdLen; for example pwdLen 16 gives 568.
		return 552 + pwdLen;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("filename", filename);
		dumper.dump("logininfo", logininfo);
		dumper.dump("passw", passw);
		dumper.dump("incsubdirs", incsubdirs);
		dumper.dump("type", type);
		dumper.dump("op", op);
		dumper.dump("size", size);
		dumper.dump("durhour", durhour);
		dumper.dump("durminute", durminute);
		dumper.dump("type2", type2);
		dumper.dump("considerallfiles", considerallfiles);
		dumper.dump("pwdDist", pwdDist);
		dumper.dump("pwdLen", pwdLen);
		dumper.dump("password", password);
	}
}
