/*
 * AIOPS message with a 32-wide session string and two variable-length tokens. The 48-byte fixed
 * part holds the session, then a distance/length pair for the access token and one for the refresh
 * token, and the token texts follow in that order. write saves the position of each distance slot
 * and passes it to putDistance just before that token's data, but only when the token's length is
 * non-zero. read takes all four ints first, then fetches each token through its distance and
 * length.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
 * Generated - do not modify
 */
public class Aiops implements Message {

	public static final String NAME = "AIOPS";
	private String cpSession;
	private int accessTokenDist;
	private int accessTokenLen;
	private int refreshTokenDist;
	private int refreshTokenLen;
	private String accessToken;
	private String refreshToken;

	public String getMessageName() {
		return "AIOPS";
	}

	public int version() {
		return 1;
	}

	@Override
	public void write(final MessageBuffer out) {
		out.putString(cpSession, 32);
		// Both slot positions must be saved now, because both pairs are written before any token
		// data is reached.
		final int accessTokenDistOffset = out.position();
		out.putInt(accessTokenDist);
		out.putInt(accessTokenLen);
		final int refreshTokenDistOffset = out.position();
		out.putInt(refreshTokenDist);
		out.putInt(refreshTokenLen);
		// A zero length skips putDistance, so the slot keeps the accessTokenDist value written
		// above; the refresh token below follows the same rule.
		if (accessTokenLen != 0) {
			out.putDistance(accessTokenDistOffset);
		}
		// The written width comes from accessTokenLen, not from the string, so the caller must
		// keep the two consistent.
		out.putString(accessToken, accessTokenLen);
		if (refreshTokenLen != 0) {
			out.putDistance(refreshTokenDistOffset);
		}
		out.putString(refreshToken, refreshTokenLen);
	}

	public String getCpSession() {
		return cpSession;
	}

	public int getAccessTokenDist() {
		return accessTokenDist;
	}

	public int getAccessTokenLen() {
		return accessTokenLen;
	}

	public int getRefreshTokenDist() {
		return refreshTokenDist;
	}

	public int getRefreshTokenLen() {
		return refreshTokenLen;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public String getRefreshToken() {
		return refreshToken;
	}

	public void setCpSession(final String cpSession) {
		this.cpSession = cpSession;
	}

	public void setAccessTokenDist(final int accessTokenDist) {
		this.accessTokenDist = accessTokenDist;
	}

	public void setAccessTokenLen(final int accessTokenLen) {
		this.accessTokenLen = accessTokenLen;
	}

	public void setRefreshTokenDist(final int refreshTokenDist) {
		this.refreshTokenDist = refreshTokenDist;
	}

	public void setRefreshTokenLen(final int refreshTokenLen) {
		this.refreshTokenLen = refreshTokenLen;
	}

	public void setAccessToken(final String accessToken) {
		this.accessToken = accessToken;
	}

	public void setRefreshToken(final String refreshToken) {
		this.refreshToken = refreshToken;
	}

	@Override
	public void read(final MessageBuffer in) {
		read(1, in);
	}

	@Override
	public void read(final int messageVersion, final MessageBuffer in) {
		cpSession = in.getString(32);
		accessTokenDist = in.getInt();
		accessTokenLen = in.getInt();
		refreshTokenDist = in.getInt();
		refreshTokenLen = in.getInt();
		// The tokens are fetched by their stored distance and length only after all four header
		// ints are read, so they do not depend on the current read position.
		accessToken = in.getString(accessTokenDist, accessTokenLen);
		refreshToken = in.getString(refreshTokenDist, refreshTokenLen);
	}

	public boolean isPrimary() {
		return false;
	}

	/**
	 * Returns the text "null", not a null reference.
	 */
	public String routine() {
		return "null";
	}

	public String targetQueue() {
		return "null";
	}

	public int size() {
		// 32 for the session plus four 4-byte ints give 48. Token lengths of 100 and 50 give 198.
		return accessTokenLen + refreshTokenLen + 48;
	}

	public void dump(final MessageDumper dumper) {
		dumper.dump("cpSession", cpSession);
		dumper.dump("accessTokenDist", accessTokenDist);
		dumper.dump("accessTokenLen", accessTokenLen);
		dumper.dump("refreshTokenDist", refreshTokenDist);
		dumper.dump("refreshTokenLen", refreshTokenLen);
		dumper.dump("accessToken", accessToken);
		dumper.dump("refreshToken", refreshToken);
	}

}
