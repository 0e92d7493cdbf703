/*
 * Checks the monitoring requests against runs that the setup writes straight into the server's
 * Tasks and Repository state: TaskList with its filters, ChildStatistics, JobPlanMonitor,
 * GroupMonitor, LatestReport, ReportTypeList, Report and TaskDetails. One admin connection is
 * opened before all tests and closed after them. The helpers run, filter, list and names turn each
 * query into a set of task names. Tests only read the runs, so their order does not matter.
 */
package com.uc4.communication.requests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.norvoria.server.api.data.ClientQueueList;
import com.uc4.api.DateTime;
import com.uc4.api.StatisticSearchItem;
import com.uc4.api.Task;
import com.uc4.api.TaskFilter;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.CustomAttributeFilter;
import com.uc4.api.objects.JobPlanExternal;
import com.uc4.api.objects.LoopDataSource;
import com.uc4.communication.Connection;
import com.uc4.communication.StandInTest;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Repository;
import standin.Tasks;

/**
 * Jobs 26-32, monitoring: the task list, child statistics, the workflow and group monitors, the
 * latest run, reports and task details, against the stand-in's runs (made here through its state).
 */
class MonitoringJobsTest extends StandInTest {

	/**
	 * Millisecond units for placing runs relative to the setup's clock; DAY is 86400000.
	 */
	private static final long MINUTE = 60000L, HOUR = 60 * MINUTE, DAY = 24 * HOUR;

	/**
	 * Shared by every test and helper, so it has to be opened in start before any test sends a
	 * request.
	 */
	private static Connection connection;
	/**
	 * Runs kept to compare their run IDs, times and aliases with what the requests return; they
	 * are not changed after setup.
	 */
	private static Tasks.Run workflow, jobA, external, jobB, group, demoFirst, demoLatest;

