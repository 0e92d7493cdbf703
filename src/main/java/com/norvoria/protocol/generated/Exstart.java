/*
 * Serializes and parses an EXSTART message, a record describing a starting process: its host and
 * software identity, start type, times, time zone, network address, counters and patch level. The
 * message has a fixed-width part, followed by a table of Vartab entries and a text block. Each
 * variable section is found through a count or length field paired with a distance field. write
 * emits the fixed part in strict field order and appends the two sections afterwards. read
 * consumes the same order and then uses the stored distances to reach the sections. size must
 * agree with the layout that write produces.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Plain message bean whose getters and setters store and return field references directly; nested
 * Timestamp, ZeitzoneStr, Ds and SubExstart1 objects are shared with callers rather than copied.
 */
public class Exstart implements Message {

	public static final String NAME = "EXSTART";

	public static final String STARTTYPE_WARM = "W";

	public static final String STARTTYPE_COLD = "C";

	public static final String DAYLIGHT_YES = "Y";

	public static final String DAYLIGHT_NO = "N";

	/**
	 * MAIL through SVC_FT_THREADS are single-bit values from 1 to 2048, so any set of them can be
	 * combined with bitwise OR and tested with AND without overlap.
	 */
	public static final int MAIL = 1;

	public static final int DISCONN = 2;

	public static final int CHGLOG = 4;

	public static final int RESTART = 8;

	public static final int FT_UID = 16;

	public static final int STR_REPORT = 32;

	public static final int CRYPT128 = 64;

	public static final int SVC_FT_COMPR = 128;

	public static final int SVC_FT_TEMPFILE = 256;

	public static final int SVC_GSS = 512;

	public static final int SVC_FT_VERSION2 = 1024;

	public static final int SVC_FT_THREADS = 2048;

	private String host;

	private String hw;

	private String sw;

	private String swVers;

	private String licClass;

	private String version;

	private String starttype;

	private String processid;

	private String daylight;

	private int ahIdnr;

	private String repType;

	private int service;

	/**
	 * Nested structures start as fresh instances because read fills them in place instead of
	 * replacing them.
	 */
	private Timestamp starttime = new Timestamp();

	private Timestamp acttime = new Timestamp();

	private ZeitzoneStr zeitzone = new ZeitzoneStr();

	private String ipadr;

	private int ipport;

	private String codename;

	private String jclvar;

	/**
	 * Number of Vartab entries; write, read and sizeOfVartab all loop on this count, so it must
	 * not exceed the length of vartab.
	 */
	private int varanz;

	/**
	 * Distance that read uses to position the buffer before parsing the Vartab table.
	 */
	private int vardist;

	private int cpuCount;

	private int erpUser1;

	private int erpUser2;

	private int erpUser3;

	private int erpUser4;

	private int erpUser5;

	private Ds ds = new Ds();

	/**
	 * Length of inicontent; it is used both as the width written for the text and as its share of
	 * size().
	 */
	private int inilen;

	private int inidist;

	private SubExstart1 components = new SubExstart1();

	private String patchlevel;

	private String vorabversi;

	private String connId;

	/**
	 * Starts empty rather than null, so write's loop and getVartab work before setVartab is
	 * called.
	 */
	private Vartab[] vartab = new Vartab[0];

	private String inicontent;

	/**
	 * Returns the name of this message.
	 */
	@Override
	public String getMessageName() {
		return NAME;
	}

	/**
	 * Returns the version of this message: 1 or 2 or 3 ...
	 */
	@Override
	public int version() {
		// read(MessageBuffer) passes this same value, 1, on to every nested read.
		return 1;
	}

