/*
 * Carries a login with two credential blocks: a fixed 63-byte binary pass field, and a
 * variable-length binary password located by a pwdDist/pwdLen pair. The fixed part is 280 bytes
 * and the password bytes follow it. write captures the offset of the pwdDist field and calls
 * putDistance with it only when pwdLen is nonzero, then writes pwdLen bytes. read decodes the pair
 * and fetches the bytes with it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Message with user/passwd
 */
public class Sapcon implements Message {

    public static final String NAME = "SAPCON";

    private String login;
    private byte[] pass;
    private String pcTyp;

    private int pwdDist;
    private int pwdLen;

    /**
     * do not use directly, use setPassword
     */
    private byte[] password;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(login, 200);
        // Uses the same fixed width of 63 on both write and read, unlike the password block, whose
        // width comes from pwdLen.
        out.putBinary(pass, 63);
        out.putString(pcTyp, 8);
        // 200 + 63 + 8 = 271 bytes come first; one skipped byte puts pwdDist at offset 272, a
        // multiple of four.
        out.skip(1);
        final int pwdDistOffset = out.position();
        out.putInt(pwdDist);
        out.putInt(pwdLen);
        if (pwdLen != 0) {
            out.putDistance(pwdDistOffset);
        }
        // pwdLen, not password.length, sets how many bytes go out, so setPassword and setPwdLen
        // have to agree.
        out.putBinary(password, pwdLen);
    }

    public String getLogin() {
        return login;
    }

    public byte[] getPass() {
        return pass;
    }

    public String getPcTyp() {
        return pcTyp;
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

    public void setLogin(final String login) {
        this.login = login;
    }

    public void setPass(final byte[] pass) {
        this.pass = pass;
    }

    public void setPcTyp(final String pcTyp) {
        this.pcTyp = pcTyp;
    }

    public void setPwdDist(final int pwdDist) {
        this.pwdDist = pwdDist;
    }

    public void setPwdLen(final int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public void setPassword(final byte[] password) {
        this.password = password;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        login = in.getString(200);
        pass = in.getBinary(63);
        pcTyp = in.getString(8);
        in.skip(1);
        pwdDist = in.getInt();
        pwdLen = in.getInt();
        password = in.getBinary(pwdDist, pwdLen);
    }

    public boolean isPrimary() {
        return false;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    public int size() {
        // 200 + 63 + 8 + 1 + 4 + 4 = 280 fixed bytes, plus the password length.
        return pwdLen + 280;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("login", login);
        dumper.dump("pass", pass);
        dumper.dump("pcTyp", pcTyp);
        dumper.dump("pwdDist", pwdDist);
        dumper.dump("pwdLen", pwdLen);
        dumper.dump("password", password);
    }

}
