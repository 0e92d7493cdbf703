/*
 * Holds one SUB_EV_MEVNT record and converts it to and from a MessageBuffer as a fixed-size part
 * followed by a variable-length reply. write and read walk the same sequence: three ints, the
 * Timestamp, message codes and flags, fixed-width text fields, the text block, a reserved byte and
 * four skipped bytes, then the reply's distance and length, key1 and sysplex. On read the reply is
 * not taken in sequence but fetched by replyDist and replyLen. On write the offset of the
 * replyDist slot is handed to putDistance. size() adds the 424 fixed bytes, the Timestamp's own
 * size and replyLen.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class SubEvMevnt implements Message {

	public static final String NAME = "SUB_EV_MEVNT";
	private int id;
	private int lnr;
	private int count;
	/**
	 * Created in the constructor and used by write, read and size; replacing it with null through
	 * setTs makes those calls throw NullPointerException.
	 */
	private Timestamp ts;
	private int msgId;
	private short msgDes;
	private short msgLvl;
	private short msgMisc;
	private Byte msgFlg1;
	private Byte msgFlg2;
	private String osName;
	private String jobId;
	private String jobName;
	private String sysName;
	private String unused;
	/**
	 * Stored and written separately from text; nothing here derives it from text, so callers set
	 * both.
	 */
	private short textLen;
	private String text;
	private Byte reserved;
	/**
	 * Filled on read; on write the value held here goes into the slot whose offset is later passed
	 * to putDistance when a reply follows.
	 */
	private int replyDist;
	private int replyLen;
	private String key1;
	private String sysplex;
	private String reply;

	public SubEvMevnt() {
		ts = new Timestamp();
	}

	@Override
	public String getMessageName() {
		return NAME;
	}

	@Override
	public int version() {
		// Version 2 adds key1 and sysplex; read(MessageBuffer) uses this number, so an unversioned
		// read expects both fields.
		return 2;
	}

	/**
	 * Always emits the version 2 layout, including key1 and sysplex, because no version is
	 * consulted here; each width given to putString is counted in size().
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putInt(id);
		out.putInt(lnr);
		out.putInt(count);
		ts.write(out);
		out.putInt(msgId);
		out.putShort(msgDes);
		out.putShort(msgLvl);
		out.putShort(msgMisc);
		out.putByte(msgFlg1);
		out.putByte(msgFlg2);
		out.putString(osName, 4);
		out.putString(jobId, 8);
		out.putString(jobName, 8);
		out.putString(sysName, 8);
		out.putString(unused, 30);
		out.putShort(textLen);
		out.putString(text, 255);
		out.putByte(reserved);
		out.skip(4);
		// Captured before replyDist is written so putDistance can refer back to that slot once the
		// fixed part is done.
		int replyDistOffset = out.position();
		out.putInt(replyDist);
		out.putInt(replyLen);
		out.putString(key1, 64);
		out.putString(sysplex, 8);
		// Skipped for an empty reply, so replyDist goes out as set; with replyLen 5 the call
		// happens just before the 5 reply bytes.
		if (replyLen != 0)
			out.putDistance(replyDistOffset);
		// replyLen sets the width here, so it has to agree with the reply and with the total from
		// size().
		out.putString(reply, replyLen);
	}

	public int getId() {
		return id;
	}

	public int getLnr() {
		return lnr;
	}

	public int getCount() {
		return count;
	}

	public Timestamp getTs() {
		return ts;
	}

	public int getMsgId() {
		return msgId;
	}

	public short getMsgDes() {
		return msgDes;
	}

	public short getMsgLvl() {
		return msgLvl;
	}

	public short getMsgMisc() {
		return msgMisc;
	}

	public Byte getMsgFlg1() {
		return msgFlg1;
	}

	public Byte getMsgFlg2() {
		return msgFlg2;
	}

	public String getOsName() {
		return osName;
	}

	public String getJobId() {
		return jobId;
	}

	public String getJobName() {
		return jobName;
	}

	public String getSysName() {
		return sysName;
	}

	public String getUnused() {
		return unused;
	}

	public short getTextLen() {
		return textLen;
	}

	public String getText() {
		return text;
	}

	public Byte getReserved() {
		return reserved;
	}

	public int getReplyDist() {
		return replyDist;
	}

	public int getReplyLen() {
		return replyLen;
	}

	public String getKey1() {
		return key1;
	}

	public String getSysplex() {
		return sysplex;
	}

	public String getReply() {
		return reply;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setLnr(int lnr) {
		this.lnr = lnr;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setTs(Timestamp ts) {
		this.ts = ts;
	}

	public void setMsgId(int msgId) {
		this.msgId = msgId;
	}

	public void setMsgDes(short msgDes) {
		this.msgDes = msgDes;
	}

	public void setMsgLvl(short msgLvl) {
		this.msgLvl = msgLvl;
	}

	public void setMsgMisc(short msgMisc) {
		this.msgMisc = msgMisc;
	}

	public void setMsgFlg1(Byte msgFlg1) {
		this.msgFlg1 = msgFlg1;
	}

	public void setMsgFlg2(Byte msgFlg2) {
		this.msgFlg2 = msgFlg2;
	}

	public void setOsName(String osName) {
		this.osName = osName;
	}

	public void setJobId(String jobId) {
		this.jobId = jobId;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public void setSysName(String sysName) {
		this.sysName = sysName;
	}

	public void setUnused(String unused) {
		this.unused = unused;
	}

	public void setTextLen(short textLen) {
		this.textLen = textLen;
	}

	public void setText(String text) {
		this.text = text;
	}

	public void setReserved(Byte reserved) {
		this.reserved = reserved;
	}

	public void setReplyDist(int replyDist) {
		this.replyDist = replyDist;
	}

	public void setReplyLen(int replyLen) {
		this.replyLen = replyLen;
	}

	public void setKey1(String key1) {
		this.key1 = key1;
	}

	public void setSysplex(String sysplex) {
		this.sysplex = sysplex;
	}

	public void setReply(String reply) {
		this.reply = reply;
	}

	@Override
	public void read(MessageBuffer in) {
		read(version(), in);
	}

	/**
	 * Mirrors write field by field; version 1 input lacks key1 and sysplex, which then keep their
	 * previous values, null on a fresh object.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) {
		this.id = in.getInt();
		this.lnr = in.getInt();
		this.count = in.getInt();
		ts.read(messageVersion, in);
		this.msgId = in.getInt();
		this.msgDes = in.getShort();
		this.msgLvl = in.getShort();
		this.msgMisc = in.getShort();
		this.msgFlg1 = in.getByte();
		this.msgFlg2 = in.getByte();
		this.osName = in.getString(4);
		this.jobId = in.getString(8);
		this.jobName = in.getString(8);
		this.sysName = in.getString(8);
		this.unused = in.getString(30);
		this.textLen = in.getShort();
		this.text = in.getString(255);
		this.reserved = in.getByte();
		// Consumes the same four bytes write skips, so replyDist is read from the slot write
		// filled.
		in.skip(4);
		this.replyDist = in.getInt();
		this.replyLen = in.getInt();
		if (messageVersion >= 2)
			key1 = in.getString(64);
		if (messageVersion >= 2)
			this.sysplex = in.getString(8);
		// Located by replyDist rather than by the current position, with replyLen giving the
		// width.
		this.reply = in.getString(replyDist, replyLen);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the four-letter string "null", not a null reference; targetQueue does the same.
	 */
	@Override
	public String routine() {
		return "null";
	}

	@Override
	public String targetQueue() {
		return "null";
	}

	/**
	 * 424 is the fixed part: 12 for id, lnr and count, 10 for msgId and the three shorts, 2 for
	 * the flags, 58 for osName through unused, 2 for textLen, 255 for text, 1 reserved, 4 skipped,
	 * 8 for replyDist and replyLen and 72 for key1 and sysplex; a 10-byte reply gives 434 plus the
	 * Timestamp size.
	 */
	@Override
	public int size() {
		return 424 + ts.size() + replyLen;
	}

	/**
	 * Lists every field in wire order, including replyDist and unused, with whatever values were
	 * read or set.
	 */
	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("id", id);
		dumper.dump("lnr", lnr);
		dumper.dump("count", count);
		dumper.dump("ts", ts);
		dumper.dump("msgId", msgId);
		dumper.dump("msgDes", msgDes);
		dumper.dump("msgLvl", msgLvl);
		dumper.dump("msgMisc", msgMisc);
		dumper.dump("msgFlg1", msgFlg1);
		dumper.dump("msgFlg2", msgFlg2);
		dumper.dump("osName", osName);
		dumper.dump("jobId", jobId);
		dumper.dump("jobName", jobName);
		dumper.dump("sysName", sysName);
		dumper.dump("unused", unused);
		dumper.dump("textLen", textLen);
		dumper.dump("text", text);
		dumper.dump("reserved", reserved);
		dumper.dump("replyDist", replyDist);
		dumper.dump("replyLen", replyLen);
		dumper.dump("key1", key1);
		dumper.dump("sysplex", sysplex);
		dumper.dump("reply", reply);
	}

}
