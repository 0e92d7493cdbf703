/*
 * Encodes one variable-length entry of a SNDMAIL table: two 1-character fields, a short length and
 * a text field whose width is that length. The width comes from len rather than from text. So len
 * has to match the intended text width before write or size is called.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Sndmailx implements Message {
    
    public static final String NAME = "SNDMAILX";

    private String type;

    private String flag;

    /**
     * Sets both the width of text in the buffer and the result of size; read takes it from the
     * stream before text.
     */
    private short len;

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
        out.putString(type, 1);
        out.putString(flag, 1);
        out.putShort(len);
        // The width is len whatever the length of the text string itself.
        out.putString(text, len);
    }

    /**
     * Returns 'type'.
     *
     * @return 'type'
     */
    public String getType() {
        return type;
    }

    /**
     * Returns 'flag'.
     *
     * @return 'flag'
     */
    public String getFlag() {
        return flag;
    }

    /**
     * Returns 'len'.
     *
     * @return 'len'
     */
    public short getLen() {
        return len;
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
     * Sets 'type'.
     *
     * @param type 'type'
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Sets 'flag'.
     *
     * @param flag 'flag'
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * Sets 'len'.
     *
     * @param len 'len'
     */
    public void setLen(short len) {
        this.len = len;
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
        type = in.getString(1);
        flag = in.getString(1);
        len = in.getShort();
        // Uses the length just read, which is why len must precede text in the stream.
        text = in.getString(len);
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
        // 1 type + 1 flag + 2 len + len text; with len 10 this gives 14.
        return 4 + len;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("type", type);
        dumper.dump("flag", flag);
        dumper.dump("len", len);
        dumper.dump("text", text);
    }
}
