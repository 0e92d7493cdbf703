/*
 * Encodes and decodes an 8-byte check request: an int id, a one-character flag and three padding
 * bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class QueChk implements Message {

    @Override
    public String getMessageName() {
        return "QUE_CHK";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_CHK";

    /**
     * Values for the one-byte flag field; read and write do not check that flag holds one of them.
     */
    public static final String FINAL_CHECK = "F";
    public static final String NORMAL_CHECK = "N";

    private int ahIdnr;
    private String flag;

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(flag, 1);
        // The padding brings 4+1 = 5 bytes up to 8, and read skips the same three bytes, so both
        // sides stay aligned.
        out.skip(3);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    
    public String getFlag() {
        return flag;
    }


    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void read(MessageBuffer in) {
        // Defaults to version 1, the value version() reports; in this class read ignores the
        // version, so the layout is the same for any version.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        flag = in.getString(1);
        in.skip(3);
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
        // Constant because both fields have fixed widths.
        return 4 + 1 + 3;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("flag", flag);
    }
}
