package com.uc4.api;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.translate.Message;
import com.uc4.util.StringTokenizer;

/**
 * Base class for tasks
 * 
 *
 */
public abstract class AbstractTask implements HasAlias {

	/** Process name */
	protected String name;

	/** Object type */
	protected String type;

	/** Task run ID */
	protected int runID;

	/** Runid of the parent */
	protected int parentRunID;

	/** Task start time */
	protected DateTime startTime;

	/** Task end time */
	protected DateTime endTime;

	/** Status of the task */
	protected String statusText;

	/** Task host */
	protected String host;

	/** Task userId */
	protected String userId;

	/** Task uc_archive_key1 */
	protected String archiveKey1;

	/** Task uc_archive_key2 */
	protected String archiveKey2;

	/** Process status */
	protected String state;

	/** Status within parents process */
	protected String stateWithinParent;

	/** Task platform */
	protected String platform;

	/** Task queue */
	protected String queue;

	/** Task type Icon */
	protected String typeIcon;

	/** Start type */
	protected String startType;

	/** State icon */
	protected String stateIcon;

	/** Translator service */
	private final Message translator;

	/** Rollback flag */
	protected boolean rollback;

	/** The client and user of the task */
	private UC4UserName userName;

	/** The client of the task */
	private String client;	
	
	/** Remote Status */
	protected String remoteStatus;
	
	/** The task run time */
	protected String runtime;

	/** Task scheduling description */
	protected String periodDescription;

	/** True if the task has a comment in the execution log */
	protected boolean comment;

	/** True if the task is a monitor task */
	protected boolean monitoredTask;

	/** The client of the task as number */
	private int taskClient;

	/** The agent version */
	protected String cauVersion;

	/** The return code */
	protected int returnCode;

	/** The internal Account of the task */
	protected String intAccount;

	/** The activation time for a task */
	protected DateTime activationTime;

	/** the version of the task */
	protected int version;

	/** The status code */
	protected int statusCode;

	/** The object name */
	protected String objectName;

	/** The alias */
	protected UC4Alias alias;

	/**
	 * @param session
	 */
	protected AbstractTask(final ConnectionAttributes session) {
		// The client comes from the session and taskClient is parsed from it. If that client is
		// not numeric, taskClient stays 0.
		this.translator = session.getTranslator();
		this.client = session.getClient();
		this.updateTaskClient();
	}

	/**
	 * @return the version of the task
	 */
	public int getVersion() {
		return this.version;
	}

	/**
	 * 
	 * 
	 * @return The agent version if available, otherwise an empty string. OS and version of the agent, e.g. "Win AEAgent v8.00(2004-010-01
	 *         rev6.5)".
	 */
	public String getCauVersion() {
		// Callers always get a string here, never null.
		if (this.cauVersion == null) {
			return "";
		}
		return this.cauVersion;
	}

	/**
	 * @return the flag if this task is a monitor task
	 */
	public boolean isMonitoredTask() {
		return this.monitoredTask;
	}

	/**
	 * @return The activation time for a task
	 */
	public DateTime getActivationTime() {
		return this.activationTime;
	}

	/**
	 * @return the task has some saved comments
	 */
	public boolean hasComment() {
		return this.comment;
	}

	/**
	 * @return the return code of the task/report
	 */
	public int getReturnCode() {
		return this.returnCode;
	}

	/**
	 * @return the run time of the task
	 * @see #getRuntimeInMillis()
	 */
	public String getRuntime() {
		return this.runtime;
	}
	
	/**
	 * @return The internal Account of the task
	 */
	public String getIntAccount() {
		return this.intAccount;
	}

	/**
	 * @return the start type of the task or an empty string
	 */
	public String getStartType() {
		return this.startType;
	}

	/**
	 * @return the queue of the task or an empty string
	 */
	public String getQueue() {

		return this.queue;
	}

	/**
	 * @return the platform of the task or an empty string
	 */
	public String getPlatform() {
		return this.platform;
	}

	/**
	 * @return the status code from a remote server
	 */
	public String getRemoteStatus() {
		return this.remoteStatus;
	}

	/**
	 * @return the rollback flag of the task
	 */
	public boolean isRollback() {
		return this.rollback;
	}

