/*
 * Builds Aktx and Aktp objects with every field given a starting value, plus date parts for them.
 * Each call creates a fresh extern part and a fresh intern part. Most string fields are set to the
 * empty string, the intern flags iflag and apiWithPrompt get fixed letters, and the byte flags are
 * set to zero. The extern dates come from the current moment in UTC and from a new Timestamp. No
 * state is shared between calls, so every result owns its sub-objects.
 */
package com.norvoria.protocol.factory;

import com.norvoria.protocol.generated.Aktp;
import com.norvoria.protocol.generated.Aktx;
import com.norvoria.protocol.generated.AktxExternStr;
import com.norvoria.protocol.generated.AktxInternStr;
import com.norvoria.protocol.generated.AktxLdatumStr;
import com.norvoria.protocol.generated.AktxSdatumStr;
import com.norvoria.protocol.generated.AktxStartStr;
import com.norvoria.protocol.generated.Timestamp;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;

public class AktxFactory {

    /**
     * One empty value reused so that each string field is set to the empty string.
     */
    private static final String EMPTY = "";

    /**
     * Each call builds new extern and intern parts, so two Aktx results never share a sub-object.
     */
    public static Aktx createAktx() {
        final Aktx aktx = new Aktx();
        aktx.setExtrn(createAktxExtern());
        aktx.setIntern(createAktxIntern());
        return aktx;
    }

    /**
     * Builds the same pair of parts as createAktx(); the parts are independent, so the order of
     * the two setters does not matter.
     */
    public static Aktp createAktp() {
        final Aktp aktp = new Aktp();
        aktp.setIntern(createAktxIntern());
        aktp.setExtrn(createAktxExtern());
        return aktp;
    }

    /**
     * Apart from the empty strings, ldatum is the current instant in UTC, sdatum is built from a
     * new Timestamp, and start is a new AktxStartStr.
     */
    private static AktxExternStr createAktxExtern() {
        final AktxExternStr extern = new AktxExternStr();
        extern.setOhName(EMPTY);
        extern.setLdatum(createAktxLdatum());
        extern.setSdatum(createAktxSdatum());
        extern.setRestartPunkt(EMPTY);
        extern.setTrc(EMPTY);
        extern.setStart(new AktxStartStr());
        extern.setQuitt(EMPTY);
        extern.setRestart(EMPTY);
        extern.setGrpRestart(EMPTY);
        extern.setManualRelease(EMPTY);
        extern.setTz(EMPTY);
        extern.setFtxRestart(EMPTY);
        return extern;
    }

    private static AktxInternStr createAktxIntern() {
        final AktxInternStr intern = new AktxInternStr();
        // Only iflag ("J") and apiWithPrompt ("Y") get non-empty text; every other string here is
        // empty.
        intern.setIflag("J");
        // The callback comes from getDcCallback() and is filled in place, so this step needs
        // AktxInternStr to supply a callback object; a null there would throw.
        intern.getDcCallback().setAdr(EMPTY);
        intern.getDcCallback().setSrname(EMPTY);
        intern.setRestartType(EMPTY);
        intern.setDcmodus(EMPTY);
        intern.setModus(EMPTY);
        intern.setEventJob(EMPTY);
        intern.setDeplDescFlag(EMPTY);
        intern.setEjppMrtexecute(EMPTY);
        intern.setEpdOnce(EMPTY);
        intern.setEpdFromtime(EMPTY);
        intern.setEpdTotime(EMPTY);
        intern.setEpdRangemode(EMPTY);
        intern.setPatchflag(EMPTY);
        // Range start and end each get their own Timestamp, so a change to one does not affect the
        // other.
        intern.setEpdRangestart(new Timestamp());
        intern.setEpdRangeend(new Timestamp());
        intern.setEpdDaysmode(EMPTY);
        intern.setEpdWeekdays(EMPTY);
        intern.setEpdCaletype(EMPTY);
        intern.setEpdTz(EMPTY);
        intern.setHgHgdst(EMPTY);
        intern.setHgHgsrc(EMPTY);
        intern.setParentOtype(EMPTY);
        intern.setQueue(EMPTY);
        intern.setInForEach(EMPTY);
        intern.setAlias(EMPTY);
        intern.setParentactName(EMPTY);
        intern.setParentprcType(EMPTY);
        intern.setParentactType(EMPTY);
        intern.setTopName(EMPTY);
        intern.setEnablePrompts(EMPTY);
        intern.setValuetabSource(EMPTY);
        intern.setAppname(EMPTY);
        intern.setCompname(EMPTY);
        intern.setGenxMod(EMPTY);
        intern.setMrtTerminate(EMPTY);
        intern.setMrtExecObj(EMPTY);
        intern.setApiWithPrompt("Y");
        intern.setEhDescription(EMPTY);
        // Every byte flag is set to zero.
        intern.setHgReuse((byte) 0);
        intern.setEvErbe((byte) 0);
        intern.setRollback((byte) 0);
        intern.setRbStep((byte) 0);
        intern.setHostResolved((byte) 0);
        intern.setEjppvFlag((byte) 0);
        intern.setShowprompt((byte) 0);
        intern.setPromptatgen((byte) 0);
        intern.setAmodus(EMPTY);
        intern.setEjppMrttime(EMPTY);
        intern.setEjppMrtTZ(EMPTY);
        intern.setParentprcName(EMPTY);
        return intern;
    }

    /**
     * Takes the time from the system clock at the moment of the call.
     */
    public static AktxLdatumStr createAktxLdatum() {
        return createAktxLdatum(Instant.now());
    }

	/**
	 * Converts the instant to UTC wall-clock fields and copies whole units only, so fractional
	 * seconds are dropped. Each field is narrowed to short, which holds years up to 32767.
	 */
	public static AktxLdatumStr createAktxLdatum(final Instant instant) {
		final LocalDateTime ldt = LocalDateTime.ofInstant(instant,  ZoneOffset.UTC);
		final AktxLdatumStr alds = new AktxLdatumStr();
		alds.setLdJJJJ((short)ldt.getYear());
		alds.setLdMO((short)ldt.getMonthValue());
		alds.setLdTT((short)ldt.getDayOfMonth());
		alds.setLdHh((short)ldt.getHour());
		alds.setLdMi((short)ldt.getMinute());
		alds.setLdSs((short)ldt.getSecond());
		return alds;
    }

    /**
     * Copies the six fields of the timestamp one to one into the sdatum structure; a null
     * timestamp throws.
     */
    public static AktxSdatumStr createAktxSdatum( final Timestamp timestamp )
    {
        final AktxSdatumStr asds = new AktxSdatumStr();
        asds.setSdJJJJ(timestamp.getJjjj());
        asds.setSdMO(timestamp.getMo());
        asds.setSdTT(timestamp.getTt());
        asds.setSdHh(timestamp.getHh());
        asds.setSdMi(timestamp.getMi());
        asds.setSdSs(timestamp.getSs());
        return asds;
    }

    /**
     * Uses a newly built Timestamp rather than the clock, unlike createAktxLdatum().
     */
    public static AktxSdatumStr createAktxSdatum() {
        return createAktxSdatum( new Timestamp() );
    }

}
