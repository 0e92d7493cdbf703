/*
 * Holds one FTXSNDRCV message with the text codes for its flag fields, and converts it to and from
 * a MessageBuffer. write lays down a fixed section in a set order and remembers where each
 * dist/len pair for the eight variable parts sits. It then appends those parts and calls
 * putDistance for each part whose length is nonzero. read takes the fixed section back in the same
 * order, then fetches each variable part by its dist and len rather than in sequence. size adds
 * the eight lengths to a fixed count, and dump lists each field by name in wire order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * A mutable carrier that checks nothing: setters store what they are given, and write takes each
 * *Len field as the width of its variable part, so each length has to be set alongside its data.
 */
public class Ftxsndrcv implements Message {

    /**
     * Returned by getMessageName; it is the only name this class reports.
     */
    public static final String NAME = "FTXSNDRCV";

    /**
     * Codes for the one-character type field; like the other String codes below, each goes through
     * putString with width 1.
     */
    public static final String TYPE_TEXT = "T";

    public static final String TYPE_BINARY = "B";

    /**
     * Codes for override; OVERRIDE_APPEND adds a third value beside N and Y.
     */
    public static final String OVERRIDE_NO = "N";

    public static final String OVERRIDE_YES = "Y";

    public static final String OVERRIDE_APPEND = "A";

    public static final String DEL_SOURCE_YES = "Y";

    public static final String DEL_SOURCE_NO = "N";

    public static final String SUBDIR_YES = "Y";

    public static final String SUBDIR_NO = "N";

    /**
     * Codes for compress, held as digit characters in a String, not as numbers.
     */
    public static final String COMPRESS_NO = "0";

    public static final String COMPRESS_NORMAL = "1";

    /**
     * Three digit-character codes for restart, written with width 1 like the letter codes.
     */
    public static final String RSTRT_NONE = "0";

    public static final String RSTRT_CONTINUE = "1";

    public static final String RSTRT_NEW = "2";

    public static final String WILDCARD_YES = "Y";

    public static final String WILDCARD_NO = "N";

    public static final String FILE_ATTR_YES = "Y";

    public static final String FILE_ATTR_NO = "N";

    public static final int SVC_CAN_FTXSENDQ = 2;

    /**
     * Declared as byte values, while abortOnError is stored and written as a one-character String.
     */
    public static final byte ABORT_ON_ERR_Y = 'Y';

    public static final byte ABORT_ON_ERR_N = 'N';

    /**
     * Int constants, while subdirstruct is held as a boxed Byte and written with putByte.
     */
    public static final int SUBDIRSTRUCT_N = 0x00;

    public static final int SUBDIRSTRUCT_Y = 0x01;

    private int ahIdnr;

    private int ahIdnr2;

    /**
     * Slot for srcFile's position: write first sends this value as stored, then hands the slot's
     * position to putDistance when srcFileLen is nonzero; read passes it to getString as the place
     * to fetch srcFile from.
     */
    private int srcFileDist;

    /**
     * Width of srcFile on the wire; when it is zero, write skips putDistance for it and read asks
     * for a zero-length string.
     */
    private int srcFileLen;

    private int dstFileDist;

    private int dstFileLen;

    private String srcLogininfo;

    /**
     * Fixed 64-byte binary inside the header, separate from the variable-length srcPassword
     * located by srcPwdDist and srcPwdLen.
     */
    private byte[] srcPassw;

    private String dstLogininfo;

    private byte[] dstPassw;

    private String dstHost;

    private int srcFsType;

    private String type;

    private String override;

    private String erase;

    private String subdir;

    private String compress;

    private String restart;

    private String wildcard;

    private String fileAttributes;

    private String connectName;

    private String connectIp;

    private int connectPort;

    private int asyncQuitMin;

    private int asyncQuitMax;

    private int asyncQuitNum;

    private int srcCodeDist;

    private int srcCodeLen;

    private int dstCodeDist;

    private int dstCodeLen;

    private int gssDist;

    private int gssLen;

    private int restDist;

    private int restLen;

    /**
     * The only short field; it goes through putShort and getShort.
     */
    private short svcList;

    private String abortOnError;

    private String canContinue;

