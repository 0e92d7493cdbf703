/*
 * Holds a fixed header of ints, three fixed-width strings and a 63-byte binary field, followed by
 * two variable-length tails: a jcl string and a password byte array, each described by a distance
 * and a length in the header. write emits the header and then the tails in jcl-then-password
 * order, calling putDistance for each non-empty tail against the offset of its distance slot. read
 * takes the header in sequence, then fetches each tail by its stored distance and length.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exreqcmd implements Message {
    
    public static final String NAME = "EXREQCMD";
    
    private int ahIdnr;
    
    private int maxRows;
    
    private int jclDist;
    
    private int jclLen;
    
    private String jobfile;
    
    private String jobreport;
    
    private String logininfo;
    
    /**
     * Fixed 63-byte binary field, separate from the variable-length password tail.
     */
    private byte[] passw;
    
    private int pwdDist;
    
    private int pwdLen;
    
    private String jcl;
    
    private byte[] password;
    
    public Exreqcmd() {
        super();    
    }

    public String getMessageName() {
        return NAME;
    }
    
    @Override
    public int version() {
        return 1;
    }
    
    public void write(MessageBuffer out) {
        out.putInt(ahIdnr);
        out.putInt(maxRows);
        // Position of the jclDist slot, handed to putDistance just before the jcl text is written,
        // and only when jclLen is non-zero.
        int jclDistOffset = out.position();
        out.putInt(jclDist);
        out.putInt(jclLen);
        out.putString(jobfile, 255);
        out.putString(jobreport, 255);
        out.putString(logininfo, 200);
        out.putBinary(passw, 63);
        // Three padding bytes after the 63-byte field put pwdDist at offset 792, a multiple of
        // four; read skips the same three bytes.
        out.skip(3);
        int pwdDistOffset = out.position();
        out.putInt(pwdDist);
        out.putInt(pwdLen);
        if (jclLen != 0)
            out.putDistance(jclDistOffset);
        // jclLen, not the string's own length, sets the width written here, and pwdLen does the
        // same for password below, so each length must be set together with its data.
        out.putString(jcl, jclLen);
        if (pwdLen != 0)
            out.putDistance(pwdDistOffset);
        out.putBinary(password, pwdLen);
    }   
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public int getMaxRows() {
        return maxRows;
    }
    
    public int getJclDist() {
        return jclDist;
    }
    
    public int getJclLen() {
        return jclLen;
    }
    
    public String getJobfile() {
        return jobfile;
    }
    
    public String getJobreport() {
        return jobreport;
    }
    
    public String getLogininfo() {
        return logininfo;
    }
    
    public byte[] getPassw() {
        return passw;
    }
    
    public int getPwdDist() {
        return pwdDist;
    }
    
    public int getPwdLen() {
        return pwdLen;
    }
    
    public String getJcl() {
        return jcl;
    }
    
    public byte[] getPassword() {
        return password;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setMaxRows(int maxRows) {
        this.maxRows = maxRows;
    }

    public void setJclDist(int jclDist) {
        this.jclDist = jclDist;
    }

    public void setJclLen(int jclLen) {
        this.jclLen = jclLen;
    }

    public void setJobfile(String jobfile) {
        this.jobfile = jobfile;
    }

    public void setJobreport(String jobreport) {
        this.jobreport = jobreport;
    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;
    }

    public void setPassw(byte[] passw) {
        this.passw = passw;
    }

    public void setPwdDist(int pwdDist) {
        this.pwdDist = pwdDist;
    }

    public void setPwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public void setJcl(String jcl) {
        this.jcl = jcl;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        maxRows = in.getInt();
        jclDist = in.getInt();
        jclLen = in.getInt();
        jobfile = in.getString(255);
        jobreport = in.getString(255);
        logininfo = in.getString(200);
        passw = in.getBinary(63);
        in.skip(3);
        pwdDist = in.getInt();
        pwdLen = in.getInt();

        // Unlike the header fields, the tails are read at their stored distance and length rather
        // than from the current position.
        jcl = in.getString(jclDist, jclLen);
        password = in.getBinary(pwdDist, pwdLen);

    }
    
    public boolean isPrimary() {
        return false;
    }
    public String routine() {
        return "null";
    }
    public String targetQueue() {
        return "null";
    }
    
    /**
     * 800 is the fixed header: four ints (16), jobfile and jobreport (510), logininfo (200), passw
     * (63), padding (3), and pwdDist with pwdLen (8). A 20-character jcl with an 8-byte password
     * gives 828.
     */
    public int size() {
        return jclLen+pwdLen+800;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("ahIdnr", ahIdnr);
            dumper.dump("maxRows", maxRows);
            dumper.dump("jclDist", jclDist);
            dumper.dump("jclLen", jclLen);
            dumper.dump("jobfile", jobfile);
            dumper.dump("jobreport", jobreport);
            dumper.dump("logininfo", logininfo);
            dumper.dump("passw", passw);
            dumper.dump("pwdDist", pwdDist);
            dumper.dump("pwdLen", pwdLen);
            dumper.dump("jcl", jcl);
            dumper.dump("password", password);
    }
    
}
