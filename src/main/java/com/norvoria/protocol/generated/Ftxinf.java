/*
 * Holds the FTXINF message, two ints, ahIdnr and refAhIdnr, written and read back to back in that
 * order for 8 bytes with no padding. size must stay equal to the bytes write emits, and read must
 * take the fields in write's order, since the buffer carries no field names.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxinf implements Message {

    public static final String NAME = "FTXINF";

    private int ahIdnr;
    private int refAhIdnr;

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
        out.putInt(refAhIdnr);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getRefAhIdnr() {
        return refAhIdnr;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setRefAhIdnr(int refAhIdnr) {
        this.refAhIdnr = refAhIdnr;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // ahIdnr comes first and refAhIdnr second; swapping these reads would swap the two values
        // silently, as both are plain ints.
        this.ahIdnr = in.getInt();
        this.refAhIdnr = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the text "null", not a null reference.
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
        dumper.dump("refAhIdnr", refAhIdnr);
    }
}