	/**
	 * @return the archive key 1 of the task or an empty string
	 * @see #getArchiveKey1()
	 */
	public final String getArchive1() {
		return this.archiveKey1;
	}

	/**
	 * @return the archive key 2 of the task or an empty string
	 * @see #getArchiveKey2()
	 */
	public final String getArchive2() {
		return this.archiveKey2;
	}

	/**
	 * @return the archive key 1 of the task or an empty string
	 * @see #getArchive1()
	 */
	public String getArchiveKey1() {
		return this.archiveKey1;
	}

	/**
	 * @return the archive key 2 of the task or an empty string
	 * @see #getArchive2()
	 */
	public String getArchiveKey2() {
		return this.archiveKey2;
	}

	/**
	 * @return the host of the task
	 */
	public final String getHost() {
		return this.host;
	}

	/**
	 * The object name of the executed object.
	 * If the object has a different name than the one it was started with (object renaming) this method returns the old name.
	 * The current object name is returned with {@link #getAlias()}.
	 * 
	 * @return the name of the task/report
	 * @see UC4Alias
	 */
	public final String getName() {
		return this.name;
	}

	/**
	 * @return the parent runID of the task or zero
	 */
	public final int getParentRunID() {
		return this.parentRunID;
	}

	/**
	 * @return the task runID
	 */
	public final int getRunID() {
		return this.runID;
	}

	/**
	 * @return the start time of the task
	 * @deprecated replaced with {@link #getStartTime()}
	 */
	@Deprecated
	public final DateTime getStart() {
		return this.startTime;
	}

	/**
	 * @return the start time of the task
	 */
	public DateTime getStartTime() {
		return this.startTime;
	}

	/**
	 * Provides end time of the reported task
	 * 
	 * @return the end time of the task
	 */
	public DateTime getEndTime() {
		return this.endTime;
	}

	/**
	 * @return the user of the task or an empty string
	 */
	public final String getUserId() {
		return this.userId;
	}

	/**
	 * @return the state of the task see Task States
	 */
	public final String getStatus() {
		return this.state;
	}

	/**
	 * @return the status text of the task see Task States
	 */
	public String getStatusText() {
		return this.statusText;
	}

	/**
	 * @return the object type of the task
	 */
	public final String getType() {
		return this.type;
	}

	/**
	 * @return the state icon of the task
	 * @see #getStatus()
	 */
	public final String getStateIcon() {
		return this.stateIcon;
	}

	/**
	 * @return the short description of the task type
	 */
	public final String getTypeIcon() {
		return this.typeIcon;
	}

	/**
	 * @return the user name
	 */
	public final UC4UserName getUserName() {
		return this.userName;
	}

	/**
	 * @return the client
	 * @deprecated Use #getTaskClient() because this provides the client as integer
	 */
	@Deprecated
	public final String getClient() {
		return this.client;
	}

    /**
	 * @return the client
	 */
	public int getTaskClient() {
		return this.taskClient;
	}

	protected void setUserInfo(final String user) {
		// This exact marker gives an empty user name and keeps the client taken from the session.
		if (user.equals("<unknown/unknown>")) {
			this.userName =  new UC4UserName("");
			return;
		}
		StringTokenizer st = new StringTokenizer(user, "/");
		// Only a user string with exactly three slash-separated tokens, such as "100/USER/DEPT",
		// overrides the session client with its first token. With any other count no token is
		// consumed before rest() is read.
		if (st.countTokens() == 3) {
			this.client = st.nextToken();
			updateTaskClient();
		}
		this.userName = new UC4UserName("SKIP_NAME_CHECK" + st.rest()); //$NON-NLS-1$
	}

	private void updateTaskClient() {
		// Integer.parseInt also throws NumberFormatException on a null client, so a missing client
		// is ignored here too. taskClient keeps either 0 or the last numeric client.
		try {
			this.taskClient = Integer.parseInt(this.client);
		} catch (NumberFormatException ne) {
			// do nothing, leave the previous value
		}
	}

	/**
	 * @return a unique integer token representing the status (see {@link StandardStatus})
	 */
	public int getStatusCode() {
		// A non-zero code set from the request wins. Otherwise the status text is looked up
		// through the translator, bounded by 1000 and 2000.
		if (this.statusCode != 0) { // sometimes, the status code is sent in the request
			return this.statusCode;
		}
		return this.translator.reverse(this.getStatusText(), 1000, 2000);
	}

