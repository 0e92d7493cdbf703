/*
 * Encodes a STEPLIST entry: a step name written through putNTString with a limit of 254, followed
 * by a short return code. read takes the name with getNTString and the code with getShort, in the
 * same order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Steplist implements Message {
    
    public static final String NAME = "STEPLIST";

    private String stepName;

    private short stepRetcode;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(final MessageBuffer out) {
        // The 254 limit is passed only on write; getNTString in read takes no limit.
        out.putNTString(stepName, 254);
        out.putShort(stepRetcode);
    }

    /**
     * Returns 'stepName'.
     *
     * @return 'stepName'
     */
    public String getStepName() {
        return stepName;
    }

    /**
     * Returns 'stepRetcode'.
     *
     * @return 'stepRetcode'
     */
    public short getStepRetcode() {
        return stepRetcode;
    }

    /**
     * Sets 'stepName'.
     *
     * @param stepName 'stepName'
     */
    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    /**
     * Sets 'stepRetcode'.
     *
     * @param stepRetcode 'stepRetcode'
     */
    public void setStepRetcode(short stepRetcode) {
        this.stepRetcode = stepRetcode;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        stepName = in.getNTString();
        stepRetcode = in.getShort();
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
        // Name length plus one plus 2 for the short, so "STEP01" gives 6+1+2 = 9; a null stepName
        // throws NullPointerException.
        return stepName.length() + 1 + 2;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("stepName", stepName);
        dumper.dump("stepRetcode", stepRetcode);
    }
}
