/*
 * Carries an XSCRIPTQ record: a distance and length for a binary result, msgnr, 4 padding bytes
 * and a 1024-byte msgInsert, followed by the result bytes. write records the offset of the
 * distance slot first, calls putDistance only when resultLen is non-zero, and writes result with
 * putBinary. read mirrors the order and takes result with getBinary from the stored distance and
 * length. size is 1040 fixed bytes plus resultLen.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Xscriptq implements Message {

    public static final String NAME = "XSCRIPTQ";

    private int resultDist;
    private int resultLen;
    private int msgnr;
    private String msgInsert;
    private byte[] result;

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
        final int resultDistOffset = out.position();
        out.putInt(resultDist);
        out.putInt(resultLen);
        out.putInt(msgnr);
        // Four padding bytes, matched by in.skip(4) in read, so msgInsert starts at the same place
        // on both sides.
        out.skip(4);
        out.putString(msgInsert,1024);
        if (resultLen != 0)
            out.putDistance(resultDistOffset);
        out.putBinary(result,resultLen);
    }

    public int getResultDist() {
        return resultDist;
    }

    public int getResultLen() {
        return resultLen;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public String getMsgInsert() {
        return msgInsert;
    }

    /**
     * Returns the stored array itself, so changes to it show up in the message.
     */
    public byte[] getResult() {
        return result;
    }

    public void setResultDist(int resultDist) {
        this.resultDist = resultDist;
    }

    public void setResultLen(int resultLen) {
        this.resultLen = resultLen;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setResult(byte[] result) {
        this.result = result;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read (int messageVersion, MessageBuffer in)
    {
        resultDist = in.getInt();
        resultLen = in.getInt();
        msgnr = in.getInt();
        in.skip(4);
        msgInsert = in.getString(1024);
        result = in.getBinary(resultDist,resultLen);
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
        int size = 0;
        // 1040 = 4 resultDist + 4 resultLen + 4 msgnr + 4 pad + 1024 msgInsert; resultLen 16 gives
        // 1056.
        size += 1040;
        size += resultLen;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("resultDist", resultDist);
        dumper.dump("resultLen", resultLen);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("result", result);
    }
}
