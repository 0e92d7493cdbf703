package com.uc4.api.objects;

import com.uc4.api.UC4TimezoneName;
import com.uc4.util.XMLDocument;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Contains queue attributes, like MaxSlots, Priority for a job queue.
 */
public class QueueAttributes {
	private int maxSlots;
	private int priority;
	private boolean considerERT;
	private UC4TimezoneName timezone;
	private boolean dirty;
	private String objname;
	private static final String CLIENT_QUEUE = "CLIENT_QUEUE";
	private static final String QUEUE_NODE_NAME = "QUEUE";
	private List<QueueExceptionCondition> exceptions = new LinkedList<QueueExceptionCondition>();

	protected QueueAttributes(XMLDocument doc) {
		Element obj = (Element) doc.getElementsByTagName(QUEUE_NODE_NAME).item(0);
		Element queue = (Element) obj.getElementsByTagName(QUEUE_NODE_NAME).item(0);
		maxSlots = doc.getNodeValueInt(queue, "MaxSlots");
		priority = doc.getNodeValueInt(queue, "Priority");
		objname = obj.getAttribute("name");
		considerERT = doc.getBooleanValue(queue, "ConsiderErt");
		timezone = new UC4TimezoneName(doc.getNodeValue(queue, "TZ"));
		NodeList rows = queue.getElementsByTagName("row");
		int rowsLen = rows.getLength();
		for (int i = 0; i < rowsLen; i++) {
			Element row = (Element) rows.item(i);
			exceptions.add(new QueueExceptionCondition(doc, row));
		}
	}

	/**
	 * Adds attribute for the object to an internal XML request.
	 *
	 * @param doc
	 *            the request for the server.
	 * @param objectElement
	 *            the object element for this object in the request.
	 */
	protected void store(XMLDocument doc, Element objectElement) {
		if (!dirty) {
			return;
		}
		Element queue = doc.createElement(QUEUE_NODE_NAME);
		objectElement.appendChild(queue);
		doc.appendTextChild(queue, "MaxSlots", maxSlots);
		doc.appendTextChild(queue, "Priority", priority);
		Element exceptionElement = doc.createElement("Exceptions");
		queue.appendChild(exceptionElement);
		for (QueueExceptionCondition ex : exceptions) {
			ex.store(doc, exceptionElement);
		}
		doc.appendTextChild(queue, "ConsiderErt", considerERT);
		doc.appendTextChild(queue, "TZ", timezone.getName());
	}

	public int getExceptionCount() {
		return exceptions.size();
	}

	/*
	 * The iterator allows you to modify the elements
	 */
	public Iterator<QueueExceptionCondition> exceptionIterator() {
		dirty = true;
		return exceptions.iterator();
	}

	/**
	 * Removes all exception conditions
	 */
	public void clearExceptionConditons() {
		exceptions.clear();
		dirty = true;
	}

	/**
	 * Add a exception condition. For non-CLIENT_QUEUE job queues.
	 *
	 * @param cond
	 *            The attributes for the new exception condition.
	 *
	 */
	public void addExceptionCondition(QueueExceptionCondition cond) {
		if (CLIENT_QUEUE.equals(objname)) {
			throw new IllegalArgumentException("It is not allowed to add a ExceptionCondition on " + CLIENT_QUEUE);
		}
		exceptions.add(cond);
		dirty = true;
	}

	/**
	 * Maximum number of jobs, that this job queue is allowed to start concurrently.
	 *
	 * @return Maximum number of jobs.
	 */

	public int getMaxSlots() {
		return maxSlots;
	}

	/**
	 * Maximum number of jobs that this job queue is allowed to start concurrently. For non-CLIENT_QUEUE job
	 * queues.
	 *
	 * @param maxSlots
	 *            Maximum number of jobs.(range from -1-100000)
	 * @throws IllegalArgumentException
	 *             maxSlots should be in range
	 */
	public void setMaxSlots(int maxSlots) {
		if (maxSlots < -1 || maxSlots > 100000) {
			throw new IllegalArgumentException("Max slots value out of range (0-100000):" + maxSlots);
		}
		if (CLIENT_QUEUE.equals(objname)) {
			throw new IllegalArgumentException("It is not allowed to change the MaxSlots on a " + CLIENT_QUEUE);
		}
		this.maxSlots = maxSlots;
		dirty = true;
	}

	/**
	 * Information. No technical use. For easier sorting of the jobs in the job queue.
	 *
	 * @return the priority
	 */
	public int getPriority() {
		return priority;
	}

	/**
	 * Priority of the job queue. Information; no technical use. Permits simpler sorting of the jobs in the
	 * queue.
	 *
	 * @param priority
	 *            priority. Range from (0-255)
	 * @throws IllegalArgumentException
	 *             priority should be in range
	 */
	public void setPriority(int priority) {
		if (priority < 0 || priority > 255) {
			throw new IllegalArgumentException("Priority out of range (0-255):" + priority);
		}
		this.priority = priority;
		dirty = true;
	}

	/**
	 * Start time for each job is estimated (comparing expected runnable time to the start window) before it is
	 * started.
	 *
	 * @return considerERT boolean value.
	 */

	public boolean isConsiderERT() {
		return considerERT;
	}

	/**
	 * Set the ERT consideration. For non-CLIENT_QUEUE job queues.
	 *
	 * @param considerERT
	 *            true if the ERT should be considered for queue.
	 */
	public void setConsiderERT(boolean considerERT) {
		if (CLIENT_QUEUE.equals(objname)) {
			throw new IllegalArgumentException("It is not allowed to change the considerERT on a " + CLIENT_QUEUE);
		}
		this.considerERT = considerERT;
		dirty = true;
	}

	/**
	 * Time zone that should apply for the job queue.
	 *
	 * @return the time zone
	 */

	public UC4TimezoneName getTimezone() {
		return timezone;
	}

	/**
	 * Set the time zone that should apply for the job queue. For non-CLIENT_QUEUE job queues.
	 *
	 * @param timezone
	 *            the time zone. it should not be null.
	 * @throws IllegalArgumentException
	 *             timezone should not be null
	 */
	public void setTimezone(UC4TimezoneName timezone) {
		if (CLIENT_QUEUE.equals(objname)) {
			throw new IllegalArgumentException("It is not allowed to change set a TimeZone on a " + CLIENT_QUEUE);
		}
		if (timezone == null) {
			throw new IllegalArgumentException("Timezone cannot be null, use an empty UC4TimezoneName instead");
		}
		this.timezone = timezone;
		dirty = true;
	}

}
