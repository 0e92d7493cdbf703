/*
 * Tests the execution requests against a server from StandInTest: ExecuteObject run now, once and
 * recurring, RestartTask with GetRestartInformation, ClosePrompt, IgnoreAgentResources and
 * ModifyNotificationMonitor. Setup adds extra objects to the server's repository, then opens one
 * shared connection in client 100 and registers a listener that records activation protocols,
 * prompt requests and notification counts. Each test sends requests with sendRequestAndWait and
 * checks two things: the reply fields on the request, and the run state read directly from the
 * server's Tasks. The connection and the recorded collections persist across tests, so assertions
 * are keyed by each test's own run IDs or by counter deltas, never by totals.
 */
package com.uc4.communication.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.DateTime;
import com.uc4.api.ExecuteTestOptions;
import com.uc4.api.StatisticSearchItem;
import com.uc4.api.TranslatedMessage;
import com.uc4.api.UC4Alias;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.UC4TimezoneName;
import com.uc4.api.objects.ExecuteRecurring;
import com.uc4.communication.Connection;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.communication.DefaultNotificationListener;
import com.uc4.communication.StandInTest;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Repository;
import standin.Tasks;

/**
 * Jobs 23-25: execute objects now, once and recurring, restart tasks and read their restart
 * defaults, close prompts, ignore agent resources and answer notifications, against the server
 * stand-in.
 */
class ExecutionJobsTest extends StandInTest {

	private static Connection connection;
	/**
	 * Activation protocol per run number, written by the listener callback and read by tests,
	 * hence a concurrent map.
	 */
	private static final Map<Integer, TranslatedMessage[]> activations = new ConcurrentHashMap<>();
	/**
	 * Run IDs the server reported as needing prompt input; tests only ask whether their own run ID
	 * is contained.
	 */
	private static final List<Integer> prompts = new CopyOnWriteArrayList<>();
	/**
	 * Counts highestCallOperatorChanged callbacks over the whole class, so a test must compare
	 * against a value taken at its own start.
	 */
	private static final AtomicInteger notificationKicks = new AtomicInteger();

	@BeforeAll
	static void start() throws Exception {
		// Objects the stand-in's execution area treats specially: prompt variables with defaults,
		// more agent resources than its agent offers, a notification, and a queue.
		Repository repository = server.getState().get(Repository.class);
		// The objects are created before the connection logs in, so they exist for every test.
		int folder = repository.find(100, "DEMO").idnr;
		// The prompt defaults are DAYS=7 and MODE=FULL; closesPrompt relies on MODE being filled
		// from this default when only DAYS is sent.
		repository.create(100, "EXEC.PROMPT.JOB", "JOBS", folder, "").attributes.put("prompts", "DAYS=7;MODE=FULL");
		// The resources value exceeds what the agent offers, so the first run waits for resources
		// and the second is held behind it.
		repository.create(100, "EXEC.HEAVY.JOB", "JOBS", folder, "").attributes.put("resources", "150");
		repository.create(100, "EXEC.CALL", "CALL", folder, "");
		repository.create(100, "EXEC.QUEUE", "JSQ", folder, "");
		// Logs in with language 'E'; the English message texts asserted below depend on it.
		connection = open(100, "ADMIN", "IT", "secret100");
		// Only three callbacks are overridden; the DefaultNotificationListener base handles all
		// other notifications.
		connection.addNotificationListener(new DefaultNotificationListener() {
			@Override
			public void activationMessages(int runNumber, UC4ObjectName task, TranslatedMessage[] messages) {
				// The put replaces any protocol already stored for the same run number; restarts
				// get new run IDs, so nothing is lost.
				activations.put(runNumber, messages);
			}

			@Override
			public void promptInputRequired(int runID) {
				prompts.add(runID);
			}

			@Override
			public void highestCallOperatorChanged() {
				notificationKicks.incrementAndGet();
			}
		});
	}

	@AfterAll
	static void stop() throws IOException {
		connection.close();
	}