    /**
     * A boxed Byte, so it starts as null until it is set or read.
     */
    private java.lang.Byte subdirstruct;

    private int srcPwdDist;

    private int srcPwdLen;

    private int dstPwdDist;

    private int dstPwdLen;

    private String srcHost;

    private String fwdHost;

    private String fwdIp;

    private int fwdPort;

    private String gwName;

    private String srcFile;

    private String dstFile;

    private byte[] srcCode;

    private byte[] dstCode;

    private byte[] gssToken;

    private byte[] rest;

    /**
     * Variable part located by srcPwdDist and srcPwdLen; write appends it after rest and before
     * dstPassword.
     */
    private byte[] srcPassword;

    private byte[] dstPassword;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    /**
     * Writes the fixed section first and the variable parts after it; read(int, MessageBuffer)
     * must follow the same order and widths for the fixed section.
     */
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(ahIdnr2);
        // Captures the position of the dist slot before writing into it, so putDistance can later
        // be pointed back at this slot once the data's place is known.
        int srcFileDistOffset = out.position();
        out.putInt(srcFileDist);
        out.putInt(srcFileLen);
        int dstFileDistOffset = out.position();
        out.putInt(dstFileDist);
        out.putInt(dstFileLen);
        // Fixed-width field: putString gets width 200 whatever the string's own length, and read
        // uses the same width.
        out.putString(srcLogininfo, 200);
        out.putBinary(srcPassw, 64);
        out.putString(dstLogininfo, 200);
        out.putBinary(dstPassw, 64);
        out.putString(dstHost, 32);
        out.putInt(srcFsType);
        out.putString(type, 1);
        out.putString(override, 1);
        out.putString(erase, 1);
        out.putString(subdir, 1);
        out.putString(compress, 1);
        out.putString(restart, 1);
        out.putString(wildcard, 1);
        out.putString(fileAttributes, 1);
        out.putString(connectName, 32);
        out.putString(connectIp, 64);
        out.putInt(connectPort);
        out.putInt(asyncQuitMin);
        out.putInt(asyncQuitMax);
        out.putInt(asyncQuitNum);
        int srcCodeDistOffset = out.position();
        out.putInt(srcCodeDist);
        out.putInt(srcCodeLen);
        int dstCodeDistOffset = out.position();
        out.putInt(dstCodeDist);
        out.putInt(dstCodeLen);
        int gssDistOffset = out.position();
        out.putInt(gssDist);
        out.putInt(gssLen);
        int restDistOffset = out.position();
        out.putInt(restDist);
        out.putInt(restLen);
        out.putShort(svcList);
        out.putString(abortOnError, 1);
        out.putString(canContinue, 1);
        out.putByte(subdirstruct);
        // Seven pad bytes with no field behind them: by the widths above, counting four bytes per
        // int, the offset after subdirstruct is 745, and the padding brings it to 752, a multiple
        // of eight.
        out.skip(7);
        int srcPwdDistOffset = out.position();
        out.putInt(srcPwdDist);
        out.putInt(srcPwdLen);
        int dstPwdDistOffset = out.position();
        out.putInt(dstPwdDist);
        out.putInt(dstPwdLen);
        out.putString(srcHost, 32);
        out.putString(fwdHost, 32);
        out.putString(fwdIp, 64);
        out.putInt(fwdPort);
        out.putString(gwName, 32);

        // putDistance is called only for nonzero lengths, at the moment out.position() is where
        // srcFile will begin; a zero-length part keeps whatever dist value the caller set.
        if (srcFileLen != 0) {
            out.putDistance(srcFileDistOffset);
        }
        // The width is srcFileLen, not the string's own length, so the length field decides how
        // many bytes this part takes.
        out.putString(srcFile, srcFileLen);

        if (dstFileLen != 0) {
            out.putDistance(dstFileDistOffset);
        }
        out.putString(dstFile, dstFileLen);

        // The binary parts follow the same pattern: an optional putDistance on the recorded slot,
        // then the bytes at the width given by the length field.
        if (srcCodeLen != 0) {
            out.putDistance(srcCodeDistOffset);
        }
        out.putBinary(srcCode, srcCodeLen);

