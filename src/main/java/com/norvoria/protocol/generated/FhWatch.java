/*
 * Describes an FH_WATCH request for one file and serialises it to and from a MessageBuffer. It
 * holds two ints, a 255-wide file name, three one-character codes for action, mode and startup,
 * login info, a 63-byte binary field and a trailing variable-length password block. write and read
 * move the fields in exactly the same order, with the same widths and padding. size adds the
 * 544-byte fixed part to pwdLen. The password block uses the same pwdDist and pwdLen handling as
 * FhPinf.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhWatch implements Message {


    public static final String NAME = "FH_WATCH";


    /**
     * The ACTION_, MODE_ and STARTUP_ values are single digit characters that fit the one-wide
     * action, mode and startup fields.
     */
    public static final String ACTION_CLOSE = "0";

    public static final String ACTION_OPEN = "1";

    public static final String ACTION_OP_CL = "2";


    public static final String MODE_NEW = "0";

    public static final String MODE_OUTPUT = "1";

    public static final String MODE_INPUT = "2";

    public static final String MODE_NEW_OUT = "3";

    public static final String MODE_NEW_OUT_IN = "4";


    public static final String STARTUP_YES = "1";

    public static final String STARTUP_NO = "0";


    private int ahIdnr;

    private int count;

    private String filename;

    private String action;

    private String mode;

    private String startup;

    private String logininfo;

    private byte[] passw;

    private int pwdDist;

    private int pwdLen;

    private byte[] password;



    @Override
    public String getMessageName() {
        return "FH_WATCH";
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(count);
        out.putString(filename, 255);
        out.putString(action, 1);
        out.putString(mode, 1);
        out.putString(startup, 1);
        // Six padding bytes follow the three one-character codes, so this stretch is 255+1+1+1+6 =
        // 264 bytes; read skips the same six.
        out.skip(6);
        out.putString(logininfo, 200);
        out.putBinary(passw, 63);
        // One padding byte after the 63-byte field makes 64 bytes before the pwdDist slot; read
        // skips it too.
        out.skip(1);
        // The offset of the pwdDist slot is captured before it is written and is passed to
        // putDistance only when pwdLen is non-zero; otherwise the pwdDist set by the caller is
        // left as written.
        int pwdDistOffset = out.position();
        out.putInt(pwdDist);

        out.putInt(pwdLen);
        if (pwdLen != 0) {
            out.putDistance(pwdDistOffset);
        }
        // pwdLen, not password.length, sets how many bytes are written, so the two setters must
        // agree.
        out.putBinary(password, pwdLen);
    }

    public int getAhIdnr() {
        return this.ahIdnr;

    }

    public int getCount() {
        return this.count;

    }

    public String getFilename() {
        return this.filename;

    }

    public String getAction() {
        return this.action;

    }

    public String getMode() {
        return this.mode;

    }

    public String getStartup() {
        return this.startup;

    }

    public String getLogininfo() {
        return this.logininfo;

    }

    public byte[] getPassw() {
        return this.passw;

    }

    public int getPwdDist() {
        return this.pwdDist;

    }

    public int getPwdLen() {
        return this.pwdLen;

    }

    public byte[] getPassword() {
        return this.password;

    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;

    }

    public void setCount(int count) {
        this.count = count;

    }

    public void setFilename(String filename) {
        this.filename = filename;

    }

    public void setAction(String action) {
        this.action = action;

    }

    public void setMode(String mode) {
        this.mode = mode;

    }

    public void setStartup(String startup) {
        this.startup = startup;

    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;

    }

    public void setPassw(byte[] passw) {
        this.passw = passw;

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
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        this.count = in.getInt();
        this.filename = in.getString(255);
        this.action = in.getString(1);
        this.mode = in.getString(1);
        this.startup = in.getString(1);
        in.skip(6);
        this.logininfo = in.getString(200);
        this.passw = in.getBinary(63);
        in.skip(1);
        this.pwdDist = in.getInt();

        this.pwdLen = in.getInt();
        // pwdDist and pwdLen are read first because getBinary needs both to fetch the password
        // bytes.
        this.password = in.getBinary(pwdDist, pwdLen);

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
        // The fixed part is 4+4+255+1+1+1+6+200+63+1+4+4 = 544 bytes, so with pwdLen 8 the size is
        // 552.
        return this.pwdLen + 544;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("count", count);
        dumper.dump("filename", filename);
        dumper.dump("action", action);
        dumper.dump("mode", mode);
        dumper.dump("startup", startup);
        dumper.dump("logininfo", logininfo);
        dumper.dump("passw", passw);
        dumper.dump("pwdDist", pwdDist);
        dumper.dump("pwdLen", pwdLen);
        dumper.dump("password", password);

    }
}
