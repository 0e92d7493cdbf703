/*
 * Encodes and decodes a reply made of a two-character status, an 8-byte text, a nested QuittMsg2,
 * a message number, a 256-byte insert text, and a binary payload located by a distance and length
 * pair. write puts the payload right after the length field and gives putDistance the distance
 * slot. read instead fetches msgLen bytes from the stored distance rather than reading on from the
 * current position.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Quitt implements Message {

    @Override
    public String getMessageName() {
        return "QUITT";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUITT";


    /**
     * Two-character values that fit the 2-byte quitt field exactly.
     */
    public final static String OK = "OK";
    public final static String NOK = "NK";

    private String quitt;
    private String msg;
    private QuittMsg2 msg2 = new QuittMsg2();
    private int msgnr;
    private String msgInsert;
    private int msgDist;
    private int msgLen;
    private byte[] msgContent;

    @Override
    public void write(MessageBuffer out) {
        out.putString(quitt, 2);
        // Two padding bytes bring the status to four bytes before msg.
        out.skip(2);
        out.putString(msg, 8);
        msg2.write(out);
        out.putInt(msgnr);
        out.putString(msgInsert, 256);
        // Position of the msgDist slot, remembered so putDistance can be given it after msgLen is
        // written.
        int msgDistOffset = out.position();
        out.putInt(msgDist);
        out.putInt(msgLen);
        // With msgLen 0 no distance is filled in, and putBinary is asked for zero bytes.
        if (msgLen != 0) {
            out.putDistance(msgDistOffset);
        }

        // putBinary receives msgLen as the length, so msgLen and msgContent must be set together.
        out.putBinary(msgContent, msgLen);
    }

    public String getQuitt() {
        return quitt;
    }

    
    public String getMsg() {
        return msg;
    }

    
    public QuittMsg2 getMsg2() {
        return msg2;
    }

    
    public int getMsgnr() {
        return msgnr;
    }

    
    public String getMsgInsert() {
        return msgInsert;
    }

    
    public int getMsgDist() {
        return msgDist;
    }

    
    public int getMsgLen() {
        return msgLen;
    }

    
    public byte[] getMsgContent() {
        return msgContent;
    }


    public void setQuitt(String quitt) {
        this.quitt = quitt;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg2(QuittMsg2 msg2) {
        this.msg2 = msg2;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setMsgDist(int msgDist) {
        this.msgDist = msgDist;
    }

    public void setMsgLen(int msgLen) {
        this.msgLen = msgLen;
    }

    public void setMsgContent(byte[] msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        quitt = in.getString(2);
        in.skip(2);
        msg = in.getString(8);
        msg2.read(messageVersion, in);
        msgnr = in.getInt();
        msgInsert = in.getString(256);
        msgDist = in.getInt();
        msgLen = in.getInt();
        // Fetched by distance and length rather than from the current position, so the payload can
        // sit wherever the distance points.
        msgContent = in.getBinary(msgDist, msgLen);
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
        // The fixed fields sum to 280 plus msg2's size; for example, msgLen 12 gives 292 plus
        // msg2.size().
        return 2 + 2 + 8 + msg2.size() + 4 + 256 + 4 + 4 + msgLen;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("quitt", quitt);
        dumper.dump("msg", msg);
        dumper.dump("msg2", msg2);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("msgDist", msgDist);
        dumper.dump("msgLen", msgLen);
        dumper.dump("msgContent", msgContent);
    }
}
