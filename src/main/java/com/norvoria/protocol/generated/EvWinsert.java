/*
 * Holds one string of an EV_WEVNT insert list. It is written by putNTString with a limit of 255
 * and read back by getNTString, which needs no width. size counts the characters plus one
 * terminator byte, so "abc" counts as 4.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvWinsert implements Message {
  public static final String NAME = "EV_WINSERT";

  private String insert;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putNTString(insert, 255);
  }

  public String getInsert() {
    return insert;
  }

  public void setInsert(String insert) {
    this.insert = insert;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    insert = in.getNTString();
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
    // This throws NullPointerException if insert was never set or read.
    size += insert.length() + 1;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("insert", insert);
  }
}
