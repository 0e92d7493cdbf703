package com.uc4.api;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.translate.Message;

import org.w3c.dom.Element;

/**
 * Represents an execution item in an object search.
 * 
 */
public class Task extends AbstractTask
{
	protected int priority;
	protected String processId;

	protected float cpuTime;
	protected int consumption;
	protected int processorRunID;
	protected int hirarchicalParent;

	protected String modificationFlag;
	protected boolean processorTask;
	protected String zduVersion;
	protected boolean statistics;
	protected DateTime estimatedEndTime;

	private int compareValue;

	/**
	 * For subclasses; all fields keep their defaults until the subclass fills them.
	 */
	protected Task(ConnectionAttributes session)
	{
		super(session);
	}

	public Task(Element row, ConnectionAttributes session)
	{
		super(session);
		// getNumber throws on non-numeric text, so v3, v4, v7, v23 and prnt must be empty or
		// integers; empty gives 0.
		processorRunID = getNumber(row.getAttribute("v4"));
		name = row.getAttribute("v0");
		type = row.getAttribute("v1");
		state = row.getAttribute("v2");
		runID = getNumber(row.getAttribute("v3"));
		parentRunID = getNumber(row.getAttribute("v4"));
		setUserInfo(row.getAttribute("v5"));
		startTime = new DateTime(row.getAttribute("v6"), session.getSessionTimeZone());
		endTime = new DateTime(row.getAttribute("v25"), session.getSessionTimeZone());
		estimatedEndTime = new DateTime(row.getAttribute("estimatedEndTime"), session.getSessionTimeZone());
		priority = getNumber(row.getAttribute("v7"));
		statusText = row.getAttribute("v8");
		stateWithinParent = row.getAttribute("v33");
		host = row.getAttribute("v9");
		userId = row.getAttribute("v10");
		startType = row.getAttribute("v11");
		processId = row.getAttribute("v12");
		// A comma is accepted as decimal separator, so "1,5" reads as 1.5 seconds.
		cpuTime = getFloat(row.getAttribute("v13"));
		stateIcon = row.getAttribute("v14");
		archiveKey1 = row.getAttribute("v15");
		archiveKey2 = row.getAttribute("v16");
		consumption = getNumber(row.getAttribute("v23"));
		platform = row.getAttribute("v28");
		queue = row.getAttribute("v30");
		rollback = row.getAttribute("v32").equals("1");
		typeIcon = row.getAttribute("icon");
		remoteStatus = row.getAttribute("v31");
		runtime = row.getAttribute("v18").trim();
		comment = row.getAttribute("v19").equals("CMT1");
		modificationFlag = row.getAttribute("v27");
		periodDescription = row.getAttribute("v34");
		hirarchicalParent = getNumber(row.getAttribute("prnt"));
		processorTask = row.getAttribute("exp").equals("1");
		zduVersion = row.getAttribute("v36");

		// Must follow the assignment of name above, since it receives that value.
		initObjectNameAndAlias(name, row.getAttribute("originalName"));

		// An absent compareValue reads as empty and becomes 0.
		compareValue = getNumber(row.getAttribute("compareValue"));

		// Statistic rows carry message numbers instead of text. This block replaces
		// stateWithinParent, remoteStatus and statusText, set above, with translated text.
		if (row.hasAttribute("isStatistic"))
		{
			Message translator = session.getTranslator();

			stateWithinParent = translate(translator, row.getAttribute("statusParent"), "");
			remoteStatus = translate(translator, row.getAttribute("remoteStatusNr"), row.getAttribute("remoteStatusIns"));
			// The status code must be read before statusText, which is translated from it.
			statusCode = getInt(row.getAttribute("status"));
			statusText = translator.messageWithoutType(statusCode, "");
			activationTime = new DateTime(row.getAttribute("actTime"), session.getSessionTimeZone());
			cauVersion = row.getAttribute("cauVersion");
			returnCode = getInt(row.getAttribute("retCode"));
			intAccount = row.getAttribute("intAccount");
			statistics = row.getAttribute("isStatistic").equals("1");
			// getInt maps an empty or unparsable value to 0 here, unlike getNumber, which throws.
			version = getInt(row.getAttribute("v17"));
		}
	}

