package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.translate.Message;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Get all tasks referenced under a launched workflow
 */
public class GroupMonitor extends XMLRequest implements Iterable<GroupMonitor.Task> {

	private int run;
	private boolean active;
	private ArrayList<Task> taskList;
	private String monitorType;
	private boolean wrongMonitor;
	private int maxParallelTasks;
	private int state;
	/**
	 * Set only by the three set...GroupMonitor methods; while it is null, getSrc falls back to the
	 * active flag.
	 */
	private String src;
	private int client;

	/**
	 * Creates the instance that gets a run's state
	 * @param runID the run's ID, must not be zero
	 */
	public GroupMonitor(int runID) {
		checkID(runID);
		this.run = runID;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		request.setAttribute("name", "getmonitor");
		request.setAttribute("auto", "");
		request.setAttribute("idnr", Integer.toString(this.run));
	}

	@Override
	protected String getSrc() {
		// An explicitly chosen source wins over the active flag.
		if (this.src != null)
			return this.src;

		return this.active ? "eh" : "ah";
	}

	/**
	 * Returns the maximum number of tasks which can be started in parallel in the launched workflow.
	 *
	 * @return max number of parallel running tasks
	 */
	public int getMaxParallelTasks() {
		checkMonitor();
		return this.maxParallelTasks;
	}

	/**
	 * Returns an integer which represents the status of a workflow.
	 *
	 * <p>
	 * <b>Note:</b> see also {@link #isActive()}.
	 *
	 * @return an integer which represents the status of a workflow
	 * @see #isActive()
	 */
	public int getStatusCode() {
		return this.state;
	}

