/*
 * Decodes and encodes a reply holding an int ahIdnr, a list of ExresTl result rows and, from
 * version 2, a list of ExdbMeta entries, each list reached through an offset from the message
 * start. The header carries a count and offset for results, an embedded Exdbruntime, then a count
 * and offset for meta. read seeks to each offset before reading its list and skips the meta fields
 * for versions below 2, while write and size always use the version 2 layout.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXRESDBF.
 * Version of the protocol handled by this class: 2
 *
 *
 */
public class Exresdbf implements Message {

    public static final String NAME = "EXRESDBF";

    /** ctAH: 10 AH job [IDNR] */
    private int ahIdnr;

    /** number of result entries */
    private int resultEntries;

    /** distance from beginning of message to first result */
    private int resultDist;

    /** Runtime Structure */
    private Exdbruntime rt = new Exdbruntime();

    /** number of meta entries */
    private int metaEntries;

    /** distance from beginning of message to first meta */
    private int metaDist;

    /**
     * Result rows; read replaces the array with one of resultEntries elements.
     */
    private ExresTl[] result = new ExresTl[0];

    private ExdbMeta[] meta = new ExdbMeta[0];


    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 2;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(resultEntries);
        // Positions are captured just before each offset field so putDistance can be pointed at
        // that slot once the list it refers to is about to be written.
        int resultDistOffset = out.position();
        out.putInt(resultDist);
        rt.write(out);
        out.putInt(metaEntries);
        int metaDistOffset = out.position();
        out.putInt(metaDist);

        // Each putDistance comes right before its own list and only when the list is non-empty;
        // with a count of 0 the offset field keeps the value written from the field.
        if (resultEntries != 0) {
            out.putDistance(resultDistOffset);
        }

        for (int i = 0; i < result.length; i++) {
            result[i].write(out);
        }

        if (metaEntries != 0) {
            out.putDistance(metaDistOffset);
        }

        for (int i = 0; i < meta.length; i++) {
            meta[i].write(out);
        }
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getResultEntries() {
        return resultEntries;
    }

    public int getResultDist() {
        return resultDist;
    }

    public Exdbruntime getRt() {
        return rt;
    }

    public int getMetaEntries() {
        return metaEntries;
    }

    public int getMetaDist() {
        return metaDist;
    }

    public ExresTl[] getResult() {
        return result;
    }

    public ExdbMeta[] getMeta() {
        return meta;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setResultEntries(int resultEntries) {
        this.resultEntries = resultEntries;
    }

    public void setResultDist(int resultDist) {
        this.resultDist = resultDist;
    }

    public void setRt(Exdbruntime rt) {
        this.rt = rt;
    }

    public void setMetaEntries(int metaEntries) {
        this.metaEntries = metaEntries;
    }

    public void setMetaDist(int metaDist) {
        this.metaDist = metaDist;
    }

    public void setResult(ExresTl[] result) {
        this.result = result;
    }

    public void setMeta(ExdbMeta[] meta) {
        this.meta = meta;
    }

    @Override
    public void read(MessageBuffer in) {
        // The one-argument read decodes as the version handled by this class, matching write.
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        resultEntries = in.getInt();
        resultDist = in.getInt();
        rt.read(messageVersion, in);
        // Version 1 messages have no meta count or offset; metaEntries, metaDist and meta then
        // keep whatever they held, which is 0 and an empty array on a new object.
        if (messageVersion >= 2) {
            metaEntries = in.getInt();
        }
        if (messageVersion >= 2) {
            metaDist = in.getInt();
        }
        // The position moves to resultDist from the message start whatever resultEntries is.
        in.setPositionRelativeToStart(resultDist);
        List<ExresTl> results = new ArrayList<ExresTl>();
        for (int i = 0; i < resultEntries; i++) {
            ExresTl entry = new ExresTl();
            entry.read(messageVersion, in);
            results.add(entry);
        }
        result = results.toArray(new ExresTl[results.size()]);
        if (messageVersion >= 2) {
            // This seek is needed because each ExresTl with cells moves the position to its own
            // columnDist, so after the rows the buffer is not at the meta entries.
            in.setPositionRelativeToStart(metaDist);
            List<ExdbMeta> metas = new ArrayList<ExdbMeta>();
            for (int i = 0; i < metaEntries; i++) {
                ExdbMeta entry = new ExdbMeta();
                entry.read(messageVersion, in);
                metas.add(entry);
            }
            meta = metas.toArray(new ExdbMeta[metas.size()]);
        }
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
        // Five ints plus rt, then the rows and meta entries; with rt reporting 10 bytes and no
        // entries, for example, this is 30. The meta count and offset are counted even though a
        // version 1 read does not decode them.
        return 4 + 4 + 4 + rt.size() + 4 + 4 + sizeOfResult() + sizeOfMeta();
    }

    private int sizeOfResult() {
        int size = 0;
        // Uses resultEntries, not result.length, so the array must hold at least that many rows;
        // write uses result.length, so the two should match.
        for (int i = 0; i < resultEntries; i++) {
            size += result[i].size();
        }

        return size;
    }

    private int sizeOfMeta() {
        int size = 0;
        for (int i = 0; i < metaEntries; i++) {
            size += meta[i].size();
        }

        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("resultEntries", resultEntries);
        dumper.dump("resultDist", resultDist);
        dumper.dump("rt", rt);
        dumper.dump("metaEntries", metaEntries);
        dumper.dump("metaDist", metaDist);
        dumper.dump("result", result);
        dumper.dump("meta", meta);
    }

}