	/**
	 * Write the content of this message to the message buffer.
	 * 
	 * @param out
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putString(host, 32);
		out.putString(hw, 32);
		out.putString(sw, 32);
		out.putString(swVers, 32);
		out.putString(licClass, 1);
		out.putString(version, 5);
		out.putString(starttype, 1);
		out.putString(processid, 10);
		out.putString(daylight, 1);
		// Two padding bytes bring the running offset from 146 to 148, a multiple of four, before
		// the first int is written.
		out.skip(2);
		out.putInt(ahIdnr);
		out.putString(repType, 8);
		out.putInt(service);
		starttime.write(out);
		acttime.write(out);
		zeitzone.write(out);
		out.putString(ipadr, 64);
		out.putInt(ipport);
		out.putString(codename, 200);
		out.putString(jclvar, 32);

		out.putInt(varanz);
		// The position of the vardist slot is saved before it is written, because the table's real
		// start is known only after the whole fixed part has been emitted.
		int vardistOffset = out.position();
		out.putInt(vardist);
		out.putInt(cpuCount);
		out.putInt(erpUser1);
		out.putInt(erpUser2);
		out.putInt(erpUser3);
		out.putInt(erpUser4);
		out.putInt(erpUser5);
		ds.write(out);
		out.putInt(inilen);
		// Same technique as vardistOffset: the inidist slot's position is remembered so the text
		// block can be related to it later.
		int inidistOffset = out.position();
		out.putInt(inidist);
		components.write(out);
		out.putString(patchlevel, 3);
		out.putString(vorabversi, 3);
		// Padding that brings the fixed-width fields, excluding nested structures, to 510 + 2 =
		// 512 bytes before connId.
		out.skip(2);
		out.putString(connId, 32);

		// putDistance is called only when entries exist, at the moment the buffer sits where the
		// table begins; with varanz 0 the vardist value set by the caller stays as written.
		if (varanz != 0) {
			out.putDistance(vardistOffset);
		}
		// Loops over the array length, not varanz, so every supplied entry is written whatever the
		// count field says.
		for (int i = 0; i < vartab.length; i++) {
			vartab[i].write(out);
		}

		// As with vardist, the distance slot is only touched when there is text to point at.
		if (inilen != 0) {
			out.putDistance(inidistOffset);
		}
		// The text is written with width inilen, so inilen rather than the string's own length
		// decides how many characters reach the buffer.
		out.putString(inicontent, inilen);
	}

	public String getHost() {
		return host;
	}

	public String getHw() {
		return hw;
	}

	public String getSw() {
		return sw;
	}

	public String getSwVers() {
		return swVers;
	}

	public String getLicClass() {
		return licClass;
	}

	public String getVersion() {
		return version;
	}

	public String getStarttype() {
		return starttype;
	}

	public String getProcessid() {
		return processid;
	}

	public String getDaylight() {
		return daylight;
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public String getRepType() {
		return repType;
	}

	public int getService() {
		return service;
	}

	public Timestamp getStarttime() {
		return starttime;
	}

	public Timestamp getActtime() {
		return acttime;
	}

	public ZeitzoneStr getZeitzone() {
		return zeitzone;
	}

	public String getIpadr() {
		return ipadr;
	}

	public int getIpport() {
		return ipport;
	}

	public String getCodename() {
		return codename;
	}

	public String getJclvar() {
		return jclvar;
	}

	public int getVaranz() {
		return varanz;
	}

	public int getVardist() {
		return vardist;
	}

	public int getCpuCount() {
		return cpuCount;
	}

	public int getErpUser1() {
		return erpUser1;
	}

	public int getErpUser2() {
		return erpUser2;
	}

	public int getErpUser3() {
		return erpUser3;
	}

	public int getErpUser4() {
		return erpUser4;
	}

	public int getErpUser5() {
		return erpUser5;
	}

	public Ds getDs() {
		return ds;
	}

	public int getInilen() {
		return inilen;
	}

	public int getInidist() {
		return inidist;
	}

	public SubExstart1 getComponents() {
		return components;
	}

	public String getPatchlevel() {
		return patchlevel;
	}

	public String getVorabversi() {
		return vorabversi;
	}

	public String getConnId() {
		return connId;
	}

	public Vartab[] getVartab() {
		return vartab;
	}

	public String getInicontent() {
		return inicontent;
	}

	public void setHost(String host) {
		this.host = host;
	}

	public void setHw(String hw) {
		this.hw = hw;
	}

	public void setSw(String sw) {
		this.sw = sw;
	}

	public void setSwVers(String swVers) {
		this.swVers = swVers;
	}

	public void setLicClass(String licClass) {
		this.licClass = licClass;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setStarttype(String starttype) {
		this.starttype = starttype;
	}

	public void setProcessid(String processid) {
		this.processid = processid;
	}

	public void setDaylight(String daylight) {
		this.daylight = daylight;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setRepType(String repType) {
		this.repType = repType;
	}

	public void setService(int service) {
		this.service = service;
	}

	public void setStarttime(Timestamp starttime) {
		this.starttime = starttime;
	}

	public void setActtime(Timestamp acttime) {
		this.acttime = acttime;
	}

	public void setZeitzone(ZeitzoneStr zeitzone) {
		this.zeitzone = zeitzone;
	}

	public void setIpadr(String ipadr) {
		this.ipadr = ipadr;
	}

	public void setIpport(int ipport) {
		this.ipport = ipport;
	}

	public void setCodename(String codename) {
		this.codename = codename;
	}

	public void setJclvar(String jclvar) {
		this.jclvar = jclvar;
	}

	public void setVaranz(int varanz) {
		this.varanz = varanz;
	}

	public void setVardist(int vardist) {
		this.vardist = vardist;
	}

	public void setCpuCount(int cpuCount) {
		this.cpuCount = cpuCount;
	}

	public void setErpUser1(int erpUser1) {
		this.erpUser1 = erpUser1;
	}

	public void setErpUser2(int erpUser2) {
		this.erpUser2 = erpUser2;
	}

	public void setErpUser3(int erpUser3) {
		this.erpUser3 = erpUser3;
	}

	public void setErpUser4(int erpUser4) {
		this.erpUser4 = erpUser4;
	}

	public void setErpUser5(int erpUser5) {
		this.erpUser5 = erpUser5;
	}

	public void setDs(Ds ds) {
		this.ds = ds;
	}

	public void setInilen(int inilen) {
		this.inilen = inilen;
	}

	public void setInidist(int inidist) {
		this.inidist = inidist;
	}

	public void setComponents(SubExstart1 components) {
		this.components = components;
	}

	public void setPatchlevel(String patchlevel) {
		this.patchlevel = patchlevel;
	}

	public void setVorabversi(String vorabversi) {
		this.vorabversi = vorabversi;
	}

	public void setConnId(String connId) {
		this.connId = connId;
	}

	public void setVartab(Vartab[] vartab) {
		this.vartab = vartab;
	}

	public void setInicontent(String inicontent) {
		this.inicontent = inicontent;
	}

	/**
	 * Read the content of this message from the message buffer.
	 * 
	 * @param in
	 */
	@Override
	public void read(MessageBuffer in) {
		// The single-argument form always parses as message version 1, matching version().
		read(1, in);
	}

