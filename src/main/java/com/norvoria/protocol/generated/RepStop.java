/*
 * Maps a message made of a single host string in a 32-byte field to and from a MessageBuffer.
 * write and read handle that one field at the same width, so size is the constant 32 and read(in)
 * decodes as version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Stop reporting
 */
public class RepStop implements Message {

    public static final String NAME = "REP_STOP";

    private String host;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(host, 32);
    }

    public String getHost() {
        return host;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        host = in.getString(32);
    }

    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the four-character text "null", not a null reference, and targetQueue does the same.
     */
    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    public int size() {
        return 32;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("host", host);
    }

}
