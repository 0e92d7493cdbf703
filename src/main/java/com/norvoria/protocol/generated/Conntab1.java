/*
 * Records a component name, a connection name and a timestamp, with both names stored as
 * null-terminated strings of variable length. write passes a limit of 200 for each name. read
 * takes each name up to its terminator, and the nested Timestamp then handles its own bytes. size
 * therefore depends on the current string contents, not on the 200 limits.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Conntab1 implements Message {
    public static final String NAME = "CONNTAB1";

    // properties
    private String component;
    private String connection;
    private Timestamp connTimeStamp = new Timestamp();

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
        // The limit of 200 is given only on write. read relies on the terminator alone to find
        // where component ends and connection begins.
        out.putNTString(component, 200);
        out.putNTString(connection, 200);
        connTimeStamp.write(out);
    }

    public String getComponent() {
        return component;
    }

    public String getConnection() {
        return connection;
    }

    public Timestamp getConnTimeStamp() {
        return connTimeStamp;
    }

    public void setComponent(String component) {
        this.component = component;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setConnTimeStamp(Timestamp connTimeStamp) {
        this.connTimeStamp = connTimeStamp;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        component = in.getNTString();
        connection = in.getNTString();
        connTimeStamp.read(messageVersion, in);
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
        // Each name counts its characters plus one terminator byte. For example, component "abc"
        // and connection "xy" give 4 + 3 plus the timestamp size. If either name is still null,
        // this throws.
        return component.length() + 1 /*component*/ +
                connection.length() + 1 /*connection*/ +
                connTimeStamp.size() /*connTimeStamp*/ +
                0 /*padding*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("component", component);
        dumper.dump("connection", connection);
        dumper.dump("connTimeStamp", connTimeStamp);
    }
}
