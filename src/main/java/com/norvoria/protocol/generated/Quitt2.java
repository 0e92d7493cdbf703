/*
 * Encodes and decodes a fixed 528-byte reply with a two-character status, an 8-byte text, a
 * message number and two 256-byte text fields. Unlike Quitt it has no nested parts or variable
 * payload, so size is a constant and read and write mirror each other field for field.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Quitt2 implements Message {

    @Override
    public String getMessageName() {
        return "QUITT2";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUITT2";


    /**
     * The same two-character values as Quitt, sized to the 2-byte quitt2 field.
     */
    public final static String OK = "OK";
    public final static String NOK = "NK";

    private String quitt2;
    private String msg;
    private int msgnr;
    private String msgInsert;
    private String rest;

    @Override
    public void write(MessageBuffer out) {
        out.putString(quitt2, 2);
        // Two padding bytes so that msg starts at offset 4 and msgnr at 12, a four-byte boundary.
        out.skip(2);
        out.putString(msg, 8);
        out.putInt(msgnr);
        out.putString(msgInsert, 256);
        // rest is carried as a 256-byte string at offsets 272 to 527, after msgInsert at 16 to
        // 271.
        out.putString(rest, 256);
    }

    public String getQuitt2() {
        return quitt2;
    }

    
    public String getMsg() {
        return msg;
    }

    
    public int getMsgnr() {
        return msgnr;
    }

    
    public String getMsgInsert() {
        return msgInsert;
    }

    
    public String getRest() {
        return rest;
    }


    public void setQuitt2(String quitt2) {
        this.quitt2 = quitt2;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setRest(String rest) {
        this.rest = rest;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        quitt2 = in.getString(2);
        in.skip(2);
        msg = in.getString(8);
        msgnr = in.getInt();
        msgInsert = in.getString(256);
        rest = in.getString(256);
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
        // 2+2+8+4+256+256 = 528.
        return 2 + 2 + 8 + 4 + 256 + 256;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("quitt2", quitt2);
        dumper.dump("msg", msg);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("rest", rest);
    }
}
