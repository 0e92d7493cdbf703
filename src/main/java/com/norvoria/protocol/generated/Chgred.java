/*
 * Sends a one-character state flag, written and read as a single-byte string field, so size is
 * always 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Chgred implements Message {
    public static final String NAME = "CHGRED";

    /**
     * These are the intended values for state. setState does not check against them, so any string
     * can be stored.
     */
    public static final String STATE_ON = "1";
    public static final String STATE_OFF = "0";

    // properties
    private String state;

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
        out.putString(state, 1);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // read returns whatever single byte arrived, so a value other than STATE_ON or STATE_OFF
        // can appear here.
        state = in.getString(1);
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
        return 1 /*state*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("state", state);
    }
}
