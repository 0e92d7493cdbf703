/*
 * Encodes and decodes two ints and a reason text given a width of 512, followed by a Timestamp,
 * through a MessageBuffer. write and read walk the fields in the same order, and size() counts the
 * same widths, so the three must stay aligned.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXREQSTA.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exreqsta implements Message {

    public static final String NAME = "EXREQSTA";

    /** ctAH: 10 AH job [IDNR] */
    private int ahIdnr;

    /** ctReportStatus */
    private int remoteStatus;

    /** reason of status check */
    private String reason;

    /** next check point */
    private Timestamp nextCheck = new Timestamp();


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
        out.putInt(remoteStatus);
        // The reason is passed with a width of 512, the same width size() counts, so the reported
        // size does not depend on how long the string is.
        out.putString(reason, 512);
        nextCheck.write(out);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getRemoteStatus() {
        return remoteStatus;
    }

    public String getReason() {
        return reason;
    }

    public Timestamp getNextCheck() {
        return nextCheck;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setRemoteStatus(int remoteStatus) {
        this.remoteStatus = remoteStatus;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setNextCheck(Timestamp nextCheck) {
        this.nextCheck = nextCheck;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        remoteStatus = in.getInt();
        reason = in.getString(512);
        // nextCheck is decoded into the Timestamp object currently held, using the caller's
        // version; it must not be null here.
        nextCheck.read(messageVersion, in);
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
        // 8 covers ahIdnr and remoteStatus and 512 the reason; with a Timestamp reporting 8 bytes,
        // for example, the total is 528.
        return 8 + 512 + nextCheck.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("remoteStatus", remoteStatus);
        dumper.dump("reason", reason);
        dumper.dump("nextCheck", nextCheck);
    }

}