	/**
	 * Logs in on a fresh connection and asserts success, so a wrong password fails at once instead
	 * of in a later request.
	 */
	private static Connection open(int client, String user, String department, String password) throws IOException {
		Connection c = open();
		assertTrue(c.login(client, user, department, password, 'E').isLoginSuccessful());
		return c;
	}

	/**
	 * Reads server-side run state directly, without a round trip through the connection.
	 */
	private static Tasks.Run run(int runID) {
		return server.getState().get(Tasks.class).get(runID);
	}

	/**
	 * Asserts there is no message box, that is, the server accepted the activation, then returns
	 * its run ID.
	 */
	private static int executeNow(String name) throws IOException {
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName(name));
		connection.sendRequestAndWait(execute);
		assertNull(execute.getMessageBox());
		return execute.getRunID();
	}

	/** The status the activation protocol of a run ends with. */
	private static int lastActivationMessage(int runID) {
		TranslatedMessage[] messages = activations.get(runID);
		// The protocol must already have arrived once sendRequestAndWait returns; the assertion
		// names the run so a missing protocol is easy to trace.
		assertNotNull(messages, "no activation protocol for " + runID);
		// For example, a run that ended yields 1900 here, and one waiting for prompt input yields
		// 45434.
		return messages[messages.length - 1].getNumber();
	}

	/** Execute now with instance parameters and a full prompt buffer; the run ends. */
	@Test
	void executesNow() throws IOException {
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName("EXEC.PROMPT.JOB"));
		execute.setInstanceParameter("COUNT", "3");
		// The name is given in lower case but is stored as prompt.DAYS, and it overrides the
		// default of 7.
		execute.putPromptBuffer("days", "14");
		// An array value and a scalar value under the same name are kept apart: the array lands in
		// prompt.MODE[] as "QUICK,LOG".
		execute.putPromptBuffer("MODE", new String[] { "QUICK", "LOG" });
		execute.putPromptBuffer("MODE", "FULL");
		connection.sendRequestAndWait(execute);

		assertNull(execute.getMessageBox());
		assertTrue(execute.isDirectStart());
		int runID = execute.getRunID();
		assertTrue(runID > 0);
		// 45402 is the direct-start reply, and its text carries the new run ID.
		assertEquals(45402, execute.getMessageNumber());
		assertEquals("Object EXEC.PROMPT.JOB was activated with run ID " + runID + ".", execute.getMessageText());
		assertEquals(1900, lastActivationMessage(runID));
		assertEquals("Activation of EXEC.PROMPT.JOB (JOBS) in client 100 by ADMIN/IT, run ID " + runID + ".", activations.get(runID)[0].getText());
		// Every prompt variable has a value, so no promptInputRequired callback arrives for this
		// run.
		assertFalse(prompts.contains(runID));
		Tasks.Run run = run(runID);
		assertEquals("3", run.attributes.get("parameter.COUNT"));
		assertEquals("14", run.attributes.get("prompt.DAYS"));
		assertEquals("QUICK,LOG", run.attributes.get("prompt.MODE[]"));
	}

	/** Jobs 23 and 27: a workflow runs its tasks and ends after them. */
	@Test
	void executesWorkflowWithItsTasks() throws IOException {
		// DEMO.WORKFLOW already exists in the server's repository; it was not created in start.
		int runID = executeNow("DEMO.WORKFLOW");
		ChildStatistics children = new ChildStatistics(runID);
		connection.sendRequestAndWait(children);
		// The child statistics hold exactly the workflow's one task, and it has ended with 1900.
		assertEquals(1, children.size());
		StatisticSearchItem task = children.iterator().next();
		assertEquals("DEMO.JOB.1", task.getName());
		assertEquals(1900, task.getStatusCode());
		assertEquals(1900, run(runID).status);
	}

	/** Execute once at a date and time read in another time zone, in a queue, with an alias. */
	@Test
	void executesOnceInAnotherTimeZone() throws IOException {
		ExecuteTestOptions options = new ExecuteTestOptions();
		options.setGeneratedJCL(true);
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName("DEMO.JOB.1"));
		// Arguments: start 2030-01-15 08:00, logical date 2030-01-14 00:00, the New York zone, no
		// manual release, the options, a queue and an alias. In January New York is UTC-5, so
		// 08:00 there is 13:00 UTC, as the message shows.
		execute.executeOnce(new DateTime(2030, 1, 15, 8, 0), new DateTime(2030, 1, 14, 0, 0), new UC4TimezoneName("TZ.AMERICA_NEW_YORK"), false, options,
				new UC4ObjectName("EXEC.QUEUE"), new UC4Alias("NIGHTLY"));
		connection.sendRequestAndWait(execute);

		assertNull(execute.getMessageBox());
		assertTrue(execute.isExecuteOnce());
		int runID = execute.getRunID();
		assertEquals(45403, execute.getMessageNumber());
		assertEquals("Object DEMO.JOB.1 will start at 2030-01-15 08:00 (America/New_York), 2030-01-15 13:00 UTC, run ID " + runID + ".",
				execute.getMessageText());
		// The protocol ends with 1698 because the run waits for its start time; its third message
		// is 45432.
		assertEquals(1698, lastActivationMessage(runID));
		assertEquals(45432, activations.get(runID)[2].getNumber());
		Tasks.Run run = run(runID);
		assertEquals("EXEC.QUEUE", run.queue);
		assertEquals("NIGHTLY", run.alias);
		assertEquals("2030-01-14 00:00", run.attributes.get("logicalDate"));

		// Immediately, waiting for a manual release, in the client's time zone.
		ExecuteObject held = new ExecuteObject(new UC4ObjectName("DEMO.JOB.1"));
		// The five-argument overload with null time and zone and a manual release starts at once,
		// held in status 1693, in the client's zone Europe/Vienna.
		held.executeOnce(null, null, null, true, null);
		connection.sendRequestAndWait(held);
		assertEquals(45404, held.getMessageNumber());
		assertEquals(1693, run(held.getRunID()).status);
		assertEquals("Europe/Vienna", run(held.getRunID()).attributes.get("timezone"));
	}

	/** Execute recurring, every 30 minutes in a daily time window, from a first date on. */
	@Test
	void executesRecurring() throws IOException {
		ExecuteRecurring recurring = new ExecuteRecurring();
		recurring.setEvery(30, ExecuteRecurring.Unit.MINUTES);
		// Together with the every-30-minutes setting, starts fall at 08:15, 08:45 and so on until
		// 17:00.
		recurring.setTimeWindow("08:15", "17:00");
		recurring.setFirstDate(new DateTime(2030, 3, 1));
		// Tokyo is UTC+9, so the first start at 2030-03-01 08:15 there is 2030-02-28 23:15 UTC.
		recurring.setTimezone(new UC4TimezoneName("TZ.ASIA_TOKYO"));
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName("DEMO.WORKFLOW"));
		execute.executeRecurring(recurring);
		connection.sendRequestAndWait(execute);

		assertNull(execute.getMessageBox());
		// The request holds the same definition instance, so changing recurring below also changes
		// what this request refers to; its reply has already been read by then.
		assertSame(recurring, execute.getRecurringDefinition());
		int runID = execute.getRunID();
		assertEquals("Recurring execution of DEMO.WORKFLOW: first start at 2030-03-01 08:15 (Asia/Tokyo), 2030-02-28 23:15 UTC, run ID " + runID + ".",
				execute.getMessageText());
		// A recurring execution creates a run of type C_PERIOD in status 1701 rather than running
		// the workflow directly.
		assertEquals("C_PERIOD", run(runID).type);
		assertEquals(1701, run(runID).status);

		// A period whose last date lies before its first date has no start.
		recurring.setLastDate(new DateTime(2030, 2, 1));
		ExecuteObject empty = new ExecuteObject(new UC4ObjectName("DEMO.WORKFLOW"));
		empty.executeRecurring(recurring);
		connection.sendRequestAndWait(empty);
		assertEquals(45409, empty.getMessageBox().getNumber());
		assertEquals(0, empty.getRunID());
	}

	/** Restart an ended task; the new run keeps the object, takes queue and restart point. */
	@Test
	void restartsTask() throws IOException {
		int runID = executeNow("DEMO.JOB.1");
		// A restart by run ID into EXEC.QUEUE; the ended run from executeNow is the source.
		RestartTask restart = new RestartTask(runID, new UC4ObjectName("EXEC.QUEUE"));
		restart.setRestartPoint("STEP2");
		connection.sendRequestAndWait(restart);

		assertNull(restart.getMessageBox());
		int restarted = restart.getRestartedRunID();
		// The restart gets a new run ID, higher than the original's.
		assertTrue(restarted > runID);
		assertEquals(1900, lastActivationMessage(restarted));
		// 45433 is the second to last protocol message, just before the final 1900.
		assertEquals(45433, activations.get(restarted)[activations.get(restarted).length - 2].getNumber());
		GetRestartInformation info = new GetRestartInformation(restarted);
		connection.sendRequestAndWait(info);
		assertEquals(restarted, info.getReferenceRunID());
		assertEquals("STEP2", info.getLastRestartPoint());
		assertEquals("EXEC.QUEUE", info.getQueue());
		// The new run records the run it restarts in its restartOf attribute.
		assertEquals(String.valueOf(runID), run(restarted).attributes.get("restartOf"));
	}

	/**
	 * The test options, release and file transfer settings of a restart come back as the
	 * restart defaults of the object's latest run.
	 */
	@Test
	void readsRestartDefaultsWithTestOptions() throws IOException {
		// The object needs a run of its own before a restart by name has something to refer to.
		executeNow("DEMO.WORKFLOW");
		ExecuteTestOptions options = new ExecuteTestOptions();
		options.setOriginalScript(true);
		options.setModificationOfVariables(true);
		options.setShowAttributeDialog(true);
		// A restart by object name, with CLIENT_QUEUE as the queue.
		RestartTask restart = new RestartTask(new UC4ObjectName("DEMO.WORKFLOW"), new UC4ObjectName("CLIENT_QUEUE"));
		restart.setTestOptions(options);
		restart.setWaitForManualRelease(true);
		restart.setKeepStartType(true);
		restart.setFileTransferSetting(RestartTask.FileTransferRestart.FROM_LAST_POSITION);
		connection.sendRequestAndWait(restart);
		assertNull(restart.getMessageBox());

		GetRestartInformation info = new GetRestartInformation(new UC4ObjectName("DEMO.WORKFLOW"));
		connection.sendRequestAndWait(info);

		assertNull(info.getMessageBox());
		// Restart information by name refers to the object's latest run, here the one the restart
		// just created.
		assertEquals(restart.getRestartedRunID(), info.getReferenceRunID());
		ExecuteTestOptions read = info.getExecuteTestOption();
		// Generated JCL and modification of attributes were not set, so they come back false while
		// the three options that were set come back true.
		assertFalse(read.isGeneratedJCL());
		assertTrue(read.isOriginalScript());
		assertFalse(read.isModificationOfAttributes());
		assertTrue(read.isModificationOfVariables());
		assertTrue(read.isShowAttributeDialog());
		assertTrue(info.isWaitForRelease());
		assertTrue(info.isKeepStartType());
		assertEquals(RestartTask.FileTransferRestart.FROM_LAST_POSITION, info.getFileTransferSetting());
		assertEquals("CLIENT_QUEUE", info.getQueue());
	}

	/** A run waits for prompt input until its prompt is closed; then it has no prompt. */
	@Test
	void closesPrompt() throws IOException {
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName("EXEC.PROMPT.JOB"));
		// Only DAYS is given and MODE is missing, so the run stops for prompt input: protocol
		// 45434, a promptInputRequired callback and status 1600.
		execute.putPromptBuffer("DAYS", "3");
		connection.sendRequestAndWait(execute);
		int runID = execute.getRunID();
		assertEquals(45434, lastActivationMessage(runID));
		assertTrue(prompts.contains(runID));
		assertEquals(1600, run(runID).status);

		ClosePrompt close = new ClosePrompt(runID);
		connection.sendRequestAndWait(close);

		assertNull(close.getMessageBox());
		assertEquals(1900, run(runID).status);
		// Closing the prompt fills MODE from the object's default FULL and keeps the DAYS value
		// sent, then the run ends.
		assertEquals("FULL", run(runID).attributes.get("prompt.MODE"));
		assertEquals("3", run(runID).attributes.get("prompt.DAYS"));
		// The list constructor targets the same run; it has no open prompt any more, so the server
		// answers 45415.
		ClosePrompt again = new ClosePrompt(Collections.singletonList(runID));
		connection.sendRequestAndWait(again);
		assertEquals(45415, again.getMessageBox().getNumber());
	}

	/** Runs waiting for agent resources start once their resources are ignored. */
	@Test
	void ignoresAgentResources() throws IOException {
		int first = executeNow("EXEC.HEAVY.JOB");
		int second = executeNow("EXEC.HEAVY.JOB");
		// The first run waits for resources (45435) and the second is held in 1694.
		assertEquals(45435, lastActivationMessage(first));
		assertEquals(1694, run(second).status);

		// Both run IDs go in one request, and both runs end.
		IgnoreAgentResources ignore = new IgnoreAgentResources(new int[] { first, second });
		connection.sendRequestAndWait(ignore);

		assertNull(ignore.getMessageBox());
		assertEquals(1900, run(first).status);
		assertEquals(1900, run(second).status);
		// The single-ID constructor on a run that has already ended draws 45416.
		IgnoreAgentResources again = new IgnoreAgentResources(first);
		connection.sendRequestAndWait(again);
		assertEquals(45416, again.getMessageBox().getNumber());
	}

	/** Accept a notification, reject it, then quit it together with another one. */
	@Test
	void acceptsAndRejectsNotification() throws IOException {
		// The baseline is taken first because the counter is shared with every other test.
		int kicks = notificationKicks.get();
		int first = executeNow("EXEC.CALL");
		int second = executeNow("EXEC.CALL");
		assertEquals(45436, lastActivationMessage(first));
		// The check uses >= rather than an exact count; each call execution raises the counter at
		// least once.
		assertTrue(notificationKicks.get() >= kicks + 2);

		ModifyNotificationMonitor accept = new ModifyNotificationMonitor(first, ModifyNotificationMonitor.Action.ACCEPT);
		connection.sendRequestAndWait(accept);
		assertNull(accept.getMessageBox());
		// Accepting moves the run to 1540 and records the accepting user as user/department.
		assertEquals(1540, run(first).status);
		assertEquals("ADMIN/IT", run(first).attributes.get("acceptedBy"));

		ModifyNotificationMonitor reject = new ModifyNotificationMonitor(first, ModifyNotificationMonitor.Action.REJECT);
		connection.sendRequestAndWait(reject);
		assertNull(reject.getMessageBox());
		// Rejecting returns the run to 1600 and removes acceptedBy.
		assertEquals(1600, run(first).status);
		assertNull(run(first).attributes.get("acceptedBy"));

		// DONE ends both runs in one request.
		ModifyNotificationMonitor done = new ModifyNotificationMonitor(Arrays.asList(first, second), ModifyNotificationMonitor.Action.DONE);
		connection.sendRequestAndWait(done);
		assertNull(done.getMessageBox());
		assertEquals(1900, run(first).status);
		assertEquals(1900, run(second).status);
		// NO on a run that has already ended is refused with 45417.
		ModifyNotificationMonitor late = new ModifyNotificationMonitor(second, ModifyNotificationMonitor.Action.NO);
		connection.sendRequestAndWait(late);
		assertEquals(45417, late.getMessageBox().getNumber());
	}

	/** Run IDs must be positive and lists must not be empty. */
	@Test
	void rejectsInvalidRunIDs() {
		// Both checks fail in the constructor, before anything is sent.
		assertThrows(IllegalArgumentException.class, () -> new ClosePrompt(Collections.<Integer>emptyList()));
		// One non-positive ID among valid ones, here 0 next to 5, is enough to reject the whole
		// array.
		assertThrows(IllegalArgumentException.class, () -> new IgnoreAgentResources(new int[] { 5, 0 }));
	}

	/**
	 * A null object name is refused; an empty one reaches the server, which knows no such object,
	 * and a restart by an empty name falls back to run ID 0.
	 */
	@Test
	void emptyObjectName() throws IOException {
		// A null object name, or a null queue for a restart by name, is refused on the client
		// side.
		assertThrows(IllegalArgumentException.class, () -> new ExecuteObject(null));
		assertThrows(IllegalArgumentException.class, () -> new RestartTask(new UC4ObjectName("DEMO.JOB.1"), null));
		// An empty name passes the client checks; the server answers 45400 and the run ID stays 0.
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName(""));
		connection.sendRequestAndWait(execute);
		assertEquals(45400, execute.getMessageBox().getNumber());
		assertEquals(0, execute.getRunID());

		RestartTask restart = new RestartTask(new UC4ObjectName(""), new UC4ObjectName("CLIENT_QUEUE"));
		connection.sendRequestAndWait(restart);
		// The restart by empty name resolves to run ID 0, which the server reports as a missing
		// task.
		assertEquals(45410, restart.getMessageBox().getNumber());
		assertEquals("Task 0 does not exist.", restart.getMessageBox().getText());
	}

	/**
	 * Execute once refuses a manual release with a start date and a null queue; a version 9 server
	 * takes no prompt buffer; the server refuses a passed start time without immediate start.
	 */
	@Test
	void executeOnceLimits() throws Exception {
		ExecuteObject execute = new ExecuteObject(new UC4ObjectName("DEMO.JOB.1"));
		// A manual release combined with a start date is refused.
		assertThrows(IllegalArgumentException.class, () -> execute.executeOnce(new DateTime(2030, 1, 1, 0, 0), null, null, true, null));
		// The six-argument overload refuses a null queue.
		assertThrows(IllegalArgumentException.class, () -> execute.executeOnce(null, null, null, false, null, null));
		// A prompt name of 33 characters is refused as too long.
		assertThrows(IllegalArgumentException.class, () -> execute.putPromptBuffer("P23456789012345678901234567890123", "x"));

		execute.putPromptBuffer("DAYS", "1");
		execute.executeOnce(null, null, null, false, null);
		// An anonymous subclass whose instance initializer sets the server version to 9.00A.
		ConnectionAttributes version9 = new ConnectionAttributes() {
			{
				setServerVersion("9.00A");
			}
		};
		// send is called directly with an empty DOM document; since a prompt buffer is set, it
		// fails and the message names putPromptBuffer().
		UnsupportedOperationException e = assertThrows(UnsupportedOperationException.class,
				() -> execute.send(DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument(), version9, "1"));
		assertTrue(e.getMessage().contains("putPromptBuffer()"));

		ExecuteObject passed = new ExecuteObject(new UC4ObjectName("DEMO.JOB.1"));
		// The start time lies in the past, with an empty time zone name.
		passed.executeOnce(new DateTime(2020, 1, 1, 0, 0), null, new UC4TimezoneName(""), false, null);
		// With immediate start disallowed, the server answers 45407. The same request object is
		// then resent with immediate start allowed and is activated with 45402.
		passed.allowImmediateStart(false);
		connection.sendRequestAndWait(passed);
		assertEquals(45407, passed.getMessageBox().getNumber());
		passed.allowImmediateStart(true);
		connection.sendRequestAndWait(passed);
		assertEquals(45402, passed.getMessageNumber());
	}

	/** Execution requests may not be sent in client 0. */
	@Test
	void notAllowedInClientZero() throws IOException {
		// Try-with-resources closes the client 0 connection even when an assertion fails.
		try (Connection zero = open(0, "ADMIN", "ADMIN", "system0")) {
			// The request is refused on the client side with an IllegalArgumentException carrying
			// this exact message.
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
					() -> zero.sendRequestAndWait(new ExecuteObject(new UC4ObjectName("DEMO.JOB.1"))));
			assertEquals("Request can not be executed in client zero", e.getMessage());
			assertThrows(IllegalArgumentException.class, () -> zero.sendRequestAndWait(new ModifyNotificationMonitor(1, ModifyNotificationMonitor.Action.OK)));
		}
	}
}
