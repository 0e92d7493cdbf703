/*
 * Carries a challenge as a binary payload addressed by a distance and a length. write emits both
 * ints, then calls putDistance with the offset of the distance field while the buffer stands at
 * the payload's start, and only then appends the payload. read takes the stored distance and
 * length and fetches the bytes by them.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * <i> <b>CHAL:</b> Übertragung einer Challenge </i>
 */
public class Chal implements Message {
    public static final String NAME = "CHAL";

    // Distanz zur Challenge
    private int challengeDist;

    // Länge der Challenge
    private int challengeLen;

    // Die Challenge
    private byte[] challenge;

    @Override
	public String getMessageName() { 
		return "CHAL"; 
	}

	@Override
	public int version() { 
		return 1; 
	}
	
	@Override
	public void write(MessageBuffer out) {
		// Taken before the distance int is written, so putDistance can later refer back to that
		// field.
		int challengeDistPos = out.position();
		// challengeDist
		out.putInt(this.challengeDist);

		// challengeLen
		out.putInt(this.challengeLen);

		// With a zero length putDistance is not called, and the distance field keeps whatever
		// value was set on this object.
		if (this.challengeLen != 0) {
			out.putDistance(challengeDistPos);
		}

		// challenge
		out.putBinary(this.challenge, this.challengeLen);
	}

	/**
     * Distanz zur Challenge
     */
	public int getChallengeDist() { 
		return this.challengeDist; 
	}

	/**
     * Länge der Challenge
     */
	public int getChallengeLen() { 
		return this.challengeLen; 
	}

	/**
     * Die Challenge
     */
	public byte[] getChallenge() { 
		return this.challenge; 
	}

	/**
     * Distanz zur Challenge
     */
	public void setChallengeDist(int challengeDist) { 
		this.challengeDist = challengeDist; 
	}

	/**
     * Länge der Challenge
     */
	public void setChallengeLen(int challengeLen) { 
		this.challengeLen = challengeLen; 
	}

	/**
     * Die Challenge
     */
	public void setChallenge(byte[] challenge) { 
		this.challenge = challenge; 
	}

	@Override
	public void read(MessageBuffer in) {
		read(1, in);
	}

	/**
	 * The length must be read before getBinary, which needs both the distance and the length; a
	 * zero length still reaches getBinary.
	 */
	@Override
	public void read(int messageVersion, MessageBuffer in) { 
		// challengeDist
		this.challengeDist = in.getInt();

		// challengeLen
		this.challengeLen = in.getInt();

		// challenge
		this.challenge = in.getBinary(this.challengeDist, this.challengeLen);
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
		// Eight header bytes plus the payload: a 32-byte challenge gives 8 + 32 = 40.
		return 8 + this.challengeLen;
	}
	
	@Override
    public void dump(MessageDumper dumper) {
		// challengeDist
		dumper.dump("challengeDist", this.challengeDist);

		// challengeLen
		dumper.dump("challengeLen", this.challengeLen);

		// challenge
		dumper.dump("challenge", this.challenge);
	}
}
