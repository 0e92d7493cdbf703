package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

/**
 * CHILDRST starts with six 4-byte ints (24 bytes). Then come restartLen bytes of restart data and
 * statusvEntr StatusValue entries, whose positions the two distance fields give.
 */
public class Childrst implements Message {
    public static final String NAME = "CHILDRST";

    // properties
    private int ahIdnr;
    private int parentIdnr;
    private int restartLen;
    private int restartDist;
    private int statusvDist;
    private int statusvEntr;
    private byte[] restartInfo;
    private StatusValue[] statusv = new StatusValue[0];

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
        out.putInt(parentIdnr);
        out.putInt(restartLen);
        // The offset of the restartDist slot is recorded so putDistance can be given it once the
        // restart data is about to follow. When restartLen is 0 the call is skipped, and the slot
        // keeps the value set through setRestartDist.
        int restartDistOffset = out.position();
        out.putInt(restartDist);
        int statusvDistOffset = out.position();
        out.putInt(statusvDist);
        out.putInt(statusvEntr);
        if (restartLen != 0) {
            out.putDistance(restartDistOffset);
        }
        // restartLen, not restartInfo.length, decides how many bytes go out. Keep restartLen equal
        // to the length of the array set with setRestartInfo.
        out.putBinary(restartInfo, restartLen);
        // The loop below writes statusv.length entries, while the header and size() use
        // statusvEntr. The two must be equal, or the written count and the bytes disagree.
        if (statusvEntr != 0) {
            out.putDistance(statusvDistOffset);
        }
        for (int i = 0; i < statusv.length; i++) {
            statusv[i].write(out);
        }
    }

    /**
     * Internal ID of the qualifier in UC_OBJECTS
     *
     * @return Internal ID of the qualifier in UC_OBJECTS
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Internal ID of the parent object in UC_OBJECTS
     *
     * @return Internal ID of the parent object in UC_OBJECTS
     */
    public int getParentIdnr() {
        return parentIdnr;
    }

    /**
     * Length of restart data.
     *
     * @return Length of restart data.
     */
    public int getRestartLen() {
        return restartLen;
    }

    /**
     * Distance to restart data structure.
     *
     * @return Distance to restart data structure.
     */
    public int getRestartDist() {
        return restartDist;
    }

    /**
     * Distance to system variables array
     *
     * @return Distance to system variables array
     */
    public int getStatusvDist() {
        return statusvDist;
    }

    /**
     * Number of system variables
     *
     * @return Number of system variables
     */
    public int getStatusvEntr() {
        return statusvEntr;
    }

    /**
     * Restart data
     *
     * @return Restart data
     */
    public byte[] getRestartInfo() {
        return restartInfo;
    }

    /**
     * System variables
     *
     * @return System variables
     */
    public StatusValue[] getStatusv() {
        return statusv;
    }

    /**
     * Internal ID of the qualifier in UC_OBJECTS
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Internal ID of the parent object in UC_OBJECTS
     */
    public void setParentIdnr(int parentIdnr) {
        this.parentIdnr = parentIdnr;
    }

    /**
     * Length of restart data.
     */
    public void setRestartLen(int restartLen) {
        this.restartLen = restartLen;
    }

    /**
     * Distance to restart data structure.
     */
    public void setRestartDist(int restartDist) {
        this.restartDist = restartDist;
    }

    /**
     * Distance to system variables array
     */
    public void setStatusvDist(int statusvDist) {
        this.statusvDist = statusvDist;
    }

    /**
     * Number of system variables
     */
    public void setStatusvEntr(int statusvEntr) {
        this.statusvEntr = statusvEntr;
    }

    /**
     * Restart data
     */
    public void setRestartInfo(byte[] restartInfo) {
        this.restartInfo = restartInfo;
    }

    /**
     * System variables
     */
    public void setStatusv(StatusValue[] statusv) {
        this.statusv = statusv;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        parentIdnr = in.getInt();
        restartLen = in.getInt();
        restartDist = in.getInt();
        statusvDist = in.getInt();
        statusvEntr = in.getInt();
        // The restart data is fetched by its distance rather than from the current position. This
        // is why the header must be read in full first.
        restartInfo = in.getBinary(restartDist, restartLen);
        // A negative count is rejected before the buffer is repositioned. A count of 0 yields an
        // empty array.
        if (statusvEntr < 0) {
            throw new IllegalArgumentException("Invalid number of system variables: " + statusvEntr);
        }
        // This jumps to the entries at statusvDist, measured from the message start. The
        // resetPosition call after the loop pairs with this jump, so keep both together.
        in.setPositionRelativeToStart(statusvDist);
        List<StatusValue> values = new ArrayList<>();
        for (int i = 0; i < statusvEntr; i++) {
            StatusValue value = new StatusValue();
            value.read(messageVersion, in);
            values.add(value);
        }
        statusv = values.toArray(new StatusValue[0]);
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
        // Example: restartLen 10 with no entries gives 24 + 10 = 34 bytes.
        return 4 /*ahIdnr*/ + 4 /*parentIdnr*/ + 4 /*restartLen*/ + 4 /*restartDist*/ + 4 /*statusvDist*/ +
                4 /*statusvEntr*/ + (restartLen) /*restartInfo*/ + sizeOfStatusv() /*statusv*/;
    }

    /**
     * This iterates statusvEntr, not statusv.length, so statusvEntr must not exceed the array's
     * length.
     */
    private int sizeOfStatusv() {
        int size = 0;
        for (int i = 0; i < statusvEntr; i++) {
            size += statusv[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("parentIdnr", parentIdnr);
        dumper.dump("restartLen", restartLen);
        dumper.dump("restartDist", restartDist);
        dumper.dump("statusvDist", statusvDist);
        dumper.dump("statusvEntr", statusvEntr);
        dumper.dump("restartInfo", restartInfo);
        dumper.dump("statusv", statusv);
    }
}
