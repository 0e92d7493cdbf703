/*
 * Encodes and decodes the EV_WEVNT message, which is a fixed header followed by a variable list of
 * EvWinsert null-terminated strings. The header holds ints, two-character codes, a Timestamp,
 * fixed-width strings and the shorts insertcnt and insertoffset, which tell a reader how many
 * inserts there are and where they start. read decodes the header, jumps to insertoffset, reads
 * insertcnt inserts and then calls resetPosition. write remembers where the insertoffset short
 * sits and, when inserts exist, passes that position to putDistance before writing the list.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvWevnt implements Message {
  public static final String NAME = "EV_WEVNT";

  private int count;
  private String ehEventtyp;
  private String styp;
  private int recnr;
  /**
   * Created eagerly so that read can fill it in place through ts.read instead of replacing it.
   */
  private Timestamp ts = new com.norvoria.protocol.generated.Timestamp();
  private String source;
  private int eventtyp;
  private int eventid;
  private short category;
  private String categoryx;
  private String userid;
  private String computer;
  private short insertcnt;
  private short insertoffset;
  /**
   * Starts as an empty array so write can loop over it when no inserts were set; read replaces it
   * with a new array of insertcnt entries.
   */
  private EvWinsert[] insert = new EvWinsert[0];

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putInt(count);
    out.putString(ehEventtyp, 2);
    out.putString(styp, 2);
    out.putInt(recnr);
    ts.write(out);
    out.putString(source, 32);
    out.putInt(eventtyp);
    out.putInt(eventid);
    out.putShort(category);
    out.putString(categoryx, 32);
    out.putString(userid, 32);
    out.putString(computer, 32);
    out.putShort(insertcnt);
    // This is the buffer position of the insertoffset short, captured before it is written, for
    // the putDistance call below.
    int insertoffsetOffset = out.position();
    out.putShort(insertoffset);
    // These two padding bytes follow insertoffset; read skips the same two, and size() counts them
    // as the last fixed 2.
    out.skip(2);
    if (insertcnt != 0) {
      // Runs only when insertcnt is non-zero; with zero inserts, insertoffset is written exactly
      // as it was set.
      out.putDistance(insertoffsetOffset);
    }
    // The loop runs over the array length, not over insertcnt, so the two must agree for the
    // header to describe what follows.
    for (int i = 0; i < insert.length; i++) {
      insert[i].write(out);
    }
  }

  public int getCount() {
    return count;
  }

  public String getEhEventtyp() {
    return ehEventtyp;
  }

  public String getStyp() {
    return styp;
  }

  public int getRecnr() {
    return recnr;
  }

  public Timestamp getTs() {
    return ts;
  }

  public String getSource() {
    return source;
  }

  public int getEventtyp() {
    return eventtyp;
  }

  public int getEventid() {
    return eventid;
  }

  public short getCategory() {
    return category;
  }

  public String getCategoryx() {
    return categoryx;
  }

  public String getUserid() {
    return userid;
  }

  public String getComputer() {
    return computer;
  }

  public short getInsertcnt() {
    return insertcnt;
  }

  public short getInsertoffset() {
    return insertoffset;
  }

  public EvWinsert[] getInsert() {
    return insert;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setEhEventtyp(String ehEventtyp) {
    this.ehEventtyp = ehEventtyp;
  }

  public void setStyp(String styp) {
    this.styp = styp;
  }

  public void setRecnr(int recnr) {
    this.recnr = recnr;
  }

  public void setTs(Timestamp ts) {
    this.ts = ts;
  }

  public void setSource(String source) {
    this.source = source;
  }

  public void setEventtyp(int eventtyp) {
    this.eventtyp = eventtyp;
  }

  public void setEventid(int eventid) {
    this.eventid = eventid;
  }

  public void setCategory(short category) {
    this.category = category;
  }

  public void setCategoryx(String categoryx) {
    this.categoryx = categoryx;
  }

  public void setUserid(String userid) {
    this.userid = userid;
  }

  public void setComputer(String computer) {
    this.computer = computer;
  }

  public void setInsertcnt(short insertcnt) {
    this.insertcnt = insertcnt;
  }

  public void setInsertoffset(short insertoffset) {
    this.insertoffset = insertoffset;
  }

  public void setInsert(EvWinsert[] insert) {
    this.insert = insert;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  public void read(int messageVersion, MessageBuffer in) {
    count = in.getInt();
    ehEventtyp = in.getString(2);
    styp = in.getString(2);
    recnr = in.getInt();
    ts.read(messageVersion, in);
    source = in.getString(32);
    eventtyp = in.getInt();
    eventid = in.getInt();
    category = in.getShort();
    categoryx = in.getString(32);
    userid = in.getString(32);
    computer = in.getString(32);
    insertcnt = in.getShort();
    insertoffset = in.getShort();
    in.skip(2);
    // Moves to the stored offset through setPositionRelativeToStart, so the inserts are located by
    // insertoffset rather than assumed to follow the header.
    in.setPositionRelativeToStart(insertoffset);
    // If insertcnt is zero, the array is empty and no inserts are read; a negative count makes
    // this allocation throw NegativeArraySizeException.
    insert = new EvWinsert[insertcnt];
    for (int i = 0; i < insert.length; i++) {
      insert[i] = new EvWinsert();
      insert[i].read(messageVersion, in);
    }
    // This call pairs with the offset jump above, and keeping both together leaves the buffer
    // position in step after the inserts are read.
    in.resetPosition();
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

  /**
   * The fixed part is 4+2+2+4 = 12 bytes before the timestamp and 32+4+4+2+32+32+32+2+2+2 = 144
   * after it. That makes the header 156 bytes plus ts.size(), before any inserts are added.
   */
  public int size() {
    int size = 0;
    size += 4;
    size += 2;
    size += 2;
    size += 4;
    size += ts.size();
    size += 32;
    size += 4;
    size += 4;
    size += 2;
    size += 32;
    size += 32;
    size += 32;
    size += 2;
    size += 2;
    size += 2;
    size += sizeOfInsert();

    return size;
  }

  /**
   * Sums the first insertcnt entries, so insertcnt must not exceed insert.length when size() is
   * called. For example, inserts "ab" and "xyz" count 3 + 4 = 7 bytes.
   */
  private int sizeOfInsert() {
    int size = 0;
    for (int i = 0; i < insertcnt; i++) {
      size += insert[i].size();
    }
    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("count", count);
    dumper.dump("ehEventtyp", ehEventtyp);
    dumper.dump("styp", styp);
    dumper.dump("recnr", recnr);
    dumper.dump("ts", ts);
    dumper.dump("source", source);
    dumper.dump("eventtyp", eventtyp);
    dumper.dump("eventid", eventid);
    dumper.dump("category", category);
    dumper.dump("categoryx", categoryx);
    dumper.dump("userid", userid);
    dumper.dump("computer", computer);
    dumper.dump("insertcnt", insertcnt);
    dumper.dump("insertoffset", insertoffset);
    dumper.dump("insert", insert);
  }
}
