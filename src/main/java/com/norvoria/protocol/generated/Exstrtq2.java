/*
 * Holds one EXSTRTQ2 message in its version-2 layout and moves it to and from a MessageBuffer. The
 * wire form is a fixed header of strings, ints, shorts and nested version and time structs,
 * followed by five variable parts: a code byte block, an IP list string and three tables. The
 * header carries a distance plus a length or entry count for each variable part. write notes where
 * each distance field sits and hands that spot to putDistance just before the part is emitted,
 * while read uses each distance to find its part. size() adds the variable lengths to the fixed
 * part, and dump lists every field in layout order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;

public class Exstrtq2 implements Message {
    public static final String NAME = "EXSTRTQ2";
    /**
     * Values for the one-character flag fields, which write and read with width 1. useEvent takes
     * "1"/"0" while the other flags take "Y"/"N"; nothing in this class checks that a flag holds
     * one of these values.
     */
    public static final String USE_EVENT_YES = "1";
    public static final String USE_EVENT_NO = "0";
    public static final String ANON_JOB_YES = "Y";
    public static final String ANON_JOB_NO = "N";
    public static final String ANON_FT_YES = "Y";
    public static final String ANON_FT_NO = "N";
    public static final String LOG_TO_DB_YES = "Y";
    public static final String LOG_TO_DB_NO = "N";
    public static final String ENC_COMP_YES = "Y";
    public static final String ENC_COMP_NO = "N";
    public static final String ANON_FE_YES = "Y";
    public static final String ANON_FE_NO = "N";
    public static final String FT_USE_MD5_NO = "N";
    public static final String FT_USE_MD5_YES = "Y";
    private java.lang.String systemName;
    /**
     * Nested version struct, not the layout number that version() returns. It is created eagerly,
     * like compTimeStamp, rbRtCheck, ftRstCheck and msgTimestamp, because write, read and size
     * call into each of them, so setting one to null makes those calls fail.
     */
    private com.norvoria.protocol.generated.Vers version = new com.norvoria.protocol.generated.Vers();
    private java.lang.String repType;
    /**
     * codeDist/codeLen and the three pairs after it locate the variable parts. The dist value is
     * where read looks for the part, and the second value is its length or, for the tables, the
     * number of entries.
     */
    private int codeDist;
    private int codeLen;
    private int ipDist;
    private int ipLen;
    private int conntabDist;
    private int conntabEntrs;
    private int valuetabDist;
    private int valuetabEntrs;
    private java.lang.String charset;
    private java.lang.String useEvent;
    private java.lang.String anonymousJob;
    private java.lang.String anonymousFt;
    private java.lang.String logToDb;
    private java.lang.String encComp;
    private java.lang.String anonymousFe;
    private int ahIdnr;
    private int jobCheck;
    private int keepAlive;
    private int reconnect;
    private int report;
    private int blksize;
    private int cmdTimeout;
    private java.lang.String component;
    private com.norvoria.protocol.generated.Timestamp compTimeStamp = new com.norvoria.protocol.generated.Timestamp();
    private int perfcounter;
    private int maxFileCount;
    private int checkInterval;
    private short ftRstLife;
    private short rbRtTime;
    private com.norvoria.protocol.generated.AbsTime2 rbRtCheck = new com.norvoria.protocol.generated.AbsTime2();
    private com.norvoria.protocol.generated.AbsTime ftRstCheck = new com.norvoria.protocol.generated.AbsTime();
    private short ftStatTimer;
    private short ftRstTimer;
    private short ftConTimeout;
    private short ftReportTime;
    private java.lang.String ftUseMd5;
    private java.lang.String feVersion;
    private java.lang.String token;
    private int settingsDist;
    private int settingsEntries;
    private com.norvoria.protocol.generated.Timestamp2 msgTimestamp = new com.norvoria.protocol.generated.Timestamp2();
    private int chglogIntvl;
    private int chglogSize;
    /**
     * Variable parts. The table arrays start empty so write can loop over them on a new object;
     * code and ipList start null.
     */
    private byte[] code;
    private java.lang.String ipList;
    private com.norvoria.protocol.generated.Conntab1[] conntab = new com.norvoria.protocol.generated.Conntab1[0];
    private com.norvoria.protocol.generated.Valuetab[] valuetab = new com.norvoria.protocol.generated.Valuetab[0];
    private com.norvoria.protocol.generated.Vartab[] settings = new com.norvoria.protocol.generated.Vartab[0];

    public Exstrtq2() {}

    @java.lang.Override
    public java.lang.String getMessageName() {
        return NAME;
    }

    /**
     * Layout version of this class. read(in) passes it on, so a plain read expects the version-2
     * layout that includes chglogIntvl and chglogSize.
     */
    @java.lang.Override
    public int version() {
        return 2;
    }

    @java.lang.Override
    public void write(com.norvoria.protocol.MessageBuffer out) {
        // Fixed header in wire order. read consumes the same fields in the same order and widths,
        // so any change here has to be mirrored there and in the 512 constant of size().
        out.putString(systemName, 32);
        version.write(out);
        out.putString(repType, 8);
        // Remember where the codeDist field lands. The value written now is whatever the caller
        // set, and putDistance is handed this spot once the code block actually starts.
        int codeDistOffset = out.position();
        out.putInt(codeDist);
        out.putInt(codeLen);
        int ipDistOffset = out.position();
        out.putInt(ipDist);
        out.putInt(ipLen);
        int conntabDistOffset = out.position();
        out.putInt(conntabDist);
        out.putInt(conntabEntrs);
        int valuetabDistOffset = out.position();
        out.putInt(valuetabDist);
        out.putInt(valuetabEntrs);
        out.putString(charset, 30);
        out.putString(useEvent, 1);
        out.putString(anonymousJob, 1);
        out.putString(anonymousFt, 1);
        out.putString(logToDb, 1);
        out.putString(encComp, 1);
        out.putString(anonymousFe, 1);
        out.putInt(ahIdnr);
        out.putInt(jobCheck);
        out.putInt(keepAlive);
        out.putInt(reconnect);
        out.putInt(report);
        out.putInt(blksize);
        out.putInt(cmdTimeout);
        out.putString(component, 200);
        compTimeStamp.write(out);
        out.putInt(perfcounter);
        out.putInt(maxFileCount);
        out.putInt(checkInterval);
        out.putShort(ftRstLife);
        out.putShort(rbRtTime);
        rbRtCheck.write(out);
        ftRstCheck.write(out);
        out.putShort(ftStatTimer);
        out.putShort(ftRstTimer);
        out.putShort(ftConTimeout);
        out.putShort(ftReportTime);
        out.putString(ftUseMd5, 1);
        out.putString(feVersion, 1);
        // Six bytes are skipped here, and read skips the same six at the same place, which keeps
        // token and everything after it aligned.
        out.skip(6);
        out.putString(token, 128);
        int settingsDistOffset = out.position();
        out.putInt(settingsDist);
        out.putInt(settingsEntries);
        msgTimestamp.write(out);
        // chglogIntvl and chglogSize are always written, so the output is the version-2 layout
        // even though read drops these two fields for version 1.
        out.putInt(chglogIntvl);
        out.putInt(chglogSize);
        // The distance is only set when the part is non-empty; with codeLen 0 the codeDist field
        // keeps the value the caller put in it. putBinary is given codeLen as the length, not
        // code.length.
        if (codeLen != 0) {
            out.putDistance(codeDistOffset);
        }
        out.putBinary(code, codeLen);
        if (ipLen != 0) {
            out.putDistance(ipDistOffset);
        }
        out.putString(ipList, ipLen);
        // The header states conntabEntrs entries, but the loop below writes every element of
        // conntab, so the two have to agree for a reader that trusts the count.
        if (conntabEntrs != 0) {
            out.putDistance(conntabDistOffset);
        }
        for (int i = 0; i < conntab.length; i++) {
            conntab[i].write(out);
        }
        // Same pattern for valuetab and settings: the distance is set only when the count is
        // non-zero, then every array element is written in order.
        if (valuetabEntrs != 0) {
            out.putDistance(valuetabDistOffset);
        }
        for (int i = 0; i < valuetab.length; i++) {
            valuetab[i].write(out);
        }
        if (settingsEntries != 0) {
            out.putDistance(settingsDistOffset);
        }
        for (int i = 0; i < settings.length; i++) {
            settings[i].write(out);
        }
    }

    public java.lang.String getSystemName() {
        return systemName;
    }

    public com.norvoria.protocol.generated.Vers getVersion() {
        return version;
    }

    public java.lang.String getRepType() {
        return repType;
    }

    public int getCodeDist() {
        return codeDist;
    }

    public int getCodeLen() {
        return codeLen;
    }

    public int getIpDist() {
        return ipDist;
    }

    public int getIpLen() {
        return ipLen;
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

    public java.lang.String getCharset() {
        return charset;
    }

    public java.lang.String getUseEvent() {
        return useEvent;
    }

    public java.lang.String getAnonymousJob() {
        return anonymousJob;
    }

    public java.lang.String getAnonymousFt() {
        return anonymousFt;
    }

    public java.lang.String getLogToDb() {
        return logToDb;
    }

    public java.lang.String getEncComp() {
        return encComp;
    }

    public java.lang.String getAnonymousFe() {
        return anonymousFe;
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

    public int getCmdTimeout() {
        return cmdTimeout;
    }

    public java.lang.String getComponent() {
        return component;
    }

    public com.norvoria.protocol.generated.Timestamp getCompTimeStamp() {
        return compTimeStamp;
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

    public short getRbRtTime() {
        return rbRtTime;
    }

    public com.norvoria.protocol.generated.AbsTime2 getRbRtCheck() {
        return rbRtCheck;
    }

    public com.norvoria.protocol.generated.AbsTime getFtRstCheck() {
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

    public short getFtReportTime() {
        return ftReportTime;
    }

    public java.lang.String getFtUseMd5() {
        return ftUseMd5;
    }

    public java.lang.String getFeVersion() {
        return feVersion;
    }

    public java.lang.String getToken() {
        return token;
    }

    public int getSettingsDist() {
        return settingsDist;
    }

    public int getSettingsEntries() {
        return settingsEntries;
    }

    public com.norvoria.protocol.generated.Timestamp2 getMsgTimestamp() {
        return msgTimestamp;
    }

    public int getChglogIntvl() {
        return chglogIntvl;
    }

    public int getChglogSize() {
        return chglogSize;
    }

    /**
     * Returns the stored array itself, not a copy, as do the table getters below, so changes made
     * through it show up in the next write.
     */
    public byte[] getCode() {
        return code;
    }

    public java.lang.String getIpList() {
        return ipList;
    }

    public com.norvoria.protocol.generated.Conntab1[] getConntab() {
        return conntab;
    }

    public com.norvoria.protocol.generated.Valuetab[] getValuetab() {
        return valuetab;
    }

    public com.norvoria.protocol.generated.Vartab[] getSettings() {
        return settings;
    }

    public void setSystemName(java.lang.String systemName) {
        this.systemName = systemName;
    }

    public void setVersion(com.norvoria.protocol.generated.Vers version) {
        this.version = version;
    }

    public void setRepType(java.lang.String repType) {
        this.repType = repType;
    }

    public void setCodeDist(int codeDist) {
        this.codeDist = codeDist;
    }

    /**
     * Sets only the header value. write uses it as the length passed to putBinary and to decide
     * whether the code distance is set, and size() adds it, so keep it in step with setCode.
     */
    public void setCodeLen(int codeLen) {
        this.codeLen = codeLen;
    }

    public void setIpDist(int ipDist) {
        this.ipDist = ipDist;
    }

    public void setIpLen(int ipLen) {
        this.ipLen = ipLen;
    }

    public void setConntabDist(int conntabDist) {
        this.conntabDist = conntabDist;
    }

    /**
     * size() walks the first conntabEntrs elements of conntab, so a count larger than the array
     * makes size() throw ArrayIndexOutOfBoundsException. Keep it equal to the array length, as
     * with the valuetab and settings counts.
     */
    public void setConntabEntrs(int conntabEntrs) {
        this.conntabEntrs = conntabEntrs;
    }

    public void setValuetabDist(int valuetabDist) {
        this.valuetabDist = valuetabDist;
    }

    public void setValuetabEntrs(int valuetabEntrs) {
        this.valuetabEntrs = valuetabEntrs;
    }

    public void setCharset(java.lang.String charset) {
        this.charset = charset;
    }

    public void setUseEvent(java.lang.String useEvent) {
        this.useEvent = useEvent;
    }

    public void setAnonymousJob(java.lang.String anonymousJob) {
        this.anonymousJob = anonymousJob;
    }

    public void setAnonymousFt(java.lang.String anonymousFt) {
        this.anonymousFt = anonymousFt;
    }

    public void setLogToDb(java.lang.String logToDb) {
        this.logToDb = logToDb;
    }

    public void setEncComp(java.lang.String encComp) {
        this.encComp = encComp;
    }

    public void setAnonymousFe(java.lang.String anonymousFe) {
        this.anonymousFe = anonymousFe;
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

    public void setCmdTimeout(int cmdTimeout) {
        this.cmdTimeout = cmdTimeout;
    }

    public void setComponent(java.lang.String component) {
        this.component = component;
    }

    public void setCompTimeStamp(com.norvoria.protocol.generated.Timestamp compTimeStamp) {
        this.compTimeStamp = compTimeStamp;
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

    public void setRbRtTime(short rbRtTime) {
        this.rbRtTime = rbRtTime;
    }

    public void setRbRtCheck(com.norvoria.protocol.generated.AbsTime2 rbRtCheck) {
        this.rbRtCheck = rbRtCheck;
    }

    public void setFtRstCheck(com.norvoria.protocol.generated.AbsTime ftRstCheck) {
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

    public void setFtReportTime(short ftReportTime) {
        this.ftReportTime = ftReportTime;
    }

    public void setFtUseMd5(java.lang.String ftUseMd5) {
        this.ftUseMd5 = ftUseMd5;
    }

    public void setFeVersion(java.lang.String feVersion) {
        this.feVersion = feVersion;
    }

    public void setToken(java.lang.String token) {
        this.token = token;
    }

    public void setSettingsDist(int settingsDist) {
        this.settingsDist = settingsDist;
    }

    public void setSettingsEntries(int settingsEntries) {
        this.settingsEntries = settingsEntries;
    }

    public void setMsgTimestamp(com.norvoria.protocol.generated.Timestamp2 msgTimestamp) {
        this.msgTimestamp = msgTimestamp;
    }

    public void setChglogIntvl(int chglogIntvl) {
        this.chglogIntvl = chglogIntvl;
    }

    public void setChglogSize(int chglogSize) {
        this.chglogSize = chglogSize;
    }

    public void setCode(byte[] code) {
        this.code = code;
    }

    public void setIpList(java.lang.String ipList) {
        this.ipList = ipList;
    }

    public void setConntab(com.norvoria.protocol.generated.Conntab1[] conntab) {
        this.conntab = conntab;
    }

    public void setValuetab(com.norvoria.protocol.generated.Valuetab[] valuetab) {
        this.valuetab = valuetab;
    }

    public void setSettings(com.norvoria.protocol.generated.Vartab[] settings) {
        this.settings = settings;
    }

    /**
     * Reads with this class's own layout version, 2.
     */
    @java.lang.Override
    public void read(com.norvoria.protocol.MessageBuffer in) {
        read(version(), in);
    }

    @java.lang.Override
    public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
        // Header fields are read in exactly the order and widths write uses, and the nested
        // structs are passed messageVersion as well.
        systemName = in.getString(32);
        version.read(messageVersion, in);
        repType = in.getString(8);
        codeDist = in.getInt();
        codeLen = in.getInt();
        ipDist = in.getInt();
        ipLen = in.getInt();
        conntabDist = in.getInt();
        conntabEntrs = in.getInt();
        valuetabDist = in.getInt();
        valuetabEntrs = in.getInt();
        charset = in.getString(30);
        useEvent = in.getString(1);
        anonymousJob = in.getString(1);
        anonymousFt = in.getString(1);
        logToDb = in.getString(1);
        encComp = in.getString(1);
        anonymousFe = in.getString(1);
        ahIdnr = in.getInt();
        jobCheck = in.getInt();
        keepAlive = in.getInt();
        reconnect = in.getInt();
        report = in.getInt();
        blksize = in.getInt();
        cmdTimeout = in.getInt();
        component = in.getString(200);
        compTimeStamp.read(messageVersion, in);
        perfcounter = in.getInt();
        maxFileCount = in.getInt();
        checkInterval = in.getInt();
        ftRstLife = in.getShort();
        rbRtTime = in.getShort();
        rbRtCheck.read(messageVersion, in);
        ftRstCheck.read(messageVersion, in);
        ftStatTimer = in.getShort();
        ftRstTimer = in.getShort();
        ftConTimeout = in.getShort();
        ftReportTime = in.getShort();
        ftUseMd5 = in.getString(1);
        feVersion = in.getString(1);
        in.skip(6);
        token = in.getString(128);
        settingsDist = in.getInt();
        settingsEntries = in.getInt();
        msgTimestamp.read(messageVersion, in);
        // The two change-log fields exist only from version 2 on. For version 1 nothing is
        // consumed here, and both fields keep their previous values, which are 0 on a new object.
        if (messageVersion >= 2) {
            chglogIntvl = in.getInt();
        }
        if (messageVersion >= 2) {
            chglogSize = in.getInt();
        }
        // code and ipList are fetched by the distance and length just read from the header, not
        // from the current position.
        code = in.getBinary(codeDist, codeLen);
        ipList = in.getString(ipDist, ipLen);
        // Each table is found by moving to its distance from the start of the buffer. The count is
        // checked only after the move, and a negative count throws IllegalArgumentException after
        // all header fields have already been overwritten.
        in.setPositionRelativeToStart(conntabDist);
        if (conntabEntrs < 0) {
            throw new java.lang.IllegalArgumentException("conntabEntrs must not be negative: " + conntabEntrs);
        }
        java.util.List<com.norvoria.protocol.generated.Conntab1> conntabList =
                new java.util.ArrayList<com.norvoria.protocol.generated.Conntab1>();
        // With a count of 0 the loop does nothing and conntab becomes an empty array, never null.
        for (int i = 0; i < conntabEntrs; i++) {
            com.norvoria.protocol.generated.Conntab1 entry = new com.norvoria.protocol.generated.Conntab1();
            entry.read(messageVersion, in);
            conntabList.add(entry);
        }
        conntab = conntabList.toArray(new com.norvoria.protocol.generated.Conntab1[0]);
        in.resetPosition();
        // Each table is located again from the start by its own distance, so read does not depend
        // on the order the tables sit in behind the header.
        in.setPositionRelativeToStart(valuetabDist);
        if (valuetabEntrs < 0) {
            throw new java.lang.IllegalArgumentException("valuetabEntrs must not be negative: " + valuetabEntrs);
        }
        java.util.List<com.norvoria.protocol.generated.Valuetab> valuetabList =
                new java.util.ArrayList<com.norvoria.protocol.generated.Valuetab>();
        for (int i = 0; i < valuetabEntrs; i++) {
            com.norvoria.protocol.generated.Valuetab entry = new com.norvoria.protocol.generated.Valuetab();
            entry.read(messageVersion, in);
            valuetabList.add(entry);
        }
        valuetab = valuetabList.toArray(new com.norvoria.protocol.generated.Valuetab[0]);
        in.resetPosition();
        in.setPositionRelativeToStart(settingsDist);
        if (settingsEntries < 0) {
            throw new java.lang.IllegalArgumentException("settingsEntries must not be negative: " + settingsEntries);
        }
        java.util.List<com.norvoria.protocol.generated.Vartab> settingsList =
                new java.util.ArrayList<com.norvoria.protocol.generated.Vartab>();
        for (int i = 0; i < settingsEntries; i++) {
            com.norvoria.protocol.generated.Vartab entry = new com.norvoria.protocol.generated.Vartab();
            entry.read(messageVersion, in);
            settingsList.add(entry);
        }
        settings = settingsList.toArray(new com.norvoria.protocol.generated.Vartab[0]);
        in.resetPosition();
    }

    @java.lang.Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the four-letter text "null", not a null reference, as does targetQueue().
     */
    @java.lang.Override
    public java.lang.String routine() {
        return "null";
    }

    @java.lang.Override
    public java.lang.String targetQueue() {
        return "null";
    }

    /**
     * Fixed part plus nested struct sizes plus variable parts. The 512 equals the scalar fields in
     * write: 406 string positions (32+8+30+6+200+2+128), 6 skipped bytes, 22 ints at 4 bytes and 6
     * shorts at 2 bytes, so 406+6+88+12. Adding a scalar field means adjusting it.
     */
    @java.lang.Override
    public int size() {
        return version.size() + compTimeStamp.size() + rbRtCheck.size() + ftRstCheck.size() + msgTimestamp.size() +
                codeLen + ipLen + sizeOfConntab() + sizeOfValuetab() + sizeOfSettings() + 512;
    }

    /**
     * Sums the sizes of the first conntabEntrs elements, using the header count rather than
     * conntab.length, and returns 0 when the count is 0. The two helpers below do the same for
     * valuetab and settings.
     */
    private int sizeOfConntab() {
        int size = 0;
        for (int i = 0; i < conntabEntrs; i++) {
            size = size + conntab[i].size();
        }
        return size;
    }

    private int sizeOfValuetab() {
        int size = 0;
        for (int i = 0; i < valuetabEntrs; i++) {
            size = size + valuetab[i].size();
        }
        return size;
    }

    private int sizeOfSettings() {
        int size = 0;
        for (int i = 0; i < settingsEntries; i++) {
            size = size + settings[i].size();
        }
        return size;
    }

    @java.lang.Override
    public void dump(com.norvoria.protocol.MessageDumper dumper) {
        // Fields go to the dumper in wire order, including the raw distance and count values as
        // set or read; nested structs and arrays are passed whole.
        dumper.dump("systemName", systemName);
        dumper.dump("version", version);
        dumper.dump("repType", repType);
        dumper.dump("codeDist", codeDist);
        dumper.dump("codeLen", codeLen);
        dumper.dump("ipDist", ipDist);
        dumper.dump("ipLen", ipLen);
        dumper.dump("conntabDist", conntabDist);
        dumper.dump("conntabEntrs", conntabEntrs);
        dumper.dump("valuetabDist", valuetabDist);
        dumper.dump("valuetabEntrs", valuetabEntrs);
        dumper.dump("charset", charset);
        dumper.dump("useEvent", useEvent);
        dumper.dump("anonymousJob", anonymousJob);
        dumper.dump("anonymousFt", anonymousFt);
        dumper.dump("logToDb", logToDb);
        dumper.dump("encComp", encComp);
        dumper.dump("anonymousFe", anonymousFe);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("jobCheck", jobCheck);
        dumper.dump("keepAlive", keepAlive);
        dumper.dump("reconnect", reconnect);
        dumper.dump("report", report);
        dumper.dump("blksize", blksize);
        dumper.dump("cmdTimeout", cmdTimeout);
        dumper.dump("component", component);
        dumper.dump("compTimeStamp", compTimeStamp);
        dumper.dump("perfcounter", perfcounter);
        dumper.dump("maxFileCount", maxFileCount);
        dumper.dump("checkInterval", checkInterval);
        dumper.dump("ftRstLife", ftRstLife);
        dumper.dump("rbRtTime", rbRtTime);
        dumper.dump("rbRtCheck", rbRtCheck);
        dumper.dump("ftRstCheck", ftRstCheck);
        dumper.dump("ftStatTimer", ftStatTimer);
        dumper.dump("ftRstTimer", ftRstTimer);
        dumper.dump("ftConTimeout", ftConTimeout);
        dumper.dump("ftReportTime", ftReportTime);
        dumper.dump("ftUseMd5", ftUseMd5);
        dumper.dump("feVersion", feVersion);
        dumper.dump("token", token);
        dumper.dump("settingsDist", settingsDist);
        dumper.dump("settingsEntries", settingsEntries);
        dumper.dump("msgTimestamp", msgTimestamp);
        dumper.dump("chglogIntvl", chglogIntvl);
        dumper.dump("chglogSize", chglogSize);
        dumper.dump("code", code);
        dumper.dump("ipList", ipList);
        dumper.dump("conntab", conntab);
        dumper.dump("valuetab", valuetab);
        dumper.dump("settings", settings);
    }
}
