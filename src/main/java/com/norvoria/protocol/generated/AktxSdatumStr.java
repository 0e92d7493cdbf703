/*
 * Carries the SDATUM timestamp fields: sdJJJJ through sdSs as shorts, then sdNs as an int, written
 * and read in that order. The layout matches the LDATUM record field for field, and each takes 16
 * bytes in the external task part, where SDATUM directly follows LDATUM. Neither read consults a
 * version: read(MessageBuffer) passes 1 and the two-argument read ignores its argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktxSdatumStr implements Message {
    public static final String NAME = "AKTX_SDATUM_STR";
    private short sdJJJJ;
    private short sdMO;
    private short sdTT;
    private short sdHh;
    private short sdMi;
    private short sdSs;
    private int sdNs;

    public AktxSdatumStr() {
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
        // No field names are written, so this sequence must stay identical to the one in read.
        out.putShort(sdJJJJ);
        out.putShort(sdMO);
        out.putShort(sdTT);
        out.putShort(sdHh);
        out.putShort(sdMi);
        out.putShort(sdSs);
        out.putInt(sdNs);
    }

    public short getSdJJJJ() {
        return sdJJJJ;
    }

    public short getSdMO() {
        return sdMO;
    }

    public short getSdTT() {
        return sdTT;
    }

    public short getSdHh() {
        return sdHh;
    }

    public short getSdMi() {
        return sdMi;
    }

    public short getSdSs() {
        return sdSs;
    }

    public int getSdNs() {
        return sdNs;
    }

    public void setSdJJJJ(final short sdJJJJ) {
        this.sdJJJJ = sdJJJJ;
    }

    public void setSdMO(final short sdMO) {
        this.sdMO = sdMO;
    }

    public void setSdTT(final short sdTT) {
        this.sdTT = sdTT;
    }

    public void setSdHh(final short sdHh) {
        this.sdHh = sdHh;
    }

    public void setSdMi(final short sdMi) {
        this.sdMi = sdMi;
    }

    public void setSdSs(final short sdSs) {
        this.sdSs = sdSs;
    }

    public void setSdNs(final int sdNs) {
        this.sdNs = sdNs;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        // The version passed in has no effect; all seven fields are read every time.
        sdJJJJ = in.getShort();
        sdMO = in.getShort();
        sdTT = in.getShort();
        sdHh = in.getShort();
        sdMi = in.getShort();
        sdSs = in.getShort();
        sdNs = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the text "null", not a null reference; targetQueue returns the same text.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // 16 = six 16-bit shorts (12) + one 32-bit int (4). AktxExternStr.size adds this value, so
        // both must change together with any field change.
        return 16;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("sdJJJJ", sdJJJJ);
        dumper.dump("sdMO", sdMO);
        dumper.dump("sdTT", sdTT);
        dumper.dump("sdHh", sdHh);
        dumper.dump("sdMi", sdMi);
        dumper.dump("sdSs", sdSs);
        dumper.dump("sdNs", sdNs);
    }
}
