/*
 * Fixed 416-byte request that names a resource by client number, type, name and integer key. write
 * and read mirror each other field for field, including two runs of skipped bytes that are not
 * exposed as fields.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ResGet implements Message {

    public static final String NAME = "RES_GET";

    private short client;
    private String type;
    private String name;
    private int key;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putShort(client);
        out.putString(type, 8);
        out.putString(name, 200);
        // After 2 + 8 + 200 = 210 bytes, six skipped bytes put key at offset 216, a multiple of
        // four.
        out.skip(6);
        out.putInt(key);
        // The trailing 196 skipped bytes bring the total to 216 + 4 + 196 = 416, the value size
        // reports.
        out.skip(196);
    }

    public short getClient() {
        return client;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getKey() {
        return key;
    }

    public void setClient(final short client) {
        this.client = client;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setKey(final int key) {
        this.key = key;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        client = in.getShort();
        type = in.getString(8);
        name = in.getString(200);
        // Has to skip the same six bytes as write, or key would be taken from the wrong offset.
        in.skip(6);
        key = in.getInt();
        in.skip(196);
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

    public int size() {
        return 416;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("client", client);
        dumper.dump("type", type);
        dumper.dump("name", name);
        dumper.dump("key", key);
    }

}
