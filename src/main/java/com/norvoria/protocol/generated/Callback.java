package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>CALLBACK:</b> Mitteilung an den Client, dass sich der Server für
                        einen bestimmten Zeitraum beim Client melden wird. </i>
 */
public class Callback implements Message {
    /**
     * Must stay equal to the literal returned by getMessageName.
     */
    public static final String NAME = "CALLBACK";

    // Adresse, unter der der Server erreichbar ist
    private String adr;

    // Gewünschter Dienst
    private String srname;

    // Dauer, über welche der Server warten wird
    private int acv;

    @Override
	public String getMessageName() { 
		return "CALLBACK"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	/**
	 * 32-byte adr, 8-byte srname, then acv as an int. read must take the fields in this order, and
	 * size() sums these widths.
	 */
	@Override
	public void write(MessageBuffer out) {
		// adr
		out.putString(this.adr, 32);

		// srname
		out.putString(this.srname, 8);

		// acv
		out.putInt(this.acv);
	}

	/**
     * Adresse, unter der der Server erreichbar ist
     */
	public String getAdr() { 
		return this.adr; 
	}

	/**
     * Gewünschter Dienst
     */
	public String getSrname() { 
		return this.srname; 
	}

	/**
     * Dauer, über welche der Server warten wird
     */
	public int getAcv() { 
		return this.acv; 
	}

	/**
     * Adresse, unter der der Server erreichbar ist
     */
	public void setAdr(String adr) { 
		this.adr = adr; 
	}

	/**
     * Gewünschter Dienst
     */
	public void setSrname(String srname) { 
		this.srname = srname; 
	}

	/**
     * Dauer, über welche der Server warten wird
     */
	public void setAcv(int acv) { 
		this.acv = acv; 
	}

	@Override
	public void read(MessageBuffer in) {
		// Delegates with version 1, which decoding ignores.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// adr
		this.adr = in.getString(32);

		// srname
		this.srname = in.getString(8);

		// acv
		this.acv = in.getInt();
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
		// 32 adr + 8 srname + 4 acv = 44.
		return 44;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// adr
		dumper.dump("adr", this.adr);

		// srname
		dumper.dump("srname", this.srname);

		// acv
		dumper.dump("acv", this.acv);
	}
}
