/*
 * Encodes an SRVAKTJ record made of a fixed part and a trailing Valuetab table. The fixed part
 * holds two 200-character text fields, several ints, an embedded Timestamp, and the offset and
 * count of the table. write emits the fixed fields, the timestamp and then every Valuetab in
 * order. read parses the same layout, validates the table header, moves to valuetabDist from the
 * buffer start, reads valuetabEntrs entries and calls resetPosition. size adds the timestamp's
 * size and the table's size to 424 fixed bytes. valuetabEntrs, valuetabDist and the valuetab array
 * must therefore describe the same table.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class Srvaktj implements Message {
    
    public static final String NAME = "SRVAKTJ";

    private String name;

    private int id;

    private int parentactNr;

    private String alias;

    /**
     * Offset of the value table from the buffer start; read throws when it is negative.
     */
    private int valuetabDist;

    /**
     * Entry count: read loops this many times and size sums this many elements of valuetab.
     */
    private int valuetabEntrs;

    /**
     * Created up front so read, write and size can use it without a prior setStartTime; setting it
     * to null makes each of them throw NullPointerException.
     */
    private Timestamp startTime = new Timestamp();

    private int parentNr;

    private int filler;

    /**
     * Empty until read or setValuetab assigns it, so a fresh object writes no table entries.
     */
    private Valuetab[] valuetab = new Valuetab[0];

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
        out.putString(name, 200);
        out.putInt(id);
        out.putInt(parentactNr);
        out.putString(alias, 200);
        // Captured before valuetabDist is written, since putInt moves the position past that slot.
        int valuetabDistOffset = out.position();
        out.putInt(valuetabDist);
        out.putInt(valuetabEntrs);
        startTime.write(out);
        out.putInt(parentNr);
        out.putInt(filler);
        // Runs only when the table has entries; with zero entries valuetabDist is written as it
        // stands.
        if (valuetabEntrs != 0) {
            out.putDistance(valuetabDistOffset);
        }

        // The table follows the fixed part directly and is written from valuetab.length, while the
        // header carries valuetabEntrs, so both must hold the same number.
        for (int i = 0; i < valuetab.length; i++) {
            valuetab[i].write(out);
        }
    }

    /**
     * Returns 'name'.
     *
     * @return 'name'
     */
    public String getName() {
        return name;
    }

    /**
     * Returns 'id'.
     *
     * @return 'id'
     */
    public int getId() {
        return id;
    }

    /**
     * Returns 'parentactNr'.
     *
     * @return 'parentactNr'
     */
    public int getParentactNr() {
        return parentactNr;
    }

    /**
     * Returns 'alias'.
     *
     * @return 'alias'
     */
    public String getAlias() {
        return alias;
    }

    /**
     * Returns 'valuetabDist'.
     *
     * @return 'valuetabDist'
     */
    public int getValuetabDist() {
        return valuetabDist;
    }

    /**
     * Returns 'valuetabEntrs'.
     *
     * @return 'valuetabEntrs'
     */
    public int getValuetabEntrs() {
        return valuetabEntrs;
    }

    /**
     * Returns 'startTime'.
     *
     * @return 'startTime'
     */
    public Timestamp getStartTime() {
        return startTime;
    }

    /**
     * Returns 'parentNr'.
     *
     * @return 'parentNr'
     */
    public int getParentNr() {
        return parentNr;
    }

    /**
     * Returns 'filler'.
     *
     * @return 'filler'
     */
    public int getFiller() {
        return filler;
    }

    /**
     * Returns 'valuetab'.
     *
     * @return 'valuetab'
     */
    public Valuetab[] getValuetab() {
        return valuetab;
    }

    /**
     * Sets 'name'.
     *
     * @param name 'name'
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * Sets 'id'.
     *
     * @param id 'id'
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * Sets 'parentactNr'.
     *
     * @param parentactNr 'parentactNr'
     */
    public void setParentactNr(int parentactNr) {
        this.parentactNr = parentactNr;
    }

    /**
     * Sets 'alias'.
     *
     * @param alias 'alias'
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * Sets 'valuetabDist'.
     *
     * @param valuetabDist 'valuetabDist'
     */
    public void setValuetabDist(int valuetabDist) {
        this.valuetabDist = valuetabDist;
    }

    /**
     * Sets 'valuetabEntrs'.
     *
     * @param valuetabEntrs 'valuetabEntrs'
     */
    public void setValuetabEntrs(int valuetabEntrs) {
        this.valuetabEntrs = valuetabEntrs;
    }

    /**
     * Sets 'startTime'.
     *
     * @param startTime 'startTime'
     */
    public void setStartTime(Timestamp startTime) {
        this.startTime = startTime;
    }

    /**
     * Sets 'parentNr'.
     *
     * @param parentNr 'parentNr'
     */
    public void setParentNr(int parentNr) {
        this.parentNr = parentNr;
    }

    /**
     * Sets 'filler'.
     *
     * @param filler 'filler'
     */
    public void setFiller(int filler) {
        this.filler = filler;
    }

    /**
     * Sets 'valuetab'.
     *
     * @param valuetab 'valuetab'
     */
    public void setValuetab(Valuetab[] valuetab) {
        this.valuetab = valuetab;
    }

    @Override
    public void read(final MessageBuffer in) {
        this.read(1, in);
    }

    @Override
    public void read(int messageVersion, final MessageBuffer in) {
        name = in.getString(200);
        id = in.getInt();
        parentactNr = in.getInt();
        alias = in.getString(200);
        valuetabDist = in.getInt();
        valuetabEntrs = in.getInt();
        // Reads into the Timestamp instance already held in startTime, passing on the same message
        // version, instead of creating a new one.
        startTime.read(messageVersion, in);
        parentNr = in.getInt();
        filler = in.getInt();
        // The check runs only after the whole fixed part, including parentNr and filler, has been
        // consumed, so a failure leaves the buffer past those fields.
        if (valuetabEntrs < 0 || valuetabDist < 0) {
            throw new IllegalArgumentException("Invalid value table: dist=" + valuetabDist + ", entries=" + valuetabEntrs);
        }
        in.setPositionRelativeToStart(valuetabDist);
        List<Valuetab> entryList = new ArrayList<>();

        for (int i = 0; i < valuetabEntrs; i++) {
            Valuetab entry = new Valuetab();
            entry.read(messageVersion, in);
            entryList.add(entry);
        }
        // Replaces the previous array; with zero entries the result is an empty array, not null.
        valuetab = entryList.toArray(new Valuetab[0]);
        in.resetPosition();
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
        // 424 = 200 name + 4 id + 4 parentactNr + 200 alias + 4 valuetabDist + 4 valuetabEntrs + 4
        // parentNr + 4 filler; the timestamp is sized by Timestamp itself.
        return startTime.size() + sizeOfValuetab() + 424;
    }

    private int sizeOfValuetab() {
        int size = 0;
        // Indexes valuetab up to valuetabEntrs, so a shorter array throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < valuetabEntrs; i++) {
            size += valuetab[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("id", id);
        dumper.dump("parentactNr", parentactNr);
        dumper.dump("alias", alias);
        dumper.dump("valuetabDist", valuetabDist);
        dumper.dump("valuetabEntrs", valuetabEntrs);
        dumper.dump("startTime", startTime);
        dumper.dump("parentNr", parentNr);
        dumper.dump("filler", filler);
        dumper.dump("valuetab", valuetab);
    }
}
