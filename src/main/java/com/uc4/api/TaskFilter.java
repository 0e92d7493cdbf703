package com.uc4.api;

import com.norvoria.server.api.data.ClientQueueList;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.util.NoRemoveIterator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter of the activity window (see {@code TaskList}): object types (as in {@link ObjectTypeFilter}),
 * names, status, time frame, hosts, users, archive keys, queues and custom attributes.
 * <p>
 * A null text means "no restriction" and is not sent. The status defaults to
 * {@link #DEFAULT_STATUS}, the time frame to {@link TimeFrame#ALL}.
 */
public class TaskFilter extends ObjectTypeFilter
{
	/** The status ranges of the activity window, the default of the status filter. */
	public static final String DEFAULT_STATUS = "1300-1599,1560-1564,1600-1799,1800-1899,1900-1999";

	/** Which activation times are selected. */
	public enum TimeFrame
	{
		/** No restriction. */
		ALL,
		/** The last {@link TaskFilter#getLastTimeCnt()} {@link TaskFilter#getTimeUnit()}s. */
		LAST,
		/** The last hour. */
		LASTHOUR,
		/** The last 24 hours. */
		LAST24HOURS,
		/** The last 7 days. */
		LAST7DAYS,
		/** Until {@link TaskFilter#getTimestampTo()}. */
		BEFORE,
		/** From {@link TaskFilter#getTimestampFrom()}. */
		AFTER,
		/** From {@link TaskFilter#getTimestampFrom()} until {@link TaskFilter#getTimestampTo()}. */
		BETWEEN
	}

	/** Unit of the time frame {@link TimeFrame#LAST}. */
	public enum TimeUnit
	{
		MINUTES, HOURS, DAYS
	}

	private String objectName;
	private boolean excludeObjectName;
	private String periodDescription;
	private boolean excludePeriodDescription;
	private String status = DEFAULT_STATUS;
	private int messageNumber;
	private String messageInsert;
	private String host;
	private boolean excludeHost;
	private String user;
	private boolean excludeUser;
	private String archiveKey1;
	private boolean excludeArchiveKey1;
	private String archiveKey2;
	private boolean excludeArchiveKey2;
	private boolean archiveKeyAndRelation;
	private boolean zduBaseSelect;
	private boolean zduTargetSelect;
	private int parentRunID;
	private int topRunID;
	private TimeFrame timeFrame = TimeFrame.ALL;
	private DateTime timestampFrom = new DateTime("");
	private DateTime timestampTo = new DateTime("");
	private int lastTimeCnt;
	private TimeUnit timeUnit = TimeUnit.HOURS;
	private final Set<String> hostAttrTypes = new LinkedHashSet<>();
	private ClientQueueList clientQueues;
	private final List<CustomAttributeFilter> customAttributeFilters = new ArrayList<>();

	/** @return the object name pattern ('*' and '?' wildcards), null for any */
	public String getObjectName()
	{
		return objectName;
	}

	/** @param objectName the object name pattern ('*' and '?' wildcards), null for any */
	public void setObjectName(String objectName)
	{
		this.objectName = objectName;
	}

	public boolean isExcludeObjectName()
	{
		return excludeObjectName;
	}

	/** @param exclude true to select the tasks whose name does not match */
	public void setExcludeObjectName(boolean exclude)
	{
		this.excludeObjectName = exclude;
	}

	/** @return the period description pattern, null for any */
	public String getPeriodDescription()
	{
		return periodDescription;
	}

	public void setPeriodDescription(String periodDescription)
	{
		this.periodDescription = periodDescription;
	}

	public boolean isExcludePeriodDescription()
	{
		return excludePeriodDescription;
	}

	public void setExcludePeriodDescription(boolean exclude)
	{
		this.excludePeriodDescription = exclude;
	}

	/** @return the status numbers and ranges, e.g. "1800-1899,1900" */
	public String getStatus()
	{
		return status;
	}

	/** @param status the status numbers and ranges, e.g. "1800-1899,1900"; null for any */
	public void setStatus(String status)
	{
		this.status = status;
	}

	/** @return the message number of the tasks' last message, 0 for any */
	public int getMessageNumber()
	{
		return messageNumber;
	}

	public void setMessageNumber(int messageNumber)
	{
		this.messageNumber = messageNumber;
	}

	/** @return the insert of the tasks' last message, null for any */
	public String getMessageInsert()
	{
		return messageInsert;
	}

	public void setMessageInsert(String messageInsert)
	{
		this.messageInsert = messageInsert;
	}

	/** @return the host (agent) pattern, null for any */
	public String getHost()
	{
		return host;
	}

	public void setHost(String host)
	{
		this.host = host;
	}

	public boolean isExcludeHost()
	{
		return excludeHost;
	}

	public void setExcludeHost(boolean exclude)
	{
		this.excludeHost = exclude;
	}

	/** @return the user pattern ("USER/DEPARTMENT"), null for any */
	public String getUser()
	{
		return user;
	}

	public void setUser(String user)
	{
		this.user = user;
	}

	public boolean isExcludeUser()
	{
		return excludeUser;
	}

	public void setExcludeUser(boolean exclude)
	{
		this.excludeUser = exclude;
	}

	/** @return the archive key 1 pattern, null for any */
	public String getArchiveKey1()
	{
		return archiveKey1;
	}

	public void setArchiveKey1(String archiveKey1)
	{
		this.archiveKey1 = archiveKey1;
	}

	public boolean isExcludeArchiveKey1()
	{
		return excludeArchiveKey1;
	}

	public void setExcludeArchiveKey1(boolean exclude)
	{
		this.excludeArchiveKey1 = exclude;
	}

	/** @return the archive key 2 pattern, null for any */
	public String getArchiveKey2()
	{
		return archiveKey2;
	}

	public void setArchiveKey2(String archiveKey2)
	{
		this.archiveKey2 = archiveKey2;
	}

	public boolean isExcludeArchiveKey2()
	{
		return excludeArchiveKey2;
	}

	public void setExcludeArchiveKey2(boolean exclude)
	{
		this.excludeArchiveKey2 = exclude;
	}

	/** @return true if both archive keys must match, false if one of them is enough */
	public boolean isArchiveKeyAndRelation()
	{
		return archiveKeyAndRelation;
	}

	public void setArchiveKeyAndRelation(boolean and)
	{
		this.archiveKeyAndRelation = and;
	}

	/** @return true to select the tasks of the base version of a zero-downtime upgrade */
	public boolean isZduBaseSelect()
	{
		return zduBaseSelect;
	}

	public void setZduBaseSelect(boolean select)
	{
		this.zduBaseSelect = select;
	}

	/** @return true to select the tasks of the target version of a zero-downtime upgrade */
	public boolean isZduTargetSelect()
	{
		return zduTargetSelect;
	}

	public void setZduTargetSelect(boolean select)
	{
		this.zduTargetSelect = select;
	}

	/** @return the run ID of the parent task, 0 for any */
	public int getParentRunID()
	{
		return parentRunID;
	}

	public void setParentRunID(int runID)
	{
		this.parentRunID = runID;
	}

	/** @return the run ID of the top task, 0 for any */
	public int getTopRunID()
	{
		return topRunID;
	}

	public void setTopRunID(int runID)
	{
		this.topRunID = runID;
	}

	public TimeFrame getTimeFrame()
	{
		return timeFrame;
	}

	/** @param timeFrame which activation times are selected, null for {@link TimeFrame#ALL} */
	public void setTimeFrame(TimeFrame timeFrame)
	{
		this.timeFrame = timeFrame == null ? TimeFrame.ALL : timeFrame;
	}

	/**
	 * @return a copy of the start of the time frame (empty if not set); the caller may change it
	 *         without changing the filter
	 */
	public DateTime getTimestampFrom()
	{
		return timestampFrom.copy();
	}

	/** @param from the start of the time frames AFTER and BETWEEN, in the session's time zone */
	public void setTimestampFrom(DateTime from)
	{
		this.timestampFrom = from.copy();
	}

	/**
	 * @return a copy of the end of the time frame (empty if not set); the caller may change it
	 *         without changing the filter
	 */
	public DateTime getTimestampTo()
	{
		return timestampTo.copy();
	}

	/** @param to the end of the time frames BEFORE and BETWEEN, in the session's time zone */
	public void setTimestampTo(DateTime to)
	{
		this.timestampTo = to.copy();
	}

	/** @return the count of the time frame LAST */
	public int getLastTimeCnt()
	{
		return lastTimeCnt;
	}

	public void setLastTimeCnt(int count)
	{
		this.lastTimeCnt = count;
	}

	/** @return the unit of the time frame LAST */
	public TimeUnit getTimeUnit()
	{
		return timeUnit;
	}

	public void setTimeUnit(TimeUnit unit)
	{
		this.timeUnit = unit;
	}

	/** @return true if no host type is selected, so that tasks of all host types are listed */
	public boolean shouldHostAttrTypeEmpty()
	{
		return hostAttrTypes.isEmpty();
	}

	/** @return the selected host types (e.g. "WINDOWS", "UNIX"), empty for all */
	public Set<String> getHostAttrTypes()
	{
		return hostAttrTypes;
	}

	/** @param types the host types to select, empty for all */
	public void setHostAttrTypes(Collection<String> types)
	{
		hostAttrTypes.clear();
		hostAttrTypes.addAll(types);
	}

	/** @return the pairs of client and queue to select, null for any */
	public ClientQueueList getClientQueues()
	{
		return clientQueues;
	}

	public void setClientQueues(ClientQueueList clientQueues)
	{
		this.clientQueues = clientQueues;
	}

	/** @param filter a filter on a custom attribute, added to the others */
	public void addCustomAttributeFilter(CustomAttributeFilter filter)
	{
		customAttributeFilters.add(filter);
	}

	/** @return the filters on custom attributes, in the order they were added */
	public Iterator<CustomAttributeFilter> customAttributeFilterIterator()
	{
		return new NoRemoveIterator<CustomAttributeFilter>(customAttributeFilters.iterator());
	}
}
