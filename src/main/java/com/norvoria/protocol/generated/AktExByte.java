/*
 * Holds a 28-byte block of one-character switches and three byte-sized codes, with padding at two
 * points. write and read walk the fields in the same sequence, so adding, removing or resizing a
 * field means editing both, plus size and dump. The public constants are the values the fields are
 * compared with, and most flags use Y and N. The one-argument read passes version 1, which the
 * field reads never consult. Every field starts null until a setter or read fills it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktExByte implements Message {

  public static final String NAME = "AKT_EX_BYTE";
  /**
   * The compression codes are ints while compressMethod is a Byte. Setting one therefore needs a
   * cast, such as setCompressMethod((byte) FT_COMPRESS_NORMAL). Comparing getCompressMethod() with
   * these ints unboxes the Byte, which throws NullPointerException if the field was never set.
   */
  public static final int FT_COMPRESS_NO = 0;
  public static final int FT_COMPRESS_NORMAL = 1;
  public static final int FT_COMPRESS_STRONG = 2;
  public static final int FT_COMPRESS_NO_SERVICE = 4;
  public static final String COMP1_ENABLED = "Y";
  public static final String COMP1_DISABLED = "N";
  public static final String COMP2_ENABLED = "Y";
  public static final String COMP2_DISABLED = "N";
  public static final String COMP3_ENABLED = "Y";
  public static final String COMP3_DISABLED = "N";
  public static final String ANONYMOUS_JOB_YES = "Y";
  public static final String ANONYMOUS_JOB_NO = "N";
  public static final String ANONYMOUS_FT_YES = "Y";
  public static final String ANONYMOUS_FT_NO = "N";
  public static final String GSS_YES = "Y";
  public static final String GSS_NO = "N";
  public static final String LOG_TO_DB_YES = "Y";
  public static final String LOG_TO_DB_NO = "N";
  public static final String FT_VERSION_2_YES = "Y";
  public static final String FT_VERSION_2_NO = "N";
  public static final String USE_THREADS_YES = "Y";
  public static final String USE_THREADS_NO = "N";
  public static final String DB_SERVICE_YES = "Y";
  public static final String DB_SERVICE_NO = "N";
  /**
   * Only an N value is defined for block-on-lost; this class declares no matching Y constant.
   */
  public static final String BLOCK_ON_LOST_NO = "N";
  /**
   * These single letters overlap: WARTEN_ONLY and JOBS_WAITING are both W. A field holding W
   * therefore cannot tell the two apart by comparison alone.
   */
  public static final String ANTWORT = "A";
  public static final String WARTEN_ONLY = "W";
  public static final String CHECK = "C";
  public static final String STATUS = "S";
  public static final String TIMEOUT = "T";
  public static final String JOBS_WAITING = "W";
  /**
   * These are ints like the compression codes, so they need a cast to byte before being stored in
   * the Byte field chglogFlag.
   */
  public static final int CHGLOG_IN_PROGRESS = 1;
  public static final int CHGLOG_PROCESSED = 0;
  public static final String CONN_NOK = "N";
  public static final String CONN_OK = "Y";
  public static final String APPL_ALIVE = "Y";
  public static final String APPL_DEAD = "N";
  /**
   * A question mark gives a third state besides Y and N.
   */
  public static final String APPL_DONT_KNOW = "?";
  public static final String EXEND_INIT = "I";
  public static final String ANONYMOUS_FE_YES = "Y";
  public static final String ANONYMOUS_FE_NO = "N";
  /**
   * These also need a byte cast to go into the Byte field hostSuspended. Comparing that field with
   * them after it was left null throws on unboxing.
   */
  public static final int HOST_SUSPENDED_NO = 0;
  public static final int HOST_SUSPENDED_YES = 1;
  public static final String NEW_LOGSWITCH_YES = "Y";
  public static final String NEW_LOGSWITCH_NO = "N";
  public static final String TLS_YES = "Y";
  public static final String TLS_NO = "N";

  //First Parameter
  private Byte compressMethod;

  //Second Parameter
  private String comp1;

  //Third Parameter
  private String comp2;

  //Fourth Parameter
  private String comp3;

  //Fifth Parameter
  private String anonymousJob;

  //Sixth Parameter
  private String anonymousFt;

  //Seventh Parameter
  private String gss;

  //Eighth Parameter
  private String logToDb;

  //Ninth Parameter
  private String ftVersion2;

  //Tenth Parameter
  private String useThreads;

  //Eleventh Parameter
  private String dbService;

  //Twelfth Parameter
  private String blockOnLostFlag;

  //Thirteenth Parameter
  private String aliveFlag;

  //Fourteenth Parameter
  private String waitFlag;

  //Fifteenth Parameter
  private Byte chglogFlag;

  //Sixteenth Parameter
  private String connFlag;

  //Seventeenth Parameter
  private String applAliveFlag;

  //Eighteenth Parameter
  private String exendFlag;

  //Nineteenth Parameter
  private String anonymousFe;

  //Twentieth Parameter
  private Byte hostSuspended;

  //Twenty-First Parameter
  private String newLogswitch;

  //Twenty-Second Parameter
  private String tls;

  @Override
  public String getMessageName() {
    return NAME;
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(final MessageBuffer out) {
    // Counting one position per byte and per one-character field, compressMethod sits at offset 0
    // and comp1 through dbService at 1 to 10. Padding fills 11 to 15, blockOnLostFlag is at 16,
    // and the rest follow one per position up to tls at 26, with a final pad at 27.
    out.putByte(compressMethod);
    out.putString(comp1, 1);
    out.putString(comp2, 1);
    out.putString(comp3, 1);
    out.putString(anonymousJob, 1);
    out.putString(anonymousFt, 1);
    out.putString(gss, 1);
    out.putString(logToDb, 1);
    out.putString(ftVersion2, 1);
    out.putString(useThreads, 1);
    out.putString(dbService, 1);
    // Five unused bytes separate dbService from blockOnLostFlag; read skips the same five so later
    // fields stay aligned.
    out.skip(5);
    out.putString(blockOnLostFlag, 1);
    out.putString(aliveFlag, 1);
    out.putString(waitFlag, 1);
    // chglogFlag is a raw byte placed between the character flags, not a one-character string.
    out.putByte(chglogFlag);
    out.putString(connFlag, 1);
    out.putString(applAliveFlag, 1);
    out.putString(exendFlag, 1);
    out.putString(anonymousFe, 1);
    // hostSuspended is the third raw byte, at offset 24 in the count above.
    out.putByte(hostSuspended);
    out.putString(newLogswitch, 1);
    out.putString(tls, 1);
    // The trailing pad byte brings the block to the 28 that size reports.
    out.skip(1);
  }

  public Byte getCompressMethod() {
    return compressMethod;
  }

  public String getComp1() {
    return comp1;
  }

  public String getComp2() {
    return comp2;
  }

  public String getComp3() {
    return comp3;
  }

  public String getAnonymousJob() {
    return anonymousJob;
  }

  public String getAnonymousFt() {
    return anonymousFt;
  }

  public String getGss() {
    return gss;
  }

  public String getLogToDb() {
    return logToDb;
  }

  public String getFtVersion2() {
    return ftVersion2;
  }

  public String getUseThreads() {
    return useThreads;
  }

  public String getDbService() {
    return dbService;
  }

  public String getBlockOnLostFlag() {
    return blockOnLostFlag;
  }

  public String getAliveFlag() {
    return aliveFlag;
  }

  public String getWaitFlag() {
    return waitFlag;
  }

  public Byte getChglogFlag() {
    return chglogFlag;
  }

  public String getConnFlag() {
    return connFlag;
  }

  public String getApplAliveFlag() {
    return applAliveFlag;
  }

  public String getExendFlag() {
    return exendFlag;
  }

  public String getAnonymousFe() {
    return anonymousFe;
  }

  public Byte getHostSuspended() {
    return hostSuspended;
  }

  public String getNewLogswitch() {
    return newLogswitch;
  }

  public String getTls() {
    return tls;
  }

  public void setCompressMethod(final Byte compressMethod) {
    this.compressMethod = compressMethod;
  }

  public void setComp1(final String comp1) {
    this.comp1 = comp1;
  }

  public void setComp2(final String comp2) {
    this.comp2 = comp2;
  }

  public void setComp3(final String comp3) {
    this.comp3 = comp3;
  }

  public void setAnonymousJob(final String anonymousJob) {
    this.anonymousJob = anonymousJob;
  }

  public void setAnonymousFt(final String anonymousFt) {
    this.anonymousFt = anonymousFt;
  }

  public void setGss(final String gss) {
    this.gss = gss;
  }

  public void setLogToDb(final String logToDb) {
    this.logToDb = logToDb;
  }

  public void setFtVersion2(final String ftVersion2) {
    this.ftVersion2 = ftVersion2;
  }

  public void setUseThreads(final String useThreads) {
    this.useThreads = useThreads;
  }

  public void setDbService(final String dbService) {
    this.dbService = dbService;
  }

  public void setBlockOnLostFlag(final String blockOnLostFlag) {
    this.blockOnLostFlag = blockOnLostFlag;
  }

  public void setAliveFlag(final String aliveFlag) {
    this.aliveFlag = aliveFlag;
  }

  public void setWaitFlag(final String waitFlag) {
    this.waitFlag = waitFlag;
  }

  public void setChglogFlag(final Byte chglogFlag) {
    this.chglogFlag = chglogFlag;
  }

  public void setConnFlag(final String connFlag) {
    this.connFlag = connFlag;
  }

  public void setApplAliveFlag(final String applAliveFlag) {
    this.applAliveFlag = applAliveFlag;
  }

  public void setExendFlag(final String exendFlag) {
    this.exendFlag = exendFlag;
  }

  public void setAnonymousFe(final String anonymousFe) {
    this.anonymousFe = anonymousFe;
  }

  public void setHostSuspended(final Byte hostSuspended) {
    this.hostSuspended = hostSuspended;
  }

  public void setNewLogswitch(final String newLogswitch) {
    this.newLogswitch = newLogswitch;
  }

  public void setTls(final String tls) {
    this.tls = tls;
  }

  @Override
  public void read(final MessageBuffer in) {
    // Delegates with version 1, so both read forms decode the identical layout.
    read(1, in);
  }

  @Override
  public void read(final int messageVersion, final MessageBuffer in) {
    // Each field is overwritten in the exact order write emits it. If the buffer is not at the
    // block's first byte, every value lands in the wrong field.
    compressMethod = in.getByte();
    comp1 = in.getString(1);
    comp2 = in.getString(1);
    comp3 = in.getString(1);
    anonymousJob = in.getString(1);
    anonymousFt = in.getString(1);
    gss = in.getString(1);
    logToDb = in.getString(1);
    ftVersion2 = in.getString(1);
    useThreads = in.getString(1);
    dbService = in.getString(1);
    // Skipping these five pad bytes keeps blockOnLostFlag at offset 16.
    in.skip(5);
    blockOnLostFlag = in.getString(1);
    aliveFlag = in.getString(1);
    waitFlag = in.getString(1);
    chglogFlag = in.getByte();
    connFlag = in.getString(1);
    applAliveFlag = in.getString(1);
    exendFlag = in.getString(1);
    anonymousFe = in.getString(1);
    hostSuspended = in.getByte();
    newLogswitch = in.getString(1);
    tls = in.getString(1);
    // Consumes the final pad so the buffer ends after all 28 bytes, where a following record would
    // begin.
    in.skip(1);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public String routine() {
    // Returns the text "null", not a null reference, so a null check on the result is never true.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

  @Override
  public int size() {
    // A constant, not a computed sum, so it must be edited by hand when the layout changes:
    // 1+10+5+3+1+4+1+2+1 = 28.
    return 28;
  }

  @Override
  public void dump(final MessageDumper dumper) {
    // Dumps all twenty-two fields in layout order; the padding bytes are not shown.
    dumper.dump("compressMethod", compressMethod);
    dumper.dump("comp1", comp1);
    dumper.dump("comp2", comp2);
    dumper.dump("comp3", comp3);
    dumper.dump("anonymousJob", anonymousJob);
    dumper.dump("anonymousFt", anonymousFt);
    dumper.dump("gss", gss);
    dumper.dump("logToDb", logToDb);
    dumper.dump("ftVersion2", ftVersion2);
    dumper.dump("useThreads", useThreads);
    dumper.dump("dbService", dbService);
    dumper.dump("blockOnLostFlag", blockOnLostFlag);
    dumper.dump("aliveFlag", aliveFlag);
    dumper.dump("waitFlag", waitFlag);
    dumper.dump("chglogFlag", chglogFlag);
    dumper.dump("connFlag", connFlag);
    dumper.dump("applAliveFlag", applAliveFlag);
    dumper.dump("exendFlag", exendFlag);
    dumper.dump("anonymousFe", anonymousFe);
    dumper.dump("hostSuspended", hostSuspended);
    dumper.dump("newLogswitch", newLogswitch);
    dumper.dump("tls", tls);
  }
}
