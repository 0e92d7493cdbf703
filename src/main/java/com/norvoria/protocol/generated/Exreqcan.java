/*
 * Carries a single int, ahIdnr, written and read as four bytes; the message is not primary and
 * reports version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exreqcan implements Message {
    
    public static final String NAME = "EXREQCAN";
    
    private int ahIdnr;
    
    public Exreqcan() {
        super();    
    }

    public String getMessageName() {
        return NAME;
    }
    
    @Override
    public int version() {
        return 1;
    }
    
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
    }   
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
    }
    
    public boolean isPrimary() {
        return false;
    }
    public String routine() {
        return "null";
    }
    public String targetQueue() {
        return "null";
    }
    
    /**
     * Four bytes for the one int field, matching what write emits.
     */
    public int size() {
        return 4;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("ahIdnr", ahIdnr);
    }
    
}
