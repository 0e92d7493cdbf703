package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JOB_SMFQ</em>.</p>
 * 
 * <p>JWP (Smf sending) -&gt; Airbag: Object Status.</p>
 * 
 */
public class JobSmfq implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JOB_SMFQ";

    /**
     * variable part of the AH-IDNR
     */
    private int ahIdnr;

    /**
     * Jobid returned for a job's output
     */
    private String jobid;

    /**
     * The return jobname in the JES2pT container of the 
     * object data. If this  is an eligible device job then
     * return the full jobname
     */
    private String jobname;

    /**
     * Returned code for the attempted send operation.
     * Where 'BA' = BAD ANSWER for function 3.
     * 'RJ' = PRE-PROCESSING FAILED for function 1
     *             and 'SBNOTHING' function 1 or 2 
     *    -- ( nothing to send ).
     * (e.g. RJ, NA, BA, '  ', 00) --  
     */
    private String quitt;

    /**
     * The Smf-package_id that is set only if there is an
     * informing necessity
     */
    private int packageId;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Field order and widths must match read(): ahIdnr, jobid and jobname in 8 bytes each, quitt
     * in 2, 2 filler bytes, then packageId.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putString(jobid, 8);
        out.putString(jobname, 8);
        // quitt has room for two characters, such as the codes "RJ" or "BA" listed in its field
        // comment.
        out.putString(quitt, 2);
        // 4 + 8 + 8 + 2 = 22 bytes so far. Two filler bytes put packageId at offset 24, and read()
        // skips the same two.
        out.skip(2);
        out.putInt(packageId);
    }

    /**
     * Gets the value of field <em>ah_idnr</em>.
     * <p>variable part of the AH-IDNR</p>
     * 
     * @return the value of the field.
     */
    public int getAhIdnr() {
        return ahIdnr;
    }

    /**
     * Gets the value of field <em>jobid</em>.
     * <p>Jobid returned for a job's output</p>
     * 
     * @return the value of the field.
     */
    public String getJobid() {
        return jobid;
    }

    /**
     * Gets the value of field <em>jobname</em>.
     * <p>The return jobname in the JES2pT container of the 
     * object data. If this  is an eligible device job then
     * return the full jobname</p>
     * 
     * @return the value of the field.
     */
    public String getJobname() {
        return jobname;
    }

    /**
     * Gets the value of field <em>quitt</em>.
     * <p>Returned code for the attempted send operation.
     * Where 'BA' = BAD ANSWER for function 3.
     * 'RJ' = PRE-PROCESSING FAILED for function 1
     *             and 'SBNOTHING' function 1 or 2 
     *    -- ( nothing to send ).
     * (e.g. RJ, NA, BA, '  ', 00) -- </p>
     * 
     * @return the value of the field.
     */
    public String getQuitt() {
        return quitt;
    }

    /**
     * Gets the value of field <em>package-id</em>.
     * <p>The Smf-package_id that is set only if there is an
     * informing necessity</p>
     * 
     * @return the value of the field.
     */
    public int getPackageId() {
        return packageId;
    }

    /**
     * Sets the value of field <em>ah_idnr</em>.
     * <p>variable part of the AH-IDNR</p>
     * 
     * @param ahIdnr the new value for the field.
     */
    public void setAhIdnr(final int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    /**
     * Sets the value of field <em>jobid</em>.
     * <p>Jobid returned for a job's output</p>
     * 
     * @param jobid the new value for the field.
     */
    public void setJobid(final String jobid) {
        this.jobid = jobid;
    }

    /**
     * Sets the value of field <em>jobname</em>.
     * <p>The return jobname in the JES2pT container of the 
     * object data. If this  is an eligible device job then
     * return the full jobname</p>
     * 
     * @param jobname the new value for the field.
     */
    public void setJobname(final String jobname) {
        this.jobname = jobname;
    }

    /**
     * Sets the value of field <em>quitt</em>.
     * <p>Returned code for the attempted send operation.
     * Where 'BA' = BAD ANSWER for function 3.
     * 'RJ' = PRE-PROCESSING FAILED for function 1
     *             and 'SBNOTHING' function 1 or 2 
     *    -- ( nothing to send ).
     * (e.g. RJ, NA, BA, '  ', 00) -- </p>
     * 
     * @param quitt the new value for the field.
     */
    public void setQuitt(final String quitt) {
        this.quitt = quitt;
    }

    /**
     * Sets the value of field <em>package-id</em>.
     * <p>The Smf-package_id that is set only if there is an
     * informing necessity</p>
     * 
     * @param packageId the new value for the field.
     */
    public void setPackageId(final int packageId) {
        this.packageId = packageId;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    /**
     * messageVersion is not used; every version is read with the same layout.
     */
    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        ahIdnr = in.getInt();
        jobid = in.getString(8);
        jobname = in.getString(8);
        quitt = in.getString(2);
        in.skip(2);
        packageId = in.getInt();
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
        // 24 bytes up to packageId plus its 4 bytes give 28.
        return 28;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("jobid", jobid);
        dumper.dump("jobname", jobname);
        dumper.dump("quitt", quitt);
        dumper.dump("packageId", packageId);
    }
}
