/*
 * Encodes and decodes a single int, giving a 4-byte record with no padding.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Quitt2RestF implements Message {

    @Override
    public String getMessageName() {
        return "QUITT2_REST_F";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUITT2_REST_F";


    private int f;

    @Override
    public void write(MessageBuffer out) {
        // The int alone is the whole message, so write, read and size must all stay at one
        // four-byte field.
        out.putInt(f);
    }

    public int getF() {
        return f;
    }


    public void setF(int f) {
        this.f = f;
    }

    @Override
    public void read(MessageBuffer in) {
        // Reads with version 1, matching version(); the version passed in is not used.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        f = in.getInt();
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
        return 4;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("f", f);
    }
}
