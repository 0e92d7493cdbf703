/*
 * Holds seven sub-structures and moves them as one message: write, read, size and dump all visit
 * them in the same fixed order (string, byte, long, short, date, version, lizenz areas). Each one
 * handles its own encoding, reading, sizing and dumping; this class adds no bytes of its own.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class ExV2 implements Message {
	public static final String NAME = "EX_V2";

	/**
	 * Each area starts as its own instance, so a new message can be written, read or sized at
	 * once; read fills these objects in place, and a setter replaces the object that the later
	 * calls use.
	 */
	private AktExStringV1 stringArea = new AktExStringV1();
	private AktExByte byteArea = new AktExByte();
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
		stringArea.write(out);
		byteArea.write(out);
		longArea.write(out);
		shortArea.write(out);
		dateArea.write(out);
		version.write(out);
		lizenz.write(out);
	}

	public AktExStringV1 getStringArea() {
		return stringArea;
	}

	public AktExByte getByteArea() {
		return byteArea;
	}

	public AktExLongV1 getLongArea() {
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

	public void setStringArea(AktExStringV1 stringArea) {
		this.stringArea = stringArea;
	}

	public void setByteArea(AktExByte byteArea) {
		this.byteArea = byteArea;
	}

	public void setLongArea(AktExLongV1 longArea) {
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

	/**
	 * Passes the literal 1, which matches what version() returns.
	 */
	@Override
	public void read(MessageBuffer in) {
		read(1, in);		
	}

	/**
	 * Uses the same order as write, which the wire layout depends on; messageVersion is passed to
	 * every area unchanged.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) {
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

	/**
	 * Returns the four-character text "null", not a null reference, and targetQueue does the same.
	 */
	@Override
	public String routine() {
		return "null";
	}

	@Override
	public String targetQueue() {
		return "null";
	}
	
	/**
	 * Adds up the seven area sizes only, because write emits nothing beyond the areas.
	 */
	@Override
	public int size() {
		return stringArea.size() + 
			   byteArea.size() + 
			   longArea.size() + 
			   shortArea.size() + 
			   dateArea.size() + 
			   version.size() + 
			   lizenz.size() + +
			   0;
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
