/*
 * Holds one task record as an external part followed by an internal part, and moves it to and from
 * a MessageBuffer in that order. write always emits both parts and size always counts both.
 * read(int, MessageBuffer) takes the internal part only when the given version is 2 or higher.
 * read(MessageBuffer) passes version(), which is 2, so it reads both parts.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * This message describes the structure of the AKTP record that contains all
 * necessary data of the task.
 */
public class Aktp implements Message {
    public static final String NAME = "AKTP";
    private AktxExternStr extrn;
    private AktxInternStr intern;

    public Aktp() {
        extrn = new AktxExternStr();
        intern = new AktxInternStr();
    }

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void write(final MessageBuffer out) {
        extrn.write(out);
        intern.write(out);
    }

    public AktxExternStr getExtrn() {
        return extrn;
    }

    public AktxInternStr getIntern() {
        return intern;
    }

    public void setExtrn(final AktxExternStr extrn) {
        this.extrn = extrn;
    }

    public void setIntern(final AktxInternStr intern) {
        this.intern = intern;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(version(), in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        extrn.read(messageVersion, in);
        // Version 1 input carries only the external part. intern then keeps what it held before,
        // which is the fresh instance from the constructor unless a setter replaced it.
        if (messageVersion >= 2) {
            intern.read(messageVersion, in);
        }
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "JPAKTJ_R";
    }

    @Override
    public String targetQueue() {
        // Returns the four-letter text "null", not a null reference.
        return "null";
    }

    @Override
    public int size() {
        return 0 + extrn.size() + intern.size();
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("extrn", extrn);
        dumper.dump("intern", intern);
    }
}
