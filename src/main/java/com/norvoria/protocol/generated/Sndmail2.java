/*
 * Converts a SNDMAIL2 record to and from a MessageBuffer. The record has the same fields as
 * SNDMAIL but only 4 trailing header bytes, which gives a 272-byte header followed by Sdmail2x
 * entries. write emits the header and then every element of sub. read parses the header, checks
 * the table values, moves to dist from the buffer start and reads entries Sdmail2x records before
 * calling resetPosition. The header count, the offset and the sub array must stay consistent
 * because write, read and size each rely on a different one of them.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class Sndmail2 implements Message {
    
    public static final String NAME = "SNDMAIL2";

    private String subject;

    private int ahIdnr;

    /**
     * Where the entry table begins relative to the buffer start; a negative value makes read
     * throw.
     */
    private int dist;

    private int entries;

    /**
     * An empty default lets write emit no entries on a fresh object.
     */
    private Sdmail2x[] sub = new Sdmail2x[0];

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
        // Recorded before dist is written; after putInt the position already points past that
        // slot.
        int distOffset = out.position();
        out.putInt(dist);
        out.putInt(entries);
        out.skip(4);
        // With zero entries putDistance is skipped, so the dist field is written as it stands.
        if (entries != 0) {
            out.putDistance(distOffset);
        }

        // Iterates over sub.length, not entries; size uses entries, so the two agree only when
        // they are equal.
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
    public Sdmail2x[] getSub() {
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
    public void setSub(Sdmail2x[] sub) {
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
        in.skip(4);
        // Both values must be non-negative before the position is moved or the loop bound is used.
        if (entries < 0 || dist < 0) {
            throw new IllegalArgumentException("Invalid entry table: dist=" + dist + ", entries=" + entries);
        }
        in.setPositionRelativeToStart(dist);
        List<Sdmail2x> entryList = new ArrayList<>();

        for (int i = 0; i < entries; i++) {
            Sdmail2x entry = new Sdmail2x();
            entry.read(messageVersion, in);
            entryList.add(entry);
        }
        sub = entryList.toArray(new Sdmail2x[0]);
        // Reached only when every entry read succeeds; an exception from Sdmail2x.read leaves the
        // position at the table.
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
        // 272 = 255 subject + 1 skipped + 4 ahIdnr + 4 dist + 4 entries + 4 skipped.
        return sizeOfSub() + 272;
    }

    private int sizeOfSub() {
        int size = 0;
        // Needs sub.length of at least entries, otherwise it throws
        // ArrayIndexOutOfBoundsException.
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
