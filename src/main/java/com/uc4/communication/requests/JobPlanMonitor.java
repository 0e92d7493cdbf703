package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.api.Time;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.ConditionsSet;
import com.uc4.api.objects.JobPlanExternal;
import com.uc4.api.objects.LoopDataSource;
import com.uc4.api.objects.TaskCalendar;
import com.uc4.api.objects.TaskRuntime;
import com.uc4.api.objects.TaskState;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.NumberUtils;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class represents the monitor of a job plan object.
 *
 */
public class JobPlanMonitor extends XMLRequest implements Iterable<JobPlanMonitor.Task>
{

	/**
	 * Attribute name for a traffic light color in the XML file.
	 */
	private static final String TRAFFIC_LIGHT_ATTRIBUTE = "trafficLight";

	/**
	 * Id of the dynamic values node holding the variables of a task.
	 */
	private static final String DYNVAL_VALUE = "VALUE";

	/**
	 * Id of the dynamic values node holding the parent variables of a task.
	 */
	private static final String DYNVAL_PVALUE = "PVALUE";

	// types of monitor items
	private static final String START_TYPE = "<START>";
	private static final String END_TYPE = "<END>";

	private int run;
	private final boolean requestFromEH;
	private ArrayList<Task> taskList = new ArrayList<>();
	private boolean modificationMode;
	private String monitorType;
	private String subType;
	private int ert;
	private boolean activeMode;

	private boolean includeTaskProperties;
	private boolean wrongMonitor;

	/**
	 * Creates a monitor request without a run ID, opened from the AutomationHost.
	 * 
	 */
	JobPlanMonitor()
	{
		// Leaves run at 0 and includeTaskProperties false, unlike the public constructor.
		this.requestFromEH = false;
	}

	/**
	 * Create the monitor request for the given job run ID.
	 * 
	 * @param runID
	 *        of the job
	 * @param active
	 *        if true, the monitor from the EventHost will be opened, the AutomationHost otherwise.
	 */
	public JobPlanMonitor(int runID, boolean active)
	{
		checkID(runID);
		run = runID;
		requestFromEH = active;

		includeTaskProperties = true;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		// Reuses the same "getmonitor" request; the run ID set at construction selects the job
		// plan, and an unset run goes out as "0".
		request.setAttribute("name", "getmonitor");
		request.setAttribute("auto", "");
		// Without this flag the dynamic values may be missing, so getVariable and
		// getParentVariable then return null.
		if (includeTaskProperties) request.setAttribute("include_all_data", "yes");
		request.setAttribute("idnr", Integer.toString(run));
	}

	@Override
	protected String getSrc()
	{
		// Chooses EventHost ("eh") or AutomationHost ("ah"); the package-private constructor
		// always picks "ah".
		return (requestFromEH ? "eh" : "ah");
	}

	/**
	 * Set whether the task properties should also be requested.<br>
	 * If false, task properties such as {@link JobPlanMonitor.Task#getVariable(String)} or {@link JobPlanMonitor.Task#getParentVariable(String)} might be unavailable. <br>
	 * Default: true.
	 * 
	 * @param includeTaskProperties
	 *        <code>true</code> if task properties should be transferred, else <code>false</code>
	 */
	public void setIncludeTaskProperties(boolean includeTaskProperties)
	{
		this.includeTaskProperties = includeTaskProperties;
	}

	/**
	 * Returns true if this class wraps a monitor of the wrong type.
	 * 
	 * @return true is the monitor is of the wrong type
	 */
	public boolean isWrongMonitor()
	{
		return wrongMonitor;
	}

