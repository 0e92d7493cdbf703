/*
 * Carries a fixed-length record of five fields, two of them followed by padding, which write and
 * read handle in the same order with no variable part, so size() is a constant.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExUpgrq implements Message {

    public static final String NAME = "EX_UPGRQ";

    private String status;
    /**
     * Unrelated to version(): this is a 255-character string field, while version() returns the
     * layout number 1.
     */
    private String version;
    private int msgnr;
    private String msgInsert;
    private String agent;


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
        out.putString(status, 2);
        out.putString(version, 255);
        // Seven padding bytes bring the offset from 257 to 264, so msgnr starts at a multiple of
        // four.
        out.skip(7);
        out.putInt(msgnr);
        out.putString(msgInsert, 1024);
        // msgInsert ends at offset 1292, and four padding bytes move agent to 1296.
        out.skip(4);
        out.putString(agent, 32);
    }

    public String getStatus() {
        return status;
    }

    public String getVersion() {
        return version;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public String getMsgInsert() {
        return msgInsert;
    }

    public String getAgent() {
        return agent;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setAgent(String agent) {
        this.agent = agent;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // Reads exactly the byte sequence that write emits; messageVersion is ignored because the
        // layout has no versioned fields.
        status = in.getString(2);
        version = in.getString(255);
        in.skip(7);
        msgnr = in.getInt();
        msgInsert = in.getString(1024);
        in.skip(4);
        agent = in.getString(32);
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
        // 2 + 255 + 7 + 4 + 1024 + 4 + 32 = 1328 bytes, matching the fields and padding in write.
        return 1328;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("status", status);
        dumper.dump("version", version);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("agent", agent);
    }

}
