/*
 * Encodes and decodes a record made of an address string, two ports, a process id, a one-character
 * flag and a variable-length byte array at the end. write always emits the version 2 layout, which
 * is 104 fixed bytes followed by pwLen bytes of smgrPw. read(in) uses version(), which is 2, while
 * a version 1 read stops after the first 92 bytes. pwLen, not the array's own length, decides how
 * many bytes are written and read and what size() reports.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SvcFnd implements Message {

    public static final String NAME = "SVC_FND";

    /**
     * Constants for supportLegacySecurity; the setter accepts any string and does not check
     * against them.
     */
    public static final String SUPPORT_LEGACY_SECURITY_YES = "Y";

    public static final String SUPPORT_LEGACY_SECURITY_NO = "N";

    private String ipadr;

    private int ipport;

    private int ipport2;

    private String processid;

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
     * Offsets: ipadr 0, ipport 64, ipport2 68, processid 72, padding 82, supportLegacySecurity 92,
     * padding 93, pwDist 96, pwLen 100, smgrPw from 104.
     */
    public void write(MessageBuffer out) {
        out.putString(ipadr, 64);

        out.putInt(ipport);

        out.putInt(ipport2);

        out.putString(processid, 10);
        // Ten padding bytes follow the 10-byte processid; a version 1 record ends here at offset
        // 92.
        out.skip(10);
        out.putString(supportLegacySecurity, 1);
        out.skip(3);

        // The position is taken before pwDist is written, so putDistance is given the start of the
        // pwDist slot rather than a later position.
        int pwDistOffset = out.position();
        out.putInt(pwDist);
        out.putInt(pwLen);
        // With pwLen 0 there is no putDistance call, and pwDist goes out as whatever value was
        // set.
        if (pwLen != 0) {
            out.putDistance(pwDistOffset);
        }
        // Example: pwLen 8 writes 8 bytes starting at offset 104, ending at 112, which is also
        // what size() reports.
        out.putBinary(smgrPw, pwLen);
    }

    public String getIpadr() {
        return ipadr;
    }

    public int getIpport() {
        return ipport;
    }

    public int getIpport2() {
        return ipport2;
    }

    public String getProcessid() {
        return processid;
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

    public void setIpport2(int ipport2) {
        this.ipport2 = ipport2;
    }

    public void setProcessid(String processid) {
        this.processid = processid;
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
        read(version(), in);
    }

    /**
     * Fields after the padding are read only when messageVersion is at least 2. For version 1 they
     * keep their previous values, which are null or 0 on a new object.
     */
    public void read(int messageVersion, MessageBuffer in) {
        this.ipadr = in.getString(64);
        this.ipport = in.getInt();
        this.ipport2 = in.getInt();
        this.processid = in.getString(10);
        in.skip(10);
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
            // Locates the bytes through the pwDist and pwLen read just above, so these blocks must
            // stay in this order.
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
     * 104 fixed bytes plus pwLen, so pwLen 16 gives 120. After a version 1 read, pwLen keeps its
     * previous value and is still counted here.
     */
    public int size() {
        return 104 + pwLen;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("ipadr", ipadr);
        dumper.dump("ipport", ipport);
        dumper.dump("ipport2", ipport2);
        dumper.dump("processid", processid);
        dumper.dump("supportLegacySecurity", supportLegacySecurity);
        dumper.dump("pwDist", pwDist);
        dumper.dump("pwLen", pwLen);
        dumper.dump("smgrPw", smgrPw);
    }
}
