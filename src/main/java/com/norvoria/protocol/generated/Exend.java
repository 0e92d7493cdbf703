/*
 * Holds one EXEND record of five flat fields: a 32-character host, an 8-character reason, an
 * integer index, an 8-character btable and a 32-character connId. It has no nested objects, so its
 * encoded length is a constant. write and read handle the fields in the same order, and routine
 * names a fixed value for this type.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exend implements Message {
  public static final String NAME = "EXEND";

  /**
   * Seven characters, which fits within the 8-character width used for reason.
   */
  public static final String REASON_CP_INIT = "CP-INIT";

  private String host;
  private String reason;
  private int index;
  private String btable;
  private String connId;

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
    // Field order and widths here must mirror read. Otherwise every field after a mismatch is
    // decoded at the wrong offset.
    out.putString(host, 32);
    out.putString(reason, 8);
    out.putInt(index);
    out.putString(btable, 8);
    out.putString(connId, 32);
  }

  public String getHost() {
    return host;
  }

  public String getReason() {
    return reason;
  }

  public int getIndex() {
    return index;
  }

  public String getBtable() {
    return btable;
  }

  public String getConnId() {
    return connId;
  }

  public void setHost(String host) {
    this.host = host;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setBtable(String btable) {
    this.btable = btable;
  }

  public void setConnId(String connId) {
    this.connId = connId;
  }

  @Override
  public void read(MessageBuffer in) {
    // Always decodes as version 1. No field in this record depends on the version.
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    host = in.getString(32);
    reason = in.getString(8);
    index = in.getInt();
    btable = in.getString(8);
    connId = in.getString(32);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public String routine() {
    return "UCVAREXR";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

  @Override
  public int size() {
    // Constant 32 + 8 + 4 + 8 + 32 = 84 bytes, because every field has a fixed width.
    return 32 + 8 + 4 + 8 + 32;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("host", host);
    dumper.dump("reason", reason);
    dumper.dump("index", index);
    dumper.dump("btable", btable);
    dumper.dump("connId", connId);
  }
}
