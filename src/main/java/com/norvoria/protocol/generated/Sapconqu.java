/*
 * Fixed 76-byte message with a 32-byte host, an integer key, a 32-byte OS string and an 8-byte PC
 * type. write and read walk these four fields in the same order and at the same widths, with no
 * padding. isPrimary returns true for this message.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generierter Schlüssel für chiffriertes User/Pwd austausch
 */
public class Sapconqu implements Message {

    public static final String NAME = "SAPCONQU";

    private String host;
    private int chiffrekey;
    private String os;
    private String pcTyp;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(host, 32);
        // Follows straight after the 32-byte host, so it starts at offset 32, already a multiple
        // of four, and no skip is needed before it.
        out.putInt(chiffrekey);
        out.putString(os, 32);
        out.putString(pcTyp, 8);
    }

    public String getHost() {
        return host;
    }

    public int getChiffrekey() {
        return chiffrekey;
    }

    public String getOs() {
        return os;
    }

    public String getPcTyp() {
        return pcTyp;
    }

    public void setHost(final String host) {
        this.host = host;
    }

    public void setChiffrekey(final int chiffrekey) {
        this.chiffrekey = chiffrekey;
    }

    public void setOs(final String os) {
        this.os = os;
    }

    public void setPcTyp(final String pcTyp) {
        this.pcTyp = pcTyp;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion is ignored; read(in) passes 1, but any value gives the same layout.
     */
    public void read(int messageVersion, MessageBuffer in) {
        host = in.getString(32);
        chiffrekey = in.getInt();
        os = in.getString(32);
        pcTyp = in.getString(8);
    }

    /**
     * Returns true, as SamlQu does.
     */
    public boolean isPrimary() {
        return true;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    /**
     * 32 + 4 + 32 + 8 = 76.
     */
    public int size() {
        return 76;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("host", host);
        dumper.dump("chiffrekey", chiffrekey);
        dumper.dump("os", os);
        dumper.dump("pcTyp", pcTyp);
    }

}
