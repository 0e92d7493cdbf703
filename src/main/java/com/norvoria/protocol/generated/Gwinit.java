/*
 * Wraps a single agentName field that travels as a fixed 32-byte text slot. write puts it with
 * width 32, read takes the same 32 bytes back, and size() reports 32. A change to the width
 * therefore has to be made in all three places together.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gwinit implements Message {
    public static final String NAME = "GWINIT";
    
    private String agentName;

    /** {@inheritDoc} */
    @Override
    public String getMessageName() {
        return NAME;
    }
        
    /** {@inheritDoc} */
    @Override
    public int version() {
        return 1;
    }
    
    /** {@inheritDoc} */
    @Override
    public void write(MessageBuffer out) {
        out.putString(agentName, 32);
    }

    public String getAgentName() {
        return agentName;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        // The no-version read delegates to the versioned one with version 1; this layout does not
        // vary by version, so messageVersion is ignored.
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        agentName = in.getString(32);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
        // Both routine() and targetQueue() give the literal four-letter string "null", which
        // callers must not confuse with a null reference.
        return "null";
    }
    
    /** {@inheritDoc} */
    @Override
    public String targetQueue() {
        return "null";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        return 32;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("agentName", agentName);
    }
}
