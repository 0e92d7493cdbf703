/*
 * Holds a single internal object ID as an 8-byte record: a 4-byte int followed by 4 padding bytes.
 * write and read both handle the padding with skip, and size reports 4 plus 4, so the declared
 * length matches what is written. It is flagged primary, and its routine and target queue both
 * return the fixed text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Chglogr implements Message {
    public static final String NAME = "CHGLOGR";

    // properties
    private int ahIdnrOld;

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
        out.putInt(ahIdnrOld);
        // The trailing padding must be written even though it carries no data, because read skips
        // 4 bytes after the ID and size counts them.
        out.skip(4);
    }

    /**
     * Internal ID of the object in UC_OBJECTS
     *
     * @return Internal ID of the object in UC_OBJECTS
     */
    public int getAhIdnrOld() {
        return ahIdnrOld;
    }

    /**
     * Internal ID of the object in UC_OBJECTS
     */
    public void setAhIdnrOld(int ahIdnrOld) {
        this.ahIdnrOld = ahIdnrOld;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnrOld = in.getInt();
        in.skip(4);
    }

    @Override
    public boolean isPrimary() {
        return true;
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
        return 4 /*ahIdnrOld*/ + 4 /*_filler_*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnrOld", ahIdnrOld);
    }
}
