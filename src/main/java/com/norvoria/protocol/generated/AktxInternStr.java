/*
 * Holds one fixed-layout binary record named AKTX_INTERN_STR and moves it to and from a
 * MessageBuffer. write() emits a long fixed section of ints, shorts, bytes, width-limited strings
 * and nested structures. Along the way it saves the byte position of six distance slots, then
 * appends the variable blocks and passes a saved position to putDistance or putDistance16 when its
 * block is non-empty. read() consumes the same fixed section in the same order, reading the last
 * fields only for message version 2 or later, and then fetches the variable blocks by their
 * distance and length values. size() adds the nested sizes and variable lengths to a fixed byte
 * count, and dump() lists the fields by name.
 */
package com.norvoria.protocol.generated;

import java.util.ArrayList;
import java.util.List;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Every field is a plain property with no validation. The length and count fields (epdCaleLen,
 * valuetabEntrs, descLen, addParamLen, promptBufferLen, callbackInfoLen) are separate from the
 * data they describe, so a caller that changes a block must also set its length. write() takes the
 * width of each string and binary block from these fields, and size() sums them.
 */
public class AktxInternStr implements Message
{
    /**
     * Returned by getMessageName(). It is the only constant this class itself references.
     */
    public static final String NAME = "AKTX_INTERN_STR";
    
    /**
     * Each String constant here is one character long, the width write() uses for its
     * one-character fields. No constant except NAME is referenced inside this class, so write()
     * sends whatever value a caller has set.
     */
    public static final String INTERN_JA = "J";
    public static final String RESTART_TYPE_AUTO = "A";
    public static final String AMODUS_EXEC = "E";
    
    public static final String DCMODUS_N = "N";
    public static final String MODUS_JP = "P";
    public static final String MODUS_AUTO = "A";
    public static final String MODUS_SCRIPT = "S";
    public static final String MODUS_SCHEDULE = "J";
    public static final String MODUS_ONCE = "O";
    public static final String MODUS_PERIODICAL = "Z";
    public static final String MODUS_HOSTGROUP = "H";
    
    public static final String EVENT_JOB_YES = "Y";
    /**
     * The fields typed Byte (hgReuse, evErbe, rollback, rbStep, hostResolved, ejppvFlag,
     * showprompt, promptatgen) cannot take an int directly. An int constant must be narrowed to
     * byte before it is passed to one of their setters.
     */
    public static final int HG_REUSE_YES = 1;
    public static final int HG_REUSE_NO = 0;
    public static final int EV_ERBE_YES = 1;
    public static final int EV_ERBE_NO = 0;
    public static final int ROLLBACK_NO = 0;
    public static final int ROLLBACK_YES = 1;
    
    /**
     * The values 0 to 4 all fit in a signed byte, whose range is -128 to 127.
     */
    public static final int RB_STEP_NO = 0;
    public static final int RB_STEP_CPR = 1;
    public static final int RB_STEP_FPR = 2;
    public static final int RB_STEP_FRB = 3;
    public static final int RB_STEP_CRB = 4;
    
    public static final String DEPL_FLAG_YES = "Y";
    public static final String PATCHFLAG_Y = "Y";
    public static final int HOST_RESOLVED_YES = 1;
    public static final int HOST_RESOLVED_NO = 0;
    public static final String IN_FOREACH_YES = "Y";
    public static final int PASSPRIO_YES = 1;
    public static final int PASSPRIO_NO = 0;
    public static final int EJPPV_FLAG_YES = 1;
    public static final int EJPPV_FLAG_NO = 0;
    public static final String ENABLE_PROMPTS_YES = "Y";
    public static final int SHOWPROMPT_YES = 1;
    public static final int SHOWPROMPT_NO = 0;
    public static final int PROMPTATGEN_YES = 1;
    public static final int PROMPTATGEN_NO = 0;
    
    /**
     * These are the digit characters 1 and 2 stored as Strings, not ints. A one-character String
     * field must be compared with them through equals().
     */
    public static final String GENX_MOD_GENX = "1";
    public static final String GENX_MOD_DGENX = "2";
    public static final String MRT_TERMINATE_NO = "0";
    public static final String MRT_TERMINATE_YES = "1";
    
    public static final String API_WITH_PROMPT_YES = "Y";
    public static final String EXECUTE_RECURRING_CALLBACK_MODE_EACH = "E";
    