	/**
	 * Gets the number of tasks in the jobplan monitor.
	 * 
	 * @return the number of tasks
	 */
	public int size()
	{
		return taskList.size();
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		// Read before the type check so checkMonitor can name the type the server actually
		// returned.
		monitorType = doc.getDocumentElement().getFirstChild().getNodeName();

		Element element = (Element) doc.getElementsByTagName("JOBP_M").item(0);
		// A response without JOBP_M marks the monitor wrong and leaves the task list empty.
		// Accessors that call checkMonitor then throw, while size, getEstimatedRunTime and
		// isActive still answer.
		if (element == null)
		{
			wrongMonitor = true;
			return;
		}
		// The run ID from the response replaces the requested one; it becomes 0 if the attribute
		// is missing or not numeric.
		run = NumberUtils.parseInt(element.getAttribute("idnr"), 0);

		element = (Element) doc.getElementsByTagName("JobpStruct").item(0);
		// Without JobpStruct, ert and modificationMode keep their previous values (0 and false on
		// a fresh monitor, or whatever setEstimatedRunTime stored).
		if (element == null)
		{
			subType = "";
			activeMode = false;
		}
		else
		{
			subType = element.getAttribute("subType");
			// -1 when the server sends no estimated runtime.
			ert = NumberUtils.parseInt(element.getAttribute("ert"), -1);
			activeMode = element.getAttribute("mode").equals("active");
			// Any positive modifying-user ID means a user is editing the plan; a missing or
			// non-numeric value counts as not editing.
			modificationMode = NumberUtils.parseInt(element.getAttribute("EH_ModUserIdnr"), 0) > 0;
		}

		// Collects task elements anywhere in the document, in document order; that order decides
		// which task the first-match lookups return.
		NodeList tasks = doc.getElementsByTagName("task");
		int tasksLen = tasks.getLength();
		if (tasksLen == 0) return;
		for (int u = 0; u < tasksLen; u++)
		{
			Element task = (Element) tasks.item(u);

			// Always passes the document, so every parsed task has its calendar, external and
			// runtime data built.
			taskList.add(createTask(task, session, this, doc));
		}
	}

	/**
	 * Execution calendar of a task, read from the monitor data.
	 */
	private static class JobPlanMonitorCalendar extends TaskCalendar
	{
		public JobPlanMonitorCalendar(XMLDocument doc, Element task)
		{
			super(doc, task);
		}
	}

	/**
	 * External dependency data of a task.
	 *
	 * @deprecated Use {@link JobPlanExternal} instead
	 */
	@Deprecated
	public static class JobPlanMonitorExternal extends JobPlanExternal
	{

		public JobPlanMonitorExternal(XMLDocument doc, Element task)
		{
			super(doc, task);
		}

		@Override
		public void store(XMLDocument doc, Element task)
		{
			super.store(doc, task);
		}
	}

	/**
	 * Pre- or post-conditions of a task, read from the monitor data.
	 */
	private static class JobPlanMonitorConditionsSet extends ConditionsSet
	{
		public JobPlanMonitorConditionsSet(boolean precondition, Element task, String id, String lnr)
		{
			super(precondition, task, id, lnr);
		}
	}

	/**
	 * Runtime data of a task.
	 *
	 * @deprecated Use {@link TaskRuntime} instead
	 */
	@Deprecated
	public static class JobPlanMonitorRuntime extends TaskRuntime
	{

		public JobPlanMonitorRuntime(XMLDocument doc, Element task)
		{
			super(doc, task);
		}

		@Override
		public void store(XMLDocument doc, Element task)
		{
			super.store(doc, task);
		}
	}

	/**
	 * Loop data source of a task, read from the monitor data.
	 */
	private static class JobPlanMonitorForEach extends LoopDataSource
	{
		public JobPlanMonitorForEach(Element task)
		{
			super(task);
		}
	}

	/**
	 * Tasks made this way get no document, so calendar(), external() and runtime() return null for
	 * them.
	 */
	protected Task createTask(Element task, ConnectionAttributes session, JobPlanMonitor jobPlanMonitor)
	{
		return new Task(task, session, this);
	}

	protected Task createTask(Element task, ConnectionAttributes session, JobPlanMonitor jobPlanMonitor, XMLDocument document)
	{
		return new Task(task, session, this, document);
	}

	/**
	 * Represents a task of a job plan monitor.
	 * 
	 */
	public static class Task
	{
		/** Predecessor state counted by {@link #predecessorsWithDottedLines()}. */
		public static final int DELETED_LINE_STATE = 1923;

		private final int runID;
		private final String taskID;
		private final String name;
		private final String status;
		private final String status2;
		private int count1923;

		private Time startTime;
		private final String lnr;
		private final Element originalElement;

		/** Predecessors added with {@link #addPredecessor(Task, TaskState)}. */
		Map<String, TaskState> preLnrMap;
		private String objectType;
		private int x;
		private int y;
		private Map<String, TaskState> existingPreLnrMap = new HashMap<>();
		private int ert;

