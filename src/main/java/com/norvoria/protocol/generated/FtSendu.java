package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * File transfer parameters<br/>
 * 
 * <p>Message name:      FT_SENDU   - File transfer parameters</p>
 *
 */
public class FtSendu implements Message {

    /**
     * The message name to be used when sending a FtSendu message
     */
    public static final String NAME = "FT_SENDU";

    /**
     * Declared as bytes, while type is held as a one-character String. The same holds for the OV_
     * and COMPRESS_ constants with ov and compress.
     */
    public static final byte TYPE_TEXT = 'T';
    public static final byte TYPE_BINARY = 'B';
    /**
     * Override mode: Do an abort if the target file already exists
     */
    public static final byte OV_NO = '0';
    /**
     * Override mode: Overwrite if target file already exists
     */
    public static final byte OV_YES = '1';
    /**
     * Override mode: Resume  transfer from the offset
     */
    public static final byte OV_EXT = '2';
    /**
     * Byte values for erase, which is a Byte, not a String.
     */
    public static final byte ERASE_NO = '0';
    public static final byte ERASE_YES = '1';
    /**
     * Value for folder, which is held as a one-character String.
     */
    public static final String FOLDER_Y = "1";
    public static final byte COMPRESS_NO = '0';
    public static final byte COMPRESS_NORMAL = '1';
    public static final byte COMPRESS_STRONG = '2';
    /**
     * Same text as FtQuit.CAN_RESUME and FtQuit.DO_RESUME.
     */
    public static final String CAN_RESUME = "1";
    public static final String DO_RESUME = "2";
    /**
     * ah.idnr of job where the GMFT_SENDU originated<br/> test H-ah-idnr = be4(this,0);<br/> test H-ah-acv = be4(this,4);
     */
    private int ahIdnr;
    /**
     * Source file path with wildcards and ()-Operators
     */
    private String srcFile;
    /**
     * reserved<br/> init H-reserv1[0] = '\0';
     */
    private String reserv1;
    /**
     * Source login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    private String srcLogininfo;
    /**
     * Target host nodename or IP address
     */
    private String dstHost;
    /**
     * Target file path with wildcards and ()-Operators
     */
    private String dstFile;
    /**
     * reserved<br/> init H-reserv2[0] = '\0';
     */
    private String reserv2;
    /**
     * Target login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    private String dstLogininfo;
    /**
     * 'T' Text record format<br/> 'B' fixed record length, no \n between records
     */
    private String type;
    /**
     * Override mode:<br/> 'ov' = '0': Do an abort if the target file already exists<br/> 'ov' = '1': Overwrite if target file already exists<br/> 'ov' = '2': Resume  transfer from the offset
     */
    private String ov;
    /**
     * 1 means that the data of the source file will be cleared after having\nbeen written onto the target file.
     */
    private Byte erase;
    /**
     * '0': simple copy of the file<br/> '1': the folder concept is used
     */
    private String folder;
    /**
     * compress '0'= no compression<br/> compress '1'= compression<br/> compress '2'= strong compression
     */
    private String compress;
    /**
     * max records allowed to be transferred, if 0<br/> then no restrictions<br/> only valid for files
     */
    private int maxrecords;
    /**
     * 0, or number of first record beginning with 1<br/> only valid for files
     */
    private int recStart;
    /**
     * 0, or number of last record>recstart<br/> only valid for files
     */
    private int recEnd;
    /**
     * 0, or number of first column beginning with 1<br/> only valid for files
     */
    private int colStart;
    /**
     * 0, or number of last column>colstart<br/> only valid for files
     */
    private int colEnd;
    /**
     * Record length for fixed record length, if 0 for text<br/> external record record length for QUEUES<br/> QueueType (connected with type) = 'BT' -> host transfer<br/> QueueType                  = 'B '  -> text
     */
    private short dataqu;
    /**
     * Password of the source file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    private byte[] srcPassw;
    /**
     * Password of the target file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    private byte[] dstPassw;
    /**
     * '0': continue in any case<br/> '1': resume possible only if ov=='2'
     */
    private String flag;
    /**
     * offset, at which the transfer started<br/> (lo order byte 0)
     */
    private long possend;
    /**
     * offset, at which the resending on the target machine should start
     */
    private long posrecv;
    /**
     * Position of restart info (internal)
     */
    private int restDist;
    /**
     * Length of restart info (internal)
     */
    private int restLen;
    /**
     * Position of source code page
     */
    private int srcCodeDist;
    /**
     * Length of source code page
     */
    private int srcCodeLen;
    /**
     * Position of target code page
     */
    private int dstCodeDist;
    /**
     * Length of target code page
     */
    private int dstCodeLen;
    /**
     * Position of control file content
     */
    private int contDist;
    /**
     * Length of control file content
     */
    private int contLen;
    /**
     * Position of source password
     */
    private int srcPwdDist;
    /**
     * Length of source password
     */
    private int srcPwdLen;
    /**
     * Position of dest. password
     */
    private int dstPwdDist;
    /**
     * Length of dest. password
     */
    private int dstPwdLen;
    /**
     * Restart information (\0-terminated)
     */
    private String rest;
    /**
     * .lo Code page name of source machine
     */
    private byte[] srcCode;
    /**
     * .hi Code page name of target machine
     */
    private byte[] dstCode;
    /**
     * Content of control file
     */
    private byte[] cont;
    /**
     * Source password
     */
    private byte[] srcPassword;
    /**
     * Destination password
     */
    private byte[] dstPassword;

