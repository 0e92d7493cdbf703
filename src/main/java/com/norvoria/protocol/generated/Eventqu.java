/*
 * Carries the EVENTQU message at version 2: two ints followed by a 64-character key1. The key is
 * read only when the caller's version is 2 or higher, so a version-1 read consumes 8 bytes and
 * leaves key1 unchanged. write always emits all three fields, and size always reports 4 + 4 + 64 =
 * 72.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Eventqu implements Message {
  public static final String NAME = "EVENTQU";

  private int ahIdnr;
  private int count;
  private String key1;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 2;
  }

  public void write(MessageBuffer out) {
    out.putInt(ahIdnr);
    out.putInt(count);
    out.putString(key1, 64);
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public int getCount() {
    return count;
  }

  public String getKey1() {
    return key1;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setKey1(String key1) {
    this.key1 = key1;
  }

  public void read(MessageBuffer in) {
    // Reads the current version, matching what write() emits.
    read(version(), in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    ahIdnr = in.getInt();
    count = in.getInt();
    // This is the version gate: read(1, in) stops after count, while read(2, in) also reads key1.
    if (messageVersion >= 2) {
      key1 = in.getString(64);
    }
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
    size += 64;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("ahIdnr", ahIdnr);
    dumper.dump("count", count);
    dumper.dump("key1", key1);
  }
}