		private final String objectSubType;
		private final String trafficLight;
		private final String statusText;
		private final String caption;
		private final JobPlanMonitor parent;
		private final String alias;
		private final String componentName;
		private Map<String, String> dynValues = new HashMap<>();
		private Map<String, String> dynPValues = new HashMap<>();
		private final DateTime startTimestamp;
		private Long estimatedStartTime;
		private UC4ObjectName externalParent;
		private int statusCode;

		private boolean comment;
		private String taskMonitorType;

		private TaskCalendar calendar;
		private JobPlanExternal external;
		private JobPlanMonitorRuntime runtime;
		private ConditionsSet preConditions;
		private ConditionsSet postConditions;
		private JobPlanMonitorForEach forEach;

		protected Task(Element task, ConnectionAttributes session, JobPlanMonitor parent)
		{
			this(task, session, parent, null);
		}

		protected Task(Element task, ConnectionAttributes session, JobPlanMonitor parent, XMLDocument doc)
		{
			originalElement = task;
			this.parent = parent;
			taskID = task.getAttribute("Idnr");
			trafficLight = task.getAttribute(TRAFFIC_LIGHT_ATTRIBUTE);
			// Task IDs containing '/' get run ID -1, e.g. "12/3" gives -1. Any other ID must be
			// numeric, or Integer.parseInt throws and the whole response fails to parse.
			int slash = taskID.indexOf('/');
			if (slash != -1)
			{
				runID = -1;
			}
			else
			{
				runID = Integer.parseInt(taskID);
			}
			name = task.getAttribute("Object");
			lnr = task.getAttribute("Lnr");
			status = task.getAttribute("State");
			status2 = task.getAttribute("State2");
			try
			{
				// An unparsable Text5 is tolerated and leaves the start time null.
				startTime = new Time(task.getAttribute("Text5"));
			}
			catch (IllegalArgumentException e)
			{
				startTime = null;
			}

			objectType = task.getAttribute("OType");
			externalParent = new UC4ObjectName(task.getAttribute("ParentObject"));

			// Col and Row are required; a missing or non-numeric value throws
			// NumberFormatException.
			x = Integer.parseInt(task.getAttribute("Col"));
			y = Integer.parseInt(task.getAttribute("Row"));
			// Matches pre elements at any depth below the task. If a PreLnr is repeated, the last
			// state wins in the map, but every 1923 entry is still counted.
			NodeList pre = task.getElementsByTagName("pre");
			for(int i = 0; i < pre.getLength(); i++)
			{
				Element preElement = (Element) pre.item(i);
				String preLnr = preElement.getAttribute("PreLnr");
				TaskState when = new TaskState(preElement.getAttribute("When"), NumberUtils.parseInt(preElement.getAttribute("Status"), 0));
				existingPreLnrMap.put(preLnr, when);
				if (when.getState() == DELETED_LINE_STATE)
				{
					count1923++;
				}
			}

			ert = NumberUtils.parseInt(task.getAttribute("ert"), -1);

			objectSubType = task.getAttribute("subType");
			// EJPP_Status is preferred; JobStatus is the fallback, and -1 means neither was sent.
			statusCode = NumberUtils.parseInt(task.getAttribute("EJPP_Status"), -1);
			if (statusCode == -1) statusCode = NumberUtils.parseInt(task.getAttribute("JobStatus"), -1);
			// The translator is asked even for -1, with "" as the default text.
			statusText = session.getTranslator().messageWithoutType(statusCode, "");

			String taskCaption = task.getAttribute("Text3");
			// Only the text before the first '|' is kept, e.g. "Load data|x" gives "Load data";
			// text without '|' is kept whole.
			int verticalBar = taskCaption.indexOf('|');
			if (verticalBar != -1) caption = taskCaption.substring(0, verticalBar);
			else caption = taskCaption;

			alias = task.getAttribute("Alias");
			componentName = task.getAttribute("ComponentName");
			// Only the exact value "1" counts as a comment.
			comment = task.getAttribute("Cmt").equals("1");

			NodeList dynvalues = task.getElementsByTagName("dynvalues");
			// Only the first dynvalues element is read.
			if (dynvalues.getLength() > 0)
			{
				NodeList nodes = ((Element) dynvalues.item(0)).getElementsByTagName("node");
				extractDynValues(nodes);
			}

			// Parsed in the session's time zone, so the same response can give different absolute
			// times in different sessions.
			startTimestamp = new DateTime(task.getAttribute("startTimestamp"), session.getSessionTimeZone());
			taskMonitorType = task.getAttribute("OTypeEH");

			if (doc != null)
			{
				calendar = new JobPlanMonitorCalendar(doc, task);
				external = new JobPlanMonitorExternal(doc, task);
				// The parent object is passed on only for tasks whose type contains "XTRNL".
				if (isExternal())
				{
					external.setExternalParent(new UC4ObjectName(task.getAttribute("ParentObject")));
				}
				runtime = new JobPlanMonitorRuntime(doc, task);
			}
			// Task IDs containing '/' give the conditions sets the ID "-1".
			preConditions = new JobPlanMonitorConditionsSet(true, task, String.valueOf(runID), lnr);
			postConditions = new JobPlanMonitorConditionsSet(false, task, String.valueOf(runID), lnr);
			forEach = new JobPlanMonitorForEach(task);
		}

