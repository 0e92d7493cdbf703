/*
 * Makes up the EV_WOPEN message body from a single EvWopen1, the same two-string payload that
 * EV_WCLOS wraps, so both messages share one 4-byte layout. Every operation delegates to that
 * nested object, and the no-argument read pins the version at 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvWopen implements Message {
  public static final String NAME = "EV_WOPEN";

  private EvWopen1 wopen = new com.norvoria.protocol.generated.EvWopen1();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    wopen.write(out);
  }

  public EvWopen1 getWopen() {
    return wopen;
  }

  public void setWopen(EvWopen1 wopen) {
    this.wopen = wopen;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    wopen.read(messageVersion, in);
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

    size += wopen.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("wopen", wopen);
  }
}
