/*
 * Encodes and decodes the ANMELD2 message: nested Vers data, a set of fixed-width user, host,
 * platform and session fields, and then up to five variable-length token strings. write puts down
 * the fixed part in a set order and saves the buffer position of each token's dist field. It then
 * appends each token's text, calling putDistance only for tokens whose len is non-zero. read walks
 * the same layout, skips some fields for older message versions, and then fetches each token by
 * its stored dist and len. size must agree with write: it adds the Vers size, the five token
 * lengths and the 1332 fixed bytes, so each len field must hold the width wanted for its token.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Anmeld2 implements Message
{
    /**
     * Created up front so read can fill it in place; write, read and size all call it, so
     * replacing it through setVersion changes what all three use.
     */
    private Vers version = new Vers();
    private String typ;
    private String lang;
    private String name;
    private String dept;
    private String pass;
    private String sw;
    private String host;
    private int sessId;
    private String clientAdr;
    private String plattformSw;
    private String plattformHw;
    /**
     * Written as a four-byte int; GLOBAL_NO and GLOBAL_YES are the two values this class defines
     * for it.
     */
    private int global;
    private String codename;
    private String token;
    private String agent;
    private int tokenRunid;
    /**
     * Each token has a dist/len pair: len sets how many bytes write emits for the token and how
     * much size adds, and dist is what read hands to getString to locate the token text.
     */
    private int exitTokenDist;
    private int exitTokenLen;
    private String kerbCpSession;
    private int kerbTokenDist;
    private int kerbTokenLen;
    private String kicks;
    private String samlTokenType;
    private int samlTokenDist;
    private int samlTokenLen;
    private int aiopsAtokenDist;
    private int aiopsAtokenLen;
    private int aiopsRtokenDist;
    private int aiopsRtokenLen;
    /**
     * Token texts come after every fixed field, in the order exit, kerb, saml, aiops A, aiops R,
     * each written with the width held in its len field.
     */
    private String exitToken;
    private String kerbToken;
    private String samlToken;
    private String aiopsAtoken;
    private String aiopsRtoken;

    /**
     * Returned by getMessageName to name this message type.
     */
    public static final String NAME = "ANMELD2";

    /**
     * Single-character codes for typ, which write stores in a one-byte field.
     */
    public static final String TYP_UTILITY = "U";
    public static final String TYP_JAVAPI = "A";
    public static final String TYP_DC = "D";
    public static final String TYP_API = "C";
    public static final String TYP_JOBSOLV = "J";
    public static final String TYP_INTERN = "I";
    public static final String TYP_DEPLAPI = "B";

    public static final int GLOBAL_NO = 0;
    public static final int GLOBAL_YES = 1;

    @Override
    public String getMessageName()
    {
        return Anmeld2.NAME;
    }

    @Override
    public int version()
    {
        // Newest layout number; read(in) passes it on, so a plain read expects the version-3
        // layout with every optional field present.
        return 3;
    }

    @Override
    public void write(MessageBuffer out)
    {
        // The order and widths from here down must match read and the 1332 in size; changing one
        // means changing all three.
        this.version.write(out);
        out.putString(typ, 1);
        out.putString(lang, 1);
        out.putString(name, 200);
        out.putString(dept, 200);
        out.putString(pass, 64);
        out.putString(sw, 32);
        out.putString(host, 32);
        // Two padding bytes take the fixed bytes after the Vers block from 530 to 532, a multiple
        // of four, before sessId; read skips the same two.
        out.skip(2);
        out.putInt(sessId);
        out.putString(clientAdr, 32);
        out.putString(plattformSw, 32);
        out.putString(plattformHw, 32);
        out.putInt(global);
        out.putString(codename, 200);
        // write always emits token and agent, even though read only takes them for version 2 and
        // up.
        out.putString(token, 128);
        out.putString(agent, 32);
        out.putInt(tokenRunid);
        
        // Captured just before the dist int so the later putDistance call can refer back to this
        // slot.
        final int exitTokenDistOffset = out.position();
        out.putInt(exitTokenDist);
        out.putInt(exitTokenLen);
        out.putString(kerbCpSession, 32);
        final int kerbTokenDistOffset = out.position();
        out.putInt(kerbTokenDist);
        out.putInt(kerbTokenLen);
        out.putString(kicks, 256);
        out.putString(samlTokenType, 2);
        // Padding after the two-byte samlTokenType; read skips it for every message version.
        out.skip(2);
        final int samlTokenDistOffset = out.position();
        out.putInt(samlTokenDist);
        out.putInt(samlTokenLen);
        final int aiopsAtokenDistOffset = out.position();
        out.putInt(aiopsAtokenDist);
        out.putInt(aiopsAtokenLen);
        final int aiopsRtokenDistOffset = out.position();
        out.putInt(aiopsRtokenDist);
        out.putInt(aiopsRtokenLen);
        
        // For a zero-length token putDistance is not called, so its dist slot keeps the value
        // taken from the matching dist field, and putString is given a width of 0.
        if (exitTokenLen != 0) out.putDistance(exitTokenDistOffset);
        out.putString(exitToken, exitTokenLen);
        if (kerbTokenLen != 0) out.putDistance(kerbTokenDistOffset);
        out.putString(kerbToken, kerbTokenLen);
        if (samlTokenLen != 0) out.putDistance(samlTokenDistOffset);
        out.putString(samlToken, samlTokenLen);
        if (aiopsAtokenLen != 0) out.putDistance(aiopsAtokenDistOffset);
        out.putString(aiopsAtoken, aiopsAtokenLen);
        if (aiopsRtokenLen != 0) out.putDistance(aiopsRtokenDistOffset);
        out.putString(aiopsRtoken, aiopsRtokenLen);
    }

    public Anmeld2()
    {
    }

    public Vers getVersion()
    {
        return this.version;
    }

    public String getTyp()
    {
        return this.typ;
    }

    public String getLang()
    {
        return this.lang;
    }

    public String getName()
    {
        return this.name;
    }

    public String getDept()
    {
        return this.dept;
    }

    public String getPass()
    {
        return this.pass;
    }

    public String getSw()
    {
        return this.sw;
    }

    public String getHost()
    {
        return this.host;
    }

    public int getSessId()
    {
        return this.sessId;
    }

    public String getClientAdr()
    {
        return this.clientAdr;
    }

    public String getPlattformSw()
    {
        return this.plattformSw;
    }

    public String getPlattformHw()
    {
        return this.plattformHw;
    }

    public int getGlobal()
    {
        return this.global;
    }

    public String getCodename()
    {
        return this.codename;
    }

    public String getToken()
    {
        return this.token;
    }

    public String getAgent()
    {
        return this.agent;
    }

    public int getTokenRunid()
    {
        return this.tokenRunid;
    }

    public int getExitTokenDist()
    {
        return this.exitTokenDist;
    }

    public int getExitTokenLen()
    {
        return this.exitTokenLen;
    }

    public String getKerbCpSession()
    {
        return this.kerbCpSession;
    }

    public int getKerbTokenDist()
    {
        return this.kerbTokenDist;
    }

    public int getKerbTokenLen()
    {
        return this.kerbTokenLen;
    }

    public String getKicks()
    {
        return this.kicks;
    }

    public String getSamlTokenType()
    {
        return this.samlTokenType;
    }

    public int getSamlTokenDist()
    {
        return this.samlTokenDist;
    }

    public int getSamlTokenLen()
    {
        return this.samlTokenLen;
    }

    public int getAiopsAtokenDist()
    {
        return this.aiopsAtokenDist;
    }

    public int getAiopsAtokenLen()
    {
        return this.aiopsAtokenLen;
    }

    public int getAiopsRtokenDist()
    {
        return this.aiopsRtokenDist;
    }

    public int getAiopsRtokenLen()
    {
        return this.aiopsRtokenLen;
    }

    public String getExitToken()
    {
        return this.exitToken;
    }

    public String getKerbToken()
    {
        return this.kerbToken;
    }

    public String getSamlToken()
    {
        return this.samlToken;
    }

    public String getAiopsAtoken()
    {
        return this.aiopsAtoken;
    }

    public String getAiopsRtoken()
    {
        return this.aiopsRtoken;
    }

    /**
     * The given Vers is used directly by write, read and size, so a null here makes those calls
     * throw NullPointerException.
     */
    public void setVersion(Vers version)
    {
        this.version = version;
    }

    public void setTyp(String typ)
    {
        this.typ = typ;
    }

    public void setLang(String lang)
    {
        this.lang = lang;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setDept(String dept)
    {
        this.dept = dept;
    }

    public void setPass(String pass)
    {
        this.pass = pass;
    }

    public void setSw(String sw)
    {
        this.sw = sw;
    }

    public void setHost(String host)
    {
        this.host = host;
    }

    public void setSessId(int sessId)
    {
        this.sessId = sessId;
    }

    public void setClientAdr(String clientAdr)
    {
        this.clientAdr = clientAdr;
    }

    public void setPlattformSw(String plattformSw)
    {
        this.plattformSw = plattformSw;
    }

    public void setPlattformHw(String plattformHw)
    {
        this.plattformHw = plattformHw;
    }

    public void setGlobal(int global)
    {
        this.global = global;
    }

    public void setCodename(String codename)
    {
        this.codename = codename;
    }

    public void setToken(String token)
    {
        this.token = token;
    }

    public void setAgent(String agent)
    {
        this.agent = agent;
    }

    public void setTokenRunid(int tokenRunid)
    {
        this.tokenRunid = tokenRunid;
    }

    public void setExitTokenDist(int exitTokenDist)
    {
        this.exitTokenDist = exitTokenDist;
    }

    /**
     * Must equal the byte width wanted for exitToken: write passes it to putString as the width
     * and size adds it.
     */
    public void setExitTokenLen(int exitTokenLen)
    {
        this.exitTokenLen = exitTokenLen;
    }

    public void setKerbCpSession(String kerbCpSession)
    {
        this.kerbCpSession = kerbCpSession;
    }

    public void setKerbTokenDist(int kerbTokenDist)
    {
        this.kerbTokenDist = kerbTokenDist;
    }

    public void setKerbTokenLen(int kerbTokenLen)
    {
        this.kerbTokenLen = kerbTokenLen;
    }

    public void setKicks(String kicks)
    {
        this.kicks = kicks;
    }

    public void setSamlTokenType(String samlTokenType)
    {
        this.samlTokenType = samlTokenType;
    }

    public void setSamlTokenDist(int samlTokenDist)
    {
        this.samlTokenDist = samlTokenDist;
    }

    public void setSamlTokenLen(int samlTokenLen)
    {
        this.samlTokenLen = samlTokenLen;
    }

    public void setAiopsAtokenDist(int aiopsAtokenDist)
    {
        this.aiopsAtokenDist = aiopsAtokenDist;
    }

    public void setAiopsAtokenLen(int aiopsAtokenLen)
    {
        this.aiopsAtokenLen = aiopsAtokenLen;
    }

    public void setAiopsRtokenDist(int aiopsRtokenDist)
    {
        this.aiopsRtokenDist = aiopsRtokenDist;
    }

    public void setAiopsRtokenLen(int aiopsRtokenLen)
    {
        this.aiopsRtokenLen = aiopsRtokenLen;
    }

    /**
     * Setting the text alone does not change the width written; setExitTokenLen governs that.
     */
    public void setExitToken(String exitToken)
    {
        this.exitToken = exitToken;
    }

    public void setKerbToken(String kerbToken)
    {
        this.kerbToken = kerbToken;
    }

    public void setSamlToken(String samlToken)
    {
        this.samlToken = samlToken;
    }

    public void setAiopsAtoken(String aiopsAtoken)
    {
        this.aiopsAtoken = aiopsAtoken;
    }

    public void setAiopsRtoken(String aiopsRtoken)
    {
        this.aiopsRtoken = aiopsRtoken;
    }

    @Override
    public void read(MessageBuffer in)
    {
        // Passes version(), which is 3, so the buffer is parsed as the newest layout.
        read(version(), in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in)
    {
        // Vers gets the same messageVersion, so it can pick its own layout.
        this.version.read(messageVersion, in);
        this.typ = in.getString(1);
        this.lang = in.getString(1);
        this.name = in.getString(200);
        this.dept = in.getString(200);
        this.pass = in.getString(64);
        this.sw = in.getString(32);
        this.host = in.getString(32);
        in.skip(2);
        this.sessId = in.getInt();
        this.clientAdr = in.getString(32);
        this.plattformSw = in.getString(32);
        this.plattformHw = in.getString(32);
        this.global = in.getInt();
        this.codename = in.getString(200);
        // token and agent are only read from version 2; for version 1 they are not taken from the
        // buffer and keep their prior values, null on a fresh instance.
        if (messageVersion >= 2) this.token = in.getString(128);
        if (messageVersion >= 2) this.agent = in.getString(32);
        this.tokenRunid = in.getInt();
        // exitTokenDist, exitTokenLen, kicks, samlTokenType and exitToken are read only from
        // version 3; for version 2 the fixed part read is 266 bytes shorter (8 + 256 + 2).
        if (messageVersion >= 3) this.exitTokenDist = in.getInt();
        if (messageVersion >= 3) this.exitTokenLen = in.getInt();
        this.kerbCpSession = in.getString(32);
        this.kerbTokenDist = in.getInt();
        this.kerbTokenLen = in.getInt();
        if (messageVersion >= 3) this.kicks = in.getString(256);
        if (messageVersion >= 3) this.samlTokenType = in.getString(2);
        in.skip(2);
        this.samlTokenDist = in.getInt();
        this.samlTokenLen = in.getInt();
        this.aiopsAtokenDist = in.getInt();
        this.aiopsAtokenLen = in.getInt();
        this.aiopsRtokenDist = in.getInt();
        this.aiopsRtokenLen = in.getInt();
        
        // Each token is fetched with the dist and len read above rather than from the next
        // sequential bytes; exitToken is fetched only for version 3 and up.
        if (messageVersion >= 3) this.exitToken = in.getString(exitTokenDist, exitTokenLen);
        this.kerbToken = in.getString(kerbTokenDist, kerbTokenLen);
        this.samlToken = in.getString(samlTokenDist, samlTokenLen);
        this.aiopsAtoken = in.getString(aiopsAtokenDist, aiopsAtokenLen);
        this.aiopsRtoken = in.getString(aiopsRtokenDist, aiopsRtokenLen);
    }

    @Override
    public boolean isPrimary()
    {
        return true;
    }

    @Override
    public String routine()
    {
        // Routine name for this message; Anmeldq2 and BinData return the text "null" here instead.
        return "UCUSER_R";
    }

    @Override
    public String targetQueue()
    {
        // Returns the four-character text "null", not a null reference.
        return "null";
    }

    @Override
    public int size()
    {
        // 1332 is the fixed part of write: 626 bytes of strings through plattformHw, 200 codename,
        // 128 token, 32 agent, 32 kerbCpSession, 256 kicks, 2 samlTokenType, 4 padding bytes and
        // 13 ints at four bytes each. For example, a 40-byte kerbToken and no other tokens give
        // version.size() + 1372.
        return version.size() + exitTokenLen + kerbTokenLen + samlTokenLen + aiopsAtokenLen + aiopsRtokenLen + 1332;
    }

    @Override
    public void dump(MessageDumper dumper)
    {
        // Lists every field, including the nested Vers, in the order read fills them.
        dumper.dump("version", version);
        dumper.dump("typ", typ);
        dumper.dump("lang", lang);
        dumper.dump("name", name);
        dumper.dump("dept", dept);
        dumper.dump("pass", pass);
        dumper.dump("sw", sw);
        dumper.dump("host", host);
        dumper.dump("sessId", sessId);
        dumper.dump("clientAdr", clientAdr);
        dumper.dump("plattformSw", plattformSw);
        dumper.dump("plattformHw", plattformHw);
        dumper.dump("global", global);
        dumper.dump("codename", codename);
        dumper.dump("token", token);
        dumper.dump("agent", agent);
        dumper.dump("tokenRunid", tokenRunid);
        dumper.dump("exitTokenDist", exitTokenDist);
        dumper.dump("exitTokenLen", exitTokenLen);
        dumper.dump("kerbCpSession", kerbCpSession);
        dumper.dump("kerbTokenDist", kerbTokenDist);
        dumper.dump("kerbTokenLen", kerbTokenLen);
        dumper.dump("kicks", kicks);
        dumper.dump("samlTokenType", samlTokenType);
        dumper.dump("samlTokenDist", samlTokenDist);
        dumper.dump("samlTokenLen", samlTokenLen);
        dumper.dump("aiopsAtokenDist", aiopsAtokenDist);
        dumper.dump("aiopsAtokenLen", aiopsAtokenLen);
        dumper.dump("aiopsRtokenDist", aiopsRtokenDist);
        dumper.dump("aiopsRtokenLen", aiopsRtokenLen);
        dumper.dump("exitToken", exitToken);
        dumper.dump("kerbToken", kerbToken);
        dumper.dump("samlToken", samlToken);
        dumper.dump("aiopsAtoken", aiopsAtoken);
        dumper.dump("aiopsRtoken", aiopsRtoken);
    }
}