    /**
     * Creates a new FtSendu message populated with it's default values.
     */
    public FtSendu() {
    }

    /**
     * Returns the message name to be used by this message
     * @return The message name
     */
    @Override
    public String getMessageName() {
        // Same text as NAME.
        return "FT_SENDU";
    }

    /**
     * Returns the version of the protocol definition to be used by this message
     * @return The protocol definition version
     */
    @Override
    public int version() {
        // Version 2 adds the cont, source password and destination password pairs. write always
        // emits them.
        return 2;
    }

    /**
     * Writes the message data to the given message buffer
     */
    @Override
    public void write(MessageBuffer out) {

        // H-ah-idnr
        out.putInt(this.ahIdnr);

        // H-srcfile
        out.putString(this.srcFile, 255);

        // H-reserv1
        out.putString(this.reserv1, 1);

        // GMFT_SENDU as a requester


        // H-srclogininfo
        out.putString(this.srcLogininfo, 200);

        // H-dsthost
        out.putString(this.dstHost, 32);

        // H-dstfile
        out.putString(this.dstFile, 255);

        // H-reserv2
        out.putString(this.reserv2, 1);

        // H-dstlogininfo
        out.putString(this.dstLogininfo, 200);

        // GMFT_SENDU as an answer (dest. host sends this to the primary)


        // H-type
        out.putString(this.type, 1);

        // H-ov
        out.putString(this.ov, 1);

        // H-erase
        out.putByte(this.erase);

        // H-folder
        out.putString(this.folder, 1);

        // H-compress
        out.putString(this.compress, 1);

        // Eleven unused bytes after the five one-byte flags. This takes the offset in this block
        // from 953 to 964, a multiple of 4, where maxrecords starts.
        out.skip(11);

        // H-maxrecords
        out.putInt(this.maxrecords);

        // Four unused bytes move the record and column ints to offset 972.
        out.skip(4);

        // H-rec_start
        out.putInt(this.recStart);

        // H-rec_end
        out.putInt(this.recEnd);

        // H-col_start
        out.putInt(this.colStart);

        // H-col_end
        out.putInt(this.colEnd);

        // Two unused bytes after colEnd, from 988 to 990, so dataqu fills 990 to 992.
        out.skip(2);

        // H-qu_dataqu
        out.putShort(this.dataqu);

        // H-srcpassw
        out.putBinary(this.srcPassw, 63);

        // H-dstpassw
        out.putBinary(this.dstPassw, 63);

        // H-flag
        out.putString(this.flag, 1);

        // One unused byte after flag brings the offset from 1119 to 1120, a multiple of 8, where
        // possend starts.
        out.skip(1);

        // H-possend
        out.putLong(this.possend);

        // H-posrecv
        out.putLong(this.posrecv);

        // H-rest
        final int restDistOffset = out.position();
        // Six distance and length pairs follow from offset 1136, 48 bytes in all, ending the fixed
        // part at 1184. Each slot's position is saved for putDistance.
        out.putInt(this.restDist);

        // H-rest
        out.putInt(this.restLen);

        // H-srccode
        final int srcCodeDistOffset = out.position();
        out.putInt(this.srcCodeDist);

        // H-srccode
        out.putInt(this.srcCodeLen);

        // H-dstcode
        final int dstCodeDistOffset = out.position();
        out.putInt(this.dstCodeDist);

        // H-dstcode
        out.putInt(this.dstCodeLen);

        // H-cont
        final int contDistOffset = out.position();
        // This pair is always written, although read parses it only for version 2 and above.
        out.putInt(this.contDist);

        // H-cont
        out.putInt(this.contLen);

        // H-srcpassword
        final int srcPwdDistOffset = out.position();
        out.putInt(this.srcPwdDist);

        // H-srcpassword
        out.putInt(this.srcPwdLen);

        // H-dstpasswor
        final int dstPwdDistOffset = out.position();
        out.putInt(this.dstPwdDist);

        // H-dstpasswor
        out.putInt(this.dstPwdLen);
        // Each putDistance call sits directly before the data it belongs to and is skipped when
        // that length is 0. Keep every pair together and in the same order as the header slots.
        if (this.restLen != 0) {
            out.putDistance(restDistOffset);
        }
        // rest gets exactly restLen bytes. restLen is taken as set, not derived from rest, and
        // size() counts the same value.
        out.putString(this.rest, this.restLen);
        if (this.srcCodeLen != 0) {
            out.putDistance(srcCodeDistOffset);
        }
        out.putBinary(this.srcCode, this.srcCodeLen);
        if (this.dstCodeLen != 0) {
            out.putDistance(dstCodeDistOffset);
        }
        out.putBinary(this.dstCode, this.dstCodeLen);
        if (this.contLen != 0) {
            out.putDistance(contDistOffset);
        }
        out.putBinary(this.cont, this.contLen);
        if (this.srcPwdLen != 0) {
            out.putDistance(srcPwdDistOffset);
        }
        // The variable source password is separate from the fixed 63-byte srcPassw field written
        // earlier.
        out.putBinary(this.srcPassword, this.srcPwdLen);
        if (this.dstPwdLen != 0) {
            out.putDistance(dstPwdDistOffset);
        }
        out.putBinary(this.dstPassword, this.dstPwdLen);
    }

