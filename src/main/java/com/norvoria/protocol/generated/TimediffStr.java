/*
 * Moves four ints, tdDays, tdHh, tdMi and tdSs, in that order to and from a 16-byte record with no
 * padding. No range check or normalisation is applied, so any int value is written exactly as set.
 * read ignores its version argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class TimediffStr implements Message {

    public static final String NAME = "TIMEDIFF_STR";

    private int tdDays;

    private int tdHh;

    private int tdMi;

    private int tdSs;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Offsets: tdDays 0, tdHh 4, tdMi 8, tdSs 12.
     */
    public void write(MessageBuffer out) {
        out.putInt(tdDays);

        out.putInt(tdHh);

        out.putInt(tdMi);

        out.putInt(tdSs);
    }

    public int getTdDays() {
        return tdDays;
    }

    public int getTdHh() {
        return tdHh;
    }

    public int getTdMi() {
        return tdMi;
    }

    public int getTdSs() {
        return tdSs;
    }

    public void setTdDays(int tdDays) {
        this.tdDays = tdDays;
    }

    public void setTdHh(int tdHh) {
        this.tdHh = tdHh;
    }

    public void setTdMi(int tdMi) {
        this.tdMi = tdMi;
    }

    public void setTdSs(int tdSs) {
        this.tdSs = tdSs;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    /**
     * Reads in the same order as write, because each value is found only by its position.
     */
    public void read(int messageVersion, MessageBuffer in) {
        this.tdDays = in.getInt();
        this.tdHh = in.getInt();
        this.tdMi = in.getInt();
        this.tdSs = in.getInt();
    }

    public boolean isPrimary() {
        return false;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    /**
     * 4 × 4 = 16.
     */
    public int size() {
        return 16;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("tdDays", tdDays);
        dumper.dump("tdHh", tdHh);
        dumper.dump("tdMi", tdMi);
        dumper.dump("tdSs", tdSs);
    }
}
