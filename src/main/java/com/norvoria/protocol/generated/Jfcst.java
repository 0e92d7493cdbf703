package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JFCST</em>.</p>
 * 
 * <p>Request object status.</p>
 * 
 */
public class Jfcst implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JFCST";

    final public static int REGISTRATIONS = 0;

    final public static int GROUP = 1;

    final public static int FIXED = 2;

    /**
     * Values for needsQuit, matching the 1 = yes, 0 = no of its field comment. They are ints while
     * needsQuit is a Byte, so setNeedsQuit needs a (byte) cast to accept them.
     */
    final public static int NEEDS_QUIT_YES = 1;

    final public static int NEEDS_QUIT_NO = 0;

    /**
     * Variable part of the OH-IDNR.
     */
    private int fhIdnr;

    /**
     * Event ID.
     */
    private int ehId;

    /**
     * Number of days in the past.
     */
    private int days;

    /**
     * Name of the object.
     */
    private String objName;

    /**
     * Data and time is evaluated for the starting check.
     * The parameter is used only for ERT as so far.
     */
    private Timestamp starttime = new Timestamp();

    /**
     * Options for ERT simulation group.
     */
    private Byte ertGroupOption;

    /**
     * End on fault (only for JCC FILE TRANSFER): 
     * 0: no, 
     * 1: yes.
     */
    private Byte needsQuit;

    /**
     * If ert is performed for a fixed period then
     * the number of minutes are transferred
     * on ERT-GROUP-PLUS.
     */
    private int fixedSeconds;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Field order and widths here must match read() exactly: three ints (12 bytes), objName in 200
     * bytes, the Timestamp, two single bytes, 2 filler bytes, then fixedSeconds.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putInt(fhIdnr);
        out.putInt(ehId);
        out.putInt(days);
        out.putString(objName, 200);
        // The Timestamp writes itself here, and its length moves every field after it. That is why
        // size() adds starttime.size() to the fixed part.
        starttime.write(out);
        out.putByte(ertGroupOption);
        out.putByte(needsQuit);
        // Two filler bytes after the two option bytes. read() skips the same two; dropping either
        // side would make fixedSeconds come from the wrong place.
        out.skip(2);
        out.putInt(fixedSeconds);
    }

    /**
     * Gets the value of field <em>fh-idnr</em>.
     * <p>Variable part of the OH-IDNR.</p>
     * 
     * @return the value of the field.
     */
    public int getFhIdnr() {
        return fhIdnr;
    }

    /**
     * Gets the value of field <em>eh-id</em>.
     * <p>Event ID.</p>
     * 
     * @return the value of the field.
     */
    public int getEhId() {
        return ehId;
    }

    /**
     * Gets the value of field <em>days</em>.
     * <p>Number of days in the past.</p>
     * 
     * @return the value of the field.
     */
    public int getDays() {
        return days;
    }

    /**
     * Gets the value of field <em>obj-name</em>.
     * <p>Name of the object.</p>
     * 
     * @return the value of the field.
     */
    public String getObjName() {
        return objName;
    }

    /**
     * Gets the value of field <em>starttime</em>.
     * <p>Data and time is evaluated for the starting check.
     * The parameter is used only for ERT as so far.</p>
     * 
     * @return the value of the field.
     */
    public Timestamp getStarttime() {
        return starttime;
    }

    /**
     * Gets the value of field <em>ert-group-option</em>.
     * <p>Options for ERT simulation group.</p>
     * 
     * @return the value of the field.
     */
    public Byte getErtGroupOption() {
        return ertGroupOption;
    }

    /**
     * Gets the value of field <em>needs-quit</em>.
     * <p>End on fault (only for JCC FILE TRANSFER): 
     * 0: no, 
     * 1: yes.</p>
     * 
     * @return the value of the field.
     */
    public Byte getNeedsQuit() {
        return needsQuit;
    }

    /**
     * Gets the value of field <em>fixed_seconds</em>.
     * <p>If ert is performed for a fixed period then
     * the number of minutes are transferred
     * on ERT-GROUP-PLUS.</p>
     * 
     * @return the value of the field.
     */
    public int getFixedSeconds() {
        return fixedSeconds;
    }

    /**
     * Sets the value of field <em>fh-idnr</em>.
     * <p>Variable part of the OH-IDNR.</p>
     * 
     * @param fhIdnr the new value for the field.
     */
    public void setFhIdnr(final int fhIdnr) {
        this.fhIdnr = fhIdnr;
    }

    /**
     * Sets the value of field <em>eh-id</em>.
     * <p>Event ID.</p>
     * 
     * @param ehId the new value for the field.
     */
    public void setEhId(final int ehId) {
        this.ehId = ehId;
    }

    /**
     * Sets the value of field <em>days</em>.
     * <p>Number of days in the past.</p>
     * 
     * @param days the new value for the field.
     */
    public void setDays(final int days) {
        this.days = days;
    }

    /**
     * Sets the value of field <em>obj-name</em>.
     * <p>Name of the object.</p>
     * 
     * @param objName the new value for the field.
     */
    public void setObjName(final String objName) {
        this.objName = objName;
    }

    /**
     * Sets the value of field <em>starttime</em>.
     * <p>Data and time is evaluated for the starting check.
     * The parameter is used only for ERT as so far.</p>
     * 
     * @param starttime the new value for the field.
     */
    public void setStarttime(final Timestamp starttime) {
        // starttime must not be null, since write, read and size all call into it directly. The
        // field starts with a new Timestamp, so a fresh message can be read or sized without
        // calling this.
        this.starttime = starttime;
    }

    /**
     * Sets the value of field <em>ert-group-option</em>.
     * <p>Options for ERT simulation group.</p>
     * 
     * @param ertGroupOption the new value for the field.
     */
    public void setErtGroupOption(final Byte ertGroupOption) {
        this.ertGroupOption = ertGroupOption;
    }

    /**
     * Sets the value of field <em>needs-quit</em>.
     * <p>End on fault (only for JCC FILE TRANSFER): 
     * 0: no, 
     * 1: yes.</p>
     * 
     * @param needsQuit the new value for the field.
     */
    public void setNeedsQuit(final Byte needsQuit) {
        this.needsQuit = needsQuit;
    }

    /**
     * Sets the value of field <em>fixed_seconds</em>.
     * <p>If ert is performed for a fixed period then
     * the number of minutes are transferred
     * on ERT-GROUP-PLUS.</p>
     * 
     * @param fixedSeconds the new value for the field.
     */
    public void setFixedSeconds(final int fixedSeconds) {
        this.fixedSeconds = fixedSeconds;
    }

    @Override
    public void read(final MessageBuffer in) {
        // Reading without a version assumes version 1, the same number version() reports.
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        fhIdnr = in.getInt();
        ehId = in.getInt();
        days = in.getInt();
        objName = in.getString(200);
        // Only the Timestamp gets messageVersion. It is filled in place rather than replaced, so a
        // Timestamp handed to setStarttime is overwritten by a later read.
        starttime.read(messageVersion, in);
        ertGroupOption = in.getByte();
        needsQuit = in.getByte();
        in.skip(2);
        fixedSeconds = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // This is the text "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "JWP";
    }

    @Override
    public int size() {
        // 220 fixed bytes: 12 for the three ints, 200 for objName, 1 + 1 for the option bytes, 2
        // filler and 4 for fixedSeconds. The Timestamp adds its own size on top.
        return 220 + starttime.size();
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("fhIdnr", fhIdnr);
        dumper.dump("ehId", ehId);
        dumper.dump("days", days);
        dumper.dump("objName", objName);
        dumper.dump("starttime", starttime);
        dumper.dump("ertGroupOption", ertGroupOption);
        dumper.dump("needsQuit", needsQuit);
        dumper.dump("fixedSeconds", fixedSeconds);
    }
}
