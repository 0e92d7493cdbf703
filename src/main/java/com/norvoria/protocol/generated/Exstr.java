/*
 * Composes the EXSTR message from eight nested areas and delegates writing, reading, sizing and
 * dumping to each in turn. The order stringArea, byteArea, longArea, shortArea, dateArea, version,
 * lizenz, cn is the wire order, and write, read, size and dump all repeat it, so a new area has to
 * be added at the same place in each. No bytes of its own are written, which is why size() ends in
 * 0.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class Exstr implements Message {
    public static final String NAME = "EXSTR";
    
    /**
     * Each area is created up front because read fills the held instances in place; replacing one
     * with null through a setter makes write, read and size throw NullPointerException.
     */
    private AktExString stringArea = new AktExString();
    private AktExByte byteArea = new AktExByte();
    private AktExLong longArea = new AktExLong();
    private AktExShort shortArea = new AktExShort();
    private AktExDate dateArea = new AktExDate();
    /**
     * This field's own version structure is separate from version(), which returns the message
     * version 1.
     */
    private VersShort version = new VersShort();
    private AktExLic lizenz = new AktExLic();
    private ExCn cn = new ExCn();
    
    public String getMessageName() {
        return NAME;
    }

    public int version() {
        return 1;
    }

    public void write(MessageBuffer out) {        
        stringArea.write(out);
        byteArea.write(out);
        longArea.write(out);
        shortArea.write(out);
        dateArea.write(out);
        version.write(out);
        lizenz.write(out);
        cn.write(out);
    }

    /** Getters **/    
    public AktExString getStringArea() {
        return stringArea;
    }
    
    public AktExByte getByteArea() {
        return byteArea;
    }
    
    public AktExLong getLongArea() {
        return longArea;
    }
    
    public AktExShort getShortArea() {
        return shortArea;
    }
    
    public AktExDate getDateArea() {
        return dateArea;
    }
    
    public VersShort getVersion() {
        return version;
    }
    
    public AktExLic getLizenz() {
        return lizenz;
    }

    public ExCn getCn() {
        return cn;
    }

    /** Setters **/
    public void setStringArea(AktExString stringArea) {
        this.stringArea = stringArea;
    }
    
    public void setByteArea(AktExByte byteArea) {
        this.byteArea = byteArea;
    }
    
    public void setLongArea(AktExLong longArea) {
        this.longArea = longArea;
    }
    
    public void setShortArea(AktExShort shortArea) {
        this.shortArea = shortArea;
    }
    
    public void setDateArea(AktExDate dateArea) {
        this.dateArea = dateArea;
    }
    
    public void setVersion(VersShort version) {
        this.version = version;
    }
    
    public void setLizenz(AktExLic lizenz) {
        this.lizenz = lizenz;
    }

    public void setCn(ExCn cn) {
        this.cn = cn;
    }

    public void read(MessageBuffer in) {
        read(1, in);
    }
    
    /**
     * Passes messageVersion unchanged to every area, so any version-specific layout is handled
     * inside the areas, not here.
     */
    public void read(int messageVersion, MessageBuffer in) {        
        this.stringArea.read(messageVersion, in);
        this.byteArea.read(messageVersion, in);
        this.longArea.read(messageVersion, in);
        this.shortArea.read(messageVersion, in);
        this.dateArea.read(messageVersion, in);
        this.version.read(messageVersion, in);
        this.lizenz.read(messageVersion, in);
        this.cn.read(messageVersion, in);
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
    
    public int size() {
        return this.stringArea.size() + 
            this.byteArea.size() + 
            this.longArea.size() + 
            this.shortArea.size() + 
            this.dateArea.size() + 
            this.version.size() + 
            this.lizenz.size() + 
            this.cn.size() + 
            0;
    }
    
    public void dump(MessageDumper dumper) {
        dumper.dump("stringArea", this.stringArea);
        dumper.dump("byteArea", this.byteArea);
        dumper.dump("longArea", this.longArea);
        dumper.dump("shortArea", this.shortArea);
        dumper.dump("dateArea", this.dateArea);
        dumper.dump("version", this.version);
        dumper.dump("lizenz", this.lizenz);
        dumper.dump("cn", this.cn);
    }
}
