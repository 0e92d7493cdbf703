/*
 * Carries seven integer counters and is the only message here at version 3. write always emits all
 * seven, while read takes only those that exist in the sender's version. The one-argument read
 * uses version(), so it expects the full current layout. size reports the 28 bytes of the version
 * 3 form whatever was read.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Pinfo2wp
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PINFO2WP";

  @Override
  public String getMessageName() {
    return ("PINFO2WP");
  }

  @Override
  public int version() {
    return 3;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putInt(this.cntWwp);
    out.putInt(this.cntDwp);
    out.putInt(this.cntNstp);
    out.putInt(this.cntCp);
    out.putInt(this.cntJwp);
    out.putInt(this.cntJcp);
    // cntRest is written without a version check, so the output always has the 28-byte version 3
    // layout.
    out.putInt(this.cntRest);

  }
  private int cntWwp;
  private int cntDwp;
  private int cntNstp;
  private int cntCp;
  private int cntJwp;
  private int cntJcp;
  private int cntRest;

  public int getCntWwp() {
    return this.cntWwp;
  }

  public int getCntDwp() {
    return this.cntDwp;
  }

  public int getCntNstp() {
    return this.cntNstp;
  }

  public int getCntCp() {
    return this.cntCp;
  }

  public int getCntJwp() {
    return this.cntJwp;
  }

  public int getCntJcp() {
    return this.cntJcp;
  }

  public int getCntRest() {
    return this.cntRest;
  }

  public void setCntWwp(int cntWwp) {
    this.cntWwp = cntWwp;
  }

  public void setCntDwp(int cntDwp) {
    this.cntDwp = cntDwp;
  }

  public void setCntNstp(int cntNstp) {
    this.cntNstp = cntNstp;
  }

  public void setCntCp(int cntCp) {
    this.cntCp = cntCp;
  }

  public void setCntJwp(int cntJwp) {
    this.cntJwp = cntJwp;
  }

  public void setCntJcp(int cntJcp) {
    this.cntJcp = cntJcp;
  }

  public void setCntRest(int cntRest) {
    this.cntRest = cntRest;
  }

  @Override
  public void read(MessageBuffer in) {
    // Unlike the other messages here, this defaults to version() (3) rather than a literal 1, so a
    // body from a version 1 or 2 sender has to go through the two-argument read.
    this.read(version(), in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.cntWwp = in.getInt();
    this.cntDwp = in.getInt();
    this.cntNstp = in.getInt();
    this.cntCp = in.getInt();
    // The following field was added as part of version 2 of the protocol.
    if (messageVersion >= 2) {
      this.cntJwp = in.getInt();
    }

    // The following field was added as part of version 2 of the protocol.
    if (messageVersion >= 2) {
      this.cntJcp = in.getInt();
    }

    // The following field was added as part of version 3 of the protocol.
    if (messageVersion >= 3) {
      this.cntRest = in.getInt();
    }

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
    // Seven 4-byte ints; a version 1 or 2 body read above is shorter (16 or 24 bytes), but this
    // still returns 28.
    return 28;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("cntWwp", this.cntWwp);
    d.dump("cntDwp", this.cntDwp);
    d.dump("cntNstp", this.cntNstp);
    d.dump("cntCp", this.cntCp);
    d.dump("cntJwp", this.cntJwp);
    d.dump("cntJcp", this.cntJcp);
    d.dump("cntRest", this.cntRest);
  }
}
