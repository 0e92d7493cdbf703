/*
 * Encodes and decodes a message made of a 4-byte report type followed by a 255-byte file name,
 * both fixed-width strings. write and read walk the fields in the same order and at the same
 * widths, so a field added to one has to be added to the other at the same position.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Report table
 */
public class Reptab implements Message {

    public static final String NAME = "REPTAB";

    private String reporttyp;
    private String filename;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(reporttyp, 4);
        out.putString(filename, 255);
    }

    public String getReporttyp() {
        return reporttyp;
    }

    public String getFilename() {
        return filename;
    }

    public void setReporttyp(final String reporttyp) {
        this.reporttyp = reporttyp;
    }

    public void setFilename(final String filename) {
        this.filename = filename;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        // The version argument is not consulted, so every version reads the same two fields.
        reporttyp = in.getString(4);
        filename = in.getString(255);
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

    /**
     * 4 bytes for reporttyp plus 255 for filename gives 259.
     */
    public int size() {
        return 259;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("reporttyp", reporttyp);
        dumper.dump("filename", filename);
    }

}
