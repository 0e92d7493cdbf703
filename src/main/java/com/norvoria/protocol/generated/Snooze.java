/*
 * Represents a SNOOZE message with no fields. write and read each skip 16 bytes, size reports
 * those 16, and dump emits nothing.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Snooze implements Message {
    
    public static final String NAME = "SNOOZE";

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
        // The 16 bytes are not filled with any value here, only skipped.
        out.skip(16);
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        in.skip(16);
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
        return 16;
    }

    /**
     * Has no fields, so the dumper receives no calls.
     */
    @Override
    public void dump(MessageDumper dumper) {
    }
}
