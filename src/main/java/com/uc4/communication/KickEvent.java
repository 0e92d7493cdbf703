package com.uc4.communication;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * A kick from the server, as {@link IKickEventListener}s get it. It describes the first
 * {@code kick} element of the document:
 *
 * <pre>
 * &lt;envelope&gt;&lt;kick type="CODE" runid="RUNID" idnr="OBJECTID"/&gt;&lt;/envelope&gt;
 * </pre>
 *
 * {@code type} is a code of {@link KickEventType}; {@code runid} and {@code idnr} are optional.
 */
public class KickEvent
{
	private final KickEventType type;
	private final int runID;
	private final String objectID;

	KickEvent(XMLDocument doc)
	{
		Element kick = (Element) doc.getElementsByTagName("kick").item(0);
		type = KickEventType.get(kick.getAttribute("type"));
		runID = parseRunID(kick);
		objectID = kick.getAttribute("idnr");
	}

	/**
	 * @return the run ID of the kick's runid attribute, 0 if it is missing or not a number
	 */
	static int parseRunID(Element kick)
	{
		try
		{
			return Integer.parseInt(kick.getAttribute("runid"));
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * @return the kind of kick; KICK_UNDEFINED for an unknown code
	 */
	public KickEventType getType()
	{
		return type;
	}

	/**
	 * @return the run ID the kick refers to, or 0
	 */
	public int getRunID()
	{
		return runID;
	}

	/**
	 * @return the object ID the kick refers to, or "" if there is none
	 */
	public String getObjectID()
	{
		return objectID;
	}
}
