/*
 * Holds an integer id and a one-character operation code, and turns them into and out of a fixed
 * 8-byte record. write, read and size must agree on the same layout: a 4-byte int, a 1-character
 * string, then 3 padding bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class QueMod implements Message {

    @Override
    public String getMessageName() {
        return "QUE_MOD";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_MOD";

    /**
     * setOpc accepts any string, so opc is not limited to these codes.
     */
    public static final String OPC_STOP = "S";
    public static final String OPC_GO = "G";
    public static final String OPC_END = "E";

    private int ahIdnr;
    private String opc;

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(opc, 1);
        // The 3 padding bytes bring the record to 4 + 1 + 3 = 8, the total size() reports.
        out.skip(3);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    
    public String getOpc() {
        return opc;
    }


    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setOpc(String opc) {
        this.opc = opc;
    }

    @Override
    public void read(MessageBuffer in) {
        // Reading without a version reads as version 1, the value version() returns.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // The two-argument read ignores messageVersion.
        ahIdnr = in.getInt();
        opc = in.getString(1);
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
        return 4 + 1 + 3;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("opc", opc);
    }
}
