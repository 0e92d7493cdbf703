/*
 * Wraps one CpStp structure as its whole body. write, read and size all delegate to it, so the
 * message layout and length are exactly those of the nested record. Unlike CpStp itself, this
 * message is flagged primary and names the routine UCMAIN_R.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class CpStop implements Message {
    public static final String NAME = "CP_STOP";

    // properties
    private CpStp stop = new CpStp();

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
        stop.write(out);
    }

    public CpStp getStop() {
        return stop;
    }

    public void setStop(CpStp stop) {
        this.stop = stop;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        stop.read(messageVersion, in);
    }

    @Override
    public boolean isPrimary() {
        return true;
    }

    @Override
    public String routine() {
        return "UCMAIN_R";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        return stop.size() /*_Common structure_*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("stop", stop);
    }
}
