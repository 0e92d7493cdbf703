/*
 * Carries two ints and an 8-character string for the EV_SDELE message in a fixed layout. write and
 * read walk the fields in the same order (ahIdnr, lnr, unused), and size sums the same widths: 4 +
 * 4 + 8 = 16 bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvSdele implements Message {
  public static final String NAME = "EV_SDELE";

  private int ahIdnr;
  private int lnr;
  private String unused;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putInt(ahIdnr);
    out.putInt(lnr);
    // The string is written with a width of 8, which is the 8 that size() counts for it.
    out.putString(unused, 8);
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public int getLnr() {
    return lnr;
  }

  public String getUnused() {
    return unused;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setLnr(int lnr) {
    this.lnr = lnr;
  }

  public void setUnused(String unused) {
    this.unused = unused;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  /**
   * messageVersion is ignored, so every version reads the same three fields in the same order.
   */
  public void read(int messageVersion, MessageBuffer in) {
    ahIdnr = in.getInt();
    lnr = in.getInt();
    unused = in.getString(8);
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
    size += 8;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("ahIdnr", ahIdnr);
    dumper.dump("lnr", lnr);
    dumper.dump("unused", unused);
  }
}