	/**
	 * A positive restart count is appended to the icon name, e.g. status 1900 with restart 2 gives
	 * "state_ended:rs2". Zero or a negative count gives the plain icon.
	 */
	protected static String getStatusIcon(final int status, final int restart) {
		String statusIcon = getIconName(status);
		if (restart > 0) {
			return statusIcon + ":rs" + restart; //$NON-NLS-1$
		}
		return statusIcon;
	}

	/**
	 * Explicit codes are checked before the range fallback, so 0 gets its own icon instead of the
	 * lowest range. Range bounds are exclusive: 1598 is running, 1599 is waiting, 1799 is abended,
	 * and anything from 1900 without its own case, e.g. 1901, is inactive.
	 */
	private static String getIconName(final int status) {
		switch (status) {

		case 0:
			return "state_unknown";

		case 1510:
			return "state_running"; //$NON-NLS-1$
		case 1520:
			return "state_running"; //$NON-NLS-1$
		case 1521:
			return "state_running"; //$NON-NLS-1$
		case 1529:
			return "state_running";//$NON-NLS-1$
		case 1530:
			return "state_running";//$NON-NLS-1$
		case 1531:
			return "state_running";//$NON-NLS-1$
		case 1540:
			return "state_running"; //$NON-NLS-1$
		case 1541:
			return "state_running"; //$NON-NLS-1$
		case 1544:
			return "state_inconsistent";//$NON-NLS-1$
		case 1547:
			return "state_inconsistent"; //$NON-NLS-1$
		case 1552:
			return "state_waiting_others";//$NON-NLS-1$
		case 1553:
			return "state_waiting_others"; //$NON-NLS-1$
		case 1556:
			return "state_waiting_others"; //$NON-NLS-1$
		case 1557:
			return "state_backup"; //$NON-NLS-1$
		case 1558:
			return "state_backup";//$NON-NLS-1$
		case 1560:
			return "state_jp_blocking"; //$NON-NLS-1$
		case 1561:
			return "state_stopped_sys";//$NON-NLS-1$
		case 1562:
			return "state_holded";//$NON-NLS-1$
		case 1563:
			return "state_stopped_man";//$NON-NLS-1$
		case 1564:
			return "state_stopped_queue";//$NON-NLS-1$
		case 1575:
			return "state_ending"; //$NON-NLS-1$
		case 1590:
			return "state_rollback";//$NON-NLS-1$
		case 1591:
			return "state_rollback"; //$NON-NLS-1$
		case 1592:
			return "state_rollback";//$NON-NLS-1$
		case 1593:
			return "state_rollback";//$NON-NLS-1$
		case 1655:
			return "state_waiting_rollback";//$NON-NLS-1$
		case 1665:
			return "state_waiting_others";//$NON-NLS-1$
		case 1681:
			return "state_waiting_others";//$NON-NLS-1$
		case 1682:
			return "state_waiting_others";//$NON-NLS-1$
		case 1683:
			return "state_waiting_others";//$NON-NLS-1$
		case 1684:
			return "state_waiting_queue";//$NON-NLS-1$
		case 1685:
			return "state_waiting_host";//$NON-NLS-1$
		case 1686:
			return "state_waiting_others";//$NON-NLS-1$
		case 1687:
			return "state_waiting_others";//$NON-NLS-1$
		case 1688:
			return "state_waiting_host";//$NON-NLS-1$
		case 1689:
			return "state_waiting_resource";	//$NON-NLS-1$
		case 1690:
			return "state_waiting_ext";//$NON-NLS-1$
		case 1693:
			return "state_waiting_mrel";//$NON-NLS-1$
		case 1694:
			return "state_waiting_resource";//$NON-NLS-1$
		case 1696:
			return "state_waiting_host";//$NON-NLS-1$
		case 1697:
			return "state_waiting_sync";//$NON-NLS-1$
		case 1698:
			return "state_waiting_time";//$NON-NLS-1$
		case 1701:
			return "state_sleeping";//$NON-NLS-1$
		case 1703:
			return "state_waiting_precond";//$NON-NLS-1$
		case 1704:
			return "state_running"; //$NON-NLS-1$
		case 1705:
			return "state_running"; //$NON-NLS-1$
		case 1709:
			return "state_waiting_parallel_task";//$NON-NLS-1$
		case 1710:
			return "state_registered";//$NON-NLS-1$
		case 1711:
			return "state_waiting_others";//$NON-NLS-1$
		case 1825:
		case 1826:
			return "state_fault_backup";//$NON-NLS-1$
		case 1827:
		case 1828:
			return "state_fault_rollback";//$NON-NLS-1$
		case 1898:
			return "state_blocking";//$NON-NLS-1$
		case 1900:
			return "state_ended";//$NON-NLS-1$
		case 1904:
			return "state_ended_rollbacked"; //$NON-NLS-1$
		case 1913:
			return "state_rollback_empty";//$NON-NLS-1$
		case 1920:
			return "state_inactive_cale";//$NON-NLS-1$
		case 1921:
			return "state_inactive_def";//$NON-NLS-1$
		case 1922:
			return "state_inactive_man";//$NON-NLS-1$
		case 1925:
			return "state_inactive_object";//$NON-NLS-1$
		}

		// no dedicated icon, fall back to the icon of the status range
		if (status < 1540) {
			return "state_waiting";//$NON-NLS-1$
		}
		if (status < 1599) {
			return "state_running";//$NON-NLS-1$
		}
		if (status < 1799) {
			return "state_waiting";//$NON-NLS-1$
		}
		if (status < 1900) {
			return "state_abended";//$NON-NLS-1$
		}

		return "state_inactive";//$NON-NLS-1$
	}

