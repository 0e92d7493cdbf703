package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_S1EVT message whose whole wire form is one SubEvS1evt; write, read, size and dump all
 * delegate to it, adding no bytes of their own.
 */
public class EvS1evt implements Message {
  public static final String NAME = "EV_S1EVT";

  private SubEvS1evt evS1evt = new com.norvoria.protocol.generated.SubEvS1evt();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    evS1evt.write(out);
  }

  public SubEvS1evt getEvS1evt() {
    return evS1evt;
  }

  public void setEvS1evt(SubEvS1evt evS1evt) {
    this.evS1evt = evS1evt;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    evS1evt.read(messageVersion, in);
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

    size += evS1evt.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("evS1evt", evS1evt);
  }
}
