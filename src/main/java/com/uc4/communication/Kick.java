package com.uc4.communication;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Calls the notification listener's method for each kick of a kick document.
 * <p>
 * Shape of a kick document (as the server sends it; the same shape {@link KickEvent} reads):
 *
 * <pre>
 * &lt;envelope&gt;&lt;kick type="CODE" runid="RUNID" idnr="OBJECTID"/&gt;...&lt;/envelope&gt;
 * </pre>
 *
 * {@code type} is a code of {@link KickEventType} (OFS, EOI, EH, SYS_STOP, SYS_GO, PRMPT, HACL,
 * SYSS); {@code runid} is the run ID a PRMPT kick refers to; {@code idnr} is the object ID a kick
 * may refer to. {@code runid} and {@code idnr} are optional.
 */
class Kick
{
	private final NodeList kicks;

	Kick(Document doc)
	{
		kicks = doc.getElementsByTagName("kick");
	}

	/**
	 * Calls, per kick: OFS treeChanged, EOI highestCallOperatorChanged, EH activityListChanged,
	 * SYS_STOP processingStopped, SYS_GO processingStarted, PRMPT promptInputRequired(runid).
	 * Other codes have no callback.
	 */
	void sendKickTo(INotificationListener listener)
	{
		for (int i = 0; i < kicks.getLength(); i++)
		{
			Element kick = (Element) kicks.item(i);
			switch (KickEventType.get(kick.getAttribute("type")))
			{
				case TREE_CHANGED:
					listener.treeChanged();
					break;
				case HIGHEST_CALL_OPERATOR_CHANGED:
					listener.highestCallOperatorChanged();
					break;
				case ACTIVITY_LIST_CHANGED:
					listener.activityListChanged();
					break;
				case PROCESSING_STOPPED:
					listener.processingStopped();
					break;
				case PROCESSING_STARTED:
					listener.processingStarted();
					break;
				case PROMPT_INPUT_REQUIRED:
					listener.promptInputRequired(KickEvent.parseRunID(kick));
					break;
				default:
					break;
			}
		}
	}
}
