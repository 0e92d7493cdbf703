/*
 * Carries a settings record that has a fixed 116-byte head followed by two variable-length texts,
 * trigger and zwangInfo. It moves to and from a MessageBuffer at version 2. write lays out the
 * head, keeps the buffer positions of the two distance slots, and passes them to putDistance just
 * before each non-empty text is appended. read honours an older version 1 layout by skipping the
 * fields that version lacks, and it locates the two texts through their stored distance and length
 * values rather than by reading on in sequence. size adds the two text lengths to the head width.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Trcset implements Message {

    public static final String NAME = "TRCSET";

    /**
     * One-character values named for triggerType, memTrace, dumpMemory and forceTrace, each
     * matching the width of 1 those fields are written and read with.
     */
    public static final String TRIGGER_TYPE_STRMATCH = "S";
    public static final String TRIGGER_TYPE_REGEX = "R";
    public static final String MEM_TRACE_ON = "1";
    public static final String MEM_TRACE_OFF = "0";
    public static final String DUMP_MEMORY_NO = "0";
    public static final String DUMP_MEMORY_YES = "1";
    public static final String FORCE_TRACE_YES = "Y";
    public static final String FORCE_TRACE_NO = "N";
    public static final String FORCE_TRACE_ZWANG = "Z";

    private String host;
    private String flags;
    private int maxTask;
    private int keepAlive;
    private int maxReport;
    private int logMb;
    private int logDays;
    private int minEnvtInt;
    private int resApiUsers;
    private int lastUse;
    private int maxFt;
    private int maxSize;
    private String triggerType;
    private String memTrace;
    private String dumpMemory;
    private String forceTrace;
    /**
     * Each text has a length and a distance field: the length sets how many characters write emits
     * and read takes, and the distance is what read uses to find where the text starts.
     */
    private int triggerLen;
    private int triggerDist;
    private int zwangInfoMsgnr;
    private int zwangInfoLen;
    private int zwangInfoDist;
    private String trigger;
    private String zwangInfo;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    /**
     * The head always takes the same 116 bytes whatever the text lengths are, so the two texts
     * always start after zwangInfoDist: trigger first, then zwangInfo.
     */
    @Override
    public void write(MessageBuffer out) {
        out.putString(this.host, 32);
        out.putString(this.flags, 16);
        out.putInt(this.maxTask);
        out.putInt(this.keepAlive);
        out.putInt(this.maxReport);
        out.putInt(this.logMb);
        out.putInt(this.logDays);
        out.putInt(this.minEnvtInt);
        out.putInt(this.resApiUsers);
        out.putInt(this.lastUse);
        out.putInt(this.maxFt);
        // Four bytes are passed over between maxFt and maxSize; read skips the same four, which
        // keeps the two sides aligned.
        out.skip(4);
        out.putInt(this.maxSize);
        out.putString(this.triggerType, 1);
        out.putString(this.memTrace, 1);
        out.putString(this.dumpMemory, 1);
        out.putString(this.forceTrace, 1);
        out.putInt(this.triggerLen);
        // The position is taken before the slot is written so that it points at the slot itself;
        // this is the value putDistance receives once the buffer has reached the start of the
        // text.
        int triggerDistOffset = out.position();
        out.putInt(this.triggerDist);
        out.putInt(this.zwangInfoMsgnr);
        out.putInt(this.zwangInfoLen);
        int zwangInfoDistOffset = out.position();
        out.putInt(this.zwangInfoDist);
        // With a length of 0 no putDistance call is made, and the slot keeps whatever triggerDist
        // value the caller set.
        if (this.triggerLen != 0) {
            out.putDistance(triggerDistOffset);
        }
        // This is written immediately after the head, or immediately after its own putDistance
        // call, so the buffer position passed over by putDistance is where the trigger characters
        // begin.
        out.putString(this.trigger, this.triggerLen);
        if (this.zwangInfoLen != 0) {
            out.putDistance(zwangInfoDistOffset);
        }
        // zwangInfo follows the trigger text directly; if triggerLen is 12, it starts 12 bytes
        // after the end of the head.
        out.putString(this.zwangInfo, this.zwangInfoLen);
    }

    public String getHost()                                 { return this.host; }
    public String getFlags()                                { return this.flags; }
    public int getMaxTask()                                 { return this.maxTask; }
    public int getKeepAlive()                               { return this.keepAlive; }
    public int getMaxReport()                               { return this.maxReport; }
    public int getLogMb()                                   { return this.logMb; }
    public int getLogDays()                                 { return this.logDays; }
    public int getMinEnvtInt()                              { return this.minEnvtInt; }
    public int getResApiUsers()                             { return this.resApiUsers; }
    public int getLastUse()                                 { return this.lastUse; }
    public int getMaxFt()                                   { return this.maxFt; }
    public int getMaxSize()                                 { return this.maxSize; }
    public String getTriggerType()                          { return this.triggerType; }
    public String getMemTrace()                             { return this.memTrace; }
    public String getDumpMemory()                           { return this.dumpMemory; }
    public String getForceTrace()                           { return this.forceTrace; }
    public int getTriggerLen()                              { return this.triggerLen; }
    public int getTriggerDist()                             { return this.triggerDist; }
    public int getZwangInfoMsgnr()                          { return this.zwangInfoMsgnr; }
    public int getZwangInfoLen()                            { return this.zwangInfoLen; }
    public int getZwangInfoDist()                           { return this.zwangInfoDist; }
    public String getTrigger()                              { return this.trigger; }
    public String getZwangInfo()                            { return this.zwangInfo; }

    public void setHost(String host)                        { this.host = host; }
    public void setFlags(String flags)                      { this.flags = flags; }
    public void setMaxTask(int maxTask)                     { this.maxTask = maxTask; }
    public void setKeepAlive(int keepAlive)                 { this.keepAlive = keepAlive; }
    public void setMaxReport(int maxReport)                 { this.maxReport = maxReport; }
    public void setLogMb(int logMb)                         { this.logMb = logMb; }
    public void setLogDays(int logDays)                     { this.logDays = logDays; }
    public void setMinEnvtInt(int minEnvtInt)               { this.minEnvtInt = minEnvtInt; }
    public void setResApiUsers(int resApiUsers)             { this.resApiUsers = resApiUsers; }
    public void setLastUse(int lastUse)                     { this.lastUse = lastUse; }
    public void setMaxFt(int maxFt)                         { this.maxFt = maxFt; }
    public void setMaxSize(int maxSize)                     { this.maxSize = maxSize; }
    public void setTriggerType(String triggerType)          { this.triggerType = triggerType; }
    public void setMemTrace(String memTrace)                { this.memTrace = memTrace; }
    public void setDumpMemory(String dumpMemory)            { this.dumpMemory = dumpMemory; }
    public void setForceTrace(String forceTrace)            { this.forceTrace = forceTrace; }
    public void setTriggerLen(int triggerLen)               { this.triggerLen = triggerLen; }
    public void setTriggerDist(int triggerDist)             { this.triggerDist = triggerDist; }
    public void setZwangInfoMsgnr(int zwangInfoMsgnr)       { this.zwangInfoMsgnr = zwangInfoMsgnr; }
    public void setZwangInfoLen(int zwangInfoLen)           { this.zwangInfoLen = zwangInfoLen; }
    public void setZwangInfoDist(int zwangInfoDist)         { this.zwangInfoDist = zwangInfoDist; }
    public void setTrigger(String trigger)                  { this.trigger = trigger; }
    public void setZwangInfo(String zwangInfo)              { this.zwangInfo = zwangInfo; }

    /**
     * Unlike the other records here, this passes version(), which is 2, so a plain read expects
     * the full layout including both texts.
     */
    @Override
    public void read(MessageBuffer in) {
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.host = in.getString(32);
        this.flags = in.getString(16);
        this.maxTask = in.getInt();
        this.keepAlive = in.getInt();
        this.maxReport = in.getInt();
        this.logMb = in.getInt();
        this.logDays = in.getInt();
        this.minEnvtInt = in.getInt();
        this.resApiUsers = in.getInt();
        this.lastUse = in.getInt();
        this.maxFt = in.getInt();
        // Mirrors the four bytes skipped by write, so that maxSize and the fields after it line
        // up.
        in.skip(4);
        // For messageVersion 1 only memTrace and forceTrace are read here, one character each,
        // back to back; the skipped fields keep whatever values the object already held, including
        // a triggerLen or zwangInfoLen that size still adds.
        if (2 <= messageVersion) { this.maxSize = in.getInt(); }
        if (2 <= messageVersion) { this.triggerType = in.getString(1); }
        this.memTrace = in.getString(1);
        if (2 <= messageVersion) { this.dumpMemory = in.getString(1); }
        this.forceTrace = in.getString(1);
        if (2 <= messageVersion) { this.triggerLen = in.getInt(); }
        if (2 <= messageVersion) { this.triggerDist = in.getInt(); }
        if (2 <= messageVersion) { this.zwangInfoMsgnr = in.getInt(); }
        if (2 <= messageVersion) { this.zwangInfoLen = in.getInt(); }
        if (2 <= messageVersion) { this.zwangInfoDist = in.getInt(); }
        // Reads each text at its stored distance rather than at the current position, so the texts
        // are found even if they are not where sequential reading would place them.
        if (2 <= messageVersion) { this.trigger = in.getString(this.triggerDist, this.triggerLen); }
        if (2 <= messageVersion) { this.zwangInfo = in.getString(this.zwangInfoDist, this.zwangInfoLen); }
    }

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
     * The head is 48 bytes of host and flags, 36 for the nine ints from maxTask to maxFt, 4
     * skipped, 4 for maxSize, 4 one-character flags and 20 for the five trigger and zwangInfo
     * ints, giving 116; with triggerLen 10 and zwangInfoLen 5 the result is 131.
     */
    @Override
    public int size() {
        return 116 + this.triggerLen + this.zwangInfoLen;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("host", this.host);
        dumper.dump("flags", this.flags);
        dumper.dump("maxTask", this.maxTask);
        dumper.dump("keepAlive", this.keepAlive);
        dumper.dump("maxReport", this.maxReport);
        dumper.dump("logMb", this.logMb);
        dumper.dump("logDays", this.logDays);
        dumper.dump("minEnvtInt", this.minEnvtInt);
        dumper.dump("resApiUsers", this.resApiUsers);
        dumper.dump("lastUse", this.lastUse);
        dumper.dump("maxFt", this.maxFt);
        dumper.dump("maxSize", this.maxSize);
        dumper.dump("triggerType", this.triggerType);
        dumper.dump("memTrace", this.memTrace);
        dumper.dump("dumpMemory", this.dumpMemory);
        dumper.dump("forceTrace", this.forceTrace);
        dumper.dump("triggerLen", this.triggerLen);
        dumper.dump("triggerDist", this.triggerDist);
        dumper.dump("zwangInfoMsgnr", this.zwangInfoMsgnr);
        dumper.dump("zwangInfoLen", this.zwangInfoLen);
        dumper.dump("zwangInfoDist", this.zwangInfoDist);
        dumper.dump("trigger", this.trigger);
        dumper.dump("zwangInfo", this.zwangInfo);
    }

}
