package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * File transfer results/parameters<br/>
 * 
 * <p>Message name:      FT_QUIT   - File transfer results</p>
 *
 */
public class FtQuit implements Message {

    /**
     * The message name to be used when sending a FtQuit message
     */
    public static final String NAME = "FT_QUIT";

    /**
     * Values for flagResume, which is written into a one-character field.
     */
    public static final String NOT_RESUME = "0";
    public static final String CAN_RESUME = "1";
    public static final String DO_RESUME = "2";

    /**
     * ah.idnr of job which reported the GMFT_SENDU<br/> test H-ah-idnr = be4(this,0);
     */
    private int ahIdnr;
    /**
     * H-acv = be4(this,4);<br/> test H-ah-acv = be4(this,8);
     */
    private int acv;
    /**
     * Identical to GMFT_SENDU<br/> test H-timest.alpha = be4(this,12);<br/> test H-timest.omega = be4(this,16);
     */
    private Timestamp ts = new Timestamp();
    /**
     * Message number
     */
    private int msgnr;
    /**
     * Message insert
     */
    private String msgInsert;
    /**
     * Flag: '1': Resume possible if the 'ov'-flag in GMFT_SENDU was\n'2'<br/> '2': Resume always possible
     */
    private String flagResume;
    /**
     * Size of the source file
     */
    private long filesize;
    /**
     * FT-Version 4.0: Amount transferred in bytes<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred in blocks
     */
    private long anzahl;
    /**
     * Number of transferred records
     */
    private long records;
    /**
     * FT-Version 4.0: Amount transferred compressed<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred compressed in blocks
     */
    private long anzahlCompr;
    /**
     * Position of error description for compatibility reasons<br/> if variable part is used<br/> position state field, if len >=2
     */
    private int stpDist;
    /**
     * For compatibility reasons:<br/> length of error description<br/> len of GMFT-STATE
     */
    private int stpLen;
    /**
     * look-at low GMFT-STATE as binary
     */
    private byte[] stp;

    /**
     * Creates a new FtQuit message populated with it's default values.
     */
    public FtQuit() {
    }

    /**
     * Returns the message name to be used by this message
     * @return The message name
     */
    @Override
    public String getMessageName() {
        // Same text as NAME.
        return "FT_QUIT";
    }

    /**
     * Returns the version of the protocol definition to be used by this message
     * @return The protocol definition version
     */
    @Override
    public int version() {
        // Version 2 is the layout with the stp fields, and write always emits it.
        return 2;
    }

    /**
     * Writes the message data to the given message buffer
     */
    @Override
    public void write(MessageBuffer out) {

        // H-ah-idnr
        out.putInt(this.ahIdnr);

        // H-acv
        out.putInt(this.acv);

        // H-timest
        this.ts.write(out);

        // Sixteen bytes after the timestamp carry no field. read skips the same sixteen, so both
        // counts must change together or every later field moves.
        out.skip(16);

        // H-msgnr
        out.putInt(this.msgnr);

        // H-cinsert
        out.putString(this.msgInsert, 256);

        // H-flag
        out.putString(this.flagResume, 1);

        // Three padding bytes follow the one-byte flag. Without the timestamp, the fixed part
        // reaches 4+4+16+4+256+1+3 = 288 bytes before filesize.
        out.skip(3);

        // H-filesize
        out.putLong(this.filesize);

        // H-anzahl
        out.putLong(this.anzahl);

        // H-records
        out.putLong(this.records);

        // H-anzahlc
        out.putLong(this.anzahlCompr);

        // H-stp
        final int stpDistOffset = out.position();
        // The position of this distance slot is saved before the slot is written, so it can be
        // passed to putDistance when the variable part is reached.
        out.putInt(this.stpDist);

        // H-stp
        out.putInt(this.stpLen);
        // putDistance is called only for a non-empty state field. With stpLen 0 it is not called,
        // and the slot keeps the stpDist value written above.
        if (this.stpLen != 0) {
            out.putDistance(stpDistOffset);
        }
        // Exactly stpLen bytes of state are written here, the same count size() adds.
        out.putBinary(this.stp, this.stpLen);
    }

    /**
     * ah.idnr of job which reported the GMFT_SENDU<br/> test H-ah-idnr = be4(this,0);
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * H-acv = be4(this,4);<br/> test H-ah-acv = be4(this,8);
     */
    public int getAcv() {
        return acv;
    }

    /**
     * Identical to GMFT_SENDU<br/> test H-timest.alpha = be4(this,12);<br/> test H-timest.omega = be4(this,16);
     */
    public Timestamp getTs() {
        // Returns the held instance, so changes to it show in this message.
        return ts;
    }

    /**
     * Message number
     */
    public int getMsgnr() {
        return msgnr;
    }

    /**
     * Message insert
     */
    public String getMsgInsert() {
        return msgInsert;
    }

    /**
     * Flag: '1': Resume possible if the 'ov'-flag in GMFT_SENDU was\n'2'<br/> '2': Resume always possible
     */
    public String getFlagResume() {
        return flagResume;
    }

    /**
     * Size of the source file
     */
    public long getFilesize() {
        return filesize;
    }

