/*
 * Carries one connection identifier as a fixed 32-character field for the EX_CN message. write and
 * read use the same width, size() reports 32, and the messageVersion given to read has no effect.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExCn implements Message {
  public static final String NAME = "EX_CN";

  private String connId;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putString(connId, 32);
  }

  public String getConnId() {
    return connId;
  }

  public void setConnId(String connId) {
    this.connId = connId;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    connId = in.getString(32);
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

  public int size() {
    int size = 0;
    size += 32;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("connId", connId);
  }
}
