/*
 * Encodes and decodes a record with an address, a port, a phrase, a name, a user, a computer, a
 * one-character flag and a variable-length byte array at the end. After ipadr, the first fields
 * have the same widths and padding as SvcFnda, shifted 64 bytes later. write always produces the
 * version 2 layout, which is 304 fixed bytes plus pwLen bytes. read(in) passes version(), which is
 * 2, while a version 1 read consumes only 292 bytes. During write the position of the pwDist slot
 * is handed to putDistance, and read later uses the pwDist value to fetch smgrPw.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SvcStrt implements Message {

    public static final String NAME = "SVC_STRT";

    public static final String SUPPORT_LEGACY_SECURITY_YES = "Y";

    public static final String SUPPORT_LEGACY_SECURITY_NO = "N";

    private String ipadr;

    private int ipport;

    private String phrase;

    private String name;

    private String user;

    private String computer;

    private String supportLegacySecurity;

    private int pwDist;

    private int pwLen;

    // size=pwLen
    private byte[] smgrPw;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 2;
    }

    /**
     * Offsets: ipadr 0, ipport 64, phrase 68, name 84, padding 148, user 164, computer 228,
     * supportLegacySecurity 292, padding 293, pwDist 296, pwLen 300, smgrPw from 304.
     */
    public void write(MessageBuffer out) {
        out.putString(ipadr, 64);

        out.putInt(ipport);

        out.putString(phrase, 16);

        out.putString(name, 64);
        out.skip(16);

        out.putString(user, 64);

        out.putString(computer, 64);
        out.putString(supportLegacySecurity, 1);
        // Three padding bytes take the one-byte flag up to offset 296, where pwDist begins.
        out.skip(3);

        // Captured before pwDist is written, so putDistance receives the start of the pwDist slot.
        int pwDistOffset = out.position();
        out.putInt(pwDist);
        out.putInt(pwLen);
        // No putDistance call is made when pwLen is 0.
        if (pwLen != 0) {
            out.putDistance(pwDistOffset);
        }
        // pwLen, not smgrPw's length, decides the byte count; for example, pwLen 20 ends the
        // record at 324.
        out.putBinary(smgrPw, pwLen);
    }

    public String getIpadr() {
        return ipadr;
    }

    public int getIpport() {
        return ipport;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getName() {
        return name;
    }

    public String getUser() {
        return user;
    }

    public String getComputer() {
        return computer;
    }

    public String getSupportLegacySecurity() {
        return supportLegacySecurity;
    }

    public int getPwDist() {
        return pwDist;
    }

    public int getPwLen() {
        return pwLen;
    }

    public byte[] getSmgrPw() {
        return smgrPw;
    }

    public void setIpadr(String ipadr) {
        this.ipadr = ipadr;
    }

    public void setIpport(int ipport) {
        this.ipport = ipport;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setComputer(String computer) {
        this.computer = computer;
    }

    public void setSupportLegacySecurity(String supportLegacySecurity) {
        this.supportLegacySecurity = supportLegacySecurity;
    }

    public void setPwDist(int pwDist) {
        this.pwDist = pwDist;
    }

    public void setPwLen(int pwLen) {
        this.pwLen = pwLen;
    }

    public void setSmgrPw(byte[] smgrPw) {
        this.smgrPw = smgrPw;
    }

    public void read(MessageBuffer in) {
        // Passes version(), which is 2, so a plain read expects the full layout.
        read(version(), in);
    }

    /**
     * Only messageVersion 2 or higher reads supportLegacySecurity, pwDist, pwLen and smgrPw.
     * Version 1 leaves them at their previous values.
     */
    public void read(int messageVersion, MessageBuffer in) {
        this.ipadr = in.getString(64);
        this.ipport = in.getInt();
        this.phrase = in.getString(16);
        this.name = in.getString(64);
        in.skip(16);
        this.user = in.getString(64);
        // A version 1 record ends after this field at offset 292, and the fields below keep their
        // previous values.
        this.computer = in.getString(64);
        if (messageVersion >= 2) {
            this.supportLegacySecurity = in.getString(1);
        }
        if (messageVersion >= 2) {
            in.skip(3);
        }
        if (messageVersion >= 2) {
            this.pwDist = in.getInt();
        }
        if (messageVersion >= 2) {
            this.pwLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // Depends on the pwDist and pwLen read just above, so these blocks must keep their
            // order.
            this.smgrPw = in.getBinary(pwDist, pwLen);
        }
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

    /**
     * 292 + 1 + 3 + 4 + 4 = 304 fixed bytes, plus the array.
     */
    public int size() {
        return 304 + pwLen;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("ipadr", ipadr);
        dumper.dump("ipport", ipport);
        dumper.dump("phrase", phrase);
        dumper.dump("name", name);
        dumper.dump("user", user);
        dumper.dump("computer", computer);
        dumper.dump("supportLegacySecurity", supportLegacySecurity);
        dumper.dump("pwDist", pwDist);
        dumper.dump("pwLen", pwLen);
        dumper.dump("smgrPw", smgrPw);
    }
}
