/*
 * Holds two 2-character strings, eventtyp and styp, which are written and read in that order for a
 * fixed size of 4 bytes. It serves as the whole payload that EvWopen and EvWclos wrap. The named
 * constants are two-character values that fit the eventtyp field.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class EvWopen1 implements Message {
  public static final String NAME = "EV_WOPEN1";

  /**
   * Each constant fits the 2-character eventtyp width; nothing in this class checks that eventtyp
   * holds one of them.
   */
  public static final String APPLICATION = "EA";
  public static final String SECURITY = "EC";
  public static final String SYSTEM = "EY";
  public static final String DIRECTORY_SVC = "ED";
  public static final String DNS_SERVER = "EE";
  public static final String FILE_REPL_SRV = "EF";

  private String eventtyp;
  private String styp;

  public String getMessageName() {
    return NAME;
  }

  public int version() {
    return 1;
  }

  public void write(MessageBuffer out) {
    out.putString(eventtyp, 2);
    out.putString(styp, 2);
  }

  public String getEventtyp() {
    return eventtyp;
  }

  public String getStyp() {
    return styp;
  }

  public void setEventtyp(String eventtyp) {
    this.eventtyp = eventtyp;
  }

  public void setStyp(String styp) {
    this.styp = styp;
  }

  public void read(MessageBuffer in) {
    read(1, in);
  }

  /**
   * messageVersion is ignored, so the layout is identical for every version.
   */
  public void read(int messageVersion, MessageBuffer in) {
    eventtyp = in.getString(2);
    styp = in.getString(2);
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
    size += 2;
    size += 2;

    return size;
  }

  public void dump(MessageDumper dumper) {
    dumper.dump("eventtyp", eventtyp);
    dumper.dump("styp", styp);
  }
}
