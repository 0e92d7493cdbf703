/*
 * Carries a WPINFO2P record: an 8-byte type, then a distance and length pair that locate a
 * variable-length info text. write emits type, the two slots and then info, and read takes the
 * same order. read uses one layout whatever version it is given. size reports 16 fixed bytes plus
 * infoLen.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Wpinfo2p implements Message {

    public static final String NAME = "WPINFO2P";

    // Values for field type
    public static final String BUSY = "BUSY";
    public static final String CACHE = "CACHE";

    private String type;
    private int infoDist;
    private int infoLen;
    private String info;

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
        out.putString(type,8);

        // The offset is taken before the distance slot is written, so putDistance gets that slot's
        // position; when infoLen is 0 the call is skipped.
        final int infoDistOffset = out.position();
        out.putInt(infoDist);
        out.putInt(infoLen);
        if (infoLen != 0)
            out.putDistance(infoDistOffset);
        out.putString(info,infoLen);
    }

    public String getType() {
        return type;
    }

    public int getInfoDist() {
        return infoDist;
    }

    public int getInfoLen() {
        return infoLen;
    }

    public String getInfo() {
        return info;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setInfoDist(int infoDist) {
        this.infoDist = infoDist;
    }

    public void setInfoLen(int infoLen) {
        this.infoLen = infoLen;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        type = in.getString(8);
        infoDist = in.getInt();
        infoLen = in.getInt();
        // The two-argument getString takes the distance and length read just above, so both must
        // be read first.
        info = in.getString(infoDist, infoLen);
    }

    @Override
    public boolean isPrimary() {
        return true;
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
        // 16 = 8 type + 4 infoDist + 4 infoLen; with infoLen 100, size is 116.
        size += 16;
        size += infoLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("type", type);
        dumper.dump("infoDist", infoDist);
        dumper.dump("infoLen", infoLen);
        dumper.dump("info", info);
    }
}
