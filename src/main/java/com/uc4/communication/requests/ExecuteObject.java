package com.uc4.communication.requests;

import com.uc4.api.DateTime;
import com.uc4.api.ExecuteTestOptions;
import com.uc4.api.UC4Alias;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;
import com.uc4.api.objects.ExecuteRecurring;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.InternalException;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;

/**
 * Represents a request to execute an object or to create a new startup definition.
 * These two possibilities can be combined to definitions for executing an
 * object once or recurring and also with possible immediate execution.
 * 
 */
public class ExecuteObject extends XMLRequest {
	private static final String CHECKFLAG_ATTRIBUTE = "checkflag";
	private static final String OBJECT_NAME_ATTRIBUTE = "objectName";
	private static final String STATE_ATTRIBUTE = "state";

	/**
	 * executeType selects which request is built. Direct start is the default, and whichever of
	 * executeOnce or executeRecurring is called last decides the mode.
	 */
	private static final int TYPE_EXECUTE_OBJECT = 0;
	private static final int TYPE_EXECUTE_ONCE = 1;
	private static final int TYPE_EXECUTE_REOC = 2;

	/**
	 * These are the checkflag values. "1" (the default) allows an immediate start, "2" disallows
	 * it, and "0" asks for a first-time task. They are sent only in the once and recurring modes.
	 */
	private static final String NO_IMM_START = "2";
	private static final String YES_IMM_START = "1";

	private static final String FIRST_TIME_IMM_START = "0";

	private UC4ObjectName objectName;
	private int runID;
	private int executeType = TYPE_EXECUTE_OBJECT;
	private DateTime executeOnceStartDate;
	private DateTime executeOnceLogicalDate;
	private ExecuteTestOptions executeOnceTestOptions;
	private UC4TimezoneName executeOnceTz;
	private boolean executeOnceWaitForRelease;
	private ExecuteRecurring rec;
	/**
	 * This queue is used only for execute once, unless a queue overload of executeOnce replaces
	 * it.
	 */
	@SuppressWarnings("deprecation")
	private UC4ObjectName execOnceQueue = new UC4ObjectName("CLIENT_QUEUE");
	private String startImmediate = YES_IMM_START;
	private UC4Alias alias;
	private boolean debug;
	private Map<String, String> parameter;
	private List<PromptBufferEntry> promptBuffer;
	private int messageNumber;
	private String messageInsert;
	private String messageText;

	/**
	 * Initializes a new execute object.
	 * 
	 * @param name
	 *            name of object to execute
	 */
	public ExecuteObject(UC4ObjectName name) {
		checkUC4ObjectName(name);
		objectName = name;
	}

	/**
	 * Set the value of a local instance variable.
	 * 
	 * @param name
	 *            must not be longer than 200 characters. Must not be null.
	 * @param value
	 *            must not be null.
	 * @throws IllegalArgumentException
	 *             if <code>name.length() > 200 || value == null</code>
	 */
	public void setInstanceParameter(String name, String value) {
		// A null name fails with a NullPointerException at this line. LinkedHashMap keeps rows in
		// insertion order; putting an existing name replaces its value but keeps its first
		// position.
		if (name.length() > 200) {
			throw new IllegalArgumentException(
					"Name must not be longer than 200 characters");
		}
		if (value == null) {
			throw new IllegalArgumentException("Value is required");
		}
		if (parameter == null) {
			parameter = new LinkedHashMap<>();
		}
		parameter.put(name, value);
	}

	/**
	 * Add a variable to the prompt buffer.
	 * Not supported by version 9 servers.
	 * 
	 * @param variable
	 *            name of variable, stored in upper case.
	 *            Must not be longer than 32 characters.
	 * @param value value of the prompt variable.
	 */
	public void putPromptBuffer(String variable, String value) {
		// Unlike instance parameters, entries are kept in a list, so putting the same variable
		// twice sends two rows. The length check uses the name before it is upper-cased.
		checkScriptName(variable);
		createPromptBuffer();
		promptBuffer.add(new PromptBufferEntry(variable, value));
	}

	/**
	 * Add an array to the prompt buffer.
	 * 
	 * @param variable
	 *            name of variable, stored in upper case.
	 *            Must not be longer than 32 characters.
	 * @param array values to be set. Each value is added as an entry
	 * named "&lt;variable&gt;[]".
	 */
	public void putPromptBuffer(String variable, String[] array) {
		// The 32-character check applies to the name without "[]", so a stored name can be 34
		// characters long. An empty array still creates the prompt buffer, so the version 9 check
		// in createRequest rejects it.
		checkScriptName(variable);
		createPromptBuffer();
		for (int i = 0; i < array.length; i++) {
			promptBuffer.add(new PromptBufferEntry(variable + "[]", array[i]));
		}
	}

