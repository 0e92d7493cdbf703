/*
 * Moves six shorts to and from a MessageBuffer in this order: jjjj, mo, tt, hh, mi and ss. Unlike
 * the LDATUM and SDATUM records it has no trailing int, so it is four bytes shorter than either.
 * read ignores its version argument, and read(MessageBuffer) passes 1. AKTX_NUR_JP_STR embeds it
 * directly after its count.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktxRdatumStr implements Message {
    public static final String NAME = "AKTX_RDATUM_STR";
    private short jjjj;
    private short mo;
    private short tt;
    private short hh;
    private short mi;
    private short ss;

    public AktxRdatumStr() {
    }

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(final MessageBuffer out) {
        // write and read must list the fields in the same order, since only the raw values go into
        // the buffer.
        out.putShort(jjjj);
        out.putShort(mo);
        out.putShort(tt);
        out.putShort(hh);
        out.putShort(mi);
        out.putShort(ss);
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

    public void setJjjj(final short jjjj) {
        this.jjjj = jjjj;
    }

    public void setMo(final short mo) {
        this.mo = mo;
    }

    public void setTt(final short tt) {
        this.tt = tt;
    }

    public void setHh(final short hh) {
        this.hh = hh;
    }

    public void setMi(final short mi) {
        this.mi = mi;
    }

    public void setSs(final short ss) {
        this.ss = ss;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        // messageVersion is not consulted; each version reads all six shorts.
        jjjj = in.getShort();
        mo = in.getShort();
        tt = in.getShort();
        hh = in.getShort();
        mi = in.getShort();
        ss = in.getShort();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Text "null", not a null reference, as in targetQueue.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Six 16-bit shorts give 12; AKTX_NUR_JP_STR adds 2 to this for its count.
        return 12;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("jjjj", jjjj);
        dumper.dump("mo", mo);
        dumper.dump("tt", tt);
        dumper.dump("hh", hh);
        dumper.dump("mi", mi);
        dumper.dump("ss", ss);
    }
}
