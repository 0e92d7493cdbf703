/*
 * Packs seven fields into a fixed 3116-byte record: six fixed-width texts and one int, followed by
 * 6 padding bytes. write and read walk the fields in one shared order: agentName, key, companykey,
 * msgnr, msgInsert, cp and authmode. Any added or resized field must therefore be changed in both
 * methods and in size(). YES and NO are one-letter constants that fit the two 1-byte slots, cp and
 * authmode.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gwinitr implements Message {
    public static final String NAME = "GWINITR";
    
    public static final String YES = "Y";
    public static final String NO = "N";

    private String agentName;
    private String key;
    private String companykey;
    private int msgnr;
    private String msgInsert;
    private String cp;
    private String authmode;

    /** {@inheritDoc} */
    @Override
    public String getMessageName() {
        return NAME;
    }
        
    /** {@inheritDoc} */
    @Override
    public int version() {
        return 1;
    }
    
    /** {@inheritDoc} */
    @Override
    public void write(MessageBuffer out) {
        out.putString(agentName, 32);
        out.putString(key, 1024);
        out.putString(companykey, 1024);
        // msgnr is the only int field; it is placed after 2080 bytes of text, which is 32 plus two
        // widths of 1024.
        out.putInt(msgnr);
        out.putString(msgInsert, 1024);
        out.putString(cp, 1);
        out.putString(authmode, 1);
        // The padding takes the record from 3110 to 3116 bytes, a multiple of 4; read skips the
        // same 6 bytes.
        out.skip(6);
    }

    public String getAgentName() {
        return agentName;
    }

    public String getKey() {
        return key;
    }

    public String getCompanykey() {
        return companykey;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public String getMsgInsert() {
        return msgInsert;
    }

    public String getCp() {
        return cp;
    }

    public String getAuthmode() {
        return authmode;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setCompanykey(String companykey) {
        this.companykey = companykey;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public void setAuthmode(String authmode) {
        this.authmode = authmode;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // Fields are consumed in exactly the order write produced them; reading them in any other
        // order would misplace every later field.
        agentName = in.getString(32);
        key = in.getString(1024);
        companykey = in.getString(1024);
        msgnr = in.getInt();
        msgInsert = in.getString(1024);
        cp = in.getString(1);
        authmode = in.getString(1);
        in.skip(6);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
        return "null";
    }
    
    /** {@inheritDoc} */
    @Override
    public String targetQueue() {
        return "null";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        // Sum of the widths: 32 + 1024 + 1024 + 4 + 1024 + 1 + 1 + 6 = 3116.
        return 3116;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("agentName", agentName);
        dumper.dump("key", key);
        dumper.dump("companykey", companykey);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("cp", cp);
        dumper.dump("authmode", authmode);
    }
}
