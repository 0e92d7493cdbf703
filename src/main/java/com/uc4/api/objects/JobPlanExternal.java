package com.uc4.api.objects;

import com.uc4.api.HasAlias;
import com.uc4.api.UC4Alias;
import com.uc4.api.UC4ObjectName;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * External dependency settings of a jobplan task. They are read from and written to the task's
 * "external" child element, while the parent object and the aliases live on the task element
 * itself.
 */
public class JobPlanExternal implements HasAlias {
	private static final String	EXT_SLT_TYPE_S_ATTRIBUTE	= "ExtSLTTypeS";
	private static final String	EXT_SLT_TYPE_T_ATTRIBUTE	= "ExtSLTTypeT";
	private static final String	EXT_SLT_TYPE_L_ATTRIBUTE	= "ExtSLTTypeL";
	/**
	 * These codes are shared by elseAction and timeoutAction. The value 0 matches none of them, so
	 * when no action is set every isElse... and isTimeout... action check returns false.
	 */
	private static final int	WAIT						= 1;
	private static final int	SKIP						= 2;
	private static final int	CANCEL_JOBPLAN				= 3;
	/**
	 * These are the codes for satisfactionLeadTime. Here too 0 means no type is selected and all
	 * three isSlt... checks return false.
	 */
	private static final int	SLT_SINCE_LAST_JOBPLAN_EXECUTION	= 1;
	private static final int	SLT_BEFORE_JOBPLAN_START	= 2;
	private static final int	SLT_AFTER_JOBPLAN_START		= 3;
	private int				elseAction;								/* ExtElseW, ExtElseS, ExtElseA */
	private boolean			elseAlarm;								/* ExtElseAlarm */
	private UC4ObjectName	alarmObject;							/* ExtExecute */
	private int				satisfactionLeadTime;					/* ExtSLTTypeL, ExtSLTTypeT, ExtSLTTypeS */
	private int				sltWithinSeconds;						/* ExtSLTWithin (only used if SLT before jobplan start) */
	private int				timeoutAction;							/* ExtTimeoutEW, ExtTimeoutES, ExtTimeoutEA */
	private boolean			timeoutAlarm;							/* ExtTimeoutA */
	private int				timeoutSeconds;							/* ExtTimeout */
	private boolean			timeout;								/* ExtTimeoutFlag */
	private TaskState		expectedStatus;							/* ExtWhen */

	private UC4ObjectName	externalParent;							/* ParentObject */
	private boolean			validOnSameLDate;						/* ExtSLTTypeN */

	private UC4Alias		alias;									/* Alias */
	private UC4Alias		parentAlias;							/* ParentAlias */

	/**
	 * Empty JobPlanExternal.
	 * <p>
	 */
	JobPlanExternal() {
		// Only this constructor gives alarmObject a value up front. The XML constructor leaves it
		// null when the task has no "external" element.
		alarmObject = new UC4ObjectName(""); // initialized to empty string
	}

	/**
	 * Builds a JobPlanExternal from provided XML task element in XML document,
	 * attributes are read using provided XML document.
	 * <p>
	 * 
	 * @param doc
	 *            XML document used to read attributes.
	 * @param task
	 *            XML task element to build from.
	 */
	protected JobPlanExternal(XMLDocument doc, Element task) {
		// Only the first "external" element is used. item(0) yields null when there is none.
		Element ext = (Element) task.getElementsByTagName("external").item(0);

		// Returning here leaves every field at its Java default: actions 0, flags false, and
		// alarmObject, aliases, parent and expectedStatus null.
		if (ext == null) {
			return;
		}

		// else action wait/skip/cancelJobplan
		elseAction = 0;

		// Each call receives the value left by the previous one, so the result depends on
		// setIfInitial and on the order of these calls. Reordering them may change which action is
		// kept when the XML sets more than one flag. The same applies to the SLT and timeout
		// blocks below.
		elseAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtElseS"), JobPlanExternal.SKIP, elseAction);
		elseAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtElseW"), JobPlanExternal.WAIT, elseAction);
		elseAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtElseA"), JobPlanExternal.CANCEL_JOBPLAN,
				elseAction);

