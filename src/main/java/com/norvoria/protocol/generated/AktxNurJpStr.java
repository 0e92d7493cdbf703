/*
 * Pairs a short count, anzahl, with an RDATUM sub-record and writes them in that order, count
 * first. The sub-record is created in the constructor and read into in place. read(MessageBuffer)
 * passes version 1 down to it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * A count together with an RDATUM date.
 */
public class AktxNurJpStr implements Message {
    public static final String NAME = "AKTX_NUR_JP_STR";
    private short anzahl;
    private AktxRdatumStr rdatum;

    public AktxNurJpStr() {
        rdatum = new AktxRdatumStr();
    }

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
        out.putShort(anzahl);
        rdatum.write(out);
    }

    public short getAnzahl() {
        return anzahl;
    }

    public AktxRdatumStr getRdatum() {
        return rdatum;
    }

    public void setAnzahl(final short anzahl) {
        this.anzahl = anzahl;
    }

    public void setRdatum(final AktxRdatumStr rdatum) {
        this.rdatum = rdatum;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        anzahl = in.getShort();
        // messageVersion is passed on, though RDATUM reads the same six fields for any version.
        rdatum.read(messageVersion, in);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Text "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // The 2 is the short count; with RDATUM's 12 the record comes to 14.
        return rdatum.size() + 2;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("anzahl", anzahl);
        dumper.dump("rdatum", rdatum);
    }
}
