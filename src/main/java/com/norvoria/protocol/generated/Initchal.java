/*
 * Holds a single algorithm name in a fixed 20-byte text slot; write puts it, read takes it back,
 * and size() reports the same 20 bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Initchal implements Message {
    public static final String NAME = "INITCHAL";
    
    private String algorithm;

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
        // The width 20 here must equal the width in read and the value of size(), or the cursor
        // and the reported length will disagree.
        out.putString(algorithm, 20);
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(String algorithm) {
        this.algorithm = algorithm;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // messageVersion has no effect here: the layout is the same for every version, and
        // read(in) passes 1.
        algorithm = in.getString(20);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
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
        return 20;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("algorithm", algorithm);
    }
}
