package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Message AKT_USER_SHORT of the user record family (AKT_USER).
 * The code gives no layout for it, so it holds no fields and takes no bytes; see the README,
 * "Layouts the code does not give".
 */
public class AktUserShort implements Message {

  public static final String NAME = "AKT_USER_SHORT";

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
  }

  @Override
  public void read(MessageBuffer in) {
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public String routine() {
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

  @Override
  public int size() {
    return 0;
  }

  @Override
  public void dump(MessageDumper dumper) {
  }
}
