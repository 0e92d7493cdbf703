/*
 * Moves an int ahIdnr, an offset field repDist, a length repLen, four skipped bytes and a block of
 * report bytes through a MessageBuffer. write records where repDist sits so putDistance can be
 * given that slot once the header is out, while read uses the decoded repDist to find the report
 * bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXRESCMD.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exrescmd implements Message {

    public static final String NAME = "EXRESCMD";

    /** ctAH: 10 AH job [IDNR] */
    private int ahIdnr;

    /** Distance repDist: Bytes up to report length */
    private int repDist;

    /** Report Length */
    private int repLen;

    /** Report Field */
    private byte[] report;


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
        // The position is taken before repDist is written, so it marks the repDist slot itself.
        int repDistOffset = out.position();
        out.putInt(repDist);
        out.putInt(repLen);

        out.skip(4);
        // putDistance is only called when there is report data; with repLen 0 the repDist slot
        // keeps the value written from the field.
        if (repLen != 0) {
            out.putDistance(repDistOffset);
        }

        out.putBinary(report, repLen);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getRepDist() {
        return repDist;
    }

    public int getRepLen() {
        return repLen;
    }

    public byte[] getReport() {
        return report;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setRepDist(int repDist) {
        this.repDist = repDist;
    }

    public void setRepLen(int repLen) {
        this.repLen = repLen;
    }

    public void setReport(byte[] report) {
        this.report = report;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        repDist = in.getInt();
        repLen = in.getInt();
        in.skip(4);
        // The report is fetched by the decoded repDist and repLen rather than from the current
        // position.
        report = in.getBinary(repDist, repLen);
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
        // Three ints, four skipped bytes and repLen report bytes; repLen 100 gives 116.
        return 12 + 4 + repLen;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("repDist", repDist);
        dumper.dump("repLen", repLen);
        dumper.dump("report", report);
    }

}
