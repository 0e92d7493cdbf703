/*
 * Holds the FTXDEL message: an int ahIdnr followed by 4 skipped bytes, 8 bytes on the wire. write
 * and read each skip the same 4 bytes after ahIdnr, and size counts them, so the three stay in
 * step.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxdel implements Message {

    public static final String NAME = "FTXDEL";

    private int ahIdnr;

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
        out.putInt(ahIdnr);
        out.skip(4);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion has no effect here; every version reads the same 8 bytes.
     */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        in.skip(4);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the string "null", not a null reference.
     */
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
        size += 4;
        size += 4;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
    }
}
