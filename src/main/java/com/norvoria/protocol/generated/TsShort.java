/*
 * Holds six short values and moves them to and from a MessageBuffer as a fixed 12-byte record,
 * with write and read walking the fields in declaration order and dump naming each one. Both read
 * overloads decode the same layout since the version argument is unused.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class TsShort implements Message {

    public static final String NAME = "TS_SHORT";


    /**
     * The six fields are the whole record and appear in this order in write, read and dump; the
     * shorter record here has no trailing int, which is why its size is 12 rather than 16.
     */
    private short jjjj;
    private short mo;
    private short tt;
    private short hh;
    private short mi;
    private short ss;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * The order of these six puts is the wire order; read expects exactly the same sequence.
     */
    @Override
    public void write(MessageBuffer out) {
        out.putShort(this.jjjj);
        out.putShort(this.mo);
        out.putShort(this.tt);
        out.putShort(this.hh);
        out.putShort(this.mi);
        out.putShort(this.ss);
    }

    public short getJjjj()                                  { return this.jjjj; }
    public short getMo()                                    { return this.mo; }
    public short getTt()                                    { return this.tt; }
    public short getHh()                                    { return this.hh; }
    public short getMi()                                    { return this.mi; }
    public short getSs()                                    { return this.ss; }

    public void setJjjj(short jjjj)                         { this.jjjj = jjjj; }
    public void setMo(short mo)                             { this.mo = mo; }
    public void setTt(short tt)                             { this.tt = tt; }
    public void setHh(short hh)                             { this.hh = hh; }
    public void setMi(short mi)                             { this.mi = mi; }
    public void setSs(short ss)                             { this.ss = ss; }

    /**
     * Delegates with version 1, which matches version(); decoding does not depend on the value.
     */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.jjjj = in.getShort();
        this.mo = in.getShort();
        this.tt = in.getShort();
        this.hh = in.getShort();
        this.mi = in.getShort();
        this.ss = in.getShort();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * routine and targetQueue return the text "null" rather than a null reference.
     */
    @Override
    public String routine() {
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    /**
     * Six shorts at two bytes each give 12, the exact number of bytes write emits.
     */
    @Override
    public int size() {
        return 12;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("jjjj", this.jjjj);
        dumper.dump("mo", this.mo);
        dumper.dump("tt", this.tt);
        dumper.dump("hh", this.hh);
        dumper.dump("mi", this.mi);
        dumper.dump("ss", this.ss);
    }

}
