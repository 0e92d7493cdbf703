/*
 * Carries a single int, ahIdnr, which write and read handle as 4 bytes with nothing else in the
 * message.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Srvaktjq implements Message {
    
    public static final String NAME = "SRVAKTJQ";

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
    public void write(final MessageBuffer out) {
        out.putInt(ahIdnr);
    }

    /**
     * Returns 'ahIdnr'.
     *
     * @return 'ahIdnr'
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Sets 'ahIdnr'.
     *
     * @param ahIdnr 'ahIdnr'
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        ahIdnr = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the four-character text "null", not a null reference; targetQueue does the same.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Matches the one int written by write and read by read.
        return 4;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
    }
}
