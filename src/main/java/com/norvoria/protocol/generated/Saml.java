/*
 * Transfers a token string along with a 32-byte session, a 2-byte token type and a 200-byte dep
 * field. The token has a variable length: a dist/len pair in the fixed part locates it, and its
 * characters are appended after the 244 fixed bytes. write captures the offset of the dist field
 * and passes it to putDistance only when tokenLen is nonzero. read uses the decoded tokenDist and
 * tokenLen to fetch the string.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * SAML TOKEN TRANSFER
 */
public class Saml implements Message {

    public static final String NAME = "SAML";

    private String cpSession;
    private String samlTokenType;
    private String dep;
    private int tokenDist;
    private int tokenLen;

    /**
     * do not use directly, use setToken
     */
    private String token;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(cpSession, 32);
        out.putString(samlTokenType, 2);
        out.putString(dep, 200);
        // 32 + 2 + 200 = 234 bytes come before this point; skipping 2 places tokenDist at offset
        // 236, a multiple of four.
        out.skip(2);
        final int tokenDistOffset = out.position();
        out.putInt(tokenDist);
        out.putInt(tokenLen);
        if (tokenLen != 0) {
            out.putDistance(tokenDistOffset);
        }
        // tokenLen, not the token's own length, decides how many characters are written, so
        // setToken and setTokenLen have to agree.
        out.putString(token, tokenLen);
    }

    public String getCpSession() {
        return cpSession;
    }

    public String getSamlTokenType() {
        return samlTokenType;
    }

    public String getDep() {
        return dep;
    }

    public int getTokenDist() {
        return tokenDist;
    }

    public int getTokenLen() {
        return tokenLen;
    }

    public String getToken() {
        return token;
    }

    public void setCpSession(final String cpSession) {
        this.cpSession = cpSession;
    }

    public void setSamlTokenType(final String samlTokenType) {
        this.samlTokenType = samlTokenType;
    }

    public void setDep(final String dep) {
        this.dep = dep;
    }

    public void setTokenDist(final int tokenDist) {
        this.tokenDist = tokenDist;
    }

    public void setTokenLen(final int tokenLen) {
        this.tokenLen = tokenLen;
    }

    public void setToken(final String token) {
        this.token = token;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        cpSession = in.getString(32);
        samlTokenType = in.getString(2);
        dep = in.getString(200);
        in.skip(2);
        tokenDist = in.getInt();
        tokenLen = in.getInt();
        // Uses the two-argument getString with tokenDist and tokenLen, whereas the fixed fields
        // above are read with a width alone.
        token = in.getString(tokenDist, tokenLen);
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
     * 234 + 2 + 4 + 4 = 244 fixed bytes, so a 100-character token gives 344.
     */
    public int size() {
        return tokenLen + 244;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("cpSession", cpSession);
        dumper.dump("samlTokenType", samlTokenType);
        dumper.dump("dep", dep);
        dumper.dump("tokenDist", tokenDist);
        dumper.dump("tokenLen", tokenLen);
        dumper.dump("token", token);
    }

}
