/*
 * Carries a batch of FtxwriteRecord entries behind a 16-byte header. write() puts the header and
 * then each record in array order. read() rebuilds the array from the count in the header. size()
 * adds each record's own size to the header.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Ftxwrite implements Message {

	public static final String NAME = "FTXWRITE";
	
	/**
	 * One-letter codes for status, which travels as one character plus three padding bytes.
	 */
	public static final String STATUS_EOF = "E";
	public static final String STATUS_NOT_EOF = "C";
	


	private int ahIdnr;
	private String status;
	private int lastId;
	private int count;
	/**
	 * Starts empty so write(), size() and dump() work on a new message; a null array passed to
	 * setRecords would make them fail.
	 */
	private FtxwriteRecord[] records = new FtxwriteRecord[0];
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
		out.putString(status, 1);
		// Padding after the one-character status puts lastId at byte 8.
		out.skip(3);
		out.putInt(lastId);
		// count is written as set, independent of records.length. Keep the two equal, since read()
		// takes count entries while the loop writes records.length entries.
		out.putInt(count);
		for (int i = 0; i < records.length; ++i) {
			records[i].write(out);
		}
	}

	
	
	public int getAhIdnr() {
		return ahIdnr;
	}
	public String getStatus() {
		return status;
	}
	public int getLastId() {
		return lastId;
	}
	public int getCount() {
		return count;
	}
	public FtxwriteRecord[] getRecords() {
		return records;
	}
	
	public void setAhIdnr(final int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}
	public void setStatus(final String status) {
		this.status = status;
	}
	public void setLastId(final int lastId) {
		this.lastId = lastId;
	}
	public void setCount(final int count) {
		this.count = count;
	}
	public void setRecords(FtxwriteRecord[] records) {
		this.records = records;
	}
	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}
	
	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		ahIdnr = in.getInt();
		status = in.getString(1);
		in.skip(3);
		lastId = in.getInt();
		count = in.getInt();
		// A negative count is rejected before any record is read; a count of zero yields an empty
		// array.
		if (count < 0) {
			throw new IllegalArgumentException("Invalid record count: " + count);
		}
		final List<FtxwriteRecord> list = new ArrayList<FtxwriteRecord>();
		for (int i = 0; i < count; ++i) {
			final FtxwriteRecord record = new FtxwriteRecord();
			// Records are read one after another from the same buffer, each with this message's
			// version.
			record.read(messageVersion, in);
			list.add(record);
		}
		records = list.toArray(new FtxwriteRecord[list.size()]);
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
		// 16 is the header: ahIdnr, the status character with three padding bytes, lastId and
		// count, 4 bytes each. Two records of 40 bytes each give 96.
		return sizeOfRecords() + 16;
	}


	private int sizeOfRecords() {
		int size = 0;
		for (int i = 0; i < records.length; ++i) {
			size += records[i].size();
		}
		return size;
	}

	@Override
	public void dump(final MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("status", status);
		dumper.dump("lastId", lastId);
		dumper.dump("count", count);
		dumper.dump("records", records);
	}
}
