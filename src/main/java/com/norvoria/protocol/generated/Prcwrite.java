/*
 * Moves a file-write request made of a fixed 312-byte header followed by up to five
 * variable-length sections: file, text, code, attributes and a binary password. Each section has a
 * dist/len pair in the header. write lays down the header with the dist values as given, then
 * appends each section in that order; when a section's length is nonzero it first calls
 * putDistance with the position of that section's dist slot. read takes the header in the same
 * order and then fetches each section by its dist and len, so header layout, section order and
 * size have to stay consistent.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Prcwrite
    implements Message {

  /**
   * The name of this type of message.
   */
  public static final String NAME = "PRCWRITE";

  @Override
  public String getMessageName() {
    return ("PRCWRITE");
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    out.putInt(this.ahIdnr);
    // Records where fileDist sits so that this position can be handed to putDistance once the file
    // section is appended.
    int fileDist_PT = out.position();
    out.putInt(this.fileDist);
    out.putInt(this.fileLen);
    int textDist_PT = out.position();
    out.putInt(this.textDist);
    out.putInt(this.textLen);
    int codeDist_PT = out.position();
    out.putInt(this.codeDist);
    out.putInt(this.codeLen);
    int attrDist_PT = out.position();
    out.putInt(this.attrDist);
    out.putInt(this.attrLen);
    // mode is a one-character field (see the MODE_ constants); the three skipped bytes pad the
    // header to offset 40 before logininfo.
    out.putString(this.mode, 1);
    out.skip(3);
    out.putString(this.logininfo, 200);
    // passw is a fixed 64-byte binary field inside the header, separate from the variable-length
    // password section that is written last.
    out.putBinary(this.passw, 64);
    int pwdDist_PT = out.position();
    out.putInt(this.pwdDist);
    out.putInt(this.pwdLen);
    // A zero-length section skips putDistance and keeps fileDist as the caller set it; the
    // putString below still runs with length 0.
    if (this.fileLen != 0) {
      out.putDistance(fileDist_PT);
    }

    out.putString(this.file, this.fileLen);
    if (this.textLen != 0) {
      out.putDistance(textDist_PT);
    }

    out.putString(this.text, this.textLen);
    if (this.codeLen != 0) {
      out.putDistance(codeDist_PT);
    }

    out.putString(this.code, this.codeLen);
    if (this.attrLen != 0) {
      out.putDistance(attrDist_PT);
    }

    out.putString(this.attributes, this.attrLen);
    if (this.pwdLen != 0) {
      out.putDistance(pwdDist_PT);
    }

    // The password section comes after attributes, and size counts all five section lengths on top
    // of the 312 header bytes.
    out.putBinary(this.password, this.pwdLen);
  }
  /**
   * Values for the one-character mode field; setMode accepts any string.
   */
  public static final String MODE_OVERWRITE = "O";
  public static final String MODE_APPEND = "A";
  public static final String MODE_CANCEL = "C";
  private int ahIdnr;
  private int fileDist;
  private int fileLen;
  private int textDist;
  private int textLen;
  private int codeDist;
  private int codeLen;
  private int attrDist;
  private int attrLen;
  private String mode;
  private String logininfo;
  private byte[] passw;
  private int pwdDist;
  private int pwdLen;
  private String file;
  private String text;
  private String code;
  private String attributes;
  private byte[] password;

  public int getAhIdnr() {
    return this.ahIdnr;
  }

  public int getFileDist() {
    return this.fileDist;
  }

  public int getFileLen() {
    return this.fileLen;
  }

  public int getTextDist() {
    return this.textDist;
  }

  public int getTextLen() {
    return this.textLen;
  }

  public int getCodeDist() {
    return this.codeDist;
  }

  public int getCodeLen() {
    return this.codeLen;
  }

  public int getAttrDist() {
    return this.attrDist;
  }

  public int getAttrLen() {
    return this.attrLen;
  }

  public String getMode() {
    return this.mode;
  }

  public String getLogininfo() {
    return this.logininfo;
  }

  public byte[] getPassw() {
    return this.passw;
  }

  public int getPwdDist() {
    return this.pwdDist;
  }

  public int getPwdLen() {
    return this.pwdLen;
  }

  public String getFile() {
    return this.file;
  }

  public String getText() {
    return this.text;
  }

  public String getCode() {
    return this.code;
  }

  public String getAttributes() {
    return this.attributes;
  }

  public byte[] getPassword() {
    return this.password;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setFileDist(int fileDist) {
    this.fileDist = fileDist;
  }

  public void setFileLen(int fileLen) {
    this.fileLen = fileLen;
  }

  public void setTextDist(int textDist) {
    this.textDist = textDist;
  }

  public void setTextLen(int textLen) {
    this.textLen = textLen;
  }

  public void setCodeDist(int codeDist) {
    this.codeDist = codeDist;
  }

  public void setCodeLen(int codeLen) {
    this.codeLen = codeLen;
  }

  public void setAttrDist(int attrDist) {
    this.attrDist = attrDist;
  }

  public void setAttrLen(int attrLen) {
    this.attrLen = attrLen;
  }

  public void setMode(String mode) {
    this.mode = mode;
  }

  public void setLogininfo(String logininfo) {
    this.logininfo = logininfo;
  }

  public void setPassw(byte[] passw) {
    this.passw = passw;
  }

  public void setPwdDist(int pwdDist) {
    this.pwdDist = pwdDist;
  }

  public void setPwdLen(int pwdLen) {
    this.pwdLen = pwdLen;
  }

  public void setFile(String file) {
    this.file = file;
  }

  public void setText(String text) {
    this.text = text;
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setAttributes(String attributes) {
    this.attributes = attributes;
  }

  public void setPassword(byte[] password) {
    this.password = password;
  }

  @Override
  public void read(MessageBuffer in) {
    this.read(1, in);
  }

  /**
   * Header fields are consumed one after another; the five sections are then fetched through
   * getString and getBinary with their own dist and len instead of being read in sequence.
   */
  @Override
  public void read(int messageVersion, MessageBuffer in) {
    this.ahIdnr = in.getInt();
    this.fileDist = in.getInt();
    this.fileLen = in.getInt();
    this.textDist = in.getInt();
    this.textLen = in.getInt();
    this.codeDist = in.getInt();
    this.codeLen = in.getInt();
    this.attrDist = in.getInt();
    this.attrLen = in.getInt();
    this.mode = in.getString(1);
    in.skip(3);
    this.logininfo = in.getString(200);
    this.passw = in.getBinary(64);
    this.pwdDist = in.getInt();
    this.pwdLen = in.getInt();
    this.file = in.getString(this.fileDist, this.fileLen);
    this.text = in.getString(this.textDist, this.textLen);
    this.code = in.getString(this.codeDist, this.codeLen);
    this.attributes = in.getString(this.attrDist, this.attrLen);
    this.password = in.getBinary(this.pwdDist, this.pwdLen);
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
    // Example: sections of 20, 0, 5, 0 and 16 bytes give 41 + 312 = 353, where 312 is 4 + 32
    // (eight dist/len ints) + 4 (mode and pad) + 200 + 64 + 8.
    return 0
           + this.fileLen
           + this.textLen
           + this.codeLen
           + this.attrLen
           + this.pwdLen
           + 312;
  }

  @Override
  public void dump(MessageDumper d) {
    d.dump("ahIdnr", this.ahIdnr);
    d.dump("fileDist", this.fileDist);
    d.dump("fileLen", this.fileLen);
    d.dump("textDist", this.textDist);
    d.dump("textLen", this.textLen);
    d.dump("codeDist", this.codeDist);
    d.dump("codeLen", this.codeLen);
    d.dump("attrDist", this.attrDist);
    d.dump("attrLen", this.attrLen);
    d.dump("mode", this.mode);
    d.dump("logininfo", this.logininfo);
    d.dump("passw", this.passw);
    d.dump("pwdDist", this.pwdDist);
    d.dump("pwdLen", this.pwdLen);
    d.dump("file", this.file);
    d.dump("text", this.text);
    d.dump("code", this.code);
    d.dump("attributes", this.attributes);
    d.dump("password", this.password);
  }
}
