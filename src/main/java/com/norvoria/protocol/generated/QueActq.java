/*
 * Encodes and decodes a 16-byte header followed by a nested Timestamp; the header is an int id and
 * a 10-character process id padded by two bytes. read fills the existing starttime object in
 * place, so a Timestamp handed to setStarttime is overwritten by a later read.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class QueActq implements Message {

    @Override
    public String getMessageName() {
        return "QUE_ACTQ";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_ACTQ";

    private int ahIdnr;
    private String processid;
    /**
     * Preallocated so read can decode into it; if set to null, write, read and size would throw
     * NullPointerException.
     */
    private Timestamp starttime = new Timestamp();

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(processid, 10);
        // Pads 4+10 = 14 bytes up to 16, so the timestamp starts on a four-byte boundary.
        out.skip(2);
        starttime.write(out);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    
    public String getProcessid() {
        return processid;
    }

    
    public Timestamp getStarttime() {
        return starttime;
    }


    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setProcessid(String processid) {
        this.processid = processid;
    }

    public void setStarttime(Timestamp starttime) {
        this.starttime = starttime;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        processid = in.getString(10);
        in.skip(2);
        starttime.read(messageVersion, in);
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
        // 16 fixed bytes plus whatever the Timestamp reports.
        return 4 + 10 + 2 + starttime.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("processid", processid);
        dumper.dump("starttime", starttime);
    }
}
