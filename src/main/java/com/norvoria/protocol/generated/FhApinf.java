/*
 * Wraps one nested SubFhApinf struct as the FH_APINF message. write, read, size and dump all hand
 * off to that struct, and this class adds no bytes of its own.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;

public class FhApinf implements Message {
    public static final String NAME = "FH_APINF";
    /**
     * Created eagerly because write, read and size call into it, so setting it to null makes those
     * calls fail.
     */
    private com.norvoria.protocol.generated.SubFhApinf fhApinf = new com.norvoria.protocol.generated.SubFhApinf();

    public FhApinf() {}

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
        fhApinf.write(out);
    }

    public com.norvoria.protocol.generated.SubFhApinf getFhApinf() {
        return fhApinf;
    }

    public void setFhApinf(com.norvoria.protocol.generated.SubFhApinf fhApinf) {
        this.fhApinf = fhApinf;
    }

    @java.lang.Override
    public void read(com.norvoria.protocol.MessageBuffer in) {
        read(1, in);
    }

    @java.lang.Override
    public void read(int messageVersion, com.norvoria.protocol.MessageBuffer in) {
        // The version passed in, 1 from the one-argument read, is handed on to the nested struct
        // unchanged.
        fhApinf.read(messageVersion, in);
    }

    @java.lang.Override
    public boolean isPrimary() {
        return false;
    }

    @java.lang.Override
    public java.lang.String routine() {
        return "null";
    }

    @java.lang.Override
    public java.lang.String targetQueue() {
        return "null";
    }

    @java.lang.Override
    public int size() {
        // Adds 0 for its own fields because the whole layout lives in the nested struct.
        return fhApinf.size() + 0;
    }

    @java.lang.Override
    public void dump(com.norvoria.protocol.MessageDumper dumper) {
        dumper.dump("fhApinf", fhApinf);
    }
}
