/*
 * Holds the FT_STOP message, a transaction id int and a peer string, and converts it to and from a
 * MessageBuffer with a fixed layout of 48 bytes: 4 for i4transid, 32 for cpeer and 12 skipped
 * bytes at the end. read, write and size follow that same layout, so a change to one must be made
 * in all three.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtStop implements Message {

    public static final String NAME = "FT_STOP";

    private int i4transid;
    private String cpeer;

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
        out.putInt(i4transid);
        // cpeer goes into a 32-byte field whatever its length; the 12 skipped bytes that follow
        // bring the message to 48.
        out.putString(cpeer, 32);
        out.skip(12);
    }

    public int getI4transid() {
        return i4transid;
    }

    public String getCpeer() {
        return cpeer;
    }

    public void setI4transid(int i4transid) {
        this.i4transid = i4transid;
    }

    public void setCpeer(String cpeer) {
        this.cpeer = cpeer;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.i4transid = in.getInt();
        this.cpeer = in.getString(32);
        in.skip(12);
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
        int size = 0;
        size += 4;
        size += 32;
        size += 12;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("i4transid", i4transid);
        dumper.dump("cpeer", cpeer);
    }
}
