/*
 * Encodes an SRVINFO message made of two Timestamps followed by an 8-byte binary field. write,
 * read and size all handle these parts in that same order. The Timestamp sizes come from the
 * instances themselves.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Srvinfo implements Message {
    
    public static final String NAME = "SRVINFO";

    /**
     * Both timestamps are created up front so read can fill them; replacing either with null makes
     * write, read and size throw.
     */
    private Timestamp extime = new Timestamp();

    private Timestamp srtime = new Timestamp();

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
        srtime.write(out);
        // The binary field is given a width of 8 whatever the length of the anonym array.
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
     * Returns 'srtime'.
     *
     * @return 'srtime'
     */
    public Timestamp getSrtime() {
        return srtime;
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
     * Sets 'srtime'.
     *
     * @param srtime 'srtime'
     */
    public void setSrtime(Timestamp srtime) {
        this.srtime = srtime;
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
        // Both timestamps receive the same messageVersion, in the order they appear in the stream.
        extime.read(messageVersion, in);
        srtime.read(messageVersion, in);
        anonym = in.getBinary(8);
    }

    @Override
    public boolean isPrimary() {
        // Returns true here, as in Srvquery, whereas the other messages in this package return
        // false.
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
        // For timestamps of sizes a and b, the message occupies a + b + 8.
        return extime.size() + srtime.size() + 8;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("extime", extime);
        dumper.dump("srtime", srtime);
        dumper.dump("anonym", anonym);
    }
}