    /**
     * ah.idnr of job where the GMFT_SENDU originated<br/> test H-ah-idnr = be4(this,0);<br/> test H-ah-acv = be4(this,4);
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Source file path with wildcards and ()-Operators
     */
    public String getSrcFile() {
        return srcFile;
    }

    /**
     * reserved<br/> init H-reserv1[0] = '\0';
     */
    public String getReserv1() {
        return reserv1;
    }

    /**
     * Source login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    public String getSrcLogininfo() {
        return srcLogininfo;
    }

    /**
     * Target host nodename or IP address
     */
    public String getDstHost() {
        return dstHost;
    }

    /**
     * Target file path with wildcards and ()-Operators
     */
    public String getDstFile() {
        return dstFile;
    }

    /**
     * reserved<br/> init H-reserv2[0] = '\0';
     */
    public String getReserv2() {
        return reserv2;
    }

    /**
     * Target login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    public String getDstLogininfo() {
        return dstLogininfo;
    }

    /**
     * 'T' Text record format<br/> 'B' fixed record length, no \n between records
     */
    public String getType() {
        return type;
    }

    /**
     * Override mode:<br/> 'ov' = '0': Do an abort if the target file already exists<br/> 'ov' = '1': Overwrite if target file already exists<br/> 'ov' = '2': Resume  transfer from the offset
     */
    public String getOv() {
        return ov;
    }

    /**
     * 1 means that the data of the source file will be cleared after having\nbeen written onto the target file.
     */
    public Byte getErase() {
        return erase;
    }

    /**
     * '0': simple copy of the file<br/> '1': the folder concept is used
     */
    public String getFolder() {
        return folder;
    }

    /**
     * compress '0'= no compression<br/> compress '1'= compression<br/> compress '2'= strong compression
     */
    public String getCompress() {
        return compress;
    }

    /**
     * max records allowed to be transferred, if 0<br/> then no restrictions<br/> only valid for files
     */
    public int getMaxrecords() {
        return maxrecords;
    }

    /**
     * 0, or number of first record beginning with 1<br/> only valid for files
     */
    public int getRecStart() {
        return recStart;
    }

