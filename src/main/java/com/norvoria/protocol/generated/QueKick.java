/*
 * Encodes and decodes a 232-byte fixed block followed by a nested Timestamp. The block holds a
 * 200-byte name, an int id, a short, four int priority and slot values, two one-character flags,
 * one byte and padding. It is the only message here that reports isPrimary true and a routine
 * other than "null". read fills nextcheck in place, so the same Timestamp object is reused across
 * reads.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class QueKick implements Message {

    @Override
    public String getMessageName() {
        return "QUE_KICK";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_KICK";

    /**
     * Values for stopped and deleteflag; both are written as single characters, and no method
     * checks them.
     */
    public static final String STOPPED_NO = "N";
    public static final String STOPPED_YES = "Y";

    public static final String DELETE_NO = "N";
    public static final String DELETE_YES = "Y";


    private String name;
    private int ohIdnr;
    private short client;
    private int prio;
    private int maxslots;
    private int currPrio;
    private int currMaxslots;
    private String stopped;
    private String deleteflag;
    /**
     * Boxed byte written directly after the two flags, at offset 226.
     */
    private Byte consider;
    private Timestamp nextcheck = new Timestamp();

    @Override
    public void write(MessageBuffer out) {
        out.putString(name, 200);
        out.putInt(ohIdnr);
        out.putShort(client);
        // Pads the short at offset 204 out to 208, so the four ints that follow sit on four-byte
        // boundaries.
        out.skip(2);
        out.putInt(prio);
        out.putInt(maxslots);
        out.putInt(currPrio);
        out.putInt(currMaxslots);
        out.putString(stopped, 1);
        out.putString(deleteflag, 1);
        out.putByte(consider);
        // Five bytes take the block from 227 to 232 before the timestamp; read skips the same
        // five, so the two must change together.
        out.skip(5);
        nextcheck.write(out);
    }

    public String getName() {
        return name;
    }

    
    public int getOhIdnr() {
        return ohIdnr;
    }

    
    public short getClient() {
        return client;
    }

    
    public int getPrio() {
        return prio;
    }

    
    public int getMaxslots() {
        return maxslots;
    }

    
    public int getCurrPrio() {
        return currPrio;
    }

    
    public int getCurrMaxslots() {
        return currMaxslots;
    }

    
    public String getStopped() {
        return stopped;
    }

    
    public String getDeleteflag() {
        return deleteflag;
    }

    
    public Byte getConsider() {
        return consider;
    }

    
    public Timestamp getNextcheck() {
        return nextcheck;
    }


    public void setName(String name) {
        this.name = name;
    }

    public void setOhIdnr(int ohIdnr) {
        this.ohIdnr = ohIdnr;
    }

    public void setClient(short client) {
        this.client = client;
    }

    public void setPrio(int prio) {
        this.prio = prio;
    }

    public void setMaxslots(int maxslots) {
        this.maxslots = maxslots;
    }

    public void setCurrPrio(int currPrio) {
        this.currPrio = currPrio;
    }

    public void setCurrMaxslots(int currMaxslots) {
        this.currMaxslots = currMaxslots;
    }

    public void setStopped(String stopped) {
        this.stopped = stopped;
    }

    public void setDeleteflag(String deleteflag) {
        this.deleteflag = deleteflag;
    }

    public void setConsider(Byte consider) {
        this.consider = consider;
    }

    public void setNextcheck(Timestamp nextcheck) {
        this.nextcheck = nextcheck;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        name = in.getString(200);
        ohIdnr = in.getInt();
        client = in.getShort();
        in.skip(2);
        prio = in.getInt();
        maxslots = in.getInt();
        currPrio = in.getInt();
        currMaxslots = in.getInt();
        stopped = in.getString(1);
        deleteflag = in.getString(1);
        consider = in.getByte();
        in.skip(5);
        // The timestamp is read last, after the padding, matching write's order.
        nextcheck.read(messageVersion, in);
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
        // 200+4+2+2+16+1+1+1+5 = 232 fixed bytes, plus the nested timestamp's size.
        return 200 + 4 + 2 + 2 + 4 + 4 + 4 + 4 + 1 + 1 + 1 + 5 + nextcheck.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("ohIdnr", ohIdnr);
        dumper.dump("client", client);
        dumper.dump("prio", prio);
        dumper.dump("maxslots", maxslots);
        dumper.dump("currPrio", currPrio);
        dumper.dump("currMaxslots", currMaxslots);
        dumper.dump("stopped", stopped);
        dumper.dump("deleteflag", deleteflag);
        dumper.dump("consider", consider);
        dumper.dump("nextcheck", nextcheck);
    }
}
