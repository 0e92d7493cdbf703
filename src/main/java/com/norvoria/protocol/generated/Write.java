/*
 * Carries a WRITE record: an 8-byte typ, ahIdnr, a nested Timestamp, msgnr, blksize, and a
 * distance/length pair that locates the trailing inhalt text. write and read walk the same order
 * and hand the timestamp bytes to the Timestamp instance held in the field. size adds that
 * object's own size to the 28 fixed bytes and inhaltLen. The timestamp is read in place, so the
 * field must hold an instance before read is called.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Write implements Message {

    public static final String NAME = "WRITE";

    private String typ;
    private int ahIdnr;
    /**
     * Created up front because read fills this existing object rather than making a new one.
     * getTimestamp hands out this same instance, so changes made through it alter the message.
     */
    private Timestamp timestamp = new Timestamp();
    private int msgnr;
    private int blksize;
    private int inhaltDist;
    private int inhaltLen;
    private String inhalt;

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
        out.putString(typ,8);
        out.putInt(ahIdnr);
        timestamp.write(out);
        out.putInt(msgnr);
        out.putInt(blksize);

        // The offset of the distance slot is captured before the slot is written; putDistance
        // receives it only for a non-empty inhalt.
        final int inhaltDistOffset = out.position();
        out.putInt(inhaltDist);
        out.putInt(inhaltLen);
        if (inhaltLen != 0)
            out.putDistance(inhaltDistOffset);
        out.putString(inhalt,inhaltLen);
    }

    public String getTyp() {
        return typ;
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public int getBlksize() {
        return blksize;
    }

    public int getInhaltDist() {
        return inhaltDist;
    }

    public int getInhaltLen() {
        return inhaltLen;
    }

    public String getInhalt() {
        return inhalt;
    }

    public void setTyp(String typ) {
        this.typ = typ;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setBlksize(int blksize) {
        this.blksize = blksize;
    }

    public void setInhaltDist(int inhaltDist) {
        this.inhaltDist = inhaltDist;
    }

    public void setInhaltLen(int inhaltLen) {
        this.inhaltLen = inhaltLen;
    }

    public void setInhalt(String inhalt) {
        this.inhalt = inhalt;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        typ = in.getString(8);
        ahIdnr = in.getInt();
        // The outer messageVersion is passed on, so the Timestamp layout follows the version of
        // the enclosing message.
        timestamp.read(messageVersion, in);
        msgnr = in.getInt();
        blksize = in.getInt();
        inhaltDist = in.getInt();
        inhaltLen = in.getInt();
        inhalt = in.getString(inhaltDist, inhaltLen);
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
        // 28 = 8 typ + 4 ahIdnr + 4 msgnr + 4 blksize + 4 inhaltDist + 4 inhaltLen; for example,
        // if timestamp.size() were 12 and inhaltLen 50, size would be 90.
        size += 28;
        size += timestamp.size();
        size += inhaltLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("typ", typ);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("timestamp", timestamp);
        dumper.dump("msgnr", msgnr);
        dumper.dump("blksize", blksize);
        dumper.dump("inhaltDist", inhaltDist);
        dumper.dump("inhaltLen", inhaltLen);
        dumper.dump("inhalt", inhalt);
    }
}
