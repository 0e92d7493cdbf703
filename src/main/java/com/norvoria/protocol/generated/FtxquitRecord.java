/*
 * Holds one record of a quit message: a fixed 48-byte part of file id, one-character status, file
 * size and three distance/length pairs, followed by up to three variable blocks. write emits the
 * fixed part, then mslInsert, fileName and restartInfo in that order, handing putDistance the
 * saved offset of each distance field whose length is non-zero. read takes the fixed part and
 * fetches each block by its stored distance and length, and size adds the three lengths to the
 * fixed 48 bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtxquitRecord implements Message {

    public static final String NAME = "FTXQUIT_RECORD";

    /**
     * Single-letter codes for statusFlag; the class stores and writes whatever string is set and
     * does not check it against these.
     */
    public static final String STATUS_ACTIVE = "A";
    public static final String STATUS_COMPLETED = "C";
    public static final String STATUS_ERROR = "E";
    public static final String STATUS_RESTART = "R";
    public static final String STATUS_CANCELED = "X";
    public static final String STATUS_SENT = "S";

    private int fileId;
    private String statusFlag;
    private long filesize;
    private int dstnameDist;
    private int dstnameLen;
    private int mslId;
    private int mslDist;
    private int mslLen;
    private int resDist;
    private int resLen;
    private String mslInsert;
    private String fileName;
    private byte[] restartInfo;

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
        out.putInt(fileId);
        // statusFlag occupies one byte, and the 3 skipped bytes bring the offset to 8 before
        // filesize.
        out.putString(statusFlag, 1);
        out.skip(3);
        out.putLong(filesize);
        // Each distance field's position is saved just before it is written so its offset can be
        // passed to putDistance later, after the fixed part ends.
        int dstnameDistOffset = out.position();
        out.putInt(dstnameDist);
        out.putInt(dstnameLen);
        out.putInt(mslId);
        int mslDistOffset = out.position();
        out.putInt(mslDist);
        out.putInt(mslLen);
        int resDistOffset = out.position();
        out.putInt(resDist);
        out.putInt(resLen);
        // These 4 skipped bytes end the fixed part at 48 bytes: 8 for fileId, status and padding,
        // 8 for filesize, 12 for the dstname pair and mslId, 16 for the msl and res pairs, and
        // these 4.
        out.skip(4);
        // Blocks go out in msl, file name, restart order, which differs from the order of their
        // pairs in the fixed part; each putDistance call comes just before its own block.
        if (mslLen != 0) {
            out.putDistance(mslDistOffset);
        }
        out.putString(mslInsert, mslLen);
        if (dstnameLen != 0) {
            out.putDistance(dstnameDistOffset);
        }
        out.putString(fileName, dstnameLen);
        if (resLen != 0) {
            out.putDistance(resDistOffset);
        }
        out.putBinary(restartInfo, resLen);
    }

    public int getFileId() {
        return fileId;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public long getFilesize() {
        return filesize;
    }

    public int getDstnameDist() {
        return dstnameDist;
    }

    public int getDstnameLen() {
        return dstnameLen;
    }

    public int getMslId() {
        return mslId;
    }

    public int getMslDist() {
        return mslDist;
    }

    public int getMslLen() {
        return mslLen;
    }

    public int getResDist() {
        return resDist;
    }

    public int getResLen() {
        return resLen;
    }

    public String getMslInsert() {
        return mslInsert;
    }

    public String getFileName() {
        return fileName;
    }

    public byte[] getRestartInfo() {
        return restartInfo;
    }

    public void setFileId(int fileId) {
        this.fileId = fileId;
    }

    public void setStatusFlag(String statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setFilesize(long filesize) {
        this.filesize = filesize;
    }

    public void setDstnameDist(int dstnameDist) {
        this.dstnameDist = dstnameDist;
    }

    public void setDstnameLen(int dstnameLen) {
        this.dstnameLen = dstnameLen;
    }

    public void setMslId(int mslId) {
        this.mslId = mslId;
    }

    public void setMslDist(int mslDist) {
        this.mslDist = mslDist;
    }

    public void setMslLen(int mslLen) {
        this.mslLen = mslLen;
    }

    public void setResDist(int resDist) {
        this.resDist = resDist;
    }

    public void setResLen(int resLen) {
        this.resLen = resLen;
    }

    public void setMslInsert(String mslInsert) {
        this.mslInsert = mslInsert;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRestartInfo(byte[] restartInfo) {
        this.restartInfo = restartInfo;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        this.fileId = in.getInt();
        this.statusFlag = in.getString(1);
        in.skip(3);
        this.filesize = in.getLong();
        this.dstnameDist = in.getInt();
        this.dstnameLen = in.getInt();
        this.mslId = in.getInt();
        this.mslDist = in.getInt();
        this.mslLen = in.getInt();
        this.resDist = in.getInt();
        this.resLen = in.getInt();
        in.skip(4);
        // Each block is fetched with its own distance and length, all of which come from the fixed
        // part above, so the fixed part must be fully read first.
        this.mslInsert = in.getString(mslDist, mslLen);
        this.fileName = in.getString(dstnameDist, dstnameLen);
        this.restartInfo = in.getBinary(resDist, resLen);
        // getBinary does not move for resLen 0, so step over the text blocks to the record's end.
        if (resLen == 0) {
            in.skip(mslLen + dstnameLen);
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
        // Sums to 48 fixed bytes plus dstnameLen, mslLen and resLen, with the terms grouped by
        // pair rather than in write order; for a 12-byte file name with no msl text and no restart
        // data the size is 60.
        int size = 0;
        size += 4;
        size += 1;
        size += 3;
        size += 8;
        size += 8;
        size += dstnameLen;
        size += 4;
        size += 8;
        size += mslLen;
        size += 8;
        size += resLen;
        size += 4;
        return size;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("fileId", fileId);
        dumper.dump("statusFlag", statusFlag);
        dumper.dump("filesize", filesize);
        dumper.dump("dstnameDist", dstnameDist);
        dumper.dump("dstnameLen", dstnameLen);
        dumper.dump("mslId", mslId);
        dumper.dump("mslDist", mslDist);
        dumper.dump("mslLen", mslLen);
        dumper.dump("resDist", resDist);
        dumper.dump("resLen", resLen);
        dumper.dump("mslInsert", mslInsert);
        dumper.dump("fileName", fileName);
        dumper.dump("restartInfo", restartInfo);
    }
}
