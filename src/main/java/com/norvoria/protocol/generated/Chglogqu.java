/*
 * Describes a change from an old to a new internal object ID, with a timestamp, a reproduction
 * counter and a workpackage name, laid out as a fixed-order binary record. write and read walk the
 * fields in the same sequence, including a 4-byte gap after the counter. size adds the same
 * widths, so a caller can size a buffer before writing. The nested Timestamp supplies its own
 * write, read and size, so the record length depends on it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Chglogqu implements Message {
    public static final String NAME = "CHGLOGQU";

    // properties
    private int ahIdnrOld;
    private int ahIdnrNew;
    /**
     * Created up front so read can fill it in place. Setting it to null would make write, read and
     * size throw on the null reference.
     */
    private Timestamp timestamp = new Timestamp();
    private int repCount;
    private String wpName;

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
        out.putInt(ahIdnrOld);
        out.putInt(ahIdnrNew);
        timestamp.write(out);
        out.putInt(repCount);
        // Four padding bytes keep wpName at the offset read expects, since read skips the same
        // four. size counts them as the filler.
        out.skip(4);
        out.putString(wpName, 32);
    }

    public int getAhIdnrOld() {
        return ahIdnrOld;
    }

    public int getAhIdnrNew() {
        return ahIdnrNew;
    }

    /**
     * UTC time stamp
     *
     * @return UTC time stamp
     */
    public Timestamp getTimestamp() {
        return timestamp;
    }

    /**
     * Reproduction counter.
     *
     * @return Reproduction counter.
     */
    public int getRepCount() {
        return repCount;
    }

    /**
     * Workpackage name
     *
     * @return Workpackage name
     */
    public String getWpName() {
        return wpName;
    }

    public void setAhIdnrOld(int ahIdnrOld) {
        this.ahIdnrOld = ahIdnrOld;
    }

    public void setAhIdnrNew(int ahIdnrNew) {
        this.ahIdnrNew = ahIdnrNew;
    }

    /**
     * UTC time stamp
     */
    public void setTimestamp(Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Reproduction counter.
     */
    public void setRepCount(int repCount) {
        this.repCount = repCount;
    }

    /**
     * Workpackage name
     */
    public void setWpName(String wpName) {
        this.wpName = wpName;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnrOld = in.getInt();
        ahIdnrNew = in.getInt();
        // Timestamp reads itself from the current buffer position and receives the message version
        // passed in here.
        timestamp.read(messageVersion, in);
        repCount = in.getInt();
        in.skip(4);
        wpName = in.getString(32);
    }

    @Override
    public boolean isPrimary() {
        return true;
    }

    @Override
    public String routine() {
        return "UCVAREXR";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // The fixed parts add up to 4 + 4 + 4 + 4 + 32 = 48 bytes, so the total is 48 plus
        // whatever Timestamp.size() returns.
        return 4 /*ahIdnrOld*/ + 4 /*ahIdnrNew*/ + timestamp.size() /*timestamp*/ + 4 /*repCount*/ +
                4 /*_filler_*/ + 32 /*wpName*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnrOld", ahIdnrOld);
        dumper.dump("ahIdnrNew", ahIdnrNew);
        dumper.dump("timestamp", timestamp);
        dumper.dump("repCount", repCount);
        dumper.dump("wpName", wpName);
    }
}
