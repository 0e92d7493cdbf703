/*
 * Carries the FH_EVENT record: two ints, a file name, one-character action, mode and startup
 * codes, three long sizes, a nested Timestamp, a block of 8-byte names and, in layout 2, a tail of
 * system and job fields. version() is 2 and write always emits the full version-2 layout, while
 * read(int, MessageBuffer) accepts older senders by reading the tail only when messageVersion is
 * at least 2. The nested ts is written, read and sized through its own methods in the middle of
 * the record, so its size shifts every later offset. dump reports the fields in layout order.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhEvent implements Message{
    
	public static final String NAME = "FH_EVENT";

	/**
	 * Each constant is a one-character text, matching the width 1 that write gives action, mode,
	 * startup and the four version-2 flags.
	 */
	public static final String ACTION_CLOSE = "0";
	public static final String ACTION_OPEN = "1";

	public static final String MODE_NEW = "0";
	public static final String MODE_OUTPUT = "1";
	public static final String MODE_INPUT = "2";

	public static final String STARTUP_YES = "1";
	public static final String STARTUP_NO = "0";

	//  zOS system informations (V2)

	public static final String JOB_ENDED_YES = "1";
	public static final String JOB_ENDED_NO = "0";

	public static final String JOB_ABENDED_YES = "1";
	public static final String JOB_ABENDED_NO = "0";

	public static final String JOB_RSTATE_YES = "1";
	public static final String JOB_RSTATE_NO = "0";

	public static final String INFO_ACTION_YES = "1";
	public static final String INFO_ACTION_NO = "0";

	private int ahIdnr;

	private int count;

	private String filename;

	private String action;

	private String mode;

	private String startup;

	private long sizeoffile;

	private long usedszeoffile;

	private long relablesize;

	private int bytesperunit;

	/**
	 * Initialised here so write, read and size() can use ts on a fresh object; setTs with null
	 * would make all three throw NullPointerException.
	 */
	private Timestamp ts = new Timestamp();

	private String sid;

	private String jobName;

	private String stepName;

	private String programName;

	private String ddName;

	private String memGen;

	private String smsMgntCl;

	private String smsDataCl;

	private String smsStorCl;

	private String key1;

	private String sysName;

	private String sysplex;

	private int jobRetcode;

	private String jobId;

	private String jobEnded;

	private String jobAbended;

	private String jobRstate;

	private String infoAction;

	/**
	 * Written and read as plain ints; unlike pwdDist in FhChk and FhDel, no putDistance call is
	 * made for them and no bytes follow them.
	 */
	private int infoDist;

	private int infoLen;

	public FhEvent() {
	}

	@Override
	public String getMessageName() {
		return "FH_EVENT";
	}

	@Override
	public int version() {
		// 2 is the layout write produces; a new layout would need new guarded reads in read(int,
		// MessageBuffer) and a larger size().
		return 2;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(ahIdnr);

		out.putInt(count);

		out.putString(filename,255);

		out.putString(action,1);

		out.putString(mode,1);

		out.putString(startup,1);
		// Six pad bytes move the offset from 266 to 272, so the three longs start on a multiple of
		// eight.
		out.skip(6);

		out.putLong(sizeoffile);

		out.putLong(usedszeoffile);

		out.putLong(relablesize);

		out.putInt(bytesperunit);
		// Four pad bytes after bytesperunit, which ends at 300, put ts at offset 304.
		out.skip(4);

		// ts writes itself at offset 304; every field after it lands ts.size() bytes later.
		ts.write(out);

		out.putString(sid,4);

		out.putString(jobName,8);

		out.putString(stepName,8);

		out.putString(programName,8);

		out.putString(ddName,8);

		out.putString(memGen,8);

		out.putString(smsMgntCl,8);

		out.putString(smsDataCl,8);

		out.putString(smsStorCl,8);
		// Four pad bytes close the version-1 part, 72 bytes after ts; the fields after this form
		// the version-2 tail, which write always emits.
		out.skip(4);

		//  zOS system informations (V2)

		out.putString(key1,64);

		out.putString(sysName,8);

		out.putString(sysplex,8);

		out.putInt(jobRetcode);

		out.putString(jobId,8);

		out.putString(jobEnded,1);

		out.putString(jobAbended,1);

		out.putString(jobRstate,1);

		out.putString(infoAction,1);

		out.putInt(infoDist);

		out.putInt(infoLen);
	}

    public int getAhIdnr() {
        return ahIdnr;
    }

    public int getCount() {
        return count;
    }

    public String getFilename() {
        return filename;
    }

    public String getAction() {
        return action;
    }

    public String getMode() {
        return mode;
    }

    public String getStartup() {
        return startup;
    }

    public long getSizeoffile() {
        return sizeoffile;
    }

    public long getUsedszeoffile() {
        return usedszeoffile;
    }

    public long getRelablesize() {
        return relablesize;
    }

    public int getBytesperunit() {
        return bytesperunit;
    }

    public Timestamp getTs() {
        return ts;
    }

    public String getSid() {
        return sid;
    }

    public String getJobName() {
        return jobName;
    }

    public String getStepName() {
        return stepName;
    }

    public String getProgramName() {
        return programName;
    }

    public String getDdName() {
        return ddName;
    }

    public String getMemGen() {
        return memGen;
    }

    public String getSmsMgntCl() {
        return smsMgntCl;
    }

    public String getSmsDataCl() {
        return smsDataCl;
    }

    public String getSmsStorCl() {
        return smsStorCl;
    }

    public String getKey1() {
        return key1;
    }

    public String getSysName() {
        return sysName;
    }

    public String getSysplex() {
        return sysplex;
    }

    public int getJobRetcode() {
        return jobRetcode;
    }

    public String getJobId() {
        return jobId;
    }

    public String getJobEnded() {
        return jobEnded;
    }

    public String getJobAbended() {
        return jobAbended;
    }

    public String getJobRstate() {
        return jobRstate;
    }

    public String getInfoAction() {
        return infoAction;
    }

    public int getInfoDist() {
        return infoDist;
    }

    public int getInfoLen() {
        return infoLen;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public void setStartup(String startup) {
        this.startup = startup;
    }

    public void setSizeoffile(long sizeoffile) {
        this.sizeoffile = sizeoffile;
    }

    public void setUsedszeoffile(long usedszeoffile) {
        this.usedszeoffile = usedszeoffile;
    }

    public void setRelablesize(long relablesize) {
        this.relablesize = relablesize;
    }

    public void setBytesperunit(int bytesperunit) {
        this.bytesperunit = bytesperunit;
    }

    public void setTs(Timestamp ts) {
        this.ts = ts;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public void setStepName(String stepName) {
        this.stepName = stepName;
    }

    public void setProgramName(String programName) {
        this.programName = programName;
    }

    public void setDdName(String ddName) {
        this.ddName = ddName;
    }

    public void setMemGen(String memGen) {
        this.memGen = memGen;
    }

    public void setSmsMgntCl(String smsMgntCl) {
        this.smsMgntCl = smsMgntCl;
    }

    public void setSmsDataCl(String smsDataCl) {
        this.smsDataCl = smsDataCl;
    }

    public void setSmsStorCl(String smsStorCl) {
        this.smsStorCl = smsStorCl;
    }

    public void setKey1(String key1) {
        this.key1 = key1;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public void setSysplex(String sysplex) {
        this.sysplex = sysplex;
    }

    public void setJobRetcode(int jobRetcode) {
        this.jobRetcode = jobRetcode;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setJobEnded(String jobEnded) {
        this.jobEnded = jobEnded;
    }

    public void setJobAbended(String jobAbended) {
        this.jobAbended = jobAbended;
    }

    public void setJobRstate(String jobRstate) {
        this.jobRstate = jobRstate;
    }

    public void setInfoAction(String infoAction) {
        this.infoAction = infoAction;
    }

    public void setInfoDist(int infoDist) {
        this.infoDist = infoDist;
    }

    public void setInfoLen(int infoLen) {
        this.infoLen = infoLen;
    }

    @Override
	public void read(MessageBuffer in) {
		// Uses version(), which is 2, so a bare read expects the full tail; an older sender's data
		// must go through read(int, MessageBuffer) with its own version.
		read(version(), in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		ahIdnr = in.getInt();
		count = in.getInt();
		filename = in.getString(255);
		action = in.getString(1);
		mode = in.getString(1);
		startup = in.getString(1);
		in.skip(6);
		sizeoffile = in.getLong();
		usedszeoffile = in.getLong();
		relablesize = in.getLong();
		bytesperunit = in.getInt();
		in.skip(4);
		// The nested ts receives the same messageVersion as the outer record.
		ts.read(messageVersion, in);
		sid = in.getString(4);
		jobName = in.getString(8);
		stepName = in.getString(8);
		programName = in.getString(8);
		ddName = in.getString(8);
		memGen = in.getString(8);
		smsMgntCl = in.getString(8);
		smsDataCl = in.getString(8);
		smsStorCl = in.getString(8);
		// The version-1 part ends here; with messageVersion 1 reading stops after this skip and
		// the tail fields keep their previous values, null or 0 on a fresh object.
		in.skip(4);
		// Each tail field is guarded by the same test and read in write order, so the guarded
		// reads must stay in this sequence.
		if (messageVersion >= 2) {
			key1 = in.getString(64);
		}
		if (messageVersion >= 2) {
			sysName = in.getString(8);
		}
		if (messageVersion >= 2) {
			sysplex = in.getString(8);
		}
		if (messageVersion >= 2) {
			jobRetcode = in.getInt();
		}
		if (messageVersion >= 2) {
			jobId = in.getString(8);
		}
		if (messageVersion >= 2) {
			jobEnded = in.getString(1);
		}
		if (messageVersion >= 2) {
			jobAbended = in.getString(1);
		}
		if (messageVersion >= 2) {
			jobRstate = in.getString(1);
		}
		if (messageVersion >= 2) {
			infoAction = in.getString(1);
		}
		if (messageVersion >= 2) {
			infoDist = in.getInt();
		}
		if (messageVersion >= 2) {
			infoLen = in.getInt();
		}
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
		// 480 = 304 bytes before ts + 72 after it in the version-1 part + 104 in the version-2
		// tail (64 + 8 + 8 + 4 + 8 + four single bytes + 4 + 4); the tail is counted even for an
		// object read as version 1.
		return ts.size() + 480;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("count", count);
		dumper.dump("filename", filename);
		dumper.dump("action", action);
		dumper.dump("mode", mode);
		dumper.dump("startup", startup);
		dumper.dump("sizeoffile", sizeoffile);
		dumper.dump("usedszeoffile", usedszeoffile);
		dumper.dump("relablesize", relablesize);
		dumper.dump("bytesperunit", bytesperunit);
		// ts is handed to the dumper as an object rather than field by field.
		dumper.dump("ts", ts);
		dumper.dump("sid", sid);
		dumper.dump("jobName", jobName);
		dumper.dump("stepName", stepName);
		dumper.dump("programName", programName);
		dumper.dump("ddName", ddName);
		dumper.dump("memGen", memGen);
		dumper.dump("smsMgntCl", smsMgntCl);
		dumper.dump("smsDataCl", smsDataCl);
		dumper.dump("smsStorCl", smsStorCl);
		dumper.dump("key1", key1);
		dumper.dump("sysName", sysName);
		dumper.dump("sysplex", sysplex);
		dumper.dump("jobRetcode", jobRetcode);
		dumper.dump("jobId", jobId);
		dumper.dump("jobEnded", jobEnded);
		dumper.dump("jobAbended", jobAbended);
		dumper.dump("jobRstate", jobRstate);
		dumper.dump("infoAction", infoAction);
		dumper.dump("infoDist", infoDist);
		dumper.dump("infoLen", infoLen);
	}
}