		/**
		 * Only nodes with id VALUE or PVALUE are read; rows go to the variable or parent-variable
		 * map. A repeated name keeps the last value, and rows nested at any depth count.
		 */
		private void extractDynValues(NodeList nodes)
		{
			for(int i = 0; i < nodes.getLength(); i++)
			{
				Element node = (Element) nodes.item(i);
				String id = node.getAttribute("id");
				if ((id.equals(DYNVAL_VALUE) || (id.equals(DYNVAL_PVALUE))))
				{
					NodeList rows = node.getElementsByTagName("row");
					for(int j = 0; j < rows.getLength(); j++)
					{
						Element row = (Element) rows.item(j);
						if (id.equals(DYNVAL_VALUE))
						{
							dynValues.put(row.getAttribute("Name"), row.getAttribute("Value"));
						}
						if (id.equals(DYNVAL_PVALUE))
						{
							dynPValues.put(row.getAttribute("Name"), row.getAttribute("Value"));
						}
					}
				}
			}
		}

		/**
		 * Gets the JobPlanMonitor object to which this Task belongs.
		 * 
		 * @return the parent object
		 */
		protected JobPlanMonitor getParent()
		{
			return parent;
		}

		/**
		 * Returns the Element representing this particular task in the source XML document.
		 * 
		 * @return element
		 */
		Element taskElement()
		{
			return originalElement;
		}

		/**
		 * Gets the line number of this task.
		 * 
		 * @return the line number
		 */
		public String getLnr()
		{
			return lnr;
		}

		/**
		 * Returns the parent object of this task as sent by the server.
		 * 
		 * @return external parent
		 */
		public UC4ObjectName getExternalParent()
		{
			return externalParent;
		}

		/**
		 * Gets the object type of this task.
		 * 
		 * @return the object type
		 */
		public String getObjectType()
		{
			return objectType;
		}

		/**
		 * Gets the start time of this task.
		 * 
		 * @return the start time, or null if none could be read
		 */
		public Time getStartTime()
		{
			return startTime;
		}

		/**
		 * Gets the start timestamp of this task.
		 * 
		 * @return the time when the task started, absolute
		 */
		public DateTime getStartTimestamp()
		{
			return startTimestamp;
		}

		/**
		 * Gets the name of this task.
		 * 
		 * @return the name
		 */
		public String getName()
		{
			return name;
		}

		/**
		 * Gets the run ID of this task.
		 * 
		 * @return the run ID
		 */
		public int getRunID()
		{
			return runID;
		}

		/**
		 * Gets the task ID of this task.
		 * 
		 * @return the task ID
		 */
		public String getTaskID()
		{
			return taskID;
		}

		/**
		 * Gets the status of this task.
		 * 
		 * @return the status
		 */
		public String getStatus()
		{
			return status;
		}

		/**
		 * Gets the second status of this task.
		 * 
		 * @return the second status
		 */
		public String getStatus2()
		{
			return status2;
		}

		/**
		 * Returns number of predecessors with dotted lines
		 * 
		 * @return positive number if task has dotted predecessors
		 */
		public int predecessorsWithDottedLines()
		{
			return count1923;
		}