	@BeforeAll
	static void start() throws Exception {
		// Logs in as the user whose runs are set to "ADMIN/IT" in run, so user names read back
		// match.
		connection = login(100, "ADMIN", "IT", "secret100");

		// Runs and objects are added to the server's state directly rather than through requests,
		// so each test starts from known statuses and times.
		Tasks tasks = server.getState().get(Tasks.class);
		Repository repository = server.getState().get(Repository.class);
		long now = System.currentTimeMillis();
		// A workflow: A, and the external dependency X, then B after both.
		workflow = run(tasks.create(100, "MON.WORKFLOW", "JOBP", 0, 0), 1540, now - 30 * MINUTE, 0);
		// The object of A is created in client 100's root folder; the text after the bar becomes
		// the caption that the workflow monitor shows for A.
		int objectA = repository.create(100, "MON.JOB.A", "JOBS", repository.root(100).idnr, "Load data|daily").idnr;
		jobA = run(tasks.create(100, "MON.JOB.A", "JOBS", objectA, workflow.runId), 1900, now - 25 * MINUTE, now - 20 * MINUTE);
		StringBuilder report = new StringBuilder();
		for (int line = 1; line <= 100; line++) {
			report.append("line ").append(line).append(line < 100 ? "\n" : "");
		}
		// Two report types in this order; the report type list is expected to return them as REP
		// then LOG.
		jobA.reports.put("REP", report.toString());
		jobA.reports.put("LOG", "agent log of A");
		// The external dependency X is a child of the workflow but not a JOBS run, so run gives it
		// an empty host.
		external = run(tasks.create(100, "OTHER.JOB", "<XTRNL>", 0, workflow.runId), 1690, now - 25 * MINUTE, 0);
		// An empty predecessor list; the remaining attributes are read back through
		// JobPlanExternal as its parent, else-wait flag and timeout of 3600 seconds.
		external.attributes.put("after", "");
		external.attributes.put("ParentObject", "OTHER.WORKFLOW");
		external.attributes.put("ExtElseW", "1");
		external.attributes.put("ExtTimeout", "3600");
		external.attributes.put("ExtTimeoutFlag", "1");
		// B has no repository object (idnr 0), a status outside 1800-1999 and only an alias and a
		// queue that distinguish it in the list tests.
		jobB = run(tasks.create(100, "MON.JOB.B", "JOBS", 0, workflow.runId), 1552, now - 25 * MINUTE, 0);
		jobB.alias = "B_ALIAS";
		jobB.queue = "MON.QUEUE";
		// Sets the custom attribute on A's object, not on the run, so the custom attribute filter
		// matches A and not B.
		repository.get(objectA).attributes.put("CA.OWNER", "OPS");
		// B's predecessors are given as comma-separated run IDs; the monitor turns them into the
		// line numbers of A and X.
		jobB.attributes.put("after", jobA.runId + "," + external.runId);
		jobB.attributes.put("calendars", "CALE.FIRM:WORKDAYS");
		jobB.attributes.put("MaxRuntime", "600");
		jobB.attributes.put("preconditions", "CHECK_ACTIVITIES");
		jobB.attributes.put("DataSource", "VARA.FILES");
		jobB.attributes.put("&RESULT#", "42");
		jobB.attributes.put("sync:SYNC.LOCK", "OCCUPIED");
		// A group with two jobs.
		group = run(tasks.create(100, "MON.GROUP", "JOBG", 0, 0), 1553, now - 10 * MINUTE, 0);
		// Read back through GroupMonitor.getMaxParallelTasks as 2.
		group.attributes.put("MaxPar", "2");
		run(tasks.create(100, "MON.GROUP.JOB1", "JOBS", 0, group.runId), 1540, now - 9 * MINUTE, 0);
		run(tasks.create(100, "MON.GROUP.JOB2", "JOBS", 0, group.runId), 1684, now - 9 * MINUTE, 0);
		// Runs activated at different times.
		for (long ago : new long[] { 10 * MINUTE, 2 * HOUR, 2 * DAY, 10 * DAY }) {
			// The name holds the minutes ago: TF.10, TF.120, TF.2880 and TF.14400, i.e. 10
			// minutes, 2 hours, 2 days and 10 days; activation equals start, and each run ends a
			// minute later.
			run(tasks.create(100, "TF." + ago / MINUTE, "JOBS", 0, 0), 1900, now - ago, now - ago + MINUTE).activated = now - ago;
		}
		// Two runs of a repository object, the latest with an alias.
		int demo = repository.find(100, "DEMO.JOB.1").idnr;
		// The earlier run ends normally an hour before now; LatestReport must still pick
		// demoLatest, started 5 minutes ago.
		demoFirst = run(tasks.create(100, "DEMO.JOB.1", "JOBS", demo, 0), 1800, now - 2 * HOUR, now - HOUR);
		demoFirst.activated = now - 2 * HOUR;
		demoLatest = run(tasks.create(100, "DEMO.JOB.1", "JOBS", demo, 0), 1900, now - 5 * MINUTE, now - MINUTE);
		demoLatest.alias = "DEMO_ALIAS";
	}

	/**
	 * Fills the columns the tests read back and returns the same run, so creation and setup fit in
	 * one expression; only JOBS runs get the host WIN01, which the host exclusion test relies on.
	 */
	private static Tasks.Run run(Tasks.Run run, int status, long start, long end) {
		run.status = status;
		run.start = start;
		run.end = end;
		run.user = "ADMIN/IT";
		run.host = run.type.equals("JOBS") ? "WIN01" : "";
		return run;
	}

	@AfterAll
	static void stop() throws IOException {
		connection.close();
	}

	/**
	 * A filter with only an object name pattern; other criteria are added by the tests.
	 */
	private static TaskFilter filter(String name) {
		TaskFilter filter = new TaskFilter();
		filter.setObjectName(name);
		return filter;
	}

	/**
	 * Sends the list and fails the test if the server answered with a message box, so callers can
	 * assume a valid result.
	 */
	private static TaskList list(TaskFilter filter) throws IOException {
		TaskList list = new TaskList(filter);
		connection.sendRequestAndWait(list);
		assertNull(list.getMessageBox());
		return list;
	}

	/**
	 * Names as the list shows them, so a run with an alias appears under the alias.
	 */
	private static Set<String> names(TaskFilter filter) throws IOException {
		Set<String> names = new HashSet<>();
		for (Task task : list(filter)) {
			names.add(task.getName());
		}
		return names;
	}

