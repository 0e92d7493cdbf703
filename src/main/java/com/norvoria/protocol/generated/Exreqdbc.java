/*
 * Carries an id and two parallel arrays, check cells and query entries, that share one count,
 * entries, and are found in the buffer through checkDist and queryDist. write puts the four header
 * ints first, then all check cells, then all query entries, so the check block comes first even
 * though the queryDist slot comes before the checkDist slot. read validates the count, jumps to
 * each stored offset in turn and reads entries items of each kind.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exreqdbc implements Message {
    
    public static final String NAME = "EXREQDBC";
    
    private int ahIdnr;
    
    private int queryDist;
    
    private int checkDist;
    
    private int entries;
    
    /**
     * Both arrays default to empty so the write loops emit nothing before they are set; each
     * should hold entries elements.
     */
    private ExdbCell[] check = new ExdbCell[0];
    
    private Exdbque[] query = new Exdbque[0];
    
    public Exreqdbc() {
        super();    
    }

    public String getMessageName() {
        return NAME;
    }
    
    @Override
    public int version() {
        return 1;
    }
    
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        // Offsets of both distance slots are kept so putDistance can be called for each block just
        // before it is written, and only when entries is non-zero.
        int queryDistOffset = out.position();
        out.putInt(queryDist);
        int checkDistOffset = out.position();
        out.putInt(checkDist);
        out.putInt(entries);
        if (entries != 0)
            out.putDistance(checkDistOffset);
        // The loops use each array's own length, so entries should equal both lengths for the
        // header count to describe the blocks.
        for (int i = 0; i < check.length; i++)
            check[i].write(out);
        if (entries != 0)
            out.putDistance(queryDistOffset);
        for (int i = 0; i < query.length; i++)
            query[i].write(out);
    }   
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public int getQueryDist() {
        return queryDist;
    }
    
    public int getCheckDist() {
        return checkDist;
    }
    
    public int getEntries() {
        return entries;
    }
    
    public ExdbCell[] getCheck() {
        return check;
    }
    
    public Exdbque[] getQuery() {
        return query;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setQueryDist(int queryDist) {
        this.queryDist = queryDist;
    }

    public void setCheckDist(int checkDist) {
        this.checkDist = checkDist;
    }

    public void setEntries(int entries) {
        this.entries = entries;
    }

    public void setCheck(ExdbCell[] check) {
        this.check = check;
    }

    public void setQuery(Exdbque[] query) {
        this.query = query;
    }

    
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        queryDist = in.getInt();
        checkDist = in.getInt();
        entries = in.getInt();

        // A negative count is rejected before any jump; zero leaves both arrays empty.
        if (entries < 0)
            throw new IllegalArgumentException("Invalid entries: " + entries);

        in.setPositionRelativeToStart(checkDist);
        List<ExdbCell> readCheck = new ArrayList<ExdbCell>();
        for (int i = 0; i < entries; i++) {
            ExdbCell cell = new ExdbCell();
            cell.read(messageVersion, in);
            readCheck.add(cell);
        }
        check = readCheck.toArray(new ExdbCell[readCheck.size()]);

        // The query block is read from its own stored offset, not from where the check cells
        // ended.
        in.setPositionRelativeToStart(queryDist);
        List<Exdbque> readQuery = new ArrayList<Exdbque>();
        for (int i = 0; i < entries; i++) {
            Exdbque que = new Exdbque();
            que.read(messageVersion, in);
            readQuery.add(que);
        }
        query = readQuery.toArray(new Exdbque[readQuery.size()]);

    }
    
    public boolean isPrimary() {
        return false;
    }
    public String routine() {
        return "null";
    }
    public String targetQueue() {
        return "null";
    }
    
    public int size() {
        // 16 covers the four header ints, and the rest is the summed sizes of the first entries
        // elements of each array. For example, three cells of 10 bytes and three queries of 20
        // bytes give 106.
        return sizeOfCheck()+sizeOfQuery()+16;
    }
    /**
     * Indexes by entries, so check must hold at least entries elements or this throws
     * ArrayIndexOutOfBoundsException; sizeOfQuery has the same need for query.
     */
    private int sizeOfCheck() {
        int size = 0;
        for (int i = 0; i < entries; i++)
            size += check[i].size();
        return size;
    }
    private int sizeOfQuery() {
        int size = 0;
        for (int i = 0; i < entries; i++)
            size += query[i].size();
        return size;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("ahIdnr", ahIdnr);
            dumper.dump("queryDist", queryDist);
            dumper.dump("checkDist", checkDist);
            dumper.dump("entries", entries);
            dumper.dump("check", check);
            dumper.dump("query", query);
    }
    
}
