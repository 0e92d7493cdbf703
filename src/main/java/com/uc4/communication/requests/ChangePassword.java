/*
 * Sends a password change for the session user, carrying the old password and the new one twice,
 * each encrypted with an RC4 key built from the session's user ID and session ID. Both passwords
 * are limited to 32 characters when the request is built.
 */
package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.RC4Cipher;
import com.uc4.util.C2;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

public class ChangePassword extends XMLRequest
{
	private String oldPassword;
	private String newPassword;

	public ChangePassword(String oldPassword, String newPassword)
	{
		super();
		// A null password makes length() throw NullPointerException here.
		if (oldPassword.length() > 32)
		{
			throw new IllegalArgumentException("Old password too long (32):" + oldPassword.length());
		}
		else if (newPassword.length() > 32)
		{
			throw new IllegalArgumentException("New password too long (32):" + newPassword.length());
		}
		this.oldPassword = oldPassword;
		this.newPassword = newPassword;
	}

	@Override
	protected String getSrc()
	{
		return "prm";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "setchangepassword");

		Element change = doc.createElement("CHANGEPASSWORD");
		request.appendChild(change);
		change.setAttribute("client", sessionInfo.getClient());
		change.setAttribute("system", sessionInfo.getSystemName());
		change.setAttribute("src", getSrc());

		Element cpass = doc.createElement("CHGPW");
		change.appendChild(cpass);

		String old = encrypt(oldPassword, sessionInfo);
		String newPass = encrypt(newPassword, sessionInfo);

		doc.appendTextChild(cpass, "passwo", old);
		doc.appendTextChild(cpass, "passwn", newPass);
		// The same encrypted new password is also sent as the confirmation value.
		doc.appendTextChild(cpass, "passwc", newPass);
	}

	private static String encrypt(final String plain, ConnectionAttributes sessionInfo)
	{
		// The key is taken from the connection's user ID and session ID, each passed through
		// C2.set8ByteString before the two are joined.
		String key = C2.set8ByteString(sessionInfo.getUserIdnr())
				+ C2.set8ByteString(sessionInfo.getSessionId());
		RC4Cipher passwordCrypter = RC4Cipher.getRC4Instance(key);

		// Before encryption, the password goes through C2.fillString with a space and length 63.
		String raw = C2.fillString(plain, " ", 63);

		return passwordCrypter.encrypt(raw, true);
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

}