	private static Set<String> set(String... names) {
		return new HashSet<>(Arrays.asList(names));
	}

	/** Tasks by name (of the object or the alias) and by status, their columns read back. */
	@Test
	void listsTasksByNameAndStatus() throws IOException {
		TaskList list = list(filter("MON.*"));

		// MON.* matches the workflow, A, B (by its object name), the group and both group jobs;
		// OTHER.JOB is not matched, giving 6.
		assertEquals(6, list.size());
		assertFalse(list.isLimitReached());
		// Picks A and B out by run ID since the list order is not asserted.
		Task a = null, b = null;
		for (Task task : list) {
			a = task.getRunID() == jobA.runId ? task : a;
			b = task.getRunID() == jobB.runId ? task : b;
		}
		assertEquals("MON.JOB.A", a.getName());
		assertEquals(workflow.runId, a.getParentRunID());
		assertEquals(1900, a.getStatusCode());
		assertEquals("Ended normally", a.getStatusText());
		// A ran from 25 to 20 minutes before now: 5 × 60000 = 300000 ms.
		assertEquals(300000, a.getRuntimeInMillis());
		// Compared in whole seconds, so sub-second parts of the stored start are ignored.
		assertEquals(jobA.start / 1000, a.getStartTime().getTimeInMillis() / 1000);
		assertEquals("ADMIN/IT", a.getUserName().getName());
		assertEquals(100, a.getTaskClient());
		assertEquals("WIN01", a.getHost());
		// A run with an alias is shown under it; the object keeps its name.
		assertEquals("B_ALIAS", b.getName());
		assertEquals("B_ALIAS", b.getAlias().getName());
		assertEquals("MON.JOB.B", b.getObjectName());
		assertEquals(1552, b.getStatusCode());
		// The name pattern also matches aliases: B_* finds B only through B_ALIAS.
		assertEquals(set("B_ALIAS"), names(filter("B_*")));

		TaskFilter ended = filter("MON.*");
		// Among the MON.* runs only A has a status in 1800-1999 (1900); the others are 1540, 1552,
		// 1553 and 1684.
		ended.setStatus("1800-1999");
		assertEquals(set("MON.JOB.A"), names(ended));
		// With the name excluded, the same pattern now selects every run outside MON.*, such as
		// TF.10 (status 1900).
		ended.setExcludeObjectName(true);
		ended.setObjectName("MON.*");
		assertFalse(names(ended).contains("MON.JOB.A"));
		assertTrue(names(ended).contains("TF.10"));

		// Values set on the request itself travel with the filter's.
		TaskList notOnWin01 = new TaskList(filter("MON.*"));
		// The host and its exclusion are set on the request, not the filter, and are combined with
		// the filter's name.
		notOnWin01.setHost("WIN01");
		notOnWin01.setExcludeHost(true);
		connection.sendRequestAndWait(notOnWin01);
		Set<String> names = new HashSet<>();
		notOnWin01.forEach(task -> names.add(task.getName()));
		// JOBS runs all have host WIN01, so only the workflow and the group, whose host is empty,
		// remain.
		assertEquals(set("MON.WORKFLOW", "MON.GROUP"), names);
	}

	/** Tasks of some queues, and by a custom attribute of their object. */
	@Test
	void listsTasksByQueueAndCustomAttribute() throws IOException {
		// The queue list is keyed by client and queue name; only B was given MON.QUEUE.
		TaskFilter queued = filter("*");
		ClientQueueList queues = new ClientQueueList();
		queues.add(100, "MON.QUEUE");
		queued.setClientQueues(queues);
		assertEquals(set("B_ALIAS"), names(queued));

		// The custom attribute filter matches on any of its selected values.
		TaskFilter owned = filter("*");
		CustomAttributeFilter owner = new CustomAttributeFilter(new UC4ObjectName("CA.OWNER"));
		owner.addSelectedValue("NOBODY");
		owner.addSelectedValue("NOONE");
		owned.addCustomAttributeFilter(owner);
		// Neither NOBODY nor NOONE is A's value OPS, so nothing is found.
		assertEquals(set(), names(owned));
		owner.addSelectedValue("OPS");
		assertEquals(set("MON.JOB.A"), names(owned));
		// Excluding turns the match around: A drops out, runs without the attribute, such as B,
		// come in.
		owner.setExclude(true);
		assertFalse(names(owned).contains("MON.JOB.A"));
		assertTrue(names(owned).contains("B_ALIAS"));
	}

