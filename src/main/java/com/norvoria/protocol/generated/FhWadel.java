/*
 * Wraps a single int, ahIdnr, as the FH_WADEL message and writes and reads it as the only field of
 * a four-byte body.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhWadel implements Message {


    public static final String NAME = "FH_WADEL";




    private int ahIdnr;



    @Override
    public String getMessageName() {
        return "FH_WADEL";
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
        return this.ahIdnr;

    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;

    }

    @Override
    public void read(MessageBuffer in) {
        // Without a version this reads as version 1, the value version reports.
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
        // One int and no padding, so the size is a constant 4 whatever the field holds.
        return 4;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);

    }
}
