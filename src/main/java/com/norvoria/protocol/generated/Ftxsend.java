/*
 * FTXSEND message whose whole wire form is one Ftxsndrcv: write, read, size and dump each delegate
 * to it and add no bytes, so size() equals the nested structure's size.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxsend implements Message {

    public static final String NAME = "FTXSEND";

    /**
     * Starts as a new Ftxsndrcv, so the message can be read, written or sized without calling the
     * setter first.
     */
    private Ftxsndrcv ftxsndrcv = new Ftxsndrcv();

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
        ftxsndrcv.write(out);
    }

    public Ftxsndrcv getFtxsndrcv() {
        return ftxsndrcv;
    }

    public void setFtxsndrcv(Ftxsndrcv ftxsndrcv) {
        this.ftxsndrcv = ftxsndrcv;
    }

    @Override
    public void read(MessageBuffer in) {
        // A read without a version reads the version-1 layout.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // Fills the held Ftxsndrcv in place, so a structure given to setFtxsndrcv earlier is the
        // one filled.
        ftxsndrcv.read(messageVersion, in);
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
        size += ftxsndrcv.size();
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ftxsndrcv", ftxsndrcv);
    }
}
