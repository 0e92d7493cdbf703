package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <p>Message <em>JLDAPQ</em>.</p>
 * 
 * <p>JWP -&gt; JWS: Antwort auf Jldap.</p>
 * 
 */
public class Jldapq implements Message {

    /**
     * the message identifier
     */
    final public static String NAME = "JLDAPQ";

    /**
     * invers man value
     */
    private String email;

    /**
     * Invariable part of the object-GUID.
     */
    private String objectguid;

    /**
     * invers lastname value
     */
    private String lastname;

    /**
     * invers firstname value
     */
    private String firstname;

    /**
     * distingished name (who is running in this given GUI)
     */
    private String dstngshdname;

    /**
     * insert values (Firstname, Lastname, Personelno)
     * for ARCMON
     */
    private String msginsert;

    /**
     * number of the JWP-message (ARCMON)
     */
    private int msgnr;

    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    /**
     * Field order and widths must match read(): six fixed-width strings, 2 filler bytes, then
     * msgnr.
     */
    @Override
    public void write(final MessageBuffer out) {
        out.putString(email, 50);
        out.putString(objectguid, 200);
        out.putString(lastname, 20);
        out.putString(firstname, 20);
        out.putString(dstngshdname, 1024);
        out.putString(msginsert, 256);
        // The strings end at offset 1570. Two filler bytes put msgnr at 1572.
        out.skip(2);
        out.putInt(msgnr);
    }

    /**
     * Gets the value of field <em>email</em>.
     * <p>invers man value</p>
     * 
     * @return the value of the field.
     */
    public String getEmail() {
        return email;
    }

    /**
     * Gets the value of field <em>objectguid</em>.
     * <p>Invariable part of the object-GUID.</p>
     * 
     * @return the value of the field.
     */
    public String getObjectguid() {
        return objectguid;
    }

    /**
     * Gets the value of field <em>lastname</em>.
     * <p>invers lastname value</p>
     * 
     * @return the value of the field.
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * Gets the value of field <em>firstname</em>.
     * <p>invers firstname value</p>
     * 
     * @return the value of the field.
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * Gets the value of field <em>dstngshdname</em>.
     * <p>distingished name (who is running in this given GUI)</p>
     * 
     * @return the value of the field.
     */
    public String getDstngshdname() {
        return dstngshdname;
    }

    /**
     * Gets the value of field <em>msginsert</em>.
     * <p>insert values (Firstname, Lastname, Personelno)
     * for ARCMON</p>
     * 
     * @return the value of the field.
     */
    public String getMsginsert() {
        return msginsert;
    }

    /**
     * Gets the value of field <em>msgnr</em>.
     * <p>number of the JWP-message (ARCMON)</p>
     * 
     * @return the value of the field.
     */
    public int getMsgnr() {
        return msgnr;
    }

    /**
     * Sets the value of field <em>email</em>.
     * <p>invers man value</p>
     * 
     * @param email the new value for the field.
     */
    public void setEmail(final String email) {
        this.email = email;
    }

    /**
     * Sets the value of field <em>objectguid</em>.
     * <p>Invariable part of the object-GUID.</p>
     * 
     * @param objectguid the new value for the field.
     */
    public void setObjectguid(final String objectguid) {
        this.objectguid = objectguid;
    }

    /**
     * Sets the value of field <em>lastname</em>.
     * <p>invers lastname value</p>
     * 
     * @param lastname the new value for the field.
     */
    public void setLastname(final String lastname) {
        this.lastname = lastname;
    }

    /**
     * Sets the value of field <em>firstname</em>.
     * <p>invers firstname value</p>
     * 
     * @param firstname the new value for the field.
     */
    public void setFirstname(final String firstname) {
        this.firstname = firstname;
    }

    /**
     * Sets the value of field <em>dstngshdname</em>.
     * <p>distingished name (who is running in this given GUI)</p>
     * 
     * @param dstngshdname the new value for the field.
     */
    public void setDstngshdname(final String dstngshdname) {
        this.dstngshdname = dstngshdname;
    }

    /**
     * Sets the value of field <em>msginsert</em>.
     * <p>insert values (Firstname, Lastname, Personelno)
     * for ARCMON</p>
     * 
     * @param msginsert the new value for the field.
     */
    public void setMsginsert(final String msginsert) {
        this.msginsert = msginsert;
    }

    /**
     * Sets the value of field <em>msgnr</em>.
     * <p>number of the JWP-message (ARCMON)</p>
     * 
     * @param msgnr the new value for the field.
     */
    public void setMsgnr(final int msgnr) {
        this.msgnr = msgnr;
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
        email = in.getString(50);
        objectguid = in.getString(200);
        lastname = in.getString(20);
        firstname = in.getString(20);
        dstngshdname = in.getString(1024);
        msginsert = in.getString(256);
        in.skip(2);
        msgnr = in.getInt();
    }

    @Override
    public boolean isPrimary() {
        // Reports itself as primary, unlike Jldap, which this message answers according to the
        // class comment.
        return true;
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
        // 50 + 200 + 20 + 20 + 1024 + 256 = 1570 for the strings, 2 filler and 4 for msgnr, giving
        // 1576. Any width change in write or read must change this too.
        return 1576;
    }

    @Override
    public void dump(final MessageDumper dumper) {
        dumper.dump("email", email);
        dumper.dump("objectguid", objectguid);
        dumper.dump("lastname", lastname);
        dumper.dump("firstname", firstname);
        dumper.dump("dstngshdname", dstngshdname);
        dumper.dump("msginsert", msginsert);
        dumper.dump("msgnr", msgnr);
    }
}