	/**
	 * Read the content of this message from the message buffer. The message version is explicitly specified.
	 * 
	 * @param in
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) {
		host = in.getString(32);
		hw = in.getString(32);
		sw = in.getString(32);
		swVers = in.getString(32);
		licClass = in.getString(1);
		version = in.getString(5);
		starttype = in.getString(1);
		processid = in.getString(10);
		daylight = in.getString(1);
		// The padding bytes are skipped so the reader stays aligned with the layout produced by
		// write.
		in.skip(2);
		ahIdnr = in.getInt();
		repType = in.getString(8);
		service = in.getInt();
		starttime.read(messageVersion, in);
		acttime.read(messageVersion, in);
		zeitzone.read(messageVersion, in);
		ipadr = in.getString(64);
		ipport = in.getInt();
		codename = in.getString(200);
		jclvar = in.getString(32);
		varanz = in.getInt();
		vardist = in.getInt();
		cpuCount = in.getInt();
		erpUser1 = in.getInt();
		erpUser2 = in.getInt();
		erpUser3 = in.getInt();
		erpUser4 = in.getInt();
		erpUser5 = in.getInt();
		ds.read(messageVersion, in);
		inilen = in.getInt();
		inidist = in.getInt();
		components.read(messageVersion, in);
		patchlevel = in.getString(3);
		vorabversi = in.getString(3);
		in.skip(2);
		connId = in.getString(32);

		// The checks run after the whole fixed part is read. A negative count would otherwise make
		// the loop silently yield an empty table, and a negative length would reach getString.
		if (varanz < 0) {
			throw new IllegalArgumentException("Invalid vartab count: " + varanz);
		}
		if (inilen < 0) {
			throw new IllegalArgumentException("Invalid ini length: " + inilen);
		}

		// The buffer is repositioned by vardist even when varanz is 0, so the stored distance must
		// be usable for every message.
		in.setPositionRelativeToStart(vardist);
		// Entries are collected in a list and turned into an array, so vartab ends up with exactly
		// varanz elements.
		List<Vartab> entries = new ArrayList<Vartab>();
		for (int i = 0; i < varanz; i++) {
			Vartab entry = new Vartab();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		vartab = entries.toArray(new Vartab[entries.size()]);

		// The text is located through the stored distance and length, not through the current
		// position left by the table loop.
		inicontent = in.getString(inidist, inilen);

	}

	/**
	 * Used to identify whether this message is the primary or the secondary message.
	 */
	@Override
	public boolean isPrimary() {
		// EXSTART reports itself as a secondary message.
		return false;
	}