	/**
	 * Lenient parse: empty or malformed text gives 0 and never throws.
	 */
	private static int getInt(String value)
	{
		if (value.isEmpty())
		{
			return 0;
		}
		try
		{
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e)
		{
			return 0;
		}
	}

	/**
	 * An empty message number yields empty text; a non-numeric one throws NumberFormatException.
	 */
	private static String translate(Message translator, String nr, String insert)
	{
		if (nr.isEmpty())
		{
			return "";
		}
		return translator.messageWithoutType(Integer.parseInt(nr), insert);
	}

	/**
	 * Indicates whether this run is the RunID of an assigned processor.
	 * 
	 * @return True if the task was assigned to a processor
	 */
	public boolean isProcessorTask()
	{
		return processorTask;
	}

	/**
	 * Indicates whether the version or the start parameter set of the object has been modified.
	 * 
	 * @return the modification flag
	 */
	public String getModificationFlag()
	{
		return modificationFlag;
	}

	/**
	 * Returns the resource consumption.
	 * 
	 * @return resource consumption
	 */
	public int getConsumption()
	{
		return consumption;
	}

	public int getHirarchicalParent()
	{
		return hirarchicalParent;
	}

	/**
	 * Empty text gives 0; any other non-integer text throws NumberFormatException.
	 */
	private static int getNumber(String text)
	{
		if (text.equals(""))
		{
			return 0;
		}
		return Integer.parseInt(text);
	}

	/**
	 * Every comma is replaced, so "2,25" becomes "2.25". Empty text gives 0.
	 */
	private static float getFloat(String text)
	{
		if (text.equals(""))
		{
			return 0;
		}
		String text2 = text.replace(',', '.');
		return Float.parseFloat(text2);
	}

	/**
	 * Returns the elapsed CPU time in seconds.
	 * 
	 * @return the elapsed CPU time in seconds
	 */
	public float getCpuTime()
	{
		return cpuTime;
	}

	/**
	 * Returns the current priority of the task.
	 * 
	 * @return the current priority of the task
	 */
	public int getPriority()
	{
		return priority;
	}

	/**
	 * The run ID of a task assigned to a processor.
	 * 
	 * @return the run ID of a task assigned to a processor
	 */
	public int getProcessorRunID()
	{
		return processorRunID;
	}

	/**
	 * Returns the process ID of a task on the client side.
	 * 
	 * @return the process ID
	 */
	public String getProcessId()
	{
		return processId;
	}

	/**
	 * Returns the status of the task within the parent object.
	 * 
	 * @return status of task within the parent object.
	 */
	public final String getStatusWithinParentText()
	{
		return stateWithinParent;
	}

	/** the version of the ZDU in which the result will be stored (default="") */
	public String getZDUVersion()
	{
		return zduVersion;
	}
	
	/** returns "true" if an item is created by the statistic search */
	public boolean isStatistics()
	{
		return statistics;
	}

	/**
	 * Returns the estimated or predicted end time of the task.
	 * 
	 * @return estimated run end time of a task
	 */
	public DateTime getEstimatedEndTime()
	{
		return estimatedEndTime;
	}

	/**
	 * User or object, which activates the object. By specifying USER, SCRI or PROC, you can differentiate between the three options.
	 * 
	 * @deprecated use {@link #getUserName()}
	 * @return user or object, which activates the object
	 */
	@Deprecated
	public String getUser()
	{
		return getUserName().toString();
	}

	/**
	 * Compares the equality of two object searches via their run IDs.
	 */
	@Override
	public boolean equals(Object other)
	{
		// Equal exactly when the run IDs match, including a subclass compared with a Task.
		// hashCode below uses the same run ID.
		if (!(other instanceof Task))
		{
			return false;
		}
		Task otherTask = (Task) other;
		return this.runID == otherTask.runID;
	}

	@Override
	public int hashCode()
	{
		return this.runID;
	}

	@Override
	public String toString()
	{
		return name + "(" + runID + ")";
	}

	public int getCompareValue()
	{
		return compareValue;
	}
}