	/**
	 * @return the period description if the result contains an period
	 */
	public final String getPeriodDescription() {
		return this.periodDescription;
	}

	/**
	 * Get the object name of the task. The name might differ from {@link #getName()} because the object might have been
	 * renamed.
	 * 
	 * @return object name
	 */
	public String getObjectName() {
		return this.objectName;
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @return The alias name of the executed task or an empty alias.
	 * 
	 */
	@Override
	public UC4Alias getAlias() {
		return this.alias;
	}

	@Override
	public String toString() {
		return "AbstractTask [name=" + this.name + ", type=" + this.type + ", runID=" + this.runID + "]"; // NON-NLS
	}
	
	/**
	 * With no original name, attrName is the object name and the alias is empty. Otherwise the
	 * object was renamed: the original name becomes the object name and attrName becomes the
	 * alias, and an alias that fails validation falls back to empty. A null attrOriginalName
	 * throws NullPointerException.
	 */
	protected final void initObjectNameAndAlias(final String attrName, final String attrOriginalName) {
		if (attrOriginalName.isEmpty()) {
	        this.objectName = attrName;
	        this.alias = new UC4Alias(""); //$NON-NLS-1$
	    } else {
	        this.objectName = attrOriginalName;
	        try {
	            this.alias = new UC4Alias(attrName);
	        } catch (InvalidUC4NameException e) {
	            this.alias = new UC4Alias(""); //$NON-NLS-1$
	        }
	    }
	}

	/**
	 * @return The run time of the task in milliseconds or 0 if no run time is set
	 * @see #getRuntime()
	 */
	public long getRuntimeInMillis() {
		// Accepts "hh:mm:ss", "mm:ss" or plain seconds, e.g. "01:02:03" gives 3600000 + 120000 +
		// 3000 = 3723000. Four or more parts give 0. A non-numeric part throws
		// NumberFormatException.
		long seconds = 0;
		long minutes = 0;
		long hours = 0;
		
		if ((runtime!= null) && !runtime.isEmpty()) {
			String[] parts = runtime.split(":");
			if (parts.length ==3) {
				seconds = Long.parseLong(parts[2]) * 1000;
				minutes = Long.parseLong(parts[1]) * 60000;
				hours = Long.parseLong(parts[0]) * 3600000;
			}
			if (parts.length ==2) {
				seconds = Long.parseLong(parts[1]) * 1000;
				minutes = Long.parseLong(parts[0]) * 60000;
			}
			if (parts.length ==1) {
				seconds = Long.parseLong(parts[0]) * 1000;
			}
			
			return seconds + minutes + hours;
		}
		
		return 0;
	}

}
