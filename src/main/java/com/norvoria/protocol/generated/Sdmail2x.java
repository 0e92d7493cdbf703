/*
 * Carries a text whose length is sent just before it: a 1-byte type, a 1-byte flag, two skipped
 * bytes, a 4-byte len, then len characters of text. Unlike the dist/len messages, no offset is
 * recorded. read decodes the text with the same single-width getString used for the fixed fields,
 * taking len as the width.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Sdmail2x implements Message {

    public static final String NAME = "SDMAIL2X";

    private String type;
    private String flag;
    private int len;
    private String text;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(type, 1);
        out.putString(flag, 1);
        out.skip(2);
        out.putInt(len);
        // len governs how many characters are written, so setLen has to match the text given to
        // setText.
        out.putString(text, len);
    }

    public String getType() {
        return type;
    }

    public String getFlag() {
        return flag;
    }

    public int getLen() {
        return len;
    }

    public String getText() {
        return text;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setFlag(final String flag) {
        this.flag = flag;
    }

    public void setLen(final int len) {
        this.len = len;
    }

    public void setText(final String text) {
        this.text = text;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        type = in.getString(1);
        flag = in.getString(1);
        in.skip(2);
        len = in.getInt();
        // The len just read from the buffer becomes the width of the text field, so the two are
        // always decoded as a pair.
        text = in.getString(len);
    }

    public boolean isPrimary() {
        return false;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    /**
     * 1 + 1 + 2 + 4 = 8 header bytes plus len, so a 50-character text gives 58.
     */
    public int size() {
        return len + 8;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("type", type);
        dumper.dump("flag", flag);
        dumper.dump("len", len);
        dumper.dump("text", text);
    }

}
