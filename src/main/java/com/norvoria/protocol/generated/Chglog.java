/*
 * Carries an object type code and an internal object ID as a fixed 12-byte record. write puts the
 * type into an 8-byte string field followed by a 4-byte int, and read takes them back in the same
 * order. size reports the same 12 bytes, and dump lists both fields by name.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Chglog implements Message {
    public static final String NAME = "CHGLOG";

    // properties
    private String rtyp;
    private int ahIdnr;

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
        // The type goes into a fixed 8-byte field, so read must take exactly 8 bytes back. Field
        // order here and in read has to stay identical, or the ID would be read from the wrong
        // offset.
        out.putString(rtyp, 8);
        out.putInt(ahIdnr);
    }

    /**
     * Object type
     *
     * @return Object type
     */
    public String getRtyp() {
        return rtyp;
    }

    /**
     * Internal ID of the object in UC_OBJECTS
     *
     * @return Internal ID of the object in UC_OBJECTS
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Object type
     */
    public void setRtyp(String rtyp) {
        this.rtyp = rtyp;
    }

    /**
     * Internal ID of the object in UC_OBJECTS
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        rtyp = in.getString(8);
        ahIdnr = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "UCVAREXR";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Must stay equal to the bytes write emits: 8 for the type field plus 4 for the int.
        return 8 /*rtyp*/ + 4 /*ahIdnr*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("rtyp", rtyp);
        dumper.dump("ahIdnr", ahIdnr);
    }
}
