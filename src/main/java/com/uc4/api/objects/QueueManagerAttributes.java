package com.uc4.api.objects;

import com.uc4.api.UC4HostName;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;
import com.uc4.util.StringTokenizer;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Contains queue attributes, like MaxSlots, Priority for a job queue manager.
 */
public class QueueManagerAttributes {
	private UC4ObjectName queue;
	private final String hostType;
	private String intAccount;
	private int priority;
	private int maxParallel;
	private int consumption;
	private UC4TimezoneName timezone;
	private UC4HostName hostDst;
	private boolean generateAtRuntime;
	private boolean startJobs;
	private boolean autoTermination;
	private boolean flatFiltering;
	private boolean reportsToDB;
	private boolean dirty;
	private ExtendedReports extendedReports;
	private UC4ObjectName elseExecute;
	private long returnCode;

	protected QueueManagerAttributes(XMLDocument doc) {
		Element attr = (Element) doc.getElementsByTagName("ATTR_JOBQ").item(0);
		this.queue = new UC4ObjectName(doc.getNodeValue(attr, "Queue"));
		this.hostType = doc.getNodeValue(attr, "HostAttrType");
		this.setHostName(doc.getNodeValue(attr, "HostDst"));
		this.setIntAccount(doc.getNodeValue(attr, "IntAccount"));
		this.priority = doc.getNodeValueInt(attr, "UC4Priority");
		this.generateAtRuntime = doc.getBooleanValue(attr, "ActAtRun");
		this.maxParallel = doc.getNodeValueInt(attr, "MaxParallel");
		this.setTimezone(new UC4TimezoneName(doc.getNodeValue(attr, "TZ")));
		this.startJobs = doc.getBooleanValue(attr, "StartJobs");
		this.autoTermination = doc.getBooleanValue(attr, "AutoTerm");
		this.flatFiltering = doc.getBooleanValue(attr, "ReplChildren0");
		this.reportsToDB = doc.getBooleanValue(attr, "Output");
		this.consumption = doc.getNodeValueInt(attr, "Consumption");
		this.extendedReports = ExtendedReports.load(doc, attr);
		this.elseExecute = new UC4ObjectName("SKIP_NAME_CHECK" + doc.getNodeValue(attr, "RExecute"));
		this.returnCode = doc.getNodeValueLong(attr, "RMaxOK");
		this.dirty = false;

	}

	private void setHostName(String nodeValue) {
		StringTokenizer st = new StringTokenizer(nodeValue, "|");
		st.nextToken(); // skip the first token
		if (st.hasMoreTokens()) { // a host name follows
			String host = st.nextToken();
			this.setHost(new UC4HostName(host));
		}
	}

	/**
	 * Adds attribute for the object to an internal XML request.
	 *
	 * @param doc
	 *            the request for the server.
	 * @param request
	 *            the object element for this object in the request.
	 */
	protected void store(XMLDocument doc, Element request) {
		if (!dirty) {
			return;
		}

		Element attrjobs = doc.createElement("ATTR_JOBQ");
		request.appendChild(attrjobs);

		doc.appendTextChild(attrjobs, "Queue", queue.getName());
		doc.appendTextChild(attrjobs, "HostDst", hostDst == null ? "" : hostDst.getName());
		doc.appendTextChild(attrjobs, "HostAttrType", hostType);
		doc.appendTextChild(attrjobs, "MaxParallel", maxParallel);
		doc.appendTextChild(attrjobs, "IntAccount", intAccount);
		doc.appendTextChild(attrjobs, "StartJobs", startJobs);
		doc.appendTextChild(attrjobs, "AutoTerm", autoTermination);
		doc.appendTextChild(attrjobs, "ReplChildren0", flatFiltering);
		doc.appendTextChild(attrjobs, "ReplChildren1", 0);
		doc.appendTextChild(attrjobs, "ReplChildren2", !flatFiltering);
		doc.appendTextChild(attrjobs, "UC4Priority", Integer.toString(priority));
		doc.appendTextChild(attrjobs, "ActAtRun", generateAtRuntime);
		doc.appendTextChild(attrjobs, "TZ", timezone.getName());
		doc.appendTextChild(attrjobs, "Consumption", consumption);
		doc.appendTextChild(attrjobs, "Output", reportsToDB);
		doc.appendTextChild(attrjobs, "RMaxOK", Long.toString(returnCode));
		doc.appendTextChild(attrjobs, "RExecute", elseExecute.getName());
		extendedReports.store(doc, attrjobs);
	}

