/*
 * Holds one FH_HIT record and converts it to and from a MessageBuffer in a fixed order. The order
 * is two ints, a Timestamp, a 256-wide file name, a long size, an int count, then a one-character
 * result and three skipped bytes. write and read walk that same order, so adding or moving a field
 * means changing write, read, size and dump together. read(MessageBuffer) reads as version 1, the
 * value version reports.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhHit implements Message {


    public static final String NAME = "FH_HIT";


    /**
     * RESULT_YES and RESULT_NO are the one-character values meant for result, which write puts
     * into a one-wide field.
     */
    public static final String RESULT_YES = "Y";

    public static final String RESULT_NO = "N";


    private int ahIdnr;

    private int count;

    /**
     * Created with the object because write, read and size call into it directly, so setting it to
     * null makes all three throw a NullPointerException.
     */
    private Timestamp timestamp = new Timestamp();

    private String fileName;

    private long fileSize;

    private int fileCount;

    private String result;



    @Override
    public String getMessageName() {
        return "FH_HIT";
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(count);
        timestamp.write(out);
        out.putString(fileName, 256);
        out.putLong(fileSize);
        out.putInt(fileCount);
        out.putString(result, 1);
        // Three padding bytes follow the one-character result; read skips the same three and size
        // counts them in its 280.
        out.skip(3);

    }

    public int getAhIdnr() {
        return this.ahIdnr;

    }

    public int getCount() {
        return this.count;

    }

    public Timestamp getTimestamp() {
        return this.timestamp;

    }

    public String getFileName() {
        return this.fileName;

    }

    public long getFileSize() {
        return this.fileSize;

    }

    public int getFileCount() {
        return this.fileCount;

    }

    public String getResult() {
        return this.result;

    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;

    }

    public void setCount(int count) {
        this.count = count;

    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;

    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;

    }

    public void setFileCount(int fileCount) {
        this.fileCount = fileCount;

    }

    public void setResult(String result) {
        this.result = result;

    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        this.count = in.getInt();
        // read reuses the held Timestamp instead of building a new one, and passes the message
        // version on to it unchanged.
        this.timestamp.read(messageVersion, in);
        this.fileName = in.getString(256);
        this.fileSize = in.getLong();
        this.fileCount = in.getInt();
        this.result = in.getString(1);
        in.skip(3);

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
        // The fixed part is 4+4+256+8+4+1+3 = 280 bytes, and the Timestamp adds whatever its own
        // size reports.
        return this.timestamp.size() + 280;
    }

    @Override
    public void dump(MessageDumper dumper) {
        // Fields are dumped in wire order, leaving out the padding bytes.
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("count", count);
        dumper.dump("timestamp", timestamp);
        dumper.dump("fileName", fileName);
        dumper.dump("fileSize", fileSize);
        dumper.dump("fileCount", fileCount);
        dumper.dump("result", result);

    }
}
