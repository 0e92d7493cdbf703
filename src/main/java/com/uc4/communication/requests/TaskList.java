/*
 * Builds a task-list request whose activityFilter element is filled from a TaskFilter plus
 * settings held here, then turns the reply rows into Task objects that the class iterates over.
 * createRequest writes string, boolean and numeric filters, run IDs and repeated collections. It
 * then computes the time window into the timeframe and timestamp fields before writing them, and
 * ends with queue and custom attribute blocks. The window is chosen in two passes: the
 * TaskFilter's own time frame first, then any date selection set here, which replaces it.
 * handleContent replaces the results and limit flag on every reply.
 */
package com.uc4.communication.requests;

import com.norvoria.server.api.data.ClientQueueList;
import com.uc4.api.DateTime;
import com.uc4.api.Task;
import com.uc4.api.TaskFilter;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskList extends XMLRequest implements Iterable<Task> {

	/**
	 * The ordinal is what gets sent as timeFrame: NONE 0, ACTIVATION 1, START 2, END 3, RUNNING 4.
	 */
	public enum DateRange {
		// DO NOT EVER CHANGE THE ORDER OF STATEMENTS TO PRESERVE THE COMPATIBILITY WITH OLD (FASHION) API DUE TO ORDINAL()
		NONE, ACTIVATION, START, END, RUNNING
	}

	private ActivityList.GroupingType groupingType = ActivityList.GroupingType.QUEUES;
	private final TaskFilter taskFilter;
	private String cauVersion;
	private String zduVersion;
	private boolean limitReached;
	/**
	 * Empty until a reply is parsed; handleContent replaces it rather than adding to it.
	 */
	private List<Task> act = Collections.emptyList();
	private int client;
	private String[] selectedFields;
	private boolean includeHistoricalData;
	private boolean treeMode;
	/**
	 * Stays 0 unless setMaxRows is called, and is sent as maxResults either way.
	 */
	private int maxRows;
	/**
	 * Sent as repeated expandRunIds elements; setting it to null sends none.
	 */
	private List<Integer> expandRunIds = new ArrayList<>();
	/**
	 * NONE leaves the window to the TaskFilter's own time frame; any other value overrides it in
	 * setDateFilter.
	 */
	private DateRange dateSelection;
	private DateTime from;
	private DateTime to;
	private int amount;

	private TaskFilter.TimeUnit unit;
	/**
	 * Chooses between the relative window (amount and unit back from now) and the fixed from/to
	 * window when a date selection is set.
	 */
	private boolean last;
	private String sourceDestHost;
	private String alias;
	private boolean commentFlag;
	private boolean modifyFlag;
	private int runID;
	private List<Integer> runIDs;
	private int msgNumber;
	private String msgInsert;
	private boolean excludeHost;
	private String host;
	private String remoteContextName;
	private String remoteContextValue;
	private Set<String> syncObjectNames;

	/**
	 * These three are not settings: createRequest recomputes them on each call from the time
	 * filters and sends them as timestampFrom, timestampTo and timeFrame, with 0 standing for an
	 * open end.
	 */
	long timestampFrom;
	long timestampTo;
	int timeframe;

	public TaskList(final TaskFilter tf, final String... selectedFields) {
		this.dateSelection = DateRange.NONE;
		// A null filter is replaced by a default TaskFilter, so every later taskFilter call has an
		// object to work on.
		if (tf == null) {
			this.taskFilter = new TaskFilter();
		} else {
			this.taskFilter = tf;
		}
		this.selectedFields = selectedFields;
	}

	public void setCauVersion(final String cauVersion) {
		this.cauVersion = cauVersion;
	}

	public void setZduVersion(final String zduVersion) {
		this.zduVersion = zduVersion;
	}

	public void includeHistoricalData() {
		includeHistoricalData = true;
	}

	public void setMaxRows(final int maxRows) {
		// Only 1 to 20000 is accepted; 0 or 20001 throws and leaves the previous value.
		if (maxRows > 0 && maxRows <= 20000) {
			this.maxRows = maxRows;
		} else {
			throw new IllegalArgumentException("Max rows limit out of range (1-20000):" + maxRows);
		}
	}

	public void setSourceDestHost(final String filterValue) {
		// A "*" value is ignored and keeps any host set before; other values are stored
		// upper-cased.
		if (filterValue.equals("*")) {
			return;
		}
		sourceDestHost = filterValue.toUpperCase();
	}

	public String getSourceDestHost() {
		return sourceDestHost;
	}

	public void setAlias(final String filterValue) {
		alias = filterValue.toUpperCase();
	}

	public String getAlias() {
		return alias;
	}

	public void setCommentFlag(final boolean filterValue) {
		commentFlag = filterValue;
	}

	public boolean getCommentFlag() {
		return commentFlag;
	}

	public void setModifyFlag(final boolean filterValue) {
		modifyFlag = filterValue;
	}

	public void setGroupingType(final ActivityList.GroupingType _grouping) {
		groupingType = _grouping;
	}

	/**
	 * Set the Monitoring Task Page filter for sync object names
	 *
	 * @param syncObjectNames
	 *            set of sync object names to be used on top filter
	 */
	public void setSyncObjectNames(final Set<String> syncObjectNames) {
		this.syncObjectNames = syncObjectNames;
	}

	public boolean getModifyFlag() {
		return modifyFlag;
	}

	public void setRunID(final int filterValue) {
		// setRunID and setRunIDs each clear the other, so only the last one called reaches the
		// request.
		runIDs = null;
		runID = filterValue;
	}

	public void setRunIDs(final List<Integer> filterValues) {
		runID = 0;
		runIDs = filterValues;
	}

	public int getRunID() {
		return runID;
	}

	public List<Integer> getRunIDs() {
		return runIDs;
	}

	public void setMsgInsert(final String filterValue) {
		// The request reads the message insert from the TaskFilter, not from this field, which
		// only backs the getter; setMsgNumber, setExcludeHost and setHost split the same way.
		msgInsert = filterValue;
		taskFilter.setMessageInsert(filterValue);
	}

	public String getMsgInsert() {
		return msgInsert;
	}

	public void setMsgNumber(final int filterValue) {
		msgNumber = filterValue;
		taskFilter.setMessageNumber(filterValue);
	}

	public int getMsgNumber() {
		return msgNumber;
	}

	public void setExcludeHost(final boolean filterValue) {
		excludeHost = filterValue;
		taskFilter.setExcludeHost(filterValue);
	}

	public boolean isExcludeHost() {
		return excludeHost;
	}

	public void setHost(final String filterValue) {
		host = filterValue;
		taskFilter.setHost(filterValue);
	}

	public String getHost() {
		return host;
	}

	public void setRemoteContextName(final String filterValue) {
		remoteContextName = filterValue;
	}

	public void setRemoteContextValue(final String filterValue) {
		remoteContextValue = filterValue;
	}

	public void setDateSelectionRange(final DateRange type, final DateTime from, final DateTime to) {
		// A null type becomes NONE, in which case the from and to dates are stored but
		// setDateFilter ignores them.
		dateSelection = getValidType(type);
		checkDate(from);
		checkDate(to);
		this.from = from;
		this.to = to;
		last = false;
	}

	public void setDateSelectionLast(final DateRange type, final int amount, final TaskFilter.TimeUnit unit) {
		if (unit == null) {
			throw new IllegalArgumentException("Unit is null");
		}
		dateSelection = getValidType(type);
		// The amount is not range-checked; it is counted back from the session-zone time at which
		// createRequest runs.
		this.amount = amount;
		this.unit = unit;
		last = true;
	}

	private static void checkDate(final DateTime dateTime) {
		if (dateTime.isEmpty()) {
			throw new IllegalArgumentException("DateTime parameter is empty");
		}
	}

	private static DateRange getValidType(final DateRange type) {
		if (type == null) {
			return DateRange.NONE;
		}
		return type;
	}

	@Override
	protected void createRequest(final XMLDocument requestDoc, final Element request, final ConnectionAttributes sessionInfo) {
		request.setAttribute("name", "apitasklist");
		if (includeHistoricalData) {
			// Historical data is only requested after checkSelStatisticsPrivilege has run for the
			// session.
			checkSelStatisticsPrivilege(sessionInfo);
		}

		final Element filter = requestDoc.createElement("activityFilter");
		request.appendChild(filter);

		setStringFilter(requestDoc, filter);
		setBooleanFilter(requestDoc, filter);
		setNumericFilter(requestDoc, filter);

		// A non-empty run ID list is sent as one runIDs element per entry; otherwise a single
		// runID is sent, 0 when none was set.
		if (runIDs != null && !runIDs.isEmpty()) {
			storeCollection(requestDoc, filter, "runIDs", runIDs);
		} else {
			requestDoc.appendTextChild(filter, "runID", runID);
		}

		storeCollection(requestDoc, filter, "objectTypeSet", taskFilter.getOtypes());
		storeCollection(requestDoc, filter, "syncObjectNames", syncObjectNames);

		// Host attribute types are left out whenever the filter reports they should be empty.
		if (!this.taskFilter.shouldHostAttrTypeEmpty()) {
			storeCollection(requestDoc, filter, "hostAttrSet", taskFilter.getHostAttrTypes());
		}

		// selected fields
		if (selectedFields != null && selectedFields.length > 0) {
			storeCollection(requestDoc, filter, "selectedFields", Arrays.asList(this.selectedFields));
		}

		// treeMode
		storeCollection(requestDoc, filter, "expandRunIds", getExpandedRunIds());

		// Order matters: the old activation filter sets the time fields first and setDateFilter
		// may overwrite them. Only then are they written, so moving the three appendTextChild
		// calls above would send stale or zero values.
		setOldActivationFilter(requestDoc, filter, sessionInfo);
		setDateFilter(requestDoc, filter, sessionInfo);

		requestDoc.appendTextChild(filter, "timeFrame", timeframe);
		requestDoc.appendTextChild(filter, "timestampFrom", Long.toString(timestampFrom));
		requestDoc.appendTextChild(filter, "timestampTo", Long.toString(timestampTo));

		setQueueFilter(requestDoc, filter);
		setCustomAttributeFilter(requestDoc, filter);
	}

	private void setQueueFilter(final XMLDocument requestDoc, final Element filter) {
		final ClientQueueList queueList = taskFilter.getClientQueues();
		// No clientQueues element is written for a missing or empty queue list.
		if (queueList == null || queueList.size() == 0) {
			return;
		}

		final Element clientQueues = requestDoc.createElement("clientQueues");
		filter.appendChild(clientQueues);

		for (final ClientQueueList.Entry e : queueList.getList()) {
			final Element list = requestDoc.createElement("list");
			clientQueues.appendChild(list);
			requestDoc.appendTextChild(list, "client", e.getClient());
			requestDoc.appendTextChild(list, "queue", e.getQueue());
		}
	}

	private void setNumericFilter(final XMLDocument requestDoc, final Element filter) {
		requestDoc.appendTextChild(filter, "msgNumber", taskFilter.getMessageNumber());
		requestDoc.appendTextChild(filter, "parentRunId", taskFilter.getParentRunID());
		requestDoc.appendTextChild(filter, "topRunId", taskFilter.getTopRunID());
		requestDoc.appendTextChild(filter, "client", client);
		requestDoc.appendTextChild(filter, "commentFlag", commentFlag);
		requestDoc.appendTextChild(filter, "modifyFlag", modifyFlag);
		requestDoc.appendTextChild(filter, "maxResults", maxRows);
	}

	/**
	 * Each entry becomes its own element with the same name, using its toString; a null or empty
	 * collection writes nothing.
	 */
	private void storeCollection(final XMLDocument requestDoc, final Element filter, final String elementName, final Collection<?> entries) {
		if (entries == null) {
			return;
		}
		for (final Object o : entries) {
			requestDoc.appendTextChild(filter, elementName, o.toString());
		}
	}

	private void setBooleanFilter(final XMLDocument requestDoc, final Element filter) {
		jaxbBoolean(requestDoc, filter, "excludeObjectName", taskFilter.isExcludeObjectName());
		jaxbBoolean(requestDoc, filter, "excludePeriodDescription", taskFilter.isExcludePeriodDescription());
		jaxbBoolean(requestDoc, filter, "excludeHost", taskFilter.isExcludeHost());
		jaxbBoolean(requestDoc, filter, "excludeUser", taskFilter.isExcludeUser());
		jaxbBoolean(requestDoc, filter, "excludeArchiveKey1", taskFilter.isExcludeArchiveKey1());
		jaxbBoolean(requestDoc, filter, "excludeArchiveKey2", taskFilter.isExcludeArchiveKey2());
		jaxbBoolean(requestDoc, filter, "archiveKeyAndRelation", taskFilter.isArchiveKeyAndRelation());
		jaxbBoolean(requestDoc, filter, "treeMode", isTreeMode());
		jaxbBoolean(requestDoc, filter, "postEvntSelection", taskFilter.isTypePostEVNT());
		jaxbBoolean(requestDoc, filter, "includeHistoricalData", includeHistoricalData);
	}

	/**
	 * Booleans are always written, as the literal text true or false.
	 */
	private void jaxbBoolean(final XMLDocument requestDoc, final Element filter, final String elementName, final boolean value) {
		requestDoc.appendTextChild(filter, elementName, value ? "true" : "false");
	}

	private void jaxbString(final XMLDocument requestDoc, final Element filter, final String elementName, final String filterValue) {
		// Null strings are left out entirely rather than sent empty.
		if (filterValue != null) {
			requestDoc.appendTextChild(filter, elementName, filterValue);
		}
	}

	private void setStringFilter(final XMLDocument requestDoc, final Element filter) {
		jaxbString(requestDoc, filter, "objectName", taskFilter.getObjectName());
		jaxbString(requestDoc, filter, "periodDescription", taskFilter.getPeriodDescription());

		final String defaultStatus = "1300-1599,1560-1564,1600-1799,1800-1899,1900-1999";
		// A status element is only sent when it differs from this fixed default list, so a filter
		// still on that default sends none.
		if (!defaultStatus.equals(taskFilter.getStatus())) {
			jaxbString(requestDoc, filter, "status", taskFilter.getStatus());
		}

		jaxbString(requestDoc, filter, "msgInsert", taskFilter.getMessageInsert());
		jaxbString(requestDoc, filter, "host", taskFilter.getHost());
		jaxbString(requestDoc, filter, "user", taskFilter.getUser());
		jaxbString(requestDoc, filter, "archiveKey1", taskFilter.getArchiveKey1());
		jaxbString(requestDoc, filter, "archiveKey2", taskFilter.getArchiveKey2());

		// ZDU changes
		if (taskFilter.isZduBaseSelect() && !taskFilter.isZduTargetSelect()) {
			zduVersion = "B";
		} else if (taskFilter.isZduTargetSelect() && !taskFilter.isZduBaseSelect()) {
			zduVersion = "T";
		}
		jaxbString(requestDoc, filter, "zduVersion", zduVersion);

		jaxbString(requestDoc, filter, "sourceDestHost", sourceDestHost);
		jaxbString(requestDoc, filter, "alias", alias);

		jaxbString(requestDoc, filter, "remoteContextName", remoteContextName);
		jaxbString(requestDoc, filter, "remoteContextValue", remoteContextValue);

		jaxbString(requestDoc, filter, "groupingType", groupingType.getType());

		jaxbString(requestDoc, filter, "cauVersion", cauVersion);
	}

	private void setDateFilter(final XMLDocument requestDoc, final Element filter, final ConnectionAttributes sessionInfo) {
		if (dateSelection == DateRange.NONE) {
			return;
		}

		// Replaces the timeframe chosen by setOldActivationFilter with this range's ordinal, so
		// END becomes 3.
		timeframe = dateSelection.ordinal();
		final TimeZone tz = sessionInfo.getSessionTimeZone();
		// Relative windows have an open end: for END with 2 DAYS, timestampFrom is now minus two
		// days in the session time zone and timestampTo is 0.
		if (last) {
			final DateTime now = DateTime.now(tz);
			calculateFromTime(now, amount, unit);
			timestampFrom = now.getTimeInMillis();
			timestampTo = 0;
		} else {
			// The stored from and to dates are switched to the session time zone before being
			// turned into milliseconds.
			from.setTimezone(tz);
			to.setTimezone(tz);
			timestampFrom = from.getTimeInMillis();
			timestampTo = to.getTimeInMillis();
		}
	}

	/**
	 * keep old approach based on the task filter's activation time frame
	 *
	 * @param sessionInfo
	 */
	private void setOldActivationFilter(final XMLDocument requestDoc, final Element filter, final ConnectionAttributes sessionInfo) {
		final TimeZone tz = sessionInfo.getSessionTimeZone();

		final DateTime from = taskFilter.getTimestampFrom();
		from.setTimezone(tz);

		final DateTime to = taskFilter.getTimestampTo();
		to.setTimezone(tz);

		final DateTime now = DateTime.now(tz);

		// AFTER and the LAST variants leave the end at 0, BEFORE leaves the start at 0, and ALL
		// clears both and sends NONE. The other named cases send ACTIVATION, and the default
		// branch changes nothing.
		switch (taskFilter.getTimeFrame()) {
			case AFTER:
				timestampFrom = from.getTimeInMillis();
				timestampTo = 0;
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case BEFORE:
				timestampFrom = 0;
				timestampTo = to.getTimeInMillis();
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case ALL:
				timestampFrom = 0;
				timestampTo = 0;
				timeframe = DateRange.NONE.ordinal();
				break;
			case BETWEEN:
				timestampFrom = from.getTimeInMillis();
				timestampTo = to.getTimeInMillis();
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case LAST:
				final int lastAmount = taskFilter.getLastTimeCnt();
				calculateFromTime(now, lastAmount, taskFilter.getTimeUnit());
				timestampFrom = now.getTimeInMillis();
				timestampTo = 0;
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case LAST24HOURS:
				// 1440 minutes is one day back from now.
				now.addMinutes(-1440);
				timestampFrom = now.getTimeInMillis();
				timestampTo = 0;
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case LAST7DAYS:
				now.addDays(-7);
				timestampFrom = now.getTimeInMillis();
				timestampTo = 0;
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			case LASTHOUR:
				now.addMinutes(-60);
				timestampFrom = now.getTimeInMillis();
				timestampTo = 0;
				timeframe = DateRange.ACTIVATION.ordinal();
				break;
			default:
				break;
		}

	}

	/**
	 * Moves the given timestamp back in place, turning hours into minutes, so 3 HOURS becomes
	 * addMinutes(-180); any other unit leaves it unchanged.
	 */
	private static void calculateFromTime(final DateTime timestamp, final int amout, final TaskFilter.TimeUnit unit) {
		if (TaskFilter.TimeUnit.MINUTES.equals(unit)) {
			timestamp.addMinutes(-amout);
		}
		if (TaskFilter.TimeUnit.HOURS.equals(unit)) {
			timestamp.addMinutes(-amout * 60);
		}
		if (TaskFilter.TimeUnit.DAYS.equals(unit)) {
			timestamp.addDays(-amout);
		}
	}

	private void setCustomAttributeFilter(final XMLDocument requestDoc, final Element filter) {
		// One customAttributes block is written per filter, holding its name, filter text, exclude
		// flag and one values element per selected value.
		final Iterator<CustomAttributeFilter> itCaf = taskFilter.customAttributeFilterIterator();

		while (itCaf.hasNext()) {

			final CustomAttributeFilter caFilter = itCaf.next();

			final Element customAttributes = requestDoc.createElement("customAttributes");
			filter.appendChild(customAttributes);

			requestDoc.appendTextChild(customAttributes, "name", caFilter.getCustomAttribute().getName());
			requestDoc.appendTextChild(customAttributes, "filter", caFilter.getFilter());
			requestDoc.appendTextChild(customAttributes, "exclude", caFilter.isExclude() ? "true" : "false");

			final Iterator<String> it = caFilter.selectedValuesIterator();
			while (it.hasNext()) {
				final String value = it.next();
				requestDoc.appendTextChild(customAttributes, "values", value);
			}
		}
	}

	public void setClient(final int client) {
		// checkClient runs first; the stored value is sent as the client element.
		checkClient(client);
		this.client = client;
	}

	@Override
	protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
		// Results and the limit flag are reset first, so a reply without a list element leaves an
		// empty list rather than the previous one.
		act = Collections.emptyList();
		limitReached = false;
		final Element listElement = (Element) doc.getElementsByTagName("list").item(0);
		if (listElement == null) {
			return;
		}
		// Only the exact text true counts; a missing attribute reads as an empty string and so as
		// false.
		limitReached = listElement.getAttribute("limitReached").equals("true");
		// Row elements anywhere under the list are collected, and each becomes a Task with the
		// session passed along.
		final NodeList rows = listElement.getElementsByTagName("row");
		final int len = rows.getLength();
		act = new ArrayList<>(len);
		for (int i = 0; i < len; i++) {
			final Element row = (Element) rows.item(i);
			act.add(new Task(row, session));
		}
	}

	@Override
	public Iterator<Task> iterator() {
		return act.iterator();
	}

	/**
	 * <pre>
	 *  returns size of the List
	 * </pre>
	 */
	public int size() {
		return act.size();
	}

	/**
	 *
	 * @return true if more entries are in the list than the configured limit, false otherwise.
	 */
	public boolean isLimitReached() {
		return limitReached;
	}

	@Override
	protected String getSrc() {
		return "jwp";
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

	public boolean isTreeMode() {
		return treeMode;
	}

	public void setTreeMode(final boolean treeMode) {
		this.treeMode = treeMode;
	}

	public void setExpandedRunIds(final List<Integer> runIds) {
		expandRunIds = runIds;
	}

	/**
	 * Returns the stored list itself, the same one that createRequest sends.
	 */
	public List<Integer> getExpandedRunIds() {
		return expandRunIds;
	}

}
