/*
 * Moves seven numeric fields to and from a MessageBuffer in declaration order: ldJJJJ through ldSs
 * as shorts and ldNs as an int. No field depends on the version. read(MessageBuffer) passes 1, and
 * the other read ignores its version argument, so every message uses this same 16-byte layout. It
 * is embedded in the external task part, which calls its write and read at a fixed point in its
 * own sequence.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktxLdatumStr implements Message {
    public static final String NAME = "AKTX_LDATUM_STR";
    private short ldJJJJ;
    private short ldMO;
    private short ldTT;
    private short ldHh;
    private short ldMi;
    private short ldSs;
    private int ldNs;

    public AktxLdatumStr() {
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
        // Only values go into the buffer, with no field names, so this order must match read
        // exactly.
        out.putShort(ldJJJJ);
        out.putShort(ldMO);
        out.putShort(ldTT);
        out.putShort(ldHh);
        out.putShort(ldMi);
        out.putShort(ldSs);
        out.putInt(ldNs);
    }

    public short getLdJJJJ() {
        return ldJJJJ;
    }

    public short getLdMO() {
        return ldMO;
    }

    public short getLdTT() {
        return ldTT;
    }

    public short getLdHh() {
        return ldHh;
    }

    public short getLdMi() {
        return ldMi;
    }

    public short getLdSs() {
        return ldSs;
    }

    public int getLdNs() {
        return ldNs;
    }

    public void setLdJJJJ(final short ldJJJJ) {
        this.ldJJJJ = ldJJJJ;
    }

    public void setLdMO(final short ldMO) {
        this.ldMO = ldMO;
    }

    public void setLdTT(final short ldTT) {
        this.ldTT = ldTT;
    }

    public void setLdHh(final short ldHh) {
        this.ldHh = ldHh;
    }

    public void setLdMi(final short ldMi) {
        this.ldMi = ldMi;
    }

    public void setLdSs(final short ldSs) {
        this.ldSs = ldSs;
    }

    public void setLdNs(final int ldNs) {
        this.ldNs = ldNs;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        // messageVersion is not consulted; every version reads the same seven fields.
        ldJJJJ = in.getShort();
        ldMO = in.getShort();
        ldTT = in.getShort();
        ldHh = in.getShort();
        ldMi = in.getShort();
        ldSs = in.getShort();
        ldNs = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the text "null", not a null reference, as targetQueue does.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Fixed at 16: six 16-bit shorts (12) plus one 32-bit int (4). Changing a field's type
        // means changing this constant and the parent's total.
        return 16;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("ldJJJJ", ldJJJJ);
        dumper.dump("ldMO", ldMO);
        dumper.dump("ldTT", ldTT);
        dumper.dump("ldHh", ldHh);
        dumper.dump("ldMi", ldMi);
        dumper.dump("ldSs", ldSs);
        dumper.dump("ldNs", ldNs);
    }
}
