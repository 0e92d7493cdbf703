/*
 * Reply carrying a message number, a 256-byte insert and a URL of urlLen characters. write() and
 * read() use the same order: insert, number, four padding bytes, urlDist and urlLen, then the URL
 * text. size() adds urlLen to 272 fixed bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class GetUrlq implements Message {

	public static final String NAME = "GET_URLQ";


	private String msginsert;
	private int msgnr;
	private int urlDist;
	private int urlLen;
	private String url;
	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putString(msginsert, 256);
		out.putInt(msgnr);
		// The padding after msgnr puts urlDist at byte 264.
		out.skip(4);
		// The offset of urlDist is captured before it is written and handed to putDistance only
		// when urlLen is nonzero.
		final int urlDistOffset = out.position();
		out.putInt(urlDist);
		out.putInt(urlLen);
		if (urlLen != 0) {
			out.putDistance(urlDistOffset);
		}
		out.putString(url, urlLen);
	}

	
	
	public String getMsginsert() {
		return msginsert;
	}

	public int getMsgnr() {
		return msgnr;
	}

	public int getUrlDist() {
		return urlDist;
	}

	public int getUrlLen() {
		return urlLen;
	}

	public String getUrl() {
		return url;
	}

	public void setMsginsert(final String msginsert) {
		this.msginsert = msginsert;
	}

	public void setMsgnr(final int msgnr) {
		this.msgnr = msgnr;
	}

	public void setUrlDist(final int urlDist) {
		this.urlDist = urlDist;
	}

	public void setUrlLen(final int urlLen) {
		this.urlLen = urlLen;
	}

	public void setUrl(final String url) {
		this.url = url;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		msginsert = in.getString(256);
		msgnr = in.getInt();
		in.skip(4);
		urlDist = in.getInt();
		urlLen = in.getInt();
		// Fetched with urlDist and urlLen rather than a fixed width, so both must be read first.
		url = in.getString(urlDist, urlLen);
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
		// 272 is the 256-byte insert plus four 4-byte slots: msgnr, padding, urlDist and urlLen. A
		// 30-character URL gives 302.
		return urlLen +
				272;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("msginsert", msginsert);
		dumper.dump("msgnr", msgnr);
		dumper.dump("urlDist", urlDist);
		dumper.dump("urlLen", urlLen);
		dumper.dump("url", url);
	}
}