		// alias
		String taskAlias = task.getAttribute("Alias");
		// DOM getAttribute returns an empty string for an absent attribute, so a missing Alias
		// leaves alias null. ParentAlias below works the same way.
		if (taskAlias.length() > 0) {
			alias = new UC4Alias(taskAlias);
		}

		// parent alias
		String taskParentAlias = task.getAttribute("ParentAlias");
		if (taskParentAlias.length() > 0) {
			parentAlias = new UC4Alias(taskParentAlias);
		}

		// alarm waiting (else alarm)
		elseAlarm = doc.getBooleanAttributeValue(ext, "ExtElseAlarm");

		// alarm object
		// this needs to allow empty names
		alarmObject = new UC4ObjectName("SKIP_NAME_CHECK" + ext.getAttribute("ExtExecute"));

		// satisfaction lead time
		satisfactionLeadTime = 0;
		satisfactionLeadTime = doc.setIfInitial(doc.getBooleanAttributeValue(ext, JobPlanExternal.EXT_SLT_TYPE_L_ATTRIBUTE), JobPlanExternal.SLT_SINCE_LAST_JOBPLAN_EXECUTION, satisfactionLeadTime);
		satisfactionLeadTime = doc.setIfInitial(doc.getBooleanAttributeValue(ext, JobPlanExternal.EXT_SLT_TYPE_T_ATTRIBUTE), JobPlanExternal.SLT_BEFORE_JOBPLAN_START, satisfactionLeadTime);
		satisfactionLeadTime = doc.setIfInitial(doc.getBooleanAttributeValue(ext, JobPlanExternal.EXT_SLT_TYPE_S_ATTRIBUTE), JobPlanExternal.SLT_AFTER_JOBPLAN_START, satisfactionLeadTime);

		// parseInt throws NumberFormatException when the attribute is absent (empty string) or not
		// numeric. No range check is made here, unlike setSltBeforeJobPlanStart.
		sltWithinSeconds = Integer.parseInt(ext.getAttribute("ExtSLTWithin"));

		// initialize timeout
		timeoutAction = 0;

		// timeout wait/skip/cancelJobplan
		timeoutAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtTimeoutES"), JobPlanExternal.SKIP, timeoutAction);
		timeoutAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtTimeoutEW"), JobPlanExternal.WAIT, timeoutAction);
		timeoutAction = doc.setIfInitial(doc.getBooleanAttributeValue(ext, "ExtTimeoutEA"), JobPlanExternal.CANCEL_JOBPLAN, timeoutAction);

		timeoutAlarm = doc.getBooleanAttributeValue(ext, "ExtTimeoutA");
		// Same parse rule as ExtSLTWithin. A missing or non-numeric ExtTimeout aborts
		// construction, and the value is not checked against the setter's range.
		timeoutSeconds = Integer.parseInt(ext.getAttribute("ExtTimeout"));
		timeout = doc.getBooleanAttributeValue(ext, "ExtTimeoutFlag");

		// expected status
		String when = ext.getAttribute("ExtWhen").trim();
		// A blank or whitespace-only ExtWhen leaves expectedStatus null.
		if (when.length() != 0) {
			expectedStatus = new TaskState(when);
		}

