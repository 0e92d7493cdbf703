/*
 * Combines two nested records, a Timestamp followed by a TimediffStr, into one message. Its write,
 * read and size delegate to them in that order. Both fields start as fresh instances, so read
 * fills the existing objects in place and the getters return those live objects.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AktExDate implements Message {

  public static final String NAME = "AKT_EX_DATE";

  //First Parameter
  private Timestamp lastAlive = new Timestamp();

  //Second Parameter
  private TimediffStr timediff = new TimediffStr();

  @Override
  public String getMessageName() {
    return NAME;
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(final MessageBuffer out) {
    lastAlive.write(out);
    timediff.write(out);
  }

  public Timestamp getLastAlive() {
    return lastAlive;
  }

  public TimediffStr getTimediff() {
    return timediff;
  }

  public void setLastAlive(final Timestamp lastAlive) {
    this.lastAlive = lastAlive;
  }

  public void setTimediff(final TimediffStr timediff) {
    this.timediff = timediff;
  }

  @Override
  public void read(final MessageBuffer in) {
    read(1, in);
  }

  @Override
  public void read(final int messageVersion, final MessageBuffer in) {
    // Passes the caller's version down to both nested reads, whereas the one-argument read always
    // uses 1.
    lastAlive.read(messageVersion, in);
    timediff.read(messageVersion, in);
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
    // Follows the nested sizes, so it changes with them. If a setter stored null, this call and
    // write throw NullPointerException.
    return lastAlive.size() + timediff.size() + 0;
  }

  @Override
  public void dump(final MessageDumper dumper) {
    dumper.dump("lastAlive", lastAlive);
    dumper.dump("timediff", timediff);
  }
}
