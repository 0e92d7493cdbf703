/*
 * Encodes and decodes one filter entry: an int id, two one-character codes, a nested Timestamp2,
 * an int, and a text whose one-byte length comes from charlen. QueAct reads a run of these one
 * after another, so each read must consume exactly the bytes that write produced.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class QueFltr implements Message {

    @Override
    public String getMessageName() {
        return "QUE_FLTR";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_FLTR";


    private int id;
    private String typ;
    private String xoprtr;
    private Timestamp2 timestamp = new Timestamp2();
    private int number;
    /**
     * Boxed, and unboxed by size(), which throws NullPointerException while it is unset. The same
     * byte is the width of fltrchar, so charlen and fltrchar must be set together.
     */
    private Byte charlen;
    private String fltrchar;

    /**
     * There is no padding anywhere: with charlen 5 an entry takes 4+1+1, the timestamp, then
     * 4+1+5, which is 16 bytes plus the timestamp's size.
     */
    @Override
    public void write(MessageBuffer out) {
        out.putInt(id);
        out.putString(typ, 1);
        out.putString(xoprtr, 1);
        timestamp.write(out);
        out.putInt(number);
        out.putByte(charlen);
        out.putString(fltrchar, charlen);
    }

    public int getId() {
        return id;
    }

    
    public String getTyp() {
        return typ;
    }

    
    public String getXoprtr() {
        return xoprtr;
    }

    
    public Timestamp2 getTimestamp() {
        return timestamp;
    }

    
    public int getNumber() {
        return number;
    }

    
    public Byte getCharlen() {
        return charlen;
    }

    
    public String getFltrchar() {
        return fltrchar;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public void setXoprtr(String xoprtr) {
        this.xoprtr = xoprtr;
    }

    public void setTimestamp(Timestamp2 timestamp) {
        this.timestamp = timestamp;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setCharlen(Byte charlen) {
        this.charlen = charlen;
    }

    public void setFltrchar(String fltrchar) {
        this.fltrchar = fltrchar;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        id = in.getInt();
        typ = in.getString(1);
        xoprtr = in.getString(1);
        // The version given to read is forwarded to the timestamp, so a QueAct read passes its
        // version down two levels.
        timestamp.read(messageVersion, in);
        number = in.getInt();
        // The length must be read before the text it describes; swapping these two lines would
        // misread this entry and every entry after it.
        charlen = in.getByte();
        fltrchar = in.getString(charlen);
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
        // For example, charlen 0 gives 11 plus timestamp.size().
        return 4 + 1 + 1 + timestamp.size() + 4 + 1 + charlen;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("id", id);
        dumper.dump("typ", typ);
        dumper.dump("xoprtr", xoprtr);
        dumper.dump("timestamp", timestamp);
        dumper.dump("number", number);
        dumper.dump("charlen", charlen);
        dumper.dump("fltrchar", fltrchar);
    }
}