	/** Each time frame of the filter, and a date range of the request on the start time. */
	@Test
	void listsTasksByTimeFrame() throws IOException {
		// The session's time zone is used so the range bounds line up with the server's notion of
		// now.
		TimeZone zone = connection.getSessionInfo().getSessionTimeZone();
		TaskFilter filter = filter("TF.*");
		// Without a time frame all four TF runs are listed.
		assertEquals(set("TF.10", "TF.120", "TF.2880", "TF.14400"), names(filter));
		// Each frame is checked against the minutes ago: LASTHOUR keeps 10; LAST24HOURS adds 120;
		// LAST7DAYS adds 2880; 14400 (10 days) falls outside every one.
		filter.setTimeFrame(TaskFilter.TimeFrame.LASTHOUR);
		assertEquals(set("TF.10"), names(filter));
		filter.setTimeFrame(TaskFilter.TimeFrame.LAST24HOURS);
		assertEquals(set("TF.10", "TF.120"), names(filter));
		filter.setTimeFrame(TaskFilter.TimeFrame.LAST7DAYS);
		assertEquals(set("TF.10", "TF.120", "TF.2880"), names(filter));
		filter.setTimeFrame(TaskFilter.TimeFrame.LAST);
		// LAST with a count and unit: 3 days covers up to 2880 minutes ago, 30 minutes only TF.10.
		filter.setLastTimeCnt(3);
		filter.setTimeUnit(TaskFilter.TimeUnit.DAYS);
		assertEquals(set("TF.10", "TF.120", "TF.2880"), names(filter));
		filter.setLastTimeCnt(30);
		filter.setTimeUnit(TaskFilter.TimeUnit.MINUTES);
		assertEquals(set("TF.10"), names(filter));

		// From 3 days ago to 60 minutes ago: AFTER uses only the start bound (10, 120, 2880),
		// BEFORE only the end bound (120, 2880, 14400), BETWEEN both (120, 2880).
		filter.setTimestampFrom(DateTime.now(zone).addDays(-3));
		filter.setTimestampTo(DateTime.now(zone).addMinutes(-60));
		filter.setTimeFrame(TaskFilter.TimeFrame.AFTER);
		assertEquals(set("TF.10", "TF.120", "TF.2880"), names(filter));
		filter.setTimeFrame(TaskFilter.TimeFrame.BEFORE);
		assertEquals(set("TF.120", "TF.2880", "TF.14400"), names(filter));
		filter.setTimeFrame(TaskFilter.TimeFrame.BETWEEN);
		assertEquals(set("TF.120", "TF.2880"), names(filter));

		filter.setTimeFrame(TaskFilter.TimeFrame.ALL);
		TaskList started = new TaskList(filter);
		// The request's own date range on start time, last 3 hours, finds TF.10 and TF.120 while
		// the filter frame is ALL.
		started.setDateSelectionLast(TaskList.DateRange.START, 3, TaskFilter.TimeUnit.HOURS);
		connection.sendRequestAndWait(started);
		assertEquals(2, started.size());
	}

	/** The statistics of a workflow's children, newest first, and a maximum. */
	@Test
	void readsChildStatistics() throws IOException {
		// The workflow has three children: A, X and B.
		ChildStatistics statistics = new ChildStatistics(workflow.runId);
		connection.sendRequestAndWait(statistics);

		assertEquals(3, statistics.size());
		List<StatisticSearchItem> items = new ArrayList<>();
		statistics.forEach(items::add);
		// B, created last, is expected first and A, created first, at the end.
		assertEquals(jobB.runId, items.get(0).getRunID());
		StatisticSearchItem a = items.get(2);
		assertEquals("MON.JOB.A", a.getName());
		assertEquals(workflow.runId, a.getParentRunID());
		assertEquals(1900, a.getStatusCode());
		assertEquals("ENDED_OK", a.getState());
		assertEquals(jobA.end / 1000, a.getEndTime().getTimeInMillis() / 1000);

		// The second argument caps the rows; with 1 only the first item, B, comes back.
		ChildStatistics latest = new ChildStatistics(workflow.runId, 1);
		connection.sendRequestAndWait(latest);
		assertEquals(1, latest.size());
		assertEquals(jobB.runId, latest.iterator().next().getRunID());
	}

