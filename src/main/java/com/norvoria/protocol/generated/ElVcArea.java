package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * EL_VC_AREA
 */
public class ElVcArea implements Message {

    /**
     * Layout is four 4-byte header ints (two distance/length pairs) followed by the bytes of the
     * two strings. Each string's position is stored as a distance from the message start.
     */
    public static final String NAME = "EL_VC_AREA";
    
    /* Position of the first byte of the field 'repoSshDir' relative to the first byte of this message */
	private int repoSshDirDist;
    
    /* Length of the field 'repoSshDir' in bytes */
	private int repoSshDirLen;
    
    /* Position of the first byte of the field 'remoteRepoUrl' relative to the first byte of this message */
	private int remoteRepoUrlDist;
    
    /* Length of the field 'remoteRepoUrl' in bytes */
	private int remoteRepoUrlLen;
    
    /* Directory name of the ssh keys */
	private String repoSsh;
    
    /* Remote repository url */
	private String repoUrl;

    /** {@inheritDoc} */
    public String getMessageName() {
        return NAME;
    }

    /** {@inheritDoc} */
    public int version() {
        // Every field of this message is gated on version 2 in read, so the number returned here
        // is the one the fields need.
        return 2;
    }	
	

    /** {@inheritDoc} */
    public void write(MessageBuffer out) {
        int repoSshDirDistOffset;/* Offset of field 'repoSshDirDist' relative to position zero of the message */ 
		int remoteRepoUrlDistOffset;/* Offset of field 'remoteRepoUrlDist' relative to position zero of the message */ 
		
		// Remember where the distance slot sits so putDistance can patch it once the string's real
		// position is known.
		repoSshDirDistOffset = out.position();
    	// Write dummy value as long as we don't know the distance
    	out.putInt(repoSshDirDist);
		// The length is written even when it is zero. The reader takes it as the byte count for
		// the string.
		out.putInt(repoSshDirLen);
		// Same pattern as the first pair: record the slot, then write the current field value as a
		// placeholder.
		remoteRepoUrlDistOffset = out.position();
    	// Write dummy value as long as we don't know the distance
    	out.putInt(remoteRepoUrlDist);
		out.putInt(remoteRepoUrlLen);
		
		// New distance, update dummy value
		if(repoSshDirLen != 0) {
			// Patched only when the string has bytes. With zero length the slot keeps whatever
			// repoSshDirDist held when write began.
			out.putDistance(repoSshDirDistOffset);
		}
		// Strings follow all four header ints in the same order as their slots. Reordering them
		// would desynchronise the patched distances.
		out.putString(repoSsh, repoSshDirLen);
		// New distance, update dummy value
		if(remoteRepoUrlLen != 0) {
			out.putDistance(remoteRepoUrlDistOffset);
		}
		out.putString(repoUrl, remoteRepoUrlLen);
    }

    /**
     * Gets the field 'repoSshDirDist': Position of the first byte of the field 'repoSshDir' relative to the first byte of this message
     *
     * @return the field 'repoSshDirDist'
     */
    public int getRepoSshDirDist() {
        return repoSshDirDist;
    }

    /**
     * Gets the field 'repoSshDirLen': Length of the field 'repoSshDir' in bytes
     *
     * @return the field 'repoSshDirLen'
     */
    public int getRepoSshDirLen() {
        return repoSshDirLen;
    }

    /**
     * Gets the field 'remoteRepoUrlDist': Position of the first byte of the field 'remoteRepoUrl' relative to the first byte of this message
     *
     * @return the field 'remoteRepoUrlDist'
     */
    public int getRemoteRepoUrlDist() {
        return remoteRepoUrlDist;
    }

    /**
     * Gets the field 'remoteRepoUrlLen': Length of the field 'remoteRepoUrl' in bytes
     *
     * @return the field 'remoteRepoUrlLen'
     */
    public int getRemoteRepoUrlLen() {
        return remoteRepoUrlLen;
    }

    /**
     * Gets the field 'repoSsh': Directory name of the ssh keys
     *
     * @return the field 'repoSsh'
     */
    public String getRepoSsh() {
        return repoSsh;
    }

