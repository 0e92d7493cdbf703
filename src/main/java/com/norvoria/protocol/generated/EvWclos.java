/*
 * Makes up the EV_WCLOS message body from a single EvWopen1, the same two-string payload that
 * EV_WOPEN wraps, so both messages share one 4-byte layout. Every operation delegates to that
 * nested object, and the no-argument read pins the version at 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvWclos implements Message {
  public static final String NAME = "EV_WCLOS";

  private EvWopen1 wclos = new com.norvoria.protocol.generated.EvWopen1();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    wclos.write(out);
  }

  public EvWopen1 getWclos() {
    return wclos;
  }

  public void setWclos(EvWopen1 wclos) {
    this.wclos = wclos;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    wclos.read(messageVersion, in);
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

    size += wclos.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("wclos", wclos);
  }
}
