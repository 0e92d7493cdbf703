/*
 * Holds one EXMLDJ record: a 5-character version text, an id, a one-character status, a
 * 32-character infotext, six integers, a one-character flag and a null-terminated file name.
 * Because of the file name, the record's length depends on its content. write and read use the
 * same order and gaps. read relies on the terminator to find the end of fileName, and size derives
 * the length from the file name's length.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exmldj implements Message {
  public static final String NAME = "EXMLDJ";

  /**
   * The status constants are one character each, matching the 1-character width that status is
   * written with.
   */
  public static final String STATUS_RUNNING = "R";

  public static final String STATUS_ENDED = "E";

  public static final String STATUS_SNOOZE = "0";

  public static final String STATUS_WAKEUP = "1";

  /**
   * Text carried inside the message, separate from version(), which always returns 1.
   */
  private String version;
  private int ahIdnr;
  private String status;
  private String infotext;
  private int retcode;
  private int cputime;
  private int iocount;
  private int stepListDist;
  private int stepListSize;
  private int stepListCount;
  private String fileNameFlag;
  private String fileName;

  @Override
  public String getMessageName() {
    return NAME;
  }

  @Override
  public int version() {
    return 1;
  }

  @Override
  public void write(MessageBuffer out) {
    // A 5-character field plus a 3-byte gap takes 8 bytes before ahIdnr.
    out.putString(version, 5);
    out.skip(3);
    out.putInt(ahIdnr);
    out.putString(status, 1);
    out.putString(infotext, 32);
    // Status (1) + infotext (32) + this 3-byte gap = 36 bytes before retcode.
    out.skip(3);
    out.putInt(retcode);
    out.putInt(cputime);
    out.putInt(iocount);
    out.putInt(stepListDist);
    out.putInt(stepListSize);
    out.putInt(stepListCount);
    out.putString(fileNameFlag, 1);
    // Written last because its encoded length varies. read finds its end by the terminator rather
    // than a fixed width.
    out.putNTString(fileName, 512);
  }

  public String getVersion() {
    return version;
  }

  public int getAhIdnr() {
    return ahIdnr;
  }

  public String getStatus() {
    return status;
  }

  public String getInfotext() {
    return infotext;
  }

  public int getRetcode() {
    return retcode;
  }

  public int getCputime() {
    return cputime;
  }

  public int getIocount() {
    return iocount;
  }

  public int getStepListDist() {
    return stepListDist;
  }

  public int getStepListSize() {
    return stepListSize;
  }

  public int getStepListCount() {
    return stepListCount;
  }

  public String getFileNameFlag() {
    return fileNameFlag;
  }

  public String getFileName() {
    return fileName;
  }

  public void setVersion(String version) {
    this.version = version;
  }

  public void setAhIdnr(int ahIdnr) {
    this.ahIdnr = ahIdnr;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setInfotext(String infotext) {
    this.infotext = infotext;
  }

  public void setRetcode(int retcode) {
    this.retcode = retcode;
  }

  public void setCputime(int cputime) {
    this.cputime = cputime;
  }

  public void setIocount(int iocount) {
    this.iocount = iocount;
  }

  public void setStepListDist(int stepListDist) {
    this.stepListDist = stepListDist;
  }

  public void setStepListSize(int stepListSize) {
    this.stepListSize = stepListSize;
  }

  public void setStepListCount(int stepListCount) {
    this.stepListCount = stepListCount;
  }

  public void setFileNameFlag(String fileNameFlag) {
    this.fileNameFlag = fileNameFlag;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  @Override
  public void read(MessageBuffer in) {
    read(1, in);
  }

  @Override
  public void read(int messageVersion, MessageBuffer in) {
    version = in.getString(5);
    in.skip(3);
    ahIdnr = in.getInt();
    status = in.getString(1);
    infotext = in.getString(32);
    in.skip(3);
    retcode = in.getInt();
    cputime = in.getInt();
    iocount = in.getInt();
    stepListDist = in.getInt();
    stepListSize = in.getInt();
    stepListCount = in.getInt();
    fileNameFlag = in.getString(1);
    // Takes no width, unlike the fixed strings, so it reads up to the terminator.
    fileName = in.getNTString();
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
    // Fixed part is 73 bytes; the name adds its length plus 1 for the terminator. Example:
    // "job.log" has length 7, giving 73 + 7 + 1 = 81. fileName must be non-null here, or this
    // throws.
    return 5 + 3 + 4 + 1 + 32 + 3 + 4 + 4 + 4 + 4 + 4 + 4 + 1 + fileName.length() + 1;
  }

  @Override
  public void dump(MessageDumper dumper) {
    dumper.dump("version", version);
    dumper.dump("ahIdnr", ahIdnr);
    dumper.dump("status", status);
    dumper.dump("infotext", infotext);
    dumper.dump("retcode", retcode);
    dumper.dump("cputime", cputime);
    dumper.dump("iocount", iocount);
    dumper.dump("stepListDist", stepListDist);
    dumper.dump("stepListSize", stepListSize);
    dumper.dump("stepListCount", stepListCount);
    dumper.dump("fileNameFlag", fileNameFlag);
    dumper.dump("fileName", fileName);
  }
}