    /** Internal start status */
    private String iflag;
    /** Structure for callback values */
    private Callback dcCallback = new Callback();
    /** NR of parent ACT object. */
    private int parentactNr;
    /** NR of parent PRC object. */
    private int parentprcNr;
    /** NR of PRC objekt. */
    private int topNr;
    /** Anforderung has id. */
    private int ahIdnr;
    /** Ejpp number in joblist. */
    private short ejppNr;
    /** Restart type. */
    private String restartType;
    /** Activity mode. */
    private String amodus;
    /** Structure for JP. */
    private AktxNurJpStr nurJp = new AktxNurJpStr();
    /** Activity mode. */
    private String dcmodus;
    /** Mode. */
    private String modus;
    /** Event job. */
    private String eventJob;
    /** Hostgroup reuse. */
    private Byte hgReuse;
    /** Event except rerunable. */
    private Byte evErbe;
    /** Rollback. */
    private Byte rollback;
    /** Maximum running time. */
    private int ejppMrtMethod;
    /** Maximum running time. */
    private int ejppMrt;
    /** Execution time. */
    private String ejppMrttime;
    /** Time zone. */
    private String ejppMrtTZ;
    /** Rollback step. */
    private Byte rbStep;
    /** Predecessor/ Successor dependency already exists. */
    private String deplDescFlag;
    /** Maximum runtime exceeded. */
    private String ejppMrtexecute;
    /** Minimum runtime. */
    private int ejppSrt;
    /** Timeunit. */
    private short ejppMrtert;
    /** Timeunit. */
    private short ejppSrtert;
    /** Periodical mode. */
    private short periodical;
    /** Period check flag. */
    private short epdCheckflag;
    /** Periodical frequency mode. */
    private short epdFreqmode;
    /** Period. */
    private short epdEvery;
    /** Gap between consequently executions. */
    private short epdGap;
    /** Period execution time. */
    private String epdOnce;
    /** Period overlap value. */
    private short epdOverlap;
    /** Start time. */
    private String epdFromtime;
    /** Dependencies index numbers. */
    private int depldescidnr;
    /** Stop time. */
    private String epdTotime;
    /** Period; Influence the time schedule. */
    private short epdAdjust;
    /** Period range mode. */
    private String epdRangemode;
    /** Patchlevel comparison. */
    private String patchflag;
    /** Period from date. */
    private Timestamp epdRangestart = new Timestamp();
    /** Period to date. */
    private Timestamp epdRangeend = new Timestamp();
    /** Period maximum iterations. */
    private short epdMaxruns;
    /** Period days mode. */
    private String epdDaysmode;
    /** Period weekdays. */
    private String epdWeekdays;
    /** Period calendar type. */
    private String epdCaletype;
    /** Time zone. */
    private String epdTz;
    /** Distance from KTX_ACT to EPDCALE. */
    private int epdCaleDist;
    /** Length of parent activity CALENDAR. */
    private int epdCaleLen;
    /** Variable for HOSTGROUP. */
    private int hgLfdnr;
    /** Variable for HOSTGROUP. */
    private int hgWwpCnt;
    /** Variable for HOSTGROUP. */
    private int hgChildCnt;
    /** Variable for HOSTGROUP. */
    private int hgAhgLnr;
    /** Variable for HOSTGROUP. */
    private int hgMaxparallel;
    /** Variable for HOSTGROUP. */
    private String hgHgdst;
    /** Variable for HOSTGROUP. */
    private String hgHgsrc;
    /** Parent objecttype. */
    private String parentOtype;
    /** Hwnd activity printwindow. */
    private int actprintWndHnd;
    /** Job queue. */
    private String queue;
    /** Host resolved. */
    private Byte hostResolved;
    /** In_foreach_schleife. */
    private String inForEach;
    /** Passprio flag. */
    private short passprio;
    /** Derived job name. */
    private String alias;
    /** Parent process name. */
    private String parentprcName;
    /** Parent activity name. */
    private String parentactName;
    /** Parent process type. */
    private String parentprcType;
    /** Parent activity type. */
    private String parentactType;
    /** Restart count. */
    private int restartcount;
    /** Jobflag, if variable in ejpp clause can be handled. */
    private Byte ejppvFlag;
    /** Top process name. */
    private String topName;
    /** Sign for prompts can be issued. */
    private String enablePrompts;
    /** Flag, if visible 'best' for prompt window. */
    private Byte showprompt;
    /** Flag, if prompt at generation 'best' for prompt window. */
    private Byte promptatgen;
    /** Session. */
    private int session;
    /** Variable value source. */
    private String valuetabSource;
    /** Distance from KTX_ACT to valuetab. */
    private int valuetabDist;
    /** Value entries. */
    private int valuetabEntrs;
    /** Variable for DESC data length. */
    private int descLen;
    /** Variable for DESC distance. */
    private int descDist;
    /** Loop iteration. */
    private int loopIteration;
    /** Application for remapping. */
    private String appname;
    /** Component for remapping. */
    private String compname;
    /** Generation or Direct Generation mode. */
    private String genxMod;
    /** Parent priority. */
    private short parentPrio;
    /** Variable for ADD_PARAM data length. */
    private int addParamLen;
    /** Variable for ADD_PAMRAM  distance. */
    private int addParamDist;
    /** Maximal runtime per job in seconds. */
    private int mrtSeconds;
    /** No terminate, if exceeded. */
    private String mrtTerminate;
    /** Save name of execute object. */
    private String mrtExecObj;
    /** Variable for PROMPT_BUFFER data length. */
    private int promptBufferLen;
    /** Variable for PROMPT_BUFFER  distance. */
    private int promptBufferDist;
    /** Period idnr. */
    private int periodIdnr;
    /** Flag to indicate if prompt is needed */
    private String apiWithPrompt;
    /** Description of Exception Handling. */
    private String ehDescription;
    /** How recurring callbacks shall be executed. */
    private String executeRecurringCallbackMode;
    /** DB-Language for remapping. */
    private String language;
    /** Variable for callback data length. */
    private int callbackInfoLen;
    /** Variable for callback distance. */
    private int callbackInfoDist;
    /** Calendar. */
    private String epdCale;
    /** Value table entries. */
    private Valuetab[] valuetab = new Valuetab[0];
    /** Deplaction description. */
    private byte[] deplDesc;
    /** Additional parameters. */
    private byte[] addParam;
    /** Value table descriptions. */
    private byte[] promptBuffer;
    /** Marshalled data for callback details. */
    private String callbackInfo;
    
    
    /**
     * Reports the NAME constant, so every instance has the same message name whatever its field
     * values.
     */
    @Override
    public String getMessageName()
    {
        return NAME;
    }
    
    /**
     * Version 2 is the layout that write() always produces. It emits executeRecurringCallbackMode,
     * language, callbackInfoLen, callbackInfoDist and callbackInfo with no version check, while
     * read() consumes those only when messageVersion is 2 or more.
     */
    @Override
    public int version()
    {
        return 2;
    }
    
