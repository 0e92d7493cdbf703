/*
 * Holds the FH_AQUIT record, an int, two strings of width 256, a second int and a string of width
 * 8, and moves it to and from a MessageBuffer as one fixed 528-byte block. write and read walk the
 * fields in the same order and widths, and dump reports them in that order too, so a change to any
 * of the three must be mirrored in the others and in size().
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

public class FhAquit implements Message{
    
	public static final String NAME = "FH_AQUIT";

	private int errNr;

	private String errIns;

	private String errSysTxt;

	private int ahIdnr;

	private String msgType;

	public FhAquit() {
	}

	@Override
	public String getMessageName() {
		// Returns the same text as NAME; the two literals must stay equal.
		return "FH_AQUIT";
	}

	@Override
	public int version() {
		return 1;
	}

	@Override
	public void write(MessageBuffer out) {
		out.putInt(errNr);
		out.putString(errIns,256);
		out.putString(errSysTxt,256);
		out.putInt(ahIdnr);
		out.putString(msgType,8);

	}

    public int getErrNr() {
        return errNr;
    }

    public String getErrIns() {
        return errIns;
    }

    public String getErrSysTxt() {
        return errSysTxt;
    }

    public int getAhIdnr() {
        return ahIdnr;
    }

    public String getMsgType() {
        return msgType;
    }

    public void setErrNr(int errNr) {
        this.errNr = errNr;
    }

    public void setErrIns(String errIns) {
        this.errIns = errIns;
    }

    public void setErrSysTxt(String errSysTxt) {
        this.errSysTxt = errSysTxt;
    }

    public void setAhIdnr(int ahIdnr) {
        this.ahIdnr = ahIdnr;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }
    
	@Override
	public void read(MessageBuffer in) {
		// Always decodes with layout 1, the only layout this class has, since version() is 1.
		read(1, in);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in) {
		errNr = in.getInt();
		errIns = in.getString(256);
		errSysTxt = in.getString(256);
		ahIdnr = in.getInt();
		msgType = in.getString(8);
	}

	@Override
	public boolean isPrimary() {
		return false;
	}

	@Override
	public String routine() {
		// Returns the four-letter text "null", not a null reference.
		return "null";
	}
	
	@Override
	public String targetQueue() {
		return "null";
	}
	
	@Override
	public int size() {
		// 4 + 256 + 256 + 4 + 8 bytes, the widths write uses; this must change whenever they do.
		return 528;
	}

	@Override
	public void dump(MessageDumper dumper) {
		dumper.dump("errNr", errNr);
		dumper.dump("errIns", errIns);
		dumper.dump("errSysTxt", errSysTxt);
		dumper.dump("ahIdnr", ahIdnr);
		dumper.dump("msgType", msgType);
	}
}
