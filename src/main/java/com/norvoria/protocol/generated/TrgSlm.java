/*
 * Carries a record of strings, ints, one byte and three nested Timestamp values, and moves it to
 * and from a MessageBuffer in one fixed order. write and read walk the fields in matching order.
 * The nested Timestamps encode and decode themselves in place at their positions in the stream,
 * and read passes them its messageVersion. size adds the 976 bytes of the record's own fields to
 * each nested Timestamp's size, and dump reports every field, handing over the Timestamp objects
 * themselves.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class TrgSlm implements Message {

    public static final String NAME = "TRG_SLM";

    /**
     * One-character values named for trgType, which is written and read with a width of 1.
     */
    public static final String TRG_TYPE_START = "S";
    public static final String TRG_TYPE_MRT = "M";
    public static final String TRG_TYPE_END = "E";

    private String otype;
    private int ahIdnr;
    private String name;
    private String alias;
    /**
     * The three Timestamp fields start out as fresh instances, so write, read and size can call
     * them straight away; a setter given null would make those calls throw a NullPointerException.
     */
    private Timestamp starttime = new Timestamp();
    private Timestamp endtime = new Timestamp();
    private int status;
    private int retcode;
    private String title;
    /**
     * A boxed Byte, unlike the other numeric fields, so it is null until it is set or read.
     */
    private Byte restart;
    private Timestamp ldate = new Timestamp();
    private String archive1;
    private String archive2;
    private String queue;
    private int mrt;
    private int srt;
    private int ohIdnr;
    private int signal;
    private String trgType;
    private String filler;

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
        out.putString(this.otype, 8);
        out.putInt(this.ahIdnr);
        out.putString(this.name, 200);
        out.putString(this.alias, 200);
        // Each nested Timestamp writes itself at the current position; its width falls between
        // alias and status, so it shifts every later field.
        this.starttime.write(out);
        this.endtime.write(out);
        out.putInt(this.status);
        out.putInt(this.retcode);
        out.putString(this.title, 255);
        out.putByte(this.restart);
        // ldate sits between the restart byte and archive1, so its width determines where archive1
        // begins.
        this.ldate.write(out);
        out.putString(this.archive1, 60);
        out.putString(this.archive2, 20);
        out.putString(this.queue, 200);
        out.putInt(this.mrt);
        out.putInt(this.srt);
        out.putInt(this.ohIdnr);
        out.putInt(this.signal);
        out.putString(this.trgType, 1);
        // The 3-character filler closes the record and is written and read like any other field,
        // so its content round-trips unchanged.
        out.putString(this.filler, 3);
    }

    public String getOtype()                                { return this.otype; }
    public int getAhIdnr()                                  { return this.ahIdnr; }
    public String getName()                                 { return this.name; }
    public String getAlias()                                { return this.alias; }
    /**
     * The getters return the held Timestamp instance itself, so changing it through a getter
     * changes what the next write emits.
     */
    public Timestamp getStarttime()                         { return this.starttime; }
    public Timestamp getEndtime()                           { return this.endtime; }
    public int getStatus()                                  { return this.status; }
    public int getRetcode()                                 { return this.retcode; }
    public String getTitle()                                { return this.title; }
    public Byte getRestart()                                { return this.restart; }
    public Timestamp getLdate()                             { return this.ldate; }
    public String getArchive1()                             { return this.archive1; }
    public String getArchive2()                             { return this.archive2; }
    public String getQueue()                                { return this.queue; }
    public int getMrt()                                     { return this.mrt; }
    public int getSrt()                                     { return this.srt; }
    public int getOhIdnr()                                  { return this.ohIdnr; }
    public int getSignal()                                  { return this.signal; }
    public String getTrgType()                              { return this.trgType; }
    public String getFiller()                               { return this.filler; }

    public void setOtype(String otype)                      { this.otype = otype; }
    public void setAhIdnr(int ahIdnr)                       { this.ahIdnr = ahIdnr; }
    public void setName(String name)                        { this.name = name; }
    public void setAlias(String alias)                      { this.alias = alias; }
    public void setStarttime(Timestamp starttime)           { this.starttime = starttime; }
    public void setEndtime(Timestamp endtime)               { this.endtime = endtime; }
    public void setStatus(int status)                       { this.status = status; }
    public void setRetcode(int retcode)                     { this.retcode = retcode; }
    public void setTitle(String title)                      { this.title = title; }
    public void setRestart(Byte restart)                    { this.restart = restart; }
    public void setLdate(Timestamp ldate)                   { this.ldate = ldate; }
    public void setArchive1(String archive1)                { this.archive1 = archive1; }
    public void setArchive2(String archive2)                { this.archive2 = archive2; }
    public void setQueue(String queue)                      { this.queue = queue; }
    public void setMrt(int mrt)                             { this.mrt = mrt; }
    public void setSrt(int srt)                             { this.srt = srt; }
    public void setOhIdnr(int ohIdnr)                       { this.ohIdnr = ohIdnr; }
    public void setSignal(int signal)                       { this.signal = signal; }
    public void setTrgType(String trgType)                  { this.trgType = trgType; }
    public void setFiller(String filler)                    { this.filler = filler; }

    /**
     * Delegates with version 1; the two-argument read forwards whatever version it gets to the
     * nested Timestamps.
     */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.otype = in.getString(8);
        this.ahIdnr = in.getInt();
        this.name = in.getString(200);
        this.alias = in.getString(200);
        // read fills the existing Timestamp objects in place instead of replacing them, so
        // references obtained earlier from getStarttime, getEndtime or getLdate show the newly
        // read values.
        this.starttime.read(messageVersion, in);
        this.endtime.read(messageVersion, in);
        this.status = in.getInt();
        this.retcode = in.getInt();
        this.title = in.getString(255);
        this.restart = in.getByte();
        this.ldate.read(messageVersion, in);
        this.archive1 = in.getString(60);
        this.archive2 = in.getString(20);
        this.queue = in.getString(200);
        this.mrt = in.getInt();
        this.srt = in.getInt();
        this.ohIdnr = in.getInt();
        this.signal = in.getInt();
        this.trgType = in.getString(1);
        this.filler = in.getString(3);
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

    /**
     * The 976 is the record's own fields: 8 for otype, 200 each for name, alias and queue, 255 for
     * title, 60 and 20 for the archives, 1 for trgType and 3 for filler, one byte for restart, and
     * 4 for each of the seven ints; the three Timestamp sizes are added on top.
     */
    @Override
    public int size() {
        return 976 + starttime.size() + endtime.size() + ldate.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("otype", this.otype);
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("name", this.name);
        dumper.dump("alias", this.alias);
        dumper.dump("starttime", this.starttime);
        dumper.dump("endtime", this.endtime);
        dumper.dump("status", this.status);
        dumper.dump("retcode", this.retcode);
        dumper.dump("title", this.title);
        dumper.dump("restart", this.restart);
        dumper.dump("ldate", this.ldate);
        dumper.dump("archive1", this.archive1);
        dumper.dump("archive2", this.archive2);
        dumper.dump("queue", this.queue);
        dumper.dump("mrt", this.mrt);
        dumper.dump("srt", this.srt);
        dumper.dump("ohIdnr", this.ohIdnr);
        dumper.dump("signal", this.signal);
        dumper.dump("trgType", this.trgType);
        dumper.dump("filler", this.filler);
    }

}
