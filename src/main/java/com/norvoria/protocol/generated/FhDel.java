/*
 * Carries the FH_DEL request: a file name, login text, a fixed 63-byte binary field, an identifier
 * and a variable-length password block, converted to and from a MessageBuffer. write and read walk
 * the same layout, a 532-byte fixed part ending with pwdDist and pwdLen, then pwdLen password
 * bytes. size() reflects that total, so pwdLen must agree with the password before writing, and
 * dump lists the fields in layout order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhDel implements Message{
    
	public static final String NAME = "FH_DEL";

	private String filename;

	private String logininfo;

	private byte[] passw;

	private int ahIdnr;

	private int pwdDist;

	private int pwdLen;

	private byte[] password;

	public FhDel() {
	}

	@Override
	public String getMessageName() {
		return "FH_DEL";
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putString(filename,256);

		out.putString(logininfo,200);

		out.putBinary(passw, 63);
		// One pad byte after the 63-byte field puts ahIdnr at offset 520, a multiple of four.
		out.skip(1);

		out.putInt(ahIdnr);

		// The offset of pwdDist, 524, is kept and handed to putDistance only when pwdLen is
		// nonzero.
		int pwdDiff = out.position();
		out.putInt(pwdDist);
		out.putInt(pwdLen);
		if(pwdLen != 0) {
			out.putDistance(pwdDiff);
		}
		out.putBinary(password, pwdLen);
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

    public int getAhIdnr() {
        return ahIdnr;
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

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;
    }

    public void setPassw(byte[] passw) {
        this.passw = passw;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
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
		// Decodes with layout 1, matching version().
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		filename = in.getString(256);
		logininfo = in.getString(200);
		passw = in.getBinary(63);
		// Skips the pad byte write emits, so ahIdnr is read from offset 520.
		in.skip(1);
		ahIdnr = in.getInt();
		pwdDist = in.getInt();
		pwdLen = in.getInt();
		// Passes the decoded pwdDist and pwdLen to getBinary to fetch the password bytes.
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
		// 256 + 200 + 63 + 1 pad + 4 + 4 + 4 = 532 fixed bytes plus pwdLen; with pwdLen 8 that is
		// 540.
		return 532 + pwdLen;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("filename", filename);
		dumper.dump("logininfo", logininfo);
		dumper.dump("passw", passw);
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("pwdDist", pwdDist);
		dumper.dump("pwdLen", pwdLen);
		dumper.dump("password", password);
	}
}