	/** The workflow monitor with its tasks, predecessors and external dependency. */
	@Test
	void monitorsWorkflow() throws IOException {
		// The flag is returned as isActive, true here and false for the lean monitor below.
		JobPlanMonitor monitor = new JobPlanMonitor(workflow.runId, true);
		connection.sendRequestAndWait(monitor);

		assertFalse(monitor.isWrongMonitor());
		assertTrue(monitor.isActive());
		assertEquals(workflow.runId, monitor.getRunID());
		// Five tasks: a start task, A, X, B and an end task.
		assertEquals(5, monitor.size());
		JobPlanMonitor.Task start = monitor.getStartTask(), a = monitor.getTaskByRunID(jobA.runId);
		JobPlanMonitor.Task x = monitor.getFirstTaskByName("OTHER.JOB"), b = monitor.getTaskByRunID(jobB.runId);
		// The start task takes line number 1.
		assertEquals("1", start.getLnr());
		assertEquals("Load data", a.getCaption());
		assertEquals(1900, a.getStatusCode());
		assertEquals("Ended normally", a.getStatusText());
		// The monitor's start time is a time of day, so it is formatted as hours and minutes in
		// the session's zone to compare.
		SimpleDateFormat hourMinute = new SimpleDateFormat("HH:mm");
		hourMinute.setTimeZone(connection.getSessionInfo().getSessionTimeZone());
		assertEquals(hourMinute.format(new Date(jobA.start)), a.getStartTime().toString());
		// A has no listed predecessors of its own, so it follows the start task.
		assertEquals(Arrays.asList(start), list(a.predecessors()));
		// B follows A and the external dependency.
		assertEquals(set(a.getLnr(), x.getLnr()), lnrs(b.predecessors()));
		assertEquals("ENDED_OK", b.getPredecessorState(a).getName());
		assertEquals(1690, b.getPredecessorState(x).getState());
		assertEquals("B_ALIAS", b.getAlias());
		assertEquals(Arrays.asList(b), list(monitor.getEndTask().predecessors()));

		assertTrue(x.isExternal());
		JobPlanExternal dependency = x.external();
		assertEquals("OTHER.WORKFLOW", dependency.getExternalParent().getName());
		assertEquals("ENDED_OK", dependency.getExpectedStatus().getName());
		assertTrue(dependency.isElseWait());
		assertTrue(dependency.isTimeout());
		assertEquals(3600, dependency.getTimeoutSeconds());
		// external() throws for a task that is not an external dependency.
		assertThrows(IllegalStateException.class, b::external);

		assertEquals("WORKDAYS", b.calendar().getKeyword(0));
		assertEquals(600, b.runtime().getMaxRuntime());
		assertEquals("CHECK_ACTIVITIES", b.preConditions().getCondition(0));
		assertEquals(0, b.postConditions().size());
		LoopDataSource forEach = b.forEach();
		assertEquals("VARA.FILES", forEach.getDataSource());
		assertEquals("42", b.getVariable("&RESULT#"));
		// The start task has no calendar, so calendar() throws as well.
		assertThrows(IllegalStateException.class, start::calendar);

		// Without the task properties the variables are not sent.
		JobPlanMonitor lean = new JobPlanMonitor(workflow.runId, false);
		// Without task properties B's variables are absent, so getVariable returns null.
		lean.setIncludeTaskProperties(false);
		connection.sendRequestAndWait(lean);
		assertFalse(lean.isActive());
		assertNull(lean.getTaskByRunID(jobB.runId).getVariable("&RESULT#"));
	}

	/**
	 * Collects an iterator into a list so predecessor order can be compared.
	 */
	private static <T> List<T> list(Iterator<T> iterator) {
		List<T> list = new ArrayList<>();
		iterator.forEachRemaining(list::add);
		return list;
	}

