package com.uc4.util;

import com.norvoria.protocol.Message;

/**
 * A native (NAT) reply on the way of an XML reply. The DOM is empty, so look-ups made on every
 * reply find nothing; the reply itself is {@link #getMessage()}.
 */
public class NATDocument extends XMLDocument
{
	private final Message message;

	public NATDocument(Message message)
	{
		super(SecureXmlParser.newBuilder().newDocument());
		this.message = message;
	}

	/**
	 * @return the native message read from the binary frame
	 */
	public Message getMessage()
	{
		return message;
	}
}
