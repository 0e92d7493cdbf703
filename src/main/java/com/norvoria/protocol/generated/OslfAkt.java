/*
 * Holds one fixed-layout record of a client number, a name, a type code and a notification kind,
 * and moves it to and from a MessageBuffer. write and read go through the same fields in the same
 * order and widths, so a change to one has to be made in the other and in size too. Every instance
 * reports version 1 and is not primary.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class OslfAkt
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "OSLF_AKT";

  @Override
  public String getMessageName() {
    return ("OSLF_AKT");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putShort(this.client);
    out.putString(this.name, 200);
    out.putString(this.otype, 8);
    out.putShort(this.notifyType);

    // Four trailing pad bytes end the record; added to the 2 + 200 + 8 + 2 field bytes they give
    // the 216 that size reports.
    out.skip(4);
  }
  private short client;
  private String name;
  private String otype;
  private short notifyType;

  public short getClient() {
    return this.client;
  }

  public String getName() {
    return this.name;
  }

  public String getOtype() {
    return this.otype;
  }

  public short getNotifyType() {
    return this.notifyType;
  }

  public void setClient(short client) {
    this.client = client;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setOtype(String otype) {
    this.otype = otype;
  }

  public void setNotifyType(short notifyType) {
    this.notifyType = notifyType;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.client = in.getShort();
    this.name = in.getString(200);
    this.otype = in.getString(8);
    this.notifyType = in.getShort();

    // Consumes the same four pad bytes, so the buffer ends up just past this record.
    in.skip(4);
  }

  @Override
  public boolean isPrimary() {
    return false;
  }

  @Override
  public String routine() {
    // Returns the four-letter text "null", not a null reference, so a caller's check against null
    // will not match.
    return ("null");
  }

  @Override
  public String targetQueue() {
    return ("null");
  }

  @Override
  public int size() {
    return 216;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("client", this.client);
    d.dump("name", this.name);
    d.dump("otype", this.otype);
    d.dump("notifyType", this.notifyType);
  }
}
