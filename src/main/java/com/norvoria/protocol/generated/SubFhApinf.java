/*
 * Holds one fixed 320-byte record of disc space totals, file and folder counts, byte sizes and a
 * file name, and moves it to and from a MessageBuffer. write and read walk the fields in the same
 * order with the same padding. They must be changed together, and size() must be kept equal to
 * their byte total. There is a single layout: the version argument of read is ignored, and dump
 * prints every field except the padding.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubFhApinf implements Message {

    public static final String NAME = "SUB_FH_APINF";

    private long totaldiscspc;

    private long useddiscspc;

    private long freediscspc;

    private int anzFiles;

    private int anzFolders;

    // size=8
    private long sizeoffiles;

    // size=8
    private long usedszeofiles;

    // size=8
    private long relablesize;

    private int bytesperunit;

    private String filename;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Layout by offset: three longs at 0 to 23, anzFiles and anzFolders at 24 to 31, three longs
     * at 32 to 55, bytesperunit at 56, padding at 60, filename from 64 to 319.
     */
    public void write(MessageBuffer out) {
        out.putLong(totaldiscspc);
        out.putLong(useddiscspc);
        out.putLong(freediscspc);

        out.putInt(anzFiles);
        out.putInt(anzFolders);
        out.putLong(sizeoffiles);
        out.putLong(usedszeofiles);
        out.putLong(relablesize);
        out.putInt(bytesperunit);
        // Four padding bytes bring the string to offset 64. Removing them would shift filename and
        // break the 320 total that size() returns.
        out.skip(4);
        // Counted by its width argument, 256 bytes, which together with the 64 bytes before it
        // gives the 320 of size().
        out.putString(filename, 256);
    }

    public long getTotaldiscspc() {
        return totaldiscspc;
    }

    public long getUseddiscspc() {
        return useddiscspc;
    }

    public long getFreediscspc() {
        return freediscspc;
    }

    public int getAnzFiles() {
        return anzFiles;
    }

    public int getAnzFolders() {
        return anzFolders;
    }

    public long getSizeoffiles() {
        return sizeoffiles;
    }

    public long getUsedszeofiles() {
        return usedszeofiles;
    }

    public long getRelablesize() {
        return relablesize;
    }

    public int getBytesperunit() {
        return bytesperunit;
    }

    public String getFilename() {
        return filename;
    }

    public void setTotaldiscspc(long totaldiscspc) {
        this.totaldiscspc = totaldiscspc;
    }

    public void setUseddiscspc(long useddiscspc) {
        this.useddiscspc = useddiscspc;
    }

    public void setFreediscspc(long freediscspc) {
        this.freediscspc = freediscspc;
    }

    public void setAnzFiles(int anzFiles) {
        this.anzFiles = anzFiles;
    }

    public void setAnzFolders(int anzFolders) {
        this.anzFolders = anzFolders;
    }

    public void setSizeoffiles(long sizeoffiles) {
        this.sizeoffiles = sizeoffiles;
    }

    public void setUsedszeofiles(long usedszeofiles) {
        this.usedszeofiles = usedszeofiles;
    }

    public void setRelablesize(long relablesize) {
        this.relablesize = relablesize;
    }

    public void setBytesperunit(int bytesperunit) {
        this.bytesperunit = bytesperunit;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    /**
     * Delegates to the versioned read with version 1, although the layout does not depend on the
     * version.
     */
    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        this.totaldiscspc = in.getLong();
        this.useddiscspc = in.getLong();
        this.freediscspc = in.getLong();

        this.anzFiles = in.getInt();
        this.anzFolders = in.getInt();
        this.sizeoffiles = in.getLong();
        this.usedszeofiles = in.getLong();
        this.relablesize = in.getLong();
        this.bytesperunit = in.getInt();
        // Mirrors the skip in write; without it filename would be read from offset 60 instead of
        // 64.
        in.skip(4);
        this.filename = in.getString(256);
    }

    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the four-letter string "null", not a null reference; targetQueue does the same.
     */
    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    /**
     * Fixed total: 24 + 8 + 24 + 4 + 4 padding + 256 = 320.
     */
    public int size() {
        return 320;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("totaldiscspc", totaldiscspc);
        dumper.dump("useddiscspc", useddiscspc);
        dumper.dump("freediscspc", freediscspc);
        dumper.dump("anzFiles", anzFiles);
        dumper.dump("anzFolders", anzFolders);
        dumper.dump("sizeoffiles", sizeoffiles);
        dumper.dump("usedszeofiles", usedszeofiles);
        dumper.dump("relablesize", relablesize);
        dumper.dump("bytesperunit", bytesperunit);
        dumper.dump("filename", filename);
    }
}
