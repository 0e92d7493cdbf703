/*
 * Maps two short counters to an 8-byte record: 2 + 2 bytes of data followed by 4 padding bytes.
 * write and read both skip the padding in the same position.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * 
 * Generated Message AKT_EX_SHORT VERSION 1
 *
 */
public class AktExShort implements Message {

  public static final String NAME = "AKT_EX_SHORT";

  /**
   * The setters take a short, so a caller holding an int must cast it. Any value outside
   * -32768..32767 wraps in that cast before it reaches the buffer.
   */
  private short evtCnt;
  private short evtProcCnt;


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
    out.putShort(evtCnt);
    out.putShort(evtProcCnt);
    // Padding of 4 bytes
    out.skip(4);
  }

  public short getEvtCnt() {
    return evtCnt;
  }

  public short getEvtProcCnt() {
    return evtProcCnt;
  }

  public void setEvtCnt(final short evtCnt) {
    this.evtCnt = evtCnt;
  }

  public void setEvtProcCnt(final short evtProcCnt) {
    this.evtProcCnt = evtProcCnt;
  }

  @Override
  public void read(MessageBuffer in) {
    // Uses version 1, though the versioned read decodes the same layout for every version.
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    evtCnt = in.getShort();
    evtProcCnt = in.getShort();
    // Padding of 4 bytes
    in.skip(4);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public int size() {
    // 2 (evtCnt) + 2 (evtProcCnt) + 4 padding = 8. This is the number of bytes write and read
    // move.
    return 8;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("evtCnt", evtCnt);
    dumper.dump("evtProcCnt", evtProcCnt);
  }

  @Override
  public String routine() {
    // Returns the four-character text "null", not a null reference.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

}
