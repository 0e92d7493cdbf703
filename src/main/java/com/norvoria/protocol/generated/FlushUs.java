/*
 * Serialises a FLUSH_US block to and from a MessageBuffer. It holds an 8-wide id, an int, a
 * Timestamp, five int counters with four padding bytes after the second, and a length-prefixed
 * byte payload. write and read follow the same order, including the padding, so adding a counter
 * means updating write, read, size and dump together. The payload length comes from len in write,
 * read and size.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FlushUs implements Message {


    public static final String NAME = "FLUSH_US";




    private String id;

    private int ind;

    /**
     * Created with the object so read can call into it directly; replacing it with null makes
     * write, read and size throw.
     */
    private Timestamp ts = new Timestamp();

    private int userCnt;

    private int userApiCnt;

    private int userJavapiCnt;

    private int userJobsCnt;

    private int userHighwater;

    private int len;

    private byte[] content;



    @Override
    public String getMessageName() {
        return "FLUSH_US";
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
        out.putInt(userCnt);
        out.putInt(userApiCnt);
        // Four padding bytes sit between userApiCnt and userJavapiCnt; read skips the same four
        // and size counts them.
        out.skip(4);
        out.putInt(userJavapiCnt);
        out.putInt(userJobsCnt);
        out.putInt(userHighwater);
        out.putInt(len);
        // len, not content.length, sets how many bytes go out, so setLen and setContent must
        // agree.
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

    public int getUserCnt() {
        return this.userCnt;

    }

    public int getUserApiCnt() {
        return this.userApiCnt;

    }

    public int getUserJavapiCnt() {
        return this.userJavapiCnt;

    }

    public int getUserJobsCnt() {
        return this.userJobsCnt;

    }

    public int getUserHighwater() {
        return this.userHighwater;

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

    public void setUserCnt(int userCnt) {
        this.userCnt = userCnt;

    }

    public void setUserApiCnt(int userApiCnt) {
        this.userApiCnt = userApiCnt;

    }

    public void setUserJavapiCnt(int userJavapiCnt) {
        this.userJavapiCnt = userJavapiCnt;

    }

    public void setUserJobsCnt(int userJobsCnt) {
        this.userJobsCnt = userJobsCnt;

    }

    public void setUserHighwater(int userHighwater) {
        this.userHighwater = userHighwater;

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
        // The message version is handed on to Timestamp.read unchanged, and the existing instance
        // is reused.
        this.ts.read(messageVersion, in);
        this.userCnt = in.getInt();
        this.userApiCnt = in.getInt();
        in.skip(4);
        this.userJavapiCnt = in.getInt();
        this.userJobsCnt = in.getInt();
        this.userHighwater = in.getInt();
        this.len = in.getInt();
        // The payload length comes only from the len just read.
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
        // The fixed part is 8+4 for id and ind, 20 for five counters, 4 for padding and 4 for len,
        // which makes 40 bytes. With len 0 the size is ts.size()+40.
        return this.ts.size() + this.len + 40;
    }

    @Override
    public void dump(MessageDumper dumper) {
        // Fields are dumped in wire order, leaving out the padding.
        dumper.dump("id", id);
        dumper.dump("ind", ind);
        dumper.dump("ts", ts);
        dumper.dump("userCnt", userCnt);
        dumper.dump("userApiCnt", userApiCnt);
        dumper.dump("userJavapiCnt", userJavapiCnt);
        dumper.dump("userJobsCnt", userJobsCnt);
        dumper.dump("userHighwater", userHighwater);
        dumper.dump("len", len);
        dumper.dump("content", content);

    }
}
