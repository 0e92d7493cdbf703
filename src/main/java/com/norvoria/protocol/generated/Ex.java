/*
 * Assembles the EX message from seven nested parts: string, byte, long, short and date areas, a
 * VersShort and an AktExLic, each of which encodes itself. write, read, size and dump all visit
 * the parts in the same fixed order, and that order defines the wire layout. Reordering any one of
 * these methods without the others would misalign every later part. The parts are created with the
 * object, so read fills the existing instances, and a setter swaps in the instance that later
 * calls use. size is the sum of the parts' sizes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ex implements Message {
  public static final String NAME = "EX";

  private AktExString stringArea = new com.norvoria.protocol.generated.AktExString();
  private AktExByte byteArea = new com.norvoria.protocol.generated.AktExByte();
  private AktExLong longArea = new com.norvoria.protocol.generated.AktExLong();
  private AktExShort shortArea = new com.norvoria.protocol.generated.AktExShort();
  private AktExDate dateArea = new com.norvoria.protocol.generated.AktExDate();
  /**
   * This field is a nested part of the payload and is unrelated to version(), which returns 1.
   */
  private VersShort version = new com.norvoria.protocol.generated.VersShort();
  private AktExLic lizenz = new com.norvoria.protocol.generated.AktExLic();

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    stringArea.write(out);
    byteArea.write(out);
    longArea.write(out);
    shortArea.write(out);
    dateArea.write(out);
    version.write(out);
    lizenz.write(out);
  }

  public AktExString getStringArea() {
    return stringArea;
  }

  public AktExByte getByteArea() {
    return byteArea;
  }

  public AktExLong getLongArea() {
    return longArea;
  }

  public AktExShort getShortArea() {
    return shortArea;
  }

  public AktExDate getDateArea() {
    return dateArea;
  }

  public VersShort getVersion() {
    return version;
  }

  public AktExLic getLizenz() {
    return lizenz;
  }

  public void setStringArea(AktExString stringArea) {
    this.stringArea = stringArea;
  }

  public void setByteArea(AktExByte byteArea) {
    this.byteArea = byteArea;
  }

  public void setLongArea(AktExLong longArea) {
    this.longArea = longArea;
  }

  public void setShortArea(AktExShort shortArea) {
    this.shortArea = shortArea;
  }

  public void setDateArea(AktExDate dateArea) {
    this.dateArea = dateArea;
  }

  public void setVersion(VersShort version) {
    this.version = version;
  }

  public void setLizenz(AktExLic lizenz) {
    this.lizenz = lizenz;
  }

  /**
   * Defaults to version 1, which matches version().
   */
  public void read(MessageBuffer in) {
    read(1, in);
  }

  /**
   * The caller's version is passed unchanged to every part, in the same order that write uses.
   */
  public void read(int messageVersion, MessageBuffer in) {
    stringArea.read(messageVersion, in);
    byteArea.read(messageVersion, in);
    longArea.read(messageVersion, in);
    shortArea.read(messageVersion, in);
    dateArea.read(messageVersion, in);
    version.read(messageVersion, in);
    lizenz.read(messageVersion, in);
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

    size += stringArea.size();
    size += byteArea.size();
    size += longArea.size();
    size += shortArea.size();
    size += dateArea.size();
    size += version.size();
    size += lizenz.size();

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("stringArea", stringArea);
    dumper.dump("byteArea", byteArea);
    dumper.dump("longArea", longArea);
    dumper.dump("shortArea", shortArea);
    dumper.dump("dateArea", dateArea);
    dumper.dump("version", version);
    dumper.dump("lizenz", lizenz);
  }
}