	private void createPromptBuffer() {
		if (promptBuffer == null) {
			promptBuffer = new ArrayList<>();
		}
	}

	private static void checkScriptName(String variable) {
		if (variable.length() > 32) {
			throw new IllegalArgumentException(
					"Name must not be longer than 32 characters");
		}
	}

	static class PromptBufferEntry {
		final String name;
		final String value;

		PromptBufferEntry(String name, String value) {
			this.name = name.toUpperCase();
			this.value = value;
		}
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	/**
	 * Set execute once parameters. Only need to be called when you want to do
	 * an execute onetime.
	 * 
	 * @param startDate
	 *            start date or <code>null</code> for immediate
	 * @param logicalDate
	 *            logical date or <code>null</code> for none
	 * @param tz
	 *            Time zone in which to interpret logical times, or empty string
	 *            for default time zone of specified client, or <code>null</code> for an
	 * 			  empty string.
	 * @param waitForManualRelease
	 *            whether to wait for release
	 * @param options
	 *            the test options, or <code>null</code> for none
	 * @throws IllegalArgumentException
	 *             if <code>waitForManualRelease && startDate != null</code>
	 */
	public void executeOnce(DateTime startDate, DateTime logicalDate,
			UC4TimezoneName tz, boolean waitForManualRelease,
			ExecuteTestOptions options) {

		// A null start date means an immediate start, so only then may the task wait for manual
		// release.
		if (startDate != null && waitForManualRelease) {
			throw new IllegalArgumentException(
					"Cannot use waitForManualRelease when a start date is specified.");
		}
		if (options == null) {
			executeOnceTestOptions = new ExecuteTestOptions();
		} else {
			executeOnceTestOptions = options;
		}
		if (tz != null) {
			executeOnceTz = tz;
		} else {
			// A null time zone is sent as an empty name.
			executeOnceTz = new UC4TimezoneName("");
		}
		executeOnceStartDate = startDate;
		executeOnceLogicalDate = logicalDate;
		executeOnceWaitForRelease = waitForManualRelease;
		executeType = TYPE_EXECUTE_ONCE;
	}

	/**
	 * Sets whether the executeOnce task waits for manual release.
	 * @param flag
	 * 			  If set, the task will be created on hold and needs later to be
	 * 			  manually released by user. 
	 */
	public void setWaitForManualRelease(boolean flag) {
		// Unlike executeOnce, this does not check against a start date, and it does not switch the
		// request into execute once mode.
		executeOnceWaitForRelease = flag;
	}

	/**
	 * Returns the recurring definition when the definition has been set with
	 * {@link #executeRecurring(ExecuteRecurring)}.
	 * Returns <code>null</code> in any other case.
	 * @return the recurring definition or <code>null</code>
	 */
	public ExecuteRecurring getRecurringDefinition() {
		return rec;
	}

	protected void setDebug(boolean debug) {
		this.debug = debug;
	}

	/**
	 * Set execute once parameters with specified queue. Only need to be called when you want to do
	 * an execute onetime.
	 * @param startDate
	 *            start date or <code>null</code> for immediate
	 * @param logicalDate
	 *            logical date or <code>null</code> for none
	 * @param tz
	 *            Time zone in which to interpret logical times, or empty string
	 *            for default time zone of specified client, or <code>null</code> for an
	 * 			  empty string.
	 * @param waitForManualRelease
	 *            whether to wait for release
	 * @param options
	 *            the test options, or <code>null</code> for none
	 * @param queue
	 * 			  the queue in which to execute the once. Must not be null.
	 * @throws IllegalArgumentException
	 *             if <code>waitForManualRelease && startDate != null</code>
	 *             or <code>queue == null</code>
	 */
	public void executeOnce(DateTime startDate, DateTime logicalDate,
			UC4TimezoneName tz, boolean waitForManualRelease,
			ExecuteTestOptions options, UC4ObjectName queue) {

		if (queue == null) {
			throw new IllegalArgumentException("Queue cannot be null");
		}

		execOnceQueue = queue;

		executeOnce(startDate, logicalDate, tz, waitForManualRelease, options);
	}

	/**
	 * Set execute once parameters with specified queue. Only need to be called when you want to do
	 * an execute onetime.
	 * 
	 * @param startDate
	 *            start date or <code>null</code> for immediate
	 * @param logicalDate
	 *            logical date or <code>null</code> for none
	 * @param tz
	 *            Time zone in which to interpret logical times, or empty string
	 *            for default time zone of specified client, or <code>null</code> for an
	 * 			  empty string.
	 * @param waitForManualRelease
	 *            whether to wait for release
	 * @param options
	 *            the test options, or <code>null</code> for none
	 * @param queue
	 * 			  the queue in which to execute the once. Must not be null.
	 * @param aliasName
	 * 			  the alias name or <code>null</code> for none
	 * @throws IllegalArgumentException
	 *             if <code>waitForManualRelease && startDate != null</code>
	 *             or <code>queue == null</code>
	 */
	public void executeOnce(DateTime startDate, DateTime logicalDate,
			UC4TimezoneName tz, boolean waitForManualRelease,
			ExecuteTestOptions options, UC4ObjectName queue, UC4Alias aliasName) {

		if (queue == null) {
			throw new IllegalArgumentException("Queue cannot be null");
		}
		execOnceQueue = queue;
		// Only this overload sets the alias. The other overloads leave any alias set earlier
		// unchanged.
		alias = aliasName;
		executeOnce(startDate, logicalDate, tz, waitForManualRelease, options);
	}

