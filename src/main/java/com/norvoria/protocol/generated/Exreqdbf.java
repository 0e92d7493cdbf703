/*
 * Carries an int ahIdnr followed by an Exdbque query, encoded to and decoded from a MessageBuffer.
 * write, read and size all follow that one order, int first and query second, so a layout change
 * must be made in all three at once.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXREQDBF.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exreqdbf implements Message {

    public static final String NAME = "EXREQDBF";

    /** ctAH: 10 AH job [IDNR] */
    private int ahIdnr;

    /** SQL-Query */
    private Exdbque query = new Exdbque();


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
        query.write(out);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public Exdbque getQuery() {
        return query;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setQuery(Exdbque query) {
        this.query = query;
    }

    @Override
    public void read(MessageBuffer in) {
        // Decodes as version 1, the same value version() reports.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        // The query is filled in place, so whatever Exdbque is held at the time, the one set or
        // the default one, receives the data and must not be null.
        query.read(messageVersion, in);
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
        return 4 + query.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("query", query);
    }

}
