/*
 * Describes an object by name, type and internal ID. The name is a null-terminated string,
 * followed by an 8-byte type field, 3 padding bytes and a 4-byte int, and write and read walk that
 * same order. Because the name's length varies, size is computed from the current name rather than
 * being a constant. CpStop embeds it as its entire body.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class CpStp implements Message {
    public static final String NAME = "CP_STP";
    // properties
    private String name;
    private String btable;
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
        // The limit of 33 is passed only on write. read takes the name up to its terminator, so
        // the fields after it start wherever the name ends.
        out.putNTString(name, 33);
        out.putString(btable, 8);
        // Three padding bytes sit between the type and the ID. read skips the same three, and size
        // counts them.
        out.skip(3);
        out.putInt(ahIdnr);
    }

    /**
     * Object name
     *
     * @return Object name
     */
    public String getName() {
        return name;
    }

    /**
     * Object type
     *
     * @return Object type
     */
    public String getBtable() {
        return btable;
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
     * Object name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Object type
     */
    public void setBtable(String btable) {
        this.btable = btable;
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
        name = in.getNTString();
        btable = in.getString(8);
        in.skip(3);
        ahIdnr = in.getInt();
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
        // For a name "JOB1" this gives 4 + 1 + 8 + 3 + 4 = 20 bytes. A null name makes this throw.
        return name.length() + 1 /*name*/ +
                8 /*btable*/ +
                3 /*filler*/ +
                4 /*ahIdnr*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("btable", btable);
        dumper.dump("ahIdnr", ahIdnr);
    }
}