	/**
	 * Indicates whether the workflow is read from the Activity Window, see {@link #setActivityGroupMonitor()}.
	 * @return <code>true</code> if the request is sent to the Activity Window; <code>false</code> otherwise
	 * @see #getStatusCode()
	 */
	public boolean isActive() {
		return this.active;
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {

		// The root's first child name is stored before the JOBG_M check, so checkMonitor can name
		// the type that was actually received.
		this.monitorType = doc.getDocumentElement().getFirstChild().getNodeName();
		Element mon = (Element)doc.getElementsByTagName("JOBG_M").item(0);
		// Without JOBG_M, parsing stops here. taskList stays null, state and client keep their
		// defaults, and checkMonitor then throws from getMaxParallelTasks, iterator and size.
		if (mon == null) {
			this.wrongMonitor = true;
			return;
		}

		this.maxParallelTasks = doc.getNodeValueInt(mon, "MaxPar");
		this.client = doc.getNodeValueInt(mon, "client");


		Element groupMonitor = (Element)doc.getElementsByTagName("GroupMonitor").item(0);
		this.state = doc.getIntAttributeValue(groupMonitor, "state", 0);
		// Overwrites the constructor's run ID with the server's value; it falls back to 0 when the
		// attribute is absent.
		this.run = doc.getIntAttributeValue(groupMonitor, "ah_idnr", 0);

		// Collects every "row" in the whole document, in document order, with one Task per row.
		NodeList tasks = doc.getElementsByTagName("row");
		int tasksLen = tasks.getLength();
		this.taskList = new ArrayList<Task>(tasksLen);

		for (int u=0; u < tasksLen; u++) {
			Element task = (Element)tasks.item(u);
			this.taskList.add(new Task(task, session));
		}
	}

	private void checkMonitor() {
		if (this.wrongMonitor)
			throw new RuntimeException("Invalid object type, expected 'JOBG_M' but got '" + this.monitorType + "'");
	}

	@Override
	public Iterator<Task> iterator() {
		checkMonitor();
		return new NoRemoveIterator<Task>(this.taskList.iterator());
	}

	/**
	 * Returns the number of existing tasks within the launched workflow.
	 * @return the number of existing tasks within the launched workflow
	 */
	public int size() {
		checkMonitor();
		// Only reachable before a response has been handled, since checkMonitor throws first when
		// the monitor type is wrong.
		if(this.taskList == null) return 0;
		return this.taskList.size();
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

	/**
	 * returns the workflow runID, as reported by the server once the response has been read
	 * @return the workflow runID, can be zero
	 * @see #getClient()
	 */
	public int getRunID() {
		return this.run;
	}

	public static class Task {
		private int runID;
		private String objectType;
		private final String name;
		private final String statusText;
		private DateTime startTime;
		private int priority;
		private String user;
		private final Message m;
		private final String platform;
		private final String state;
		private final String stateIcon;
		private final boolean rollback;
		private final String alias;
		private final String objectName;

		Task(Element task, ConnectionAttributes session) {
			this.m = session.getTranslator();
			String runIDStr = task.getAttribute("v3");
			String priorityStr = task.getAttribute("v7");
			// Parsing is skipped when v3 is empty, leaving runID and priority at 0. Both share one
			// try block: with v3="1234" and v7="", runID is 1234 and priority stays 0.
			if (runIDStr.length() > 0) {
				try {
					this.runID = Integer.parseInt(runIDStr, 10);
					this.priority = Integer.parseInt(priorityStr, 10);
				}
				catch (NumberFormatException e) {}
			}
			this.objectType = task.getAttribute("v1");
			this.name = task.getAttribute("v0");
			this.statusText = task.getAttribute("v8");
			this.user = task.getAttribute("v5");
			this.platform = task.getAttribute("v29");
			this.state = task.getAttribute("v2");
			this.stateIcon = task.getAttribute("v14");
			this.startTime = new DateTime(task.getAttribute("v6"), session.getSessionTimeZone());
			// Only "1" marks a rollback; any other value, including a missing attribute, is false.
			this.rollback = task.getAttribute("v32").equals("1");

			String attrOriginalName = task.getAttribute("originalName");
			// With no originalName, name is the object name and alias is "". For example, v0="A"
			// with originalName="B" gives objectName "B" and alias "A".
			if(attrOriginalName.isEmpty()) {
				this.objectName = this.name;
				this.alias = "";
			} else {
				this.objectName = attrOriginalName;
				this.alias = this.name;
			}
		}

		/**
		 * Indicates if the task is marked for rollback
		 * @return <code>true</code> if the task is marked for rollback
		 */
		public boolean isRollback() {
			return this.rollback;
		}

		/**
		 * returns the login(user name) - who launched the task/workflow
		 * @return the login(user name) - who launched the task/workflow
		 */
		public String getUser() {
			return this.user;
		}

		/**
		 * the priority the task is launched with
		 * @return the priority the task is launched with
		 */
		public int getPriority() {
			return this.priority;
		}

		/**
		 * the time the task is/was run at
		 * @return the time the task is/was run at
		 */
		public DateTime getStartTime() {
			return this.startTime;
		}


		/** the task's runID
		 * its the runID of the task under workflow, not of the active group
		 * @return the task's runID - can be 0
		 */
		public int getRunID() {
			return this.runID;
		}


		/** the object type of the task
		 * @return the object typ of the task */
		public String getObjectType() {
			return this.objectType;
		}

		/**
		 * the task name (also called job)
		 * <b>Attention:</b> this can be an alias name, see {@link #getAlias()}
		 * @return the task name (also called job)
		 */
		public String getName() {
			return this.name;
		}

		/**
		 * status text you read on the icon of this task when monitoring its workflow
		 * <b>Attention:</b> this is not a constant of any kind, this is what you read on icons
		 * <br>example text: Reading data on agent
		 * @return status text you read on the icon of this task when monitoring its workflow
		 */
		public String getStatusText() {
			return this.statusText;
		}

		/** the status code translated back from the status text
		 * @return the status code of the task
		 */
		public final int getStatusCode() {
			// Recomputed on every call from the translated status text through the session's
			// translator.
			return this.m.reverse(getStatusText(), 1000, 2000);
		}

		/**
		 * the platform the task was run on
		 * @return the platform the task was run on
		 */
		public String getPlatform() {
			return this.platform;
		}

		/**
		 * returns the text that identify the task status - "successfully process"/"process killed"
		 * @return the text that identify the task status - "successfully process"/"process killed"
		 */
		public String getStatus() {
			return this.state;
		}

		/** the name of the icon representing the task's state
		 * @return the name of the icon representing the task's state */
		public String getStateIcon() {
			return this.stateIcon;
		}

		/** returns the alias name of this task in this workflow
		 * it is set if the server reports an original name for this task
		 * @return returns the alias name of this task in this workflow; or an empty string if there is no alias name */
		public String getAlias() {
			return this.alias;
		}

		/** returns the name of this workflow object
		 * that is the original name reported by the server, or the task name if there is none
		 * @return returns the name of this workflow object */
		public String getObjectName() {
			return this.objectName;
		}
	}

	/**
	 * Makes the request read the group from the Activity Window.
	 */
	public void setActivityGroupMonitor() {
		this.src = "eh";
		this.active = true;
	}

	/**
	 * Makes the request read the group from the archive.
	 */
	public void setArchiveGroupMonitor() {
		this.src = "ah";
		this.active = false;
	}

	/**
	 * Makes the request read the group from the explorer.
	 */
	public void setExplorerGroupMonitor() {
		this.src = "oh";
		this.active = false;
	}


	/**
	 * Contains the client's number where the groupmonitor belongs to.
	 * This method may only be called after retrieving information of the groupmonitor.
	 * @return the client number.
	 */
	public int getClient() {
		// Stays 0 until a JOBG_M response has been handled.
		return this.client;
	}

}
