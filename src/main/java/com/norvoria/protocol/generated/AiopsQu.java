/*
 * Maps a 408-byte record onto four fields: a two-character code, an int and two 200-character
 * texts. write emits them in declared order with two padding bytes after the code, and read
 * consumes the same sequence, so the two must change together. OK and NK are the code values
 * defined for quitt.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class AiopsQu implements Message {

  public static final String NAME = "AIOPS_QU";
  public static final String OK = "OK";
  public static final String NOK = "NK";
  //First Parameter
  private String quitt;

  //Second Parameter
  private int msgnr;

  //Third Parameter
  private String name;

  //Fourth Parameter
  private String dep;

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
    // Two padding bytes follow quitt, and read skips the same two. size counts them too:
    // 2+2+4+200+200 gives 408 when the int takes four bytes.
    out.putString(quitt, 2);
    out.skip(2);
    out.putInt(msgnr);
    out.putString(name, 200);
    out.putString(dep, 200);
  }

  public String getQuitt() {
    return quitt;
  }

  public int getMsgnr() {
    return msgnr;
  }

  public String getName() {
    return name;
  }

  public String getDep() {
    return dep;
  }

  public void setQuitt(final String quitt) {
    this.quitt = quitt;
  }

  public void setMsgnr(final int msgnr) {
    this.msgnr = msgnr;
  }

  public void setName(final String name) {
    this.name = name;
  }

  public void setDep(final String dep) {
    this.dep = dep;
  }

  @Override
  public void read(final MessageBuffer in) {
    // The one-argument read always decodes as message version 1. The field reads below never look
    // at the version.
    read(1, in);
  }

  @Override
  public void read(final int messageVersion, final MessageBuffer in) {
    quitt = in.getString(2);
    in.skip(2);
    msgnr = in.getInt();
    name = in.getString(200);
    dep = in.getString(200);
  }

  @Override
  public boolean isPrimary() {
    return true;
  }

  @Override
  public String routine() {
    // Returns the four-letter text "null", not a null reference.
    return "null";
  }

  @Override
  public String targetQueue() {
    return "null";
  }

  @Override
  public int size() {
    return 408;
  }

  @Override
  public void dump(final MessageDumper dumper) {
    dumper.dump("quitt", quitt);
    dumper.dump("msgnr", msgnr);
    dumper.dump("name", name);
    dumper.dump("dep", dep);
  }
}