		/**
		 * Adds a predecessor to this task.
		 * 
		 * @param pre
		 *        the predecessor
		 * @param state
		 *        the state in which the predecessor should end, null if any state is ok
		 */
		public void addPredecessor(Task pre, TaskState state)
		{
			// A null state is stored as an empty TaskState, meaning any end state is accepted.
			TaskState when = state;
			if (when == null)
			{
				when = new TaskState("");
			}
			// The map is created on first use, so it stays null for tasks that never get a
			// predecessor added.
			if (preLnrMap == null)
			{
				preLnrMap = new HashMap<>();
			}
			preLnrMap.put(pre.getLnr(), when);
		}

		/**
		 * Gets an iterator for all predecessors of this task.
		 * 
		 * @return the iterator
		 */
		public Iterator<Task> predecessors()
		{
			// Built only from the pre elements of the response; predecessors added with
			// addPredecessor go to preLnrMap and are not listed. The order follows the hash map,
			// and line numbers without a matching task are skipped.
			List<Task> plist = new ArrayList<>();
			for(String existingLnr : existingPreLnrMap.keySet())
			{
				Task temp = parent.getTaskByLnr(existingLnr);
				if (temp != null)
				{ // defensive check against null
					plist.add(temp);
				}
			}
			return new NoRemoveIterator<>(plist.iterator());
		}

		/**
		 * Gets the state of the predecessor task 't'
		 * 
		 * @param t
		 *        the task
		 * @return the state of the predecessor
		 */
		public TaskState getPredecessorState(Task t)
		{
			// Returns null when t is not a predecessor from the response.
			return existingPreLnrMap.get(t.getLnr());
		}

		/**
		 * Gets the x position on the job plan of this task.
		 * 
		 * @return the x position on the job plan
		 */
		public int getX()
		{
			return x;
		}

		/**
		 * Gets the y position on the job plan of this task.
		 * 
		 * @return the y position on the job plan
		 */
		public int getY()
		{
			return y;
		}

		/**
		 * Gets the estimated runtime of this task.
		 * 
		 * @return the estimated runtime
		 */
		public int getEstimatedRunTime()
		{
			return ert;
		}

		/**
		 * Sets the estimated runtime of this task.
		 * 
		 * @param ert
		 *        the estimated runtime
		 */
		public void setEstimatedRunTime(int ert)
		{
			this.ert = ert;
		}

		/**
		 * Gets the estimated start time of this task.
		 * 
		 * @return the estimated start time
		 */
		public Long getEstimatedStartTime()
		{
			return estimatedStartTime;
		}

		/**
		 * Sets the estimated start time of this task.
		 * 
		 * @param delta
		 *        the estimated start time
		 */
		public void setEstimatedStartTime(Long delta)
		{
			estimatedStartTime = delta;
		}

		/**
		 * Gets the object subtype for this task.
		 * 
		 * @return the subtype
		 */
		public String getObjectSubType()
		{
			return objectSubType;
		}

		/**
		 * Gets the task's traffic light color.
		 *
		 * @return traffic light color.
		 */
		public String getTrafficLight()
		{
			return trafficLight;
		}

		/**
		 * Gets the the task's status as set by the server.
		 * 
		 * @return the status text
		 */
		public String getStatusText()
		{
			return statusText;
		}
		
		/**
		 * Gets the the task's status code as set by the server.
		 * 
		 * @return the status code or -1 if none was sent
		 */
		public int getStatusCode()
		{
			return statusCode;
		}
		
		/**
		 * Gets the caption of this task.
		 * 
		 * @return the caption
		 */
		public String getCaption()
		{
			return caption;
		}

		/**
		 * Gets the alias of the object corresponding to this task.
		 * 
		 * @return the alias
		 */
		public String getAlias()
		{
			return alias;
		}

		/**
		 * Gets the componentName of the object corresponding to this task.
		 * 
		 * @return the componentName
		 */
		public String getComponentName()
		{
			return componentName;
		}

		/**
		 * Gets an iterator for every dynamic variable in this task.
		 * 
		 * @return the iterator
		 */
		public Iterator<String> variableNameIterator()
		{
			Iterator<String> it = dynValues.keySet().iterator();
			return new NoRemoveIterator<>(it);
		}

