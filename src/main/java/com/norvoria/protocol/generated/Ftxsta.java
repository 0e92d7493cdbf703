/*
 * Moves a transfer-status record through a MessageBuffer as fixed-layout binary data. write() and
 * read() walk the same field order, size() adds the fixed part, the nested timestamp and the text
 * length, and dump() lists every field by name. The text field is the only variable-length part.
 * Its place and length are tied to mslDist and mslLen, which both write() and read() use. Callers
 * either fill the fields through the setters before write(), or call read() and then use the
 * getters.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxsta implements Message {

	public static final String NAME = "FTXSTA";
	/**
	 * One-letter codes for statusFlag, which write() and read() move as a single character
	 * followed by three padding bytes.
	 */
	public static final String STATUS_RUNNING = "R";
	public static final String STATUS_FINISHED = "F";
	public static final String STATUS_ERROR = "E";
	public static final String STATUS_CANCELED = "C";
	
	private int ahIdnr;
	private int filesTotal;
	private int filesSent;
	private int filesSuccessful;
	private long fileSize;
	private String statusFlag;
	private int dirTotal;
	private long sentSize;
	private long compressedSize;
	private long datastreamSize;
	private int count;
	private int dirSent;
	/**
	 * Created eagerly so read() can fill it in place and write() and size() work on a fresh
	 * message; setting it to null through setEndTime would make those three methods fail.
	 */
	private Timestamp endTime = new Timestamp();
	private long records;
	private int mslNo;
	private int mslDist;
	private int mslLen;
	private int dirSuccessfull;
	/**
	 * Its width on the wire is taken from mslLen, not from the string, so set both together.
	 */
	private String mslText;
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
		out.putInt(ahIdnr);
		out.putInt(filesTotal);
		out.putInt(filesSent);
		out.putInt(filesSuccessful);
		out.putLong(fileSize);
		out.putString(statusFlag, 1);
		// The three padding bytes after the status character put dirTotal at byte 28: sixteen
		// bytes of ints, eight for fileSize, then four for the flag and its padding.
		out.skip(3);
		out.putInt(dirTotal);
		out.putLong(sentSize);
		out.putLong(compressedSize);
		out.putLong(datastreamSize);
		out.putInt(count);
		out.putInt(dirSent);
		endTime.write(out);
		out.putLong(records);
		out.putInt(mslNo);
		// The position is taken before mslDist is written, so putDistance receives the offset of
		// that field itself. The call is made only when mslLen is nonzero, that is, only when
		// there is text to place.
		final int mslDistOffset = out.position();
		out.putInt(mslDist);
		out.putInt(mslLen);
		out.putInt(dirSuccessfull);
		if (mslLen != 0) {
			out.putDistance(mslDistOffset);
		}
		out.putString(mslText, mslLen);
	}


	public int getAhIdnr() {
		return ahIdnr;
	}
	public int getFilesTotal() {
		return filesTotal;
	}
	public int getFilesSent() {
		return filesSent;
	}
	public int getFilesSuccessful() {
		return filesSuccessful;
	}
	public long getFileSize() {
		return fileSize;
	}
	public String getStatusFlag() {
		return statusFlag;
	}
	public int getDirTotal() {
		return dirTotal;
	}
	public long getSentSize() {
		return sentSize;
	}
	public long getCompressedSize() {
		return compressedSize;
	}
	public long getDatastreamSize() {
		return datastreamSize;
	}
	public int getCount() {
		return count;
	}
	public int getDirSent() {
		return dirSent;
	}
	public Timestamp getEndTime() {
		return endTime;
	}
	public long getRecords() {
		return records;
	}
	public int getMslNo() {
		return mslNo;
	}
	public int getMslDist() {
		return mslDist;
	}
	public int getMslLen() {
		return mslLen;
	}
	public int getDirSuccessfull() {
		return dirSuccessfull;
	}
	public String getMslText() {
		return mslText;
	}
	public void setAhIdnr(final int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	public void setFilesTotal(final int filesTotal) {
		this.filesTotal = filesTotal;
	}
	public void setFilesSent(final int filesSent) {
		this.filesSent = filesSent;
	}
	public void setFilesSuccessful(final int filesSuccessful) {
		this.filesSuccessful = filesSuccessful;
	}
	public void setFileSize(final long fileSize) {
		this.fileSize = fileSize;
	}
	public void setStatusFlag(final String statusFlag) {
		this.statusFlag = statusFlag;
	}
	public void setDirTotal(final int dirTotal) {
		this.dirTotal = dirTotal;
	}
	public void setSentSize(final long sentSize) {
		this.sentSize = sentSize;
	}
	public void setCompressedSize(final long compressedSize) {
		this.compressedSize = compressedSize;
	}
	public void setDatastreamSize(final long datastreamSize) {
		this.datastreamSize = datastreamSize;
	}
	public void setCount(final int count) {
		this.count = count;
	}
	public void setDirSent(final int dirSent) {
		this.dirSent = dirSent;
	}
	public void setEndTime(final Timestamp endTime) {
		this.endTime = endTime;
	}
	public void setRecords(final long records) {
		this.records = records;
	}
	public void setMslNo(final int mslNo) {
		this.mslNo = mslNo;
	}
	/**
	 * write() puts mslDist as set, and read() hands the value it reads to getString to fetch the
	 * text.
	 */
	public void setMslDist(final int mslDist) {
		this.mslDist = mslDist;
	}
	/**
	 * Sets both the width write() uses for mslText and the amount size() adds; it is not derived
	 * from mslText.
	 */
	public void setMslLen(final int mslLen) {
		this.mslLen = mslLen;
	}
	public void setDirSuccessfull(final int dirSuccessfull) {
		this.dirSuccessfull = dirSuccessfull;
	}
	public void setMslText(final String mslText) {
		this.mslText = mslText;
	}


	@Override
	public void read(final MessageBuffer in) {
		// Uses version 1, the same value version() reports.
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		ahIdnr = in.getInt();
		filesTotal = in.getInt();
		filesSent = in.getInt();
		filesSuccessful = in.getInt();
		fileSize = in.getLong();
		statusFlag = in.getString(1);
		in.skip(3);
		dirTotal = in.getInt();
		sentSize = in.getLong();
		compressedSize = in.getLong();
		datastreamSize = in.getLong();
		count = in.getInt();
		dirSent = in.getInt();
		endTime.read(messageVersion, in);
		records = in.getLong();
		mslNo = in.getInt();
		mslDist = in.getInt();
		mslLen = in.getInt();
		dirSuccessfull = in.getInt();
		// Unlike the fields above, the text is fetched with the mslDist and mslLen values read
		// just before it, not at a fixed width.
		mslText = in.getString(mslDist, mslLen);
	}
	
	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public String routine() {
		// Returns the four-letter text "null", not a null reference.
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		// The constant 88 covers the fixed fields: eleven 4-byte ints (44), five 8-byte longs (40)
		// and the status character with its padding (4). For example, mslLen 20 gives
		// endTime.size() + 108.
		return 
		endTime.size() + 
		mslLen + 
		88;
	}
	
	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("filesTotal", filesTotal);
		dumper.dump("filesSent", filesSent);
		dumper.dump("filesSuccessful", filesSuccessful);
		dumper.dump("fileSize", fileSize);
		dumper.dump("statusFlag", statusFlag);
		dumper.dump("dirTotal", dirTotal);
		dumper.dump("sentSize", sentSize);
		dumper.dump("compressedSize", compressedSize);
		dumper.dump("datastreamSize", datastreamSize);
		dumper.dump("count", count);
		dumper.dump("dirSent", dirSent);
		dumper.dump("endTime", endTime);
		dumper.dump("records", records);
		dumper.dump("mslNo", mslNo);
		dumper.dump("mslDist", mslDist);
		dumper.dump("mslLen", mslLen);
		dumper.dump("dirSuccessfull", dirSuccessfull);
		dumper.dump("mslText", mslText);
	}
}