	public UC4ObjectName getQueue() {
		return queue;
	}

	/**
	 * Job queue manager object name for the host.
	 *
	 * @param queue
	 *            the job queue manager to set
	 */
	public void setQueue(UC4ObjectName queue) {
		if (queue == null) {
			throw new IllegalArgumentException("Parameter queue cannot be null");
		}
		this.queue = queue;
		dirty = true;
	}

	public boolean isReportsToDB() {
		return reportsToDB;
	}

	public void setReportsToDB(boolean reportsToDB) {
		this.reportsToDB = reportsToDB;
		dirty = true;
	}

	/**
	 * jobs use a flat node hierarchy
	 *
	 * @return true if flatfiltering is set for the queue manager.
	 */

	public boolean isFlatFiltering() {
		return flatFiltering;
	}

	/**
	 * Set the use of flat filtering for the queue manager or not
	 *
	 * @param flatFiltering
	 *            should job use a flat node hierarchy
	 */

	public void setFlatFiltering(boolean flatFiltering) {
		this.flatFiltering = flatFiltering;
		dirty = true;
	}

	/**
	 * jobs are ended automatically after the end of all jobs started by them detect termination for the queue
	 * manager.
	 *
	 * @return true for auto termination.
	 */

	public boolean isAutoTermination() {
		return autoTermination;
	}

	/**
	 * Set the auto termination to the queue manager.
	 *
	 * @param autoTermination
	 *            detect termination of the jobs which was started by jobs in queue manager.
	 */

	public void setAutoTermination(boolean autoTermination) {
		this.autoTermination = autoTermination;
		dirty = true;
	}

	/**
	 * Start flag of the queue manager.
	 *
	 * @return true if the start flag needs to be set.
	 */
	public boolean isStartJobs() {
		return startJobs;
	}

	/**
	 * Set the start flag
	 *
	 * @param startJobs
	 *            if the start flag needs to be set for the queue manager.
	 */

	public void setStartJobs(boolean startJobs) {
		this.startJobs = startJobs;
		dirty = true;
	}

	/**
	 * Actual host name or special host attribute to be resolved and replaced by the job server at runtime
	 *
	 * @return generate at runtime
	 */
	public boolean isGenerateAtRuntime() {
		return generateAtRuntime;
	}

	/**
	 * Host name or special attribute to be resolved at runtime
	 *
	 * @param value
	 *            generate at runtime for the queue manager.
	 */
	public void setGenerateAtRuntime(boolean value) {
		this.generateAtRuntime = value;
		dirty = true;
	}

	/**
	 * Host on which the queue manager executed.
	 *
	 * @return host name
	 */
	public UC4HostName getHost() {
		return hostDst;
	}

	/**
	 * Host name or special host attribute to setup the the host for the queue manager.
	 *
	 * @param host
	 *            the host to set
	 * @throws IllegalArgumentException
	 *             host name must not be empty
	 */
	public void setHost(UC4HostName host) {
		if (host.isEmpty()) {
			throw new IllegalArgumentException("Host name must be provided");
		}
		this.hostDst = host;
		dirty = true;
	}

	/**
	 * Internal account of the queue manager.
	 *
	 * @return the intAccount.
	 */
	public String getIntAccount() {
		return intAccount;
	}

	/**
	 * Load parameter of the queue manager.
	 *
	 * @return the consumption.
	 */
	public int getConsumption() {
		return consumption;
	}

