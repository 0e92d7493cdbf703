/*
 * Wraps a single SubEvS3evt as the entire body of the EV_S3EVT message. write, read, size and dump
 * each pass straight through to that nested object, so the wire layout, byte count and dump output
 * are exactly its own. The no-argument read fixes the version at 1, while the two-argument read
 * hands the caller's version down unchanged.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvS3evt implements Message {
  public static final String NAME = "EV_S3EVT";

  private SubEvS3evt evS3evt = new com.norvoria.protocol.generated.SubEvS3evt();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    evS3evt.write(out);
  }

  public SubEvS3evt getEvS3evt() {
    return evS3evt;
  }

  public void setEvS3evt(SubEvS3evt evS3evt) {
    this.evS3evt = evS3evt;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    evS3evt.read(messageVersion, in);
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

    size += evS3evt.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("evS3evt", evS3evt);
  }
}
