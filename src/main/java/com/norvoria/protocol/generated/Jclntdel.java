/*
 * Carries three ints, runid, client and userid, as a plain 12-byte record with no text or padding.
 * write and read handle them in that order. targetQueue() returns "UTL", while routine() returns
 * the literal text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jclntdel implements Message {
    public static final String NAME = "JCLNTDEL";
    
    private int runid;
    private int client;
    private int userid;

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
        // Each int takes 4 bytes, so runid sits at offset 0, client at 4 and userid at 8.
        out.putInt(runid);
        out.putInt(client);
        out.putInt(userid);
    }

    public int getRunid() {
        return runid;
    }

    public int getClient() {
        return client;
    }

    public int getUserid() {
        return userid;
    }

    public void setRunid(int runid) {
        this.runid = runid;
    }

    public void setClient(int client) {
        this.client = client;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        runid = in.getInt();
        client = in.getInt();
        userid = in.getInt();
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
        // Unlike routine(), which returns the text "null", this method names a queue, "UTL".
        return "UTL";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        // Three ints of 4 bytes each: 3 × 4 = 12.
        return 12;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("runid", runid);
        dumper.dump("client", client);
        dumper.dump("userid", userid);
    }
}
