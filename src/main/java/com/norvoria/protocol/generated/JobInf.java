package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JOB_INF</em>.</p>
 * 
 * <p>Object Status.</p>
 * 
 */
public class JobInf implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JOB_INF";

    /**
     * restart status
     */
    final public static String STATUS_RUNNING = "R";

    /**
     * object is waiting for restart
     */
    final public static String STATUS_WAITING = "W";

    /**
     * final message from JWP
     */
    final public static String LAST_JOBINF_YES = "Y";

    /**
     * variable part of the AH-IDNR
     */
    private int ahIdnr;

    /**
     * Length of value restart.
     */
    private int restartLen;

    /**
     * Distance of value restart.
     */
    private int restartDist;

    /**
     * ID of the process
     */
    private String processid;

    /**
     * none: normal
     * R: Restart-Status
     * W: Status-Warte-auf-Restart (only AA)
     */
    private String status;

    /**
     * (Y/N) final message from JWP;
     * AA gives a description of the reason and delets the key;
     * if 'N' JWP is asking later (end os job, abend, cancel etc.)"
     */
    private String lastJobinf;

    /**
     * counter (because of reruns (automatically reset))
     */
    private int cnt;

    /**
     * the restart data itself
     */
    private byte[] restart;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Field order and widths must match read(). Here restartLen comes before restartDist, and the
     * restart bytes follow the 28-byte fixed part.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(restartLen);
        // Offset of the restartDist slot. It is taken before the int is written so putDistance can
        // refer back to it.
        final int restartDistOffset_ = out.position();
        out.putInt(restartDist);
        out.putString(processid, 10);
        out.putString(status, 1);
        out.putString(lastJobinf, 1);
        out.putInt(cnt);
        // The slot is handed to putDistance only when there is restart data, right before
        // putBinary. With restartLen 0, the value from setRestartDist stays as written.
        if (restartLen != 0) {
            out.putDistance(restartDistOffset_);
        }
        // restartLen, not the array length, decides how many bytes go out and what size() reports.
        // Set it together with restart.
        out.putBinary(restart, restartLen);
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
     * Gets the value of field <em>restart_len</em>.
     * <p>Length of value restart.</p>
     * 
     * @return the value of the field.
     */
    public int getRestartLen() {
        return restartLen;
    }

    /**
     * Gets the value of field <em>restart_dist</em>.
     * <p>Distance of value restart.</p>
     * 
     * @return the value of the field.
     */
    public int getRestartDist() {
        return restartDist;
    }

    /**
     * Gets the value of field <em>processid</em>.
     * <p>ID of the process</p>
     * 
     * @return the value of the field.
     */
    public String getProcessid() {
        return processid;
    }

    /**
     * Gets the value of field <em>status</em>.
     * <p>none: normal
     * R: Restart-Status
     * W: Status-Warte-auf-Restart (only AA)</p>
     * 
     * @return the value of the field.
     */
    public String getStatus() {
        return status;
    }

    /**
     * Gets the value of field <em>last_jobinf</em>.
     * <p>(Y/N) final message from JWP;
     * AA gives a description of the reason and delets the key;
     * if 'N' JWP is asking later (end os job, abend, cancel etc.)"</p>
     * 
     * @return the value of the field.
     */
    public String getLastJobinf() {
        return lastJobinf;
    }

    /**
     * Gets the value of field <em>cnt</em>.
     * <p>counter (because of reruns (automatically reset))</p>
     * 
     * @return the value of the field.
     */
    public int getCnt() {
        return cnt;
    }

    /**
     * Gets the value of field <em>restart</em>.
     * <p>the restart data itself</p>
     * 
     * @return the value of the field.
     */
    public byte[] getRestart() {
        return restart;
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
     * Sets the value of field <em>restart_len</em>.
     * <p>Length of value restart.</p>
     * 
     * @param restartLen the new value for the field.
     */
    public void setRestartLen(final int restartLen) {
        this.restartLen = restartLen;
    }

    /**
     * Sets the value of field <em>restart_dist</em>.
     * <p>Distance of value restart.</p>
     * 
     * @param restartDist the new value for the field.
     */
    public void setRestartDist(final int restartDist) {
        this.restartDist = restartDist;
    }

    /**
     * Sets the value of field <em>processid</em>.
     * <p>ID of the process</p>
     * 
     * @param processid the new value for the field.
     */
    public void setProcessid(final String processid) {
        this.processid = processid;
    }

    /**
     * Sets the value of field <em>status</em>.
     * <p>none: normal
     * R: Restart-Status
     * W: Status-Warte-auf-Restart (only AA)</p>
     * 
     * @param status the new value for the field.
     */
    public void setStatus(final String status) {
        this.status = status;
    }

    /**
     * Sets the value of field <em>last_jobinf</em>.
     * <p>(Y/N) final message from JWP;
     * AA gives a description of the reason and delets the key;
     * if 'N' JWP is asking later (end os job, abend, cancel etc.)"</p>
     * 
     * @param lastJobinf the new value for the field.
     */
    public void setLastJobinf(final String lastJobinf) {
        this.lastJobinf = lastJobinf;
    }

    /**
     * Sets the value of field <em>cnt</em>.
     * <p>counter (because of reruns (automatically reset))</p>
     * 
     * @param cnt the new value for the field.
     */
    public void setCnt(final int cnt) {
        this.cnt = cnt;
    }

    /**
     * Sets the value of field <em>restart</em>.
     * <p>the restart data itself</p>
     * 
     * @param restart the new value for the field.
     */
    public void setRestart(final byte[] restart) {
        this.restart = restart;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        ahIdnr = in.getInt();
        restartLen = in.getInt();
        restartDist = in.getInt();
        processid = in.getString(10);
        status = in.getString(1);
        lastJobinf = in.getString(1);
        cnt = in.getInt();
        // The restart bytes are located by restartDist and restartLen, both read above. This call
        // must stay after them.
        restart = in.getBinary(restartDist, restartLen);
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
        // 4 + 4 + 4 for the three ints, 10 for processid, 1 for status, 1 for lastJobinf and 4 for
        // cnt make 28. The restart data adds restartLen, e.g. 128 for 100 bytes.
        return 28 + restartLen;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("ahIdnr", ahIdnr);
        dumper.dump("restartLen", restartLen);
        dumper.dump("restartDist", restartDist);
        dumper.dump("processid", processid);
        dumper.dump("status", status);
        dumper.dump("lastJobinf", lastJobinf);
        dumper.dump("cnt", cnt);
        dumper.dump("restart", restart);
    }
}
