/*
 * Carries a one-letter switch and two variable-length texts, jcplist and jcplistZduBase, each
 * located through a distance-and-length pair of ints in a 20-byte fixed header. write emits the
 * switch, 3 padding bytes and the four ints, recording where each distance int begins. It then
 * appends each text after handing that recorded offset to putDistance. read takes the whole header
 * first and then fetches both texts by distance and length. size() is the header plus both
 * lengths.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jcplist implements Message {
    public static final String NAME = "JCPLIST";
    
    public static final byte ZDU_SWITCH_YES = 0x59;
    public static final byte ZDU_SWITCH_NO  = 0x4e;
    
    private String zduSwitch;
    private int jcplistDist;
    private int jcplistLen;
    private int jcplistZduBaseDist;
    private int jcplistZduBaseLen;
    private String jcplist;
    private String jcplistZduBase;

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
        out.putString(zduSwitch, 1);
        // Three padding bytes after the 1-byte switch put the first int at offset 4.
        out.skip(3);
        // The two distance slots sit at offsets 4 and 12; these positions are what putDistance is
        // later given.
        int jcplistDistOffset = out.position();
        out.putInt(jcplistDist);
        out.putInt(jcplistLen);
        int jcplistZduBaseDistOffset = out.position();
        out.putInt(jcplistZduBaseDist);
        out.putInt(jcplistZduBaseLen);
        // A zero length skips putDistance, so that text's distance slot keeps the value the caller
        // set.
        if (jcplistLen != 0) {
            out.putDistance(jcplistDistOffset);
        }
        out.putString(jcplist, jcplistLen);
        if (jcplistZduBaseLen != 0) {
            out.putDistance(jcplistZduBaseDistOffset);
        }
        out.putString(jcplistZduBase, jcplistZduBaseLen);
    }

    public String getZduSwitch() {
        return zduSwitch;
    }

    public int getJcplistDist() {
        return jcplistDist;
    }

    public int getJcplistLen() {
        return jcplistLen;
    }

    public int getJcplistZduBaseDist() {
        return jcplistZduBaseDist;
    }

    public int getJcplistZduBaseLen() {
        return jcplistZduBaseLen;
    }

    public String getJcplist() {
        return jcplist;
    }

    public String getJcplistZduBase() {
        return jcplistZduBase;
    }

    public void setZduSwitch(String zduSwitch) {
        this.zduSwitch = zduSwitch;
    }

    public void setJcplistDist(int jcplistDist) {
        this.jcplistDist = jcplistDist;
    }

    public void setJcplistLen(int jcplistLen) {
        this.jcplistLen = jcplistLen;
    }

    public void setJcplistZduBaseDist(int jcplistZduBaseDist) {
        this.jcplistZduBaseDist = jcplistZduBaseDist;
    }

    public void setJcplistZduBaseLen(int jcplistZduBaseLen) {
        this.jcplistZduBaseLen = jcplistZduBaseLen;
    }

    public void setJcplist(String jcplist) {
        this.jcplist = jcplist;
    }

    public void setJcplistZduBase(String jcplistZduBase) {
        this.jcplistZduBase = jcplistZduBase;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        zduSwitch = in.getString(1);
        in.skip(3);
        jcplistDist = in.getInt();
        jcplistLen = in.getInt();
        jcplistZduBaseDist = in.getInt();
        jcplistZduBaseLen = in.getInt();
        // Both texts are fetched by their stored distance and length, which is why all four header
        // ints are read first.
        jcplist = in.getString(jcplistDist, jcplistLen);
        jcplistZduBase = in.getString(jcplistZduBaseDist, jcplistZduBaseLen);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isPrimary() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public String routine() {
        return "UCEXVAR";
    }
    
    /** {@inheritDoc} */
    @Override
    public String targetQueue() {
        return "null";
    }

    /** {@inheritDoc} */
    @Override
    public int size() {
        // A 20-byte header (1 + 3 + 4 × 4) plus both text lengths; for example, lengths of 100 and
        // 30 give 150.
        return jcplistLen  + jcplistZduBaseLen  + 20;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("zduSwitch", zduSwitch);
        dumper.dump("jcplistDist", jcplistDist);
        dumper.dump("jcplistLen", jcplistLen);
        dumper.dump("jcplistZduBaseDist", jcplistZduBaseDist);
        dumper.dump("jcplistZduBaseLen", jcplistZduBaseLen);
        dumper.dump("jcplist", jcplist);
        dumper.dump("jcplistZduBase", jcplistZduBase);
    }
}
