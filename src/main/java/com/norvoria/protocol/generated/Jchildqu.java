/*
 * Lays out six fields, two ints and four fixed-width texts, in a constant 316-byte record, with
 * padding after jobreport and after processid. write and read process the fields and the padding
 * in the same sequence. Any change to a width or to the order must be mirrored in the other method
 * and in size().
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jchildqu implements Message {
    public static final String NAME = "JCHILDQU";
    
    private int ahIdnr;
    private String loggtyp;
    private int loggAhIdnr;
    private String jobreport;
    private String processid;
    private String infotext;

    /** {@inheritDoc} */
    @Override
    public String getMessageName() {
        return NAME;
    }
        
    /** {@inheritDoc} */
    @Override
    public int version() {
        return 1;
    }
    
    /** {@inheritDoc} */
    @Override
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(loggtyp, 8);
        out.putInt(loggAhIdnr);
        out.putString(jobreport, 255);
        // After the 255-byte jobreport the offset is 271; this single byte brings it to 272, a
        // multiple of 4.
        out.skip(1);
        out.putString(processid, 10);
        // processid ends at offset 282, and these two bytes bring it to 284 before infotext.
        out.skip(2);
        out.putString(infotext, 32);
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public String getLoggtyp() {
        return loggtyp;
    }

    public int getLoggAhIdnr() {
        return loggAhIdnr;
    }

    public String getJobreport() {
        return jobreport;
    }

    public String getProcessid() {
        return processid;
    }

    public String getInfotext() {
        return infotext;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setLoggtyp(String loggtyp) {
        this.loggtyp = loggtyp;
    }

    public void setLoggAhIdnr(int loggAhIdnr) {
        this.loggAhIdnr = loggAhIdnr;
    }

    public void setJobreport(String jobreport) {
        this.jobreport = jobreport;
    }

    public void setProcessid(String processid) {
        this.processid = processid;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        loggtyp = in.getString(8);
        loggAhIdnr = in.getInt();
        // read must skip the same padding as write at the same points, or processid and infotext
        // would be taken from shifted offsets.
        jobreport = in.getString(255);
        in.skip(1);
        processid = in.getString(10);
        in.skip(2);
        infotext = in.getString(32);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
        return "null";
    }
    
    /** {@inheritDoc} */
    @Override
    public String targetQueue() {
        return "null";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        // 4 + 8 + 4 + 255 + 1 + 10 + 2 + 32 = 316, counting both padding gaps.
        return 316;
    }

    @Override
    public void dump(MessageDumper dumper) {
        // The padding bytes are not dumped; only the six data fields appear.
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("loggtyp", loggtyp);
        dumper.dump("loggAhIdnr", loggAhIdnr);
        dumper.dump("jobreport", jobreport);
        dumper.dump("processid", processid);
        dumper.dump("infotext", infotext);
    }
}
