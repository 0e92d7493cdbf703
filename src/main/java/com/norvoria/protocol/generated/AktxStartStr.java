/*
 * Moves two shorts, strtHh then strtMi, to and from a MessageBuffer. The external task part writes
 * it after bhIdnr and before its four one-wide flags. read ignores its version argument, and
 * read(MessageBuffer) passes 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktxStartStr implements Message {
    public static final String NAME = "AKTX_START_STR";
    private short strtHh;
    private short strtMi;

    public AktxStartStr() {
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
        // Order here must match read, since only the values are written.
        out.putShort(strtHh);
        out.putShort(strtMi);
    }

    public short getStrtHh() {
        return strtHh;
    }

    public short getStrtMi() {
        return strtMi;
    }

    public void setStrtHh(final short strtHh) {
        this.strtHh = strtHh;
    }

    public void setStrtMi(final short strtMi) {
        this.strtMi = strtMi;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        strtHh = in.getShort();
        strtMi = in.getShort();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Text "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Two 16-bit shorts. This 4 is counted in AktxExternStr.size, which comes to 288 with it.
        return 4;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("strtHh", strtHh);
        dumper.dump("strtMi", strtMi);
    }
}