		/**
		 * Get a value of a dynamic variable in this task.
		 * 
		 * @param variableName
		 *        in task
		 * 
		 * @return value of variable in task, maybe <code>null</code>.
		 */
		public String getVariable(String variableName)
		{
			return dynValues.get(variableName);
		}

		/**
		 * Get an iterator for parent variable names in this task.
		 * 
		 * @return iterator to list of variables
		 */
		public Iterator<String> parentVariableNameIterator()
		{
			Iterator<String> it = dynPValues.keySet().iterator();
			return new NoRemoveIterator<>(it);
		}

		/**
		 * Get parent value of a dynamic variable in this task.
		 * 
		 * @param variableName
		 *        of variable in task
		 * 
		 * @return parent value of variable in task, maybe <code>null</code>.
		 */
		public String getParentVariable(String variableName)
		{
			return dynPValues.get(variableName);
		}

		/**
		 * Gets whether this task has a comment attached to it.
		 * 
		 * @return whether a comment is attached
		 */
		public boolean hasComment()
		{
			return comment;
		}

		@Override
		public String toString()
		{
			return "Task [runID=" + runID + ", taskID=" + taskID + ", name=" + name + ", status=" + status + "]";
		}

		/**
		 * Gets the object type, as is transfered by the EH.
		 * 
		 * @return object type
		 */
		public String getTaskMonitorType()
		{
			return taskMonitorType;
		}

		/**
		 * Return if this is an external task, i.e. its object type contains <code>"XTRNL"</code>.
		 * 
		 * @return true if this is an external task
		 */
		public boolean isExternal()
		{
			return getObjectType().indexOf("XTRNL") != -1;
		}

		/**
		 * Gets the Execution Calendar of this Task.
		 *
		 * @return the calendar of this Task
		 */
		public TaskCalendar calendar()
		{
			// Start, end, <FE> and <IF> entries have no calendar, so asking for one throws instead
			// of returning data.
			if (getObjectType().equals("<FE>")) throw new IllegalStateException("No calendar for <FE>");
			if (getObjectType().equals("<IF>")) throw new IllegalStateException("No calendar for <IF>");
			if (getObjectType().equals(START_TYPE)) throw new IllegalStateException("No calendar for " + START_TYPE);
			if (getObjectType().equals(END_TYPE)) throw new IllegalStateException("No calendar for " + END_TYPE);

			return calendar;
		}

		/**
		 * Gets the external dependency data of this Task.
		 *
		 * @return the external dependency data of this Task
		 */
		public JobPlanExternal external()
		{
			// Only tasks whose type contains "XTRNL" have external dependency data.
			if (!isExternal()) throw new IllegalStateException("This task is not an external dependency");

			return external;
		}

		/**
		 * Gets the Runtime of this Task.
		 * 
		 * @return the runtime of this Task
		 */
		public JobPlanMonitorRuntime runtime()
		{
			// The same four entry types have no runtime data.
			if (getObjectType().equals("<FE>")) throw new IllegalStateException("No runtime for <FE>");
			if (getObjectType().equals("<IF>")) throw new IllegalStateException("No runtime for <IF>");
			if (getObjectType().equals(START_TYPE)) throw new IllegalStateException("No runtime for " + START_TYPE);
			if (getObjectType().equals(END_TYPE)) throw new IllegalStateException("No runtime for " + END_TYPE);

			return runtime;
		}

		/**
		 * Get the pre-condition Set of the task.
		 * 
		 * @return the pre-condition Set of the task
		 */
		public ConditionsSet preConditions()
		{
			return preConditions;
		}

		/**
		 * Get the post-condition Set of the task.
		 * 
		 * @return the post-condition Set of the task
		 */
		public ConditionsSet postConditions()
		{
			return postConditions;
		}

		/**
		 * Get the forEach dataset of the task.
		 * 
		 * @return the forEach dataset of the task
		 */
		public JobPlanMonitorForEach forEach()
		{
			return forEach;
		}

	}// end Task

	private void checkMonitor()
	{
		// Guards every lookup so a response of the wrong monitor type fails loudly instead of
		// looking like an empty plan.
		if (wrongMonitor) throw new RuntimeException("Invalid object type, expected 'JOBP_M' but got '" + monitorType + "'");
	}

