/*
 * Encodes and decodes a message made of a fixed 272-byte header followed by a variable table of
 * Bintab entries. The header holds an int, four padding bytes, a 256-character report string, and
 * then the table's distance and entry count. write records where the distance field starts and
 * passes that position to putDistance when the table is not empty. read takes the stored distance
 * and moves there before decoding bintabEntries entries. size adds the fixed header to the summed
 * entry sizes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class ExUpgrd implements Message {

    public static final String NAME = "EX_UPGRD";

    /**ah.IDNR*/
    private int ahIdnr;
    private String cauReport;
    /**Distance to Bintab*/
    private int bintabDist;
    /**Number of Bintab entries*/
    private int bintabEntries;
    /**Binary tabel*/
    private Bintab[] bintab = new Bintab[0];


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
        // Four padding bytes keep the header layout, and read skips the same four, so both sides
        // stay aligned.
        out.skip(4);
        out.putString(cauReport, 256);
        // Position of the distance field, captured before it is written so that putDistance can
        // refer back to it.
        final int bintabDistOffset = out.position();
        out.putInt(bintabDist);
        out.putInt(bintabEntries);
        // With zero entries putDistance is not called, so whatever bintabDist holds is written
        // unchanged.
        if (bintabEntries != 0) {
            out.putDistance(bintabDistOffset);

        }
        // Emits every array element, counting by bintab.length rather than bintabEntries, so keep
        // the two equal for the count field and size() to match the bytes written.
        for (int i = 0; i < bintab.length; i++) {
            bintab[i].write(out);
        }
    }

    /**
     * get ah.IDNR
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    public String getCauReport() {
        return cauReport;
    }

    /**
     * get Distance to Bintab
     */
    public int getBintabDist() {
        return bintabDist;
    }

    /**
     * get Number of Bintab entries
     */
    public int getBintabEntries() {
        return bintabEntries;
    }

    /**
     * get Binary tabel
     */
    public Bintab[] getBintab() {
        return bintab;
    }

    /**
     * set ah.IDNR
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setCauReport(String cauReport) {
        this.cauReport = cauReport;
    }

    /**
     * set Distance to Bintab
     */
    public void setBintabDist(int bintabDist) {
        this.bintabDist = bintabDist;
    }

    /**
     * set Number of Bintab entries
     */
    public void setBintabEntries(int bintabEntries) {
        this.bintabEntries = bintabEntries;
    }

    /**
     * set Binary tabel
     */
    public void setBintab(Bintab[] bintab) {
        this.bintab = bintab;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        in.skip(4);
        cauReport = in.getString(256);
        bintabDist = in.getInt();
        bintabEntries = in.getInt();
        // A negative count from the buffer is rejected before any entry is built.
        if (bintabEntries < 0) {
            throw new IllegalArgumentException(
                    "Invalid number of Bintab entries: " + bintabEntries);
        }
        // Moves reading to bintabDist through setPositionRelativeToStart before the entries are
        // decoded.
        in.setPositionRelativeToStart(bintabDist);
        final List<Bintab> entries = new ArrayList<Bintab>();
        for (int i = 0; i < bintabEntries; i++) {
            final Bintab entry = new Bintab();
            entry.read(messageVersion, in);
            entries.add(entry);
        }
        bintab = entries.toArray(new Bintab[0]);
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
        // 272 is the fixed header: 4 + 4 + 256 + 4 + 4 bytes for the id, padding, report, distance
        // and count.
        return sizeOfBintab() + 272;
    }

    private int sizeOfBintab() {
        int size = 0;
        for (int i = 0; i < bintabEntries; i++) {
            size += bintab[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("cauReport", cauReport);
        dumper.dump("bintabDist", bintabDist);
        dumper.dump("bintabEntries", bintabEntries);
        dumper.dump("bintab", bintab);
    }

}
