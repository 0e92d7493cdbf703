/*
 * Holds one EXEC record: two integers, an 8-character string and a nested Callback, which write
 * encodes and read decodes in the same order. The nested Callback is written last and is read in
 * place into the existing dcCallback instance. size returns the fixed 16 bytes plus the callback's
 * own size, so a buffer can be sized before write. read without a version decodes as version 1 and
 * passes that version on to the callback.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exec implements Message {
  public static final String NAME = "EXEC";

  private int ahIdnr;
  private int parentprc;
  private String ehOtype;
  /**
   * Created eagerly because read fills this instance in place rather than replacing it. Setting it
   * to null would make write, read and size throw.
   */
  private Callback dcCallback = new Callback();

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
    // Must keep the same field order as read. A change to one side alone shifts every later field
    // by the width of the moved one.
    out.putInt(ahIdnr);
    out.putInt(parentprc);
    out.putString(ehOtype, 8);
    dcCallback.write(out);
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public int getParentprc() {
    return parentprc;
  }

  public String getEhOtype() {
    return ehOtype;
  }

  public Callback getDcCallback() {
    return dcCallback;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setParentprc(int parentprc) {
    this.parentprc = parentprc;
  }

  public void setEhOtype(String ehOtype) {
    this.ehOtype = ehOtype;
  }

  public void setDcCallback(Callback dcCallback) {
    this.dcCallback = dcCallback;
  }

  @Override
  public void read(MessageBuffer in) {
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    ahIdnr = in.getInt();
    parentprc = in.getInt();
    ehOtype = in.getString(8);
    dcCallback.read(messageVersion, in);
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
    // Example: 4 + 4 + 8 gives 16 fixed bytes, plus whatever the callback reports.
    return 4 + 4 + 8 + dcCallback.size();
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("ahIdnr", ahIdnr);
    dumper.dump("parentprc", parentprc);
    dumper.dump("ehOtype", ehOtype);
    dumper.dump("dcCallback", dcCallback);
  }
}
