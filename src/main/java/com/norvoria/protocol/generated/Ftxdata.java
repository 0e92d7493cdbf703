/*
 * Holds the FTXDATA message, a single int ahIdnr with no padding, so write, read and size all deal
 * with exactly 4 bytes. The read without a version passes 1, and messageVersion is not consulted
 * when reading.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxdata implements Message {

    public static final String NAME = "FTXDATA";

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

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * routine and targetQueue give back the text "null", not a null reference, and isPrimary is
     * false.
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
        // Only the 4-byte ahIdnr counts toward the size.
        int size = 0;
        size += 4;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
    }
}
