package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JFCSTQ</em>.</p>
 * 
 * <p>Deaktivierte Task weder lesend noch schreibend.</p>
 * 
 */
public class Jfcstq implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JFCSTQ";

    /**
     * Reason for termination (usage see JWPPROC).
     */
    private int lastErrorNr;

    /**
     * Insert to error number.
     */
    private String lastErrorInsert;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Layout: lastErrorNr (4 bytes), lastErrorInsert in 200 bytes, then 4 trailing filler bytes.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putInt(lastErrorNr);
        out.putString(lastErrorInsert, 200);
        // The trailing filler counts in size(): 4 + 200 + 4 = 208. read() skips it too, so both
        // sides end at the same buffer position.
        out.skip(4);
    }

    /**
     * Gets the value of field <em>last_error_nr</em>.
     * <p>Reason for termination (usage see JWPPROC).</p>
     * 
     * @return the value of the field.
     */
    public int getLastErrorNr() {
        return lastErrorNr;
    }

    /**
     * Gets the value of field <em>last_error_insert</em>.
     * <p>Insert to error number.</p>
     * 
     * @return the value of the field.
     */
    public String getLastErrorInsert() {
        return lastErrorInsert;
    }

    /**
     * Sets the value of field <em>last_error_nr</em>.
     * <p>Reason for termination (usage see JWPPROC).</p>
     * 
     * @param lastErrorNr the new value for the field.
     */
    public void setLastErrorNr(final int lastErrorNr) {
        this.lastErrorNr = lastErrorNr;
    }

    /**
     * Sets the value of field <em>last_error_insert</em>.
     * <p>Insert to error number.</p>
     * 
     * @param lastErrorInsert the new value for the field.
     */
    public void setLastErrorInsert(final String lastErrorInsert) {
        this.lastErrorInsert = lastErrorInsert;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        lastErrorNr = in.getInt();
        lastErrorInsert = in.getString(200);
        in.skip(4);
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
        // This is the text "null", not a null reference.
        return "null";
    }

    @Override
    public int size() {
        return 208;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("lastErrorNr", lastErrorNr);
        dumper.dump("lastErrorInsert", lastErrorInsert);
    }
}
