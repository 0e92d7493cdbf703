/*
 * Carries the EXSTOP message: two fixed 32-character strings, host then connId, written and read
 * in that order with no variable part, so size() returns 32 + 32 = 64.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exstop implements Message {
    public static final String NAME = "EXSTOP";
    
    private String host; /** Name of remote node */
    private String connId; /** Number of connection */
    
    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {        
        out.putString(this.host, 32);
        out.putString(this.connId, 32);
    }

    /** Getters **/    
    public String getHost() {
        return host;
    }
    
    public String getConnId() {
        return connId;
    }

    /** Setters **/
    public void setHost(String host) {
        this.host = host;
    }
    
    public void setConnId(String connId) {
        this.connId = connId;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    /**
     * Ignores messageVersion, as the layout has no version-dependent parts.
     */
    public void read(int messageVersion, MessageBuffer in) {        
        this.host = in.getString(32);
        this.connId = in.getString(32);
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
        return 64;
    }
    
    public void dump(MessageDumper dumper) {
        dumper.dump("host", this.host);
        dumper.dump("connId", this.connId);
    }
}
