/*
 * Carries two fixed-width texts, lastRp in 8 bytes followed by infotext in 24, for a constant
 * 32-byte record. write and read handle the two slots in that order, and size() is their sum. A
 * change to either width has to be made in all three places.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Infotext implements Message {
    public static final String NAME = "INFOTEXT";
    
    private String lastRp;
    private String infotext;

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
        // lastRp fills bytes 0 to 7 and infotext fills bytes 8 to 31, with no padding between
        // them.
        out.putString(lastRp, 8);
        out.putString(infotext, 24);
    }

    public String getLastRp() {
        return lastRp;
    }

    public String getInfotext() {
        return infotext;
    }

    public void setLastRp(String lastRp) {
        this.lastRp = lastRp;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        lastRp = in.getString(8);
        infotext = in.getString(24);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        // Reports not primary; routine() and targetQueue() below return the text "null" rather
        // than a null reference.
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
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
        return 32;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("lastRp", lastRp);
        dumper.dump("infotext", infotext);
    }
}