    /**
     * FT-Version 4.0: Amount transferred in bytes<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred in blocks
     */
    public long getAnzahl() {
        return anzahl;
    }

    /**
     * Number of transferred records
     */
    public long getRecords() {
        return records;
    }

    /**
     * FT-Version 4.0: Amount transferred compressed<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred compressed in blocks
     */
    public long getAnzahlCompr() {
        return anzahlCompr;
    }

    /**
     * Position of error description for compatibility reasons<br/> if variable part is used<br/> position state field, if len >=2
     */
    public int getStpDist() {
        return stpDist;
    }

    /**
     * For compatibility reasons:<br/> length of error description<br/> len of GMFT-STATE
     */
    public int getStpLen() {
        return stpLen;
    }

    /**
     * look-at low GMFT-STATE as binary
     */
    public byte[] getStp() {
        return stp;
    }

    /**
     * ah.idnr of job which reported the GMFT_SENDU<br/> test H-ah-idnr = be4(this,0);
     */
    public void setAhIdnr(final int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * H-acv = be4(this,4);<br/> test H-ah-acv = be4(this,8);
     */
    public void setAcv(final int acv) {
        this.acv = acv;
    }

    /**
     * Identical to GMFT_SENDU<br/> test H-timest.alpha = be4(this,12);<br/> test H-timest.omega = be4(this,16);
     */
    public void setTs(final Timestamp ts) {
        // Stores the given instance. read fills whatever Timestamp is held here in place, so a
        // shared instance changes as well.
        this.ts = ts;
    }

    /**
     * Message number
     */
    public void setMsgnr(final int msgnr) {
        this.msgnr = msgnr;
    }

    /**
     * Message insert
     */
    public void setMsgInsert(final String msgInsert) {
        this.msgInsert = msgInsert;
    }

    /**
     * Flag: '1': Resume possible if the 'ov'-flag in GMFT_SENDU was\n'2'<br/> '2': Resume always possible
     */
    public void setFlagResume(final String flagResume) {
        this.flagResume = flagResume;
    }

    /**
     * Size of the source file
     */
    public void setFilesize(final long filesize) {
        this.filesize = filesize;
    }

    /**
     * FT-Version 4.0: Amount transferred in bytes<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred in blocks
     */
    public void setAnzahl(final long anzahl) {
        this.anzahl = anzahl;
    }

    /**
     * Number of transferred records
     */
    public void setRecords(final long records) {
        this.records = records;
    }

    /**
     * FT-Version 4.0: Amount transferred compressed<br/> FT-Version '.0': ???<br/> FT-Version 3.x: Amount transferred compressed in blocks
     */
    public void setAnzahlCompr(final long anzahlCompr) {
        this.anzahlCompr = anzahlCompr;
    }

    /**
     * Position of error description for compatibility reasons<br/> if variable part is used<br/> position state field, if len >=2
     */
    public void setStpDist(final int stpDist) {
        this.stpDist = stpDist;
    }

    /**
     * For compatibility reasons:<br/> length of error description<br/> len of GMFT-STATE
     */
    public void setStpLen(final int stpLen) {
        this.stpLen = stpLen;
    }

    /**
     * look-at low GMFT-STATE as binary
     */
    public void setStp(final byte[] stp) {
        this.stp = stp;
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

        // H-acv
        this.acv = in.getInt();

        // H-timest
        this.ts.read(messageVersion, in);

        in.skip(16);

        // H-msgnr
        this.msgnr = in.getInt();

        // H-cinsert
        this.msgInsert = in.getString(256);

        // H-flag
        this.flagResume = in.getString(1);

        in.skip(3);

        // H-filesize
        this.filesize = in.getLong();

        // H-anzahl
        this.anzahl = in.getLong();

        // H-records
        this.records = in.getLong();

        // H-anzahlc
        this.anzahlCompr = in.getLong();

        // The state distance and length exist only from version 2. Both must be read before stp,
        // because stp is located by them.
        if (messageVersion >= 2) {
            // H-stp
            this.stpDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // H-stp
            this.stpLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // stp is fetched at the distance and length just read, not at the sequential read
            // position.
            this.stp = in.getBinary(this.stpDist, this.stpLen);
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
        // 328 is the fixed part without the timestamp: 8 bytes of ids, 16 skipped, 4 msgnr, 256
        // insert, 1 flag, 3 pad, 32 bytes of counters and 8 bytes of stp distance and length. With
        // a timestamp of size 8 and stpLen 12 the total is 348.
        return this.ts.size() + stpLen + 328;
    }

    /**
     * Dumps every field in wire order, including the stp fields, which a version 1 read leaves as
     * they were.
     */
    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", this.ahIdnr);
        dumper.dump("acv", this.acv);
        dumper.dump("ts", this.ts);
        dumper.dump("msgnr", this.msgnr);
        dumper.dump("msgInsert", this.msgInsert);
        dumper.dump("flagResume", this.flagResume);
        dumper.dump("filesize", this.filesize);
        dumper.dump("anzahl", this.anzahl);
        dumper.dump("records", this.records);
        dumper.dump("anzahlCompr", this.anzahlCompr);
        dumper.dump("stpDist", this.stpDist);
        dumper.dump("stpLen", this.stpLen);
        dumper.dump("stp", this.stp);
    }
}