    /**
     * 0, or number of last record>recstart<br/> only valid for files
     */
    public int getRecEnd() {
        return recEnd;
    }

    /**
     * 0, or number of first column beginning with 1<br/> only valid for files
     */
    public int getColStart() {
        return colStart;
    }

    /**
     * 0, or number of last column>colstart<br/> only valid for files
     */
    public int getColEnd() {
        return colEnd;
    }

    /**
     * Record length for fixed record length, if 0 for text<br/> external record record length for QUEUES<br/> QueueType (connected with type) = 'BT' -> host transfer<br/> QueueType                  = 'B '  -> text
     */
    public short getDataqu() {
        return dataqu;
    }

    /**
     * Password of the source file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    public byte[] getSrcPassw() {
        return srcPassw;
    }

    /**
     * Password of the target file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    public byte[] getDstPassw() {
        return dstPassw;
    }

    /**
     * '0': continue in any case<br/> '1': resume possible only if ov=='2'
     */
    public String getFlag() {
        return flag;
    }

    /**
     * offset, at which the transfer started<br/> (lo order byte 0)
     */
    public long getPossend() {
        return possend;
    }

    /**
     * offset, at which the resending on the target machine should start
     */
    public long getPosrecv() {
        return posrecv;
    }

    /**
     * Position of restart info (internal)
     */
    public int getRestDist() {
        return restDist;
    }

    /**
     * Length of restart info (internal)
     */
    public int getRestLen() {
        return restLen;
    }

    /**
     * Position of source code page
     */
    public int getSrcCodeDist() {
        return srcCodeDist;
    }

    /**
     * Length of source code page
     */
    public int getSrcCodeLen() {
        return srcCodeLen;
    }

    /**
     * Position of target code page
     */
    public int getDstCodeDist() {
        return dstCodeDist;
    }

    /**
     * Length of target code page
     */
    public int getDstCodeLen() {
        return dstCodeLen;
    }

    /**
     * Position of control file content
     */
    public int getContDist() {
        return contDist;
    }

    /**
     * Length of control file content
     */
    public int getContLen() {
        return contLen;
    }

    /**
     * Position of source password
     */
    public int getSrcPwdDist() {
        return srcPwdDist;
    }

    /**
     * Length of source password
     */
    public int getSrcPwdLen() {
        return srcPwdLen;
    }

    /**
     * Position of dest. password
     */
    public int getDstPwdDist() {
        return dstPwdDist;
    }

    /**
     * Length of dest. password
     */
    public int getDstPwdLen() {
        return dstPwdLen;
    }

    /**
     * Restart information (\0-terminated)
     */
    public String getRest() {
        return rest;
    }

    /**
     * .lo Code page name of source machine
     */
    public byte[] getSrcCode() {
        return srcCode;
    }

    /**
     * .hi Code page name of target machine
     */
    public byte[] getDstCode() {
        return dstCode;
    }

    /**
     * Content of control file
     */
    public byte[] getCont() {
        return cont;
    }

    /**
     * Source password
     */
    public byte[] getSrcPassword() {
        return srcPassword;
    }

    /**
     * Destination password
     */
    public byte[] getDstPassword() {
        return dstPassword;
    }