	/**
	 * Set execute recurring parameters. Only need to be called when you want to do
	 * a scheduled execution.
	 * 
	 * @param recurring
	 *            used to define when object should be started.
	 * @throws NullPointerException
	 *             if <code>recurring == null</code>
	 */
	public void executeRecurring(ExecuteRecurring recurring) {
		// This throws NullPointerException, not the IllegalArgumentException used by the other
		// setters.
		if (recurring == null) {
			throw new NullPointerException();
		}
		rec = recurring;
		executeType = TYPE_EXECUTE_REOC;
	}

	/**
	 * Determines if the execute object only should be a direct start without
	 * storing parameters anywhere.
	 * 
	 * @return <code>true</code> if this execution is a direct start object,
	 *         <code>false</code> otherwise
	 */
	public boolean isDirectStart() {
		return executeType == TYPE_EXECUTE_OBJECT;
	}

	/**
	 * Determines if parameters have been set to execute object once.
	 * 
	 * @return <code>true</code> if this execution will run the object once
	 *         <code>false</code> otherwise
	 */
	public boolean isExecuteOnce() {
		return executeType == TYPE_EXECUTE_ONCE;
	}

	/**
	 * Sets or resets the parameter to allow immediate start.
	 * 
	 * @param flag
	 *            allow immediate start
	 */
	public void allowImmediateStart(boolean flag) {
		startImmediate = flag ? YES_IMM_START : NO_IMM_START;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request,
			ConnectionAttributes sessionInfo) {
		// prompt buffer not implemented in version 9
		if (sessionInfo.getServerVersion().equals("9.00A")
				&& promptBuffer != null) {
			throw new UnsupportedOperationException("The method " +
					"putPromptBuffer() is not implemented in version 9");
		}
		switch (executeType) {
		case TYPE_EXECUTE_OBJECT:
			request.setAttribute("name", "executeobject");
			// Direct start sends no checkflag, so allowImmediateStart and executeFirstTimeTask
			// have no effect in this mode.
			request.setAttribute("sourceclient", "");
			request.setAttribute("debug", debug ? "1" : "0");
			request.setAttribute("sourcesystem", "");
			request.setAttribute(STATE_ATTRIBUTE, "1");
			request.setAttribute(OBJECT_NAME_ATTRIBUTE, objectName.getName());
			break;
		case TYPE_EXECUTE_ONCE:
			request.setAttribute("name", "setexecuteonce");
			request.setAttribute(OBJECT_NAME_ATTRIBUTE, objectName.getName());
			request.setAttribute(CHECKFLAG_ATTRIBUTE, startImmediate);
			request.setAttribute(STATE_ATTRIBUTE, "");
			Element execOnce = doc.createElement("EXECUTEONCE");
			request.appendChild(execOnce);
			execOnce.setAttribute("src", getSrc());
			execOnce.setAttribute(OBJECT_NAME_ATTRIBUTE, objectName.getName());
			execOnce.setAttribute("name", objectName.getName());
			execOnce.setAttribute("system", sessionInfo.getSystemName());
			execOnce.setAttribute("client", sessionInfo.getClient());
			execOnce.setAttribute(CHECKFLAG_ATTRIBUTE, startImmediate);
			Element tabParamX = doc.createElement("TAB_PARAMX");
			execOnce.appendChild(tabParamX);
			tabParamX.setAttribute(STATE_ATTRIBUTE, "2");
			// Without a start or logical date, the current time still fills the date and time
			// fields. ExecImm and UseLDate tell the server whether those fields apply.
			DateTime execDate = executeOnceStartDate != null ? executeOnceStartDate
					: DateTime.now();
			DateTime logicalDate = executeOnceLogicalDate != null ? executeOnceLogicalDate
					: DateTime.now();
			doc.appendTextChild(tabParamX, "ExecImm",
					executeOnceStartDate == null);
			doc.appendTextChild(tabParamX, "ExecAt",
					executeOnceStartDate != null);
			doc.appendTextChild(tabParamX, "ExecDate", execDate.getDate());
			doc.appendTextChild(tabParamX, "ExecTime", execDate.getTime());
			doc.appendTextChild(tabParamX, "UseLDate",
					executeOnceLogicalDate != null);
			doc.appendTextChild(tabParamX, "LogDate", logicalDate.getDate());
			doc.appendTextChild(tabParamX, "LogTime", logicalDate.getTime());
			doc.appendTextChild(tabParamX, "ExecLogTZ",
					executeOnceTz != null ? executeOnceTz.toString() : "");
			doc.appendTextChild(tabParamX, "ExecQueue", execOnceQueue.getName());
			doc.appendTextChild(tabParamX, "Chk_WaitForRelease",
					executeOnceWaitForRelease);
			doc.appendTextChild(tabParamX, "AliasName",
					alias != null ? alias.toString() : "");
			Element testOpt = doc.createElement("TAB_TESTOPTIONSX");
			testOpt.setAttribute(STATE_ATTRIBUTE, "2");
			execOnce.appendChild(testOpt);
			// executeOnce always sets test options, so this is never null in this mode.
			executeOnceTestOptions.save(doc, testOpt, false);
			break;
		case TYPE_EXECUTE_REOC:
			request.setAttribute("name", "setexecuteperiod");
			request.setAttribute(OBJECT_NAME_ATTRIBUTE, objectName.getName());
			Element execper = doc.createElement("EXECUTEPERIOD");
			request.appendChild(execper);
			execper.setAttribute(CHECKFLAG_ATTRIBUTE, startImmediate);
			execper.setAttribute(OBJECT_NAME_ATTRIBUTE, objectName.getName());
			execper.setAttribute("client", sessionInfo.getClient());
			execper.setAttribute("name", objectName.getName());
			execper.setAttribute("src", getSrc());
			execper.setAttribute("system", sessionInfo.getSystemName());
			// rec is non-null here, because executeRecurring switches the mode only after its null
			// check.
			rec.store(doc, execper);
			break;
		default:
			throw new InternalException("Unsupported execute type");
		}
		// Instance parameters and the prompt buffer are added in all three modes, after any
		// mode-specific child element.
		if (parameter != null) {
			// add the instance parameter
			Element instanceParams = doc.createElement("parameter");
			request.appendChild(instanceParams);
			for (Map.Entry<String, String> entry : parameter.entrySet()) {
				Element param = doc.createElement("row");
				instanceParams.appendChild(param);
				param.setAttribute("name", entry.getKey());
				param.setAttribute("value", entry.getValue());
			}
		}
		if (promptBuffer != null) {
			Element instanceParams = doc.createElement("promptBuffer");
			request.appendChild(instanceParams);
			for (PromptBufferEntry entry : promptBuffer) {
				Element param = doc.createElement("row");
				instanceParams.appendChild(param);
				param.setAttribute("name", entry.name);
				param.setAttribute("value", entry.value);
			}
		}
	}

