/*
 * Encodes and decodes the ANMELDQ2 message. It holds four leading strings, nested Vers data and
 * two Timestamp blocks, then counters, a message insert, a one-byte sysmsg, session and system
 * fields, and a trailing binary code block addressed by codeDist and codeLen. write lays out the
 * fixed part and saves the position of codeDist. It then appends codeLen bytes of code, calling
 * putDistance only when codeLen is non-zero. read mirrors that order and loads code with
 * getBinary(codeDist, codeLen). size adds the nested block sizes, codeLen and 728 fixed bytes, so
 * it stays tied to the widths used in write.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Anmeldq2 implements Message
{
    private String name;
    private String abtl;
    private String vname;
    private String nname;
    /**
     * Nested blocks are created up front so read can fill them in place; write, read and size call
     * them, so none of them may be set to null.
     */
    private Vers version = new Vers();
    private Timestamp lastsession = new Timestamp();
    private Timestamp now = new Timestamp();
    private int userIdnr;
    private int msgnr;
    private String msgInsert;
    /**
     * A boxed Byte, passed as it is to putByte and to the dumper.
     */
    private Byte sysmsg;
    private int usrsession;
    private String systemName;
    private int codeDist;
    private int codeLen;
    private byte[] code;

    public static final String NAME = "ANMELDQ2";

    @Override
    public String getMessageName()
    {
        return Anmeldq2.NAME;
    }

    @Override
    public int version()
    {
        // read(in) passes the literal 1 rather than calling this method.
        return 1;
    }

    @Override
    public void write(MessageBuffer out)
    {
        out.putString(name, 200);
        out.putString(abtl, 200);
        out.putString(vname, 20);
        out.putString(nname, 20);
        this.version.write(out);
        this.lastsession.write(out);
        this.now.write(out);
        out.putInt(userIdnr);
        out.putInt(msgnr);
        out.putString(msgInsert, 256);
        out.putByte(sysmsg);
        // Three padding bytes after the one-byte sysmsg; read skips the same three.
        out.skip(3);
        out.putInt(usrsession);
        out.putString(systemName, 8);
        
        // Saved so putDistance can refer back to the codeDist slot once the code bytes follow.
        final int codeDistOffset = out.position();
        out.putInt(codeDist);
        out.putInt(codeLen);
        // With codeLen 0, putDistance is skipped and putBinary is asked for zero bytes.
        if (codeLen != 0) out.putDistance(codeDistOffset);
        out.putBinary(code, codeLen);
    }

    public Anmeldq2()
    {
    }

    public String getName()
    {
        return this.name;
    }

    public String getAbtl()
    {
        return this.abtl;
    }

    public String getVname()
    {
        return this.vname;
    }

    public String getNname()
    {
        return this.nname;
    }

    public Vers getVersion()
    {
        return this.version;
    }

    public Timestamp getLastsession()
    {
        return this.lastsession;
    }

    public Timestamp getNow()
    {
        return this.now;
    }

    public int getUserIdnr()
    {
        return this.userIdnr;
    }

    public int getMsgnr()
    {
        return this.msgnr;
    }

    public String getMsgInsert()
    {
        return this.msgInsert;
    }

    public Byte getSysmsg()
    {
        return this.sysmsg;
    }

    public int getUsrsession()
    {
        return this.usrsession;
    }

    public String getSystemName()
    {
        return this.systemName;
    }

    public int getCodeDist()
    {
        return this.codeDist;
    }

    public int getCodeLen()
    {
        return this.codeLen;
    }

    public byte[] getCode()
    {
        return this.code;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setAbtl(String abtl)
    {
        this.abtl = abtl;
    }

    public void setVname(String vname)
    {
        this.vname = vname;
    }

    public void setNname(String nname)
    {
        this.nname = nname;
    }

    public void setVersion(Vers version)
    {
        this.version = version;
    }

    public void setLastsession(Timestamp lastsession)
    {
        this.lastsession = lastsession;
    }

    public void setNow(Timestamp now)
    {
        this.now = now;
    }

    public void setUserIdnr(int userIdnr)
    {
        this.userIdnr = userIdnr;
    }

    public void setMsgnr(int msgnr)
    {
        this.msgnr = msgnr;
    }

    public void setMsgInsert(String msgInsert)
    {
        this.msgInsert = msgInsert;
    }

    public void setSysmsg(Byte sysmsg)
    {
        this.sysmsg = sysmsg;
    }

    public void setUsrsession(int usrsession)
    {
        this.usrsession = usrsession;
    }

    public void setSystemName(String systemName)
    {
        this.systemName = systemName;
    }

    public void setCodeDist(int codeDist)
    {
        this.codeDist = codeDist;
    }

    /**
     * Governs how many bytes of code write emits and how many size counts; nothing here derives it
     * from code.length.
     */
    public void setCodeLen(int codeLen)
    {
        this.codeLen = codeLen;
    }

    public void setCode(byte[] code)
    {
        this.code = code;
    }

    @Override
    public void read(MessageBuffer in)
    {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in)
    {
        this.name = in.getString(200);
        this.abtl = in.getString(200);
        this.vname = in.getString(20);
        this.nname = in.getString(20);
        // The nested blocks receive the caller's messageVersion.
        this.version.read(messageVersion, in);
        this.lastsession.read(messageVersion, in);
        this.now.read(messageVersion, in);
        this.userIdnr = in.getInt();
        this.msgnr = in.getInt();
        this.msgInsert = in.getString(256);
        this.sysmsg = in.getByte();
        in.skip(3);
        this.usrsession = in.getInt();
        this.systemName = in.getString(8);
        this.codeDist = in.getInt();
        this.codeLen = in.getInt();
        // code is located by the codeDist and codeLen values read on the two lines above.
        this.code = in.getBinary(codeDist, codeLen);
    }

    @Override
    public boolean isPrimary()
    {
        return true;
    }

    @Override
    public String routine()
    {
        // Returns the text "null"; targetQueue does the same.
        return "null";
    }

    @Override
    public String targetQueue()
    {
        return "null";
    }

    @Override
    public int size()
    {
        // 728 fixed bytes: 440 for the four leading strings, 8 for userIdnr and msgnr, 256 for
        // msgInsert, 1 for sysmsg plus 3 padding, 4 for usrsession, 8 for systemName and 8 for
        // codeDist and codeLen. A 100-byte code gives the three block sizes plus 828.
        return version.size() + lastsession.size() + now.size() + codeLen + 728;
    }

    @Override
    public void dump(MessageDumper dumper)
    {
        dumper.dump("name", name);
        dumper.dump("abtl", abtl);
        dumper.dump("vname", vname);
        dumper.dump("nname", nname);
        dumper.dump("version", version);
        dumper.dump("lastsession", lastsession);
        dumper.dump("now", now);
        dumper.dump("userIdnr", userIdnr);
        dumper.dump("msgnr", msgnr);
        dumper.dump("msgInsert", msgInsert);
        dumper.dump("sysmsg", sysmsg);
        dumper.dump("usrsession", usrsession);
        dumper.dump("systemName", systemName);
        dumper.dump("codeDist", codeDist);
        dumper.dump("codeLen", codeLen);
        dumper.dump("code", code);
    }
}
