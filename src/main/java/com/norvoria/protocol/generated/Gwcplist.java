/*
 * Carries one variable-length text, gwcplist, which is located through a distance and a length
 * stored as two ints at the front of the record. write records the buffer position before the
 * distance int, writes both ints and then the text. read takes both ints first and uses them to
 * fetch the text with getString(dist, len). write, read and size() all take the length from
 * gwcplistLen rather than from the string, so callers must set that field to match the text.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Gwcplist implements Message {
    public static final String NAME = "GWCPLIST";
    
    private int gwcplistDist;
    private int gwcplistLen;
    private String gwcplist;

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
        // Offset of the distance slot, kept so that putDistance can be told where that slot sits
        // once the text is about to follow.
        int gwcplistDistOffset = out.position();
        out.putInt(gwcplistDist);
        out.putInt(gwcplistLen);
        // With a zero length no text body follows, so putDistance is not called and the distance
        // slot keeps the value the caller set.
        if (gwcplistLen != 0) {
            out.putDistance(gwcplistDistOffset);
        }
        out.putString(gwcplist, gwcplistLen);
    }

    public int getGwcplistDist() {
        return gwcplistDist;
    }

    public int getGwcplistLen() {
        return gwcplistLen;
    }

    public String getGwcplist() {
        return gwcplist;
    }

    public void setGwcplistDist(int gwcplistDist) {
        this.gwcplistDist = gwcplistDist;
    }

    public void setGwcplistLen(int gwcplistLen) {
        this.gwcplistLen = gwcplistLen;
    }

    public void setGwcplist(String gwcplist) {
        this.gwcplist = gwcplist;
    }
    
    /** {@inheritDoc} */
    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    @Override
    public void read(int messageVersion, MessageBuffer in) {
        gwcplistDist = in.getInt();
        gwcplistLen = in.getInt();
        // The text is fetched by distance rather than from the sequential cursor, so both ints
        // must be read before it.
        gwcplist = in.getString(gwcplistDist, gwcplistLen);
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
        // Eight bytes for the two ints plus the text length; for example, a gwcplistLen of 40
        // gives 48.
        return gwcplistLen + 8 ;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("gwcplistDist", gwcplistDist);
        dumper.dump("gwcplistLen", gwcplistLen);
        dumper.dump("gwcplist", gwcplist);
    }
}