    /**
     * Gets the field 'repoUrl': Remote repository url
     *
     * @return the field 'repoUrl'
     */
    public String getRepoUrl() {
        return repoUrl;
    }

    /**
     * Sets the field 'repoSshDirDist'
     *
     * @param repoSshDirDist the value for the field 'repoSshDirDist' to be set
     */
    public void setRepoSshDirDist(int repoSshDirDist) {
        this.repoSshDirDist = repoSshDirDist;
    }

    /**
     * Sets the field 'repoSshDirLen'
     *
     * @param repoSshDirLen the value for the field 'repoSshDirLen' to be set
     */
    public void setRepoSshDirLen(int repoSshDirLen) {
        this.repoSshDirLen = repoSshDirLen;
    }

    /**
     * Sets the field 'remoteRepoUrlDist'
     *
     * @param remoteRepoUrlDist the value for the field 'remoteRepoUrlDist' to be set
     */
    public void setRemoteRepoUrlDist(int remoteRepoUrlDist) {
        this.remoteRepoUrlDist = remoteRepoUrlDist;
    }

    /**
     * Sets the field 'remoteRepoUrlLen'
     *
     * @param remoteRepoUrlLen the value for the field 'remoteRepoUrlLen' to be set
     */
    public void setRemoteRepoUrlLen(int remoteRepoUrlLen) {
        this.remoteRepoUrlLen = remoteRepoUrlLen;
    }

    /**
     * Sets the field 'repoSsh'
     *
     * @param repoSsh the value for the field 'repoSsh' to be set
     */
    public void setRepoSsh(String repoSsh) {
        this.repoSsh = repoSsh;
    }

    /**
     * Sets the field 'repoUrl'
     *
     * @param repoUrl the value for the field 'repoUrl' to be set
     */
    public void setRepoUrl(String repoUrl) {
        this.repoUrl = repoUrl;
    }
    
    /** {@inheritDoc} */
    public void read(MessageBuffer in) {
        read(version(), in);
    }

    /** {@inheritDoc} */
    public void read(int messageVersion, MessageBuffer in) {
        // Every field exists only from version 2 onward. A lower version reads nothing and leaves
        // the fields unchanged.
        if (messageVersion >= 2) {
            // Read field 'repoSshDirDist' 
            this.repoSshDirDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // Read field 'repoSshDirLen' 
            this.repoSshDirLen = in.getInt();
        }
        if (messageVersion >= 2) {
            // Read field 'remoteRepoUrlDist' 
            this.remoteRepoUrlDist = in.getInt();
        }
        if (messageVersion >= 2) {
            // Read field 'remoteRepoUrlLen' 
            this.remoteRepoUrlLen = in.getInt();
        }
        
        // The strings are read after all four header ints because each is located by the distance
        // and length read above.
        if (messageVersion >= 2) {
            // Read field 'repoSsh' 
            this.repoSsh = in.getString(this.repoSshDirDist, this.repoSshDirLen);
        }
        
        if (messageVersion >= 2) {
            // Read field 'repoUrl' 
            this.repoUrl = in.getString(this.remoteRepoUrlDist, this.remoteRepoUrlLen);
        }
    }

    /** {@inheritDoc} */
	public boolean isPrimary() {
		return false;
	}

    /** {@inheritDoc} */
	public String routine() {
		// Returns the four-letter string "null", not a null reference.
		return "null";
	}

    /** {@inheritDoc} */
	public String targetQueue() {
		return "null";
	}

    /** {@inheritDoc} */
    public int size() {
        // Four 4-byte header ints plus both string lengths. For example, lengths 10 and 30 give 16
        // + 40 = 56.
        return 0 + (4 * 4) + repoSshDirLen + remoteRepoUrlLen;
    }

    /** {@inheritDoc} */
    public void dump(MessageDumper dumper) {
        dumper.dump("repoSshDirDist", this.repoSshDirDist);
        dumper.dump("repoSshDirLen", this.repoSshDirLen);
        dumper.dump("remoteRepoUrlDist", this.remoteRepoUrlDist);
        dumper.dump("remoteRepoUrlLen", this.remoteRepoUrlLen);

        dumper.dump("repoSsh", this.repoSsh);
        dumper.dump("repoUrl", this.repoUrl);
    }
}
