/*
 * Holds the fields of the EXSTARTQ message and converts them to and from a MessageBuffer in one
 * fixed byte order. The message has a fixed header of numbers, padded strings, skipped gaps and
 * three nested time structures, followed by a variable tail: a binary code block, an IP list
 * string and two tables of Conntab1 and Valuetab entries. Each tail part is described in the
 * header by a distance and a length or count, which write links up after laying out the header and
 * read uses to seek. write, read, size and dump all follow the same field order, so adding or
 * moving a field means changing all four together.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class Exstartq implements Message {
    public static final String NAME = "EXSTARTQ";
    
    /**
     * Allowed values for the one-character flag strings; useEvent takes "1" or "0" while the other
     * flags take "Y" or "N". Each flag is written and read as a field of width 1.
     */
    public static final String USE_EVENT_YES = "1";
    public static final String USE_EVENT_NO = "0";
    public static final String ANON_JOB_YES = "Y";
    public static final String ANON_JOB_NO = "N";
    public static final String ANON_FT_YES = "Y";
    public static final String ANON_FT_NO = "N";
    public static final String ENC_COMP_YES = "Y";
    public static final String ENC_COMP_NO = "N";
    public static final String LOG_TO_DB_YES = "Y";
    public static final String LOG_TO_DB_NO = "N";
    public static final String FT_USE_MD5_NO = "N";
    public static final String FT_USE_MD5_YES = "Y";
    
    private String systemName; /** Private CPU (LogicalSystem) */
    private String srvVersion; /** Server version  */
    private String useEvent; /** Activate AE Event.CONNECT send */
    private String anonymousJob; /** 'Y' = Anonymous Job Processing */
    private String anonymousFt; /** 'Y' = Anonymous File Transfer */
    private String repType; /** Report turnaround  */
    private int ahIdnr; /** Client Idnr  */
    private int jobCheck;
    private int keepAlive; /** TCP keep alive in seconds */
    private int reconnect; /** Time between reconnects in seconds */
    private int report;            /** Holds the options for the Ahead.Client */
    private int blksize;           /** Blocksize for binary file transmission */
    private int codeDist;          /** Distance to start of Code of dynamic part */
    private int codeLen;           /** Length of Code */
    /**
     * Written and read as a 30-character field, followed by a 230-byte gap that neither write nor
     * read fills with data.
     */
    private String charset;
    private String encComp;        /** 'Y' = data transmit encrypted with comp */
    private String logToDb;        /** 'Y' = Log jobs to database */
    private int ipDist;            /** Distance to start of IP-List part */
    private int ipLen;             /** Length of IP-List */
    private String component;
    /**
     * Created up front because read fills the existing object in place instead of assigning a new
     * one; this and the other two nested time structures must stay non-null for write, read and
     * size to work.
     */
    private Timestamp compTimeStamp = new Timestamp();
    private int conntabDist;       /** Distance to start of Connections(Conntabs) */
    private int conntabEntrs;      /** Number of entries in Conntabs */
    private int valuetabDist;      /** Distance to start of Value(Valuetabs) */
    private int valuetabEntrs;     /** Number of entries in Valuetabs */
    private int perfcounter;
    private int maxFileCount;      /** Number of files for file transfer */
    private int checkInterval;     /** FT Restart no. of seconds */
    private short ftRstLife;       /** FT_RESTART fetched records life time  */
    private AbsTime ftRstCheck = new AbsTime(); /** FT_RESTART last check time  */
    private short ftStatTimer;     /** FT_RESTART Send status timer  */
    private short ftRstTimer;      /** FT_RESTART Timestamp timer  */
    private short ftConTimeout;    /** FT_RESTART Connection timeout  */
    private String ftUseMd5;       /** 'Y' = Use MD5 for file transfer */
    private short ftReportTime;    /** Interval for report messages to JCH  */
    private short rbRtTime;        /** Replenish Block again after x seconds  */
    private int cmdTimeout;
    private AbsTime2 rbRtCheck = new AbsTime2(); /** Replenish Block again after  */
    /**
     * Last fixed field of the header, 128 characters wide; everything written after it belongs to
     * the variable tail.
     */
    private String token;
    /**
     * Binary block of codeLen bytes; write emits codeLen bytes from it and read fetches codeLen
     * bytes using codeDist, so the caller must keep code and codeLen consistent.
     */
    private byte[] code;
    /**
     * IP list string of ipLen characters, read using ipDist and ipLen.
     */
    private String ipList;
    /**
     * Connection table entries; read sizes the array to conntabEntrs, but the setters do not keep
     * the array and the count in step.
     */
    private Conntab1[] conntab;
    private Valuetab[] valuetab;
    
    /**
     * Starts both tables as empty arrays so that write and dump can iterate them before any read
     * or setter call.
     */
    public Exstartq() {
        conntab = new Conntab1[0];
        valuetab = new Valuetab[0];
    }
    
    public String getMessageName() {
        return NAME;
    }

    /**
     * The single-argument read passes this same version 1 on to the nested structures and table
     * entries.
     */
    public int version() {
        return 1;
    }

    /**
     * Writes the fixed header in wire order, remembering the buffer position of each distance
     * field, then appends the variable parts after the token. For each variable part with a
     * non-zero length or count, putDistance is handed the remembered position just before that
     * part is written, tying the header field to where the part starts. A part with zero length or
     * count gets no putDistance call, so its distance field keeps whatever value was set.
     */
    public void write(MessageBuffer out) {        
        out.putString(this.systemName, 32);
        out.putString(this.srvVersion, 5);
        out.putString(this.useEvent, 1);
        out.putString(this.anonymousJob, 1);
        out.putString(this.anonymousFt, 1);
        out.putString(this.repType, 8);
        out.putInt(this.ahIdnr);
        out.putInt(this.jobCheck);
        out.putInt(this.keepAlive);
        out.putInt(this.reconnect);
        out.putInt(this.report);
        out.putInt(this.blksize);
        // Position of the codeDist field, captured before writing it so the code block can later
        // be linked back to this slot.
        final int codeDistOffset = out.position();
        out.putInt(this.codeDist);
        out.putInt(this.codeLen);
        out.putString(this.charset, 30);
        // 230-byte gap after the charset; read skips the same amount, so the two numbers must stay
        // equal.
        out.skip(230);
        out.putString(this.encComp, 1);
        out.putString(this.logToDb, 1);
        // Two-byte gap before ipDist, skipped by read as well.
        out.skip(2);
        final int ipDistOffset = out.position();
        out.putInt(this.ipDist);
        out.putInt(this.ipLen);
        out.putString(this.component, 200);
        // Nested structure with a size of its own; the 728 fixed bytes counted in size() do not
        // include it.
        this.compTimeStamp.write(out);
        final int conntabDistOffset = out.position();
        out.putInt(this.conntabDist);
        out.putInt(this.conntabEntrs);
        final int valuetabDistOffset = out.position();
        out.putInt(this.valuetabDist);
        out.putInt(this.valuetabEntrs);
        out.putInt(this.perfcounter);
        out.putInt(this.maxFileCount);
        out.putInt(this.checkInterval);
        out.putShort(this.ftRstLife);
        this.ftRstCheck.write(out);
        out.putShort(this.ftStatTimer);
        out.putShort(this.ftRstTimer);
        out.putShort(this.ftConTimeout);
        out.putString(this.ftUseMd5, 1);
        // One-byte gap after the single-character MD5 flag, mirrored by read.
        out.skip(1);
        out.putShort(this.ftReportTime);
        out.putShort(this.rbRtTime);
        out.putInt(this.cmdTimeout);
        this.rbRtCheck.write(out);
        // Two-byte gap before the token, mirrored by read.
        out.skip(2);
        out.putString(this.token, 128);
        // Tail order is code, IP list, connection table, value table. With codeLen 0 no distance
        // is linked for the code block.
        if (this.codeLen != 0) out.putDistance(codeDistOffset);
        out.putBinary(this.code, this.codeLen);
        if (this.ipLen != 0) out.putDistance(ipDistOffset);
        out.putString(this.ipList, this.ipLen);
        if (this.conntabEntrs != 0) out.putDistance(conntabDistOffset);
        // Writes every element of conntab, while the distance link above and size() depend on
        // conntabEntrs, so the array length and the count must agree.
        for (int __i = 0; __i < conntab.length; __i++) {
            this.conntab[__i].write(out);
        }
        // Same rule as the connection table: valuetab's length must match valuetabEntrs.
        if (this.valuetabEntrs != 0) out.putDistance(valuetabDistOffset);
        for (int __i = 0; __i < valuetab.length; __i++) {
            this.valuetab[__i].write(out);
        }
    }

    /** Getters **/    
    public String getSystemName() {
        return systemName;
    }
    
    public String getSrvVersion() {
        return srvVersion;
    }
    
    public String getUseEvent() {
        return useEvent;
    }
    
    public String getAnonymousJob() {
        return anonymousJob;
    }
    
    public String getAnonymousFt() {
        return anonymousFt;
    }
    
    public String getRepType() {
        return repType;
    }
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public int getJobCheck() {
        return jobCheck;
    }
    
    public int getKeepAlive() {
        return keepAlive;
    }
    
    public int getReconnect() {
        return reconnect;
    }
    
    public int getReport() {
        return report;
    }
    
    public int getBlksize() {
        return blksize;
    }
    
    public int getCodeDist() {
        return codeDist;
    }
    
    public int getCodeLen() {
        return codeLen;
    }
    
    public String getCharset() {
        return charset;
    }
    
    public String getEncComp() {
        return encComp;
    }
    
    public String getLogToDb() {
        return logToDb;
    }
    
    public int getIpDist() {
        return ipDist;
    }
    
    public int getIpLen() {
        return ipLen;
    }
    
    public String getComponent() {
        return component;
    }
    
    public Timestamp getCompTimeStamp() {
        return compTimeStamp;
    }
    
    public int getConntabDist() {
        return conntabDist;
    }
    
    public int getConntabEntrs() {
        return conntabEntrs;
    }
    
    public int getValuetabDist() {
        return valuetabDist;
    }
    
    public int getValuetabEntrs() {
        return valuetabEntrs;
    }
    
    public int getPerfcounter() {
        return perfcounter;
    }
    
    public int getMaxFileCount() {
        return maxFileCount;
    }
    
    public int getCheckInterval() {
        return checkInterval;
    }
    
    public short getFtRstLife() {
        return ftRstLife;
    }
    
    public AbsTime getFtRstCheck() {
        return ftRstCheck;
    }
    
    public short getFtStatTimer() {
        return ftStatTimer;
    }
    
    public short getFtRstTimer() {
        return ftRstTimer;
    }
    
    public short getFtConTimeout() {
        return ftConTimeout;
    }
    
    public String getFtUseMd5() {
        return ftUseMd5;
    }
    
    public short getFtReportTime() {
        return ftReportTime;
    }
    
    public short getRbRtTime() {
        return rbRtTime;
    }
    
    public int getCmdTimeout() {
        return cmdTimeout;
    }
    
    public AbsTime2 getRbRtCheck() {
        return rbRtCheck;
    }
    
    public String getToken() {
        return token;
    }
    
    public byte[] getCode() {
        return code;
    }
    
    public String getIpList() {
        return ipList;
    }
    
    public Conntab1[] getConntab() {
        return conntab;
    }
    
    public Valuetab[] getValuetab() {
        return valuetab;
    }

    /** Setters **/
    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }
    
    public void setSrvVersion(String srvVersion) {
        this.srvVersion = srvVersion;
    }
    
    public void setUseEvent(String useEvent) {
        this.useEvent = useEvent;
    }
    
    public void setAnonymousJob(String anonymousJob) {
        this.anonymousJob = anonymousJob;
    }
    
    public void setAnonymousFt(String anonymousFt) {
        this.anonymousFt = anonymousFt;
    }
    
    public void setRepType(String repType) {
        this.repType = repType;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }
    
    public void setJobCheck(int jobCheck) {
        this.jobCheck = jobCheck;
    }
    
    public void setKeepAlive(int keepAlive) {
        this.keepAlive = keepAlive;
    }
    
    public void setReconnect(int reconnect) {
        this.reconnect = reconnect;
    }
    
    public void setReport(int report) {
        this.report = report;
    }
    
    public void setBlksize(int blksize) {
        this.blksize = blksize;
    }
    
    public void setCodeDist(int codeDist) {
        this.codeDist = codeDist;
    }
    
    public void setCodeLen(int codeLen) {
        this.codeLen = codeLen;
    }
    
    public void setCharset(String charset) {
        this.charset = charset;
    }
    
    public void setEncComp(String encComp) {
        this.encComp = encComp;
    }
    
    public void setLogToDb(String logToDb) {
        this.logToDb = logToDb;
    }
    
    public void setIpDist(int ipDist) {
        this.ipDist = ipDist;
    }
    
    public void setIpLen(int ipLen) {
        this.ipLen = ipLen;
    }
    
    public void setComponent(String component) {
        this.component = component;
    }
    
    public void setCompTimeStamp(Timestamp compTimeStamp) {
        this.compTimeStamp = compTimeStamp;
    }
    
    public void setConntabDist(int conntabDist) {
        this.conntabDist = conntabDist;
    }
    
    public void setConntabEntrs(int conntabEntrs) {
        this.conntabEntrs = conntabEntrs;
    }
    
    public void setValuetabDist(int valuetabDist) {
        this.valuetabDist = valuetabDist;
    }
    
    public void setValuetabEntrs(int valuetabEntrs) {
        this.valuetabEntrs = valuetabEntrs;
    }
    
    public void setPerfcounter(int perfcounter) {
        this.perfcounter = perfcounter;
    }
    
    public void setMaxFileCount(int maxFileCount) {
        this.maxFileCount = maxFileCount;
    }
    
    public void setCheckInterval(int checkInterval) {
        this.checkInterval = checkInterval;
    }
    
    public void setFtRstLife(short ftRstLife) {
        this.ftRstLife = ftRstLife;
    }
    
    public void setFtRstCheck(AbsTime ftRstCheck) {
        this.ftRstCheck = ftRstCheck;
    }
    
    public void setFtStatTimer(short ftStatTimer) {
        this.ftStatTimer = ftStatTimer;
    }
    
    public void setFtRstTimer(short ftRstTimer) {
        this.ftRstTimer = ftRstTimer;
    }
    
    public void setFtConTimeout(short ftConTimeout) {
        this.ftConTimeout = ftConTimeout;
    }
    
    public void setFtUseMd5(String ftUseMd5) {
        this.ftUseMd5 = ftUseMd5;
    }
    
    public void setFtReportTime(short ftReportTime) {
        this.ftReportTime = ftReportTime;
    }
    
    public void setRbRtTime(short rbRtTime) {
        this.rbRtTime = rbRtTime;
    }
    
    public void setCmdTimeout(int cmdTimeout) {
        this.cmdTimeout = cmdTimeout;
    }
    
    public void setRbRtCheck(AbsTime2 rbRtCheck) {
        this.rbRtCheck = rbRtCheck;
    }
    
    public void setToken(String token) {
        this.token = token;
    }
    
    public void setCode(byte[] code) {
        this.code = code;
    }
    
    public void setIpList(String ipList) {
        this.ipList = ipList;
    }
    
    public void setConntab(Conntab1[] conntab) {
        this.conntab = conntab;
    }
    
    public void setValuetab(Valuetab[] valuetab) {
        this.valuetab = valuetab;
    }

    /**
     * Reads as message version 1, matching version().
     */
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    /**
     * Reads the fixed header sequentially in the order write uses, then reads the tail by explicit
     * distances taken from that header. For example, with codeDist 800 and codeLen 16, code
     * becomes the result of getBinary(800, 16), whatever position the sequential read reached.
     */
    public void read(int messageVersion, MessageBuffer in) {        
        this.systemName = in.getString(32);
        this.srvVersion = in.getString(5);
        this.useEvent = in.getString(1);
        this.anonymousJob = in.getString(1);
        this.anonymousFt = in.getString(1);
        this.repType = in.getString(8);
        this.ahIdnr = in.getInt();
        this.jobCheck = in.getInt();
        this.keepAlive = in.getInt();
        this.reconnect = in.getInt();
        this.report = in.getInt();
        this.blksize = in.getInt();
        this.codeDist = in.getInt();
        this.codeLen = in.getInt();
        this.charset = in.getString(30);
        // Skips the 230-byte gap that write leaves after the charset.
        in.skip(230);
        this.encComp = in.getString(1);
        this.logToDb = in.getString(1);
        in.skip(2);
        this.ipDist = in.getInt();
        this.ipLen = in.getInt();
        this.component = in.getString(200);
        // Nested structures are read into the existing instances, each given the same message
        // version.
        this.compTimeStamp.read(messageVersion, in);
        this.conntabDist = in.getInt();
        this.conntabEntrs = in.getInt();
        this.valuetabDist = in.getInt();
        this.valuetabEntrs = in.getInt();
        this.perfcounter = in.getInt();
        this.maxFileCount = in.getInt();
        this.checkInterval = in.getInt();
        this.ftRstLife = in.getShort();
        this.ftRstCheck.read(messageVersion, in);
        this.ftStatTimer = in.getShort();
        this.ftRstTimer = in.getShort();
        this.ftConTimeout = in.getShort();
        this.ftUseMd5 = in.getString(1);
        in.skip(1);
        this.ftReportTime = in.getShort();
        this.rbRtTime = in.getShort();
        this.cmdTimeout = in.getInt();
        this.rbRtCheck.read(messageVersion, in);
        in.skip(2);
        this.token = in.getString(128);
        // code and ipList depend on the distance and length fields read above, so these lines must
        // stay after the header.
        this.code = in.getBinary(this.codeDist, this.codeLen);
        this.ipList = in.getString(this.ipDist, this.ipLen);
        // Seeks the connection table by conntabDist; after the table, resetPosition is called
        // before seeking the value table.
        in.setPositionRelativeToStart(this.conntabDist);
        // A negative count throws IllegalArgumentException naming the field; a count of 0 leaves
        // an empty array.
        checkEntryCount("conntabEntrs", this.conntabEntrs);
        List<Conntab1> conntabList = new ArrayList<Conntab1>();
        // Each entry reads itself from the current position, so entries are taken one after
        // another in table order.
        for (int __i = 0; __i < this.conntabEntrs; __i++) {
            Conntab1 entry = new Conntab1();
            entry.read(messageVersion, in);
            conntabList.add(entry);
        }
        this.conntab = conntabList.toArray(new Conntab1[conntabList.size()]);
        // Called once after each table, before the next seek or the end of read.
        in.resetPosition();
        in.setPositionRelativeToStart(this.valuetabDist);
        checkEntryCount("valuetabEntrs", this.valuetabEntrs);
        List<Valuetab> valuetabList = new ArrayList<Valuetab>();
        for (int __i = 0; __i < this.valuetabEntrs; __i++) {
            Valuetab entry = new Valuetab();
            entry.read(messageVersion, in);
            valuetabList.add(entry);
        }
        this.valuetab = valuetabList.toArray(new Valuetab[valuetabList.size()]);
        in.resetPosition();
    }

    /**
     * Rejects only negative counts; no upper bound is checked here.
     */
    private static void checkEntryCount(String field, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Invalid " + field + ": " + count);
        }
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
     * Adds the three nested time structures, the code and IP list lengths, both tables and 728
     * fixed bytes. Counting ints as four bytes and shorts as two, the fixed fields in write sum to
     * 728: 409 bytes of strings, 235 skipped bytes, 72 for eighteen ints and 12 for six shorts.
     * With an empty tail and nested sizes a, b and c, the result is a + b + c + 728.
     */
    public int size() {
        return this.compTimeStamp.size() + 
            this.ftRstCheck.size() + 
            this.rbRtCheck.size() + 
            this.codeLen + 
            this.ipLen + 
            sizeOfConntab() + 
            sizeOfValuetab() + 
            728;
    }
    
    /**
     * Sums the first conntabEntrs entries, so conntab must hold at least that many elements; with
     * a count of 0 it returns 0 without touching the array.
     */
    private int sizeOfConntab() {
        int size = 0;
        for (int __i = 0; __i < conntabEntrs; ++__i) {
            size += conntab[__i].size();
        }
        return size;
    }
    
    /**
     * Same rule as sizeOfConntab, using valuetabEntrs and valuetab.
     */
    private int sizeOfValuetab() {
        int size = 0;
        for (int __i = 0; __i < valuetabEntrs; ++__i) {
            size += valuetab[__i].size();
        }
        return size;
    }
    
    /**
     * Reports the fields in write order but leaves out the padding gaps; nested structures and
     * tables are passed whole to the dumper.
     */
    public void dump(MessageDumper dumper) {
        dumper.dump("systemName", this.systemName);
        dumper.dump("srvVersion", this.srvVersion);
        dumper.dump("useEvent", this.useEvent);
        dumper.dump("anonymousJob", this.anonymousJob);
        dumper.dump("anonymousFt", this.anonymousFt);
        dumper.dump("repType", this.repType);
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("jobCheck", this.jobCheck);
        dumper.dump("keepAlive", this.keepAlive);
        dumper.dump("reconnect", this.reconnect);
        dumper.dump("report", this.report);
        dumper.dump("blksize", this.blksize);
        dumper.dump("codeDist", this.codeDist);
        dumper.dump("codeLen", this.codeLen);
        dumper.dump("charset", this.charset);
        dumper.dump("encComp", this.encComp);
        dumper.dump("logToDb", this.logToDb);
        dumper.dump("ipDist", this.ipDist);
        dumper.dump("ipLen", this.ipLen);
        dumper.dump("component", this.component);
        dumper.dump("compTimeStamp", this.compTimeStamp);
        dumper.dump("conntabDist", this.conntabDist);
        dumper.dump("conntabEntrs", this.conntabEntrs);
        dumper.dump("valuetabDist", this.valuetabDist);
        dumper.dump("valuetabEntrs", this.valuetabEntrs);
        dumper.dump("perfcounter", this.perfcounter);
        dumper.dump("maxFileCount", this.maxFileCount);
        dumper.dump("checkInterval", this.checkInterval);
        dumper.dump("ftRstLife", this.ftRstLife);
        dumper.dump("ftRstCheck", this.ftRstCheck);
        dumper.dump("ftStatTimer", this.ftStatTimer);
        dumper.dump("ftRstTimer", this.ftRstTimer);
        dumper.dump("ftConTimeout", this.ftConTimeout);
        dumper.dump("ftUseMd5", this.ftUseMd5);
        dumper.dump("ftReportTime", this.ftReportTime);
        dumper.dump("rbRtTime", this.rbRtTime);
        dumper.dump("cmdTimeout", this.cmdTimeout);
        dumper.dump("rbRtCheck", this.rbRtCheck);
        dumper.dump("token", this.token);
        dumper.dump("code", this.code);
        dumper.dump("ipList", this.ipList);
        dumper.dump("conntab", this.conntab);
        dumper.dump("valuetab", this.valuetab);
    }
}
