/*
 * Holds one fixed-layout record: status and type bytes, a step number, an index, cc, term, a
 * reason code, start time and date, a nested Timestamp, four 8-character names and a package id.
 * write and read walk the fields in one shared order and hand the Timestamp to its own write and
 * read midway. The two methods must stay in step with each other and with size, which adds the
 * fixed widths to ts.size().
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Jsitem implements Message {
	
	public static final String NAME = "JSITEM";
	
	/**
	 * Status values are int constants while the status field is a Byte, so storing one needs a
	 * cast such as (byte) SA_STATUS_QUITT.
	 */
	public static final int SA_STATUS_TOSEND = 0x00;
	
	public static final int SA_STAUTS_SENT = 0x01;
	
	public static final int SA_STATUS_QUITT = 0x02;
	
	/**
	 * Type codes are one-character strings while the type field is a Byte, so neither can be
	 * stored in the other without converting.
	 */
	public static final String JSI_TYPE_STEP = "S";
	
	public static final String JSI_TYPE_JOB = "J";
	
	/**
	 * Both are boxed Bytes, so they stay null until set or read.
	 */
	private Byte status;
	private Byte type;
	private short stepnum;
	private int index;
	private short cc;
	private short term;
	private int reasoncode;
	private int starttime;
	private int startdate;
	/**
	 * Created up front so read can fill it in place via ts.read and size can call ts.size()
	 * without a null check; setTs replaces the instance.
	 */
	private Timestamp ts = new Timestamp();
	private String stepname;
	private String userid;
	private String program;
	private String procstep;
	private int packageId;
	
	public String getMessageName() {
		return NAME;
	}
	
	public int version() {
		return 1;
	}
	
	public void write(MessageBuffer out) {
		// This order is the wire layout and must match read: two bytes, a short, an int, two
		// shorts, three ints, the timestamp, four strings and a final int.
		out.putByte(status);
		out.putByte(type);
		out.putShort(stepnum);
		out.putInt(index);
		out.putShort(cc);
		out.putShort(term);
		out.putInt(reasoncode);
		out.putInt(starttime);
		out.putInt(startdate);
		ts.write(out);
		// Each name takes an 8-character field, which matches the 8 counted per name in size.
		out.putString(stepname, 8);
		out.putString(userid, 8);
		out.putString(program, 8);
		out.putString(procstep, 8);
		out.putInt(packageId);
	}
	
	public Byte getStatus() {
		return status;
	}
	
	public Byte getType() {
		return type;
	}
	
	public short getStepnum() {
		return stepnum;
	}
	
	public int getIndex() {
		return index;
	}
	
	public short getCc() {
		return cc;
	}
	
	public short getTerm() {
		return term;
	}
	
	public int getReasoncode() {
		return reasoncode;
	}
	
	public int getStarttime() {
		return starttime;
	}
	
	public int getStartdate() {
		return startdate;
	}
	
	public Timestamp getTs() {
		return ts;
	}
	
	public String getStepname() {
		return stepname;
	}
	
	public String getUserid() {
		return userid;
	}
	
	public String getProgram() {
		return program;
	}
	
	public String getProcstep() {
		return procstep;
	}
	
	public int getPackageId() {
		return packageId;
	}
	
	public void setStatus(Byte status) {
		this.status = status;
	}
	
	public void setType(Byte type) {
		this.type = type;
	}
	
	public void setStepnum(short stepnum) {
		this.stepnum = stepnum;
	}
	
	public void setIndex(int index) {
		this.index = index;
	}
	
	public void setCc(short cc) {
		this.cc = cc;
	}
	
	public void setTerm(short term) {
		this.term = term;
	}
	
	public void setReasoncode(int reasoncode) {
		this.reasoncode = reasoncode;
	}
	
	public void setStarttime(int starttime) {
		this.starttime = starttime;
	}
	
	public void setStartdate(int startdate) {
		this.startdate = startdate;
	}
	
	public void setTs(Timestamp ts) {
		this.ts = ts;
	}
	
	public void setStepname(String stepname) {
		this.stepname = stepname;
	}
	
	public void setUserid(String userid) {
		this.userid = userid;
	}
	
	public void setProgram(String program) {
		this.program = program;
	}
	
	public void setProcstep(String procstep) {
		this.procstep = procstep;
	}
	
	public void setPackageId(int packageId) {
		this.packageId = packageId;
	}
	
	public void read(MessageBuffer in) {
		// Reading without a version decodes as version 1, the same value version() reports.
		read(1, in);
	}
	
	public void read(int messageVersion, MessageBuffer in) {
		status = in.getByte();
		type = in.getByte();
		stepnum = in.getShort();
		index = in.getInt();
		cc = in.getShort();
		term = in.getShort();
		reasoncode = in.getInt();
		starttime = in.getInt();
		startdate = in.getInt();
		// messageVersion is passed through, so the nested timestamp decodes with the same version
		// as this record.
		ts.read(messageVersion, in);
		stepname = in.getString(8);
		userid = in.getString(8);
		program = in.getString(8);
		procstep = in.getString(8);
		packageId = in.getInt();
	}
	
	public boolean isPrimary() {
		return false;
	}
	
	public String routine() {
		// The literal text "null" is returned, not a null reference; targetQueue does the same.
		return "null";
	}
	
	public String targetQueue() {
		return "null";
	}
	
	public int size() {
		// The widths follow field order: 1+1+2+4+2+2+4+4+4 = 24 before the timestamp, then
		// ts.size(), then 4 × 8 for the names and 4 for packageId, giving 60 + ts.size().
		return 1 + 1 + 2 + 4 + 2 + 2 + 4 + 4 + 4 + ts.size() + 8 + 8 + 8 + 8 + 4;
	}
	
	public void dump(MessageDumper dumper) {
		dumper.dump("status", status);
		dumper.dump("type", type);
		dumper.dump("stepnum", stepnum);
		dumper.dump("index", index);
		dumper.dump("cc", cc);
		dumper.dump("term", term);
		dumper.dump("reasoncode", reasoncode);
		dumper.dump("starttime", starttime);
		dumper.dump("startdate", startdate);
		dumper.dump("ts", ts);
		dumper.dump("stepname", stepname);
		dumper.dump("userid", userid);
		dumper.dump("program", program);
		dumper.dump("procstep", procstep);
		dumper.dump("packageId", packageId);
	}
}
