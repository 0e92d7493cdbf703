/*
 * Wraps a counted list of Proxyie entries stored out of line, behind an 8-byte header that holds
 * the count and the offset where the entries start. write emits the header, calls putDistance on
 * the offset slot when count is nonzero, then writes every entry in data. read seeks to the
 * offset, reads count entries and then calls resetPosition. It is the only message here marked
 * primary.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;
import java.util.ArrayList;
import java.util.List;

public class Proxyi
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PROXYI";

  @Override
  public String getMessageName() {
    return ("PROXYI");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putInt(this.count);
    int dist_PT = out.position();
    out.putInt(this.dist);
    if (this.count != 0) {
      out.putDistance(dist_PT);
    }

    // Writes data.length entries while the header carries count, so the two have to agree for a
    // reader to get the same list back.
    for (int i = 0; i < this.data.length; i++) {
      this.data[i].write(out);
    }
  }
  private int count;
  private int dist;
  private Proxyie[] data = new Proxyie[0];

  public int getCount() {
    return this.count;
  }

  public int getDist() {
    return this.dist;
  }

  public Proxyie[] getData() {
    return this.data;
  }

  public void setCount(int count) {
    this.count = count;
  }

  public void setDist(int dist) {
    this.dist = dist;
  }

  public void setData(Proxyie[] data) {
    this.data = data;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.count = in.getInt();
    this.dist = in.getInt();
    // A negative count is rejected before any seek; a count of zero leaves data as an empty array.
    if (this.count < 0) {
      throw new IllegalArgumentException("Invalid element count: " + this.count);
    }
    // Seeks to dist measured from the start of the buffer; resetPosition is called once all the
    // entries have been read.
    in.setPositionRelativeToStart(this.dist);
    List<Proxyie> entries = new ArrayList<Proxyie>();
    for (int i = 0; i < this.count; i++) {
      Proxyie entry = new Proxyie();
      entry.read(messageVersion, in);
      entries.add(entry);
    }
    this.data = entries.toArray(new Proxyie[entries.size()]);

    in.resetPosition();
  }

  @Override
  public boolean isPrimary() {
    return true;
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
    return sizeOfData()
    + 8;
  }
  private int sizeOfData() {
    int size = 0;
    // Sums the first count entries, so two entries with 10 and 0 content bytes give 226 + 216 =
    // 442, and size adds the 8 header bytes for 450.
    for (int i = 0; i < this.count; i++) {
      size += this.data[i].size();
    }

    return size;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("count", this.count);
    d.dump("dist", this.dist);
    d.dump("data", this.data);
  }
}
