/*
 * Converts a fixed-layout binary record to and from MessageBuffer: string, integer and
 * nested-struct fields, then a table of Vartab entries, then a trailing text block. write emits
 * every field in one fixed order, remembering the positions of the two offset slots (vardist and
 * inidist) and passing them to putDistance once output reaches the table and the text. read walks
 * the same order, reads connId only from layout version 2 and the last three strings only from
 * version 3, then jumps to vardist for the table and reads the text at inidist. size adds the
 * nested structs, the table, inilen and a constant for the fixed fields.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exstart2 implements Message
{
	/**
	 * Returned by getMessageName as the identifier of this record type.
	 */
	public static final String NAME = "EXSTART2";
	
	/**
	 * One-character values sized for the 1-wide starttype field.
	 */
	public static final String STARTTYPE_WARM = "W";
    public static final String STARTTYPE_COLD = "C";
    
    /**
     * One-character values sized for the 1-wide daylight field.
     */
    public static final String DAYLIGHT_YES = "Y";
    public static final String DAYLIGHT_NO = "N";
    
    /**
     * Each value is a distinct power of two, so several can be OR'd into one int such as service;
     * no code in this class tests them.
     */
    public static final int MAIL = 1;
    public static final int DISCONN = 2;
    public static final int CHGLOG = 4;
    public static final int RESTART = 8;
    public static final int FT_UID = 16;
    public static final int STR_REPORT = 32;
    public static final int CRYPT128 = 64;
    public static final int SVC_FT_COMPR = 128;
    public static final int SVC_FT_TMPFILE = 256;
    public static final int SVC_GSS = 512;
    public static final int SVC_FT_VERS2 = 1024;
    public static final int SVC_FT_THREADS = 2048;
    public static final int SVC_DB_SERVICE = 4096;
    public static final int SVC_AGENT_TRIGGERED_CHGLOG = 8192;
    public static final int SVC_LOGIN = 16384;
    public static final int SVC_TLS = 32768;


	private String host;
	private String hw;
	private String sw;
	private String swVers;
	/**
	 * Nested structs are created up front because read fills them in place and write calls them
	 * directly; a setter given null makes both fail.
	 */
	private Vers version = new Vers();
	private String licClass;
	private String starttype;
	private String processid;
	private String daylight;
	private int ahIdnr;
	private String repType;
	private int service;
	private Timestamp starttime = new Timestamp();
	private Timestamp acttime = new Timestamp();
	private ZeitzoneStr zeitzone = new ZeitzoneStr();
	private String ipadr;
	private int ipport;
	private String codename;
	private String jclvar;
	private int varanz;
	private int vardist;
	private int cpuCount;
	private int erpUser1;
	private int erpUser2;
	private int erpUser3;
	private int erpUser4;
	private int erpUser5;
	private Ds ds = new Ds();
	private int inilen;
	private int inidist;
	private SubExstart1 components = new SubExstart1();
	private String connId;
	private String gwName;
	private String hostname;
	private String netarea;
	/**
	 * Starts empty so the write loop writes no entries by default.
	 */
	private Vartab[] vartab = new Vartab[0];
	private String inicontent;
	
	
	@Override
	public String getMessageName()
	{
		return NAME;
	}

	@Override
	public int version()
	{
		// The newest layout read understands; read(in) passes it so connId, gwName, hostname and
		// netarea are all read.
		return 3;
	}

	@Override
	public void write(MessageBuffer out)
	{
		out.putString(host, 32);
		out.putString(hw, 32);
		out.putString(sw, 32);
		out.putString(swVers, 32);
		version.write(out);
		out.putString(licClass, 1);
		out.putString(starttype, 1);
		out.putString(processid, 10);
		out.putString(daylight, 1);
		// Three padding bytes bring the 1+1+10+1 = 13 bytes of single strings to 16; read skips
		// the same three.
		out.skip(3);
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
		// The slot's position is kept so putDistance can be pointed at it once the table is
		// reached.
		int vardistOffset = out.position();
		out.putInt(vardist);
		out.putInt(cpuCount);
		out.putInt(erpUser1);
		out.putInt(erpUser2);
		out.putInt(erpUser3);
		out.putInt(erpUser4);
		out.putInt(erpUser5);
		// Four padding bytes, mirrored by the skip(4) in read.
		out.skip(4);
		ds.write(out);
		out.putInt(inilen);
		int inidistOffset = out.position();
		out.putInt(inidist);
		components.write(out);
		out.putString(connId, 32);
		out.putString(gwName, 32);
		out.putString(hostname, 256);
		out.putString(netarea, 32);
		// With varanz at zero the slot is never patched and keeps whatever vardist was set to.
		if(varanz != 0)
		{
			out.putDistance(vardistOffset);
		}

		// Loops over vartab.length while the guard above and sizeOfVartab use varanz, so callers
		// must keep varanz equal to the array length.
		for(int i=0; i<vartab.length; i++)
		{
			vartab[i].write(out);
		}
		// Same back-patch as for vardist, done after the table so the slot links to the start of
		// the text block.
		if(inilen != 0)
		{
			out.putDistance(inidistOffset);
		}

		// inilen is the written width, so a shorter inicontent is fitted to that many characters
		// and inilen 0 writes nothing.
		out.putString(inicontent, inilen);
	}
	
    public String getHost()
	{
		return host;
	}
	public String getHw()
	{
		return hw;
	}
	public String getSw()
	{
		return sw;
	}
	public String getSwVers()
	{
		return swVers;
	}
	public Vers getVersion()
	{
		return version;
	}
	public String getLicClass()
	{
		return licClass;
	}
	public String getStarttype()
	{
		return starttype;
	}
	public String getProcessid()
	{
		return processid;
	}
	public String getDaylight()
	{
		return daylight;
	}
	public int getAhIdnr()
	{
		return ahIdnr;
	}
	public String getRepType()
	{
		return repType;
	}
	public int getService()
	{
		return service;
	}
	public Timestamp getStarttime()
	{
		return starttime;
	}
	public Timestamp getActtime()
	{
		return acttime;
	}
	public ZeitzoneStr getZeitzone()
	{
		return zeitzone;
	}
	public String getIpadr()
	{
		return ipadr;
	}
	public int getIpport()
	{
		return ipport;
	}
	public String getCodename()
	{
		return codename;
	}
	public String getJclvar()
	{
		return jclvar;
	}
	public int getVaranz()
	{
		return varanz;
	}
	public int getVardist()
	{
		return vardist;
	}
	public int getCpuCount()
	{
		return cpuCount;
	}
	public int getErpUser1()
	{
		return erpUser1;
	}
	public int getErpUser2()
	{
		return erpUser2;
	}
	public int getErpUser3()
	{
		return erpUser3;
	}
	public int getErpUser4()
	{
		return erpUser4;
	}
	public int getErpUser5()
	{
		return erpUser5;
	}
	public Ds getDs()
	{
		return ds;
	}
	public int getInilen()
	{
		return inilen;
	}
	public int getInidist()
	{
		return inidist;
	}
	public SubExstart1 getComponents()
	{
		return components;
	}
	public String getConnId()
	{
		return connId;
	}
	public String getGwName()
	{
		return gwName;
	}
	public String getHostname()
	{
		return hostname;
	}
	public String getNetarea()
	{
		return netarea;
	}
	public Vartab[] getVartab()
	{
		return vartab;
	}
	public String getInicontent()
	{
		return inicontent;
	}
	public void setHost(String host)
	{
		this.host = host;
	}
	public void setHw(String hw)
	{
		this.hw = hw;
	}
	public void setSw(String sw)
	{
		this.sw = sw;
	}
	public void setSwVers(String swVers)
	{
		this.swVers = swVers;
	}
	public void setVersion(Vers version)
	{
		this.version = version;
	}
	public void setLicClass(String licClass)
	{
		this.licClass = licClass;
	}
	public void setStarttype(String starttype)
	{
		this.starttype = starttype;
	}
	public void setProcessid(String processid)
	{
		this.processid = processid;
	}
	public void setDaylight(String daylight)
	{
		this.daylight = daylight;
	}
	public void setAhIdnr(int ahIdnr)
	{
		this.ahIdnr = ahIdnr;
	}
	public void setRepType(String repType)
	{
		this.repType = repType;
	}
	public void setService(int service)
	{
		this.service = service;
	}
	public void setStarttime(Timestamp starttime)
	{
		this.starttime = starttime;
	}
	public void setActtime(Timestamp acttime)
	{
		this.acttime = acttime;
	}
	public void setZeitzone(ZeitzoneStr zeitzone)
	{
		this.zeitzone = zeitzone;
	}
	public void setIpadr(String ipadr)
	{
		this.ipadr = ipadr;
	}
	public void setIpport(int ipport)
	{
		this.ipport = ipport;
	}
	public void setCodename(String codename)
	{
		this.codename = codename;
	}
	public void setJclvar(String jclvar)
	{
		this.jclvar = jclvar;
	}
	/**
	 * Must match the length of vartab; write, read and size all depend on this count.
	 */
	public void setVaranz(int varanz)
	{
		this.varanz = varanz;
	}
	public void setVardist(int vardist)
	{
		this.vardist = vardist;
	}
	public void setCpuCount(int cpuCount)
	{
		this.cpuCount = cpuCount;
	}
	public void setErpUser1(int erpUser1)
	{
		this.erpUser1 = erpUser1;
	}
	public void setErpUser2(int erpUser2)
	{
		this.erpUser2 = erpUser2;
	}
	public void setErpUser3(int erpUser3)
	{
		this.erpUser3 = erpUser3;
	}
	public void setErpUser4(int erpUser4)
	{
		this.erpUser4 = erpUser4;
	}
	public void setErpUser5(int erpUser5)
	{
		this.erpUser5 = erpUser5;
	}
	public void setDs(Ds ds)
	{
		this.ds = ds;
	}
	/**
	 * Sets both the width of the trailing text in write and its share of size.
	 */
	public void setInilen(int inilen)
	{
		this.inilen = inilen;
	}
	public void setInidist(int inidist)
	{
		this.inidist = inidist;
	}
	public void setComponents(SubExstart1 components)
	{
		this.components = components;
	}
	public void setConnId(String connId)
	{
		this.connId = connId;
	}
	public void setGwName(String gwName)
	{
		this.gwName = gwName;
	}
	public void setHostname(String hostname)
	{
		this.hostname = hostname;
	}
	public void setNetarea(String netarea)
	{
		this.netarea = netarea;
	}
	public void setVartab(Vartab[] vartab)
	{
		this.vartab = vartab;
	}
	public void setInicontent(String inicontent)
	{
		this.inicontent = inicontent;
	}

	@Override
	public void read(MessageBuffer in)
	{
		// Assumes the input uses the newest layout, version 3.
		read(version(), in);
	}
	
	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		host = in.getString(32);
		hw = in.getString(32);
		sw = in.getString(32);
		swVers = in.getString(32);
		// The layout version is passed down so nested structs can vary their own layout by
		// version.
		version.read(messageVersion, in);
		licClass = in.getString(1);
		starttype = in.getString(1);
		processid = in.getString(10);
		daylight = in.getString(1);
		in.skip(3);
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
		in.skip(4);
		ds.read(messageVersion, in);
		inilen = in.getInt();
		inidist = in.getInt();
		components.read(messageVersion, in);
		// Version 1 input stops after components. Fields absent from older layouts keep their
		// previous values, null on a fresh object, and write still emits them at full width.
		if(messageVersion >= 2)
		{
			connId = in.getString(32);
		}
		if(messageVersion >= 3)
		{
			gwName = in.getString(32);
		}
		if(messageVersion >= 3)
		{
			hostname = in.getString(256);
		}
		if(messageVersion >= 3)
		{
			netarea = in.getString(32);
		}
		// The table is found by jumping to vardist counted from the message start, not by reading
		// on from the current position.
		in.setPositionRelativeToStart(vardist);

		// A negative count is rejected before any entry is read; zero yields an empty array.
		if(varanz < 0)
		{
			throw new IllegalArgumentException("varanz: " + varanz);
		}
		List<Vartab> entries = new ArrayList<Vartab>();
		for(int i=0; i<varanz; i++)
		{
			Vartab entry = new Vartab();
			entry.read(messageVersion, in);
			entries.add(entry);
		}
		vartab = entries.toArray(new Vartab[entries.size()]);

		// Uses the overload that takes inidist and inilen, so the text is found by its stored
		// offset rather than at the position left after the table.
		inicontent = in.getString(inidist, inilen);
	}

	@Override
	public boolean isPrimary()
	{
		return false;
	}

	@Override
	public String routine()
	{
		// Returns the four-character text "null", not a null reference.
		return String.valueOf("null");
	}

	@Override
	public String targetQueue()
	{
		// Same as routine: the literal text "null".
		return String.valueOf("null");
	}

	@Override
	public int size()
	{
		// 856 is the fixed part with each int as 4 bytes: four 32-wide strings (128), the 13
		// single-width characters and 3 padding bytes (16), ahIdnr, repType and service (16),
		// ipadr through the 4-byte pad (336), inilen and inidist (8), and connId, gwName, hostname
		// and netarea (352), giving 856. The version-3 fields are always counted, matching write.
		return version.size() + starttime.size() + acttime.size() + zeitzone.size()
			+ ds.size() + components.size() + sizeOfVartab() + inilen + 856;
	}
	
	/**
	 * Counts only the first varanz entries, so varanz larger than vartab.length throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private int sizeOfVartab()
	{
		int size = 0;
		for(int i=0; i<varanz; i++)
		{
			size += vartab[i].size();
		}
		return size;
	}
	
	@Override
	public void dump(MessageDumper dumper)
	{
		dumper.dump("host", host);
		dumper.dump("hw", hw);
		dumper.dump("sw", sw);
		dumper.dump("swVers", swVers);
		dumper.dump("version", version);
		dumper.dump("licClass", licClass);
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
		dumper.dump("connId", connId);
		dumper.dump("gwName", gwName);
		dumper.dump("hostname", hostname);
		dumper.dump("netarea", netarea);
		// The whole array is handed to the dumper, including any entries beyond varanz.
		dumper.dump("vartab", vartab);
		dumper.dump("inicontent", inicontent);
	}
}
