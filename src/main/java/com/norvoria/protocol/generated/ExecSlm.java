/*
 * Holds one EXEC_SLM record: three 200-character names, two integers, a nested Timestamp, an
 * integer, a 256-character insert and a trailing 4-byte gap. write and read walk these fields in
 * the same order. The Timestamp is written and read in place, and the message version is passed on
 * to it. size adds the fixed widths to the timestamp's size, and isPrimary and routine give fixed
 * answers for this message type.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExecSlm implements Message {
  public static final String NAME = "EXEC_SLM";

  private String objName;
  private String sloName;
  private String serviceName;
  private int serviceStatus;
  private int serviceRunid;
  /**
   * Allocated up front because read decodes into this object instead of creating one. Replacing it
   * with null breaks write, read and size.
   */
  private Timestamp serviceTime = new Timestamp();
  private int viloationMsg;
  private String viloationInsert;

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
    // Each string is written at its fixed width, so the offsets of the fields after it do not
    // depend on the text length.
    out.putString(objName, 200);
    out.putString(sloName, 200);
    out.putString(serviceName, 200);
    out.putInt(serviceStatus);
    out.putInt(serviceRunid);
    serviceTime.write(out);
    out.putInt(viloationMsg);
    out.putString(viloationInsert, 256);
    // Four unused bytes close the record. read skips the same four, and size counts them, so all
    // three methods agree on the length.
    out.skip(4);
  }

  public String getObjName() {
    return objName;
  }

  public String getSloName() {
    return sloName;
  }

  public String getServiceName() {
    return serviceName;
  }

  public int getServiceStatus() {
    return serviceStatus;
  }

  public int getServiceRunid() {
    return serviceRunid;
  }

  public Timestamp getServiceTime() {
    return serviceTime;
  }

  public int getViloationMsg() {
    return viloationMsg;
  }

  public String getViloationInsert() {
    return viloationInsert;
  }

  public void setObjName(String objName) {
    this.objName = objName;
  }

  public void setSloName(String sloName) {
    this.sloName = sloName;
  }

  public void setServiceName(String serviceName) {
    this.serviceName = serviceName;
  }

  public void setServiceStatus(int serviceStatus) {
    this.serviceStatus = serviceStatus;
  }

  public void setServiceRunid(int serviceRunid) {
    this.serviceRunid = serviceRunid;
  }

  public void setServiceTime(Timestamp serviceTime) {
    this.serviceTime = serviceTime;
  }

  public void setViloationMsg(int viloationMsg) {
    this.viloationMsg = viloationMsg;
  }

  public void setViloationInsert(String viloationInsert) {
    this.viloationInsert = viloationInsert;
  }

  @Override
  public void read(MessageBuffer in) {
    // Decodes as version 1, and the timestamp also receives that version.
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    objName = in.getString(200);
    sloName = in.getString(200);
    serviceName = in.getString(200);
    serviceStatus = in.getInt();
    serviceRunid = in.getInt();
    serviceTime.read(messageVersion, in);
    viloationMsg = in.getInt();
    viloationInsert = in.getString(256);
    in.skip(4);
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
    // Worked total: 200 × 3 = 600, then + 4 + 4 = 608, + 4 = 612, + 256 = 868, + 4 = 872 bytes,
    // plus the timestamp's size.
    return 200 + 200 + 200 + 4 + 4 + serviceTime.size() + 4 + 256 + 4;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("objName", objName);
    dumper.dump("sloName", sloName);
    dumper.dump("serviceName", serviceName);
    dumper.dump("serviceStatus", serviceStatus);
    dumper.dump("serviceRunid", serviceRunid);
    dumper.dump("serviceTime", serviceTime);
    dumper.dump("viloationMsg", viloationMsg);
    dumper.dump("viloationInsert", viloationInsert);
  }
}
