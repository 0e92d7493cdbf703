/*
 * Holds a fixed 16-byte header and reads or writes it through MessageBuffer in this order: an
 * 8-character message name, a 2-character version number, a short and an int.
 */
package com.norvoria.protocol;

public class Headm implements MessageStructure {
	public static final int SIZE = 16;
	private String message;
	private short i2Mandant;
	private int i4UsrIdNr;
	private int version;

	public Headm() {
	}

	public Headm(String message, short i2Mandant, int i4UsrIdNr) {
		this.message = message;
		this.i2Mandant = i2Mandant;
		this.i4UsrIdNr = i4UsrIdNr;
		version = 1;
	}

	/**
	 * Only the Message's name and version are taken here; i2Mandant and i4UsrIdNr stay 0.
	 */
	public Headm(Message msg) {
		this.message = msg.getMessageName();
		version = msg.version();
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	public void setI2Mandant(short i2Mandant) {
		this.i2Mandant = i2Mandant;
	}

	public void setI4UsrIdNr(int i4UsrIdNr) {
		this.i4UsrIdNr = i4UsrIdNr;
	}

	public short getI2Mandant() {
		return i2Mandant;
	}

	public int getI4UsrIdNr() {
		return i4UsrIdNr;
	}

	@Override
	public void read(MessageBuffer buf) {
		message = buf.getString(8);
		try {
			version = Integer.parseInt(buf.getString(2));
		} catch (NumberFormatException n) {
			// keep the previous version if the field is not numeric
		}
		i2Mandant = buf.getShort();
		i4UsrIdNr = buf.getInt();
	}

	@Override
	public void write(MessageBuffer out) {
		out.putString(message, 8);
		// The version goes out as two zero-padded digits, e.g. 3 becomes "03", which matches the
		// 2-character field that read() parses back.
		out.putString(String.format("%02d", version));
		out.putShort(i2Mandant);
		out.putInt(i4UsrIdNr);
	}

	@Override
	public int size() {
		return SIZE;
	}

}
