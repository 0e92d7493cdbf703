/*
 * Carries a FEEDBACK message of four ints, ahIdnr, ohIdnr, ert and runtime, written and read in
 * that order with no variable part. There is one layout, so read(int, in) ignores the version it
 * is given and size() is the constant 16.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;

public class Feedback implements Message {
    public static final String NAME = "FEEDBACK";
    private int ahIdnr;
    private int ohIdnr;
    private int ert;
    private int runtime;

    public Feedback() {}

    @java.lang.Override
    public java.lang.String getMessageName() {
        return NAME;
    }

    @java.lang.Override
    public int version() {
        return 1;
    }

    @java.lang.Override
    public void write(com.norvoria.protocol.MessageBuffer out) {
        // This order is the wire order; read must take the fields back in the same sequence.
        out.putInt(ahIdnr);
        out.putInt(ohIdnr);
        out.putInt(ert);
        out.putInt(runtime);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getOhIdnr() {
        return ohIdnr;
    }

    public int getErt() {
        return ert;
    }

    public int getRuntime() {
        return runtime;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setOhIdnr(int ohIdnr) {
        this.ohIdnr = ohIdnr;
    }

    public void setErt(int ert) {
        this.ert = ert;
    }

    public void setRuntime(int runtime) {
        this.runtime = runtime;
    }

    @java.lang.Override
    public void read(com.norvoria.protocol.MessageBuffer in) {
        // The one-argument read fixes the version at 1, matching version().
        read(1, in);
    }

    @java.lang.Override
    public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
        ahIdnr = in.getInt();
        ohIdnr = in.getInt();
        ert = in.getInt();
        runtime = in.getInt();
    }

    @java.lang.Override
    public boolean isPrimary() {
        return false;
    }

    @java.lang.Override
    public java.lang.String routine() {
        // Returns the text "null", not a null reference.
        return "null";
    }

    @java.lang.Override
    public java.lang.String targetQueue() {
        return "null";
    }

    @java.lang.Override
    public int size() {
        // Four ints at 4 bytes each, 4 × 4 = 16, so adding a field means changing this value.
        return 16;
    }

    @java.lang.Override
    public void dump(com.norvoria.protocol.MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("ohIdnr", ohIdnr);
        dumper.dump("ert", ert);
        dumper.dump("runtime", runtime);
    }
}
