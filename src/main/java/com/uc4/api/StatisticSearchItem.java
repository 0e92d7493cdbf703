package com.uc4.api;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Represents the result of a statistics search for an object or a run of the object.
 */
public class StatisticSearchItem extends AbstractTask
{
	private String message;
	private String processId;
	private boolean modificationFlag;

	public StatisticSearchItem(Element row, boolean logging, ConnectionAttributes session, XMLDocument doc)
	{
		super(session);
		name = row.getAttribute("v0");
		initObjectNameAndAlias(name, row.getAttribute("originalName"));
		type = row.getAttribute("v1");

		// The row layout depends on the logging flag, and the same column name means a different
		// field in each branch. For example, v2 is the start time with logging and the run ID
		// without it.
		if (logging)
		{ // if logging is activated
			this.startTime = new DateTime(row.getAttribute("v2"), session.getSessionTimeZone());
			this.endTime = new DateTime(row.getAttribute("v3"), session.getSessionTimeZone());
			this.statusText = row.getAttribute("v4");
			// message is set only in this branch, and processId and modificationFlag only in the
			// other. Fields not set keep null or false.
			message = row.getAttribute("v5");
			this.state = row.getAttribute("v6");
			this.runID = doc.getIntAttributeValue(row, "id", 0);
		}
		else
		{
			// if logging is switched off
			this.runID = doc.getIntAttributeValue(row, "v2", 0);
			this.parentRunID = doc.getIntAttributeValue(row, "v3", -1);
			super.setUserInfo(row.getAttribute("v4"));
			this.activationTime = new DateTime(row.getAttribute("v5"), session.getSessionTimeZone());
			this.startTime = new DateTime(row.getAttribute("v6"), session.getSessionTimeZone());
			this.endTime = new DateTime(row.getAttribute("v7"), session.getSessionTimeZone());
			this.statusText = row.getAttribute("v8");
			this.host = row.getAttribute("v9");
			this.userId = row.getAttribute("v10");
			this.intAccount = row.getAttribute("v11");
			this.archiveKey1 = row.getAttribute("v12");
			this.archiveKey2 = row.getAttribute("v13");
			this.runtime = row.getAttribute("v14").trim();
			this.state = row.getAttribute("v15");
			this.returnCode = doc.getIntAttributeValue(row, "v16", -1);
			this.version = doc.getIntAttributeValue(row, "v17", -1);
			// Only the exact marker "CMT1" marks a comment.
			this.comment = row.getAttribute("v18").equals("CMT1");
			this.platform = row.getAttribute("v21");
			this.queue = row.getAttribute("v23");
			// Only "1" in v24 means rollback.
			this.rollback = row.getAttribute("v24").equals("1");
			this.startType = row.getAttribute("v25");
			this.periodDescription = row.getAttribute("v26");
			this.remoteStatus = row.getAttribute("v50");
			processId = row.getAttribute("v40");
			modificationFlag = row.getAttribute("v20").equals("1");
		}
	}

	/**
	 * Returns the text of the message, if logging is activated.
	 * 
	 * @return the text of the message
	 */
	public String getMessageText()
	{
		return message;
	}

	/**
	 * Returns the state of the object.
	 * 
	 * @return the state of the object
	 */
	public String getState()
	{
		return state;
	}

	/**
	 * User or Object, which activates the object. By specifying USER, SCRI or PROC, you can differentiate between the three options.
	 * 
	 * @deprecated use {@link #getUserName()}
	 * @return User or Object which activates the object
	 */
	@Deprecated
	public UC4UserName getUser()
	{
		return super.getUserName();
	}

	/**
	 * Process ID of the object (set only if logging is switched off).
	 * 
	 * @return process ID
	 */
	public String getProcessId()
	{
		return processId;
	}

	/**
	 * Returns the existence of modified versions or modified start parameters of the object. The modification indicates, if a log object differs from the current version of the object in the AE.
	 * 
	 * @return true, if "Modified" icon available
	 */
	public boolean getModificationFlag()
	{
		return modificationFlag;
	}

	/**
	 * Two items are equal exactly when their run IDs match, whatever their other fields hold. Null
	 * and unrelated classes compare unequal.
	 */
	@Override
	public boolean equals(Object obj)
	{
		if (!(obj instanceof StatisticSearchItem))
		{
			return false;
		}
		StatisticSearchItem other = (StatisticSearchItem) obj;
		return other.runID == this.runID;
	}

	@Override
	public int hashCode()
	{
		// Uses the run ID itself, so equal items always hash alike.
		return runID;
	}

	@Override
	public String toString()
	{
		return name + "(" + runID + ") text=" + getStatusText() + ", code=" + getStatusCode();
	}
}
