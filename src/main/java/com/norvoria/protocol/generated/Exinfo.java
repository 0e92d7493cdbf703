/*
 * Holds one EXINFO record: three Timestamps, a run of integer counters, a one-byte flag, a
 * 1024-character insert and, from version 2, three 32-character strings. write always emits the
 * full version-2 layout. read(int, MessageBuffer) reads the last three strings only when the given
 * version is at least 2. Nested timestamps are decoded in place and receive the same version
 * number. read without a version uses this type's own version(), so it expects the full layout.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exinfo implements Message {
  public static final String NAME = "EXINFO";

  public static final int SYSALIVE = 1;

  private Timestamp srvtime = new Timestamp();
  private Timestamp extime = new Timestamp();
  private int ping1;
  private int ping2;
  private int ftcount;
  private int jobcount;
  private int connectcount;
  private int cputime;
  private int iocount;
  /**
   * A boxed Byte, so it is null until it is set or read, whereas the int fields start at 0.
   */
  private Byte sysflag;
  private int pcount;
  private Timestamp lastCheck = new Timestamp();
  private int msgNr;
  private String msgInsert;
  private String hardware;
  private String software;
  private String swVersion;

  @Override
  public String getMessageName() {
    return NAME;
  }

  /**
   * Unlike the other records here, read(MessageBuffer) takes its version from this method, so it
   * reads the hardware, software and swVersion strings.
   */
  @Override
  public int version() {
    return 2;
  }

  @Override
  public void write(MessageBuffer out) {
    srvtime.write(out);
    extime.write(out);
    out.putInt(ping1);
    out.putInt(ping2);
    out.putInt(ftcount);
    out.putInt(jobcount);
    out.putInt(connectcount);
    out.putInt(cputime);
    out.putInt(iocount);
    // The single flag byte plus a 3-byte gap fills four bytes before pcount.
    out.putByte(sysflag);
    out.skip(3);
    out.putInt(pcount);
    lastCheck.write(out);
    out.putInt(msgNr);
    out.putString(msgInsert, 1024);
    // A 4-byte gap follows the insert, and read skips the same four bytes at the same point.
    out.skip(4);
    // Written unconditionally, so output always matches the version-2 layout that size describes.
    out.putString(hardware, 32);
    out.putString(software, 32);
    out.putString(swVersion, 32);
  }

  public Timestamp getSrvtime() {
    return srvtime;
  }

  public Timestamp getExtime() {
    return extime;
  }

  public int getPing1() {
    return ping1;
  }

  public int getPing2() {
    return ping2;
  }

  public int getFtcount() {
    return ftcount;
  }

  public int getJobcount() {
    return jobcount;
  }

  public int getConnectcount() {
    return connectcount;
  }

  public int getCputime() {
    return cputime;
  }

  public int getIocount() {
    return iocount;
  }

  public Byte getSysflag() {
    return sysflag;
  }

  public int getPcount() {
    return pcount;
  }

  public Timestamp getLastCheck() {
    return lastCheck;
  }

  public int getMsgNr() {
    return msgNr;
  }

  public String getMsgInsert() {
    return msgInsert;
  }

  public String getHardware() {
    return hardware;
  }

  public String getSoftware() {
    return software;
  }

  public String getSwVersion() {
    return swVersion;
  }

  public void setSrvtime(Timestamp srvtime) {
    this.srvtime = srvtime;
  }

  public void setExtime(Timestamp extime) {
    this.extime = extime;
  }

  public void setPing1(int ping1) {
    this.ping1 = ping1;
  }

  public void setPing2(int ping2) {
    this.ping2 = ping2;
  }

  public void setFtcount(int ftcount) {
    this.ftcount = ftcount;
  }

  public void setJobcount(int jobcount) {
    this.jobcount = jobcount;
  }

  public void setConnectcount(int connectcount) {
    this.connectcount = connectcount;
  }

  public void setCputime(int cputime) {
    this.cputime = cputime;
  }

  public void setIocount(int iocount) {
    this.iocount = iocount;
  }

  public void setSysflag(Byte sysflag) {
    this.sysflag = sysflag;
  }

  public void setPcount(int pcount) {
    this.pcount = pcount;
  }

  public void setLastCheck(Timestamp lastCheck) {
    this.lastCheck = lastCheck;
  }

  public void setMsgNr(int msgNr) {
    this.msgNr = msgNr;
  }

  public void setMsgInsert(String msgInsert) {
    this.msgInsert = msgInsert;
  }

  public void setHardware(String hardware) {
    this.hardware = hardware;
  }

  public void setSoftware(String software) {
    this.software = software;
  }

  public void setSwVersion(String swVersion) {
    this.swVersion = swVersion;
  }

  @Override
  public void read(MessageBuffer in) {
    // Passes 2, so the version-gated branches below all run.
    read(version(), in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    srvtime.read(messageVersion, in);
    extime.read(messageVersion, in);
    ping1 = in.getInt();
    ping2 = in.getInt();
    ftcount = in.getInt();
    jobcount = in.getInt();
    connectcount = in.getInt();
    cputime = in.getInt();
    iocount = in.getInt();
    sysflag = in.getByte();
    in.skip(3);
    pcount = in.getInt();
    lastCheck.read(messageVersion, in);
    msgNr = in.getInt();
    msgInsert = in.getString(1024);
    in.skip(4);
    // With version 1 input, decoding stops after the gap and these three fields keep their
    // previous values, which is null on a new object.
    if(messageVersion>=2) {
      hardware = in.getString(32);
    }
    if(messageVersion>=2) {
      software = in.getString(32);
    }
    if(messageVersion>=2) {
      swVersion = in.getString(32);
    }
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

  @Override
  public int size() {
    // Fixed part: 7 ints = 28, + 1 + 3 = 32, + 4 = 36, + 4 = 40, + 1024 = 1064, + 4 = 1068, + 32 ×
    // 3 = 1164 bytes, plus three timestamp sizes. This always counts the version-2 strings.
    return srvtime.size() + extime.size() + 4 + 4 + 4 + 4 + 4 + 4 + 4 + 1 + 3 + 4 + lastCheck.size() + 4 + 1024 + 4 + 32 + 32 + 32;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("srvtime", srvtime);
    dumper.dump("extime", extime);
    dumper.dump("ping1", ping1);
    dumper.dump("ping2", ping2);
    dumper.dump("ftcount", ftcount);
    dumper.dump("jobcount", jobcount);
    dumper.dump("connectcount", connectcount);
    dumper.dump("cputime", cputime);
    dumper.dump("iocount", iocount);
    dumper.dump("sysflag", sysflag);
    dumper.dump("pcount", pcount);
    dumper.dump("lastCheck", lastCheck);
    dumper.dump("msgNr", msgNr);
    dumper.dump("msgInsert", msgInsert);
    dumper.dump("hardware", hardware);
    dumper.dump("software", software);
    dumper.dump("swVersion", swVersion);
  }
}
