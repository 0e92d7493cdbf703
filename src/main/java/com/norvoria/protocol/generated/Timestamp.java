/*
 * Moves six shorts and one int to and from a 16-byte record, in the order jjjj, mo, tt, hh, mi,
 * ss, ns, with no padding. Values are stored as given with no range check. read ignores its
 * version argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Timestamp implements Message {

    public static final String NAME = "TIMESTAMP";

    private short jjjj;

    private short mo;

    private short tt;

    private short hh;

    private short mi;

    private short ss;

    private int ns;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Offsets: the six shorts at 0, 2, 4, 6, 8 and 10, and ns from 12 to 15.
     */
    public void write(MessageBuffer out) {
        out.putShort(jjjj);

        out.putShort(mo);

        out.putShort(tt);

        out.putShort(hh);

        out.putShort(mi);

        out.putShort(ss);

        // The int starts at 12, after the 12 bytes of shorts, and ends the record at 16.
        out.putInt(ns);
    }

    public short getJjjj() {
        return jjjj;
    }

    public short getMo() {
        return mo;
    }

    public short getTt() {
        return tt;
    }

    public short getHh() {
        return hh;
    }

    public short getMi() {
        return mi;
    }

    public short getSs() {
        return ss;
    }

    public int getNs() {
        return ns;
    }

    /**
     * The short setters make a caller holding an int cast it, and Java's narrowing keeps only the
     * low 16 bits, so 40000 becomes -25536.
     */
    public void setJjjj(short jjjj) {
        this.jjjj = jjjj;
    }

    public void setMo(short mo) {
        this.mo = mo;
    }

    public void setTt(short tt) {
        this.tt = tt;
    }

    public void setHh(short hh) {
        this.hh = hh;
    }

    public void setMi(short mi) {
        this.mi = mi;
    }

    public void setSs(short ss) {
        this.ss = ss;
    }

    public void setNs(int ns) {
        this.ns = ns;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        this.jjjj = in.getShort();
        this.mo = in.getShort();
        this.tt = in.getShort();
        this.hh = in.getShort();
        this.mi = in.getShort();
        this.ss = in.getShort();
        // Must stay in the same order as write, since each value is identified by its position
        // alone.
        this.ns = in.getInt();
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
     * 6 × 2 + 4 = 16, the same total as TimediffStr but with a different layout.
     */
    public int size() {
        return 16;
    }

    /**
     * Dumps the fields in wire order.
     */
    public void dump(MessageDumper dumper) {
        dumper.dump("jjjj", jjjj);
        dumper.dump("mo", mo);
        dumper.dump("tt", tt);
        dumper.dump("hh", hh);
        dumper.dump("mi", mi);
        dumper.dump("ss", ss);
        dumper.dump("ns", ns);
    }
}
