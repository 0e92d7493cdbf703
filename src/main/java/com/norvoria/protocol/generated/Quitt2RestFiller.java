/*
 * Holds one string in a fixed 256-byte area: write puts it at width 256, read takes 256 bytes
 * back, and size reports 256 whatever the string holds.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * The filler arm of the 256-byte rest of QUITT2, beside QUITT2_REST_F.
 */
public class Quitt2RestFiller implements Message {

    @Override
    public String getMessageName() {
        return "QUITT2_REST_FILLER";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUITT2_REST_FILLER";


    private String filler;

    @Override
    public void write(MessageBuffer out) {
        out.putString(filler, 256);
    }

    public String getFiller() {
        return filler;
    }


    public void setFiller(String filler) {
        this.filler = filler;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // messageVersion is not used, so every version decodes the same 256 bytes.
        filler = in.getString(256);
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
        // Must stay equal to the 256 used in write and read, since size is taken as the number of
        // bytes write emits.
        return 256;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("filler", filler);
    }
}
