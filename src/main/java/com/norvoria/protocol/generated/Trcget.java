/*
 * Carries a single host string, written and read as a fixed 32-character field through
 * MessageBuffer. size reports that same 32, and both read overloads decode it the same way because
 * the version argument is unused.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Trcget implements Message {

    public static final String NAME = "TRCGET";


    private String host;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * The width 32 used here, in read and in size has to stay the same in all three, or the record
     * following this one in the buffer would be read from the wrong position.
     */
    @Override
    public void write(MessageBuffer out) {
        out.putString(this.host, 32);
    }

    public String getHost()                                 { return this.host; }

    public void setHost(String host)                        { this.host = host; }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.host = in.getString(32);
    }

    @Override
    public boolean isPrimary() {
        return true;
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
        return 32;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("host", this.host);
    }

}
