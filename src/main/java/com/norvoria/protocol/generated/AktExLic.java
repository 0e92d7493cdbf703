/*
 * Maps an 8-byte record holding an int and a one-character flag to and from a MessageBuffer. write
 * and read handle the same two fields in the same order, and both skip the same 3 trailing bytes,
 * so either call moves the buffer by exactly size() bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * 
 * Generated Message AKT_EX_LIC VERSION 1
 *
 */
public class AktExLic implements Message {

  public static final String NAME = "AKT_EX_LIC";
  /**
   * These are the two values the class defines for notbetriebFlag, but setNotbetriebFlag stores
   * any string without checking it against them.
   */
  public static final String NOTBETRIEB = "Y";
  public static final String NOTBETRIEB_NOT = "N";

  private int lnr;
  private String notbetriebFlag;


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
    out.putInt(lnr);
    // The flag goes into a 1-wide string field, so the layout is 4 (lnr) + 1 (flag) + 3 padding =
    // 8 bytes, which is what size() reports.
    out.putString(notbetriebFlag, 1);
    // Padding of 3 bytes
    out.skip(3);
  }

  public int getLnr() {
    return lnr;
  }

  public String getNotbetriebFlag() {
    return notbetriebFlag;
  }

  public void setLnr(final int lnr) {
    this.lnr = lnr;
  }

  public void setNotbetriebFlag(final String notbetriebFlag) {
    this.notbetriebFlag = notbetriebFlag;
  }

  @Override
  public void read(MessageBuffer in) {
    // Passes version 1, but the versioned read ignores its version argument, so every read decodes
    // the same layout.
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    lnr = in.getInt();
    notbetriebFlag = in.getString(1);
    // Padding of 3 bytes
    in.skip(3);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public int size() {
    return 8;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("lnr", lnr);
    dumper.dump("notbetriebFlag", notbetriebFlag);
  }

  @Override
  public String routine() {
    // Returns the four-letter text "null", not a null reference, and targetQueue does the same.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

}
