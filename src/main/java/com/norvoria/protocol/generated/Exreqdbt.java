/*
 * Encodes an int id followed by an Exdbque query into a MessageBuffer and decodes them back in the
 * same order; size() adds 4 bytes for the id to whatever the query reports, so the three methods
 * must change together.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXREQDBT.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exreqdbt implements Message {

    public static final String NAME = "EXREQDBT";

    /** ctAH: 10 AH job [IDNR] */
    private int id;

    /** DB-Query (should be pure sql code) */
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
        out.putInt(id);
        query.write(out);
    }

    public int getId() {
        return id;
    }

    public Exdbque getQuery() {
        return query;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQuery(Exdbque query) {
        this.query = query;
    }

    @Override
    public void read(MessageBuffer in) {
        // Without an explicit version the message is read as version 1.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        id = in.getInt();
        query.read(messageVersion, in);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Both routine and targetQueue give the four-letter text "null", not a null reference, so
        // a caller comparing against null will not match.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // Example: a query reporting 100 bytes gives 104.
        return 4 + query.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("id", id);
        dumper.dump("query", query);
    }

}
