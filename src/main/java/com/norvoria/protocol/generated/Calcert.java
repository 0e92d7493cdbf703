package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>CALCERT:</b> Kalendereintrag </i>
 */
public class Calcert implements Message {
    /**
     * Must stay equal to the literal returned by getMessageName.
     */
    public static final String NAME = "CALCERT";

    // Ident des Kalenders
    private int ahIdnr;

    // Ident des Periodeneintrags mit dem hier zu betrachtenden Kalendertag
    private int ohIdnr;

    // Und dessen Typ
    private String otype;

    // Dessen Subtyp
    private String subtype;

    // Typ des Kalendereintrags
    private String starttype;

    @Override
	public String getMessageName() { 
		return "CALCERT"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * Fixed 224-byte layout: ahIdnr, ohIdnr, 8-byte otype, 8-byte subtype and 200-byte starttype.
	 * read consumes the same sequence, and size() sums these widths.
	 */
	@Override
	public void write(MessageBuffer out) {
		// ahIdnr
		out.putInt(this.ahIdnr);

		// ohIdnr
		out.putInt(this.ohIdnr);

		// otype
		out.putString(this.otype, 8);

		// subtype
		out.putString(this.subtype, 8);

		// starttype
		out.putString(this.starttype, 200);
	}

	/**
     * Ident des Kalenders
     */
	public int getAhIdnr() { 
		return this.ahIdnr; 
	}

	/**
     * Ident des Periodeneintrags mit dem hier zu betrachtenden Kalendertag
     */
	public int getOhIdnr() { 
		return this.ohIdnr; 
	}

	/**
     * Und dessen Typ
     */
	public String getOtype() { 
		return this.otype; 
	}

	/**
     * Dessen Subtyp
     */
	public String getSubtype() { 
		return this.subtype; 
	}

	/**
     * Typ des Kalendereintrags
     */
	public String getStarttype() { 
		return this.starttype; 
	}

	/**
     * Ident des Kalenders
     */
	public void setAhIdnr(int ahIdnr) { 
		this.ahIdnr = ahIdnr; 
	}

	/**
     * Ident des Periodeneintrags mit dem hier zu betrachtenden Kalendertag
     */
	public void setOhIdnr(int ohIdnr) { 
		this.ohIdnr = ohIdnr; 
	}

	/**
     * Und dessen Typ
     */
	public void setOtype(String otype) { 
		this.otype = otype; 
	}

	/**
     * Dessen Subtyp
     */
	public void setSubtype(String subtype) { 
		this.subtype = subtype; 
	}

	/**
     * Typ des Kalendereintrags
     */
	public void setStarttype(String starttype) { 
		this.starttype = starttype; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Delegates with version 1, which decoding ignores.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// ahIdnr
		this.ahIdnr = in.getInt();

		// ohIdnr
		this.ohIdnr = in.getInt();

		// otype
		this.otype = in.getString(8);

		// subtype
		this.subtype = in.getString(8);

		// starttype
		this.starttype = in.getString(200);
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
		// 4 ahIdnr + 4 ohIdnr + 8 otype + 8 subtype + 200 starttype = 224.
		return 224;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// ahIdnr
		dumper.dump("ahIdnr", this.ahIdnr);

		// ohIdnr
		dumper.dump("ohIdnr", this.ohIdnr);

		// otype
		dumper.dump("otype", this.otype);

		// subtype
		dumper.dump("subtype", this.subtype);

		// starttype
		dumper.dump("starttype", this.starttype);
	}
}
