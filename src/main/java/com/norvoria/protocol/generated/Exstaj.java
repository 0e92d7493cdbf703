/*
 * Holds one EXSTAJ record at layout version 4 and converts it to and from a MessageBuffer: a fixed
 * header of ints and fixed-width strings, then variable sections for steps, restart bytes, status
 * values and out files. The header carries a count and a distance for each section. write
 * remembers where each distance field sits and passes that position to putDistance just before
 * emitting a non-empty section. read jumps to each section by its distance from the start and
 * calls resetPosition afterwards. Reading takes a version, so remoteStatus is parsed only from
 * version 2 and the last header fields and two sections only from version 4.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exstaj implements Message {

    /**
     * Returned by getMessageName to identify this record type.
     */
    public static final String NAME = "EXSTAJ";

    //Processed status
    public final static String STATUS_RUNNING = "R";
    /**
     * Each code is one character, matching the one-character width that write and read give to the
     * status field.
     */
    public final static String STATUS_ENDED = "E";
    public final static String STATUS_VANISHED = "V";
    public final static String STATUS_ABENDED = "A";
    public final static String STATUS_WAITING = "W";
    public final static String STATUS_QUEUED = "Q";
    public final static String STATUS_SKIPPED = "S";
    public final static String STATUS_CANCELED = "C";
    public final static String STATUS_BLOCKED = "B";

    private int ahIdnr;

    private String processid;

    /**
     * Occupies exactly one character on the wire, followed by one pad byte.
     */
    private String status;

    private int retcode;

    private int cputime;

    private int kerneltime;

    private int usertime;

    private int iocount;

    private int cnt;

    /**
     * Created up front because read fills this object in place; replacing it with null through the
     * setter makes read, write, size and dump throw NullPointerException.
     */
    private Infotext infotextAlt = new Infotext();

    private Timestamp endzeit = new Timestamp();

    private String progname;

    private int stepcount;

    /**
     * Distance to step list.
     */
    private int steplistDist;

    /**
     * Length of the restart information.
     */
    private int restartLen;

    /**
     * Distance to restart information.
     */
    private int restartDist;

    /**
     * Like endzeit, filled in place by read, so it must not be null.
     */
    private Timestamp startzeit = new Timestamp();

    /**
     * Only present on the wire from version 2; when reading older data it keeps its previous
     * value.
     */
    private int remoteStatus;

    /**
     * Written with a fixed width of 100 characters; read only from version 4.
     */
    private String remoteInsert;

    /**
     * Distance to the status value data.
     */
    private int statusvDist;

    /**
     * Number of status values present.
     */
    private int statusvEntries;

    /**
     * Number of out files present.
     */
    private int outfileCount;

    /**
     * Distance to the out file data.
     */
    private int outfileDist;

    /**
     * The empty arrays let write and dump run when nothing was read or set, and they remain after
     * reading data below version 4 for statusv and outfiles.
     */
    private Steplist[] steplist = new Steplist[0];

    /**
     * Has no default; read fills it from restartDist and restartLen.
     */
    private byte[] restartinfo;

    private StatusValue[] statusv = new StatusValue[0];

    private Outfile[] outfiles = new Outfile[0];

    @Override
    public String getMessageName() {

        return NAME;
    }

    @Override
    public int version() {

        // The layout that write always produces; read(MessageBuffer) parses with this value.
        return 4;
    }

    @Override
    public void write(MessageBuffer out) {

        out.putInt(ahIdnr);
        // Fixed width of 10 characters, matching getString(10) in read.
        out.putString(processid, 10);
        out.putString(status, 1);
        // Pad byte after status; read skips the same byte, so removing either side shifts every
        // later field.
        out.skip(1);
        out.putInt(retcode);
        out.putInt(cputime);
        out.putInt(kerneltime);
        out.putInt(usertime);
        out.putInt(iocount);
        out.putInt(cnt);
        infotextAlt.write(out);
        endzeit.write(out);
        // progname takes 255 characters plus one pad byte, 256 bytes in all.
        out.putString(progname, 255);
        out.skip(1);
        out.putInt(stepcount);
        // save position of step distance to rewrite later
        int steplistDistOffset = out.position();
        // Written first with the stored value and patched later through the saved offset.
        out.putInt(steplistDist);
        out.putInt(restartLen);
        // save position of restart to rewrite later
        int restartDistOffset = out.position();
        out.putInt(restartDist);
        startzeit.write(out);
        out.putInt(remoteStatus);
        out.putString(remoteInsert, 100);
        // save position of status value distance to rewrite later
        int statusvDistOffset = out.position();
        out.putInt(statusvDist);
        out.putInt(statusvEntries);
        out.putInt(outfileCount);
        // save position of out file distance to rewrite later
        int outfileDistOffset = out.position();
        out.putInt(outfileDist);

        // The distance is patched only when there is at least one step; with zero steps the field
        // keeps the value held in steplistDist. putDistance changes the buffer only, so
        // steplistDist itself is never updated by write.
        if (stepcount != 0) {

            out.putDistance(steplistDistOffset);
        }

        // Entries are written per array length while the distance is patched per stepcount, so
        // stepcount must equal steplist.length for the header to describe the body.
        for (int i = 0; i < steplist.length; i++) {

            steplist[i].write(out);
        }

        if (restartLen != 0) {

            out.putDistance(restartDistOffset);
        }

        // restartLen bytes of restartinfo are emitted directly after the steps; restartLen must
        // match the data, since read takes exactly that many bytes.
        out.putBinary(restartinfo, restartLen);

        if (statusvEntries != 0) {

            out.putDistance(statusvDistOffset);
        }

        // Same rule as the steps: statusvEntries should equal statusv.length.
        for (int i = 0; i < statusv.length; i++) {

            statusv[i].write(out);
        }

        if (outfileCount != 0) {

            out.putDistance(outfileDistOffset);
        }

        // outfileCount should equal outfiles.length, or the header count and the written entries
        // disagree.
        for (int i = 0; i < outfiles.length; i++) {

            outfiles[i].write(out);
        }
    }

    public int getAhIdnr() {

        return ahIdnr;
    }

    public String getProcessid() {

        return processid;
    }

    public String getStatus() {

        return status;
    }

    public int getRetcode() {

        return retcode;
    }

    public int getCputime() {

        return cputime;
    }

    public int getKerneltime() {

        return kerneltime;
    }

    public int getUsertime() {

        return usertime;
    }

    public int getIocount() {

        return iocount;
    }

    public int getCnt() {

        return cnt;
    }

    public Infotext getInfotextAlt() {

        return infotextAlt;
    }

    public Timestamp getEndzeit() {

        return endzeit;
    }

    public String getProgname() {

        return progname;
    }

    public int getStepcount() {

        return stepcount;
    }

    public int getSteplistDist() {

        return steplistDist;
    }

    public int getRestartLen() {

        return restartLen;
    }

    public int getRestartDist() {

        return restartDist;
    }

    public Timestamp getStartzeit() {

        return startzeit;
    }

    public int getRemoteStatus() {

        return remoteStatus;
    }

    public String getRemoteInsert() {

        return remoteInsert;
    }

    public int getStatusvDist() {

        return statusvDist;
    }

    public int getStatusvEntries() {

        return statusvEntries;
    }

    public int getOutfileCount() {

        return outfileCount;
    }

    public int getOutfileDist() {

        return outfileDist;
    }

    public Steplist[] getSteplist() {

        return steplist;
    }

    public byte[] getRestartinfo() {

        return restartinfo;
    }

    public StatusValue[] getStatusv() {

        return statusv;
    }

    public Outfile[] getOutfiles() {

        return outfiles;
    }

    public void setAhIdnr(int ahIdnr) {

        this.ahIdnr = ahIdnr;
    }

    public void setProcessid(String processid) {

        this.processid = processid;
    }

    public void setStatus(String status) {

        this.status = status;
    }

    public void setRetcode(int retcode) {

        this.retcode = retcode;
    }

    public void setCputime(int cputime) {

        this.cputime = cputime;
    }

    public void setKerneltime(int kerneltime) {

        this.kerneltime = kerneltime;
    }

    public void setUsertime(int usertime) {

        this.usertime = usertime;
    }

    public void setIocount(int iocount) {

        this.iocount = iocount;
    }

    public void setCnt(int cnt) {

        this.cnt = cnt;
    }

    public void setInfotextAlt(Infotext infotextAlt) {

        this.infotextAlt = infotextAlt;
    }

    public void setEndzeit(Timestamp endzeit) {

        this.endzeit = endzeit;
    }

    public void setProgname(String progname) {

        this.progname = progname;
    }

    public void setStepcount(int stepcount) {

        this.stepcount = stepcount;
    }

    public void setSteplistDist(int steplistDist) {

        this.steplistDist = steplistDist;
    }

    public void setRestartLen(int restartLen) {

        this.restartLen = restartLen;
    }

    public void setRestartDist(int restartDist) {

        this.restartDist = restartDist;
    }

    public void setStartzeit(Timestamp startzeit) {

        this.startzeit = startzeit;
    }

    public void setRemoteStatus(int remoteStatus) {

        this.remoteStatus = remoteStatus;
    }

    public void setRemoteInsert(String remoteInsert) {

        this.remoteInsert = remoteInsert;
    }

    public void setStatusvDist(int statusvDist) {

        this.statusvDist = statusvDist;
    }

    public void setStatusvEntries(int statusvEntries) {

        this.statusvEntries = statusvEntries;
    }

    public void setOutfileCount(int outfileCount) {

        this.outfileCount = outfileCount;
    }

    public void setOutfileDist(int outfileDist) {

        this.outfileDist = outfileDist;
    }

    public void setSteplist(Steplist[] steplist) {

        this.steplist = steplist;
    }

    public void setRestartinfo(byte[] restartinfo) {

        this.restartinfo = restartinfo;
    }

    public void setStatusv(StatusValue[] statusv) {

        this.statusv = statusv;
    }

    public void setOutfiles(Outfile[] outfiles) {

        this.outfiles = outfiles;
    }

    @Override
    public void read(MessageBuffer in) {

        // Assumes the full version 4 layout, including the fields guarded by version checks below.
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {

        // Header fields are read in exactly the order write emits them.
        ahIdnr = in.getInt();
        processid = in.getString(10);
        status = in.getString(1);
        in.skip(1);
        retcode = in.getInt();
        cputime = in.getInt();
        kerneltime = in.getInt();
        usertime = in.getInt();
        iocount = in.getInt();
        cnt = in.getInt();
        infotextAlt.read(messageVersion, in);

        endzeit.read(messageVersion, in);

        progname = in.getString(255);
        in.skip(1);
        stepcount = in.getInt();
        steplistDist = in.getInt();
        restartLen = in.getInt();
        restartDist = in.getInt();

        startzeit.read(messageVersion, in);

        // Fields skipped for older versions are left untouched, so a reused instance keeps values
        // from an earlier read.
        if (messageVersion >= 2) {

            remoteStatus = in.getInt();
        }

        // Each version 4 field has its own guard, but the five together form one block appended
        // after remoteStatus.
        if (messageVersion >= 4) {

            remoteInsert = in.getString(100);
        }

        if (messageVersion >= 4) {

            statusvDist = in.getInt();
        }

        if (messageVersion >= 4) {

            statusvEntries = in.getInt();
        }

        if (messageVersion >= 4) {

            outfileCount = in.getInt();
        }

        if (messageVersion >= 4) {

            outfileDist = in.getInt();
        }


        // Jumps to the step list by its distance from the start of the message; entries are then
        // read consecutively from there.
        in.setPositionRelativeToStart(steplistDist);
        // A negative count is rejected before any entry is read; zero gives an empty array.
        checkCount(stepcount, "stepcount");
        List<Steplist> steps = new ArrayList<Steplist>();

        for (int i = 0; i < stepcount; i++) {

            Steplist step = new Steplist();
            step.read(messageVersion, in);
            steps.add(step);
        }
        steplist = steps.toArray(new Steplist[steps.size()]);
        // Undoes the jump so that later positioning does not depend on where the step list ended.
        in.resetPosition();

        // The restart bytes are fetched by explicit distance and length rather than from the
        // current read position.
        restartinfo = in.getBinary(restartDist, restartLen);

        // Below version 4 neither section exists, so statusv and outfiles keep their current
        // arrays.
        if (messageVersion >= 4) {

            in.setPositionRelativeToStart(statusvDist);
            checkCount(statusvEntries, "statusvEntries");
            List<StatusValue> values = new ArrayList<StatusValue>();

            for (int i = 0; i < statusvEntries; i++) {

                StatusValue value = new StatusValue();
                value.read(messageVersion, in);
                values.add(value);
            }
            statusv = values.toArray(new StatusValue[values.size()]);
            in.resetPosition();
        }

        if (messageVersion >= 4) {

            in.setPositionRelativeToStart(outfileDist);
            checkCount(outfileCount, "outfileCount");
            List<Outfile> files = new ArrayList<Outfile>();

            for (int i = 0; i < outfileCount; i++) {

                Outfile file = new Outfile();
                file.read(messageVersion, in);
                files.add(file);
            }
            outfiles = files.toArray(new Outfile[files.size()]);
            in.resetPosition();
        }
    }

    /**
     * Throws IllegalArgumentException naming the field, for example "Invalid stepcount: -1"; zero
     * and positive counts pass.
     */
    private static void checkCount(int count, String name) {

        if (count < 0) {

            throw new IllegalArgumentException("Invalid " + name + ": " + count);
        }
    }

    @Override
    public boolean isPrimary() {

        return false;
    }

    @Override
    public String routine() {

        // Returns the four-character string "null", not a null reference.
        return "null";
    }

    @Override
    public String targetQueue() {

        return "null";
    }

    @Override
    public int size() {

        // 432 is the byte total of the fixed header fields, taking each int as 4 bytes: 16 for
        // ahIdnr, processid, status and its pad byte, 24 for the six counters, 256 for progname
        // and its pad byte, 16 for the four step and restart ints, 4 for remoteStatus, 100 for
        // remoteInsert and 16 for the last four ints. The nested parts and restartLen are added to
        // that total.
        return infotextAlt.size()
                + endzeit.size()
                + startzeit.size()
                + sizeOfSteplist()
                + restartLen
                + sizeOfStatusv()
                + sizeOfOutfiles()
                + 432;
    }

    /**
     * Iterates up to stepcount rather than steplist.length, so a stepcount larger than the array
     * throws ArrayIndexOutOfBoundsException.
     */
    private int sizeOfSteplist() {

        int size = 0;

        for (int i = 0; i < stepcount; i++) {

            size += steplist[i].size();
        }
        return size;
    }

    private int sizeOfStatusv() {

        int size = 0;

        // Bounded by statusvEntries, with the same requirement that the array holds at least that
        // many entries.
        for (int i = 0; i < statusvEntries; i++) {

            size += statusv[i].size();
        }
        return size;
    }

    private int sizeOfOutfiles() {

        int size = 0;

        // Bounded by outfileCount; the outfiles array must hold at least that many entries.
        for (int i = 0; i < outfileCount; i++) {

            size += outfiles[i].size();
        }
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {

        // Every field is listed in wire order, and the distances appear as stored in the fields,
        // not as patched into a buffer by write.
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("processid", processid);
        dumper.dump("status", status);
        dumper.dump("retcode", retcode);
        dumper.dump("cputime", cputime);
        dumper.dump("kerneltime", kerneltime);
        dumper.dump("usertime", usertime);
        dumper.dump("iocount", iocount);
        dumper.dump("cnt", cnt);
        dumper.dump("infotextAlt", infotextAlt);
        dumper.dump("endzeit", endzeit);
        dumper.dump("progname", progname);
        dumper.dump("stepcount", stepcount);
        dumper.dump("steplistDist", steplistDist);
        dumper.dump("restartLen", restartLen);
        dumper.dump("restartDist", restartDist);
        dumper.dump("startzeit", startzeit);
        dumper.dump("remoteStatus", remoteStatus);
        dumper.dump("remoteInsert", remoteInsert);
        dumper.dump("statusvDist", statusvDist);
        dumper.dump("statusvEntries", statusvEntries);
        dumper.dump("outfileCount", outfileCount);
        dumper.dump("outfileDist", outfileDist);
        dumper.dump("steplist", steplist);
        dumper.dump("restartinfo", restartinfo);
        dumper.dump("statusv", statusv);
        dumper.dump("outfiles", outfiles);
    }
}
