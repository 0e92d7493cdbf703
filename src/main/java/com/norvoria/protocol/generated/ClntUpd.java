/*
 * Bundles a short client number with a nested Vers and El structure into one record. write emits
 * the 2-byte number and 6 padding bytes, then hands off to version and then to data. read mirrors
 * that sequence, so the two nested types must keep their own read and write in step. size sums 2 +
 * 6 plus whatever sizes the nested parts report.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ClntUpd implements Message {
    public static final String NAME = "CLNT_UPD";

    // properties
    private short clntNr;
    /**
     * Both nested parts are created up front because read fills them in place rather than
     * replacing them.
     */
    private Vers version = new Vers();
    private El data = new El();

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
        out.putShort(clntNr);
        // Six bytes of padding make the header 8 bytes (2 + 6) before the nested version starts.
        // read skips the same six.
        out.skip(6);
        version.write(out);
        data.write(out);
    }

    public short getClntNr() {
        return clntNr;
    }

    public Vers getVersion() {
        return version;
    }

    public El getData() {
        return data;
    }

    public void setClntNr(short clntNr) {
        this.clntNr = clntNr;
    }

    public void setVersion(Vers version) {
        this.version = version;
    }

    public void setData(El data) {
        this.data = data;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        clntNr = in.getShort();
        in.skip(6);
        version.read(messageVersion, in);
        data.read(messageVersion, in);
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
        return 2 /*clntNr*/ + 6 /*_filler_*/ + version.size() /*version*/ + data.size() /*data*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("clntNr", clntNr);
        dumper.dump("version", version);
        dumper.dump("data", data);
    }
}
