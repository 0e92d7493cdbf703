/*
 * Encodes an SRVQUERY message: one Timestamp followed by an 8-byte binary field, written, read and
 * sized in that order. It has the Srvinfo layout without the second timestamp, and isPrimary
 * likewise returns true.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Srvquery implements Message {
    
    public static final String NAME = "SRVQUERY";

    /**
     * Created up front so read can fill it; a null passed to setExtime makes write, read and size
     * throw.
     */
    private Timestamp extime = new Timestamp();

    private byte[] anonym;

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
        extime.write(out);
        // Always given a width of 8, independent of the anonym array's length.
        out.putBinary(anonym, 8);
    }

    /**
     * Returns 'extime'.
     *
     * @return 'extime'
     */
    public Timestamp getExtime() {
        return extime;
    }

    /**
     * Returns 'anonym'.
     *
     * @return 'anonym'
     */
    public byte[] getAnonym() {
        return anonym;
    }

    /**
     * Sets 'extime'.
     *
     * @param extime 'extime'
     */
    public void setExtime(Timestamp extime) {
        this.extime = extime;
    }

    /**
     * Sets 'anonym'.
     *
     * @param anonym 'anonym'
     */
    public void setAnonym(byte[] anonym) {
        this.anonym = anonym;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        extime.read(messageVersion, in);
        anonym = in.getBinary(8);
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
        // With a timestamp of size n, the message occupies n + 8.
        return extime.size() + 8;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("extime", extime);
        dumper.dump("anonym", anonym);
    }
}