    /**
     * Writes the fixed section and then the variable blocks. The order must stay byte-for-byte
     * identical to read(), which finds each fixed field only by reading in sequence. A null nested
     * structure (dcCallback, nurJp, epdRangestart, epdRangeend) makes this method throw
     * NullPointerException; the field initializers avoid that unless a setter has passed null.
     */
    @Override
    public void write(MessageBuffer out)
    {
        out.putString(iflag, 1);
        // Three padding bytes extend the one-character iflag to four bytes before dcCallback
        // starts.
        out.skip(3);
        
        // The nested structure writes itself in place, so its size shifts every later position.
        // That is why size() adds dcCallback.size().
        dcCallback.write(out);
        
        out.putInt(parentactNr);
        out.putInt(parentprcNr);
        out.putInt(topNr);
        out.putInt(ahIdnr);
        out.putShort(ejppNr);
        out.putString(restartType, 1);
        out.putString(amodus, 1);
        
        // nurJp is written between amodus and dcmodus. read() restores it at the same point and
        // passes the message version through.
        nurJp.write( out );
        
        out.putString(dcmodus, 1);
        out.putString(modus, 1);
        out.putString(eventJob, 1);
        // These three Byte fields have no initializer, so they are null until a setter or read()
        // assigns them.
        out.putByte(hgReuse);
        out.putByte(evErbe);
        out.putByte(rollback);
        out.putInt(ejppMrtMethod);
        out.putInt(ejppMrt);
        // Widths such as 6 for ejppMrttime and 8 for ejppMrtTZ are part of the layout. Changing
        // one moves every following field, and the change must be mirrored in read() and in the
        // fixed count inside size().
        out.putString(ejppMrttime, 6);
        out.putString(ejppMrtTZ, 8);
        out.putByte(rbStep);
        out.putString(deplDescFlag, 1);
        // ejppMrtexecute gets 200 bytes. The same width is used for queue, alias, parentprcName,
        // parentactName, topName, appname, compname and mrtExecObj.
        out.putString(ejppMrtexecute, 200);
        out.putInt(ejppSrt);
        out.putShort(ejppMrtert);
        out.putShort(ejppSrtert);
        out.putShort(periodical);
        out.putShort(epdCheckflag);
        out.putShort(epdFreqmode);
        out.putShort(epdEvery);
        out.putShort(epdGap);
        out.putString(epdOnce, 4);
        out.putShort(epdOverlap);
        out.putString(epdFromtime, 4);
        out.putInt(depldescidnr);
        out.putString(epdTotime, 4);
        out.putShort(epdAdjust);
        out.putString(epdRangemode, 1);
        out.putString(patchflag, 1);
        
        // The two Timestamp structures sit between patchflag and epdMaxruns, and each adds its own
        // size() to size().
        epdRangestart.write( out );
        epdRangeend.write( out );
        
        out.putShort(epdMaxruns);
        out.putString(epdDaysmode, 1);
        out.putString(epdWeekdays, 8);
        out.putString(epdCaletype, 1);
        out.putString(epdTz, 8);
        // Records the position of the epdCaleDist int before writing it. That position is handed
        // to putDistance only if a calendar block follows; otherwise the slot keeps the
        // epdCaleDist value written here.
        int epdCaleDistOffset = out.position();
        out.putInt(epdCaleDist);
        out.putInt(epdCaleLen);
        out.putInt(hgLfdnr);
        out.putInt(hgWwpCnt);
        out.putInt(hgChildCnt);
        out.putInt(hgAhgLnr);
        out.putInt(hgMaxparallel);
        out.putString(hgHgdst, 32);
        out.putString(hgHgsrc, 32);
        out.putString(parentOtype, 8);
        out.putInt(actprintWndHnd);
        out.putString(queue, 200);
        out.putByte(hostResolved);
        out.putString(inForEach, 1);
        out.putShort(passprio);
        out.putString(alias, 200);
        out.putString(parentprcName, 200);
        out.putString(parentactName, 200);
        out.putString(parentprcType, 8);
        out.putString(parentactType, 8);
        out.putInt(restartcount);
        out.putByte(ejppvFlag);
        out.putString(topName, 200);
        out.putString(enablePrompts, 1);
        out.putByte(showprompt);
        out.putByte(promptatgen);
        out.putInt(session);
        out.putString(valuetabSource, 4);
        // Same pattern for the value table: capture the slot position, then write the current
        // valuetabDist into it.
        int valuetabDistOffset = out.position();
        out.putInt(valuetabDist);
        out.putInt(valuetabEntrs);
        out.putInt(descLen);
        // This is the slot for the deplDesc block. It is later handed to putDistance16, unlike the
        // epdCale and callbackInfo slots, which go to putDistance.
        int descDistOffset = out.position();
        out.putInt(descDist);
        out.putInt(loopIteration);
        out.putString(appname, 200);
        out.putString(compname, 200);
        out.putString(genxMod, 1);
        // One padding byte after the one-character genxMod makes the pair two bytes wide before
        // the short parentPrio.
        out.skip(1);
        out.putShort(parentPrio);
        out.putInt(addParamLen);
        int addParamDistOffset = out.position();
        out.putInt(addParamDist);
        out.putInt(mrtSeconds);
        out.putString(mrtTerminate, 1);
        // Three padding bytes follow mrtTerminate, as they do after iflag and apiWithPrompt.
        out.skip(3);
        out.putString(mrtExecObj, 200);
        out.putInt(promptBufferLen);
        int promptBufferDistOffset = out.position();
        out.putInt(promptBufferDist);
        out.putInt(periodIdnr);
        out.putString(apiWithPrompt, 1);
        out.skip(3);
        out.putString(ehDescription, 256);
        // From here to the end of the fixed section is the tail that read() consumes only for
        // version 2 or later. It is executeRecurringCallbackMode 1 byte, language 1, padding 2,
        // callbackInfoLen 4, callbackInfoDist 4 and padding 4, which totals 16 bytes.
        out.putString(executeRecurringCallbackMode, 1);
        out.putString(language, 1);
        out.skip(2);
        out.putInt(callbackInfoLen);
        int callbackInfoDistOffset = out.position();
        out.putInt(callbackInfoDist);
        // Four trailing padding bytes close the fixed section and are the last part of the 16-byte
        // version 2 tail.
        out.skip(4);
        
        
        //---- Variable fields ----
        if (epdCaleLen != 0)
        {
            // Only a non-empty calendar has its slot position handed over. With epdCaleLen 0,
            // putString below is still called, with width 0.
            out.putDistance(epdCaleDistOffset);
        }
        // The width comes from epdCaleLen, not from epdCale itself, and size() adds the same
        // epdCaleLen.
        out.putString(epdCale, epdCaleLen);
        
        // valuetabEntrs and valuetab.length must agree. The slot here depends on the count, the
        // loop below on the array length, and sizeOfValuetab() on the count again.
        if (valuetabEntrs != 0)
        {
            out.putDistance(valuetabDistOffset);
        }
        for (int i = 0; i < valuetab.length; i++)
        {
            // Each Valuetab writes itself in sequence, so entries appear in array order with no
            // per-entry offsets.
            valuetab[i].write(out);
        }
        
        if (descLen != 0)
        {
            // deplDesc, addParam and promptBuffer use the 16 variants: putDistance16 here and
            // getBinary16 in read(). The pairing must be kept on both sides.
            out.putDistance16(descDistOffset);
        }
        // The width comes from descLen, so setDeplDesc and setDescLen must be called together.
        out.putBinary(deplDesc, descLen);
        
        if (addParamLen != 0)
        {
            out.putDistance16(addParamDistOffset);
        }
        out.putBinary(addParam, addParamLen);
        
        if (promptBufferLen != 0)
        {
            out.putDistance16(promptBufferDistOffset);
        }
        out.putBinary(promptBuffer, promptBufferLen);

        if (callbackInfoLen != 0)
        {
            // callbackInfo is handled like epdCale, through putDistance and putString. read()
            // fetches it only for version 2 or later.
            out.putDistance(callbackInfoDistOffset);
        }
        out.putString(callbackInfo, callbackInfoLen);
    }
    
    /**
     * @return Internal start status
     */
    public String getIflag()
    {
        return iflag;
    }

    /**
     * @return Structure for callback values
     */
    public Callback getDcCallback()
    {
        // Returns the live nested object, so edits through it change what write() emits.
        return dcCallback;
    }

    /**
     * @return NR of parent ACT object.
     */
    public int getParentactNr()
    {
        return parentactNr;
    }

    /**
     * @return NR of parent PRC object.
     */
    public int getParentprcNr()
    {
        return parentprcNr;
    }

    /**
     * @return NR of PRC objekt.
     */
    public int getTopNr()
    {
        return topNr;
    }

    /**
     * @return Anforderung has id.
     */
    public int getAhIdnr()
    {
        return ahIdnr;
    }

    /**
     * @return Ejpp number in joblist.
     */
    public short getEjppNr()
    {
        return ejppNr;
    }

    /**
     * @return Restart type.
     */
    public String getRestartType()
    {
        return restartType;
    }

    /**
     * @return Activity mode.
     */
    public String getAmodus()
    {
        return amodus;
    }

    /**
     * @return Structure for JP.
     */
    public AktxNurJpStr getNurJp()
    {
        return nurJp;
    }

    /**
     * @return Activity mode.
     */
    public String getDcmodus()
    {
        return dcmodus;
    }

    /**
     * @return Mode.
     */
    public String getModus()
    {
        return modus;
    }

    /**
     * @return Event job.
     */
    public String getEventJob()
    {
        return eventJob;
    }

    /**
     * @return Hostgroup reuse.
     */
    public Byte getHgReuse()
    {
        return hgReuse;
    }

    /**
     * @return Event except rerunable.
     */
    public Byte getEvErbe()
    {
        return evErbe;
    }

    /**
     * @return Rollback.
     */
    public Byte getRollback()
    {
        return rollback;
    }

    /**
     * @return Maximum running time.
     */
    public int getEjppMrtMethod()
    {
        return ejppMrtMethod;
    }

    /**
     * @return Maximum running time.
     */
    public int getEjppMrt()
    {
        return ejppMrt;
    }

    /**
     * @return Execution time.
     */
    public String getEjppMrttime()
    {
        return ejppMrttime;
    }

