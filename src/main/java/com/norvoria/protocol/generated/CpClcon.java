/*
 * Carries two host names, each in a fixed 32-byte string field, giving a 64-byte record. write and
 * read handle host1 before host2, and size returns the matching 32 + 32. Changing either width
 * means changing all three methods together. The message is not primary, and its routine and queue
 * are the fixed text "null".
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class CpClcon implements Message {
    public static final String NAME = "CP_CLCON";

    // properties
    private String host1;
    private String host2;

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
        out.putString(host1, 32);
        out.putString(host2, 32);
    }

    public String getHost1() {
        return host1;
    }

    public String getHost2() {
        return host2;
    }

    public void setHost1(String host1) {
        this.host1 = host1;
    }

    public void setHost2(String host2) {
        this.host2 = host2;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // The order must match write: the first 32 bytes become host1 and the next 32 become
        // host2.
        host1 = in.getString(32);
        host2 = in.getString(32);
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
        return 32 /*host1*/ + 32 /*host2*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("host1", host1);
        dumper.dump("host2", host2);
    }
}
