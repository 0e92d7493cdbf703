package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * CONNECT layout: a 32-character name, a 64-character ipaddr, port, 4 filler bytes, gssDist,
 * gssLen, then gssLen token bytes. The fixed part is 112 bytes, so a 100-byte token gives a size()
 * of 212.
 */
public class Connect implements Message {
    public static final String NAME = "CONNECT";

    // properties
    private String name;
    private String ipaddr;
    private int port;
    private int gssDist;
    private int gssLen;
    private byte[] gssToken;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        out.putString(name, 32);
        out.putString(ipaddr, 64);
        out.putInt(port);
        out.skip(4);
        // The offset of the gssDist slot is recorded for putDistance, which is only called when a
        // token follows. With gssLen 0, gssDist goes out as set.
        int gssDistOffset = out.position();
        out.putInt(gssDist);
        out.putInt(gssLen);
        if (gssLen != 0) {
            out.putDistance(gssDistOffset);
        }
        // gssLen, not gssToken.length, sets how many bytes are written and what size() counts.
        // Keep setGssLen consistent with setGssToken.
        out.putBinary(gssToken, gssLen);
    }

    /**
     * Client identifier
     *
     * @return Client identifier
     */
    public String getName() {
        return name;
    }

    public String getIpaddr() {
        return ipaddr;
    }

    public int getPort() {
        return port;
    }

    /**
     * Distance to the token in binary format
     *
     * @return Distance to the token in binary format
     */
    public int getGssDist() {
        return gssDist;
    }

    /**
     * Length of the token in binary format
     *
     * @return Length of the token in binary format
     */
    public int getGssLen() {
        return gssLen;
    }

    /**
     * GSS Token in binary format
     *
     * @return GSS Token in binary format
     */
    public byte[] getGssToken() {
        return gssToken;
    }

    /**
     * Client identifier
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setIpaddr(String ipaddr) {
        this.ipaddr = ipaddr;
    }

    public void setPort(int port) {
        this.port = port;
    }

    /**
     * Distance to the token in binary format
     */
    public void setGssDist(int gssDist) {
        this.gssDist = gssDist;
    }

    /**
     * Length of the token in binary format
     */
    public void setGssLen(int gssLen) {
        this.gssLen = gssLen;
    }

    /**
     * GSS Token in binary format
     */
    public void setGssToken(byte[] gssToken) {
        this.gssToken = gssToken;
    }

    @Override
    public void read(MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        name = in.getString(32);
        ipaddr = in.getString(64);
        port = in.getInt();
        // This skips the same 4 filler bytes that write leaves after port.
        in.skip(4);
        gssDist = in.getInt();
        gssLen = in.getInt();
        // The token is fetched at gssDist rather than read sequentially.
        gssToken = in.getBinary(gssDist, gssLen);
    }

    @Override
    public boolean isPrimary() {
        return false;
    }

    @Override
    public String routine() {
        return "null";
    }

    @Override
    public String targetQueue() {
        return "null";
    }

    @Override
    public int size() {
        return 32 /*name*/ + 64 /*ipaddr*/ + 4 /*port*/ + 4 /*_filler_*/ + 4 /*gssDist*/ + 4 /*gssLen*/ +
                (gssLen) /*gssToken*/;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("name", name);
        dumper.dump("ipaddr", ipaddr);
        dumper.dump("port", port);
        dumper.dump("gssDist", gssDist);
        dumper.dump("gssLen", gssLen);
        dumper.dump("gssToken", gssToken);
    }
}