	/**
	 * Set the consumption for the queue manager.
	 *
	 * @param consumption
	 *            the consumption to set(range from 0-100000)
	 * @throws IllegalArgumentException
	 *             consumption should be in range
	 */
	public void setConsumption(int consumption) {
		if (consumption < 0 || consumption > 100000) {
			throw new IllegalArgumentException("Consumption out of range (0-100000):" + consumption);
		}
		this.consumption = consumption;
		dirty = true;
	}

	/**
	 * Sets the internal account of the queue manager (at most 16 characters).
	 *
	 * @param intAccount
	 *            the intAccount to set
	 */
	public void setIntAccount(String intAccount) {
		if (intAccount.length() > 16) {
			throw new IllegalArgumentException("Int. Account too long. Only 16 characters are allowed.");
		}
		this.intAccount = intAccount;
		dirty = true;
	}

	/**
	 * Priority of the queue manager.
	 *
	 * @return priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Priority of the queue manager, not technically relevant. Facilitates simpler sorting of the jobs in the
	 * queue.
	 *
	 * @param priority
	 *            the priority to set. Range from 0-255
	 */
	public void setPriority(int priority) {
		if (priority < 0 || priority > 255) {
			throw new IllegalArgumentException("Priority " + priority + " out of range (0 - 255)");
		}
		this.priority = priority;
		dirty = true;
	}

	/**
	 * Number of jobs to be started concurrently until the job server is informed of job status, etc.
	 *
	 * @return the maxParallel
	 */
	public int getMaxParallel() {
		return maxParallel;
	}

	/**
	 * Sets the number of jobs to be started concurrently until the job server is informed of job status, etc.
	 *
	 * @param maxParallel
	 *            the maxParallel to set
	 */
	public void setMaxParallel(int maxParallel) {
		this.maxParallel = maxParallel;
		dirty = true;
	}

	/**
	 * Time zone that applies for the job queue manager.
	 *
	 * @return the timezone
	 */
	public UC4TimezoneName getTimezone() {
		return timezone;
	}

	/**
	 * Sets the time zone that applies for the job queue manager.
	 *
	 * @param timezone
	 *            the timezone to set
	 */
	public void setTimezone(UC4TimezoneName timezone) {
		this.timezone = timezone;
		dirty = true;
	}

	/**
	 * Extended report options
	 *
	 * @return the extendReports
	 */
	public ExtendedReports getExtendedReports() {
		return extendedReports;
	}

	/**
	 * Sets the extended report options for the queue manager
	 *
	 * @param extendedReports
	 *            the extendedReports to set
	 */
	public void setExtendedReports(ExtendedReports extendedReports) {
		if (extendedReports == null) {
			throw new IllegalArgumentException("Extended Reports cannot be set to null");
		}
		this.extendedReports = extendedReports;
		dirty = true;
	}

	/**
	 * An attribute type specified in the attribute management
	 *
	 * @return The host attribute type
	 */
	public String getHostType() {
		return hostType;
	}

	/**
	 * @return the returnCode
	 */
	public long getReturnCode() {
		return returnCode;
	}

	/**
	 * @param returnCode
	 *            the returnCode to set (range from 0-9999999999)
	 * @throws IllegalArgumentException
	 *             return code should be in range
	 *
	 */
	public void setReturnCode(long returnCode) {
		if (returnCode < 0L || returnCode > 9999999999L) {
			throw new IllegalArgumentException(
					"Max Expected Return Code " + returnCode + " out of range (0 - 9999999999)");
		}
		this.returnCode = returnCode;
		dirty = true;
	}

	/**
	 * @return the elseExecute
	 */
	public UC4ObjectName getElseExecute() {
		return elseExecute;
	}

	/**
	 * @param elseExecute
	 *            the elseExecute to set
	 */
	public void setElseExecute(UC4ObjectName elseExecute) {
		if (elseExecute == null) {
			this.elseExecute = new UC4ObjectName("");
		} else {
			this.elseExecute = elseExecute;
		}
		dirty = true;
	}

}