        if (dstCodeLen != 0) {
            out.putDistance(dstCodeDistOffset);
        }
        out.putBinary(dstCode, dstCodeLen);

        if (gssLen != 0) {
            out.putDistance(gssDistOffset);
        }
        out.putBinary(gssToken, gssLen);

        if (restLen != 0) {
            out.putDistance(restDistOffset);
        }
        out.putBinary(rest, restLen);

        // The two variable-length passwords go last, after rest, each handled like the other
        // binary parts.
        if (srcPwdLen != 0) {
            out.putDistance(srcPwdDistOffset);
        }
        out.putBinary(srcPassword, srcPwdLen);

        if (dstPwdLen != 0) {
            out.putDistance(dstPwdDistOffset);
        }
        // After this call the variable parts lie in the order srcFile, dstFile, srcCode, dstCode,
        // gssToken, rest, srcPassword, dstPassword.
        out.putBinary(dstPassword, dstPwdLen);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getAhIdnr2() {
        return ahIdnr2;
    }

    public int getSrcFileDist() {
        return srcFileDist;
    }

    public int getSrcFileLen() {
        return srcFileLen;
    }

    public int getDstFileDist() {
        return dstFileDist;
    }

    public int getDstFileLen() {
        return dstFileLen;
    }

    public String getSrcLogininfo() {
        return srcLogininfo;
    }

    /**
     * Returns the stored array itself, not a copy, so changes the caller makes show up in a later
     * write or dump.
     */
    public byte[] getSrcPassw() {
        return srcPassw;
    }

    public String getDstLogininfo() {
        return dstLogininfo;
    }

    public byte[] getDstPassw() {
        return dstPassw;
    }

    public String getDstHost() {
        return dstHost;
    }

    public int getSrcFsType() {
        return srcFsType;
    }

    public String getType() {
        return type;
    }

    public String getOverride() {
        return override;
    }

    public String getErase() {
        return erase;
    }

    public String getSubdir() {
        return subdir;
    }

    public String getCompress() {
        return compress;
    }

    public String getRestart() {
        return restart;
    }

    public String getWildcard() {
        return wildcard;
    }

    public String getFileAttributes() {
        return fileAttributes;
    }

    public String getConnectName() {
        return connectName;
    }

    public String getConnectIp() {
        return connectIp;
    }

    public int getConnectPort() {
        return connectPort;
    }

    public int getAsyncQuitMin() {
        return asyncQuitMin;
    }

    public int getAsyncQuitMax() {
        return asyncQuitMax;
    }

    public int getAsyncQuitNum() {
        return asyncQuitNum;
    }

    public int getSrcCodeDist() {
        return srcCodeDist;
    }

    public int getSrcCodeLen() {
        return srcCodeLen;
    }

    public int getDstCodeDist() {
        return dstCodeDist;
    }

    public int getDstCodeLen() {
        return dstCodeLen;
    }

    public int getGssDist() {
        return gssDist;
    }

    public int getGssLen() {
        return gssLen;
    }

    public int getRestDist() {
        return restDist;
    }

    public int getRestLen() {
        return restLen;
    }

    public short getSvcList() {
        return svcList;
    }

    public String getAbortOnError() {
        return abortOnError;
    }

    public String getCanContinue() {
        return canContinue;
    }

    public java.lang.Byte getSubdirstruct() {
        return subdirstruct;
    }

    public int getSrcPwdDist() {
        return srcPwdDist;
    }

    public int getSrcPwdLen() {
        return srcPwdLen;
    }

    public int getDstPwdDist() {
        return dstPwdDist;
    }

    public int getDstPwdLen() {
        return dstPwdLen;
    }

    public String getSrcHost() {
        return srcHost;
    }

    public String getFwdHost() {
        return fwdHost;
    }

    public String getFwdIp() {
        return fwdIp;
    }

    public int getFwdPort() {
        return fwdPort;
    }

    public String getGwName() {
        return gwName;
    }

    public String getSrcFile() {
        return srcFile;
    }

    public String getDstFile() {
        return dstFile;
    }

    /**
     * Returns the stored array itself; its size need not match srcCodeLen, which is what write
     * uses as the width.
     */
    public byte[] getSrcCode() {
        return srcCode;
    }

