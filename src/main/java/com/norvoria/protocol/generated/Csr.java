/*
 * Holds one CSR message: an 8-character type plus two variable-length byte blocks, content and
 * token, each described on the wire by a distance and a length. write lays out the 24-byte header
 * first and then appends the blocks, asking the buffer to fill in each distance just before its
 * bytes. read takes the header back and fetches each block using the distance and length it just
 * read. write, read and size all go by the length fields, not the array sizes, so those fields
 * must match the arrays.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Csr implements Message {
	
	public static final String NAME = "CSR";
	
	private String type;
	private int contentDist;
	private int contentLen;
	private int tokenDist;
	private int tokenLen;
	private byte[] content;
	private byte[] token;
	
	public String getMessageName() {
		return "CSR";
	}

	public int version() {
		return 1;
	}

	public void write(MessageBuffer out) {
		out.putString(type, 8);
		// Remembers where the content distance field sits, so putDistance can later point that
		// field at the content bytes.
		int contentDistOffset = out.position();
		out.putInt(contentDist);
		out.putInt(contentLen);
		int tokenDistOffset = out.position();
		out.putInt(tokenDist);
		out.putInt(tokenLen);
		// The distance is only filled in when there is something to point to; with a zero length
		// the field keeps whatever contentDist held.
		if (contentLen != 0) out.putDistance(contentDistOffset);
		out.putBinary(content, contentLen);
		if (tokenLen != 0) out.putDistance(tokenDistOffset);
		out.putBinary(token, tokenLen);
	}

	
	public String getType() {
		return type;
	}

	
	public int getContentDist() {
		return contentDist;
	}

	
	public int getContentLen() {
		return contentLen;
	}

	
	public int getTokenDist() {
		return tokenDist;
	}

	
	public int getTokenLen() {
		return tokenLen;
	}

	
	public byte[] getContent() {
		return content;
	}

	
	public byte[] getToken() {
		return token;
	}

	
	public void setType(String type) {
		this.type = type;
	}

	
	public void setContentDist(int contentDist) {
		this.contentDist = contentDist;
	}

	
	public void setContentLen(int contentLen) {
		this.contentLen = contentLen;
	}

	
	public void setTokenDist(int tokenDist) {
		this.tokenDist = tokenDist;
	}

	
	public void setTokenLen(int tokenLen) {
		this.tokenLen = tokenLen;
	}

	
	public void setContent(byte[] content) {
		this.content = content;
	}

	
	public void setToken(byte[] token) {
		this.token = token;
	}

	public void read(MessageBuffer in) {
		read(1, in);
	}

	public void read(int messageVersion, MessageBuffer in) {
		type = in.getString(8);
		contentDist = in.getInt();
		contentLen = in.getInt();
		tokenDist = in.getInt();
		tokenLen = in.getInt();
		// Each block is fetched with the stored distance and length read just above, not from the
		// current read position.
		content = in.getBinary(contentDist, contentLen);
		token = in.getBinary(tokenDist, tokenLen);
	}
	
	public boolean isPrimary() {
		return false;
	}

	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "AUT";
	}
	
	public int size() {
		// 24 is the 8-byte type plus four ints; for example, contentLen 100 and tokenLen 20 give
		// 24 + 100 + 20 = 144.
		return 24 + contentLen + tokenLen;
	}

	public void dump(MessageDumper dumper) {
		
		dumper.dump("type", type);
		dumper.dump("contentDist", contentDist);
		dumper.dump("contentLen", contentLen);
		dumper.dump("tokenDist", tokenDist);
		dumper.dump("tokenLen", tokenLen);
		dumper.dump("content", content);
		dumper.dump("token", token);
	}
	
}
