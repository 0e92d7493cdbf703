/*
 * Holds one entry of an FTXWRITE batch: a timestamp, an id and a text whose place and length come
 * from mslDist and mslLen. write() and read() follow the same order, including four padding bytes
 * after mslLen. size() sums the nested timestamp, the text length and 16 fixed bytes.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FtxwriteRecord implements Message {

	public static final String NAME = "FTXWRITE_RECORD";
	
	private Timestamp timestamp = new Timestamp();
	private int mslId;
	private int mslDist;
	private int mslLen;
	private String text;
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
		timestamp.write(out);
		out.putInt(mslId);
		// Captures the offset of mslDist before writing it. putDistance gets that offset only when
		// mslLen is nonzero, and the call comes ahead of the text itself.
		final int mslDistOffset = out.position();
		out.putInt(mslDist);
		out.putInt(mslLen);
		out.skip(4);
		if (mslLen != 0) {
			out.putDistance(mslDistOffset);
		}
		out.putString(text, mslLen);
	}

	
	
	public Timestamp getTimestamp() {
		return timestamp;
	}

	public int getMslId() {
		return mslId;
	}

	public int getMslDist() {
		return mslDist;
	}

	public int getMslLen() {
		return mslLen;
	}

	public String getText() {
		return text;
	}

	public void setTimestamp(final Timestamp timestamp) {
		this.timestamp = timestamp;
	}

	public void setMslId(final int mslId) {
		this.mslId = mslId;
	}

	public void setMslDist(final int mslDist) {
		this.mslDist = mslDist;
	}

	public void setMslLen(final int mslLen) {
		this.mslLen = mslLen;
	}

	public void setText(final String text) {
		this.text = text;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		timestamp.read(messageVersion, in);
		mslId = in.getInt();
		mslDist = in.getInt();
		mslLen = in.getInt();
		in.skip(4);
		// Read after the padding, using this record's own mslDist and mslLen rather than a fixed
		// width.
		text = in.getString(mslDist, mslLen, false);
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
		// 16 covers mslId, mslDist, mslLen and the 4 padding bytes; mslLen 12 gives
		// timestamp.size() + 28.
		return timestamp.size() +
				mslLen +
				16;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("timestamp", timestamp);
		dumper.dump("mslId", mslId);
		dumper.dump("mslDist", mslDist);
		dumper.dump("mslLen", mslLen);
		dumper.dump("text", text);
	}
}
