/*
 * Holds one FT_STA message and moves it to and from a MessageBuffer: write and read walk the same
 * field order, size reports the byte count write produces, and dump lists every field by name. The
 * fixed part is two ints, four longs, then a distance/length pair for the stp block, followed by
 * stpLen bytes of stp. The message reports version 2, and a read with a caller-given version below
 * 2 stops after anzahlCompr.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtSta implements Message {

    public static final String NAME = "FT_STA";

    private int ahIdnr;
    private int cnt;
    private long filesize;
    private long anzahl;
    private long records;
    private long anzahlCompr;
    private int stpDist;
    private int stpLen;
    private byte[] stp;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(cnt);
        out.putLong(filesize);
        out.putLong(anzahl);
        out.putLong(records);
        out.putLong(anzahlCompr);
        // The position just before stpDist is kept so putDistance can be given the offset of that
        // distance field once the fixed part is out; with stpLen 0 putDistance is not called.
        int stpDistOffset = out.position();
        out.putInt(stpDist);
        out.putInt(stpLen);
        if (stpLen != 0) {
            out.putDistance(stpDistOffset);
        }
        // The stp block comes last, after the 48 fixed bytes, with stpLen as its length.
        out.putBinary(stp, stpLen);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getCnt() {
        return cnt;
    }

    public long getFilesize() {
        return filesize;
    }

    public long getAnzahl() {
        return anzahl;
    }

    public long getRecords() {
        return records;
    }

    public long getAnzahlCompr() {
        return anzahlCompr;
    }

    public int getStpDist() {
        return stpDist;
    }

    public int getStpLen() {
        return stpLen;
    }

    public byte[] getStp() {
        return stp;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setCnt(int cnt) {
        this.cnt = cnt;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setAnzahl(long anzahl) {
        this.anzahl = anzahl;
    }

    public void setRecords(long records) {
        this.records = records;
    }

    public void setAnzahlCompr(long anzahlCompr) {
        this.anzahlCompr = anzahlCompr;
    }

    public void setStpDist(int stpDist) {
        this.stpDist = stpDist;
    }

    public void setStpLen(int stpLen) {
        this.stpLen = stpLen;
    }

    public void setStp(byte[] stp) {
        this.stp = stp;
    }

    @Override
    public void read(MessageBuffer in) {
        // Reads with version 2, this class's own version, so the stp fields are included.
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        this.cnt = in.getInt();
        this.filesize = in.getLong();
        this.anzahl = in.getLong();
        this.records = in.getLong();
        this.anzahlCompr = in.getLong();
        // For messageVersion 1 the three stp steps are skipped, and stpDist, stpLen and stp keep
        // whatever values they held before.
        if (messageVersion >= 2) {
            this.stpDist = in.getInt();
        }
        if (messageVersion >= 2) {
            this.stpLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // stp is fetched with the distance and length just read, so those two reads must come
            // first.
            this.stp = in.getBinary(stpDist, stpLen);
        }
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * routine and targetQueue return the four-letter text "null", not a null reference.
     */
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
        // Seven fixed terms total 48 bytes, matching what write puts out before the binary block,
        // where the last 8 covers the stpDist and stpLen ints; for stpLen 10 the result is 58.
        int size = 0;
        size += 4;
        size += 4;
        size += 8;
        size += 8;
        size += 8;
        size += 8;
        size += 8;
        size += stpLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("cnt", cnt);
        dumper.dump("filesize", filesize);
        dumper.dump("anzahl", anzahl);
        dumper.dump("records", records);
        dumper.dump("anzahlCompr", anzahlCompr);
        dumper.dump("stpDist", stpDist);
        dumper.dump("stpLen", stpLen);
        dumper.dump("stp", stp);
    }
}
