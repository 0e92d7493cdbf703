/*
 * Carries two Timestamp values around two ints and a 200-character connection string, writing and
 * reading them in one fixed order. The Timestamp fields start as fresh objects and read fills them
 * in place, so they must be non-null before read or write; the setters replace the objects
 * outright.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exquery implements Message {
    
    public static final String NAME = "EXQUERY";
    
    private Timestamp srvtime = new Timestamp();
    
    private int ping1;
    
    private int ping2;
    
    private String connection;
    
    private Timestamp connectionTs = new Timestamp();
    
    public Exquery() {
        super();    
    }

    public String getMessageName() {
        return NAME;
    }
    
    @Override
    public int version() {
        return 1;
    }
    
    public void write(MessageBuffer out) {
        srvtime.write(out);
        out.putInt(ping1);
        out.putInt(ping2);
        out.putString(connection, 200);
        connectionTs.write(out);
    }   
    
    public Timestamp getSrvtime() {
        return srvtime;
    }
    
    public int getPing1() {
        return ping1;
    }
    
    public int getPing2() {
        return ping2;
    }
    
    public String getConnection() {
        return connection;
    }
    
    public Timestamp getConnectionTs() {
        return connectionTs;
    }
    
    public void setSrvtime(Timestamp srvtime) {
        this.srvtime = srvtime;
    }

    public void setPing1(int ping1) {
        this.ping1 = ping1;
    }

    public void setPing2(int ping2) {
        this.ping2 = ping2;
    }

    public void setConnection(String connection) {
        this.connection = connection;
    }

    public void setConnectionTs(Timestamp connectionTs) {
        this.connectionTs = connectionTs;
    }

    
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        srvtime.read(messageVersion, in);
        ping1 = in.getInt();
        ping2 = in.getInt();
        connection = in.getString(200);
        connectionTs.read(messageVersion, in);

    }
    
    /**
     * Returns true, the only message among these that reports itself as primary.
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
     * The 208 fixed bytes are ping1 and ping2 (8) plus the 200-character connection, and each
     * Timestamp adds its own size.
     */
    public int size() {
        return srvtime.size()+connectionTs.size()+208;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("srvtime", srvtime);
            dumper.dump("ping1", ping1);
            dumper.dump("ping2", ping2);
            dumper.dump("connection", connection);
            dumper.dump("connectionTs", connectionTs);
    }
    
}
