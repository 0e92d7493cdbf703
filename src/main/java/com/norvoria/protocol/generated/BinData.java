/*
 * Carries a named block of content that type marks as text or binary, together with a Timestamp,
 * an ahIdnr, an object name and a one-byte fileType. write puts the fixed fields first and
 * remembers where contentDist sits. It then appends contentLen bytes of content, calling
 * putDistance only for a non-empty block. read takes the same fields in order and loads content
 * with getBinary(contentDist, contentLen). size returns the Timestamp size plus contentLen plus
 * 424 fixed bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class BinData implements Message
{
    private String type;
    private String name;
    private Timestamp timestamp = new Timestamp();
    private int contentDist;
    private int contentLen;
    private int ahIdnr;
    private String objectName;
    private String fileType;
    private byte[] content;

    public static final String NAME = "BIN_DATA";

    /**
     * The two values defined for type, which write stores in an eight-byte slot.
     */
    public static final String TYPE_TEXT = "T";
    public static final String TYPE_BINARY = "B";

    @Override
    public String getMessageName()
    {
        return BinData.NAME;
    }

    @Override
    public int version()
    {
        return 1;
    }

    @Override
    public void write(MessageBuffer out)
    {
        out.putString(type, 8);
        out.putString(name, 200);
        this.timestamp.write(out);
        
        // Here more fixed fields (ahIdnr, objectName, fileType and padding) sit between the saved
        // dist slot and the appended content.
        final int contentDistOffset = out.position();
        out.putInt(contentDist);
        out.putInt(contentLen);
        out.putInt(ahIdnr);
        out.putString(objectName, 200);
        out.putString(fileType, 1);
        out.skip(3);
        
        // Content goes after all the fixed fields, including the three padding bytes, so it starts
        // past the Timestamp and the 424 fixed bytes.
        if (contentLen != 0) out.putDistance(contentDistOffset);
        out.putBinary(content, contentLen);
    }

    public BinData()
    {
    }

    public String getType()
    {
        return this.type;
    }

    public String getName()
    {
        return this.name;
    }

    public Timestamp getTimestamp()
    {
        return this.timestamp;
    }

    public int getContentDist()
    {
        return this.contentDist;
    }

    public int getContentLen()
    {
        return this.contentLen;
    }

    public int getAhIdnr()
    {
        return this.ahIdnr;
    }

    public String getObjectName()
    {
        return this.objectName;
    }

    public String getFileType()
    {
        return this.fileType;
    }

    public byte[] getContent()
    {
        return this.content;
    }

    public void setType(String type)
    {
        this.type = type;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setTimestamp(Timestamp timestamp)
    {
        this.timestamp = timestamp;
    }

    public void setContentDist(int contentDist)
    {
        this.contentDist = contentDist;
    }

    /**
     * contentLen, not content.length, sets how many bytes write emits and size counts.
     */
    public void setContentLen(int contentLen)
    {
        this.contentLen = contentLen;
    }

    public void setAhIdnr(int ahIdnr)
    {
        this.ahIdnr = ahIdnr;
    }

    public void setObjectName(String objectName)
    {
        this.objectName = objectName;
    }

    public void setFileType(String fileType)
    {
        this.fileType = fileType;
    }

    public void setContent(byte[] content)
    {
        this.content = content;
    }

    @Override
    public void read(MessageBuffer in)
    {
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in)
    {
        this.type = in.getString(8);
        this.name = in.getString(200);
        this.timestamp.read(messageVersion, in);
        this.contentDist = in.getInt();
        this.contentLen = in.getInt();
        this.ahIdnr = in.getInt();
        this.objectName = in.getString(200);
        this.fileType = in.getString(1);
        in.skip(3);
        // content is read last, located by the dist and len read earlier in this method.
        this.content = in.getBinary(contentDist, contentLen);
    }

    @Override
    public boolean isPrimary()
    {
        // Returns false, where Anmeld2 and Anmeldq2 return true.
        return false;
    }

    @Override
    public String routine()
    {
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
        // 424 fixed bytes: type 8, name 200, contentDist, contentLen and ahIdnr 12, objectName
        // 200, fileType 1 and 3 padding. A 1000-byte content gives timestamp.size() + 1424.
        return timestamp.size() + contentLen + 424;
    }

    @Override
    public void dump(MessageDumper dumper)
    {
        dumper.dump("type", type);
        dumper.dump("name", name);
        dumper.dump("timestamp", timestamp);
        dumper.dump("contentDist", contentDist);
        dumper.dump("contentLen", contentLen);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("objectName", objectName);
        dumper.dump("fileType", fileType);
        dumper.dump("content", content);
    }
}
