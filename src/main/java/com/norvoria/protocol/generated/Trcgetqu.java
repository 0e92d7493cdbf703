/*
 * Carries a block of settings: a 16-character flag string, five ints, an 8-character string and a
 * final int. The block moves to and from a MessageBuffer as one fixed 48-byte record. write and
 * read walk the fields in the same order, dump reports them by name, and size gives the total
 * width. The version passed to read has no effect on decoding.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Trcgetqu implements Message {

    public static final String NAME = "TRCGETQU";


    /**
     * The field order here matches the wire order used by write, read and dump, and each string
     * has a fixed width: 16 for trcFlags and 8 for odbcvar.
     */
    private String trcFlags;
    private int maxTask;
    private int keepAlive;
    private int maxReport;
    private int logMb;
    private int logDays;
    private String odbcvar;
    private int maxFt;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * odbcvar sits between logDays and maxFt, so its 8-character width decides where maxFt starts;
     * changing either string width moves every later field.
     */
    @Override
    public void write(MessageBuffer out) {
        out.putString(this.trcFlags, 16);
        out.putInt(this.maxTask);
        out.putInt(this.keepAlive);
        out.putInt(this.maxReport);
        out.putInt(this.logMb);
        out.putInt(this.logDays);
        out.putString(this.odbcvar, 8);
        out.putInt(this.maxFt);
    }

    public String getTrcFlags()                             { return this.trcFlags; }
    public int getMaxTask()                                 { return this.maxTask; }
    public int getKeepAlive()                               { return this.keepAlive; }
    public int getMaxReport()                               { return this.maxReport; }
    public int getLogMb()                                   { return this.logMb; }
    public int getLogDays()                                 { return this.logDays; }
    public String getOdbcvar()                              { return this.odbcvar; }
    public int getMaxFt()                                   { return this.maxFt; }

    public void setTrcFlags(String trcFlags)                { this.trcFlags = trcFlags; }
    public void setMaxTask(int maxTask)                     { this.maxTask = maxTask; }
    public void setKeepAlive(int keepAlive)                 { this.keepAlive = keepAlive; }
    public void setMaxReport(int maxReport)                 { this.maxReport = maxReport; }
    public void setLogMb(int logMb)                         { this.logMb = logMb; }
    public void setLogDays(int logDays)                     { this.logDays = logDays; }
    public void setOdbcvar(String odbcvar)                  { this.odbcvar = odbcvar; }
    public void setMaxFt(int maxFt)                         { this.maxFt = maxFt; }

    /**
     * Delegates with version 1; the two-argument read decodes the same fixed layout whatever
     * version it receives.
     */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.trcFlags = in.getString(16);
        this.maxTask = in.getInt();
        this.keepAlive = in.getInt();
        this.maxReport = in.getInt();
        this.logMb = in.getInt();
        this.logDays = in.getInt();
        this.odbcvar = in.getString(8);
        this.maxFt = in.getInt();
    }

    /**
     * Reports true, while the nested records in this package such as the short timestamp records
     * report false.
     */
    @Override
    public boolean isPrimary() {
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

    /**
     * Sixteen bytes for trcFlags, 20 for the five ints from maxTask to logDays, 8 for odbcvar and
     * 4 for maxFt make 48.
     */
    @Override
    public int size() {
        return 48;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("trcFlags", this.trcFlags);
        dumper.dump("maxTask", this.maxTask);
        dumper.dump("keepAlive", this.keepAlive);
        dumper.dump("maxReport", this.maxReport);
        dumper.dump("logMb", this.logMb);
        dumper.dump("logDays", this.logDays);
        dumper.dump("odbcvar", this.odbcvar);
        dumper.dump("maxFt", this.maxFt);
    }

}
