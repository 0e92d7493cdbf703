/*
 * Encodes the EX_UPCAN message as one int, ahIdnr, followed by 4 bytes that write skips and read
 * skips, for a fixed total of 8 bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExUpcan implements Message {
  public static final String NAME = "EX_UPCAN";

  private int ahIdnr;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putInt(ahIdnr);
    // These 4 skipped bytes bring the message to the 8 bytes that size() reports, and read must
    // skip the same 4 to stay aligned.
    out.skip(4);
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    ahIdnr = in.getInt();
    in.skip(4);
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
    size += 4;
    size += 4;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("ahIdnr", ahIdnr);
  }
}
