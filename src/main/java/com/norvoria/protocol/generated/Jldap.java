package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JLDAP</em>.</p>
 * 
 * <p>JWS -&gt; JWP: set parameter for ldap.</p>
 * 
 */
public class Jldap implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JLDAP";

    /**
     * server
     */
    private String server;

    /**
     * ldap-username
     */
    private String username;

    /**
     * ldap-userpassword
     */
    private String pass;

    /**
     * username2 in save
     */
    private String username2;

    /**
     * invers sn value
     */
    private String sn;

    /**
     * invers gn value
     */
    private String gn;

    /**
     * invers cn value
     */
    private String cn;

    /**
     * invers dn value
     */
    private String dn;

    /**
     * tls-parameter (0/1/2)
     */
    private String tls;

    /**
     * invers mail value
     */
    private String mail;

    /**
     * auth-meth (0/1)
     */
    private int authMethod;

    /**
     * keytab
     */
    private String kpass;

    /**
     * searchbase
     */
    private String searchbase;

    /**
     * Distance of value kpass-password.
     */
    private int kpassDist;

    /**
     * Length of value kpass-password.
     */
    private int kpassLen;

    /**
     * keytab password
     */
    private byte[] kpassPassword;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Field order and widths must match read(). The fixed part comes first and the kpassPassword
     * bytes come last.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putString(server, 1024);
        out.putString(username, 256);
        out.putString(pass, 128);
        out.putString(username2, 256);
        out.putString(sn, 128);
        out.putString(gn, 128);
        out.putString(cn, 128);
        out.putString(dn, 128);
        // tls gets a one-byte slot, enough for a single digit such as the 0/1/2 of its field
        // comment.
        out.putString(tls, 1);
        out.putString(mail, 50);
        // One filler byte. The strings before end at offset 2227, so authMethod starts at 2228.
        out.skip(1);
        out.putInt(authMethod);
        out.putString(kpass, 128);
        out.putString(searchbase, 1024);
        // Offset of the kpassDist slot. It is taken before the int is written so putDistance can
        // refer back to that slot.
        final int kpassDistOffset_ = out.position();
        out.putInt(kpassDist);
        out.putInt(kpassLen);
        // The slot is handed to putDistance only when there is binary data, just before putBinary.
        // With kpassLen 0, the value from setKpassDist stays as written.
        if (kpassLen != 0) {
            out.putDistance(kpassDistOffset_);
        }
        // kpassLen, not the array length, decides how many bytes go out and what size() reports.
        // Set it together with kpassPassword.
        out.putBinary(kpassPassword, kpassLen);
    }

    /**
     * Gets the value of field <em>server</em>.
     * <p>server</p>
     * 
     * @return the value of the field.
     */
    public String getServer() {
        return server;
    }

    /**
     * Gets the value of field <em>username</em>.
     * <p>ldap-username</p>
     * 
     * @return the value of the field.
     */
    public String getUsername() {
        return username;
    }

    /**
     * Gets the value of field <em>pass</em>.
     * <p>ldap-userpassword</p>
     * 
     * @return the value of the field.
     */
    public String getPass() {
        return pass;
    }

    /**
     * Gets the value of field <em>username2</em>.
     * <p>username2 in save</p>
     * 
     * @return the value of the field.
     */
    public String getUsername2() {
        return username2;
    }

    /**
     * Gets the value of field <em>sn</em>.
     * <p>invers sn value</p>
     * 
     * @return the value of the field.
     */
    public String getSn() {
        return sn;
    }

    /**
     * Gets the value of field <em>gn</em>.
     * <p>invers gn value</p>
     * 
     * @return the value of the field.
     */
    public String getGn() {
        return gn;
    }

    /**
     * Gets the value of field <em>cn</em>.
     * <p>invers cn value</p>
     * 
     * @return the value of the field.
     */
    public String getCn() {
        return cn;
    }

    /**
     * Gets the value of field <em>dn</em>.
     * <p>invers dn value</p>
     * 
     * @return the value of the field.
     */
    public String getDn() {
        return dn;
    }

    /**
     * Gets the value of field <em>tls</em>.
     * <p>tls-parameter (0/1/2)</p>
     * 
     * @return the value of the field.
     */
    public String getTls() {
        return tls;
    }

    /**
     * Gets the value of field <em>mail</em>.
     * <p>invers mail value</p>
     * 
     * @return the value of the field.
     */
    public String getMail() {
        return mail;
    }

    /**
     * Gets the value of field <em>auth_meth</em>.
     * <p>auth-meth (0/1)</p>
     * 
     * @return the value of the field.
     */
    public int getAuthMethod() {
        return authMethod;
    }

    /**
     * Gets the value of field <em>kpass</em>.
     * <p>keytab</p>
     * 
     * @return the value of the field.
     */
    public String getKpass() {
        return kpass;
    }

    /**
     * Gets the value of field <em>searchbase</em>.
     * <p>searchbase</p>
     * 
     * @return the value of the field.
     */
    public String getSearchbase() {
        return searchbase;
    }

    /**
     * Gets the value of field <em>kpass-dist</em>.
     * <p>Distance of value kpass-password.</p>
     * 
     * @return the value of the field.
     */
    public int getKpassDist() {
        return kpassDist;
    }

    /**
     * Gets the value of field <em>kpass-len</em>.
     * <p>Length of value kpass-password.</p>
     * 
     * @return the value of the field.
     */
    public int getKpassLen() {
        return kpassLen;
    }

    /**
     * Gets the value of field <em>kpass-password</em>.
     * <p>keytab password</p>
     * 
     * @return the value of the field.
     */
    public byte[] getKpassPassword() {
        return kpassPassword;
    }

    /**
     * Sets the value of field <em>server</em>.
     * <p>server</p>
     * 
     * @param server the new value for the field.
     */
    public void setServer(final String server) {
        this.server = server;
    }

    /**
     * Sets the value of field <em>username</em>.
     * <p>ldap-username</p>
     * 
     * @param username the new value for the field.
     */
    public void setUsername(final String username) {
        this.username = username;
    }

    /**
     * Sets the value of field <em>pass</em>.
     * <p>ldap-userpassword</p>
     * 
     * @param pass the new value for the field.
     */
    public void setPass(final String pass) {
        this.pass = pass;
    }

    /**
     * Sets the value of field <em>username2</em>.
     * <p>username2 in save</p>
     * 
     * @param username2 the new value for the field.
     */
    public void setUsername2(final String username2) {
        this.username2 = username2;
    }

    /**
     * Sets the value of field <em>sn</em>.
     * <p>invers sn value</p>
     * 
     * @param sn the new value for the field.
     */
    public void setSn(final String sn) {
        this.sn = sn;
    }

    /**
     * Sets the value of field <em>gn</em>.
     * <p>invers gn value</p>
     * 
     * @param gn the new value for the field.
     */
    public void setGn(final String gn) {
        this.gn = gn;
    }

    /**
     * Sets the value of field <em>cn</em>.
     * <p>invers cn value</p>
     * 
     * @param cn the new value for the field.
     */
    public void setCn(final String cn) {
        this.cn = cn;
    }

    /**
     * Sets the value of field <em>dn</em>.
     * <p>invers dn value</p>
     * 
     * @param dn the new value for the field.
     */
    public void setDn(final String dn) {
        this.dn = dn;
    }

    /**
     * Sets the value of field <em>tls</em>.
     * <p>tls-parameter (0/1/2)</p>
     * 
     * @param tls the new value for the field.
     */
    public void setTls(final String tls) {
        this.tls = tls;
    }

    /**
     * Sets the value of field <em>mail</em>.
     * <p>invers mail value</p>
     * 
     * @param mail the new value for the field.
     */
    public void setMail(final String mail) {
        this.mail = mail;
    }

    /**
     * Sets the value of field <em>auth_meth</em>.
     * <p>auth-meth (0/1)</p>
     * 
     * @param authMethod the new value for the field.
     */
    public void setAuthMethod(final int authMethod) {
        this.authMethod = authMethod;
    }

    /**
     * Sets the value of field <em>kpass</em>.
     * <p>keytab</p>
     * 
     * @param kpass the new value for the field.
     */
    public void setKpass(final String kpass) {
        this.kpass = kpass;
    }

    /**
     * Sets the value of field <em>searchbase</em>.
     * <p>searchbase</p>
     * 
     * @param searchbase the new value for the field.
     */
    public void setSearchbase(final String searchbase) {
        this.searchbase = searchbase;
    }

    /**
     * Sets the value of field <em>kpass-dist</em>.
     * <p>Distance of value kpass-password.</p>
     * 
     * @param kpassDist the new value for the field.
     */
    public void setKpassDist(final int kpassDist) {
        this.kpassDist = kpassDist;
    }

    /**
     * Sets the value of field <em>kpass-len</em>.
     * <p>Length of value kpass-password.</p>
     * 
     * @param kpassLen the new value for the field.
     */
    public void setKpassLen(final int kpassLen) {
        this.kpassLen = kpassLen;
    }

    /**
     * Sets the value of field <em>kpass-password</em>.
     * <p>keytab password</p>
     * 
     * @param kpassPassword the new value for the field.
     */
    public void setKpassPassword(final byte[] kpassPassword) {
        this.kpassPassword = kpassPassword;
    }

    @Override
    public void read(final MessageBuffer in) {
        read(1, in);
    }

    @Override
    public void read(final int messageVersion, final MessageBuffer in) {
        server = in.getString(1024);
        username = in.getString(256);
        pass = in.getString(128);
        username2 = in.getString(256);
        sn = in.getString(128);
        gn = in.getString(128);
        cn = in.getString(128);
        dn = in.getString(128);
        tls = in.getString(1);
        mail = in.getString(50);
        in.skip(1);
        authMethod = in.getInt();
        kpass = in.getString(128);
        searchbase = in.getString(1024);
        kpassDist = in.getInt();
        kpassLen = in.getInt();
        // The binary is located by the kpassDist and kpassLen just read. Both ints must be read
        // before this line.
        kpassPassword = in.getBinary(kpassDist, kpassLen);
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
        // 3392 fixed bytes. The strings take 1024+256+128+256+4*128+1+50 = 2227, then 1 filler, 4
        // for authMethod, 128 for kpass, 1024 for searchbase and 4+4 for kpassDist and kpassLen.
        // The password adds kpassLen, e.g. 3408 for 16 bytes.
        return 3392 + kpassLen;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("server", server);
        dumper.dump("username", username);
        dumper.dump("pass", pass);
        dumper.dump("username2", username2);
        dumper.dump("sn", sn);
        dumper.dump("gn", gn);
        dumper.dump("cn", cn);
        dumper.dump("dn", dn);
        dumper.dump("tls", tls);
        dumper.dump("mail", mail);
        dumper.dump("authMethod", authMethod);
        dumper.dump("kpass", kpass);
        dumper.dump("searchbase", searchbase);
        dumper.dump("kpassDist", kpassDist);
        dumper.dump("kpassLen", kpassLen);
        dumper.dump("kpassPassword", kpassPassword);
    }
}