	/**
	 * Compares predecessors by line number, regardless of order.
	 */
	private static Set<String> lnrs(Iterator<JobPlanMonitor.Task> tasks) {
		Set<String> lnrs = new HashSet<>();
		tasks.forEachRemaining(task -> lnrs.add(task.getLnr()));
		return lnrs;
	}

	/** The group monitor; a monitor of another kind is refused. */
	@Test
	void monitorsGroup() throws IOException {
		GroupMonitor monitor = new GroupMonitor(group.runId);
		// Chosen so the request is accepted for a JOBG run.
		monitor.setActivityGroupMonitor();
		connection.sendRequestAndWait(monitor);

		assertEquals(2, monitor.size());
		// The group's MaxPar attribute of 2.
		assertEquals(2, monitor.getMaxParallelTasks());
		assertEquals(1553, monitor.getStatusCode());
		assertEquals(100, monitor.getClient());
		assertEquals(group.runId, monitor.getRunID());
		List<Integer> codes = new ArrayList<>();
		for (GroupMonitor.Task task : monitor) {
			codes.add(task.getStatusCode());
		}
		// The group's jobs in creation order with their statuses.
		assertEquals(Arrays.asList(1540, 1684), codes);

		// A group monitor of a workflow run is refused: reading its size throws.
		GroupMonitor ofWorkflow = new GroupMonitor(workflow.runId);
		connection.sendRequestAndWait(ofWorkflow);
		assertThrows(RuntimeException.class, ofWorkflow::size);
		// A workflow monitor of a job run is flagged as the wrong monitor instead of throwing.
		JobPlanMonitor ofJob = new JobPlanMonitor(jobA.runId, false);
		connection.sendRequestAndWait(ofJob);
		assertTrue(ofJob.isWrongMonitor());
	}

	/** The latest run of an object, by name and by id; unknown and never-run objects. */
	@Test
	void findsLatestRun() throws IOException {
		LatestReport byName = new LatestReport(new UC4ObjectName("DEMO.JOB.1"));
		connection.sendRequestAndWait(byName);
		assertEquals(demoLatest.runId, byName.latestRunID());
		assertEquals("DEMO_ALIAS", byName.getAlias());
		// By the object idnr of the earlier run, which is the same object, so the latest run is
		// still demoLatest.
		LatestReport byId = new LatestReport(demoFirst.idnr);
		connection.sendRequestAndWait(byId);
		assertEquals(demoLatest.runId, byId.latestRunID());

		LatestReport unknown = new LatestReport(new UC4ObjectName("NO.SUCH.OBJECT"));
		connection.sendRequestAndWait(unknown);
		// An unknown object gives message 45501, an object without runs 45502.
		assertEquals(45501, unknown.getMessageBox().getNumber());
		LatestReport neverRun = new LatestReport(new UC4ObjectName("DEMO.WORKFLOW"));
		connection.sendRequestAndWait(neverRun);
		assertEquals(45502, neverRun.getMessageBox().getNumber());
	}

	/** The report types of a run, and paging through its report. */
	@Test
	void readsReportTypesAndPages() throws IOException {
		// A job's output directory is not listed as a report type, only REP and LOG.
		ReportTypeList types = new ReportTypeList(jobA.runId);
		connection.sendRequestAndWait(types);
		// The output directory of a job is not a report type.
		assertEquals(Arrays.asList("REP", "LOG"), list(types.iterator()));
		assertEquals("Report", types.getCaption("REP"));

		Report report = new Report(jobA.runId, "REP");
		connection.sendRequestAndWait(report);
		assertEquals(1, report.getCurrentPage());
		assertEquals(3, report.getNumberOfPages());
		assertTrue(report.getReport().startsWith("line 1\nline 2\n"));
		// nextPage takes the current page number and asks for the one after it.
		report.nextPage(report.getCurrentPage());
		connection.sendRequestAndWait(report);
		assertEquals(2, report.getCurrentPage());
		assertTrue(report.getReport().startsWith("line 41\n"));
		// lastPage jumps to the final page without a page number.
		report.lastPage();
		connection.sendRequestAndWait(report);
		assertEquals(3, report.getCurrentPage());
		assertTrue(report.getReport().endsWith("line 100"));
		// Asking past the last page stays on page 3.
		report.nextPage(3);
		connection.sendRequestAndWait(report);
		assertEquals(3, report.getCurrentPage());
		report.previousPage(3);
		connection.sendRequestAndWait(report);
		assertEquals(2, report.getCurrentPage());

		// A report type the run does not have gives message 45503.
		Report missing = new Report(jobA.runId, "POST");
		connection.sendRequestAndWait(missing);
		assertEquals(45503, missing.getMessageBox().getNumber());
	}

