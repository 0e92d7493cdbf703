/*
 * Holds the FTXEND message: ahIdnr, mslNo, then a distance/length pair describing the mslText
 * string that follows the 16 fixed bytes. write puts the fixed part out and then the string, read
 * takes the four ints and uses the distance and length to fetch the text, and size adds mslLen to
 * the fixed 16.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxend implements Message {

    public static final String NAME = "FTXEND";

    private int ahIdnr;
    private int mslNo;
    private int mslDist;
    private int mslLen;
    private String mslText;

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
        out.putInt(mslNo);
        // The offset of mslDist is saved before it is written so putDistance can be told where
        // that field sits; putDistance is called only when mslLen is non-zero.
        int mslDistOffset = out.position();
        out.putInt(mslDist);
        out.putInt(mslLen);
        if (mslLen != 0) {
            out.putDistance(mslDistOffset);
        }
        out.putString(mslText, mslLen);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getMslNo() {
        return mslNo;
    }

    public int getMslDist() {
        return mslDist;
    }

    public int getMslLen() {
        return mslLen;
    }

    public String getMslText() {
        return mslText;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setMslNo(int mslNo) {
        this.mslNo = mslNo;
    }

    public void setMslDist(int mslDist) {
        this.mslDist = mslDist;
    }

    public void setMslLen(int mslLen) {
        this.mslLen = mslLen;
    }

    public void setMslText(String mslText) {
        this.mslText = mslText;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.ahIdnr = in.getInt();
        this.mslNo = in.getInt();
        this.mslDist = in.getInt();
        this.mslLen = in.getInt();
        // The text is located by mslDist and mslLen, so both must be read before it.
        this.mslText = in.getString(mslDist, mslLen);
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
        // The fixed part is 4 for ahIdnr, 4 for mslNo and 8 for the mslDist/mslLen pair; for a
        // 20-byte mslText the size is 36.
        int size = 0;
        size += 4;
        size += 4;
        size += 8;
        size += mslLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("mslNo", mslNo);
        dumper.dump("mslDist", mslDist);
        dumper.dump("mslLen", mslLen);
        dumper.dump("mslText", mslText);
    }
}
