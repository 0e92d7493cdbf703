package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_REVNT message whose whole wire form is one SubEvRevnt; write, read, size and dump all
 * delegate to it, adding no bytes of their own.
 */
public class EvRevnt implements Message {
  public static final String NAME = "EV_REVNT";

  private SubEvRevnt evRevnt = new com.norvoria.protocol.generated.SubEvRevnt();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    evRevnt.write(out);
  }

  public SubEvRevnt getEvRevnt() {
    return evRevnt;
  }

  public void setEvRevnt(SubEvRevnt evRevnt) {
    this.evRevnt = evRevnt;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    evRevnt.read(messageVersion, in);
  }

  public boolean isPrimary() {
    return false;
  }

  public String routine() {
    // This is the four-letter string "null", not a null reference; a test against null never
    // matches.
    return "null";
  }

  public String targetQueue() {
    return "null";
  }

  public int size() {
    int size = 0;

    size += evRevnt.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("evRevnt", evRevnt);
  }
}
