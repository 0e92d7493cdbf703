/*
 * Carries a 32-character session field, then a distance and a length, then a token string of that
 * length. write records the buffer position of the distance field and, when the length is
 * non-zero, passes it to putDistance after both integers are written and before the token. read
 * takes the session, distance and length in order and then calls getString with the distance and
 * length. The one-argument read uses version 1.
 */
package com.norvoria.protocol.generated;

import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.MessageDumper;

/**
* Message sent by Web-GUI containing the kerberos token after successful login
*/

public class Kerberos implements Message
{
	// Class variables.
	public static final String NAME = "KERBEROS";

	// Instance Variables.
	private String cpSession; 			//   +00   CHAR 32 
	private int tokenDist; 			//   +32   INT4 
	private int tokenLen; 			//   +36   INT4 
	private String token; 			//   +DIST1/token-len   CHAR TOKEN-LEN 

	@Override
	public String getMessageName()
	{
		return NAME;
	}

	@Override
	public int version()
	{
		return 1;
	}

	@Override
	public void write(MessageBuffer out)
	{
		out.putString(cpSession, 32);
		// The position is taken after the 32-character session and before putInt, so it is the
		// offset of the distance field, 32.
		int tokenDistOffset = out.position();
		out.putInt(tokenDist);
		out.putInt(tokenLen);
		// When tokenLen is zero, putDistance is not called, and tokenDist goes out as it was set.
		if (tokenLen != 0) out.putDistance(tokenDistOffset);
		out.putString(token, tokenLen);
	}

	// Getters for all data members.
	public String getCpSession() { return cpSession;}

	public int getTokenDist() { return tokenDist;}

	public int getTokenLen() { return tokenLen;}

	public String getToken() { return token;}

	// Setters for all data members.
	public void setCpSession(String cpSession) { this.cpSession = cpSession;}

	public void setTokenDist(int tokenDist) { this.tokenDist = tokenDist;}

	public void setTokenLen(int tokenLen) { this.tokenLen = tokenLen;}

	public void setToken(String token) { this.token = token;}


	@Override
	public void read(MessageBuffer buf)
	{
		read(1, buf);
	}

	@Override
	public void read(int messageVersion, MessageBuffer in)
	{
		this.cpSession = in.getString(32);
		this.tokenDist = in.getInt();
		this.tokenLen = in.getInt();
		// This depends on tokenDist and tokenLen having been read just above.
		this.token = in.getString(tokenDist, tokenLen);
	}

	@Override
	public boolean isPrimary()
	{
		return false;
	}

	@Override
	public String routine()
	{
		return "null";
	}

	@Override
	public String targetQueue()
	{
		return "null";
	}

	@Override
	public int size()
	{
		// 32 for the session plus 4 each for distance and length gives 40, then tokenLen is added;
		// for example, 100 gives 140.
		return 0 + tokenLen + 40;
	}

	@Override
	public void dump(MessageDumper dumper)
	{
			dumper.dump("cpSession", cpSession);
			dumper.dump("tokenDist", tokenDist);
			dumper.dump("tokenLen", tokenLen);
			dumper.dump("token", token);
	}
}