	/** The details of an ended run and of a running one with a sync object. */
	@Test
	void readsTaskDetails() throws IOException {
		// An ended run has two detail groups, the first shown on the tab "Details".
		TaskDetails ended = new TaskDetails(jobA.runId);
		connection.sendRequestAndWait(ended);
		assertEquals(2, ended.size());
		assertEquals("Ended normally", ended.findByName("Status"));
		// The runtime detail is A's 300000 ms as hours, minutes and seconds.
		assertEquals("00:05:00", ended.findByName("Runtime"));
		assertEquals("Details", ended.groupIterator().next().getTabName());

		TaskDetails running = new TaskDetails(jobB.runId);
		// Sets the request to read the details of a run still going on.
		running.setActivityDetail();
		connection.sendRequestAndWait(running);
		// The statistics group is not visible while the run goes on; its sync objects are.
		assertNull(running.findByName("Runtime"));
		assertEquals("OCCUPIED", running.findByName("SYNC.LOCK"));
		assertEquals("B_ALIAS", running.findByName("Alias"));
	}

	/** The checks: run ID 0, client, selective statistics privilege, row limit, unknown run. */
	@Test
	void checksArguments() throws IOException {
		// Every run-ID request rejects zero and negative IDs in its constructor, before anything
		// is sent.
		for (int id : new int[] { 0, -1 }) {
			assertThrows(IllegalArgumentException.class, () -> new ChildStatistics(id));
			assertThrows(IllegalArgumentException.class, () -> new JobPlanMonitor(id, true));
			assertThrows(IllegalArgumentException.class, () -> new GroupMonitor(id));
			assertThrows(IllegalArgumentException.class, () -> new LatestReport(id));
			assertThrows(IllegalArgumentException.class, () -> new ReportTypeList(id));
			assertThrows(IllegalArgumentException.class, () -> new Report(id, "REP"));
			assertThrows(IllegalArgumentException.class, () -> new TaskDetails(id));
		}
		// A list without a filter is allowed; only client and row limit are checked on the
		// setters.
		TaskList list = new TaskList(null);
		// Client 10000 and a row limit of 0 are refused locally.
		assertThrows(IllegalArgumentException.class, () -> list.setClient(10000));
		assertThrows(IllegalArgumentException.class, () -> list.setMaxRows(0));
		// Client 200 passes the local check but the server answers with message 45504.
		list.setClient(200);
		connection.sendRequestAndWait(list);
		assertEquals(45504, list.getMessageBox().getNumber());

		// Two rows out of six MON.* runs, so the limit flag is set.
		TaskList limited = new TaskList(filter("MON.*"));
		limited.setMaxRows(2);
		connection.sendRequestAndWait(limited);
		assertEquals(2, limited.size());
		assertTrue(limited.isLimitReached());

		// Historical data returns the same six runs for the admin.
		TaskList historical = new TaskList(filter("MON.*"));
		historical.includeHistoricalData();
		connection.sendRequestAndWait(historical);
		assertEquals(6, historical.size());
		// The operator is expected to lack the privilege, so sending the same request throws
		// IllegalStateException before any reply.
		try (Connection operator = login(100, "OPERATOR", "OPS", "operator1")) {
			assertThrows(IllegalStateException.class, () -> operator.sendRequestAndWait(historical));
		}

		// Run ID 999 was never created, so the server answers 45500.
		ChildStatistics unknown = new ChildStatistics(999);
		connection.sendRequestAndWait(unknown);
		assertEquals(45500, unknown.getMessageBox().getNumber());
	}
}
