package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>BIN_GET:</b> Holen einer bereits im Cache vorhandenen Datei </i>
 */
public class BinGet implements Message {
    /**
     * Must stay equal to the literal returned by getMessageName; the two are kept in step by hand.
     */
    public static final String NAME = "BIN_GET";

    // Auftragsname (als reiner Name, also TASK am Ende)
    private String name;

    // Subtyp des Auftrags (optional, darf auch leer sein)
    private String subname;

    // Aktueller ident des Auftrags
    private int ahIdnr;

    // Host-Attributtyp der anfordernden Maschine
    private String hostattrtype;

    // Hardwareidentifikation der anfordernden Maschine
    private String hw;

    // Softwareidentifikation der anfordernden Maschine
    private String sw;

    @Override
	public String getMessageName() { 
		return "BIN_GET"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * Field order and widths here are the wire layout. read consumes the same sequence and size()
	 * sums the same widths, so a change here must be made in all three. FILLER1 pads the 404 bytes
	 * before it to 408, where hostattrtype starts.
	 */
	@Override
	public void write(MessageBuffer out) {
		// name
		out.putString(this.name, 200);

		// subname
		out.putString(this.subname, 200);

		// ahIdnr
		out.putInt(this.ahIdnr);

		// FILLER1
		out.skip(4);

		// hostattrtype
		out.putString(this.hostattrtype, 8);

		// hw
		out.putString(this.hw, 32);

		// sw
		out.putString(this.sw, 32);
	}

	/**
     * Auftragsname (als reiner Name, also TASK am Ende)
     */
	public String getName() { 
		return this.name; 
	}

	/**
     * Subtyp des Auftrags (optional, darf auch leer sein)
     */
	public String getSubname() { 
		return this.subname; 
	}

	/**
     * Aktueller ident des Auftrags
     */
	public int getAhIdnr() { 
		return this.ahIdnr; 
	}

	/**
     * Host-Attributtyp der anfordernden Maschine
     */
	public String getHostattrtype() { 
		return this.hostattrtype; 
	}

	/**
     * Hardwareidentifikation der anfordernden Maschine
     */
	public String getHw() { 
		return this.hw; 
	}

	/**
     * Softwareidentifikation der anfordernden Maschine
     */
	public String getSw() { 
		return this.sw; 
	}

	/**
     * Auftragsname (als reiner Name, also TASK am Ende)
     */
	public void setName(String name) { 
		this.name = name; 
	}

	/**
     * Subtyp des Auftrags (optional, darf auch leer sein)
     */
	public void setSubname(String subname) { 
		this.subname = subname; 
	}

	/**
     * Aktueller ident des Auftrags
     */
	public void setAhIdnr(int ahIdnr) { 
		this.ahIdnr = ahIdnr; 
	}

	/**
     * Host-Attributtyp der anfordernden Maschine
     */
	public void setHostattrtype(String hostattrtype) { 
		this.hostattrtype = hostattrtype; 
	}

	/**
     * Hardwareidentifikation der anfordernden Maschine
     */
	public void setHw(String hw) { 
		this.hw = hw; 
	}

	/**
     * Softwareidentifikation der anfordernden Maschine
     */
	public void setSw(String sw) { 
		this.sw = sw; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Delegates with version 1, the value version() reports; decoding this layout does not
		// branch on the version.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// name
		this.name = in.getString(200);

		// subname
		this.subname = in.getString(200);

		// ahIdnr
		this.ahIdnr = in.getInt();

		// FILLER1
		in.skip(4);

		// hostattrtype
		this.hostattrtype = in.getString(8);

		// hw
		this.hw = in.getString(32);

		// sw
		this.sw = in.getString(32);
	}

	@Override
	public boolean isPrimary() { 
		return false; 
	}

	@Override
	public String routine() { 
		// BinPut names the same routine.
		return "UCVAREXR"; 
	}

	@Override
	public String targetQueue() { 
		return "null"; 
	}

	@Override
	public int size() {
		// 200 name + 200 subname + 4 ahIdnr + 4 filler + 8 hostattrtype + 32 hw + 32 sw = 480.
		return 480;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// name
		dumper.dump("name", this.name);

		// subname
		dumper.dump("subname", this.subname);

		// ahIdnr
		dumper.dump("ahIdnr", this.ahIdnr);

		// hostattrtype
		dumper.dump("hostattrtype", this.hostattrtype);

		// hw
		dumper.dump("hw", this.hw);

		// sw
		dumper.dump("sw", this.sw);
	}
}
