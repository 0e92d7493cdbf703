/*
 * Carries two binary challenge blocks, sChal and chall, each located by its own dist/len pair,
 * plus a 20-byte algorithm name and, from version 2, a 32-byte gateway name. write emits both
 * dist/len pairs and the fixed strings first, then handles the blocks in the order sChal then
 * chall. For each block it calls putDistance with that block's saved offset, only when the block
 * is non-empty, and then writes its bytes. read decodes the header and fetches each block with its
 * dist and len, and read(in) uses version(), which is 2.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Challenge
 */
public class Sgnchal implements Message {

    public static final String NAME = "SGNCHAL";

    private int sChalDist;
    private int sChalLen;
    private int challDist;
    private int challLen;
    private String algorithm;
    private String gtwName;
    private byte[] sChal;
    private byte[] chall;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 2;
    }

    public void write(MessageBuffer out) {
        // Both offsets are taken before their ints are written but used only after the fixed
        // strings, and each putDistance call sits directly before the bytes of the block it
        // describes.
        final int sChalDistOffset = out.position();
        out.putInt(sChalDist);
        out.putInt(sChalLen);
        final int challDistOffset = out.position();
        out.putInt(challDist);
        out.putInt(challLen);
        out.putString(algorithm, 20);
        out.putString(gtwName, 32);
        if (sChalLen != 0) {
            out.putDistance(sChalDistOffset);
        }
        out.putBinary(sChal, sChalLen);
        if (challLen != 0) {
            out.putDistance(challDistOffset);
        }
        out.putBinary(chall, challLen);
    }

    public int getSChalDist() {
        return sChalDist;
    }

    public int getSChalLen() {
        return sChalLen;
    }

    public int getChallDist() {
        return challDist;
    }

    public int getChallLen() {
        return challLen;
    }

    public String getAlgorithm() {
        return algorithm;
    }

    public String getGtwName() {
        return gtwName;
    }

    public byte[] getSChal() {
        return sChal;
    }

    public byte[] getChall() {
        return chall;
    }

    public void setSChalDist(final int sChalDist) {
        this.sChalDist = sChalDist;
    }

    public void setSChalLen(final int sChalLen) {
        this.sChalLen = sChalLen;
    }

    public void setChallDist(final int challDist) {
        this.challDist = challDist;
    }

    public void setChallLen(final int challLen) {
        this.challLen = challLen;
    }

    public void setAlgorithm(final String algorithm) {
        this.algorithm = algorithm;
    }

    public void setGtwName(final String gtwName) {
        this.gtwName = gtwName;
    }

    public void setSChal(final byte[] sChal) {
        this.sChal = sChal;
    }

    public void setChall(final byte[] chall) {
        this.chall = chall;
    }

    public void read(MessageBuffer in) {
        // Passes version(), which is 2, where the other message classes here pass a literal 1, so
        // a plain read expects the gateway name.
        read(version(), in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        sChalDist = in.getInt();
        sChalLen = in.getInt();
        challDist = in.getInt();
        challLen = in.getInt();
        algorithm = in.getString(20);
        // Version 1 payloads have no gateway name, so gtwName keeps whatever value it already
        // held.
        if (messageVersion >= 2) {
            gtwName = in.getString(32);
        }
        sChal = in.getBinary(sChalDist, sChalLen);
        chall = in.getBinary(challDist, challLen);
    }

    public boolean isPrimary() {
        return false;
    }

    public String routine() {
        return "null";
    }

    public String targetQueue() {
        // Returns "AUT", while the other message classes here return the text "null".
        return "AUT";
    }

    public int size() {
        // Counts 4 × 4 = 16 bytes of dist/len ints, 20 for algorithm and 32 for gtwName, 68 in
        // total, plus both block lengths, so it follows the version 2 layout.
        return sChalLen + challLen + 68;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("sChalDist", sChalDist);
        dumper.dump("sChalLen", sChalLen);
        dumper.dump("challDist", challDist);
        dumper.dump("challLen", challLen);
        dumper.dump("algorithm", algorithm);
        dumper.dump("gtwName", gtwName);
        dumper.dump("sChal", sChal);
        dumper.dump("chall", chall);
    }

}
