/*
 * Carries a name and a gateway, each in a fixed 32-byte string field, for a constant 64-byte
 * record. write and read process name first and gateway second, and size returns 32 + 32 to match.
 * Widths and order must change together in all three methods, or read will split the bytes at the
 * wrong place.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class CpXauth implements Message {
    public static final String NAME = "CP_XAUTH";

    // properties
    private String name;
    private String gateway;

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
        out.putString(name, 32);
        out.putString(gateway, 32);
    }

    public String getName() {
        return name;
    }

    public String getGateway() {
        return gateway;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // The first 32 bytes always become name and the next 32 become gateway, matching the order
        // used by write.
        name = in.getString(32);
        gateway = in.getString(32);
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
        return 32 /*name*/ + 32 /*gateway*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("gateway", gateway);
    }
}