    /**
     * @return Time zone.
     */
    public String getEjppMrtTZ()
    {
        return ejppMrtTZ;
    }

    /**
     * @return Rollback step.
     */
    public Byte getRbStep()
    {
        return rbStep;
    }

    /**
     * @return Predecessor/ Successor dependency already exists.
     */
    public String getDeplDescFlag()
    {
        return deplDescFlag;
    }

    /**
     * @return Maximum runtime exceeded.
     */
    public String getEjppMrtexecute()
    {
        return ejppMrtexecute;
    }

    /**
     * @return Minimum runtime.
     */
    public int getEjppSrt()
    {
        return ejppSrt;
    }

    /**
     * @return Timeunit.
     */
    public short getEjppMrtert()
    {
        return ejppMrtert;
    }

    /**
     * @return Timeunit.
     */
    public short getEjppSrtert()
    {
        return ejppSrtert;
    }

    /**
     * @return Periodical mode.
     */
    public short getPeriodical()
    {
        return periodical;
    }

    /**
     * @return Period check flag.
     */
    public short getEpdCheckflag()
    {
        return epdCheckflag;
    }

    /**
     * @return Periodical frequency mode.
     */
    public short getEpdFreqmode()
    {
        return epdFreqmode;
    }

    /**
     * @return Period.
     */
    public short getEpdEvery()
    {
        return epdEvery;
    }

    /**
     * @return Gap between consequently executions.
     */
    public short getEpdGap()
    {
        return epdGap;
    }

    /**
     * @return Period execution time.
     */
    public String getEpdOnce()
    {
        return epdOnce;
    }

    /**
     * @return Period overlap value.
     */
    public short getEpdOverlap()
    {
        return epdOverlap;
    }

    /**
     * @return Start time.
     */
    public String getEpdFromtime()
    {
        return epdFromtime;
    }

    /**
     * @return Dependencies index numbers.
     */
    public int getDepldescidnr()
    {
        return depldescidnr;
    }

    /**
     * @return Stop time.
     */
    public String getEpdTotime()
    {
        return epdTotime;
    }

    /**
     * @return Period; Influence the time schedule.
     */
    public short getEpdAdjust()
    {
        return epdAdjust;
    }

    /**
     * @return Period range mode.
     */
    public String getEpdRangemode()
    {
        return epdRangemode;
    }

    /**
     * @return Patchlevel comparison.
     */
    public String getPatchflag()
    {
        return patchflag;
    }

    /**
     * @return Period from date.
     */
    public Timestamp getEpdRangestart()
    {
        return epdRangestart;
    }

    /**
     * @return Period to date.
     */
    public Timestamp getEpdRangeend()
    {
        return epdRangeend;
    }

    /**
     * @return Period maximum iterations.
     */
    public short getEpdMaxruns()
    {
        return epdMaxruns;
    }

    /**
     * @return Period days mode.
     */
    public String getEpdDaysmode()
    {
        return epdDaysmode;
    }

    /**
     * @return Period weekdays.
     */
    public String getEpdWeekdays()
    {
        return epdWeekdays;
    }

    /**
     * @return Period calendar type.
     */
    public String getEpdCaletype()
    {
        return epdCaletype;
    }

    /**
     * @return Time zone.
     */
    public String getEpdTz()
    {
        return epdTz;
    }

    /**
     * @return Distance from KTX_ACT to EPDCALE.
     */
    public int getEpdCaleDist()
    {
        return epdCaleDist;
    }

