/*
 * Encodes and decodes a fixed 488-byte header followed by a variable list of QueFltr entries. The
 * header holds an id, a 200-byte name, a 255-byte report text, two one-character flags and six
 * ints. write emits the header and then every element of filter. read takes the entry count and
 * start offset from the header, jumps to that offset, decodes the entries and then calls
 * resetPosition. filtercnt and the filter array are separate state, and write, read and size each
 * rely on the two agreeing.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

import java.util.ArrayList;
import java.util.List;

public class QueAct implements Message {

    @Override
    public String getMessageName() {
        return "QUE_ACT";
    }

    @Override
    public int version() {
        return 1;
    }

    public final static String NAME = "QUE_ACT";

    /**
     * Values for the one-byte replchildren field.
     */
    public static final String REPLCHILDS_YES = "1";
    public static final String REPLCHILDS_NO = "0";

    public static final String STARTSJOBS_YES = "1";
    public static final String STARTSJOBS_NO = "0";


    private int ahIdnr;
    private String name;
    private String jobreport;
    private String replchildren;
    private int qtypemsgnr;
    private int pollingint;
    private int filtercnt;
    private int filterlen;
    private int filterdist;
    private int ahStatus;
    private String startsjobs;
    /**
     * Starts empty rather than null, so write's loop over filter.length emits no entries for a
     * fresh object.
     */
    private QueFltr[] filter = new QueFltr[0];

    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(name, 200);
        out.putString(jobreport, 255);
        out.putString(replchildren, 1);
        out.putInt(qtypemsgnr);
        out.putInt(pollingint);
        out.putInt(filtercnt);
        out.putInt(filterlen);
        // Captures the position of the filterdist slot before it is written, so putDistance can be
        // given that slot once the header is complete. Counting from the record start, name ends
        // at 204, jobreport at 459 and replchildren at 460, so filterdist lands at offset 476.
        int filterdistOffset = out.position();
        out.putInt(filterdist);
        out.putInt(ahStatus);
        out.putString(startsjobs, 1);
        // Pads the one-byte startsjobs to a four-byte boundary, which brings the header to 488
        // bytes, where the filter entries begin.
        out.skip(3);
        // Called only when entries follow; with filtercnt 0 the filterdist value set by the caller
        // stays as written.
        if (filtercnt != 0) {
            out.putDistance(filterdistOffset);
        }
        
        // Iterates the array length, not filtercnt, while a reader decodes filtercnt entries, so
        // the two must match.
        for (int i = 0; i < filter.length; ++i) {
            filter[i].write(out);
        }
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    
    public String getName() {
        return name;
    }

    
    public String getJobreport() {
        return jobreport;
    }

    
    public String getReplchildren() {
        return replchildren;
    }

    
    public int getQtypemsgnr() {
        return qtypemsgnr;
    }

    
    public int getPollingint() {
        return pollingint;
    }

    
    public int getFiltercnt() {
        return filtercnt;
    }

    
    public int getFilterlen() {
        return filterlen;
    }

    
    public int getFilterdist() {
        return filterdist;
    }

    
    public int getAhStatus() {
        return ahStatus;
    }

    
    public String getStartsjobs() {
        return startsjobs;
    }

    
    public QueFltr[] getFilter() {
        return filter;
    }


    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setJobreport(String jobreport) {
        this.jobreport = jobreport;
    }

    public void setReplchildren(String replchildren) {
        this.replchildren = replchildren;
    }

    public void setQtypemsgnr(int qtypemsgnr) {
        this.qtypemsgnr = qtypemsgnr;
    }

    public void setPollingint(int pollingint) {
        this.pollingint = pollingint;
    }

    public void setFiltercnt(int filtercnt) {
        this.filtercnt = filtercnt;
    }

    public void setFilterlen(int filterlen) {
        this.filterlen = filterlen;
    }

    public void setFilterdist(int filterdist) {
        this.filterdist = filterdist;
    }

    public void setAhStatus(int ahStatus) {
        this.ahStatus = ahStatus;
    }

    public void setStartsjobs(String startsjobs) {
        this.startsjobs = startsjobs;
    }

    public void setFilter(QueFltr[] filter) {
        this.filter = filter;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        name = in.getString(200);
        jobreport = in.getString(255);
        replchildren = in.getString(1);
        qtypemsgnr = in.getInt();
        pollingint = in.getInt();
        filtercnt = in.getInt();
        filterlen = in.getInt();
        filterdist = in.getInt();
        ahStatus = in.getInt();
        startsjobs = in.getString(1);
        in.skip(3);
        // Rejects negative values before the buffer position moves, so a bad header leaves no
        // half-read entries; for example, filtercnt -1 throws with both values in the message.
        if (filtercnt < 0 || filterdist < 0) {
            throw new IllegalArgumentException("Invalid filter count or distance: " + filtercnt + ", " + filterdist);
        }
        // Entries are read filterdist bytes from the record start rather than straight after the
        // header, and each QueFltr receives this message's version.
        in.setPositionRelativeToStart(filterdist);
        List<QueFltr> filters = new ArrayList<>();
        for (int i = 0 ; i < filtercnt; ++i) {
            QueFltr entry = new QueFltr();
            entry.read(messageVersion, in);
            filters.add(entry);
        }
        // A count of 0 yields an empty array, never null.
        filter = filters.toArray(new QueFltr[0]);
        in.resetPosition();
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the four-letter text "null", not a null reference; targetQueue does the same.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // The fixed part sums to 488: 4+200+255+1, six ints of 4, one flag byte and 3 padding
        // bytes. The entries add their own variable sizes.
        return 4 + 200 + 255 + 1 + 4 + 4 + 4 + 4 + 4 + 4 + 1 + 3 + sizeOfFilter();
    }

    private int sizeOfFilter() {
        int size = 0;
        // Walks filtercnt elements of the array, so filter must hold at least that many. With a
        // count of 0 the array is not touched and the result is 0.
        for (int i = 0; i < filtercnt ; i++) {
            size += filter[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("name", name);
        dumper.dump("jobreport", jobreport);
        dumper.dump("replchildren", replchildren);
        dumper.dump("qtypemsgnr", qtypemsgnr);
        dumper.dump("pollingint", pollingint);
        dumper.dump("filtercnt", filtercnt);
        dumper.dump("filterlen", filterlen);
        dumper.dump("filterdist", filterdist);
        dumper.dump("ahStatus", ahStatus);
        dumper.dump("startsjobs", startsjobs);
        dumper.dump("filter", filter);
    }
}
