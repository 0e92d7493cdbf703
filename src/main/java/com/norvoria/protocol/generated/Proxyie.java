/*
 * Describes one entry of a Proxyi list: a 200-character segment name, a one-character version
 * text, and a length and offset that locate a binary content block. write lays down the 216-byte
 * fixed part, then the content, calling putDistance on the offset slot only when len is nonzero.
 * read takes the fixed part and fetches the content by dist and len. Proxyi passes its
 * messageVersion into read, and this class ignores it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Proxyie
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PROXYIE";

  @Override
  public String getMessageName() {
    return ("PROXYIE");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putString(this.segment, 200);
    out.putString(this.version, 1);
    // Seven pad bytes bring the fixed part to 208 bytes before len and dist, 216 bytes in total.
    out.skip(7);
    out.putInt(this.len);
    int dist_PT = out.position();
    out.putInt(this.dist);
    if (this.len != 0) {
      out.putDistance(dist_PT);
    }

    out.putBinary(this.content, this.len);
  }
  private String segment;
  /**
   * A one-character text field, separate from version(), which always returns 1.
   */
  private String version;
  private int len;
  private int dist;
  private byte[] content;

  public String getSegment() {
    return this.segment;
  }

  public String getVersion() {
    return this.version;
  }

  public int getLen() {
    return this.len;
  }

  public int getDist() {
    return this.dist;
  }

  public byte[] getContent() {
    return this.content;
  }

  public void setSegment(String segment) {
    this.segment = segment;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setLen(int len) {
    this.len = len;
  }

  public void setDist(int dist) {
    this.dist = dist;
  }

  public void setContent(byte[] content) {
    this.content = content;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.segment = in.getString(200);
    this.version = in.getString(1);
    in.skip(7);
    this.len = in.getInt();
    this.dist = in.getInt();
    // Example: len 10 with dist 300 takes 10 bytes located by that dist, and size then reports
    // 226.
    this.content = in.getBinary(this.dist, this.len);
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
    return 0
           + this.len
           + 216;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("segment", this.segment);
    d.dump("version", this.version);
    d.dump("len", this.len);
    d.dump("dist", this.dist);
    d.dump("content", this.content);
  }
}
