/*
 * Carries a typed, named resource with a timestamp and a variable-length binary body. The fixed
 * part holds the type, the name, the nested Timestamp, then a dist/len pair that locates the body,
 * and the body bytes come last. write records the offset of the dist field before writing it so
 * that putDistance can refer back to it. read uses the decoded dist and len to pull the body out
 * of the buffer.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ResData implements Message {

    public static final String NAME = "RES_DATA";

    private String type;
    private String name;
    /**
     * Created up front because read decodes into this object in place; if it is set to null, both
     * read and write throw a NullPointerException here.
     */
    private Timestamp timestamp = new Timestamp();
    private int contentDist;
    private int contentLen;
    private byte[] content;

    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {
        out.putString(type, 8);
        out.putString(name, 200);
        timestamp.write(out);
        // Captured before the dist int is written and passed to putDistance, which is called only
        // when the body is non-empty.
        final int contentDistOffset = out.position();
        out.putInt(contentDist);
        out.putInt(contentLen);
        if (contentLen != 0) {
            out.putDistance(contentDistOffset);
        }
        // contentLen, not content.length, decides how many bytes are written, so the two setters
        // have to agree.
        out.putBinary(content, contentLen);
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public Timestamp getTimestamp() {
        return timestamp;
    }

    public int getContentDist() {
        return contentDist;
    }

    public int getContentLen() {
        return contentLen;
    }

    public byte[] getContent() {
        return content;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setTimestamp(final Timestamp timestamp) {
        this.timestamp = timestamp;
    }

    public void setContentDist(final int contentDist) {
        this.contentDist = contentDist;
    }

    public void setContentLen(final int contentLen) {
        this.contentLen = contentLen;
    }

    public void setContent(final byte[] content) {
        this.content = content;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }

    public void read(int messageVersion, MessageBuffer in) {
        type = in.getString(8);
        name = in.getString(200);
        timestamp.read(messageVersion, in);
        contentDist = in.getInt();
        contentLen = in.getInt();
        content = in.getBinary(contentDist, contentLen);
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

    public int size() {
        // 8 + 200 + 4 + 4 = 216 fixed bytes, plus the Timestamp's own size and the body length;
        // with a 10-byte body and a Timestamp of size t, this gives t + 226.
        return timestamp.size() + contentLen + 216;
    }

    public void dump(MessageDumper dumper) {
        dumper.dump("type", type);
        dumper.dump("name", name);
        dumper.dump("timestamp", timestamp);
        dumper.dump("contentDist", contentDist);
        dumper.dump("contentLen", contentLen);
        dumper.dump("content", content);
    }

}