	/**
	 * The routine to which the message is sent.
	 */
	@Override
	public String routine() {
		// Both routine and targetQueue return the four-letter string "null", not a null reference.
		return "null";
	}

	/**
	 * Tells to which destination queue this message is sent.
	 */
	@Override
	public String targetQueue() {
		return "null";
	}

	/**
	 * Returns the size of this object.
	 */
	@Override
	public int size() {
		// 544 is the sum of the fixed-width fields when each int counts as four bytes: 128 for the
		// four 32-wide strings, 18 for the short strings, 4 of padding, 12 for ahIdnr, repType and
		// service, 300 for ipadr, ipport and codename, 32 for jclvar, 40 for the ten ints, 6 for
		// the two 3-wide strings, 2 more padding, and 32 for connId.
		return starttime.size() + acttime.size() + zeitzone.size() + ds.size() + components.size() + sizeOfVartab() + inilen + 544;
	}

	/**
	 * Sums entry sizes over the first varanz elements, so varanz must not exceed vartab.length.
	 */
	private int sizeOfVartab() {
		int size = 0;
		for (int i = 0; i < varanz; i++) {
			size += vartab[i].size();
		}
		return size;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("host", host);
		dumper.dump("hw", hw);
		dumper.dump("sw", sw);
		dumper.dump("swVers", swVers);
		dumper.dump("licClass", licClass);
		dumper.dump("version", version);
		dumper.dump("starttype", starttype);
		dumper.dump("processid", processid);
		dumper.dump("daylight", daylight);
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("repType", repType);
		dumper.dump("service", service);
		dumper.dump("starttime", starttime);
		dumper.dump("acttime", acttime);
		dumper.dump("zeitzone", zeitzone);
		dumper.dump("ipadr", ipadr);
		dumper.dump("ipport", ipport);
		dumper.dump("codename", codename);
		dumper.dump("jclvar", jclvar);
		dumper.dump("varanz", varanz);
		dumper.dump("vardist", vardist);
		dumper.dump("cpuCount", cpuCount);
		dumper.dump("erpUser1", erpUser1);
		dumper.dump("erpUser2", erpUser2);
		dumper.dump("erpUser3", erpUser3);
		dumper.dump("erpUser4", erpUser4);
		dumper.dump("erpUser5", erpUser5);
		dumper.dump("ds", ds);
		dumper.dump("inilen", inilen);
		dumper.dump("inidist", inidist);
		dumper.dump("components", components);
		dumper.dump("patchlevel", patchlevel);
		dumper.dump("vorabversi", vorabversi);
		dumper.dump("connId", connId);
		dumper.dump("vartab", vartab);
		dumper.dump("inicontent", inicontent);
	}

}
