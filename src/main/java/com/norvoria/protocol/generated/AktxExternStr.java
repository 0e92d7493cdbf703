/*
 * Serialises the external task fields as one fixed-width sequence. The sequence is a 200-wide
 * name, two ints, the LDATUM and SDATUM sub-records, two 8-wide strings, an int, the START
 * sub-record, four one-wide flags, an 8-wide tz, two ints, a one-wide ftxRestart and 3 skipped
 * bytes. write and read visit the fields in the same order, so adding or moving a field means
 * changing both, together with size and dump. The three sub-records are created in the constructor
 * and read into in place. A setter that stores null in one of them makes the next write, read or
 * size throw.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * External part of the AKTX/AKTP task data.
 */
public class AktxExternStr implements Message {
    public static final String NAME = "AKTX_EXTERN_STR";
    /**
     * Each constant is a one-character value. restart, quitt, grpRestart, manualRelease and
     * ftxRestart are each written with width 1.
     */
    public static final String RESTART_J = "1";
    public static final String QUITT_LATE = "L";
    public static final String GRP_RESTART_J = "Y";
    public static final String MANUAL_RELEASE_J = "Y";
    public static final String FTX_RSTRT_NONE = "0";
    public static final String FTX_RSTRT_CONT = "1";
    public static final String FTX_RSTRT_NEW = "2";
    private String ohName;
    private int ohIdnr;
    private int refnr;
    private AktxLdatumStr ldatum;
    private AktxSdatumStr sdatum;
    private String restartPunkt;
    private String trc;
    private int bhIdnr;
    private AktxStartStr start;
    private String restart;
    private String quitt;
    private String grpRestart;
    private String manualRelease;
    private String tz;
    private int debug;
    private int srvaktjId;
    private String ftxRestart;

    public AktxExternStr() {
        ldatum = new AktxLdatumStr();
        sdatum = new AktxSdatumStr();
        start = new AktxStartStr();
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
        out.putString(ohName, 200);
        out.putInt(ohIdnr);
        out.putInt(refnr);
        // Sub-records are written inline at this point in the sequence, so their own sizes feed
        // into size() below.
        ldatum.write(out);
        sdatum.write(out);
        out.putString(restartPunkt, 8);
        out.putString(trc, 8);
        out.putInt(bhIdnr);
        start.write(out);
        out.putString(restart, 1);
        out.putString(quitt, 1);
        out.putString(grpRestart, 1);
        out.putString(manualRelease, 1);
        out.putString(tz, 8);
        out.putInt(debug);
        out.putInt(srvaktjId);
        out.putString(ftxRestart, 1);
        // padding after the single-byte field
        out.skip(3);
    }

    public String getOhName() {
        return ohName;
    }

    public int getOhIdnr() {
        return ohIdnr;
    }

    public int getRefnr() {
        return refnr;
    }

    public AktxLdatumStr getLdatum() {
        return ldatum;
    }

    public AktxSdatumStr getSdatum() {
        return sdatum;
    }

    public String getRestartPunkt() {
        return restartPunkt;
    }

    public String getTrc() {
        return trc;
    }

    public int getBhIdnr() {
        return bhIdnr;
    }

    public AktxStartStr getStart() {
        return start;
    }

    public String getRestart() {
        return restart;
    }

    public String getQuitt() {
        return quitt;
    }

    public String getGrpRestart() {
        return grpRestart;
    }

    public String getManualRelease() {
        return manualRelease;
    }

    public String getTz() {
        return tz;
    }

    public int getDebug() {
        return debug;
    }

    public int getSrvaktjId() {
        return srvaktjId;
    }

    public String getFtxRestart() {
        return ftxRestart;
    }

    public void setOhName(final String ohName) {
        this.ohName = ohName;
    }

    public void setOhIdnr(final int ohIdnr) {
        this.ohIdnr = ohIdnr;
    }

    public void setRefnr(final int refnr) {
        this.refnr = refnr;
    }

    public void setLdatum(final AktxLdatumStr ldatum) {
        this.ldatum = ldatum;
    }

    public void setSdatum(final AktxSdatumStr sdatum) {
        this.sdatum = sdatum;
    }

    public void setRestartPunkt(final String restartPunkt) {
        this.restartPunkt = restartPunkt;
    }

    public void setTrc(final String trc) {
        this.trc = trc;
    }

    public void setBhIdnr(final int bhIdnr) {
        this.bhIdnr = bhIdnr;
    }

    public void setStart(final AktxStartStr start) {
        this.start = start;
    }

    public void setRestart(final String restart) {
        this.restart = restart;
    }

    public void setQuitt(final String quitt) {
        this.quitt = quitt;
    }

    public void setGrpRestart(final String grpRestart) {
        this.grpRestart = grpRestart;
    }

    public void setManualRelease(final String manualRelease) {
        this.manualRelease = manualRelease;
    }

    public void setTz(final String tz) {
        this.tz = tz;
    }

    public void setDebug(final int debug) {
        this.debug = debug;
    }

    public void setSrvaktjId(final int srvaktjId) {
        this.srvaktjId = srvaktjId;
    }

    public void setFtxRestart(final String ftxRestart) {
        this.ftxRestart = ftxRestart;
    }

    @Override
    public void read(final MessageBuffer in) {
        // Passes 1, equal to version(), to this record and its sub-records.
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        ohName = in.getString(200);
        ohIdnr = in.getInt();
        refnr = in.getInt();
        // Sub-records receive the caller's messageVersion, which is 2 when reached through AKTX or
        // AKTP.
        ldatum.read(messageVersion, in);
        sdatum.read(messageVersion, in);
        restartPunkt = in.getString(8);
        trc = in.getString(8);
        bhIdnr = in.getInt();
        start.read(messageVersion, in);
        restart = in.getString(1);
        quitt = in.getString(1);
        grpRestart = in.getString(1);
        manualRelease = in.getString(1);
        tz = in.getString(8);
        debug = in.getInt();
        srvaktjId = in.getInt();
        ftxRestart = in.getString(1);
        // Mirrors the three bytes skipped by write, so the reader ends aligned with whatever
        // follows, such as the internal part that AKTX and AKTP read next.
        in.skip(3);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        // Returns the text "null", not a null reference; targetQueue does the same.
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        // 208 is the 200-wide name plus two ints. 44 is 8 + 8 for restartPunkt and trc, 4 for
        // bhIdnr, 4 one-wide flags, 8 for tz, 4 + 4 for debug and srvaktjId, 1 for ftxRestart and
        // 3 skipped bytes. With 16, 16 and 4 from the sub-records, the total is 288.
        return 0 + ldatum.size() + sdatum.size() + start.size() + 208 + 44;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        // Dump order follows the wire order but leaves out the three skipped bytes.
        dumper.dump("ohName", ohName);
        dumper.dump("ohIdnr", ohIdnr);
        dumper.dump("refnr", refnr);
        dumper.dump("ldatum", ldatum);
        dumper.dump("sdatum", sdatum);
        dumper.dump("restartPunkt", restartPunkt);
        dumper.dump("trc", trc);
        dumper.dump("bhIdnr", bhIdnr);
        dumper.dump("start", start);
        dumper.dump("restart", restart);
        dumper.dump("quitt", quitt);
        dumper.dump("grpRestart", grpRestart);
        dumper.dump("manualRelease", manualRelease);
        dumper.dump("tz", tz);
        dumper.dump("debug", debug);
        dumper.dump("srvaktjId", srvaktjId);
        dumper.dump("ftxRestart", ftxRestart);
    }
}
