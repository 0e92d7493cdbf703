/*
 * Holds a fixed header of an id, login and database strings and a 63-byte binary field, followed
 * by two variable-length tails: sql text and password bytes, each located by a distance and length
 * pair in the header. write emits the header, then the sql tail, then the password tail, calling
 * putDistance for each non-empty tail against its slot's offset. read takes the header in order
 * and then fetches each tail directly by its stored distance and length.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exreqdbe implements Message {
    
    public static final String NAME = "EXREQDBE";
    
    private int ahIdnr;
    
    private String logininfo;
    
    private byte[] passw;
    
    private String dbserver;
    
    private String dbname;
    
    private String dbfile;
    
    private int sqlDist;
    
    private int sqlLen;
    
    private int pwdDist;
    
    private int pwdLen;
    
    private String sql;
    
    private byte[] password;
    
    public Exreqdbe() {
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
        out.putString(logininfo, 200);
        out.putBinary(passw, 63);
        out.putString(dbserver, 200);
        out.putString(dbname, 200);
        out.putString(dbfile, 200);
        // Five padding bytes after 867 bytes of fields put sqlDist at offset 872, a multiple of
        // four; read skips the same five.
        out.skip(5);
        int sqlDistOffset = out.position();
        out.putInt(sqlDist);
        out.putInt(sqlLen);
        // Offset of the pwdDist slot, passed to putDistance only when pwdLen is non-zero.
        int pwdDistOffset = out.position();
        out.putInt(pwdDist);
        out.putInt(pwdLen);
        if (sqlLen != 0)
            out.putDistance(sqlDistOffset);
        // sqlLen, not the string's own length, sets the width written, and pwdLen does the same
        // for password, so each length must be updated along with its data.
        out.putString(sql, sqlLen);
        if (pwdLen != 0)
            out.putDistance(pwdDistOffset);
        out.putBinary(password, pwdLen);
    }   
    
    public int getAhIdnr() {
        return ahIdnr;
    }
    
    public String getLogininfo() {
        return logininfo;
    }
    
    public byte[] getPassw() {
        return passw;
    }
    
    public String getDbserver() {
        return dbserver;
    }
    
    public String getDbname() {
        return dbname;
    }
    
    public String getDbfile() {
        return dbfile;
    }
    
    public int getSqlDist() {
        return sqlDist;
    }
    
    public int getSqlLen() {
        return sqlLen;
    }
    
    public int getPwdDist() {
        return pwdDist;
    }
    
    public int getPwdLen() {
        return pwdLen;
    }
    
    public String getSql() {
        return sql;
    }
    
    public byte[] getPassword() {
        return password;
    }
    
    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setLogininfo(String logininfo) {
        this.logininfo = logininfo;
    }

    public void setPassw(byte[] passw) {
        this.passw = passw;
    }

    public void setDbserver(String dbserver) {
        this.dbserver = dbserver;
    }

    public void setDbname(String dbname) {
        this.dbname = dbname;
    }

    public void setDbfile(String dbfile) {
        this.dbfile = dbfile;
    }

    public void setSqlDist(int sqlDist) {
        this.sqlDist = sqlDist;
    }

    public void setSqlLen(int sqlLen) {
        this.sqlLen = sqlLen;
    }

    public void setPwdDist(int pwdDist) {
        this.pwdDist = pwdDist;
    }

    public void setPwdLen(int pwdLen) {
        this.pwdLen = pwdLen;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setPassword(byte[] password) {
        this.password = password;
    }

    
    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    public void read(int messageVersion, MessageBuffer in) {
        ahIdnr = in.getInt();
        logininfo = in.getString(200);
        passw = in.getBinary(63);
        dbserver = in.getString(200);
        dbname = in.getString(200);
        dbfile = in.getString(200);
        in.skip(5);
        sqlDist = in.getInt();
        sqlLen = in.getInt();
        pwdDist = in.getInt();
        pwdLen = in.getInt();

        // The tails are fetched by stored distance and length rather than from the current
        // position.
        sql = in.getString(sqlDist, sqlLen);
        password = in.getBinary(pwdDist, pwdLen);

    }
    
    /**
     * Not primary; routine and targetQueue return the literal string "null".
     */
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
     * 888 is the fixed header: ahIdnr (4), logininfo (200), passw (63), dbserver, dbname and
     * dbfile (600), padding (5), and the four distance and length ints (16). A 50-character query
     * with no password gives 938.
     */
    public int size() {
        return sqlLen+pwdLen+888;
    }
    public void dump(MessageDumper dumper) {
            dumper.dump("ahIdnr", ahIdnr);
            dumper.dump("logininfo", logininfo);
            dumper.dump("passw", passw);
            dumper.dump("dbserver", dbserver);
            dumper.dump("dbname", dbname);
            dumper.dump("dbfile", dbfile);
            dumper.dump("sqlDist", sqlDist);
            dumper.dump("sqlLen", sqlLen);
            dumper.dump("pwdDist", pwdDist);
            dumper.dump("pwdLen", pwdLen);
            dumper.dump("sql", sql);
            dumper.dump("password", password);
    }
    
}
