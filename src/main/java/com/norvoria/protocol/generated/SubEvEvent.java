/*
 * Encodes a SUB_EV_EVENT record with a fixed layout. It holds an int id, an 8-character code and
 * an embedded Timestamp, followed by short character fields and an int count. After 58 skipped
 * bytes come a short length and a 256-character text. write and read walk the fields in the same
 * order. A new field therefore has to go in at the same point in both methods and be counted in
 * size.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvEvent implements Message {
    
    public static final String NAME = "SUB_EV_EVENT";

    private int ahIdnr;

    private String code;

    /**
     * Created up front so read can fill it and size can query it; a null set through setTs makes
     * write, read and size throw.
     */
    private Timestamp ts = new Timestamp();

    private String tsn;

    private String typ;

    private String msg;

    private int count;

    /**
     * Stored as its own field only; the text field keeps a width of 256 whatever msgLen holds.
     */
    private short msgLen;

    private String text;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(final MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(code, 8);
        ts.write(out);
        out.putString(tsn, 4);
        out.putString(typ, 1);
        out.putString(msg, 7);
        out.putInt(count);
        // 58 bytes lie between count and msgLen; read skips the same amount at the same point.
        out.skip(58);
        out.putShort(msgLen);
        out.putString(text, 256);
    }

    /**
     * Returns 'ahIdnr'.
     *
     * @return 'ahIdnr'
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Returns 'code'.
     *
     * @return 'code'
     */
    public String getCode() {
        return code;
    }

    /**
     * Returns 'ts'.
     *
     * @return 'ts'
     */
    public Timestamp getTs() {
        return ts;
    }

    /**
     * Returns 'tsn'.
     *
     * @return 'tsn'
     */
    public String getTsn() {
        return tsn;
    }

    /**
     * Returns 'typ'.
     *
     * @return 'typ'
     */
    public String getTyp() {
        return typ;
    }

    /**
     * Returns 'msg'.
     *
     * @return 'msg'
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Returns 'count'.
     *
     * @return 'count'
     */
    public int getCount() {
        return count;
    }

    /**
     * Returns 'msgLen'.
     *
     * @return 'msgLen'
     */
    public short getMsgLen() {
        return msgLen;
    }

    /**
     * Returns 'text'.
     *
     * @return 'text'
     */
    public String getText() {
        return text;
    }

    /**
     * Sets 'ahIdnr'.
     *
     * @param ahIdnr 'ahIdnr'
     */
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Sets 'code'.
     *
     * @param code 'code'
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Sets 'ts'.
     *
     * @param ts 'ts'
     */
    public void setTs(Timestamp ts) {
        this.ts = ts;
    }

    /**
     * Sets 'tsn'.
     *
     * @param tsn 'tsn'
     */
    public void setTsn(String tsn) {
        this.tsn = tsn;
    }

    /**
     * Sets 'typ'.
     *
     * @param typ 'typ'
     */
    public void setTyp(String typ) {
        this.typ = typ;
    }

    /**
     * Sets 'msg'.
     *
     * @param msg 'msg'
     */
    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Sets 'count'.
     *
     * @param count 'count'
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Sets 'msgLen'.
     *
     * @param msgLen 'msgLen'
     */
    public void setMsgLen(short msgLen) {
        this.msgLen = msgLen;
    }

    /**
     * Sets 'text'.
     *
     * @param text 'text'
     */
    public void setText(String text) {
        this.text = text;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        ahIdnr = in.getInt();
        code = in.getString(8);
        // The timestamp sits between code and tsn, so it must be read exactly here for the
        // following fields to line up.
        ts.read(messageVersion, in);
        tsn = in.getString(4);
        typ = in.getString(1);
        msg = in.getString(7);
        count = in.getInt();
        in.skip(58);
        msgLen = in.getShort();
        // Reads all 256 characters without consulting msgLen.
        text = in.getString(256);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the text "null", not a null reference; targetQueue does the same.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // 344 = 4 ahIdnr + 8 code + 4 tsn + 1 typ + 7 msg + 4 count + 58 skipped + 2 msgLen + 256
        // text; the timestamp is sized by Timestamp itself.
        return ts.size() + 344;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("code", code);
        dumper.dump("ts", ts);
        dumper.dump("tsn", tsn);
        dumper.dump("typ", typ);
        dumper.dump("msg", msg);
        dumper.dump("count", count);
        dumper.dump("msgLen", msgLen);
        dumper.dump("text", text);
    }
}