	/**
	 * Determines if parameters have been set to execute object reoccuring.
	 * 
	 * @return <code>true</code> if this execution will run the object reocuring
	 *         <code>false</code> otherwise
	 */
	public boolean isExecuteReccuring() {
		return executeType == TYPE_EXECUTE_REOC;
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		Element quitt = (Element) doc.getElementsByTagName("quitt").item(0);
		// A missing idnr or msgNr becomes 0, which is why the getters report zero as "none
		// received".
		runID = doc.getIntAttributeValue(quitt, "idnr", 0);
		messageNumber = doc.getIntAttributeValue(quitt, "msgNr", 0);
		messageInsert = quitt.getAttribute("msgInsert");
		messageText = session.getTranslator().messageWithoutType(
				messageNumber, messageInsert);
	}

	/**
	 * Get the run-id returned from the server.
	 * 
	 * @return the run-id or zero if none received.
	 */
	public int getRunID() {
		return runID;
	}

	/**
	 * Get the message number. This method returns the automation message number
	 * returned from server which gives further information about what happened
	 * during the execution.
	 * 
	 * @return the message number or zero if none received.
	 */
	public int getMessageNumber() {
		return messageNumber;
	}

	/**
	 * Returns the message insert of the additional information text.
	 * 
	 * @return the message insert or an empty string when none present.
	 */
	public String getMessageInsert() {
		if (messageInsert == null) {
			return "";
		}
		return messageInsert;
	}

	/**
	 * Returns the message text of the additional information text.
	 * 
	 * @return the message text or an empty string when none present.
	 */
	public String getMessageText() {
		if (messageText == null) {
			return "";
		}
		return messageText;
	}

	/**
	 * Requests the execution to be started as a first time task.
	 */
	public void executeFirstTimeTask() {
		// This overwrites the value set by allowImmediateStart, and a later call to
		// allowImmediateStart overwrites this one.
		startImmediate = FIRST_TIME_IMM_START;
	}
}