    /**
     * ah.idnr of job where the GMFT_SENDU originated<br/> test H-ah-idnr = be4(this,0);<br/> test H-ah-acv = be4(this,4);
     */
    public void setAhIdnr(final int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Source file path with wildcards and ()-Operators
     */
    public void setSrcFile(final String srcFile) {
        this.srcFile = srcFile;
    }

    /**
     * reserved<br/> init H-reserv1[0] = '\0';
     */
    public void setReserv1(final String reserv1) {
        this.reserv1 = reserv1;
    }

    /**
     * Source login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    public void setSrcLogininfo(final String srcLogininfo) {
        this.srcLogininfo = srcLogininfo;
    }

    /**
     * Target host nodename or IP address
     */
    public void setDstHost(final String dstHost) {
        this.dstHost = dstHost;
    }

    /**
     * Target file path with wildcards and ()-Operators
     */
    public void setDstFile(final String dstFile) {
        this.dstFile = dstFile;
    }

    /**
     * reserved<br/> init H-reserv2[0] = '\0';
     */
    public void setReserv2(final String reserv2) {
        this.reserv2 = reserv2;
    }

    /**
     * Target login information<br/> duplo is encrypted, tabs are replaced by blanks
     */
    public void setDstLogininfo(final String dstLogininfo) {
        this.dstLogininfo = dstLogininfo;
    }

    /**
     * 'T' Text record format<br/> 'B' fixed record length, no \n between records
     */
    public void setType(final String type) {
        this.type = type;
    }

    /**
     * Override mode:<br/> 'ov' = '0': Do an abort if the target file already exists<br/> 'ov' = '1': Overwrite if target file already exists<br/> 'ov' = '2': Resume  transfer from the offset
     */
    public void setOv(final String ov) {
        this.ov = ov;
    }

    /**
     * 1 means that the data of the source file will be cleared after having\nbeen written onto the target file.
     */
    public void setErase(final Byte erase) {
        this.erase = erase;
    }

    /**
     * '0': simple copy of the file<br/> '1': the folder concept is used
     */
    public void setFolder(final String folder) {
        this.folder = folder;
    }

    /**
     * compress '0'= no compression<br/> compress '1'= compression<br/> compress '2'= strong compression
     */
    public void setCompress(final String compress) {
        this.compress = compress;
    }

    /**
     * max records allowed to be transferred, if 0<br/> then no restrictions<br/> only valid for files
     */
    public void setMaxrecords(final int maxrecords) {
        this.maxrecords = maxrecords;
    }

    /**
     * 0, or number of first record beginning with 1<br/> only valid for files
     */
    public void setRecStart(final int recStart) {
        this.recStart = recStart;
    }

    /**
     * 0, or number of last record>recstart<br/> only valid for files
     */
    public void setRecEnd(final int recEnd) {
        this.recEnd = recEnd;
    }

    /**
     * 0, or number of first column beginning with 1<br/> only valid for files
     */
    public void setColStart(final int colStart) {
        this.colStart = colStart;
    }

    /**
     * 0, or number of last column>colstart<br/> only valid for files
     */
    public void setColEnd(final int colEnd) {
        this.colEnd = colEnd;
    }

    /**
     * Record length for fixed record length, if 0 for text<br/> external record record length for QUEUES<br/> QueueType (connected with type) = 'BT' -> host transfer<br/> QueueType                  = 'B '  -> text
     */
    public void setDataqu(final short dataqu) {
        this.dataqu = dataqu;
    }

    /**
     * Password of the source file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    public void setSrcPassw(final byte[] srcPassw) {
        this.srcPassw = srcPassw;
    }

    /**
     * Password of the target file (pgm also uses it)<br/> unencoded, not zero-terminated
     */
    public void setDstPassw(final byte[] dstPassw) {
        this.dstPassw = dstPassw;
    }

    /**
     * '0': continue in any case<br/> '1': resume possible only if ov=='2'
     */
    public void setFlag(final String flag) {
        this.flag = flag;
    }

    /**
     * offset, at which the transfer started<br/> (lo order byte 0)
     */
    public void setPossend(final long possend) {
        this.possend = possend;
    }

    /**
     * offset, at which the resending on the target machine should start
     */
    public void setPosrecv(final long posrecv) {
        this.posrecv = posrecv;
    }

    /**
     * Position of restart info (internal)
     */
    public void setRestDist(final int restDist) {
        this.restDist = restDist;
    }

    /**
     * Length of restart info (internal)
     */
    public void setRestLen(final int restLen) {
        this.restLen = restLen;
    }

    /**
     * Position of source code page
     */
    public void setSrcCodeDist(final int srcCodeDist) {
        this.srcCodeDist = srcCodeDist;
    }

    /**
     * Length of source code page
     */
    public void setSrcCodeLen(final int srcCodeLen) {
        this.srcCodeLen = srcCodeLen;
    }

    /**
     * Position of target code page
     */
    public void setDstCodeDist(final int dstCodeDist) {
        this.dstCodeDist = dstCodeDist;
    }

    /**
     * Length of target code page
     */
    public void setDstCodeLen(final int dstCodeLen) {
        this.dstCodeLen = dstCodeLen;
    }

    /**
     * Position of control file content
     */
    public void setContDist(final int contDist) {
        this.contDist = contDist;
    }

    /**
     * Length of control file content
     */
    public void setContLen(final int contLen) {
        this.contLen = contLen;
    }

    /**
     * Position of source password
     */
    public void setSrcPwdDist(final int srcPwdDist) {
        this.srcPwdDist = srcPwdDist;
    }

    /**
     * Length of source password
     */
    public void setSrcPwdLen(final int srcPwdLen) {
        this.srcPwdLen = srcPwdLen;
    }

    /**
     * Position of dest. password
     */
    public void setDstPwdDist(final int dstPwdDist) {
        this.dstPwdDist = dstPwdDist;
    }

    /**
     * Length of dest. password
     */
    public void setDstPwdLen(final int dstPwdLen) {
        this.dstPwdLen = dstPwdLen;
    }

    /**
     * Restart information (\0-terminated)
     */
    public void setRest(final String rest) {
        this.rest = rest;
    }

    /**
     * .lo Code page name of source machine
     */
    public void setSrcCode(final byte[] srcCode) {
        this.srcCode = srcCode;
    }

    /**
     * .hi Code page name of target machine
     */
    public void setDstCode(final byte[] dstCode) {
        this.dstCode = dstCode;
    }

    /**
     * Content of control file
     */
    public void setCont(final byte[] cont) {
        this.cont = cont;
    }

    /**
     * Source password
     */
    public void setSrcPassword(final byte[] srcPassword) {
        this.srcPassword = srcPassword;
    }

    /**
     * Destination password
     */
    public void setDstPassword(final byte[] dstPassword) {
        this.dstPassword = dstPassword;
    }

    /**
     * Reads the message data from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(MessageBuffer in) {
        read(version(), in);
    }

    /**
     * Reads the message data using the specific version of the message from the given message buffer<br/>
     * The variable part of the message will be read in the order it's defined in the protocol
     */
    @Override
    public void read(int messageVersion, MessageBuffer in) {

        // H-ah-idnr
        this.ahIdnr = in.getInt();

        // H-srcfile
        this.srcFile = in.getString(255);

        // H-reserv1
        this.reserv1 = in.getString(1);

        // GMFT_SENDU as a requester


        // H-srclogininfo
        this.srcLogininfo = in.getString(200);

        // H-dsthost
        this.dstHost = in.getString(32);

        // H-dstfile
        this.dstFile = in.getString(255);

        // H-reserv2
        this.reserv2 = in.getString(1);

        // H-dstlogininfo
        this.dstLogininfo = in.getString(200);

        // GMFT_SENDU as an answer (dest. host sends this to the primary)


        // H-type
        this.type = in.getString(1);

        // H-ov
        this.ov = in.getString(1);

        // H-erase
        this.erase = in.getByte();

        // H-folder
        this.folder = in.getString(1);

        // H-compress
        this.compress = in.getString(1);

        // Must match the 11 bytes skipped in write.
        in.skip(11);

        // H-maxrecords
        this.maxrecords = in.getInt();

        // Must match the 4 bytes skipped in write.
        in.skip(4);

        // H-rec_start
        this.recStart = in.getInt();

        // H-rec_end
        this.recEnd = in.getInt();

        // H-col_start
        this.colStart = in.getInt();

        // H-col_end
        this.colEnd = in.getInt();

        // Must match the 2 bytes skipped in write.
        in.skip(2);

        // H-qu_dataqu
        this.dataqu = in.getShort();

        // H-srcpassw
        this.srcPassw = in.getBinary(63);

        // H-dstpassw
        this.dstPassw = in.getBinary(63);

        // H-flag
        this.flag = in.getString(1);

        // Must match the 1 byte skipped in write, so possend is read from offset 1120.
        in.skip(1);

        // H-possend
        this.possend = in.getLong();

        // H-posrecv
        this.posrecv = in.getLong();

        // H-rest
        this.restDist = in.getInt();
        this.restLen = in.getInt();

        // H-srccode
        this.srcCodeDist = in.getInt();
        this.srcCodeLen = in.getInt();

        // H-dstcode
        this.dstCodeDist = in.getInt();
        this.dstCodeLen = in.getInt();

        // These pairs are on the wire only from version 2. A version 1 header ends after the
        // dstcode pair, 1160 bytes in.
        if (messageVersion >= 2) {
            // H-cont
            this.contDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-cont
            this.contLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-srcpassword
            this.srcPwdDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-srcpassword
            this.srcPwdLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-dstpasswor
            this.dstPwdDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-dstpasswor
            this.dstPwdLen = in.getInt();
        }
        // Variable data is fetched by distance and length, so every header pair must be read
        // first. rest, srcCode and dstCode are read in every version.
        this.rest = in.getString(this.restDist, this.restLen);
        this.srcCode = in.getBinary(this.srcCodeDist, this.srcCodeLen);
        this.dstCode = in.getBinary(this.dstCodeDist, this.dstCodeLen);
        // Only version 2 carries the control file and the two variable passwords.
        if (messageVersion >= 2) {
            this.cont = in.getBinary(this.contDist, this.contLen);
        }
        if (messageVersion >= 2) {
            this.srcPassword = in.getBinary(this.srcPwdDist, this.srcPwdLen);
        }
        if (messageVersion >= 2) {
            this.dstPassword = in.getBinary(this.dstPwdDist, this.dstPwdLen);
        }
    }

    /**
     * Returns if the message may be sent between servers
     * @return The message property
     */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /**
     * Returns the message routine handler
     * @return The target of the message
     */
    @Override
    public String routine() {
        // Returns the four-character text "null", not a null reference.
        return "null";
    }

    /**
     * Returns the queue in which the message should be processed
     * @return The target queue of the message
     */
    @Override
    public String targetQueue() {
        // Also the text "null", not a null reference.
        return "null";
    }

    /**
     * Returns the message size
     */
    @Override
    public int size() {
        // 1184 is the fixed part: 948 bytes of ids, paths, hosts and logins, 5 flag bytes, 18
        // skipped, 20 bytes of record and column ints, 2 dataqu, 126 fixed password bytes, 1 flag,
        // 16 positions and 48 pair bytes. Each variable length is added, so restLen 10 and
        // srcCodeLen 6 give 1200.
        return restLen + srcCodeLen + dstCodeLen + contLen + srcPwdLen + dstPwdLen + 1184;
    }

    /**
     * Dumps every field in wire order, the fixed part first, then the variable data.
     */
    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("srcFile", this.srcFile);
        dumper.dump("reserv1", this.reserv1);
        dumper.dump("srcLogininfo", this.srcLogininfo);
        dumper.dump("dstHost", this.dstHost);
        dumper.dump("dstFile", this.dstFile);
        dumper.dump("reserv2", this.reserv2);
        dumper.dump("dstLogininfo", this.dstLogininfo);
        dumper.dump("type", this.type);
        dumper.dump("ov", this.ov);
        dumper.dump("erase", this.erase);
        dumper.dump("folder", this.folder);
        dumper.dump("compress", this.compress);
        dumper.dump("maxrecords", this.maxrecords);
        dumper.dump("recStart", this.recStart);
        dumper.dump("recEnd", this.recEnd);
        dumper.dump("colStart", this.colStart);
        dumper.dump("colEnd", this.colEnd);
        dumper.dump("dataqu", this.dataqu);
        dumper.dump("srcPassw", this.srcPassw);
        dumper.dump("dstPassw", this.dstPassw);
        dumper.dump("flag", this.flag);
        dumper.dump("possend", this.possend);
        dumper.dump("posrecv", this.posrecv);
        dumper.dump("restDist", this.restDist);
        dumper.dump("restLen", this.restLen);
        dumper.dump("srcCodeDist", this.srcCodeDist);
        dumper.dump("srcCodeLen", this.srcCodeLen);
        dumper.dump("dstCodeDist", this.dstCodeDist);
        dumper.dump("dstCodeLen", this.dstCodeLen);
        dumper.dump("contDist", this.contDist);
        dumper.dump("contLen", this.contLen);
        dumper.dump("srcPwdDist", this.srcPwdDist);
        dumper.dump("srcPwdLen", this.srcPwdLen);
        dumper.dump("dstPwdDist", this.dstPwdDist);
        dumper.dump("dstPwdLen", this.dstPwdLen);
        dumper.dump("rest", this.rest);
        dumper.dump("srcCode", this.srcCode);
        dumper.dump("dstCode", this.dstCode);
        dumper.dump("cont", this.cont);
        dumper.dump("srcPassword", this.srcPassword);
        dumper.dump("dstPassword", this.dstPassword);
    }
}
