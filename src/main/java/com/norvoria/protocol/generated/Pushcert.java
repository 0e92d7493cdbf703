/*
 * Sends an agent name with a certificate text stored after a 40-byte header. The header is a
 * 32-byte name plus the certificate's dist and len. write fills the header, calls putDistance on
 * the dist slot when certLen is nonzero, and appends certLen bytes of cert. read takes the header
 * and fetches cert by dist and len. Writing sizes the section by certLen, not by the length of
 * cert.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Pushcert
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PUSHCERT";

  @Override
  public String getMessageName() {
    return ("PUSHCERT");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putString(this.agentName, 32);
    int certDist_PT = out.position();
    out.putInt(this.certDist);
    out.putInt(this.certLen);
    // With certLen 0 no distance is set, and the section written below is empty.
    if (this.certLen != 0) {
      out.putDistance(certDist_PT);
    }

    out.putString(this.cert, this.certLen);
  }
  private String agentName;
  private int certDist;
  private int certLen;
  private String cert;

  public String getAgentName() {
    return this.agentName;
  }

  public int getCertDist() {
    return this.certDist;
  }

  public int getCertLen() {
    return this.certLen;
  }

  public String getCert() {
    return this.cert;
  }

  public void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  public void setCertDist(int certDist) {
    this.certDist = certDist;
  }

  public void setCertLen(int certLen) {
    this.certLen = certLen;
  }

  public void setCert(String cert) {
    this.cert = cert;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.agentName = in.getString(32);
    this.certDist = in.getInt();
    this.certLen = in.getInt();
    this.cert = in.getString(this.certDist, this.certLen);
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
    // 32 + 4 + 4 header bytes plus the certificate, so certLen 1200 gives 1240.
    return 0
           + this.certLen
           + 40;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("agentName", this.agentName);
    d.dump("certDist", this.certDist);
    d.dump("certLen", this.certLen);
    d.dump("cert", this.cert);
  }
}
