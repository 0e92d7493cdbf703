package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JSEARCH</em>.</p>
 * 
 * <p>Query AD Account.</p>
 * 
 */
public class Jsearch implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JSEARCH";

    /**
     * invers search name (AD)
     */
    private String name;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(final MessageBuffer out) {
        // The whole message is name in a 200-byte slot, which is what size() reports.
        out.putString(name, 200);
    }

    /**
     * Gets the value of field <em>name</em>.
     * <p>invers search name (AD)</p>
     * 
     * @return the value of the field.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of field <em>name</em>.
     * <p>invers search name (AD)</p>
     * 
     * @param name the new value for the field.
     */
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion is not used; every version is read as one 200-byte string.
     */
    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        name = in.getString(200);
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
        return 200;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("name", name);
    }
}
