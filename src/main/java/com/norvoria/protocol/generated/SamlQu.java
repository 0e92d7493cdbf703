/*
 * Fixed 408-byte reply holding a two-character status code, a message number, and two 200-byte
 * strings for name and dep. write and read follow the same layout, with two skipped bytes after
 * the status. isPrimary returns true for this message.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * SAML TOKEN
 */
public class SamlQu implements Message {

    public static final String NAME = "SAML_QU";

    // quitt values of object SamlQu
    public static final String OK = "OK";
    public static final String NOK = "NK";

    /**
     * Written and read as a 2-byte string, the same width as the OK and NOK constants.
     */
    private String quitt;
    private int msgnr;
    private String name;
    private String dep;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(quitt, 2);
        // Two skipped bytes after the 2-byte status place msgnr at offset 4, so the int starts on
        // a multiple of four.
        out.skip(2);
        out.putInt(msgnr);
        out.putString(name, 200);
        out.putString(dep, 200);
    }

    public String getQuitt() {
        return quitt;
    }

    public int getMsgnr() {
        return msgnr;
    }

    public String getName() {
        return name;
    }

    public String getDep() {
        return dep;
    }

    public void setQuitt(final String quitt) {
        this.quitt = quitt;
    }

    public void setMsgnr(final int msgnr) {
        this.msgnr = msgnr;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setDep(final String dep) {
        this.dep = dep;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        quitt = in.getString(2);
        in.skip(2);
        msgnr = in.getInt();
        name = in.getString(200);
        dep = in.getString(200);
    }

    /**
     * Returns true, as Sapconqu does, while the other message classes here return false.
     */
    public boolean isPrimary() {
        return true;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        return "null";
    }

    /**
     * 2 + 2 + 4 + 200 + 200 = 408.
     */
    public int size() {
        return 408;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("quitt", quitt);
        dumper.dump("msgnr", msgnr);
        dumper.dump("name", name);
        dumper.dump("dep", dep);
    }

}
