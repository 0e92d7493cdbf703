package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Same layout as ExUpd, with ExV2 as data. The only other difference is the name.
 */
public class ExUpdV2 implements Message {

    public static final String NAME = "EX_UPD_V2";

    public static final String HOST_SETTINGS = "H";
    public static final String REASON_EVENT = "E";

    public static final String EX_START = "S";
    public static final String EX_STOP = "T";
    public static final String EX_LOST = "L";

    /**Warm start exstrt with new parameters from host.*/
    public static final String STARTTYPE_WARM = "W";
    /**Cold start exstrt with code and parameters from host.*/
    public static final String STARTTYPE_COLD = "C";

    private Vers wpVersion = new Vers();
    /**number of exclist entry*/
    private int index;
    private Timestamp ts = new Timestamp();
    /**update reason one of REASON_*/
    private String reason;
    private ExV2 data = new ExV2();
    private Callback cpCallback = new Callback();
    /**Only set with REASON_HOST_SETTINGS*/
    private String starttype;
    /**Distance to exstrtq2EntryV2 entries*/
    private int exstrtq2Dist;
    /**Length of exstrtq2EntryV2 entries*/
    private int exstrtq2Len;
    /**< Connection Id for the box where EX will be called*/
    private String connId;
    /**< Series of exstrtq2EntryV2 entries*/
    private String exstrtq2Msg;


    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        // This is the layout write emits. It always writes the version 2 fields, whatever version
        // a reader later asks for.
        return 2;
    }

    /**
     * The field order must match read(int, MessageBuffer) for version 2. Each 1-char code is
     * followed by 3 skipped bytes, so the next field starts 4 bytes later.
     */
    @Override
    public void write(MessageBuffer out) {
        wpVersion.write(out);
        out.putInt(index);
        ts.write(out);
        out.putString(reason, 1);
        out.skip(3);
        data.write(out);
        cpCallback.write(out);
        out.putString(starttype, 1);
        out.skip(3);
        // Offset of the distance field, kept so putDistance can be given it once the fixed part
        // and connId are written.
        final int exstrtq2DistOffset = out.position();
        out.putInt(exstrtq2Dist);
        out.putInt(exstrtq2Len);
        out.putString(connId, 32);
        // With no entries, putDistance is not called and exstrtq2Dist goes out as set.
        if (exstrtq2Len != 0) {
            out.putDistance(exstrtq2DistOffset);

        }
        // exstrtq2Len sets the written width of exstrtq2Msg, so the two must be set together.
        out.putString(exstrtq2Msg, exstrtq2Len);
    }

    /**
     * get wpVersion
     */
    public Vers getWpVersion() {
        return wpVersion;
    }

    /**
     * get number of exclist entry
     */
    public int getIndex() {
        return index;
    }

    /**
     * get ts
     */
    public Timestamp getTs() {
        return ts;
    }

    /**
     * get update reason one of REASON_*
     */
    public String getReason() {
        return reason;
    }

    /**
     * get data
     */
    public ExV2 getData() {
        return data;
    }

    /**
     * get cpCallback
     */
    public Callback getCpCallback() {
        return cpCallback;
    }

    /**
     * get Only set with REASON_HOST_SETTINGS
     */
    public String getStarttype() {
        return starttype;
    }

    /**
     * get Distance to exstrtq2EntryV2 entries
     */
    public int getExstrtq2Dist() {
        return exstrtq2Dist;
    }

    /**
     * get Length of exstrtq2EntryV2 entries
     */
    public int getExstrtq2Len() {
        return exstrtq2Len;
    }

    /**
     * get < Connection Id for the box where EX will be called
     */
    public String getConnId() {
        return connId;
    }

    /**
     * get < Series of exstrtq2EntryV2 entries
     */
    public String getExstrtq2Msg() {
        return exstrtq2Msg;
    }

    /**
     * set wpVersion
     */
    public void setWpVersion(Vers wpVersion) {
        this.wpVersion = wpVersion;
    }

    /**
     * set number of exclist entry
     */
    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * set ts
     */
    public void setTs(Timestamp ts) {
        this.ts = ts;
    }

    /**
     * set update reason one of REASON_*
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * set data
     */
    public void setData(ExV2 data) {
        this.data = data;
    }

    /**
     * set cpCallback
     */
    public void setCpCallback(Callback cpCallback) {
        this.cpCallback = cpCallback;
    }

    /**
     * set Only set with REASON_HOST_SETTINGS
     */
    public void setStarttype(String starttype) {
        this.starttype = starttype;
    }

    /**
     * set Distance to exstrtq2EntryV2 entries
     */
    public void setExstrtq2Dist(int exstrtq2Dist) {
        this.exstrtq2Dist = exstrtq2Dist;
    }

    /**
     * set Length of exstrtq2EntryV2 entries
     */
    public void setExstrtq2Len(int exstrtq2Len) {
        this.exstrtq2Len = exstrtq2Len;
    }

    /**
     * set < Connection Id for the box where EX will be called
     */
    public void setConnId(String connId) {
        this.connId = connId;
    }

    /**
     * set < Series of exstrtq2EntryV2 entries
     */
    public void setExstrtq2Msg(String exstrtq2Msg) {
        this.exstrtq2Msg = exstrtq2Msg;
    }

    @Override
    public void read(MessageBuffer in) {
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        wpVersion.read(messageVersion, in);
        index = in.getInt();
        ts.read(messageVersion, in);
        reason = in.getString(1);
        in.skip(3);
        data.read(messageVersion, in);
        // The version 2 fields start here. For version 1, connId is the next field read, directly
        // after data.
        if (messageVersion >= 2) {
            cpCallback.read(messageVersion, in);
        }
        if (messageVersion >= 2) {
            starttype = in.getString(1);
        }
        if (messageVersion >= 2) {
            in.skip(3);
        }
        if (messageVersion >= 2) {
            exstrtq2Dist = in.getInt();

        }
        if (messageVersion >= 2) {
            exstrtq2Len = in.getInt();

        }
        // Read in every version. In version 2 it follows exstrtq2Len, matching write.
        connId = in.getString(32);
        if (messageVersion >= 2) {
            // Uses the distance and length read above, so it must stay after both.
            exstrtq2Msg = in.getString(exstrtq2Dist, exstrtq2Len);
        }
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the string "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {
        // Also the literal string "null".
        return "null";
    }

    @Override
    public int size() {
        // 52 covers the fixed fields: index 4, reason 1 + 3 skipped, starttype 1 + 3 skipped,
        // exstrtq2Dist 4, exstrtq2Len 4, connId 32. The message adds exstrtq2Len bytes.
        return wpVersion.size() + ts.size() + data.size() + cpCallback.size()
                + exstrtq2Len + 52;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("wpVersion", wpVersion);
        dumper.dump("index", index);
        dumper.dump("ts", ts);
        dumper.dump("reason", reason);
        dumper.dump("data", data);
        dumper.dump("cpCallback", cpCallback);
        dumper.dump("starttype", starttype);
        dumper.dump("exstrtq2Dist", exstrtq2Dist);
        dumper.dump("exstrtq2Len", exstrtq2Len);
        dumper.dump("connId", connId);
        dumper.dump("exstrtq2Msg", exstrtq2Msg);
    }

}
