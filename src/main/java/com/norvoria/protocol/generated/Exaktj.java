/*
 * Serializes and parses a job message made of a fixed header followed by variable-length payloads.
 * The header holds fixed-width strings, ints and one short, plus, for each payload, a distance
 * slot and a length or entry count. write remembers where each distance slot sits and, as it
 * appends each non-empty payload, hands that slot offset to putDistance. read takes the header in
 * order, reads rest, code and jcl from their stored distances and, only for version 2 and up,
 * jumps to each table's distance to build its entries. size adds the fixed 1804 header bytes, the
 * timestamp, the lengths and the per-entry sizes, so the Len and Entries fields must match the
 * data before write or size.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exaktj implements Message {
	public static final String NAME = "EXAKTJ";

	/**
	 * String values equal to the 1 and 0 codes documented on getLoggtyp.
	 */
	public static final String AUDIT_ON = "1";
	public static final String AUDIT_OFF = "0";

	/**
	 * Each variable part is described by a Dist field, written into the header, and a Len or
	 * Entries field; the parts follow the header in the order rest, code, jcl, conntab, valuetab,
	 * vartab, reptab, binpaths, bintab, password.
	 */
	private int ahIdnr;
	private String name;
	private String jobfile;
	private String jobreport;
	private String jobsyslst;
	private String eventfile;
	private String logininfo;
	private int maxcpu;
	private short express;
	private String jclass;
	private String prio;
	private String revision;
	private String loggtyp;
	private int restDist;
	/**
	 * Sits in a fixed 63-byte header slot, unlike password, which is a variable part sized by
	 * pwdLen.
	 */
	private byte[] passw;
	private int maxRetcode;
	private int restLen;
	private int codeDist;
	private int codeLen;
	private int jclDist;
	private int jclLen;
	private String component;
	/**
	 * Starts as an instance so write, size and a read of a version 2 message work without calling
	 * a setter.
	 */
	private Timestamp compTimeStamp = new Timestamp();
	private int conntabDist;
	private int conntabEntries;
	private int valuetabDist;
	private int valuetabEntries;
	private int vartabDist;
	private int vartabEntries;
	private int reptabDist;
	private int reptabEntries;
	private int binpathsDist;
	private int binpathsEntries;
	private int bintabDist;
	private int bintabEntries;
	private int pwdDist;
	private int pwdLen;
	private String rest;
	private byte[] code;
	private byte[] jcl;
	/**
	 * Tables start as empty arrays, so the write loops, size and dump have zero entries to visit
	 * on a new message.
	 */
	private Conntab1[] conntab = new Conntab1[0];
	private Valuetab[] valuetab = new Valuetab[0];
	private Vartab[] vartab = new Vartab[0];
	private Reptab[] reptab = new Reptab[0];
	private Binpaths[] binpaths = new Binpaths[0];
	private Bintab[] bintab = new Bintab[0];
	private byte[] password;

	@Override
	public String getMessageName() {
		return NAME;
	}

	/**
	 * Layout version 2; read(MessageBuffer) passes this value on, so the version-gated fields are
	 * read.
	 */
	@Override
	public int version() {
		return 2;
	}

	/**
	 * Always emits the version 2 layout: the header first, then each payload in header order.
	 * conntabEntries through bintabEntries should equal their array lengths, because the loops
	 * write whole arrays while the distance patch depends on the counts.
	 */
	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);
		out.putString(name, 200);
		out.putString(jobfile, 255);
		// The pad byte after each 255-byte string makes a 256-byte slot; read skips the same byte,
		// so the two must stay in step.
		out.skip(1);
		out.putString(jobreport, 255);
		out.skip(1);
		out.putString(jobsyslst, 255);
		out.skip(1);
		out.putString(eventfile, 255);
		out.skip(1);
		out.putString(logininfo, 200);
		out.putInt(maxcpu);
		out.putShort(express);
		out.putString(jclass, 8);
		out.putString(prio, 5);
		out.putString(revision, 1);
		out.putString(loggtyp, 8);
		// Records the slot's position before the placeholder distance is written, so the slot can
		// be passed to putDistance later, once the payload's place is reached.
		int restDistOffset = out.position();
			out.putInt(restDist);
		// 63 bytes plus the skipped byte give a 64-byte block.
		out.putBinary(passw, 63);
		out.skip(1);
		out.putInt(maxRetcode);
		out.putInt(restLen);
		int codeDistOffset = out.position();
			out.putInt(codeDist);
		out.putInt(codeLen);
		int jclDistOffset = out.position();
			out.putInt(jclDist);
		out.putInt(jclLen);
		out.putString(component, 200);
		compTimeStamp.write(out);
		int conntabDistOffset = out.position();
			out.putInt(conntabDist);
		out.putInt(conntabEntries);
		int valuetabDistOffset = out.position();
			out.putInt(valuetabDist);
		out.putInt(valuetabEntries);
		int vartabDistOffset = out.position();
			out.putInt(vartabDist);
		out.putInt(vartabEntries);
		int reptabDistOffset = out.position();
			out.putInt(reptabDist);
		out.putInt(reptabEntries);
		int binpathsDistOffset = out.position();
			out.putInt(binpathsDist);
		out.putInt(binpathsEntries);
		int bintabDistOffset = out.position();
			out.putInt(bintabDist);
		out.putInt(bintabEntries);
		int pwdDistOffset = out.position();
			out.putInt(pwdDist);
		out.putInt(pwdLen);
				// The distance is handed over only for a non-empty part, right before that part is
				// written; when restLen is 0 the slot keeps the restDist value written above.
				if (restLen != 0) {
			out.putDistance(restDistOffset);
		}
		// restLen is used as the field width, so it must be set to match rest before writing.
		out.putString(rest, restLen);
		if (codeLen != 0) {
			out.putDistance(codeDistOffset);
		}
		out.putBinary(code, codeLen);
		if (jclLen != 0) {
			out.putDistance(jclDistOffset);
		}
		out.putBinary(jcl, jclLen);
		if (conntabEntries != 0) {
			out.putDistance(conntabDistOffset);
		}
		// Writes every element in the array, even if conntabEntries is 0, in which case the header
		// slot is not patched.
		for (int i = 0; i < conntab.length; i++) {
			conntab[i].write(out);
		}
		if (valuetabEntries != 0) {
			out.putDistance(valuetabDistOffset);
		}
		for (int i = 0; i < valuetab.length; i++) {
			valuetab[i].write(out);
		}
		if (vartabEntries != 0) {
			out.putDistance(vartabDistOffset);
		}
		for (int i = 0; i < vartab.length; i++) {
			vartab[i].write(out);
		}
		if (reptabEntries != 0) {
			out.putDistance(reptabDistOffset);
		}
		for (int i = 0; i < reptab.length; i++) {
			reptab[i].write(out);
		}
		if (binpathsEntries != 0) {
			out.putDistance(binpathsDistOffset);
		}
		for (int i = 0; i < binpaths.length; i++) {
			binpaths[i].write(out);
		}
		if (bintabEntries != 0) {
			out.putDistance(bintabDistOffset);
		}
		for (int i = 0; i < bintab.length; i++) {
			bintab[i].write(out);
		}
		if (pwdLen != 0) {
			out.putDistance(pwdDistOffset);
		}
		// The password comes last, so its distance is patched after all the tables.
		out.putBinary(password, pwdLen);
	}

	public int getAhIdnr() {
		return ahIdnr;
	}

	public String getName() {
		return name;
	}

	public String getJobfile() {
		return jobfile;
	}

	public String getJobreport() {
		return jobreport;
	}

	public String getJobsyslst() {
		return jobsyslst;
	}

	public String getEventfile() {
		return eventfile;
	}

	public String getLogininfo() {
		return logininfo;
	}

	public int getMaxcpu() {
		return maxcpu;
	}

	public short getExpress() {
		return express;
	}

	public String getJclass() {
		return jclass;
	}

	public String getPrio() {
		return prio;
	}

	public String getRevision() {
		return revision;
	}

	/**
	 * 1 --> audit relevant
	 * 0 --> no audit relevant
	 */
	public String getLoggtyp() {
		return loggtyp;
	}

	public int getRestDist() {
		return restDist;
	}

	public byte[] getPassw() {
		return passw;
	}

	public int getMaxRetcode() {
		return maxRetcode;
	}

	public int getRestLen() {
		return restLen;
	}

	public int getCodeDist() {
		return codeDist;
	}

	public int getCodeLen() {
		return codeLen;
	}

	public int getJclDist() {
		return jclDist;
	}

	public int getJclLen() {
		return jclLen;
	}

	public String getComponent() {
		return component;
	}

	public Timestamp getCompTimeStamp() {
		return compTimeStamp;
	}

	public int getConntabDist() {
		return conntabDist;
	}

	public int getConntabEntries() {
		return conntabEntries;
	}

	public int getValuetabDist() {
		return valuetabDist;
	}

	public int getValuetabEntries() {
		return valuetabEntries;
	}

	public int getVartabDist() {
		return vartabDist;
	}

	public int getVartabEntries() {
		return vartabEntries;
	}

	public int getReptabDist() {
		return reptabDist;
	}

	public int getReptabEntries() {
		return reptabEntries;
	}

	public int getBinpathsDist() {
		return binpathsDist;
	}

	public int getBinpathsEntries() {
		return binpathsEntries;
	}

	public int getBintabDist() {
		return bintabDist;
	}

	public int getBintabEntries() {
		return bintabEntries;
	}

	public int getPwdDist() {
		return pwdDist;
	}

	public int getPwdLen() {
		return pwdLen;
	}

	public String getRest() {
		return rest;
	}

	/**
	 * Job Compilat
	 */
	public byte[] getCode() {
		return code;
	}

	/**
	 * JCL
	 */
	public byte[] getJcl() {
		return jcl;
	}

	public Conntab1[] getConntab() {
		return conntab;
	}

	public Valuetab[] getValuetab() {
		return valuetab;
	}

	public Vartab[] getVartab() {
		return vartab;
	}

	public Reptab[] getReptab() {
		return reptab;
	}

	public Binpaths[] getBinpaths() {
		return binpaths;
	}

	public Bintab[] getBintab() {
		return bintab;
	}

	public byte[] getPassword() {
		return password;
	}

	public void setAhIdnr(int ahIdnr) {
		this.ahIdnr = ahIdnr;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setJobfile(String jobfile) {
		this.jobfile = jobfile;
	}

	public void setJobreport(String jobreport) {
		this.jobreport = jobreport;
	}

	public void setJobsyslst(String jobsyslst) {
		this.jobsyslst = jobsyslst;
	}

	public void setEventfile(String eventfile) {
		this.eventfile = eventfile;
	}

	public void setLogininfo(String logininfo) {
		this.logininfo = logininfo;
	}

	public void setMaxcpu(int maxcpu) {
		this.maxcpu = maxcpu;
	}

	public void setExpress(short express) {
		this.express = express;
	}

	public void setJclass(String jclass) {
		this.jclass = jclass;
	}

	public void setPrio(String prio) {
		this.prio = prio;
	}

	public void setRevision(String revision) {
		this.revision = revision;
	}

	public void setLoggtyp(String loggtyp) {
		this.loggtyp = loggtyp;
	}

	public void setRestDist(int restDist) {
		this.restDist = restDist;
	}

	public void setPassw(byte[] passw) {
		this.passw = passw;
	}

	public void setMaxRetcode(int maxRetcode) {
		this.maxRetcode = maxRetcode;
	}

	public void setRestLen(int restLen) {
		this.restLen = restLen;
	}

	public void setCodeDist(int codeDist) {
		this.codeDist = codeDist;
	}

	public void setCodeLen(int codeLen) {
		this.codeLen = codeLen;
	}

	public void setJclDist(int jclDist) {
		this.jclDist = jclDist;
	}

	public void setJclLen(int jclLen) {
		this.jclLen = jclLen;
	}

	public void setComponent(String component) {
		this.component = component;
	}

	public void setCompTimeStamp(Timestamp compTimeStamp) {
		this.compTimeStamp = compTimeStamp;
	}

	public void setConntabDist(int conntabDist) {
		this.conntabDist = conntabDist;
	}

	public void setConntabEntries(int conntabEntries) {
		this.conntabEntries = conntabEntries;
	}

	public void setValuetabDist(int valuetabDist) {
		this.valuetabDist = valuetabDist;
	}

	public void setValuetabEntries(int valuetabEntries) {
		this.valuetabEntries = valuetabEntries;
	}

	public void setVartabDist(int vartabDist) {
		this.vartabDist = vartabDist;
	}

	public void setVartabEntries(int vartabEntries) {
		this.vartabEntries = vartabEntries;
	}

	public void setReptabDist(int reptabDist) {
		this.reptabDist = reptabDist;
	}

	public void setReptabEntries(int reptabEntries) {
		this.reptabEntries = reptabEntries;
	}

	public void setBinpathsDist(int binpathsDist) {
		this.binpathsDist = binpathsDist;
	}

	public void setBinpathsEntries(int binpathsEntries) {
		this.binpathsEntries = binpathsEntries;
	}

	public void setBintabDist(int bintabDist) {
		this.bintabDist = bintabDist;
	}

	public void setBintabEntries(int bintabEntries) {
		this.bintabEntries = bintabEntries;
	}

	public void setPwdDist(int pwdDist) {
		this.pwdDist = pwdDist;
	}

	public void setPwdLen(int pwdLen) {
		this.pwdLen = pwdLen;
	}

	public void setRest(String rest) {
		this.rest = rest;
	}

	public void setCode(byte[] code) {
		this.code = code;
	}

	public void setJcl(byte[] jcl) {
		this.jcl = jcl;
	}

	public void setConntab(Conntab1[] conntab) {
		this.conntab = conntab;
	}

	public void setValuetab(Valuetab[] valuetab) {
		this.valuetab = valuetab;
	}

	public void setVartab(Vartab[] vartab) {
		this.vartab = vartab;
	}

	public void setReptab(Reptab[] reptab) {
		this.reptab = reptab;
	}

	public void setBinpaths(Binpaths[] binpaths) {
		this.binpaths = binpaths;
	}

	public void setBintab(Bintab[] bintab) {
		this.bintab = bintab;
	}

	public void setPassword(byte[] password) {
		this.password = password;
	}

	/**
	 * Reads as version 2, the value version() returns.
	 */
	@Override
	public void read(MessageBuffer in) {
		read(version(), in);		
	}

	/**
	 * Reads the fixed header in write's order, then the version 2 header block, then fetches
	 * payloads by their stored distance and length. Each field is assigned in place, so any field
	 * that this messageVersion does not read keeps its earlier value (the initial empty arrays or
	 * null on a new object).
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		name = in.getString(200);
		jobfile = in.getString(255);
		in.skip(1);
		jobreport = in.getString(255);
		in.skip(1);
		jobsyslst = in.getString(255);
		in.skip(1);
		eventfile = in.getString(255);
		in.skip(1);
		logininfo = in.getString(200);
		maxcpu = in.getInt();
		express = in.getShort();
		jclass = in.getString(8);
		prio = in.getString(5);
		revision = in.getString(1);
		loggtyp = in.getString(8);
		restDist = in.getInt();
		passw = in.getBinary(63);
		in.skip(1);
		maxRetcode = in.getInt();
		restLen = in.getInt();
		codeDist = in.getInt();
		codeLen = in.getInt();
		jclDist = in.getInt();
		jclLen = in.getInt();
		// For messageVersion 1, conntabEntries is the only field from component to pwdLen that
		// gets read, so it follows jclLen directly in that layout; compTimeStamp and the table and
		// password distances stay unread.
		if (messageVersion >= 2) {
			component = in.getString(200);
		}
		if (messageVersion >= 2) {
			compTimeStamp.read(messageVersion, in);
		}
		if (messageVersion >= 2) {
			conntabDist = in.getInt();
		}
		conntabEntries = in.getInt();
		if (messageVersion >= 2) {
			valuetabDist = in.getInt();
		}
		if (messageVersion >= 2) {
			valuetabEntries = in.getInt();
		}
		if (messageVersion >= 2) {
			vartabDist = in.getInt();
		}
		if (messageVersion >= 2) {
			vartabEntries = in.getInt();
		}
		if (messageVersion >= 2) {
			reptabDist = in.getInt();
		}
		if (messageVersion >= 2) {
			reptabEntries = in.getInt();
		}
		if (messageVersion >= 2) {
			binpathsDist = in.getInt();
		}
		if (messageVersion >= 2) {
			binpathsEntries = in.getInt();
		}
		if (messageVersion >= 2) {
			bintabDist = in.getInt();
		}
		if (messageVersion >= 2) {
			bintabEntries = in.getInt();
		}
		if (messageVersion >= 2) {
			pwdDist = in.getInt();
		}
		if (messageVersion >= 2) {
			pwdLen = in.getInt();
		}
		// These three are fetched by explicit distance and length for every version, not from the
		// current read position.
		rest = in.getString(restDist, restLen);
		code = in.getBinary(codeDist, codeLen);
		jcl = in.getBinary(jclDist, jclLen);
		if (messageVersion >= 2) {
			// Jumps to conntabDist counted from the buffer start; with conntabEntries 3, the loop
			// reads three Conntab1 entries one after another from there and stores an array of
			// length 3.
			in.setPositionRelativeToStart(conntabDist);
			List<Conntab1> conntabList = new ArrayList<Conntab1>();
			for (int i = 0; i < entryCount(conntabEntries); i++) {
				Conntab1 entry = new Conntab1();
				entry.read(messageVersion, in);
				conntabList.add(entry);
			}
			conntab = conntabList.toArray(new Conntab1[0]);
			// Restores the position after the jump so the next table read begins from a known
			// state.
			in.resetPosition();
		}
		if (messageVersion >= 2) {
			in.setPositionRelativeToStart(valuetabDist);
			List<Valuetab> valuetabList = new ArrayList<Valuetab>();
			for (int i = 0; i < entryCount(valuetabEntries); i++) {
				Valuetab entry = new Valuetab();
				entry.read(messageVersion, in);
				valuetabList.add(entry);
			}
			valuetab = valuetabList.toArray(new Valuetab[0]);
			in.resetPosition();
		}
		if (messageVersion >= 2) {
			in.setPositionRelativeToStart(vartabDist);
			List<Vartab> vartabList = new ArrayList<Vartab>();
			for (int i = 0; i < entryCount(vartabEntries); i++) {
				Vartab entry = new Vartab();
				entry.read(messageVersion, in);
				vartabList.add(entry);
			}
			vartab = vartabList.toArray(new Vartab[0]);
			in.resetPosition();
		}
		if (messageVersion >= 2) {
			in.setPositionRelativeToStart(reptabDist);
			List<Reptab> reptabList = new ArrayList<Reptab>();
			for (int i = 0; i < entryCount(reptabEntries); i++) {
				Reptab entry = new Reptab();
				entry.read(messageVersion, in);
				reptabList.add(entry);
			}
			reptab = reptabList.toArray(new Reptab[0]);
			in.resetPosition();
		}
		if (messageVersion >= 2) {
			in.setPositionRelativeToStart(binpathsDist);
			List<Binpaths> binpathsList = new ArrayList<Binpaths>();
			for (int i = 0; i < entryCount(binpathsEntries); i++) {
				Binpaths entry = new Binpaths();
				entry.read(messageVersion, in);
				binpathsList.add(entry);
			}
			binpaths = binpathsList.toArray(new Binpaths[0]);
		}
		if (messageVersion >= 2) {
			in.setPositionRelativeToStart(bintabDist);
			List<Bintab> bintabList = new ArrayList<Bintab>();
			for (int i = 0; i < entryCount(bintabEntries); i++) {
				Bintab entry = new Bintab();
				entry.read(messageVersion, in);
				bintabList.add(entry);
			}
			bintab = bintabList.toArray(new Bintab[0]);
		}
		if (messageVersion >= 2) {
			// Only read for version 2 and up; for version 1 password keeps its previous value,
			// which is null on a new object.
			password = in.getBinary(pwdDist, pwdLen);
		}
	}

	/**
	 * Called in each loop check; a count of -2 throws "Negative entry count: -2" at the first
	 * check, before any entry is read, while 0 yields an empty array.
	 */
	private static int entryCount(int entries) {
		if (entries < 0) {
			throw new IllegalArgumentException("Negative entry count: " + entries);
		}
		return entries;
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the four-character text "null", not a null reference; targetQueue does the same.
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
	 * The 1804 matches write's fixed fields if each int takes 4 bytes and the short takes 2: the
	 * string and binary widths (200, four times 255, 200, 8, 5, 1, 8, 63, 200), 5 pad bytes, 2
	 * bytes for the short, and twenty-two ints (88 bytes). compTimeStamp is added apart from it.
	 * With zero lengths and empty tables, the result is compTimeStamp.size() + 1804.
	 */
	@Override
	public int size() {
		return compTimeStamp.size() + 
			   restLen +  // dynamic field at end of message 
			   codeLen +  // dynamic field at end of message 
			   jclLen +  // dynamic field at end of message 
			   sizeOfConntab() +  // dynamic array at end of message
			   sizeOfValuetab() +  // dynamic array at end of message
			   sizeOfVartab() +  // dynamic array at end of message
			   sizeOfReptab() +  // dynamic array at end of message
			   sizeOfBinpaths() +  // dynamic array at end of message
			   sizeOfBintab() +  // dynamic array at end of message
			   pwdLen + 
			   1804 +  // fixed-length fields
			   0
			   ;
	}
		
	/**
	 * Sums the first conntabEntries elements, so conntab must hold at least that many or indexing
	 * throws ArrayIndexOutOfBoundsException; the five methods below follow the same rule for their
	 * tables.
	 */
	private int sizeOfConntab() {
		int size = 0;
		for (int i = 0; i < conntabEntries; i++) {
			size+= conntab[i].size();
		}
		
		return size;
	}

	private int sizeOfValuetab() {
		int size = 0;
		for (int i = 0; i < valuetabEntries; i++) {
			size+= valuetab[i].size();
		}
		
		return size;
	}

	private int sizeOfVartab() {
		int size = 0;
		for (int i = 0; i < vartabEntries; i++) {
			size+= vartab[i].size();
		}
		
		return size;
	}

	private int sizeOfReptab() {
		int size = 0;
		for (int i = 0; i < reptabEntries; i++) {
			size+= reptab[i].size();
		}
		
		return size;
	}

	private int sizeOfBinpaths() {
		int size = 0;
		for (int i = 0; i < binpathsEntries; i++) {
			size+= binpaths[i].size();
		}
		
		return size;
	}

	private int sizeOfBintab() {
		int size = 0;
		for (int i = 0; i < bintabEntries; i++) {
			size+= bintab[i].size();
		}
		
		return size;
	}
	
    /**
     * Reports every field in declaration order, including the Dist and Len bookkeeping and both
     * the passw and password byte arrays.
     */
    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("name", name);
        dumper.dump("jobfile", jobfile);
        dumper.dump("jobreport", jobreport);
        dumper.dump("jobsyslst", jobsyslst);
        dumper.dump("eventfile", eventfile);
        dumper.dump("logininfo", logininfo);
        dumper.dump("maxcpu", maxcpu);
        dumper.dump("express", express);
        dumper.dump("jclass", jclass);
        dumper.dump("prio", prio);
        dumper.dump("revision", revision);
        dumper.dump("loggtyp", loggtyp);
        dumper.dump("restDist", restDist);
        dumper.dump("passw", passw);
        dumper.dump("maxRetcode", maxRetcode);
        dumper.dump("restLen", restLen);
        dumper.dump("codeDist", codeDist);
        dumper.dump("codeLen", codeLen);
        dumper.dump("jclDist", jclDist);
        dumper.dump("jclLen", jclLen);
        dumper.dump("component", component);
        dumper.dump("compTimeStamp", compTimeStamp);
        dumper.dump("conntabDist", conntabDist);
        dumper.dump("conntabEntries", conntabEntries);
        dumper.dump("valuetabDist", valuetabDist);
        dumper.dump("valuetabEntries", valuetabEntries);
        dumper.dump("vartabDist", vartabDist);
        dumper.dump("vartabEntries", vartabEntries);
        dumper.dump("reptabDist", reptabDist);
        dumper.dump("reptabEntries", reptabEntries);
        dumper.dump("binpathsDist", binpathsDist);
        dumper.dump("binpathsEntries", binpathsEntries);
        dumper.dump("bintabDist", bintabDist);
        dumper.dump("bintabEntries", bintabEntries);
        dumper.dump("pwdDist", pwdDist);
        dumper.dump("pwdLen", pwdLen);
        dumper.dump("rest", rest);
        dumper.dump("code", code);
        dumper.dump("jcl", jcl);
        dumper.dump("conntab", conntab);
        dumper.dump("valuetab", valuetab);
        dumper.dump("vartab", vartab);
        dumper.dump("reptab", reptab);
        dumper.dump("binpaths", binpaths);
        dumper.dump("bintab", bintab);
        dumper.dump("password", password);
	}
}
