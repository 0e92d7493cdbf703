/*
 * Carries a FERELOAD message whose only content is a filename in a fixed 64-position slot. There
 * is one layout, and read ignores the version it is given.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;

public class Fereload implements Message {
    public static final String NAME = "FERELOAD";
    private java.lang.String filename;

    public Fereload() {}

    @java.lang.Override
    public java.lang.String getMessageName() {
        return NAME;
    }

    @java.lang.Override
    public int version() {
        return 1;
    }

    @java.lang.Override
    public void write(com.norvoria.protocol.MessageBuffer out) {
        // Always takes 64 positions on the wire, whatever the length of filename. read takes the
        // same 64, and size() returns that width.
        out.putString(filename, 64);
    }

    public java.lang.String getFilename() {
        return filename;
    }

    public void setFilename(java.lang.String filename) {
        this.filename = filename;
    }

    @java.lang.Override
    public void read(com.norvoria.protocol.MessageBuffer in) {
        read(1, in);
    }

    @java.lang.Override
    public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
        filename = in.getString(64);
    }

    @java.lang.Override
    public boolean isPrimary() {
        return false;
    }

    @java.lang.Override
    public java.lang.String routine() {
        return "null";
    }

    @java.lang.Override
    public java.lang.String targetQueue() {
        return "null";
    }

    @java.lang.Override
    public int size() {
        return 64;
    }

    @java.lang.Override
    public void dump(com.norvoria.protocol.MessageDumper dumper) {
        dumper.dump("filename", filename);
    }
}
