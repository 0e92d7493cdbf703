package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * DB runtime block of EXRESDBF (inline) and EXRESDBC (array): a fixed 40 bytes. The code
 * names none of its fields, so read steps over the 40 bytes and write leaves them as they are
 * (zero in a new buffer).
 */
public class Exdbruntime implements Message {

    public static final String NAME = "EXDBRUNTIME";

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
        out.skip(40);
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        in.skip(40);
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
        return 40;
    }

    @Override
    public void dump(MessageDumper dumper) {
    }
}
