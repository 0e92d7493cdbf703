/*
 * Converts a SNDMAIL record to and from a MessageBuffer. The record is a 320-byte header followed
 * by a table of Sndmailx entries. The header holds a 255-character subject, an int id, the table
 * offset and the entry count. write emits the header and then every element of sub. read parses
 * the header, moves to the offset in dist, reads that many entries and then calls resetPosition.
 * dist, entries and sub are shared by write, read and size, so they must describe the same table.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class Sndmail implements Message {
    
    public static final String NAME = "SNDMAIL";

    private String subject;

    private int ahIdnr;

    /**
     * Table offset, measured from the start of the buffer on read; read rejects a negative value.
     */
    private int dist;

    private int entries;

    /**
     * Starts as an empty array so write and dump work before setSub or read runs.
     */
    private Sndmailx[] sub = new Sndmailx[0];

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
        out.putString(subject, 255);
        out.skip(1);
        out.putInt(ahIdnr);
        // Taken before putInt advances past the dist slot, so the position handed to putDistance
        // is that slot's own.
        int distOffset = out.position();
        out.putInt(dist);
        out.putInt(entries);
        out.skip(52);
        if (entries != 0) {
            out.putDistance(distOffset);
        }

        // The loop uses sub.length while the header carries entries, so the written count matches
        // the entries that follow only when the two are equal.
        for (int i = 0; i < sub.length; i++) {
            sub[i].write(out);
        }
    }

    /**
     * Returns 'subject'.
     *
     * @return 'subject'
     */
    public String getSubject() {
        return subject;
    }

    /**
     * Returns 'ahIdnr'.
     *
     * @return 'ahIdnr'
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Returns 'dist'.
     *
     * @return 'dist'
     */
    public int getDist() {
        return dist;
    }

    /**
     * Returns 'entries'.
     *
     * @return 'entries'
     */
    public int getEntries() {
        return entries;
    }

    /**
     * Returns 'sub'.
     *
     * @return 'sub'
     */
    public Sndmailx[] getSub() {
        return sub;
    }

    /**
     * Sets 'subject'.
     *
     * @param subject 'subject'
     */
    public void setSubject(String subject) {
        this.subject = subject;
    }

    /**
     * Sets 'ahIdnr'.
     *
     * @param ahIdnr 'ahIdnr'
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Sets 'dist'.
     *
     * @param dist 'dist'
     */
    public void setDist(int dist) {
        this.dist = dist;
    }

    /**
     * Sets 'entries'.
     *
     * @param entries 'entries'
     */
    public void setEntries(int entries) {
        this.entries = entries;
    }

    /**
     * Sets 'sub'.
     *
     * @param sub 'sub'
     */
    public void setSub(Sndmailx[] sub) {
        this.sub = sub;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        subject = in.getString(255);
        in.skip(1);
        ahIdnr = in.getInt();
        dist = in.getInt();
        entries = in.getInt();
        in.skip(52);
        // Checked before the jump, so a corrupt header fails with both values in the message
        // instead of seeking to a negative offset.
        if (entries < 0 || dist < 0) {
            throw new IllegalArgumentException("Invalid entry table: dist=" + dist + ", entries=" + entries);
        }
        in.setPositionRelativeToStart(dist);
        List<Sndmailx> entryList = new ArrayList<>();

        for (int i = 0; i < entries; i++) {
            Sndmailx entry = new Sndmailx();
            entry.read(messageVersion, in);
            entryList.add(entry);
        }
        sub = entryList.toArray(new Sndmailx[0]);
        in.resetPosition();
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
        // 320 = 255 subject + 1 skipped + 4 ahIdnr + 4 dist + 4 entries + 52 skipped.
        return sizeOfSub() + 320;
    }

    private int sizeOfSub() {
        int size = 0;
        // Sums only the first entries elements, so sub must hold at least that many or the index
        // goes out of bounds.
        for (int i = 0; i < entries; i++) {
            size += sub[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("subject", subject);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("dist", dist);
        dumper.dump("entries", entries);
        dumper.dump("sub", sub);
    }
}
