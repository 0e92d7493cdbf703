/*
 * Carries a fixed-layout record of integers, short version numbers, one-character flags and a
 * terminated file name, followed by a variable-length block of StatusValue entries, and converts
 * it to and from a MessageBuffer. write and read walk the fields in the same order, so a field
 * that is added or moved must change both together, along with the byte count in size. The
 * header's variableDist and variableLen give where the StatusValue block sits and how many entries
 * it holds. read jumps to that offset, reads the entries, then calls resetPosition.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exmldj2 implements Message {
    
    public static final String NAME = "EXMLDJ2";
    
    /**
     * The STATUS_ values are one-character codes, and status is written and read as exactly one
     * character, so any new value must also be one character long.
     */
    public static final String STATUS_RUNNING = "R";
    
    public static final String STATUS_ENDED = "E";
    
    public static final String STATUS_SNOOZE = "0";
    
    public static final String STATUS_WAKEUP = "1";
    
    public static final String STATUS_OUTPUT = "O";
    
    public static final String STATUS_VARIABLE = "V";
    
    public static final String STATUS_START = "S";
    
    public static final String STATUS_ABORT = "A";
    
    private int ahIdnr;
    
    private int retcode;
    
    private int cputime;
    
    private int iocount;
    
    private String infotext;
    
    private int stepListDist;
    
    private int stepListSize;
    
    private int stepListCount;
    
    private short versMajor;
    
    private short versMinor;
    
    private short versPatch;
    
    private String status;
    
    private String fileNameFlag;
    
    private String fileName;
    
    /**
     * Offset, counted from the start of the message, at which read looks for the StatusValue
     * entries.
     */
    private int variableDist;
    
    /**
     * Number of StatusValue entries; read rejects negative values, and size() sums this many
     * elements of variables.
     */
    private int variableLen;
    
    /**
     * Starts as an empty array so write emits no entries when no variables were set, instead of
     * failing on a null array.
     */
    private StatusValue[] variables = new StatusValue[0];
    
    
    public Exmldj2() {
        super();    
    }

    public String getMessageName() {
        return NAME;
    }
    
    @Override
    public int version() {
        return 1;
    }
    
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(retcode);
        out.putInt(cputime);
        out.putInt(iocount);
        // infotext takes a fixed 32 characters, while fileName below is written as a terminated
        // string with a limit of 512, so the header length depends on the file name.
        out.putString(infotext, 32);
        out.putInt(stepListDist);
        out.putInt(stepListSize);
        out.putInt(stepListCount);
        out.putShort(versMajor);
        out.putShort(versMinor);
        out.putShort(versPatch);
        out.putString(status, 1);
        out.putString(fileNameFlag, 1);
        out.putNTString(fileName, 512);
        // Keeps the buffer position of the variableDist slot; putDistance receives it only when
        // there are entries, at the point where the StatusValue block starts right after the
        // header.
        int variableDistOffset = out.position();
        out.putInt(variableDist);
        out.putInt(variableLen);
        if (variableLen != 0)
            out.putDistance(variableDistOffset);
        // Writes every element of variables; keep variableLen equal to variables.length so the
        // count in the header matches the entries that follow.
        for (int i = 0; i < variables.length; i++)
            variables[i].write(out);
    }   
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public int getRetcode() {
        return retcode;
    }
    
    public int getCputime() {
        return cputime;
    }
    
    public int getIocount() {
        return iocount;
    }
    
    public String getInfotext() {
        return infotext;
    }
    
    public int getStepListDist() {
        return stepListDist;
    }
    
    public int getStepListSize() {
        return stepListSize;
    }
    
    public int getStepListCount() {
        return stepListCount;
    }
    
    public short getVersMajor() {
        return versMajor;
    }
    
    public short getVersMinor() {
        return versMinor;
    }
    
    public short getVersPatch() {
        return versPatch;
    }
    
    public String getStatus() {
        return status;
    }
    
    public String getFileNameFlag() {
        return fileNameFlag;
    }
    
    public String getFileName() {
        return fileName;
    }
    
    public int getVariableDist() {
        return variableDist;
    }
    
    public int getVariableLen() {
        return variableLen;
    }
    
    public StatusValue[] getVariables() {
        return variables;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setRetcode(int retcode) {
        this.retcode = retcode;
    }

    public void setCputime(int cputime) {
        this.cputime = cputime;
    }

    public void setIocount(int iocount) {
        this.iocount = iocount;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public void setStepListDist(int stepListDist) {
        this.stepListDist = stepListDist;
    }

    public void setStepListSize(int stepListSize) {
        this.stepListSize = stepListSize;
    }

    public void setStepListCount(int stepListCount) {
        this.stepListCount = stepListCount;
    }

    public void setVersMajor(short versMajor) {
        this.versMajor = versMajor;
    }

    public void setVersMinor(short versMinor) {
        this.versMinor = versMinor;
    }

    public void setVersPatch(short versPatch) {
        this.versPatch = versPatch;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setFileNameFlag(String fileNameFlag) {
        this.fileNameFlag = fileNameFlag;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setVariableDist(int variableDist) {
        this.variableDist = variableDist;
    }

    public void setVariableLen(int variableLen) {
        this.variableLen = variableLen;
    }

    public void setVariables(StatusValue[] variables) {
        this.variables = variables;
    }

    
    /**
     * Reads as message version 1, the same number version() reports, and that version is passed
     * down to each StatusValue.read.
     */
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        retcode = in.getInt();
        cputime = in.getInt();
        iocount = in.getInt();
        infotext = in.getString(32);
        stepListDist = in.getInt();
        stepListSize = in.getInt();
        stepListCount = in.getInt();
        versMajor = in.getShort();
        versMinor = in.getShort();
        versPatch = in.getShort();
        status = in.getString(1);
        fileNameFlag = in.getString(1);
        fileName = in.getNTString();
        variableDist = in.getInt();
        variableLen = in.getInt();

        // A negative count is rejected before any positioning; zero skips the loop and leaves
        // variables empty.
        if (variableLen < 0)
            throw new IllegalArgumentException("Invalid variableLen: " + variableLen);

        // Jumps to the stored offset to read the entries, and resetPosition is called once the
        // array is built.
        in.setPositionRelativeToStart(variableDist);
        List<StatusValue> readVariables = new ArrayList<StatusValue>();
        for (int i = 0; i < variableLen; i++) {
            StatusValue variable = new StatusValue();
            variable.read(messageVersion, in);
            readVariables.add(variable);
        }
        variables = readVariables.toArray(new StatusValue[readVariables.size()]);
        in.resetPosition();
    }
    
    /**
     * Not a primary message; routine and targetQueue return the four-letter string "null", not a
     * null reference.
     */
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
     * Fixed fields total 76 bytes: four ints (16), infotext (32), three ints (12), three shorts
     * (6), status and fileNameFlag (2), and variableDist with variableLen (8). fileName adds its
     * length plus one, so a 10-character name with no variables gives 87, and fileName must be
     * non-null here.
     */
    public int size() {
        return fileName.length()+1+sizeOfVariables()+76;
    }
    /**
     * Sums the first variableLen entries, so variables must hold at least that many elements or
     * this throws ArrayIndexOutOfBoundsException.
     */
    private int sizeOfVariables() {
        int size = 0;
        for (int i = 0; i < variableLen; i++)
            size += variables[i].size();
        return size;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("ahIdnr", ahIdnr);
            dumper.dump("retcode", retcode);
            dumper.dump("cputime", cputime);
            dumper.dump("iocount", iocount);
            dumper.dump("infotext", infotext);
            dumper.dump("stepListDist", stepListDist);
            dumper.dump("stepListSize", stepListSize);
            dumper.dump("stepListCount", stepListCount);
            dumper.dump("versMajor", versMajor);
            dumper.dump("versMinor", versMinor);
            dumper.dump("versPatch", versPatch);
            dumper.dump("status", status);
            dumper.dump("fileNameFlag", fileNameFlag);
            dumper.dump("fileName", fileName);
            dumper.dump("variableDist", variableDist);
            dumper.dump("variableLen", variableLen);
            dumper.dump("variables", variables);
    }
    
}
