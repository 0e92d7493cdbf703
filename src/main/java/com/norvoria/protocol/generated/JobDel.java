package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JOB_DEL</em>.</p>
 * 
 * <p>JWP (REORG) -&gt; AA: delete object (for  RESTART status)</p>
 * 
 */
public class JobDel implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JOB_DEL";

    /**
     * variable part of the AH-IDNR
     */
    private int ahIdnr;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * The whole message is ahIdnr, 4 bytes, matching size().
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putInt(ahIdnr);
    }

    /**
     * Gets the value of field <em>ah_idnr</em>.
     * <p>variable part of the AH-IDNR</p>
     * 
     * @return the value of the field.
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Sets the value of field <em>ah_idnr</em>.
     * <p>variable part of the AH-IDNR</p>
     * 
     * @param ahIdnr the new value for the field.
     */
    public void setAhIdnr(final int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion is not used; every version is read as one int.
     */
    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        ahIdnr = in.getInt();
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
        return 4;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
    }
}