		validOnSameLDate = doc.getBooleanAttributeValue(ext, "ExtSLTTypeN");
	}

	/**
	 * Store this JobPlanExternal into task element given.
	 * <p>
	 * 
	 * @param doc
	 *            Document document used to create attributes.
	 * @param task
	 *            Task element this external should belong to.
	 */
	protected void store(XMLDocument doc, Element task) {
		// externalParent must be non-null because its name is read below. The external element is
		// already appended to task by then, so a failure leaves task with an incomplete child.
		Element external = doc.createElement("external");
		task.appendChild(external);

		// parent object and alias
		doc.setAttribute(task, "ParentObject", externalParent.getName());
		// Alias and ParentAlias go on the task element, not on external. Either may be null here,
		// since setAlias accepts null and the XML constructor leaves both null when absent.
		doc.setAttribute(task, "Alias", alias);

		// parent alias
		doc.setAttribute(task, "ParentAlias", parentAlias);

		// else action wait/skip/cancelJobplan
		doc.setBooleanAttributeValue(external, "ExtElseA", doc.compare(elseAction, JobPlanExternal.CANCEL_JOBPLAN));
		doc.setBooleanAttributeValue(external, "ExtElseS", doc.compare(elseAction, JobPlanExternal.SKIP));
		doc.setBooleanAttributeValue(external, "ExtElseW", doc.compare(elseAction, JobPlanExternal.WAIT));
		// else alarm
		doc.setBooleanAttributeValue(external, "ExtElseAlarm", elseAlarm);
		// alarm object
		external.setAttribute("ExtExecute", alarmObject.getName());
		// slt, if slt before jobplan start then see sltWithinSeconds
		if (validOnSameLDate) {
			// validOnSameLDate takes precedence: all three SLT type flags are written false
			// whatever satisfactionLeadTime holds. Reading that XML back yields no SLT type, only
			// ExtSLTTypeN.
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_L_ATTRIBUTE, false);
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_T_ATTRIBUTE, false);
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_S_ATTRIBUTE, false);
		} else {
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_L_ATTRIBUTE, doc.compare(satisfactionLeadTime, JobPlanExternal.SLT_SINCE_LAST_JOBPLAN_EXECUTION));
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_T_ATTRIBUTE, doc.compare(satisfactionLeadTime, JobPlanExternal.SLT_BEFORE_JOBPLAN_START));
			doc.setBooleanAttributeValue(external, JobPlanExternal.EXT_SLT_TYPE_S_ATTRIBUTE, doc.compare(satisfactionLeadTime, JobPlanExternal.SLT_AFTER_JOBPLAN_START));
		}

		// This is written for every SLT type, not only SLT_BEFORE_JOBPLAN_START. In that case it
		// is the leftover value, or 0 if never set.
		external.setAttribute("ExtSLTWithin", Integer.toString(sltWithinSeconds)); // 0 - 35999999
		// timeout wait/skip/cancelJobplan
		doc.setBooleanAttributeValue(external, "ExtTimeoutES", doc.compare(timeoutAction, JobPlanExternal.SKIP));
		doc.setBooleanAttributeValue(external, "ExtTimeoutEW", doc.compare(timeoutAction, JobPlanExternal.WAIT));
		doc.setBooleanAttributeValue(external, "ExtTimeoutEA", doc.compare(timeoutAction, JobPlanExternal.CANCEL_JOBPLAN));

		doc.setBooleanAttributeValue(external, "ExtTimeoutA", timeoutAlarm);
		// Written as held. The setter bounds it to 0..35999999, but a value read from XML is not
		// bounded.
		external.setAttribute("ExtTimeout", Integer.toString(timeoutSeconds));
		doc.setBooleanAttributeValue(external, "ExtTimeoutFlag", timeout);

		// expected status
		doc.setAttribute(external, "ExtWhen", expectedStatus);
		doc.setBooleanAttributeValue(external, "ExtSLTTypeN", validOnSameLDate);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.uc4.api.HasAlias#getAlias()
	 */
	@Override
	public UC4Alias getAlias() {
		return alias;
	}

	/**
	 * Sets the alias used to refer to this object. This may be {@code null}.
	 * 
	 * @param alias
	 *            Alias to set
	 */
	public void setAlias(UC4Alias alias) {
		this.alias = alias;
	}

	/** @return Returns the whether the job planed task is valid on the same processing day. */
	public boolean isValidOnSameLDate() {
		return validOnSameLDate;
	}

	/**
	 * @param validOnSameLDate Whether the job planed task is valid on the same processing day.
	 */
	public void setValidOnSameLDate(boolean validOnSameLDate) {
		this.validOnSameLDate = validOnSameLDate;
	}

	/** @return Returns the parent alias. */
	public UC4Alias getParentAlias() {
		return parentAlias;
	}

	/**
	 * Sets the parent alias.
	 * @param parentAlias the parent alias to set, must not be {@code null}
	 */
	public void setParentAlias(UC4Alias parentAlias) {
		// Null is rejected here even though the XML constructor can leave parentAlias null.
		// setAlias, by contrast, accepts null.
		if (parentAlias == null) {
			throw new IllegalArgumentException("Parent alias cannot be null");
		}
		this.parentAlias = parentAlias;
	}

	/**
	 * @return Returns the external parent.
	 */
	public UC4ObjectName getExternalParent() {
		return externalParent;
	}

	/**
	 * @param externalParent
	 *            The externalParent to set.
	 */
	public void setExternalParent(UC4ObjectName externalParent) {
		this.externalParent = externalParent;
	}

	/** Waits if the external dependency is not satisfied. */
	public void setElseWait() {
		elseAction = JobPlanExternal.WAIT;
	}

	/**
	 * Returns {@code true} if the jobplan should wait if the external
	 * dependency is not satisfied, otherwise {@code false}.
	 * 
	 * @return {@code true} if the jobplan should wait if the external
	 *         dependency is not satisfied, otherwise {@code false}.
	 */
	public boolean isElseWait() {
		return elseAction == JobPlanExternal.WAIT;
	}

	/** Skip the task if the external dependency is not satisfied. */
	public void setElseSkip() {
		elseAction = JobPlanExternal.SKIP;
	}

	/**
	 * Returns {@code true} if the task should be skipped if the external
	 * dependency is not satisfied, otherwise {@code false}.
	 * 
	 * @return {@code true} if the task should be skipped if the external
	 *         dependency is not satisfied, otherwise {@code false}.
	 */
	public boolean isElseSkip() {
		return elseAction == JobPlanExternal.SKIP;
	}

	/** Cancel the jobplan if the external dependency is not satisfied. */
	public void setElseCancelJobPlan() {
		elseAction = JobPlanExternal.CANCEL_JOBPLAN;
	}

	/**
	 * Returns {@code true} if the jobplan should be cancelled if the external
	 * dependency is not satisfied, otherwise {@code false}.
	 * 
	 * @return {@code true} if the jobplan should be cancelled if the external
	 *         dependency is not satisfied, otherwise {@code false}.
	 */
	public boolean isElseCancelJobPlan() {
		return elseAction == JobPlanExternal.CANCEL_JOBPLAN;
	}

	/**
	 * Returns {@code true} if the jobplan should issue an alarm if the external
	 * dependency is not satisfied, otherwise {@code false}.
	 * 
	 * @return elseAlarm
	 */
	public boolean isElseAlarm() {
		return elseAlarm;
	}

	/**
	 * Set wait alarm.
	 * 
	 * @param elseAlarmFlag
	 *            If set to {@code true} then an alarm will be created if the
	 *            external dependency is not satisfied.
	 */
	public void setElseAlarm(boolean elseAlarmFlag) {
		elseAlarm = elseAlarmFlag;
	}

	/**
	 * Get the name of the object for SLT alarm evaluation.
	 * 
	 * @return Returns the alarmObject.
	 */
	public UC4ObjectName getAlarmObject() {
		return alarmObject;
	}

	/**
	 * Set the name of the object for SLT alarm evaluation.
	 * 
	 * @param alarmObject
	 *            Name of object for SLT alarm evaluation
	 */
	public void setAlarmObject(UC4ObjectName alarmObject) {
		this.alarmObject = alarmObject;
	}

	/** Starts if external dependency was satisfied since the last execution of the jobplan. */
	public void setSltSinceLastJobPlanExecution() {
		satisfactionLeadTime = JobPlanExternal.SLT_SINCE_LAST_JOBPLAN_EXECUTION;
	}

	/**
	 * Returns {@code true} if the jobplan should start if the external
	 * dependency was satisfied since the last execution of the jobplan, otherwise {@code false}.
	 * 
	 * @return {@code true} if the jobplan should start if the external
	 *         dependency was satisfied since the last execution of the jobplan, otherwise {@code false}.
	 */
	public boolean isSltSinceLastJobPlanExecution() {
		return satisfactionLeadTime == JobPlanExternal.SLT_SINCE_LAST_JOBPLAN_EXECUTION;
	}

	/** Starts if external dependency was satisfied any time after the jobplan start. */
	public void setSltAfterJobPlanStart() {
		satisfactionLeadTime = JobPlanExternal.SLT_AFTER_JOBPLAN_START;
	}

	/**
	 * Returns {@code true} if the jobplan should start if the external
	 * dependency was satisfied since the jobplan start, otherwise {@code false}.
	 * 
	 * @return The SLT with jobplan start status.
	 */
	public boolean isSltAfterJobPlanStart() {
		return satisfactionLeadTime == JobPlanExternal.SLT_AFTER_JOBPLAN_START;
	}

	/**
	 * This takes the number of seconds specified and sets the SLT Before Job Plan Start flag to true.
	 * Waits if external dependency was satisfied not more than the specified seconds before the jobplan start.
	 * Setting this will override any previous selections.
	 * @param seconds The seconds before the jobplan start within which the external dependency needs to be fulfilled (within 0..35999999).
	 */
	public void setSltBeforeJobPlanStart(int seconds) {
		// The range is checked before either field changes, so an invalid value leaves both the
		// old SLT type and the seconds intact. The upper bound 35999999 s is 9999 h 59 min 59 s
		// (9999 × 3600 + 3599).
		if ( (seconds < 0) || (seconds > 35999999)) {
			throw new IllegalArgumentException("Seconds out of range (0 - 35999999):" + seconds);
		}
		sltWithinSeconds = seconds;
		satisfactionLeadTime = JobPlanExternal.SLT_BEFORE_JOBPLAN_START;
	}

	/**
	 * Returns whether the external dependency must be satisfied within a number of seconds before the jobplan start.
	 * @return {@code true} if SLT before jobplan start is selected, otherwise {@code false}.
	 */
	public boolean isSltBeforeJobPlanStart() {
		return satisfactionLeadTime == JobPlanExternal.SLT_BEFORE_JOBPLAN_START;
	}
	
	/**
	 * Returns the seconds before jobplan start corresponding to SLT before jobplan start.
	 * @return Seconds specified.
	 */
	public int getSltWithinSeconds() {
		return sltWithinSeconds;
	}

	/** Wait if timeout. */
	public void setTimeoutWait() {
		timeoutAction = JobPlanExternal.WAIT;
	}

	/**
	 * Returns the timeout action: Wait if timeout.
	 * @return Status of timeout action.
	 */
	public boolean isTimeoutWait() {
		return timeoutAction == JobPlanExternal.WAIT;
	}

	/** Skip the task if timeout. */
	public void setTimeoutSkip() {
		timeoutAction = JobPlanExternal.SKIP;
	}

	/**
	 * Returns the timeout action: Skip the task if timeout.
	 * @return Status of timeout action.
	 */
	public boolean isTimeoutSkip() {
		return timeoutAction == JobPlanExternal.SKIP;
	}

	/** Cancel the jobplan if timeout. */
	public void setTimeoutCancelJobPlan() {
		timeoutAction = JobPlanExternal.CANCEL_JOBPLAN;
	}

	/**
	 * Return whether the jobplan should be cancelled if timeout.
	 * @return Return whether the jobplan should be cancelled if timeout.
	 */
	public boolean isTimeoutCancelJobPlan() {
		return timeoutAction == JobPlanExternal.CANCEL_JOBPLAN;
	}

	/**
	 * Returns {@code true} if the jobplan should be issue an alarm
	 * on timeout, otherwise {@code false}.
	 * 
	 * @return timeoutAlarm
	 */
	public boolean isTimeoutAlarm() {
		return timeoutAlarm;
	}

	/**
	 * Set timeout alarm
	 * 
	 * @param timeoutAlarmFlag
	 *            If set to {@code true} if the jobplan should be issue an alarm
	 *            on timeout, otherwise {@code false}.
	 */
	public void setTimeoutAlarm(boolean timeoutAlarmFlag) {
		timeoutAlarm = timeoutAlarmFlag;
	}

	/**
	 * Returns the seconds until timeout.
	 * 
	 * @return Returns the timeoutSeconds.
	 */
	public int getTimeoutSeconds() {
		return timeoutSeconds;
	}

	/**
	 * Sets the timeout seconds.
	 * 
	 * @param timeoutSeconds
	 *            The timeoutSeconds to set.
	 */
	public void setTimeoutSeconds( int timeoutSeconds) {
		// Same bound as setSltBeforeJobPlanStart. A rejected value keeps the previous
		// timeoutSeconds.
		if ( (timeoutSeconds < 0) || (timeoutSeconds > 35999999)) {
			throw new IllegalArgumentException("Timeout out of range (0 - 35999999):" + timeoutSeconds);
		}
		this.timeoutSeconds = timeoutSeconds;
	}

	/**
	 * Returns {@code true} if timeout should be reported or {@code false} if
	 * timeout reporting is switched off.
	 * 
	 * @return The timeout
	 */
	public boolean isTimeout() {
		return timeout;
	}

	/**
	 * Set timeout flag
	 * 
	 * @param timeoutFlag
	 *            If set to {@code true} then timeout will be reported, if set to {@code false} then timeout will not be reported.
	 */
	public void setTimeout(boolean timeoutFlag) {
		timeout = timeoutFlag;
	}

	/**
	 * Get the task execution reference this task waits for.
	 * 
	 * @return The task execution reference this task waits for.
	 */
	public TaskState getExpectedStatus() {
		return expectedStatus;
	}

	/**
	 * Set the task execution reference to wait for.
	 * 
	 * @param expectedStatus The task execution reference to wait for.
	 */
	public void setExpectedStatus( TaskState expectedStatus) {
		this.expectedStatus = expectedStatus;
	}

	/**
	 * Returns a copy of this JobPlanExternal.
	 * <p>
	 * 
	 * @return a copy of this JobPlanExternal.
	 */
	public JobPlanExternal copy() {
		// The no-arg constructor sets alarmObject to an empty name. A source whose alarmObject is
		// null therefore yields a copy holding the empty name rather than null.
		JobPlanExternal cloned = new JobPlanExternal();

		cloned.elseAction = elseAction;
		cloned.elseAlarm = elseAlarm;
		if (alarmObject != null) {
			cloned.alarmObject = new UC4ObjectName(alarmObject);
		}
		cloned.satisfactionLeadTime = satisfactionLeadTime;
		cloned.sltWithinSeconds = sltWithinSeconds;
		cloned.timeoutAction = timeoutAction;
		cloned.timeoutAlarm = timeoutAlarm;
		cloned.timeoutSeconds = timeoutSeconds;
		cloned.timeout = timeout;
		if (expectedStatus != null) {
			// expectedStatus is rebuilt from its name and the aliases from toString, so the copy
			// shares no such objects with the source.
			cloned.expectedStatus = new TaskState(expectedStatus.getName());
		}
		if (externalParent != null) {
			cloned.externalParent = new UC4ObjectName(externalParent);
		}
		cloned.validOnSameLDate = validOnSameLDate;
		if (alias != null) {
			cloned.alias = new UC4Alias(alias.toString());
		}
		if (parentAlias != null) {
			cloned.parentAlias = new UC4Alias(parentAlias.toString());
		}

		return cloned;
	}
}
