/*
 * Carries an EXSTAJQU record of an id and a one-character status, laid out as a 4-byte int, the
 * status character and 3 pad bytes, 8 bytes in all.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exstajqu implements Message {

    public static final String NAME = "EXSTAJQU";

    private int ahIdnr;

    private String status;

    @Override
    public String getMessageName() {

        return NAME;
    }

    @Override
    public int version() {

        return 1;
    }

    @Override
    public void write(MessageBuffer out) {

        out.putInt(ahIdnr);
        out.putString(status, 1);
        // Pads the record to 8 bytes; read skips the same 3 bytes.
        out.skip(3);
    }

    public int getAhIdnr() {

        return ahIdnr;
    }

    public String getStatus() {

        return status;
    }

    public void setAhIdnr(int ahIdnr) {

        this.ahIdnr = ahIdnr;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    @Override
    public void read(MessageBuffer in) {

        // Passes version 1 directly; the layout has no version-dependent fields, so the argument
        // has no effect on parsing.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {

        ahIdnr = in.getInt();
        status = in.getString(1);
        in.skip(3);
    }

    @Override
    public boolean isPrimary() {

        return false;
    }

    @Override
    public String routine() {

        // The four-character string "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {

        return "null";
    }

    @Override
    public int size() {

        // 4 for ahIdnr, 1 for status and 3 pad bytes.
        return 8;
    }

    @Override
    public void dump(MessageDumper dumper) {

        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("status", status);
    }
}
