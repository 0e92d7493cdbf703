package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EV_S2EVT message whose whole wire form is one SubEvS2evt; write, read, size and dump all
 * delegate to it, adding no bytes of their own.
 */
public class EvS2evt implements Message {
  public static final String NAME = "EV_S2EVT";

  private SubEvS2evt evS2evt = new com.norvoria.protocol.generated.SubEvS2evt();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    evS2evt.write(out);
  }

  public SubEvS2evt getEvS2evt() {
    return evS2evt;
  }

  public void setEvS2evt(SubEvS2evt evS2evt) {
    this.evS2evt = evS2evt;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    evS2evt.read(messageVersion, in);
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

    size += evS2evt.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("evS2evt", evS2evt);
  }
}
