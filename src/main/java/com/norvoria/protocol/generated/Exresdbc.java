/*
 * Encodes and decodes a reply carrying a two-character quitt code, an error number with its insert
 * text, and a list of Exdbruntime entries placed at an offset from the start of the message. The
 * fixed header is written and read in one order: quitt, six skipped bytes, rtDist, rtEntries,
 * msgnr, msgInsert. The runtime entries follow it, located on read by rtDist and counted by
 * rtEntries.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * UC4 Protocol message EXRESDBC.
 * Version of the protocol handled by this class: 1
 *
 *
 */
public class Exresdbc implements Message {

    public static final String NAME = "EXRESDBC";

    /** OK: no error, NK: error occured */
    public static final String QUITT_OK = "OK";
    /**
     * The two values quitt carries; setQuitt and read store any text as given.
     */
    public static final String QUITT_NK = "NK";

    /** OK: no error, NK: error occured */
    private String quitt;

    /** distance from beginning of message to first runtime */
    private int rtDist;

    /** number of runtime entries */
    private int rtEntries;

    /** error message number */
    private int msgnr;

    /** replacement parts from error message */
    private String msgInsert;

    /**
     * Starts empty so write, size and dump work before any runtimes are set; read replaces it with
     * a new array of rtEntries elements.
     */
    private Exdbruntime[] rt = new Exdbruntime[0];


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
        out.putString(quitt, 2);

        out.skip(6);
        // Taken before rtDist is written so it marks that slot; putDistance gets it only when
        // rtEntries is not 0.
        int rtDistOffset = out.position();
        out.putInt(rtDist);
        out.putInt(rtEntries);
        out.putInt(msgnr);
        out.putString(msgInsert, 256);

        if (rtEntries != 0) {
            out.putDistance(rtDistOffset);
        }

        // write emits rt.length entries while the header carries rtEntries, so the caller must
        // keep the two equal.
        for (int i = 0; i < rt.length; i++) {
            rt[i].write(out);
        }
    }

    public String getQuitt() {
        return quitt;
    }

    public int getRtDist() {
        return rtDist;
    }

    public int getRtEntries() {
        return rtEntries;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public String getMsgInsert() {
        return msgInsert;
    }

    public Exdbruntime[] getRt() {
        return rt;
    }

    public void setQuitt(String quitt) {
        this.quitt = quitt;
    }

    public void setRtDist(int rtDist) {
        this.rtDist = rtDist;
    }

    public void setRtEntries(int rtEntries) {
        this.rtEntries = rtEntries;
    }

    public void setMsgnr(int msgnr) {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert) {
        this.msgInsert = msgInsert;
    }

    public void setRt(Exdbruntime[] rt) {
        this.rt = rt;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        quitt = in.getString(2);
        in.skip(6);
        rtDist = in.getInt();
        rtEntries = in.getInt();
        msgnr = in.getInt();
        msgInsert = in.getString(256);
        // The read position jumps to rtDist from the start of the message before the runtimes,
        // whatever rtEntries is.
        in.setPositionRelativeToStart(rtDist);
        List<Exdbruntime> runtimes = new ArrayList<Exdbruntime>();
        for (int i = 0; i < rtEntries; i++) {
            Exdbruntime runtime = new Exdbruntime();
            runtime.read(messageVersion, in);
            runtimes.add(runtime);
        }
        rt = runtimes.toArray(new Exdbruntime[runtimes.size()]);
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
        // 2 for quitt, 6 skipped, 12 for the three ints and 256 for msgInsert make 276 bytes
        // before the runtimes.
        return 2 + 6 + 12 + 256 + sizeOfRt();
    }

    private int sizeOfRt() {
        int size = 0;
        // Counts rtEntries elements of rt, so rt needs at least that many or indexing fails.
        for (int i = 0; i < rtEntries; i++) {
            size += rt[i].size();
        }

        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("quitt", quitt);
        dumper.dump("rtDist", rtDist);
        dumper.dump("rtEntries", rtEntries);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("rt", rt);
    }

}
