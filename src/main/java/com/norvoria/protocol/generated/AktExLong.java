/*
 * Carries twenty int settings as one fixed 84-byte record in a MessageBuffer. write puts the ints
 * in declaration order and then skips 4 bytes; read takes them back in the same order and skips
 * the same 4. A field added, removed or moved in one of these methods has to be changed
 * identically in the other and reflected in size(), or every later field would shift. dump prints
 * each field by name and leaves out the padding.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * 
 * Generated Message AKT_EX_LONG VERSION 1
 *
 */
public class AktExLong implements Message {

  /**
   * getMessageName returns this name. AktExLongV1 uses its own name for the shorter 17-int layout.
   */
  public static final String NAME = "AKT_EX_LONG";

  /**
   * Every field starts at 0 and is sent exactly as set. No setter checks ranges or relations
   * between fields, for example ftAsyncQuitMin against ftAsyncQuitMax.
   */
  private int ohIdnr;
  private int ahIdnr;
  private int keepAlive;
  private int maxTaskParallel;
  private int maxParallelFt;
  private int procCnt;
  private int erpUsers;
  private int service;
  private int blksize;
  private int maxReportBlocks;
  private int maxFileCount;
  private int eventCheckInterval;
  private int ftAsyncQuitMax;
  private int ftAsyncQuitMin;
  private int ftAsyncQuitNum;
  private int tcpipport;
  private int ftxBlksize;
  private int gwGssport;
  private int gwTlsport;
  private int gwCpport;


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
    // The order of these putInt calls is the wire layout. ohIdnr takes bytes 0–3, ahIdnr takes
    // 4–7, and so on in steps of 4 up to gwCpport at 76–79, followed by 4 padding bytes that end
    // at byte 83.
    out.putInt(ohIdnr);
    out.putInt(ahIdnr);
    out.putInt(keepAlive);
    out.putInt(maxTaskParallel);
    out.putInt(maxParallelFt);
    out.putInt(procCnt);
    out.putInt(erpUsers);
    out.putInt(service);
    out.putInt(blksize);
    out.putInt(maxReportBlocks);
    out.putInt(maxFileCount);
    out.putInt(eventCheckInterval);
    out.putInt(ftAsyncQuitMax);
    out.putInt(ftAsyncQuitMin);
    out.putInt(ftAsyncQuitNum);
    out.putInt(tcpipport);
    out.putInt(ftxBlksize);
    // The last three ints, gwGssport, gwTlsport and gwCpport, are the only difference from
    // AktExLongV1. The first seventeen match that class field for field and offset for offset.
    out.putInt(gwGssport);
    out.putInt(gwTlsport);
    out.putInt(gwCpport);
    // Padding of 4 bytes
    out.skip(4);
  }

  public int getOhIdnr() {
    return ohIdnr;
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public int getKeepAlive() {
    return keepAlive;
  }

  public int getMaxTaskParallel() {
    return maxTaskParallel;
  }

  public int getMaxParallelFt() {
    return maxParallelFt;
  }

  public int getProcCnt() {
    return procCnt;
  }

  public int getErpUsers() {
    return erpUsers;
  }

  public int getService() {
    return service;
  }

  public int getBlksize() {
    return blksize;
  }

  public int getMaxReportBlocks() {
    return maxReportBlocks;
  }

  public int getMaxFileCount() {
    return maxFileCount;
  }

  public int getEventCheckInterval() {
    return eventCheckInterval;
  }

  public int getFtAsyncQuitMax() {
    return ftAsyncQuitMax;
  }

  public int getFtAsyncQuitMin() {
    return ftAsyncQuitMin;
  }

  public int getFtAsyncQuitNum() {
    return ftAsyncQuitNum;
  }

  public int getTcpipport() {
    return tcpipport;
  }

  public int getFtxBlksize() {
    return ftxBlksize;
  }

  public int getGwGssport() {
    return gwGssport;
  }

  public int getGwTlsport() {
    return gwTlsport;
  }

  public int getGwCpport() {
    return gwCpport;
  }

  public void setOhIdnr(final int ohIdnr) {
    this.ohIdnr = ohIdnr;
  }

  public void setAhIdnr(final int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setKeepAlive(final int keepAlive) {
    this.keepAlive = keepAlive;
  }

  public void setMaxTaskParallel(final int maxTaskParallel) {
    this.maxTaskParallel = maxTaskParallel;
  }

  public void setMaxParallelFt(final int maxParallelFt) {
    this.maxParallelFt = maxParallelFt;
  }

  public void setProcCnt(final int procCnt) {
    this.procCnt = procCnt;
  }

  public void setErpUsers(final int erpUsers) {
    this.erpUsers = erpUsers;
  }

  public void setService(final int service) {
    this.service = service;
  }

  public void setBlksize(final int blksize) {
    this.blksize = blksize;
  }

  public void setMaxReportBlocks(final int maxReportBlocks) {
    this.maxReportBlocks = maxReportBlocks;
  }

  public void setMaxFileCount(final int maxFileCount) {
    this.maxFileCount = maxFileCount;
  }

  public void setEventCheckInterval(final int eventCheckInterval) {
    this.eventCheckInterval = eventCheckInterval;
  }

  public void setFtAsyncQuitMax(final int ftAsyncQuitMax) {
    this.ftAsyncQuitMax = ftAsyncQuitMax;
  }

  public void setFtAsyncQuitMin(final int ftAsyncQuitMin) {
    this.ftAsyncQuitMin = ftAsyncQuitMin;
  }

  public void setFtAsyncQuitNum(final int ftAsyncQuitNum) {
    this.ftAsyncQuitNum = ftAsyncQuitNum;
  }

  public void setTcpipport(final int tcpipport) {
    this.tcpipport = tcpipport;
  }

  public void setFtxBlksize(final int ftxBlksize) {
    this.ftxBlksize = ftxBlksize;
  }

  public void setGwGssport(final int gwGssport) {
    this.gwGssport = gwGssport;
  }

  public void setGwTlsport(final int gwTlsport) {
    this.gwTlsport = gwTlsport;
  }

  public void setGwCpport(final int gwCpport) {
    this.gwCpport = gwCpport;
  }

  @Override
  public void read(MessageBuffer in) {
    // Delegates with version 1. The versioned overload decodes the same layout whatever version it
    // receives.
    read(1, in);
  }

  /**
   * messageVersion is never consulted, so a caller cannot get a different layout by passing
   * another version.
   */
  @Override
  public void read(int messageVersion, MessageBuffer in) {
    // This order must match write() exactly. A swapped pair would not fail, because any 4 bytes
    // decode as an int, but each value would land in the other field.
    ohIdnr = in.getInt();
    ahIdnr = in.getInt();
    keepAlive = in.getInt();
    maxTaskParallel = in.getInt();
    maxParallelFt = in.getInt();
    procCnt = in.getInt();
    erpUsers = in.getInt();
    service = in.getInt();
    blksize = in.getInt();
    maxReportBlocks = in.getInt();
    maxFileCount = in.getInt();
    eventCheckInterval = in.getInt();
    ftAsyncQuitMax = in.getInt();
    ftAsyncQuitMin = in.getInt();
    ftAsyncQuitNum = in.getInt();
    tcpipport = in.getInt();
    ftxBlksize = in.getInt();
    gwGssport = in.getInt();
    gwTlsport = in.getInt();
    gwCpport = in.getInt();
    // Padding of 4 bytes
    in.skip(4);
  }

  @Override
  public boolean isPrimary() {
    // Always false, whatever the field values.
    return false;
  }

  @Override
  public int size() {
    // 20 ints × 4 bytes = 80, plus the 4 padding bytes = 84. This must stay equal to what write
    // and read actually move.
    return 84;
  }

  @Override
  public void dump(MessageDumper dumper) {
    // The dump order follows the wire order, so printed output can be compared field by field with
    // a raw record.
    dumper.dump("ohIdnr", ohIdnr);
    dumper.dump("ahIdnr", ahIdnr);
    dumper.dump("keepAlive", keepAlive);
    dumper.dump("maxTaskParallel", maxTaskParallel);
    dumper.dump("maxParallelFt", maxParallelFt);
    dumper.dump("procCnt", procCnt);
    dumper.dump("erpUsers", erpUsers);
    dumper.dump("service", service);
    dumper.dump("blksize", blksize);
    dumper.dump("maxReportBlocks", maxReportBlocks);
    dumper.dump("maxFileCount", maxFileCount);
    dumper.dump("eventCheckInterval", eventCheckInterval);
    dumper.dump("ftAsyncQuitMax", ftAsyncQuitMax);
    dumper.dump("ftAsyncQuitMin", ftAsyncQuitMin);
    dumper.dump("ftAsyncQuitNum", ftAsyncQuitNum);
    dumper.dump("tcpipport", tcpipport);
    dumper.dump("ftxBlksize", ftxBlksize);
    dumper.dump("gwGssport", gwGssport);
    dumper.dump("gwTlsport", gwTlsport);
    dumper.dump("gwCpport", gwCpport);
  }

  @Override
  public String routine() {
    // Returns the literal text "null" rather than a null reference, so a caller testing for null
    // will not see one here. targetQueue below does the same.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

}
