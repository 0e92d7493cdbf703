/*
 * Encodes and decodes a fixed 100-byte record of a port, a 16-byte phrase and a 64-byte name,
 * followed by 16 padding bytes. isPrimary returns true, and read ignores its version argument.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SvcFnda implements Message {

    public static final String NAME = "SVC_FNDA";

    private int ipport;

    private String phrase;

    private String name;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Offsets: ipport 0, phrase 4, name 20, padding 84 to 99.
     */
    public void write(MessageBuffer out) {
        out.putInt(ipport);

        out.putString(phrase, 16);

        out.putString(name, 64);
        // These trailing 16 bytes are padding; size() still counts them and read skips them again.
        out.skip(16);
    }

    public int getIpport() {
        return ipport;
    }

    public String getPhrase() {
        return phrase;
    }

    public String getName() {
        return name;
    }

    public void setIpport(int ipport) {
        this.ipport = ipport;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        this.ipport = in.getInt();
        this.phrase = in.getString(16);
        this.name = in.getString(64);
        in.skip(16);
    }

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
     * 4 + 16 + 64 + 16 = 100.
     */
    public int size() {
        return 100;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("ipport", ipport);
        dumper.dump("phrase", phrase);
        dumper.dump("name", name);
    }
}
