package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EM_CODE
 */
public class EmCode implements Message {

    public static final String NAME = "EM_CODE";
    
    /* Position of the first byte of the field 'codeTable' relative to the first byte of this message */
	private int codeDist;
    
    /* Length of the field 'codeTable' in bytes */
	private int codeLen;
    
    /* Code table */
	private byte[] codeTable;

    /** {@inheritDoc} */
    public String getMessageName() {
        return NAME;
    }

    /** {@inheritDoc} */
    public int version() {
        return 1;
    }	
	

    /** {@inheritDoc} */
    public void write(MessageBuffer out) {
        int codeDistOffset;/* Offset of field 'codeDist' relative to position zero of the message */ 
		
		// Record the slot of codeDist so putDistance can overwrite the placeholder after the
		// header is complete.
		codeDistOffset = out.position();
    	// Write dummy value as long as we don't know the distance
    	out.putInt(codeDist);
		out.putInt(codeLen);
		
		// New distance, update dummy value
		if(codeLen != 0) {
			// Only patched for a non-empty table. With codeLen 0 the slot keeps the value codeDist
			// had.
			out.putDistance(codeDistOffset);
		}
		// codeLen, not the array's own length, is the byte count passed here.
		out.putBinary(codeTable, codeLen);
    }

    /**
     * Gets the field 'codeDist': Position of the first byte of the field 'codeTable' relative to the first byte of this message
     *
     * @return the field 'codeDist'
     */
    public int getCodeDist() {
        return codeDist;
    }

    /**
     * Gets the field 'codeLen': Length of the field 'codeTable' in bytes
     *
     * @return the field 'codeLen'
     */
    public int getCodeLen() {
        return codeLen;
    }

    /**
     * Gets the field 'codeTable': Code table
     *
     * @return the field 'codeTable'
     */
    public byte[] getCodeTable() {
        // Returns the stored array itself. Changes made by the caller also change this message.
        return codeTable;
    }

    /**
     * Sets the field 'codeDist'
     *
     * @param codeDist the value for the field 'codeDist' to be set
     */
    public void setCodeDist(int codeDist) {
        this.codeDist = codeDist;
    }

    /**
     * Sets the field 'codeLen'
     *
     * @param codeLen the value for the field 'codeLen' to be set
     */
    public void setCodeLen(int codeLen) {
        this.codeLen = codeLen;
    }

    /**
     * Sets the field 'codeTable'
     *
     * @param codeTable the value for the field 'codeTable' to be set
     */
    public void setCodeTable(byte[] codeTable) {
        // Keeps the reference given, with no copy.
        this.codeTable = codeTable;
    }
    
    /** {@inheritDoc} */
    public void read(MessageBuffer in) {
        read(1, in);
    }

    /** {@inheritDoc} */
    public void read(int messageVersion, MessageBuffer in) {
        // Read field 'codeDist' 
        this.codeDist = in.getInt();
        // Read field 'codeLen' 
        this.codeLen = in.getInt();
        
        // Read field 'codeTable'
        this.codeTable = in.getBinary(this.codeDist, this.codeLen);
    }

    /** {@inheritDoc} */
	public boolean isPrimary() {
		return false;
	}

    /** {@inheritDoc} */
	public String routine() {
		return "null";
	}

    /** {@inheritDoc} */
	public String targetQueue() {
		return "null";
	}

    /** {@inheritDoc} */
    public int size() {
        // Two 4-byte header ints plus the table bytes. For example, codeLen 100 gives 108.
        return 0 + (2 * 4) + codeLen;
    }

    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("codeDist", this.codeDist);
        dumper.dump("codeLen", this.codeLen);

        dumper.dump("codeTable", this.codeTable);
    }
}
