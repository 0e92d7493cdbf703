package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JOBEXIST</em>.</p>
 * 
 * <p>JWA -&gt; JU.</p>
 * 
 */
public class Jobexist implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JOBEXIST";

    /**
     * DESTINATION NAME od CIT
     */
    private String cITName;

    /**
     * runtype (JCL /UCT / JOBRESOURCE)
     */
    private String runType;

    /**
     * OL-Name
     */
    private String name;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Three 200-byte strings in this order. read() must take them in the same order, since nothing
     * in the data marks which is which.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putString(cITName, 200);
        out.putString(runType, 200);
        out.putString(name, 200);
    }

    /**
     * Gets the value of field <em>CIT_Name</em>.
     * <p>DESTINATION NAME od CIT</p>
     * 
     * @return the value of the field.
     */
    public String getCITName() {
        return cITName;
    }

    /**
     * Gets the value of field <em>runtype</em>.
     * <p>runtype (JCL /UCT / JOBRESOURCE)</p>
     * 
     * @return the value of the field.
     */
    public String getRunType() {
        return runType;
    }

    /**
     * Gets the value of field <em>Name</em>.
     * <p>OL-Name</p>
     * 
     * @return the value of the field.
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of field <em>CIT_Name</em>.
     * <p>DESTINATION NAME od CIT</p>
     * 
     * @param cITName the new value for the field.
     */
    public void setCITName(final String cITName) {
        this.cITName = cITName;
    }

    /**
     * Sets the value of field <em>runtype</em>.
     * <p>runtype (JCL /UCT / JOBRESOURCE)</p>
     * 
     * @param runType the new value for the field.
     */
    public void setRunType(final String runType) {
        this.runType = runType;
    }

    /**
     * Sets the value of field <em>Name</em>.
     * <p>OL-Name</p>
     * 
     * @param name the new value for the field.
     */
    public void setName(final String name) {
        this.name = name;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion is not used; every version is read with the same layout.
     */
    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        cITName = in.getString(200);
        runType = in.getString(200);
        name = in.getString(200);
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
        // Three strings of 200 bytes each: 3 * 200 = 600.
        return 600;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("cITName", cITName);
        dumper.dump("runType", runType);
        dumper.dump("name", name);
    }
}
