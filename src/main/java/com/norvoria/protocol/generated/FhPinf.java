/*
 * Carries an FH_PINF request and serialises it to and from a MessageBuffer. It holds login info, a
 * 63-byte binary field, a path, a numeric id, a subdirectory flag and a variable-length password
 * block. The fixed part is 536 bytes, and the password bytes are described by the pwdDist and
 * pwdLen pair. write and read must keep the same field order, widths and padding, and size must
 * agree with both.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhPinf implements Message {


    public static final String NAME = "FH_PINF";


    /**
     * These flag values are ints while inclSubDir is a Byte, so callers convert them before
     * calling setInclSubDir.
     */
    public static final int INCLSUBDIR_YES = 1;

    public static final int INCLSUBDIR_NO = 0;


    private String logininfo;

    private byte[] passw;

    private String unused;

    private String path;

    private int ahIdnr;

    /**
     * Boxed Byte, handed as it is to putByte in write and to dump; read stores whatever getByte
     * returns.
     */
    private Byte inclSubDir;

    private int pwdDist;

    private int pwdLen;

    private byte[] password;



    @Override
    public String getMessageName() {
        return "FH_PINF";
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putString(logininfo, 200);
        out.putBinary(passw, 63);
        out.putString(unused, 1);
        out.putString(path, 256);
        out.putInt(ahIdnr);
        out.putByte(inclSubDir);
        out.skip(3);
        // The position of the pwdDist slot is taken before that int is written so putDistance can
        // refer back to it; with pwdLen 0 putDistance is not called and the value from setPwdDist
        // stays as written.
        int pwdDistOffset = out.position();
        out.putInt(pwdDist);

        out.putInt(pwdLen);
        if (pwdLen != 0) {
            out.putDistance(pwdDistOffset);
        }
        // pwdLen, not password.length, decides how many bytes go out, so setPwdLen and setPassword
        // must be kept in step.
        out.putBinary(password, pwdLen);
    }

    public String getLogininfo() {
        return this.logininfo;

    }

    public byte[] getPassw() {
        return this.passw;

    }

    public String getUnused() {
        return this.unused;

    }

    public String getPath() {
        return this.path;

    }

    public int getAhIdnr() {
        return this.ahIdnr;

    }

    public Byte getInclSubDir() {
        return this.inclSubDir;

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

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;

    }

    public void setPassw(byte[] passw) {
        this.passw = passw;

    }

    public void setUnused(String unused) {
        this.unused = unused;

    }

    public void setPath(String path) {
        this.path = path;

    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;

    }

    public void setInclSubDir(Byte inclSubDir) {
        this.inclSubDir = inclSubDir;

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
        this.logininfo = in.getString(200);
        this.passw = in.getBinary(63);
        this.unused = in.getString(1);
        this.path = in.getString(256);
        this.ahIdnr = in.getInt();
        this.inclSubDir = in.getByte();
        in.skip(3);
        this.pwdDist = in.getInt();

        this.pwdLen = in.getInt();
        // getBinary gets both pwdDist and pwdLen to fetch the password bytes, which is why both
        // ints are read before the payload.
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
        // The fixed part is 200+63+1+256+4+1+3+4+4 = 536 bytes, so a 12-byte password gives a size
        // of 548.
        return this.pwdLen + 536;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("logininfo", logininfo);
        dumper.dump("passw", passw);
        dumper.dump("unused", unused);
        dumper.dump("path", path);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("inclSubDir", inclSubDir);
        dumper.dump("pwdDist", pwdDist);
        dumper.dump("pwdLen", pwdLen);
        dumper.dump("password", password);

    }
}
