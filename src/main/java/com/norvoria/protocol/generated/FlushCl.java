/*
 * Serialises a FLUSH_CL block made of an 8-wide id, an int, a Timestamp and a length-prefixed byte
 * payload. The len field drives both directions: write passes it to putBinary, read passes it to
 * getBinary, and size includes it. The Timestamp is created with the object, and read fills that
 * same instance.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FlushCl implements Message {


    public static final String NAME = "FLUSH_CL";




    private String id;

    private int ind;

    /**
     * Must not be null, because write, read and size all call into it.
     */
    private Timestamp ts = new Timestamp();

    private int len;

    private byte[] content;



    @Override
    public String getMessageName() {
        return "FLUSH_CL";
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putString(id, 8);
        out.putInt(ind);
        ts.write(out);
        out.putInt(len);
        // Exactly len bytes of content are written, since len is not taken from content, so setLen
        // and setContent must be set together.
        out.putBinary(content, len);

    }

    public String getId() {
        return this.id;

    }

    public int getInd() {
        return this.ind;

    }

    public Timestamp getTs() {
        return this.ts;

    }

    public int getLen() {
        return this.len;

    }

    public byte[] getContent() {
        return this.content;

    }

    public void setId(String id) {
        this.id = id;

    }

    public void setInd(int ind) {
        this.ind = ind;

    }

    public void setTs(Timestamp ts) {
        this.ts = ts;

    }

    public void setLen(int len) {
        this.len = len;

    }

    public void setContent(byte[] content) {
        this.content = content;

    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.id = in.getString(8);
        this.ind = in.getInt();
        this.ts.read(messageVersion, in);
        this.len = in.getInt();
        // The payload is read straight after len, so its length comes only from the int just read.
        this.content = in.getBinary(len);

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
        // The fixed part is 8+4+4 = 16 bytes, plus the Timestamp and len payload bytes; with len
        // 100 the size is ts.size()+116.
        return this.ts.size() + this.len + 16;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("id", id);
        dumper.dump("ind", ind);
        dumper.dump("ts", ts);
        dumper.dump("len", len);
        dumper.dump("content", content);

    }
}
