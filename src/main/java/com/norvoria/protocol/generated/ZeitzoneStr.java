/*
 * Holds two short values, zzHh and zzMi, written and read back-to-back as a 4-byte record with no
 * variable part. read ignores the version it is given, and size is fixed at 4.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Zeitzonen-Info Struktur.
 */
public class ZeitzoneStr implements Message {

    public static final String NAME = "ZEITZONE_STR";

    private short zzHh;
    private short zzMi;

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
        // zzHh goes first and zzMi second; read uses the same order, so swapping one side alone
        // swaps the two values.
        out.putShort(zzHh);
        out.putShort(zzMi);
    }

    public short getZzHh() {
        return zzHh;
    }

    public short getZzMi() {
        return zzMi;
    }

    public void setZzHh(short zzHh) {
        this.zzHh = zzHh;
    }

    public void setZzMi(short zzMi) {
        this.zzMi = zzMi;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        zzHh = in.getShort();
        zzMi = in.getShort();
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
        int size = 0;
        // 4 = two shorts of 2 bytes each, matching the two putShort calls.
        size += 4;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("zzHh", zzHh);
        dumper.dump("zzMi", zzMi);
    }
}
