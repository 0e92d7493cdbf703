/*
 * Holds the FTXQUIT message: a 16-byte header of ahIdnr, count, flag and 4 skipped bytes, followed
 * by a run of FtxquitRecord entries. write emits the header and then lets each element of records
 * write itself; read takes the header and uses count to decide how many records to read, passing
 * its own messageVersion down; size adds the header's 16 bytes to the sizes of the first count
 * records.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class Ftxquit implements Message {

    public static final String NAME = "FTXQUIT";

    /**
     * LAST_QUIT has the value 1; this class does not itself compare flag against it.
     */
    public static final int LAST_QUIT = 1;

    private int ahIdnr;
    private int count;
    private int flag;
    /**
     * Starts as an empty array, so a new message writes no records.
     */
    private FtxquitRecord[] records = new FtxquitRecord[] {};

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
        out.putInt(ahIdnr);
        out.putInt(count);
        out.putInt(flag);
        out.skip(4);
        for (int i = 0; i < records.length; i++) {
            records[i].write(out);
        }
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getCount() {
        return count;
    }

    public int getFlag() {
        return flag;
    }

    public FtxquitRecord[] getRecords() {
        return records;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setRecords(FtxquitRecord[] records) {
        this.records = records;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        this.count = in.getInt();
        this.flag = in.getInt();
        in.skip(4);
        List<FtxquitRecord> recordList = new ArrayList<FtxquitRecord>();
        for (int i = 0; i < count; i++) {
            FtxquitRecord record = new FtxquitRecord();
            record.read(messageVersion, in);
            recordList.add(record);
        }
        // Replaces records with a new array of exactly count entries; a zero or negative count
        // gives an empty array.
        this.records = recordList.toArray(new FtxquitRecord[recordList.size()]);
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
        int size = 0;
        size += 4;
        size += 4;
        size += 4;
        size += 4;
        size += sizeOfRecords();
        return size;
    }

    /**
     * Indexes records from 0 to count - 1, so records needs at least count entries; for two
     * records of 60 and 72 bytes the full size is 16 + 132 = 148.
     */
    private int sizeOfRecords() {
        int size = 0;
        for (int i = 0; i < count; i++) {
            size += records[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("count", count);
        dumper.dump("flag", flag);
        dumper.dump("records", records);
    }
}
