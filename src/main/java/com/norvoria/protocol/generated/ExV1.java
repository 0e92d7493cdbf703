/*
 * Groups seven sub-structures into one record and serialises them back to back in a fixed order:
 * the string, byte, long, short and date areas, then version and lizenz. write, read and dump walk
 * the members in that same order, and size sums their sizes with no bytes of its own, so the
 * record's layout is wholly defined by its parts. ExUpdV1 embeds one as its data field and calls
 * write, read and size on it.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExV1 implements Message {

    public static final String NAME = "EX_V1";

    /**
     * All members start as fresh instances, so a new ExV1 can be written, read into or sized
     * without calling any setter.
     */
    private AktExStringV1 stringArea = new AktExStringV1();
    private AktExByteV1 byteArea = new AktExByteV1();
    private AktExLongV1 longArea = new AktExLongV1();
    private AktExShort shortArea = new AktExShort();
    private AktExDate dateArea = new AktExDate();
    private VersShort version = new VersShort();
    private AktExLic lizenz = new AktExLic();


    @Override
    public String getMessageName() {
        return NAME;
    }

    @Override
    public int version() {
        return 1;
    }

    @Override
    public void write(MessageBuffer out) {
        // The order here must match read(); swapping two members shifts every later byte.
        stringArea.write(out);
        byteArea.write(out);
        longArea.write(out);
        shortArea.write(out);
        dateArea.write(out);
        version.write(out);
        lizenz.write(out);
    }

    /**
     * get stringArea
     */
    public AktExStringV1 getStringArea() {
        // Each getter returns the member object itself, so changes made through it are seen by the
        // next write or size call.
        return stringArea;
    }

    /**
     * get byteArea
     */
    public AktExByteV1 getByteArea() {
        return byteArea;
    }

    /**
     * get longArea
     */
    public AktExLongV1 getLongArea() {
        return longArea;
    }

    /**
     * get shortArea
     */
    public AktExShort getShortArea() {
        return shortArea;
    }

    /**
     * get dateArea
     */
    public AktExDate getDateArea() {
        return dateArea;
    }

    /**
     * get version
     */
    public VersShort getVersion() {
        return version;
    }

    /**
     * get lizenz
     */
    public AktExLic getLizenz() {
        return lizenz;
    }

    /**
     * set stringArea
     */
    public void setStringArea(AktExStringV1 stringArea) {
        // Setters replace the member outright; a null here makes the next write, read or size
        // throw NullPointerException.
        this.stringArea = stringArea;
    }

    /**
     * set byteArea
     */
    public void setByteArea(AktExByteV1 byteArea) {
        this.byteArea = byteArea;
    }

    /**
     * set longArea
     */
    public void setLongArea(AktExLongV1 longArea) {
        this.longArea = longArea;
    }

    /**
     * set shortArea
     */
    public void setShortArea(AktExShort shortArea) {
        this.shortArea = shortArea;
    }

    /**
     * set dateArea
     */
    public void setDateArea(AktExDate dateArea) {
        this.dateArea = dateArea;
    }

    /**
     * set version
     */
    public void setVersion(VersShort version) {
        this.version = version;
    }

    /**
     * set lizenz
     */
    public void setLizenz(AktExLic lizenz) {
        this.lizenz = lizenz;
    }

    @Override
    public void read(MessageBuffer in) {
        // Reading without a version uses layout 1, the same value version() returns.
        read(1, in);
    }

    @Override
    public void read(int messageVersion, MessageBuffer in) {
        // messageVersion is passed unchanged to each member, so each one decides its own
        // version-dependent layout.
        stringArea.read(messageVersion, in);
        byteArea.read(messageVersion, in);
        longArea.read(messageVersion, in);
        shortArea.read(messageVersion, in);
        dateArea.read(messageVersion, in);
        version.read(messageVersion, in);
        lizenz.read(messageVersion, in);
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
        // The trailing + 0 means ExV1 adds no padding or fields of its own beyond its members.
        return stringArea.size() + byteArea.size() + longArea.size()
                + shortArea.size() + dateArea.size() + version.size() + lizenz
                .size() + 0;
    }

    @Override
    public void dump(MessageDumper dumper) {
        dumper.dump("stringArea", stringArea);
        dumper.dump("byteArea", byteArea);
        dumper.dump("longArea", longArea);
        dumper.dump("shortArea", shortArea);
        dumper.dump("dateArea", dateArea);
        dumper.dump("version", version);
        dumper.dump("lizenz", lizenz);
    }

}
