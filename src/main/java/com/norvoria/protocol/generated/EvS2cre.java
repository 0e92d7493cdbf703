package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Message EV_S2CRE of the S2 event family (EV_S2EVT).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class EvS2cre implements Message {

  public static final String NAME = "EV_S2CRE";

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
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
    return 0;
  }

  public void dump(MessageDumper dumper) {
  }
}
