/*
 * Describes one child entry as fixed-width fields plus an embedded Timestamp, written and read in
 * one shared order: name, parent, processid, padding, infotext, starttime, output, status, login
 * and three trailing ints. The Timestamp is its own object. write and read hand the buffer to it
 * at its place in the sequence, and size() adds its size to the 472 bytes taken by the other
 * fields. read calls the existing starttime object and passes messageVersion on to it; no other
 * field receives the version.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jchild implements Message {
    public static final String NAME = "JCHILD";
    
    private String uc4name;
    private int parent;
    private String processid;
    private String infotext;
    /**
     * Created eagerly so that read and write have an object to call. Replacing it with null
     * through setStarttime makes write, read and size throw a NullPointerException.
     */
    private Timestamp starttime = new Timestamp();
    private String output;
    private int status;
    private String login;
    private int topnr;
    private int parentPrc;
    private int refnr;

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
        out.putString(uc4name, 200);
        out.putInt(parent);
        out.putString(processid, 10);
        // Two padding bytes move the offset from 214 to 216, a multiple of 4, before infotext;
        // read skips the same two bytes.
        out.skip(2);
        out.putString(infotext, 32);
        // The Timestamp writes itself starting at offset 248, which is 200 + 4 + 10 + 2 + 32 bytes
        // into this record.
        starttime.write(out);
        out.putString(output, 8);
        out.putInt(status);
        out.putString(login, 200);
        out.putInt(topnr);
        out.putInt(parentPrc);
        out.putInt(refnr);
    }

    public String getUc4name() {
        return uc4name;
    }

    public int getParent() {
        return parent;
    }

    public String getProcessid() {
        return processid;
    }

    public String getInfotext() {
        return infotext;
    }

    /**
     * Returns the live Timestamp rather than a separate object, so changes made through it show in
     * the next write.
     */
    public Timestamp getStarttime() {
        return starttime;
    }

    public String getOutput() {
        return output;
    }

    public int getStatus() {
        return status;
    }

    public String getLogin() {
        return login;
    }

    public int getTopnr() {
        return topnr;
    }

    public int getParentPrc() {
        return parentPrc;
    }

    public int getRefnr() {
        return refnr;
    }

    public void setUc4name(String uc4name) {
        this.uc4name = uc4name;
    }

    public void setParent(int parent) {
        this.parent = parent;
    }

    public void setProcessid(String processid) {
        this.processid = processid;
    }

    public void setInfotext(String infotext) {
        this.infotext = infotext;
    }

    public void setStarttime(Timestamp starttime) {
        this.starttime = starttime;
    }

    public void setOutput(String output) {
        this.output = output;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setTopnr(int topnr) {
        this.topnr = topnr;
    }

    public void setParentPrc(int parentPrc) {
        this.parentPrc = parentPrc;
    }

    public void setRefnr(int refnr) {
        this.refnr = refnr;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        uc4name = in.getString(200);
        parent = in.getInt();
        processid = in.getString(10);
        in.skip(2);
        infotext = in.getString(32);
        // Delegates to the current Timestamp object and passes messageVersion through; no new
        // instance is created here.
        starttime.read(messageVersion, in);
        output = in.getString(8);
        status = in.getInt();
        login = in.getString(200);
        topnr = in.getInt();
        parentPrc = in.getInt();
        refnr = in.getInt();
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
        // 472 is the fixed part: 200 + 4 + 10 + 2 + 32 + 8 + 4 + 200 + 4 + 4 + 4. The Timestamp
        // adds whatever its own size() reports.
        return 472 + starttime.size();
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("uc4name", uc4name);
        dumper.dump("parent", parent);
        dumper.dump("processid", processid);
        dumper.dump("infotext", infotext);
        dumper.dump("starttime", starttime);
        dumper.dump("output", output);
        dumper.dump("status", status);
        dumper.dump("login", login);
        dumper.dump("topnr", topnr);
        dumper.dump("parentPrc", parentPrc);
        dumper.dump("refnr", refnr);
    }
}
