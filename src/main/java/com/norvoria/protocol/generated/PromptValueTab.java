/*
 * Pairs a prompt name with its value, both sent as terminated strings, so the record length
 * follows the two texts. write passes limits of 200 and 1024, while read takes each string up to
 * its terminator. The name therefore has to be read before the value.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class PromptValueTab
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PROMPT_VALUE_TAB";

  @Override
  public String getMessageName() {
    return ("PROMPT_VALUE_TAB");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putNTString(this.name, 200);
    out.putNTString(this.value, 1024);
  }
  private String name;
  private String value;

  public String getName() {
    return this.name;
  }

  public String getValue() {
    return this.value;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setValue(String value) {
    this.value = value;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.name = in.getNTString();
    this.value = in.getNTString();
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public String routine() {
    return ("null");
  }

  @Override
  public String targetQueue() {
    return ("null");
  }

  @Override
  public int size() {
    // Each string adds its length plus one terminator byte, so name "X" and a 3-character value
    // give 2 + 4 = 6; a null name or value throws here.
    return 0
           + this.name.length() + 1
           + this.value.length() + 1;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("name", this.name);
    d.dump("value", this.value);
  }
}