    /**
     * @return Length of parent activity CALENDAR.
     */
    public int getEpdCaleLen()
    {
        return epdCaleLen;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public int getHgLfdnr()
    {
        return hgLfdnr;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public int getHgWwpCnt()
    {
        return hgWwpCnt;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public int getHgChildCnt()
    {
        return hgChildCnt;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public int getHgAhgLnr()
    {
        return hgAhgLnr;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public int getHgMaxparallel()
    {
        return hgMaxparallel;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public String getHgHgdst()
    {
        return hgHgdst;
    }

    /**
     * @return Variable for HOSTGROUP.
     */
    public String getHgHgsrc()
    {
        return hgHgsrc;
    }

    /**
     * @return Parent objecttype.
     */
    public String getParentOtype()
    {
        return parentOtype;
    }

    /**
     * @return Hwnd activity printwindow.
     */
    public int getActprintWndHnd()
    {
        return actprintWndHnd;
    }

    /**
     * @return Job queue.
     */
    public String getQueue()
    {
        return queue;
    }

    /**
     * @return Host resolved.
     */
    public Byte getHostResolved()
    {
        return hostResolved;
    }

    /**
     * @return In_foreach_schleife.
     */
    public String getInForEach()
    {
        return inForEach;
    }

    /**
     * @return Passprio flag.
     */
    public short getPassprio()
    {
        return passprio;
    }

    /**
     * @return Derived job name.
     */
    public String getAlias()
    {
        return alias;
    }

    /**
     * @return Parent process name.
     */
    public String getParentprcName()
    {
        return parentprcName;
    }

    /**
     * @return Parent activity name.
     */
    public String getParentactName()
    {
        return parentactName;
    }

    /**
     * @return Parent process type.
     */
    public String getParentprcType()
    {
        return parentprcType;
    }

    /**
     * @return Parent activity type.
     */
    public String getParentactType()
    {
        return parentactType;
    }

    /**
     * @return Restart count.
     */
    public int getRestartcount()
    {
        return restartcount;
    }

    /**
     * @return Jobflag, if variable in ejpp clause can be handled.
     */
    public Byte getEjppvFlag()
    {
        return ejppvFlag;
    }

    /**
     * @return Top process name.
     */
    public String getTopName()
    {
        return topName;
    }

    /**
     * @return Sign for prompts can be issued.
     */
    public String getEnablePrompts()
    {
        return enablePrompts;
    }

    /**
     * @return Flag, if visible 'best' for prompt window.
     */
    public Byte getShowprompt()
    {
        return showprompt;
    }

    /**
     * @return Flag, if prompt at generation 'best' for prompt window.
     */
    public Byte getPromptatgen()
    {
        return promptatgen;
    }

    /**
     * @return Session.
     */
    public int getSession()
    {
        return session;
    }

    /**
     * @return Variable value source.
     */
    public String getValuetabSource()
    {
        return valuetabSource;
    }

    /**
     * @return Distance from KTX_ACT to valuetab.
     */
    public int getValuetabDist()
    {
        return valuetabDist;
    }

    /**
     * @return Value entries.
     */
    public int getValuetabEntrs()
    {
        return valuetabEntrs;
    }

    /**
     * @return Variable for DESC data length.
     */
    public int getDescLen()
    {
        return descLen;
    }

    /**
     * @return Variable for DESC distance.
     */
    public int getDescDist()
    {
        return descDist;
    }

    /**
     * @return Loop iteration.
     */
    public int getLoopIteration()
    {
        return loopIteration;
    }

    /**
     * @return Application for remapping.
     */
    public String getAppname()
    {
        return appname;
    }

    /**
     * @return Component for remapping.
     */
    public String getCompname()
    {
        return compname;
    }

    /**
     * @return Generation or Direct Generation mode.
     */
    public String getGenxMod()
    {
        return genxMod;
    }

    /**
     * @return Parent priority.
     */
    public short getParentPrio()
    {
        return parentPrio;
    }

    /**
     * @return Variable for ADD_PARAM data length.
     */
    public int getAddParamLen()
    {
        return addParamLen;
    }

    /**
     * @return Variable for ADD_PAMRAM  distance.
     */
    public int getAddParamDist()
    {
        return addParamDist;
    }

    /**
     * @return Maximal runtime per job in seconds.
     */
    public int getMrtSeconds()
    {
        return mrtSeconds;
    }

    /**
     * @return No terminate, if exceeded.
     */
    public String getMrtTerminate()
    {
        return mrtTerminate;
    }

    /**
     * @return Save name of execute object.
     */
    public String getMrtExecObj()
    {
        return mrtExecObj;
    }

    /**
     * @return Variable for PROMPT_BUFFER data length.
     */
    public int getPromptBufferLen()
    {
        return promptBufferLen;
    }

    /**
     * @return Variable for PROMPT_BUFFER  distance.
     */
    public int getPromptBufferDist()
    {
        return promptBufferDist;
    }

    /**
     * @return Period idnr.
     */
    public int getPeriodIdnr()
    {
        return periodIdnr;
    }

    /**
     * @return Flag to indicate if prompt is needed
     */
    public String getApiWithPrompt()
    {
        return apiWithPrompt;
    }

    /**
     * @return Description of Exception Handling.
     */
    public String getEhDescription()
    {
        return ehDescription;
    }

    /**
     * @return How recurring callbacks shall be executed.
     */
    public String getExecuteRecurringCallbackMode()
    {
        return executeRecurringCallbackMode;
    }

    /**
     * @return DB-Language for remapping.
     */
    public String getLanguage()
    {
        return language;
    }

    /**
     * @return Variable for callback data length.
     */
    public int getCallbackInfoLen()
    {
        return callbackInfoLen;
    }

    /**
     * @return Variable for callback distance.
     */
    public int getCallbackInfoDist()
    {
        return callbackInfoDist;
    }

    /**
     * @return Calendar.
     */
    public String getEpdCale()
    {
        return epdCale;
    }

    /**
     * @return Value table entries.
     */
    public Valuetab[] getValuetab()
    {
        // Returns the stored array, not a copy, so changes to its elements show up in the next
        // write().
        return valuetab;
    }

    /**
     * @return Deplaction description.
     */
    public byte[] getDeplDesc()
    {
        // Returns the stored byte array itself, not a copy.
        return deplDesc;
    }

    /**
     * @return Additional parameters.
     */
    public byte[] getAddParam()
    {
        return addParam;
    }

    /**
     * @return Value table descriptions.
     */
    public byte[] getPromptBuffer()
    {
        return promptBuffer;
    }

    /**
     * @return Marshalled data for callback details.
     */
    public String getCallbackInfo()
    {
        return callbackInfo;
    }

    public void setIflag( String iflag )
    {
        this.iflag = iflag;
    }

    /**
     * Passing null here makes write(), read() and size() throw NullPointerException, since each
     * calls a method on dcCallback.
     */
    public void setDcCallback( Callback dcCallback )
    {
        this.dcCallback = dcCallback;
    }

    public void setParentactNr( int parentactNr )
    {
        this.parentactNr = parentactNr;
    }

    public void setParentprcNr( int parentprcNr )
    {
        this.parentprcNr = parentprcNr;
    }

    public void setTopNr( int topNr )
    {
        this.topNr = topNr;
    }

    public void setAhIdnr( int ahIdnr )
    {
        this.ahIdnr = ahIdnr;
    }

    public void setEjppNr( short ejppNr )
    {
        this.ejppNr = ejppNr;
    }

    public void setRestartType( String restartType )
    {
        this.restartType = restartType;
    }

    public void setAmodus( String amodus )
    {
        this.amodus = amodus;
    }

    public void setNurJp( AktxNurJpStr nurJp )
    {
        this.nurJp = nurJp;
    }

    public void setDcmodus( String dcmodus )
    {
        this.dcmodus = dcmodus;
    }

    public void setModus( String modus )
    {
        this.modus = modus;
    }

    public void setEventJob( String eventJob )
    {
        this.eventJob = eventJob;
    }

    public void setHgReuse( Byte hgReuse )
    {
        this.hgReuse = hgReuse;
    }

    public void setEvErbe( Byte evErbe )
    {
        this.evErbe = evErbe;
    }

    public void setRollback( Byte rollback )
    {
        this.rollback = rollback;
    }

    public void setEjppMrtMethod( int ejppMrtMethod )
    {
        this.ejppMrtMethod = ejppMrtMethod;
    }

    public void setEjppMrt( int ejppMrt )
    {
        this.ejppMrt = ejppMrt;
    }

    public void setEjppMrttime( String ejppMrttime )
    {
        this.ejppMrttime = ejppMrttime;
    }

    public void setEjppMrtTZ( String ejppMrtTZ )
    {
        this.ejppMrtTZ = ejppMrtTZ;
    }

    public void setRbStep( Byte rbStep )
    {
        this.rbStep = rbStep;
    }

    public void setDeplDescFlag( String deplDescFlag )
    {
        this.deplDescFlag = deplDescFlag;
    }

    public void setEjppMrtexecute( String ejppMrtexecute )
    {
        this.ejppMrtexecute = ejppMrtexecute;
    }

    public void setEjppSrt( int ejppSrt )
    {
        this.ejppSrt = ejppSrt;
    }

    public void setEjppMrtert( short ejppMrtert )
    {
        this.ejppMrtert = ejppMrtert;
    }

    public void setEjppSrtert( short ejppSrtert )
    {
        this.ejppSrtert = ejppSrtert;
    }

    public void setPeriodical( short periodical )
    {
        this.periodical = periodical;
    }

    public void setEpdCheckflag( short epdCheckflag )
    {
        this.epdCheckflag = epdCheckflag;
    }

    public void setEpdFreqmode( short epdFreqmode )
    {
        this.epdFreqmode = epdFreqmode;
    }

    public void setEpdEvery( short epdEvery )
    {
        this.epdEvery = epdEvery;
    }

    public void setEpdGap( short epdGap )
    {
        this.epdGap = epdGap;
    }

    public void setEpdOnce( String epdOnce )
    {
        this.epdOnce = epdOnce;
    }

    public void setEpdOverlap( short epdOverlap )
    {
        this.epdOverlap = epdOverlap;
    }

    public void setEpdFromtime( String epdFromtime )
    {
        this.epdFromtime = epdFromtime;
    }

    public void setDepldescidnr( int depldescidnr )
    {
        this.depldescidnr = depldescidnr;
    }

    public void setEpdTotime( String epdTotime )
    {
        this.epdTotime = epdTotime;
    }

    public void setEpdAdjust( short epdAdjust )
    {
        this.epdAdjust = epdAdjust;
    }

    public void setEpdRangemode( String epdRangemode )
    {
        this.epdRangemode = epdRangemode;
    }

    public void setPatchflag( String patchflag )
    {
        this.patchflag = patchflag;
    }

    public void setEpdRangestart( Timestamp epdRangestart )
    {
        this.epdRangestart = epdRangestart;
    }

    public void setEpdRangeend( Timestamp epdRangeend )
    {
        this.epdRangeend = epdRangeend;
    }

    public void setEpdMaxruns( short epdMaxruns )
    {
        this.epdMaxruns = epdMaxruns;
    }

    public void setEpdDaysmode( String epdDaysmode )
    {
        this.epdDaysmode = epdDaysmode;
    }

    public void setEpdWeekdays( String epdWeekdays )
    {
        this.epdWeekdays = epdWeekdays;
    }

    public void setEpdCaletype( String epdCaletype )
    {
        this.epdCaletype = epdCaletype;
    }

    public void setEpdTz( String epdTz )
    {
        this.epdTz = epdTz;
    }

    public void setEpdCaleDist( int epdCaleDist )
    {
        this.epdCaleDist = epdCaleDist;
    }

    /**
     * Sets the width that write() uses for epdCale and the amount that size() adds. It does not
     * change epdCale itself.
     */
    public void setEpdCaleLen( int epdCaleLen )
    {
        this.epdCaleLen = epdCaleLen;
    }

    public void setHgLfdnr( int hgLfdnr )
    {
        this.hgLfdnr = hgLfdnr;
    }

    public void setHgWwpCnt( int hgWwpCnt )
    {
        this.hgWwpCnt = hgWwpCnt;
    }

    public void setHgChildCnt( int hgChildCnt )
    {
        this.hgChildCnt = hgChildCnt;
    }

    public void setHgAhgLnr( int hgAhgLnr )
    {
        this.hgAhgLnr = hgAhgLnr;
    }

    public void setHgMaxparallel( int hgMaxparallel )
    {
        this.hgMaxparallel = hgMaxparallel;
    }

    public void setHgHgdst( String hgHgdst )
    {
        this.hgHgdst = hgHgdst;
    }

    public void setHgHgsrc( String hgHgsrc )
    {
        this.hgHgsrc = hgHgsrc;
    }

    public void setParentOtype( String parentOtype )
    {
        this.parentOtype = parentOtype;
    }

    public void setActprintWndHnd( int actprintWndHnd )
    {
        this.actprintWndHnd = actprintWndHnd;
    }

    public void setQueue( String queue )
    {
        this.queue = queue;
    }

    public void setHostResolved( Byte hostResolved )
    {
        this.hostResolved = hostResolved;
    }

    public void setInForEach( String inForEach )
    {
        this.inForEach = inForEach;
    }

    public void setPassprio( short passprio )
    {
        this.passprio = passprio;
    }

    public void setAlias( String alias )
    {
        this.alias = alias;
    }

    public void setParentprcName( String parentprcName )
    {
        this.parentprcName = parentprcName;
    }

    public void setParentactName( String parentactName )
    {
        this.parentactName = parentactName;
    }

    public void setParentprcType( String parentprcType )
    {
        this.parentprcType = parentprcType;
    }

    public void setParentactType( String parentactType )
    {
        this.parentactType = parentactType;
    }

    public void setRestartcount( int restartcount )
    {
        this.restartcount = restartcount;
    }

    public void setEjppvFlag( Byte ejppvFlag )
    {
        this.ejppvFlag = ejppvFlag;
    }

    public void setTopName( String topName )
    {
        this.topName = topName;
    }

    public void setEnablePrompts( String enablePrompts )
    {
        this.enablePrompts = enablePrompts;
    }

    public void setShowprompt( Byte showprompt )
    {
        this.showprompt = showprompt;
    }

    public void setPromptatgen( Byte promptatgen )
    {
        this.promptatgen = promptatgen;
    }

    public void setSession( int session )
    {
        this.session = session;
    }

    public void setValuetabSource( String valuetabSource )
    {
        this.valuetabSource = valuetabSource;
    }

    /**
     * read() overwrites this value from the buffer and uses it to move the cursor to the value
     * table.
     */
    public void setValuetabDist( int valuetabDist )
    {
        this.valuetabDist = valuetabDist;
    }

    /**
     * Must not exceed the length of the array given to setValuetab, because sizeOfValuetab()
     * indexes valuetab up to this count.
     */
    public void setValuetabEntrs( int valuetabEntrs )
    {
        this.valuetabEntrs = valuetabEntrs;
    }

    /**
     * Sets the width that write() uses for deplDesc and the amount that size() adds.
     */
    public void setDescLen( int descLen )
    {
        this.descLen = descLen;
    }

    public void setDescDist( int descDist )
    {
        this.descDist = descDist;
    }

    public void setLoopIteration( int loopIteration )
    {
        this.loopIteration = loopIteration;
    }

    public void setAppname( String appname )
    {
        this.appname = appname;
    }

    public void setCompname( String compname )
    {
        this.compname = compname;
    }

    public void setGenxMod( String genxMod )
    {
        this.genxMod = genxMod;
    }

    public void setParentPrio( short parentPrio )
    {
        this.parentPrio = parentPrio;
    }

    /**
     * Sets the width that write() uses for addParam and the amount that size() adds.
     */
    public void setAddParamLen( int addParamLen )
    {
        this.addParamLen = addParamLen;
    }

    public void setAddParamDist( int addParamDist )
    {
        this.addParamDist = addParamDist;
    }

    public void setMrtSeconds( int mrtSeconds )
    {
        this.mrtSeconds = mrtSeconds;
    }

    public void setMrtTerminate( String mrtTerminate )
    {
        this.mrtTerminate = mrtTerminate;
    }

    public void setMrtExecObj( String mrtExecObj )
    {
        this.mrtExecObj = mrtExecObj;
    }

    /**
     * Sets the width that write() uses for promptBuffer and the amount that size() adds.
     */
    public void setPromptBufferLen( int promptBufferLen )
    {
        this.promptBufferLen = promptBufferLen;
    }

    public void setPromptBufferDist( int promptBufferDist )
    {
        this.promptBufferDist = promptBufferDist;
    }

    public void setPeriodIdnr( int periodIdnr )
    {
        this.periodIdnr = periodIdnr;
    }

    public void setApiWithPrompt( String apiWithPrompt )
    {
        this.apiWithPrompt = apiWithPrompt;
    }

    public void setEhDescription( String ehDescription )
    {
        this.ehDescription = ehDescription;
    }

    public void setExecuteRecurringCallbackMode( String executeRecurringCallbackMode )
    {
        this.executeRecurringCallbackMode = executeRecurringCallbackMode;
    }

    public void setLanguage( String language )
    {
        this.language = language;
    }

    /**
     * Sets the width that write() uses for callbackInfo and the amount that size() adds.
     */
    public void setCallbackInfoLen( int callbackInfoLen )
    {
        this.callbackInfoLen = callbackInfoLen;
    }

    public void setCallbackInfoDist( int callbackInfoDist )
    {
        this.callbackInfoDist = callbackInfoDist;
    }

    public void setEpdCale( String epdCale )
    {
        this.epdCale = epdCale;
    }

    /**
     * Stores the array reference as given. valuetabEntrs is not updated here and must be set to
     * match.
     */
    public void setValuetab( Valuetab[] valuetab )
    {
        this.valuetab = valuetab;
    }

    public void setDeplDesc( byte[] deplDesc )
    {
        this.deplDesc = deplDesc;
    }

    public void setAddParam( byte[] addParam )
    {
        this.addParam = addParam;
    }

    public void setPromptBuffer( byte[] promptBuffer )
    {
        this.promptBuffer = promptBuffer;
    }

    public void setCallbackInfo( String callbackInfo )
    {
        this.callbackInfo = callbackInfo;
    }

    /**
     * Without a version, the message is read as version 1. The version 2 tail is then neither
     * consumed nor assigned, and callbackInfo keeps its previous value.
     */
    @Override
    public void read( MessageBuffer in )
    {
        read( 1, in );
    }
    /**
     * Reads the fixed section in exactly the order of write(), passing messageVersion to each
     * nested structure. It then resolves the variable blocks from the distance and length fields
     * just read, so the whole fixed section must be read first.
     */
    @Override
    public void read( int messageVersion, MessageBuffer in )
    {
        iflag = in.getString(1);
        // Skips the three padding bytes that write() places after iflag.
        in.skip(3);
        
        // Calls read on the Callback instance already held, so an object passed earlier to
        // setDcCallback is the one that receives the data.
        dcCallback.read( messageVersion, in );
        
        parentactNr = in.getInt();
        parentprcNr = in.getInt();
        topNr = in.getInt();
        ahIdnr = in.getInt();
        ejppNr = in.getShort();
        restartType = in.getString(1);
        amodus = in.getString(1);
        
        // nurJp is likewise read into the instance already held rather than a new one.
        nurJp.read( messageVersion, in );
        
        dcmodus = in.getString(1);
        modus = in.getString(1);
        eventJob = in.getString(1);
        hgReuse = in.getByte();
        evErbe = in.getByte();
        rollback = in.getByte();
        ejppMrtMethod = in.getInt();
        ejppMrt = in.getInt();
        ejppMrttime = in.getString(6);
        ejppMrtTZ = in.getString(8);
        rbStep = in.getByte();
        deplDescFlag = in.getString(1);
        ejppMrtexecute = in.getString(200);
        ejppSrt = in.getInt();
        ejppMrtert = in.getShort();
        ejppSrtert = in.getShort();
        periodical = in.getShort();
        epdCheckflag = in.getShort();
        epdFreqmode = in.getShort();
        epdEvery = in.getShort();
        epdGap = in.getShort();
        epdOnce = in.getString(4);
        epdOverlap = in.getShort();
        epdFromtime = in.getString(4);
        depldescidnr = in.getInt();
        epdTotime = in.getString(4);
        epdAdjust = in.getShort();
        epdRangemode = in.getString(1);
        patchflag = in.getString(1);
        
        // Both Timestamps are also read into their existing instances.
        epdRangestart.read( messageVersion, in );
        epdRangeend.read( messageVersion, in );
        
        epdMaxruns = in.getShort();
        epdDaysmode = in.getString(1);
        epdWeekdays = in.getString(8);
        epdCaletype = in.getString(1);
        epdTz = in.getString(8);
        // epdCaleDist and epdCaleLen are kept as read and used below to fetch the calendar from
        // its own position.
        epdCaleDist = in.getInt();
        epdCaleLen = in.getInt();
        hgLfdnr = in.getInt();
        hgWwpCnt = in.getInt();
        hgChildCnt = in.getInt();
        hgAhgLnr = in.getInt();
        hgMaxparallel = in.getInt();
        hgHgdst = in.getString(32);
        hgHgsrc = in.getString(32);
        parentOtype = in.getString(8);
        actprintWndHnd = in.getInt();
        queue = in.getString(200);
        hostResolved = in.getByte();
        inForEach = in.getString(1);
        passprio = in.getShort();
        alias = in.getString(200);
        parentprcName = in.getString(200);
        parentactName = in.getString(200);
        parentprcType = in.getString(8);
        parentactType = in.getString(8);
        restartcount = in.getInt();
        ejppvFlag = in.getByte();
        topName = in.getString(200);
        enablePrompts = in.getString(1);
        showprompt = in.getByte();
        promptatgen = in.getByte();
        session = in.getInt();
        valuetabSource = in.getString(4);
        valuetabDist = in.getInt();
        valuetabEntrs = in.getInt();
        descLen = in.getInt();
        descDist = in.getInt();
        loopIteration = in.getInt();
        appname = in.getString(200);
        compname = in.getString(200);
        genxMod = in.getString(1);
        // Skips the padding byte after genxMod, matching write().
        in.skip(1);
        parentPrio = in.getShort();
        addParamLen = in.getInt();
        addParamDist = in.getInt();
        mrtSeconds = in.getInt();
        mrtTerminate = in.getString(1);
        in.skip(3);
        mrtExecObj = in.getString(200);
        promptBufferLen = in.getInt();
        promptBufferDist = in.getInt();
        periodIdnr = in.getInt();
        apiWithPrompt = in.getString(1);
        in.skip(3);
        ehDescription = in.getString(256);
        // Each version 2 field is guarded separately. For messageVersion 1 the fixed section ends
        // after ehDescription, 16 bytes earlier than in the layout write() produces.
        if (messageVersion >= 2)
        {
            executeRecurringCallbackMode = in.getString(1);
        }
        if (messageVersion >= 2)
        {
            language = in.getString(1);
        }
        if (messageVersion >= 2)
        {
            in.skip(2);
        }
        if (messageVersion >= 2)
        {
            callbackInfoLen = in.getInt();
        }
        if (messageVersion >= 2)
        {
            callbackInfoDist = in.getInt();
        }
        if (messageVersion >= 2)
        {
            in.skip(4);
        }
        
        
        //---- Variable fields ----
        epdCale = in.getString(epdCaleDist, epdCaleLen);
        
        // The value table is the only block read in sequence. The cursor is moved to valuetabDist,
        // counted from the start, and each Valuetab.read() advances it. This move happens before
        // the count check, even when valuetabEntrs is 0.
        in.setPositionRelativeToStart(valuetabDist);
        // A negative count taken from the buffer is rejected before any entry is built. A count of
        // zero yields an empty array.
        if (valuetabEntrs < 0)
        {
            throw new IllegalStateException("Invalid value table entry count: " + valuetabEntrs);
        }
        // Entries are collected in a list and copied into a new array that replaces whatever
        // valuetab held, so valuetab.length then equals valuetabEntrs.
        List<Valuetab> entries = new ArrayList<Valuetab>();
        for(int i = 0; i < valuetabEntrs; i++ )
        {
            Valuetab entry = new Valuetab();
            entry.read( messageVersion, in);
            entries.add(entry);
        }
        valuetab = entries.toArray(new Valuetab[entries.size()]);
        
        // Called after the value-table loop has moved the cursor and before the remaining blocks
        // are fetched by distance.
        in.resetPosition();
        
        // Each binary block is fetched by its own distance and length from the fixed section,
        // using the 16 variant that matches putDistance16 in write().
        deplDesc = in.getBinary16(descDist, descLen);
        addParam = in.getBinary16(addParamDist, addParamLen);
        promptBuffer = in.getBinary16(promptBufferDist, promptBufferLen);
        
        if (messageVersion >= 2)
        {
            // Read only for version 2 or later, where callbackInfoDist and callbackInfoLen were
            // taken from the fixed tail.
            callbackInfo = in.getString(callbackInfoDist, callbackInfoLen);
        }
    }
    
    /**
     * Fixed answer for this message type, independent of field values.
     */
    @Override
    public boolean isPrimary()
    {
        return false;
    }
    
    /**
     * Returns the four-letter text null, not a null reference, so a caller that checks for null
     * gets false.
     */
    @Override
    public String routine()
    {
        return "null";
    }
    
    /**
     * Like routine(), this returns the text null rather than a null reference.
     */
    @Override
    public String targetQueue()
    {
        return "null";
    }
    
    /**
     * For example, with every variable length 0 and no value-table entries, the result is
     * dcCallback.size() + nurJp.size() + the two Timestamp sizes + 2382. Setting epdCaleLen to 10
     * and descLen to 4 adds 14. The length fields are used, not the actual data.
     */
    @Override
    public int size()
    {
        // 2382 bytes of fixed-length fields plus the variable parts
        return dcCallback.size() + nurJp.size() + epdRangestart.size() + epdRangeend.size() + epdCaleLen + sizeOfValuetab() + descLen +
               addParamLen + promptBufferLen + callbackInfoLen + 2382;
    }
    
    /**
     * Loops up to valuetabEntrs and indexes valuetab, so the array needs at least that many
     * elements. With a count of 0 it returns 0 without touching the array.
     */
    private int sizeOfValuetab()
    {
        int size = 0;
        for(int i = 0; i < valuetabEntrs; i++)
        {
            size += valuetab[i].size();
        }
        return size;
    }
    
    /**
     * Reports the fields by name, including the distance and length values, but not the padding
     * bytes that write() skips.
     */
    @Override
    public void dump( MessageDumper dumper )
    {
        dumper.dump("iflag", iflag);
        dumper.dump("dcCallback", dcCallback);
        dumper.dump("parentactNr", parentactNr);
        dumper.dump("parentprcNr", parentprcNr);
        dumper.dump("topNr", topNr);
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("ejppNr", ejppNr);
        dumper.dump("restartType", restartType);
        dumper.dump("amodus", amodus);
        dumper.dump("nurJp", nurJp);
        dumper.dump("dcmodus", dcmodus);
        dumper.dump("modus", modus);
        dumper.dump("eventJob", eventJob);
        dumper.dump("hgReuse", hgReuse);
        dumper.dump("evErbe", evErbe);
        dumper.dump("rollback", rollback);
        dumper.dump("ejppMrtMethod", ejppMrtMethod);
        dumper.dump("ejppMrt", ejppMrt);
        dumper.dump("ejppMrttime", ejppMrttime);
        dumper.dump("ejppMrtTZ", ejppMrtTZ);
        dumper.dump("rbStep", rbStep);
        dumper.dump("deplDescFlag", deplDescFlag);
        dumper.dump("ejppMrtexecute", ejppMrtexecute);
        dumper.dump("ejppSrt", ejppSrt);
        dumper.dump("ejppMrtert", ejppMrtert);
        dumper.dump("ejppSrtert", ejppSrtert);
        dumper.dump("periodical", periodical);
        dumper.dump("epdCheckflag", epdCheckflag);
        dumper.dump("epdFreqmode", epdFreqmode);
        dumper.dump("epdEvery", epdEvery);
        dumper.dump("epdGap", epdGap);
        dumper.dump("epdOnce", epdOnce);
        dumper.dump("epdOverlap", epdOverlap);
        dumper.dump("epdFromtime", epdFromtime);
        dumper.dump("depldescidnr", depldescidnr);
        dumper.dump("epdTotime", epdTotime);
        dumper.dump("epdAdjust", epdAdjust);
        dumper.dump("epdRangemode", epdRangemode);
        dumper.dump("patchflag", patchflag);
        dumper.dump("epdRangestart", epdRangestart);
        dumper.dump("epdRangeend", epdRangeend);
        dumper.dump("epdMaxruns", epdMaxruns);
        dumper.dump("epdDaysmode", epdDaysmode);
        dumper.dump("epdWeekdays", epdWeekdays);
        dumper.dump("epdCaletype", epdCaletype);
        dumper.dump("epdTz", epdTz);
        dumper.dump("epdCaleDist", epdCaleDist);
        dumper.dump("epdCaleLen", epdCaleLen);
        dumper.dump("hgLfdnr", hgLfdnr);
        dumper.dump("hgWwpCnt", hgWwpCnt);
        dumper.dump("hgChildCnt", hgChildCnt);
        dumper.dump("hgAhgLnr", hgAhgLnr);
        dumper.dump("hgMaxparallel", hgMaxparallel);
        dumper.dump("hgHgdst", hgHgdst);
        dumper.dump("hgHgsrc", hgHgsrc);
        dumper.dump("parentOtype", parentOtype);
        dumper.dump("actprintWndHnd", actprintWndHnd);
        dumper.dump("queue", queue);
        dumper.dump("hostResolved", hostResolved);
        dumper.dump("inForEach", inForEach);
        dumper.dump("passprio", passprio);
        dumper.dump("alias", alias);
        dumper.dump("parentprcName", parentprcName);
        dumper.dump("parentactName", parentactName);
        dumper.dump("parentprcType", parentprcType);
        dumper.dump("parentactType", parentactType);
        dumper.dump("restartcount", restartcount);
        dumper.dump("ejppvFlag", ejppvFlag);
        dumper.dump("topName", topName);
        dumper.dump("enablePrompts", enablePrompts);
        dumper.dump("showprompt", showprompt);
        dumper.dump("promptatgen", promptatgen);
        dumper.dump("session", session);
        dumper.dump("valuetabSource", valuetabSource);
        dumper.dump("valuetabDist", valuetabDist);
        dumper.dump("valuetabEntrs", valuetabEntrs);
        dumper.dump("descLen", descLen);
        dumper.dump("descDist", descDist);
        dumper.dump("loopIteration", loopIteration);
        dumper.dump("appname", appname);
        dumper.dump("compname", compname);
        dumper.dump("genxMod", genxMod);
        dumper.dump("parentPrio", parentPrio);
        dumper.dump("addParamLen", addParamLen);
        dumper.dump("addParamDist", addParamDist);
        dumper.dump("mrtSeconds", mrtSeconds);
        dumper.dump("mrtTerminate", mrtTerminate);
        dumper.dump("mrtExecObj", mrtExecObj);
        dumper.dump("promptBufferLen", promptBufferLen);
        dumper.dump("promptBufferDist", promptBufferDist);
        dumper.dump("periodIdnr", periodIdnr);
        dumper.dump("apiWithPrompt", apiWithPrompt);
        dumper.dump("ehDescription", ehDescription);
        dumper.dump("executeRecurringCallbackMode", executeRecurringCallbackMode);
        dumper.dump("language", language);
        dumper.dump("callbackInfoLen", callbackInfoLen);
        dumper.dump("callbackInfoDist", callbackInfoDist);
        dumper.dump("epdCale", epdCale);
        dumper.dump("valuetab", valuetab);
        dumper.dump("deplDesc", deplDesc);
        dumper.dump("addParam", addParam);
        dumper.dump("promptBuffer", promptBuffer);
        dumper.dump("callbackInfo", callbackInfo);
    }
}
