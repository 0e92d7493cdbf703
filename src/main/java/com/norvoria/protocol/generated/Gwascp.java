/*
 * Holds one single-character field, cp, and moves it to and from a MessageBuffer as a fixed 8-byte
 * record. write puts cp into a 1-byte slot and then skips 7 padding bytes, and read consumes the
 * same layout in the same order, so size() stays at 8.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gwascp implements Message {
    public static final String NAME = "GWASCP";
    
    public static final String YES = "Y";
    public static final String NO = "N";

    private String cp;

    /** {@inheritDoc} */
    @Override
    public String getMessageName() {
        return NAME;
    }
        
    /** {@inheritDoc} */
    @Override
    public int version() {
        return 1;
    }
    
    /** {@inheritDoc} */
    @Override
    public void write(MessageBuffer out) {
        out.putString(cp, 1);
        // The 7 skipped bytes pad the 1-byte field to the 8 bytes that size() reports; read skips
        // the same count so the cursor ends where the next record starts.
        out.skip(7);
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        cp = in.getString(1);
        in.skip(7);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
        // Returns the four-character text "null", not a Java null reference; targetQueue() below
        // does the same.
        return "null";
    }
    
    /** {@inheritDoc} */
    @Override
    public String targetQueue() {
        return "null";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        return 8;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("cp", cp);
    }
}