    public byte[] getDstCode() {
        return dstCode;
    }

    public byte[] getGssToken() {
        return gssToken;
    }

    public byte[] getRest() {
        return rest;
    }

    public byte[] getSrcPassword() {
        return srcPassword;
    }

    public byte[] getDstPassword() {
        return dstPassword;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setAhIdnr2(int ahIdnr2) {
        this.ahIdnr2 = ahIdnr2;
    }

    public void setSrcFileDist(int srcFileDist) {
        this.srcFileDist = srcFileDist;
    }

    /**
     * Besides setting the width used by write, this value feeds size() and decides whether write
     * calls putDistance for srcFile.
     */
    public void setSrcFileLen(int srcFileLen) {
        this.srcFileLen = srcFileLen;
    }

    public void setDstFileDist(int dstFileDist) {
        this.dstFileDist = dstFileDist;
    }

    public void setDstFileLen(int dstFileLen) {
        this.dstFileLen = dstFileLen;
    }

    public void setSrcLogininfo(String srcLogininfo) {
        this.srcLogininfo = srcLogininfo;
    }

    public void setSrcPassw(byte[] srcPassw) {
        this.srcPassw = srcPassw;
    }

    public void setDstLogininfo(String dstLogininfo) {
        this.dstLogininfo = dstLogininfo;
    }

    public void setDstPassw(byte[] dstPassw) {
        this.dstPassw = dstPassw;
    }

    public void setDstHost(String dstHost) {
        this.dstHost = dstHost;
    }

    public void setSrcFsType(int srcFsType) {
        this.srcFsType = srcFsType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOverride(String override) {
        this.override = override;
    }

    public void setErase(String erase) {
        this.erase = erase;
    }

    public void setSubdir(String subdir) {
        this.subdir = subdir;
    }

    public void setCompress(String compress) {
        this.compress = compress;
    }

    public void setRestart(String restart) {
        this.restart = restart;
    }

    public void setWildcard(String wildcard) {
        this.wildcard = wildcard;
    }

    public void setFileAttributes(String fileAttributes) {
        this.fileAttributes = fileAttributes;
    }

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public void setConnectIp(String connectIp) {
        this.connectIp = connectIp;
    }

    public void setConnectPort(int connectPort) {
        this.connectPort = connectPort;
    }

    public void setAsyncQuitMin(int asyncQuitMin) {
        this.asyncQuitMin = asyncQuitMin;
    }

    public void setAsyncQuitMax(int asyncQuitMax) {
        this.asyncQuitMax = asyncQuitMax;
    }

    public void setAsyncQuitNum(int asyncQuitNum) {
        this.asyncQuitNum = asyncQuitNum;
    }

    public void setSrcCodeDist(int srcCodeDist) {
        this.srcCodeDist = srcCodeDist;
    }

    /**
     * Like the other *Len setters, it changes both size() and the width write uses for the
     * matching part.
     */
    public void setSrcCodeLen(int srcCodeLen) {
        this.srcCodeLen = srcCodeLen;
    }

    public void setDstCodeDist(int dstCodeDist) {
        this.dstCodeDist = dstCodeDist;
    }

    public void setDstCodeLen(int dstCodeLen) {
        this.dstCodeLen = dstCodeLen;
    }

    public void setGssDist(int gssDist) {
        this.gssDist = gssDist;
    }

    public void setGssLen(int gssLen) {
        this.gssLen = gssLen;
    }

    public void setRestDist(int restDist) {
        this.restDist = restDist;
    }

    public void setRestLen(int restLen) {
        this.restLen = restLen;
    }

    public void setSvcList(short svcList) {
        this.svcList = svcList;
    }

    public void setAbortOnError(String abortOnError) {
        this.abortOnError = abortOnError;
    }

    public void setCanContinue(String canContinue) {
        this.canContinue = canContinue;
    }

    /**
     * Accepts null, since the field is a boxed Byte.
     */
    public void setSubdirstruct(java.lang.Byte subdirstruct) {
        this.subdirstruct = subdirstruct;
    }

    public void setSrcPwdDist(int srcPwdDist) {
        this.srcPwdDist = srcPwdDist;
    }

    public void setSrcPwdLen(int srcPwdLen) {
        this.srcPwdLen = srcPwdLen;
    }

    public void setDstPwdDist(int dstPwdDist) {
        this.dstPwdDist = dstPwdDist;
    }

    public void setDstPwdLen(int dstPwdLen) {
        this.dstPwdLen = dstPwdLen;
    }

    public void setSrcHost(String srcHost) {
        this.srcHost = srcHost;
    }

    public void setFwdHost(String fwdHost) {
        this.fwdHost = fwdHost;
    }

    public void setFwdIp(String fwdIp) {
        this.fwdIp = fwdIp;
    }

    public void setFwdPort(int fwdPort) {
        this.fwdPort = fwdPort;
    }

    public void setGwName(String gwName) {
        this.gwName = gwName;
    }

    /**
     * Leaves srcFileLen unchanged; write and size() take that field separately, so it must be set
     * to match.
     */
    public void setSrcFile(String srcFile) {
        this.srcFile = srcFile;
    }

    public void setDstFile(String dstFile) {
        this.dstFile = dstFile;
    }

    public void setSrcCode(byte[] srcCode) {
        this.srcCode = srcCode;
    }

    public void setDstCode(byte[] dstCode) {
        this.dstCode = dstCode;
    }

    public void setGssToken(byte[] gssToken) {
        this.gssToken = gssToken;
    }

    public void setRest(byte[] rest) {
        this.rest = rest;
    }

    /**
     * Stores the array reference as given; srcPwdLen, not the array's size, sets how many bytes
     * write sends.
     */
    public void setSrcPassword(byte[] srcPassword) {
        this.srcPassword = srcPassword;
    }

    public void setDstPassword(byte[] dstPassword) {
        this.dstPassword = dstPassword;
    }

    /**
     * Reads as version 1, the same number version() returns.
     */
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /**
     * Fills the fields in the order and widths write uses, then fetches the variable parts by
     * their dist/len pairs.
     */
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        ahIdnr2 = in.getInt();
        srcFileDist = in.getInt();
        srcFileLen = in.getInt();
        dstFileDist = in.getInt();
        dstFileLen = in.getInt();
        srcLogininfo = in.getString(200);
        srcPassw = in.getBinary(64);
        dstLogininfo = in.getString(200);
        dstPassw = in.getBinary(64);
        dstHost = in.getString(32);
        srcFsType = in.getInt();
        type = in.getString(1);
        override = in.getString(1);
        erase = in.getString(1);
        subdir = in.getString(1);
        compress = in.getString(1);
        restart = in.getString(1);
        wildcard = in.getString(1);
        fileAttributes = in.getString(1);
        connectName = in.getString(32);
        connectIp = in.getString(64);
        connectPort = in.getInt();
        asyncQuitMin = in.getInt();
        asyncQuitMax = in.getInt();
        asyncQuitNum = in.getInt();
        srcCodeDist = in.getInt();
        srcCodeLen = in.getInt();
        dstCodeDist = in.getInt();
        dstCodeLen = in.getInt();
        gssDist = in.getInt();
        gssLen = in.getInt();
        restDist = in.getInt();
        restLen = in.getInt();
        svcList = in.getShort();
        abortOnError = in.getString(1);
        canContinue = in.getString(1);
        subdirstruct = in.getByte();
        // Skips the same seven pad bytes that write leaves after subdirstruct, so srcPwdDist is
        // read from the right place.
        in.skip(7);
        srcPwdDist = in.getInt();
        srcPwdLen = in.getInt();
        dstPwdDist = in.getInt();
        dstPwdLen = in.getInt();
        srcHost = in.getString(32);
        fwdHost = in.getString(32);
        fwdIp = in.getString(64);
        fwdPort = in.getInt();
        gwName = in.getString(32);
        // Each variable part is fetched by position from its dist field, so these calls rest on
        // the dist and len values read above, not on the order in which write appended the parts.
        srcFile = in.getString(srcFileDist, srcFileLen);
        dstFile = in.getString(dstFileDist, dstFileLen);
        srcCode = in.getBinary(srcCodeDist, srcCodeLen);
        dstCode = in.getBinary(dstCodeDist, dstCodeLen);
        gssToken = in.getBinary(gssDist, gssLen);
        rest = in.getBinary(restDist, restLen);
        srcPassword = in.getBinary(srcPwdDist, srcPwdLen);
        dstPassword = in.getBinary(dstPwdDist, dstPwdLen);
    }

    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the four-letter text "null", not a null reference, so a caller testing for null gets
     * a non-null String.
     */
    public String routine() {
        return "null";
    }

    /**
     * Also the text "null" rather than a null reference.
     */
    public String targetQueue() {
        return "null";
    }

    /**
     * The fixed section is 932 bytes: 826 bytes of fixed-width strings and binaries, one
     * subdirstruct byte, 7 pad bytes, 24 ints at four bytes and the two-byte svcList
     * (826+1+7+96+2). For example, with srcFileLen 10, dstFileLen 12 and every other length zero,
     * size() returns 932+10+12, that is 954.
     */
    public int size() {
        return srcFileLen + dstFileLen + srcCodeLen + dstCodeLen + gssLen + restLen
                + srcPwdLen + dstPwdLen + 932;
    }

    /**
     * Reports each field by name in the order write sends it, dist/len pairs and both password
     * forms included; the seven pad bytes have no field and are not shown.
     */
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("ahIdnr2", ahIdnr2);
        dumper.dump("srcFileDist", srcFileDist);
        dumper.dump("srcFileLen", srcFileLen);
        dumper.dump("dstFileDist", dstFileDist);
        dumper.dump("dstFileLen", dstFileLen);
        dumper.dump("srcLogininfo", srcLogininfo);
        dumper.dump("srcPassw", srcPassw);
        dumper.dump("dstLogininfo", dstLogininfo);
        dumper.dump("dstPassw", dstPassw);
        dumper.dump("dstHost", dstHost);
        dumper.dump("srcFsType", srcFsType);
        dumper.dump("type", type);
        dumper.dump("override", override);
        dumper.dump("erase", erase);
        dumper.dump("subdir", subdir);
        dumper.dump("compress", compress);
        dumper.dump("restart", restart);
        dumper.dump("wildcard", wildcard);
        dumper.dump("fileAttributes", fileAttributes);
        dumper.dump("connectName", connectName);
        dumper.dump("connectIp", connectIp);
        dumper.dump("connectPort", connectPort);
        dumper.dump("asyncQuitMin", asyncQuitMin);
        dumper.dump("asyncQuitMax", asyncQuitMax);
        dumper.dump("asyncQuitNum", asyncQuitNum);
        dumper.dump("srcCodeDist", srcCodeDist);
        dumper.dump("srcCodeLen", srcCodeLen);
        dumper.dump("dstCodeDist", dstCodeDist);
        dumper.dump("dstCodeLen", dstCodeLen);
        dumper.dump("gssDist", gssDist);
        dumper.dump("gssLen", gssLen);
        dumper.dump("restDist", restDist);
        dumper.dump("restLen", restLen);
        dumper.dump("svcList", svcList);
        dumper.dump("abortOnError", abortOnError);
        dumper.dump("canContinue", canContinue);
        dumper.dump("subdirstruct", subdirstruct);
        dumper.dump("srcPwdDist", srcPwdDist);
        dumper.dump("srcPwdLen", srcPwdLen);
        dumper.dump("dstPwdDist", dstPwdDist);
        dumper.dump("dstPwdLen", dstPwdLen);
        dumper.dump("srcHost", srcHost);
        dumper.dump("fwdHost", fwdHost);
        dumper.dump("fwdIp", fwdIp);
        dumper.dump("fwdPort", fwdPort);
        dumper.dump("gwName", gwName);
        // The variable parts come after the header fields, in the same order that write appends
        // them.
        dumper.dump("srcFile", srcFile);
        dumper.dump("dstFile", dstFile);
        dumper.dump("srcCode", srcCode);
        dumper.dump("dstCode", dstCode);
        dumper.dump("gssToken", gssToken);
        dumper.dump("rest", rest);
        dumper.dump("srcPassword", srcPassword);
        dumper.dump("dstPassword", dstPassword);
    }
}
