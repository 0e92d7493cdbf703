/*
 * Holds an FSC_CONT check and serialises it to and from a MessageBuffer. It carries a 256-wide
 * file name, a 256-wide character string and a one-character type code, written and read in that
 * order with seven padding bytes at the end. Every field has a fixed width, so size is the
 * constant 520.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FscCont implements Message {


    public static final String NAME = "FSC_CONT";


    /**
     * These are the values for type, written into its one-wide field.
     */
    public static final String TYPE_CONTAINS = "C";

    public static final String TYPE_NOT_CONTAINS = "N";


    private String filename;

    private String chars;

    private String type;



    @Override
    public String getMessageName() {
        return "FSC_CONT";
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putString(filename, 256);
        out.putString(chars, 256);
        out.putString(type, 1);
        // Seven padding bytes after the type bring the total to 256+256+1+7 = 520; read skips the
        // same seven.
        out.skip(7);

    }

    public String getFilename() {
        return this.filename;

    }

    public String getChars() {
        return this.chars;

    }

    public String getType() {
        return this.type;

    }

    public void setFilename(String filename) {
        this.filename = filename;

    }

    public void setChars(String chars) {
        this.chars = chars;

    }

    public void setType(String type) {
        this.type = type;

    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.filename = in.getString(256);
        this.chars = in.getString(256);
        this.type = in.getString(1);
        in.skip(7);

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
        // Constant because no field here has a variable length.
        return 520;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("filename", filename);
        dumper.dump("chars", chars);
        dumper.dump("type", type);

    }
}
