/*
 * Holds one SUB_EV_REVNT record: a 1048-byte fixed part plus a Timestamp, followed by a table of
 * PromptValueTab entries located through promptvaluetabDist. write emits the fixed fields and,
 * when entries exist, hands the distance slot's offset to putDistance. It then writes each array
 * element. read decodes the fixed fields, rejects a negative entry count, moves to the table by
 * its distance, reads that many entries and then calls resetPosition.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvRevnt implements Message {

	public static final String NAME = "SUB_EV_REVNT";
	private int ahIdnr;
	private int count;
	private Timestamp ts;
	private int promptvaluetabDist;
	private int promptvaluetabEntries;
	private int msgnr;
	private String msgInsert;
	private int fatal;
	/**
	 * Starts as an empty array so write and dump work before anything is set.
	 */
	private PromptValueTab[] promptvaluetab;

	public SubEvRevnt() {
		ts = new Timestamp();
		promptvaluetab = new PromptValueTab[0];
	}

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		return 1;
	}

	/**
	 * Writes promptvaluetab.length entries while promptvaluetabEntries is written on its own, so
	 * the two must agree for readers.
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		out.putInt(count);
		ts.write(out);
		int promptvaluetabDistOffset = out.position();
		out.putInt(promptvaluetabDist);
		out.putInt(promptvaluetabEntries);
		out.putInt(msgnr);
		out.putString(msgInsert, 1024);
		out.putInt(fatal);
		// With zero entries putDistance is not called and the distance slot keeps the value
		// written above.
		if (promptvaluetabEntries != 0)
			out.putDistance(promptvaluetabDistOffset);
		for (int i = 0; i < promptvaluetab.length; i++) {
			promptvaluetab[i].write(out);
		}
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public int getCount() {
		return count;
	}

	public Timestamp getTs() {
		return ts;
	}

	public int getPromptvaluetabDist() {
		return promptvaluetabDist;
	}

	public int getPromptvaluetabEntries() {
		return promptvaluetabEntries;
	}

	public int getMsgnr() {
		return msgnr;
	}

	public String getMsgInsert() {
		return msgInsert;
	}

	public int getFatal() {
		return fatal;
	}

	public PromptValueTab[] getPromptvaluetab() {
		return promptvaluetab;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTs(Timestamp ts) {
		this.ts = ts;
	}

	public void setPromptvaluetabDist(int promptvaluetabDist) {
		this.promptvaluetabDist = promptvaluetabDist;
	}

	public void setPromptvaluetabEntries(int promptvaluetabEntries) {
		this.promptvaluetabEntries = promptvaluetabEntries;
	}

	public void setMsgnr(int msgnr) {
		this.msgnr = msgnr;
	}

	public void setMsgInsert(String msgInsert) {
		this.msgInsert = msgInsert;
	}

	public void setFatal(int fatal) {
		this.fatal = fatal;
	}

	public void setPromptvaluetab(PromptValueTab[] promptvaluetab) {
		this.promptvaluetab = promptvaluetab;
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.ahIdnr = in.getInt();
		this.count = in.getInt();
		ts.read(messageVersion, in);
		this.promptvaluetabDist = in.getInt();
		this.promptvaluetabEntries = in.getInt();
		this.msgnr = in.getInt();
		this.msgInsert = in.getString(1024);
		this.fatal = in.getInt();
		// Checked before any entry is read; zero entries still reposition and reset but yield an
		// empty array.
		if (promptvaluetabEntries < 0)
			throw new IllegalArgumentException("Invalid promptvaluetab entry count: " + promptvaluetabEntries);
		// The table is found by its distance from the start, not by the position reached after
		// fatal.
		in.setPositionRelativeToStart(promptvaluetabDist);
		List<PromptValueTab> entries = new ArrayList<PromptValueTab>();
		for (int i = 0; i < promptvaluetabEntries; i++) {
			PromptValueTab entry = new PromptValueTab();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		this.promptvaluetab = entries.toArray(new PromptValueTab[entries.size()]);
		// Runs only after every entry has been read, pairing with the repositioning above.
		in.resetPosition();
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

	/**
	 * 1048 covers ahIdnr, count, the distance, the entry count, msgnr and fatal (24 bytes) plus
	 * the 1024-byte msgInsert.
	 */
	@Override
	public int size() {
		return 1048 + sizeOfPromptvaluetab() + ts.size();
	}

	/**
	 * Sums the first promptvaluetabEntries elements; a count larger than the array throws
	 * ArrayIndexOutOfBoundsException, e.g. 3 entries with a two-element array.
	 */
	private int sizeOfPromptvaluetab() {
		int size = 0;
		for (int i = 0; i < promptvaluetabEntries; i++) {
			size += promptvaluetab[i].size();
		}
		return size;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("count", count);
		dumper.dump("ts", ts);
		dumper.dump("promptvaluetabDist", promptvaluetabDist);
		dumper.dump("promptvaluetabEntries", promptvaluetabEntries);
		dumper.dump("msgnr", msgnr);
		dumper.dump("msgInsert", msgInsert);
		dumper.dump("fatal", fatal);
		dumper.dump("promptvaluetab", promptvaluetab);
	}

}