	/**
	 * This methods looks for a task whose runID matches the given runID. Tasks whose object type starts with "&lt;" are skipped.
	 * 
	 * @param runID
	 *        the run ID of the task
	 * @return the task, null if there was no such task
	 */
	public Task getTaskByRunID(int runID)
	{
		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			// Types starting with '<' (such as <START> or <FOLD>) are skipped, so only object
			// tasks match; use getTaskByRunIDWithType for those.
			if (!task.getObjectType().startsWith("<") && task.getRunID() == runID)
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * This methods looks for a task whose type matches the given objectType and whose runID matches the given runID.
	 * 
	 * @param runID
	 *        the run ID of the task
	 * @param objectType
	 *        The object type of the task. e.g. <code>"&lt;FOLD&gt;"</code>
	 * @return the task, null if there was no such task
	 */
	public Task getTaskByRunIDWithType(int runID, String objectType)
	{
		// Checked before checkMonitor, so a null type fails the same way whether or not the
		// monitor is valid.
		Objects.requireNonNull(objectType, "ObjectType must be specified");

		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			if (objectType.equals(task.getObjectType()) && task.getRunID() == runID)
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * Gets the first task with the given object name. Note that if there are multiple tasks with the same object name, which one is returned is ambiguous. For the list of all tasks with the given name use
	 * {@link #iterator()} instead.
	 * 
	 * @param name
	 *        the name of the object, can be <code>&lt;START&gt;, &lt;END&gt;, &lt;FE&gt;</code> or <code>&lt;IF&gt;</code> aswell
	 * @return the first task with the given name, null if there is none
	 */
	public Task getFirstTaskByName(String name)
	{
		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			// A null name never matches and yields null.
			if (task.getName().equals(name))
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * Gets the task whose line number is the given line number.
	 * 
	 * @param lnr
	 *        the line number
	 * @return the task, null if there is none
	 */
	public Task getTaskByLnr(String lnr)
	{
		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			if (task.getLnr().equals(lnr))
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * Returns whether a user is currently modifying this job plan.
	 * 
	 * @return "modificationMode" flag
	 */
	public boolean isModificationMode()
	{
		checkMonitor();
		return modificationMode;
	}

	/**
	 * Gets an iterator for every task in this monitor.
	 * 
	 * @return the iterator
	 * @see #iterator()
	 * @deprecated use {@link #iterator()} instead.
	 */
	@Deprecated
	public Iterator<Task> taskIterator()
	{
		checkMonitor();
		// Unlike iterator(), this iterator does not block remove, which would change the monitor's
		// own task list.
		return taskList.iterator();
	}

	@Override
	public Iterator<Task> iterator()
	{
		checkMonitor();
		return new NoRemoveIterator<>(taskList.iterator());
	}

	/**
	 * Returns the run ID of the associated job.
	 * 
	 * @return the run ID
	 */
	public int getRunID()
	{
		checkMonitor();
		return run;
	}

	/**
	 * Returns the start task of this job.
	 * 
	 * @return the start task
	 */
	public Task getStartTask()
	{
		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			if (task.getObjectType().equals(START_TYPE))
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * Returns the end task of this job.
	 * 
	 * @return the end task
	 */
	public Task getEndTask()
	{
		checkMonitor();
		for(int i = 0; i < taskList.size(); i++)
		{
			Task task = taskList.get(i);
			if (task.getObjectType().equals(END_TYPE))
			{
				return task;
			}
		}
		return null;
	}

	/**
	 * Gets the job plan monitor subtype for this job.
	 * 
	 * @return the subtype
	 */
	public String getSubType()
	{
		checkMonitor();
		return subType;
	}

	/**
	 * Gets the estimated runtime of this job.
	 * 
	 * @return the estimated runtime
	 */
	public int getEstimatedRunTime()
	{
		// Not guarded by checkMonitor: gives 0 before a response is handled and -1 when the server
		// sent no value.
		return ert;
	}

	/**
	 * Sets the estimated runtime of this job.
	 * 
	 * @param ert
	 *        the estimated runtime
	 */
	public void setEstimatedRunTime(int ert)
	{
		this.ert = ert;
	}

	/**
	 * Returns true if the server reported this monitor in active mode.
	 * 
	 * @return true if monitor is active, false otherwise
	 */
	public boolean isActive()
	{
		// False when the response had no JobpStruct.
		return activeMode;
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

}
