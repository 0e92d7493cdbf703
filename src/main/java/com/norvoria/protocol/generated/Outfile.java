/*
 * Carries a one-character flag and a variable-length output path. The flag is written as a fixed
 * one-byte field and the path as a terminated string. Because the path is read up to its
 * terminator, the record has no fixed length, and size is computed from the current path.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Outfile
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "OUTFILE";

  @Override
  public String getMessageName() {
    return ("OUTFILE");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putString(this.ulogin, 1);
    // A limit of 512 is passed when writing; read passes no limit and stops at the terminator
    // instead.
    out.putNTString(this.outfile, 512);
  }
  public static final byte ULOGIN_YES = (byte) 89;
  public static final byte ULOGIN_NO = (byte) 78;
  private String ulogin;
  private String outfile;

  public String getUlogin() {
    return this.ulogin;
  }

  public String getOutfile() {
    return this.outfile;
  }

  public void setUlogin(String ulogin) {
    this.ulogin = ulogin;
  }

  public void setOutfile(String outfile) {
    this.outfile = outfile;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.ulogin = in.getString(1);
    this.outfile = in.getNTString();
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
    // One byte for the flag plus the path and its terminator, so a 10-character path gives 12; a
    // null outfile throws a NullPointerException here.
    return 0
           + this.outfile.length() + 1
           + 1;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("ulogin", this.ulogin);
    d.dump("outfile", this.outfile);
  }
}
