// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;
import com.uc4.util.XMLDocument;

import java.io.IOException;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the server: the execution area. Executions ({@code executeobject},
 * {@code setexecuteonce}, {@code setexecuteperiod}), restarts ({@code setrestarttask}) and their
 * defaults ({@code getrestarttask}), prompts ({@code closeprompt}), agent resources
 * ({@code setexpress}) and notifications ({@code acceptcallop}, {@code quitcallop},
 * {@code abendcallop}, {@code rejectcallop}), on the objects of {@link Repository} and the runs of
 * {@link Tasks}.
 * <p>
 * An execution or a restart becomes a new run. The server pushes its activation protocol
 * ({@code actprint}, the shape ActivationProtocol reads), and then answers
 * {@code <quitt idnr="RUNID" msgNr="NNNN" msgInsert="a|b"/>}. A run that starts runs at once and
 * ends normally (1900), unless it waits (its start is kept as the object attribute {@code lastrun}):
 * <ul>
 * <li>for prompt input (1600, run attribute {@code prompt=open}, a PRMPT kick is pushed): the object
 * attribute {@code prompts} lists its prompt variables with their defaults ({@code NAME=default;...})
 * and the prompt buffer of the execution does not give them all; {@code closeprompt} takes the
 * defaults for the missing ones and goes on;</li>
 * <li>for agent resources (1694): the object attribute {@code resources} asks for more than the
 * stand-in's one agent offers ({@link #AGENT_RESOURCES}); {@code setexpress} ignores them and goes
 * on;</li>
 * <li>for an answer, a notification (type CALL, 1600; an EOI kick is pushed): accepted 1540,
 * rejected back to 1600, quit 1900, aborted 1800.</li>
 * </ul>
 * A workflow (JOBP) or group (JOBG) starts a task run for each name of its object attribute
 * {@code tasks} and runs (1540) until they have all ended.
 * <p>
 * Execute once waits for a manual release (1693) or for its start time (1698); a recurring
 * execution is a period task (type C_PERIOD, 1701) with its first start. Run attributes kept here:
 * {@code parameter.NAME}, {@code prompt.NAME}, the test options by their {@code Chk_} names,
 * {@code logicalDate}, {@code timezone}, {@code checkflag}, {@code waitForRelease}, {@code period},
 * {@code maxRuns}, {@code restartOf}, {@code referenceRun}, {@code restartPoint},
 * {@code keepStartType}, {@code abortedOnly}, {@code ftRestart}, {@code restartFrom}, {@code prompt},
 * {@code resourcesIgnored}, {@code acceptedBy}, {@code answeredBy}.
 */
final class ExecutionArea {

	/** Message: the object does not exist. Inserts: name, client. */
	static final int MSG_NO_OBJECT = 45400;
	/** Message: the object cannot be executed. Inserts: name, type. */
	static final int MSG_NOT_EXECUTABLE = 45401;
	/** Message: activated. Inserts: name, run ID. */
	static final int MSG_ACTIVATED = 45402;
	/** Message: will start at a time. Inserts: name, date, time, zone, UTC date and time, run ID. */
	static final int MSG_SCHEDULED = 45403;
	/** Message: waits for a manual release. Inserts: name, run ID. */
	static final int MSG_RELEASE = 45404;
	/** Message: no such time zone. Insert: TZ name. */
	static final int MSG_NO_TIMEZONE = 45405;
	/** Message: no such queue. Insert: queue. */
	static final int MSG_NO_QUEUE = 45406;
	/** Message: the start time has passed. Inserts: date, time. */
	static final int MSG_PASSED = 45407;
	/** Message: recurring execution. Inserts: name, date, time, zone, UTC date and time, run ID. */
	static final int MSG_RECURRING = 45408;
	/** Message: the period has no start. Inserts: name, reason. */
	static final int MSG_BAD_PERIOD = 45409;
	/** Message: no such task. Insert: run ID. */
	static final int MSG_NO_TASK = 45410;
	/** Message: the object has no task. Insert: name. */
	static final int MSG_NO_RUN = 45411;
	/** Message: the task has not ended. Insert: run ID. */
	static final int MSG_NOT_ENDED = 45412;
	/** Message: the reference run is not a run of the object. Inserts: run ID, name. */
	static final int MSG_BAD_REFERENCE = 45413;
	/** Message: restarted. Inserts: old run ID, name, new run ID. */
	static final int MSG_RESTARTED = 45414;
	/** Message: the task has no open prompt. Insert: run ID. */
	static final int MSG_NO_PROMPT = 45415;
	/** Message: the task does not wait for agent resources. Insert: run ID. */
	static final int MSG_NO_RESOURCE_WAIT = 45416;
	/** Message: the task is no notification open to this answer. Inserts: run ID, request name. */
	static final int MSG_NOT_ANSWERABLE = 45417;
	/** Message: the prompt was closed. Insert: run ID. */
	static final int MSG_PROMPT_CLOSED = 45418;
	/** Message: the agent resources are ignored. Insert: run ID. */
	static final int MSG_RESOURCES_IGNORED = 45419;
	/** Message: the notification was answered. Inserts: run ID, request name, user. */
	static final int MSG_ANSWERED = 45420;
	/** Activation protocol: activation. Inserts: name, type, client, user, run ID. */
	static final int MSG_ACT = 45430;
	/** Activation protocol: queue and alias. Inserts: queue, alias. */
	static final int MSG_ACT_QUEUE = 45431;
	/** Activation protocol: test options. Inserts: the five options, 1 or 0. */
	static final int MSG_ACT_TEST = 45432;
	/** Activation protocol: restart. Inserts: old run ID, reference run ID, restart point. */
	static final int MSG_ACT_RESTART = 45433;
	/** Activation protocol: waits for prompt input. */
	static final int MSG_WAIT_PROMPT = 45434;
	/** Activation protocol: waits for agent resources. Inserts: needed, offered. */
	static final int MSG_WAIT_RESOURCES = 45435;
	/** Activation protocol: waits for the answer to a notification. */
	static final int MSG_WAIT_ANSWER = 45436;

	/** Resources the stand-in's one agent offers to a run. */
	static final int AGENT_RESOURCES = 100;

	private static final List<String> EXECUTABLE = Arrays.asList("JOBS", "JOBP", "JOBF", "JOBG", "JSCH", "SCRI", "EVNT", "CALL");
	private static final List<String> TEST_OPTIONS = Arrays.asList("Chk_GeneratedJCL", "Chk_OriginalScript", "Chk_ChangeAttr", "Chk_ChangeVars",
			"Chk_AktivateAttrDialog");
	private static final String CLIENT_QUEUE = "CLIENT_QUEUE";

	private ExecutionArea() {
	}

	static void register(StandInServer server) {
		server.on("executeobject", ExecutionArea::executeNow);
		server.on("setexecuteonce", ExecutionArea::executeOnce);
		server.on("setexecuteperiod", ExecutionArea::executeRecurring);
		server.on("setrestarttask", ExecutionArea::restart);
		server.on("getrestarttask", ExecutionArea::restartDefaults);
		server.on("closeprompt", ExecutionArea::closePrompts);
		server.on("setexpress", ExecutionArea::ignoreResources);
		for (String name : new String[] { "acceptcallop", "quitcallop", "abendcallop", "rejectcallop" }) {
			server.on(name, ExecutionArea::answerNotifications);
		}
	}

	private static void executeNow(Exchange exchange) throws IOException {
		Element request = exchange.getRequest();
		Repository.Entry object = executable(exchange, request.getAttribute("objectName"));
		if (object == null) {
			return;
		}
		Tasks.Run run = newRun(exchange, object, object.type);
		run.attributes.put("debug", request.getAttribute("debug"));
		readValues(exchange.getDocument(), request, run);
		List<String[]> protocol = activation(exchange, run);
		protocol.add(begin(exchange, run));
		finish(exchange, run, protocol, MSG_ACTIVATED, run.name + "|" + run.runId);
	}

	private static void executeOnce(Exchange exchange) throws IOException {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		Element param = (Element) request.getElementsByTagName("TAB_PARAMX").item(0);
		Repository.Entry object = executable(exchange, request.getAttribute("objectName"));
		if (object == null) {
			return;
		}
		String tzName = in.getNodeValue(param, "ExecLogTZ");
		ZoneId zone = zone(exchange, tzName);
		if (zone == null) {
			exchange.replyMessageBox(MSG_NO_TIMEZONE, tzName);
			return;
		}
		String queue = in.getNodeValue(param, "ExecQueue");
		if (!isQueue(exchange, queue)) {
			exchange.replyMessageBox(MSG_NO_QUEUE, queue);
			return;
		}
		boolean at = in.getBooleanValue(param, "ExecAt");
		String date = in.getNodeValue(param, "ExecDate");
		String time = in.getNodeValue(param, "ExecTime");
		long now = System.currentTimeMillis();
		long startAt = at ? LocalDateTime.parse(date + "T" + time).atZone(zone).toInstant().toEpochMilli() : now;
		String checkflag = request.getAttribute("checkflag");
		if (at && startAt <= now && "2".equals(checkflag)) {
			exchange.replyMessageBox(MSG_PASSED, date + "|" + time);
			return;
		}
		Tasks.Run run = newRun(exchange, object, object.type);
		run.queue = queue;
		run.alias = in.getNodeValue(param, "AliasName");
		run.attributes.put("timezone", zone.getId());
		run.attributes.put("checkflag", checkflag);
		if (in.getBooleanValue(param, "UseLDate")) {
			run.attributes.put("logicalDate", in.getNodeValue(param, "LogDate") + " " + in.getNodeValue(param, "LogTime"));
		}
		readTestOptions(in, (Element) request.getElementsByTagName("TAB_TESTOPTIONSX").item(0), run);
		readValues(in, request, run);
		List<String[]> protocol = activation(exchange, run);
		if (in.getBooleanValue(param, "Chk_WaitForRelease")) {
			run.attributes.put("waitForRelease", "1");
			run.status = 1693;
			protocol.add(message(run.status, ""));
			finish(exchange, run, protocol, MSG_RELEASE, run.name + "|" + run.runId);
		} else if (startAt > now) {
			run.status = 1698;
			run.start = startAt;
			protocol.add(message(run.status, ""));
			finish(exchange, run, protocol, MSG_SCHEDULED, run.name + "|" + date + "|" + time + "|" + zone.getId() + "|" + utc(startAt) + "|" + run.runId);
		} else {
			protocol.add(begin(exchange, run));
			finish(exchange, run, protocol, MSG_ACTIVATED, run.name + "|" + run.runId);
		}
	}

	private static void executeRecurring(Exchange exchange) throws IOException {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		Element period = (Element) request.getElementsByTagName("TAB_PERIOD").item(0);
		Repository.Entry object = executable(exchange, request.getAttribute("objectName"));
		if (object == null) {
			return;
		}
		String tzName = in.getNodeValue(period, "PeriodTZ");
		ZoneId zone = zone(exchange, tzName);
		if (zone == null) {
			exchange.replyMessageBox(MSG_NO_TIMEZONE, tzName);
			return;
		}
		ZonedDateTime first;
		String description;
		try {
			boolean onceADay = in.getBooleanValue(period, "OnceADay");
			int every = in.getNodeValueInt(period, "Every");
			String unit = in.getNodeValue(period, "EveryUnit");
			LocalTime from = LocalTime.parse(in.getNodeValue(period, onceADay ? "OnceTime" : "FromTime"));
			LocalTime to = onceADay ? from : LocalTime.parse(in.getNodeValue(period, "ToTime"));
			if (!onceADay && (every < 1 || !(unit.equals("M") || unit.equals("H")) || to.isBefore(from))) {
				throw new IllegalArgumentException("every " + every + " " + unit + " from " + from + " to " + to);
			}
			int step = onceADay ? 0 : unit.equals("M") ? every : every * 60;
			String firstText = in.getNodeValue(period, "FirstDate");
			String lastText = in.getNodeValue(period, "LastDate");
			LocalDate firstDay = firstText.isEmpty() ? LocalDate.now(zone) : LocalDate.parse(firstText);
			LocalDate lastDay = lastText.isEmpty() ? firstDay.plusDays(366) : LocalDate.parse(lastText);
			first = firstStart(zone, firstDay, lastDay, from, to, step);
			if (first == null) {
				throw new IllegalArgumentException("no start between " + firstDay + " and " + lastDay);
			}
			description = onceADay ? "daily at " + from : "every " + every + " " + unit + " from " + from + " to " + to;
		} catch (DateTimeException | IllegalArgumentException e) {
			exchange.replyMessageBox(MSG_BAD_PERIOD, object.name + "|" + e.getMessage());
			return;
		}
		Tasks.Run run = newRun(exchange, object, "C_PERIOD");
		run.status = 1701;
		run.start = first.toInstant().toEpochMilli();
		run.attributes.put("timezone", zone.getId());
		run.attributes.put("checkflag", ((Element) request.getElementsByTagName("EXECUTEPERIOD").item(0)).getAttribute("checkflag"));
		run.attributes.put("period", description);
		run.attributes.put("maxRuns", in.getNodeValue(period, "MaxRuns"));
		readValues(in, request, run);
		List<String[]> protocol = activation(exchange, run);
		protocol.add(message(run.status, ""));
		finish(exchange, run, protocol, MSG_RECURRING,
				run.name + "|" + first.toLocalDate() + "|" + first.toLocalTime() + "|" + zone.getId() + "|" + utc(run.start) + "|" + run.runId);
	}

	/**
	 * The first start at or after now: on each day of the range, the times from {@code from} to
	 * {@code to} every {@code step} minutes (only {@code from} for a step of 0).
	 */
	private static ZonedDateTime firstStart(ZoneId zone, LocalDate firstDay, LocalDate lastDay, LocalTime from, LocalTime to, int step) {
		Instant now = Instant.now();
		for (LocalDate day = firstDay; !day.isAfter(lastDay); day = day.plusDays(1)) {
			for (LocalDateTime time = day.atTime(from); !time.isAfter(day.atTime(to)); time = time.plusMinutes(step)) {
				ZonedDateTime start = time.atZone(zone);
				if (!start.toInstant().isBefore(now)) {
					return start;
				}
				if (step == 0) {
					break;
				}
			}
		}
		return null;
	}

	private static void restart(Exchange exchange) throws IOException {
		XMLDocument in = exchange.getDocument();
		Element request = exchange.getRequest();
		Element restart = (Element) request.getElementsByTagName("RESTARTTASK").item(0);
		Element param = (Element) restart.getElementsByTagName("TAB_PARAM").item(0);
		Tasks.Run old = addressed(exchange, restart.getAttribute("idnr"), restart.getAttribute("objectName"));
		if (old == null) {
			return;
		}
		if (old.status < 1800) {
			exchange.replyMessageBox(MSG_NOT_ENDED, Integer.toString(old.runId));
			return;
		}
		int reference = in.getNodeValueInt(param, "Txt_RefRunNr");
		Tasks.Run referenceRun = exchange.state(Tasks.class).get(reference);
		if (reference != 0 && (referenceRun == null || referenceRun.idnr != old.idnr || referenceRun.client != old.client)) {
			exchange.replyMessageBox(MSG_BAD_REFERENCE, reference + "|" + old.name);
			return;
		}
		String queue = in.getNodeValue(param, "Cbo_Queue");
		if (!isQueue(exchange, queue)) {
			exchange.replyMessageBox(MSG_NO_QUEUE, queue);
			return;
		}
		Tasks.Run run = exchange.state(Tasks.class).create(old.client, old.name, old.type, old.idnr, old.parent);
		run.user = exchange.getSession().getUser() + "/" + exchange.getSession().getDepartment();
		run.queue = queue;
		run.alias = old.alias;
		for (Map.Entry<String, String> value : old.attributes.entrySet()) {
			if (value.getKey().startsWith("parameter.") || value.getKey().startsWith("prompt.") || value.getKey().equals("logicalDate")) {
				run.attributes.put(value.getKey(), value.getValue());
			}
		}
		String restartPoint = in.getNodeValue(param, "Txt_RestartPoint");
		run.attributes.put("restartOf", Integer.toString(old.runId));
		run.attributes.put("referenceRun", Integer.toString(reference));
		run.attributes.put("restartPoint", restartPoint);
		run.attributes.put("keepStartType", in.getNodeValue(param, "Chk_HoldExecutePoint"));
		run.attributes.put("abortedOnly", in.getNodeValue(param, "Chk_AbortedOnly"));
		run.attributes.put("ftRestart", in.getBooleanValue(param, "Opt_ReTransferLPos") ? "LPOS" : "ALL");
		run.attributes.put("restartFrom", restart.getAttribute("src"));
		readTestOptions(in, (Element) restart.getElementsByTagName("TAB_TESTOPTIONS").item(0), run);
		List<String[]> protocol = activation(exchange, run);
		protocol.add(message(MSG_ACT_RESTART, old.runId + "|" + reference + "|" + restartPoint));
		if (in.getBooleanValue(param, "Chk_WaitForRelease")) {
			run.attributes.put("waitForRelease", "1");
			run.status = 1693;
			protocol.add(message(run.status, ""));
		} else {
			protocol.add(begin(exchange, run));
		}
		finish(exchange, run, protocol, MSG_RESTARTED, old.runId + "|" + old.name + "|" + run.runId);
	}

	/**
	 * The restart defaults are those of the addressed run (a run ID with src "ah" or "eh"), or of
	 * the latest run of the object addressed by name or, with src "oh", by idnr: itself as the
	 * reference run, its restart point, queue, release and file transfer settings and test options.
	 */
	private static void restartDefaults(Exchange exchange) throws IOException {
		Element request = exchange.getRequest();
		String idnr = request.getAttribute("idnr");
		String name = request.getAttribute("objectName");
		if (name.isEmpty() && request.getAttribute("src").equals("oh")) {
			Repository.Entry object = exchange.state(Repository.class).get(parse(idnr));
			if (object == null || object.client != exchange.getSession().getClient()) {
				exchange.replyMessageBox(MSG_NO_OBJECT, idnr + "|" + exchange.getSession().getClient());
				return;
			}
			idnr = "";
			name = object.name;
		}
		Tasks.Run run = addressed(exchange, idnr, name);
		if (run == null) {
			return;
		}
		XMLDocument out = exchange.out();
		Element restart = out.createElement("RESTARTTASK");
		restart.setAttribute("idnr", Integer.toString(run.runId));
		restart.setAttribute("objectName", run.name);
		Element param = out.createElement("TAB_PARAM");
		param.setAttribute("state", "2");
		restart.appendChild(param);
		out.appendTextChild(param, "Txt_RefRunNr", run.runId);
		out.appendTextChild(param, "Txt_RestartPoint", value(run, "restartPoint", ""));
		out.appendTextChild(param, "Chk_HoldExecutePoint", value(run, "keepStartType", "0"));
		out.appendTextChild(param, "Chk_WaitForRelease", value(run, "waitForRelease", "0"));
		out.appendTextChild(param, "Chk_AbortedOnly", value(run, "abortedOnly", "0"));
		out.appendTextChild(param, "Cbo_Queue", run.queue);
		boolean fromLastPosition = value(run, "ftRestart", "ALL").equals("LPOS");
		out.appendTextChild(param, "Opt_ReTransferAll", !fromLastPosition);
		out.appendTextChild(param, "Opt_ReTransferLPos", fromLastPosition);
		Element test = out.createElement("TAB_TESTOPTIONS");
		test.setAttribute("state", "2");
		restart.appendChild(test);
		for (String option : TEST_OPTIONS) {
			out.appendTextChild(test, option, value(run, option, "0"));
		}
		exchange.reply(restart);
	}

	private static void closePrompts(Exchange exchange) throws IOException {
		Tasks tasks = exchange.state(Tasks.class);
		synchronized (tasks) {
			List<Tasks.Run> runs = runs(exchange);
			if (runs == null) {
				return;
			}
			for (Tasks.Run run : runs) {
				if (!"open".equals(run.attributes.get("prompt"))) {
					exchange.replyMessageBox(MSG_NO_PROMPT, Integer.toString(run.runId));
					return;
				}
			}
			List<Element> answers = new ArrayList<>();
			for (Tasks.Run run : runs) {
				run.attributes.put("prompt", "closed");
				for (Map.Entry<String, String> prompt : prompts(exchange, run).entrySet()) {
					if (!run.attributes.containsKey("prompt." + prompt.getKey())) {
						run.attributes.put("prompt." + prompt.getKey(), prompt.getValue());
					}
				}
				begin(exchange, run);
				answers.add(quitt(exchange, run.runId, MSG_PROMPT_CLOSED, Integer.toString(run.runId)));
			}
			exchange.reply(answers.toArray(new Element[0]));
		}
	}

	private static void ignoreResources(Exchange exchange) throws IOException {
		Tasks tasks = exchange.state(Tasks.class);
		synchronized (tasks) {
			List<Tasks.Run> runs = runs(exchange);
			if (runs == null) {
				return;
			}
			for (Tasks.Run run : runs) {
				if (run.status != 1694) {
					exchange.replyMessageBox(MSG_NO_RESOURCE_WAIT, Integer.toString(run.runId));
					return;
				}
			}
			List<Element> answers = new ArrayList<>();
			for (Tasks.Run run : runs) {
				run.attributes.put("resourcesIgnored", "1");
				begin(exchange, run);
				answers.add(quitt(exchange, run.runId, MSG_RESOURCES_IGNORED, Integer.toString(run.runId)));
			}
			exchange.reply(answers.toArray(new Element[0]));
		}
	}

	/**
	 * acceptcallop takes a waiting notification over (1540), rejectcallop gives it back (1600),
	 * quitcallop ends it normally (1900), abendcallop aborts it (1800).
	 */
	private static void answerNotifications(Exchange exchange) throws IOException {
		Tasks tasks = exchange.state(Tasks.class);
		String user = exchange.getSession().getUser() + "/" + exchange.getSession().getDepartment();
		synchronized (tasks) {
			List<Tasks.Run> runs = runs(exchange);
			if (runs == null) {
				return;
			}
			String action = exchange.getRequest().getAttribute("name");
			for (Tasks.Run run : runs) {
				boolean open = run.type.equals("CALL") && (run.status == 1540 || run.status == 1600);
				if (!open || action.equals("acceptcallop") && run.status != 1600) {
					exchange.replyMessageBox(MSG_NOT_ANSWERABLE, run.runId + "|" + action);
					return;
				}
			}
			List<Element> answers = new ArrayList<>();
			for (Tasks.Run run : runs) {
				if (action.equals("acceptcallop")) {
					run.status = 1540;
					run.attributes.put("acceptedBy", user);
				} else if (action.equals("rejectcallop")) {
					run.status = 1600;
					run.attributes.remove("acceptedBy");
				} else {
					run.attributes.put("answeredBy", user);
					end(exchange, run, action.equals("quitcallop") ? 1900 : 1800);
				}
				answers.add(quitt(exchange, run.runId, MSG_ANSWERED, run.runId + "|" + action + "|" + user));
			}
			kick(exchange, "EOI", 0);
			exchange.reply(answers.toArray(new Element[0]));
		}
	}

	/**
	 * @return the object, or null when it does not exist or cannot be executed (then answered)
	 */
	private static Repository.Entry executable(Exchange exchange, String name) throws IOException {
		int client = exchange.getSession().getClient();
		Repository.Entry object = exchange.state(Repository.class).find(client, name);
		if (object == null) {
			exchange.replyMessageBox(MSG_NO_OBJECT, name + "|" + client);
			return null;
		}
		if (!EXECUTABLE.contains(object.type)) {
			exchange.replyMessageBox(MSG_NOT_EXECUTABLE, object.name + "|" + object.type);
			return null;
		}
		return object;
	}

	private static Tasks.Run newRun(Exchange exchange, Repository.Entry object, String type) {
		SessionState session = exchange.getSession();
		Tasks.Run run = exchange.state(Tasks.class).create(session.getClient(), object.name, type, object.idnr, 0);
		run.user = session.getUser() + "/" + session.getDepartment();
		return run;
	}

	/**
	 * @return the run addressed by run ID, or else the latest run of the named object; null when
	 *         there is none in the session's client (then answered)
	 */
	private static Tasks.Run addressed(Exchange exchange, String runId, String name) throws IOException {
		int client = exchange.getSession().getClient();
		if (name.isEmpty()) {
			Tasks.Run run = exchange.state(Tasks.class).get(parse(runId));
			if (run == null || run.client != client) {
				exchange.replyMessageBox(MSG_NO_TASK, runId);
				return null;
			}
			return run;
		}
		Tasks.Run latest = null;
		for (Tasks.Run run : exchange.state(Tasks.class).all(client)) {
			if (run.name.equalsIgnoreCase(name) && !run.type.equals("C_PERIOD")) {
				latest = run;
			}
		}
		if (latest == null) {
			exchange.replyMessageBox(MSG_NO_RUN, name);
		}
		return latest;
	}

	/**
	 * @return the runs named by the request elements of the envelope, or null when one of them is
	 *         not a run of the session's client (then answered)
	 */
	private static List<Tasks.Run> runs(Exchange exchange) throws IOException {
		List<Tasks.Run> runs = new ArrayList<>();
		for (Node n = exchange.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals("request")) {
				String idnr = ((Element) n).getAttribute("idnr");
				Tasks.Run run = exchange.state(Tasks.class).get(parse(idnr));
				if (run == null || run.client != exchange.getSession().getClient()) {
					exchange.replyMessageBox(MSG_NO_TASK, idnr);
					return null;
				}
				runs.add(run);
			}
		}
		return runs;
	}

	/**
	 * Starts a run whose start is due: it waits for prompt input, for agent resources or, as a
	 * notification, for an answer; otherwise it runs and ends normally.
	 *
	 * @return the activation message that says why it waits, or its status
	 */
	private static String[] begin(Exchange exchange, Tasks.Run run) {
		Repository.Entry object = exchange.state(Repository.class).get(run.idnr);
		for (String prompt : prompts(exchange, run).keySet()) {
			if (!run.attributes.containsKey("prompt." + prompt)) {
				run.status = 1600;
				run.attributes.put("prompt", "open");
				return message(MSG_WAIT_PROMPT, "");
			}
		}
		int needed = object == null ? 0 : parse(object.attributes.getOrDefault("resources", "0"));
		if (needed > AGENT_RESOURCES && !run.attributes.containsKey("resourcesIgnored")) {
			run.status = 1694;
			return message(MSG_WAIT_RESOURCES, needed + "|" + AGENT_RESOURCES);
		}
		run.start = System.currentTimeMillis();
		if (object != null) {
			object.attributes.put(ObjectArea.LAST_RUN, Long.toString(run.start));
		}
		if (run.type.equals("CALL")) {
			run.status = 1600;
			return message(MSG_WAIT_ANSWER, "");
		}
		List<Tasks.Run> children = new ArrayList<>();
		for (String name : object != null && (run.type.equals("JOBP") || run.type.equals("JOBG")) ? object.attributes.getOrDefault(ObjectArea.TASKS, "").split(",") : new String[0]) {
			Repository.Entry task = exchange.state(Repository.class).find(run.client, name.trim());
			if (task != null) {
				Tasks.Run child = exchange.state(Tasks.class).create(run.client, task.name, task.type, task.idnr, run.runId);
				child.user = run.user;
				child.queue = run.queue;
				children.add(child);
			}
		}
		if (!children.isEmpty()) {
			// The workflow or group runs until its last task ends (see end).
			run.status = 1540;
			for (Tasks.Run child : children) {
				begin(exchange, child);
			}
			return message(run.status, "");
		}
		end(exchange, run, 1900);
		return message(run.status, "");
	}

	/**
	 * Ends a run with the status and writes its report; a workflow or group whose tasks have all
	 * ended then ends too, normally (1900) if they all did, else aborted (1800).
	 */
	private static void end(Exchange exchange, Tasks.Run run, int status) {
		run.status = status;
		run.end = System.currentTimeMillis();
		StringBuilder report = new StringBuilder();
		StringBuilder jcl = new StringBuilder();
		for (Map.Entry<String, String> value : run.attributes.entrySet()) {
			report.append(value.getKey()).append(" = ").append(value.getValue()).append('\n');
			if (value.getKey().startsWith("parameter.") || value.getKey().startsWith("prompt.")) {
				jcl.append("SET ").append(value.getKey().substring(value.getKey().indexOf('.') + 1)).append('=').append(value.getValue()).append('\n');
			}
		}
		report.append("Run ").append(run.runId).append(" of ").append(run.name).append(status == 1900 ? " ended normally" : " aborted").append(" at ").append(utc(run.end)).append(" UTC.\n");
		run.reports.put("REP", report.toString());
		if ("1".equals(run.attributes.get("Chk_GeneratedJCL"))) {
			run.reports.put("JCL", jcl.toString());
		}
		Tasks.Run parent = exchange.state(Tasks.class).get(run.parent);
		if (parent != null && parent.status == 1540) {
			int parentStatus = 1900;
			for (Tasks.Run task : exchange.state(Tasks.class).children(parent.runId)) {
				if (task.status < 1800) {
					return;
				}
				parentStatus = Math.min(parentStatus, task.status == 1900 ? 1900 : 1800);
			}
			end(exchange, parent, parentStatus);
		}
	}

	/**
	 * @return the prompt variables of the run's object with their defaults (object attribute
	 *         {@code prompts}: {@code NAME=default;...}), names in upper case
	 */
	private static Map<String, String> prompts(Exchange exchange, Tasks.Run run) {
		Map<String, String> prompts = new LinkedHashMap<>();
		Repository.Entry object = exchange.state(Repository.class).get(run.idnr);
		String definition = object == null ? "" : object.attributes.getOrDefault("prompts", "");
		for (String prompt : definition.split(";")) {
			int eq = prompt.indexOf('=');
			if (!prompt.trim().isEmpty()) {
				prompts.put((eq < 0 ? prompt : prompt.substring(0, eq)).trim().toUpperCase(), eq < 0 ? "" : prompt.substring(eq + 1));
			}
		}
		return prompts;
	}

	/**
	 * Reads the instance parameters and the prompt buffer of the request; the values of an array
	 * prompt ({@code NAME[]}) are joined with ','.
	 */
	private static void readValues(XMLDocument in, Element request, Tasks.Run run) {
		for (String list : new String[] { "parameter", "promptBuffer" }) {
			Element element = (Element) request.getElementsByTagName(list).item(0);
			if (element == null) {
				continue;
			}
			String prefix = list.equals("parameter") ? "parameter." : "prompt.";
			for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (!(n instanceof Element)) {
					continue;
				}
				Element row = (Element) n;
				String key = prefix + (prefix.equals("prompt.") ? row.getAttribute("name").toUpperCase() : row.getAttribute("name"));
				String previous = run.attributes.get(key);
				boolean array = key.endsWith("[]") && previous != null;
				run.attributes.put(key, array ? previous + "," + row.getAttribute("value") : row.getAttribute("value"));
			}
		}
	}

	private static void readTestOptions(XMLDocument in, Element options, Tasks.Run run) {
		for (String option : TEST_OPTIONS) {
			run.attributes.put(option, options == null ? "0" : in.getBooleanValue(options, option) ? "1" : "0");
		}
	}

	/**
	 * @return the activation messages of a new run: activation, queue and alias, test options if
	 *         any is set
	 */
	private static List<String[]> activation(Exchange exchange, Tasks.Run run) {
		List<String[]> protocol = new ArrayList<>();
		protocol.add(message(MSG_ACT, run.name + "|" + run.type + "|" + run.client + "|" + run.user + "|" + run.runId));
		protocol.add(message(MSG_ACT_QUEUE, run.queue + "|" + run.alias));
		StringBuilder options = new StringBuilder();
		for (String option : TEST_OPTIONS) {
			options.append(options.length() == 0 ? "" : "|").append(value(run, option, "0"));
		}
		if (options.indexOf("1") >= 0) {
			protocol.add(message(MSG_ACT_TEST, options.toString()));
		}
		return protocol;
	}

	private static String[] message(int nr, String insert) {
		return new String[] { Integer.toString(nr), insert };
	}

	/**
	 * Pushes the activation protocol (and a PRMPT kick for a run waiting for prompt input, an EOI
	 * kick for a notification waiting for an answer), keeps it as the run's ACT report, and answers
	 * with the quitt.
	 */
	private static void finish(Exchange exchange, Tasks.Run run, List<String[]> protocol, int nr, String insert) throws IOException {
		Document doc = exchange.newDocument();
		Element root = doc.createElement("envelope");
		doc.appendChild(root);
		Element actprint = doc.createElement("actprint");
		actprint.setAttribute("runid", Integer.toString(run.runId));
		actprint.setAttribute("name", run.name);
		root.appendChild(actprint);
		Message texts = MessageFactory.newMessage('E');
		StringBuilder report = new StringBuilder();
		for (String[] line : protocol) {
			Element message = doc.createElement("message");
			message.setAttribute("nr", line[0]);
			message.setAttribute("insert", line[1]);
			actprint.appendChild(message);
			report.append(texts.messageWithoutType(Integer.parseInt(line[0]), line[1])).append('\n');
		}
		run.reports.put("ACT", report.toString());
		exchange.push(doc);
		if ("open".equals(run.attributes.get("prompt"))) {
			kick(exchange, "PRMPT", run.runId);
		} else if (run.type.equals("CALL") && run.status == 1600) {
			kick(exchange, "EOI", 0);
		}
		exchange.reply(quitt(exchange, run.runId, nr, insert));
	}

	private static Element quitt(Exchange exchange, int runId, int nr, String insert) {
		Element quitt = exchange.out().createElement("quitt");
		quitt.setAttribute("idnr", Integer.toString(runId));
		quitt.setAttribute("msgNr", Integer.toString(nr));
		quitt.setAttribute("msgInsert", insert);
		return quitt;
	}

	private static void kick(Exchange exchange, String type, int runId) throws IOException {
		Document doc = exchange.newDocument();
		Element root = doc.createElement("envelope");
		doc.appendChild(root);
		Element kick = doc.createElement("kick");
		kick.setAttribute("type", type);
		if (runId != 0) {
			kick.setAttribute("runid", Integer.toString(runId));
		}
		root.appendChild(kick);
		exchange.push(doc);
	}

	/**
	 * @return the zone of a TZ object name ("TZ." and the zone id in upper case with '/' as '_', as
	 *         the session area names them), the client's zone for the empty name, or null
	 */
	private static ZoneId zone(Exchange exchange, String tzName) {
		if (tzName.isEmpty()) {
			return ZoneId.of(exchange.state(Users.class).client(exchange.getSession().getClient()).getTimeZone());
		}
		for (String id : ZoneId.getAvailableZoneIds()) {
			if (("TZ." + id.toUpperCase().replace('/', '_')).equalsIgnoreCase(tzName)) {
				return ZoneId.of(id);
			}
		}
		return null;
	}

	private static boolean isQueue(Exchange exchange, String queue) {
		Repository.Entry object = exchange.state(Repository.class).find(exchange.getSession().getClient(), queue);
		return queue.equals(CLIENT_QUEUE) || object != null && object.type.equals("JSQ");
	}

	private static String value(Tasks.Run run, String key, String fallback) {
		String value = run.attributes.get(key);
		return value == null ? fallback : value;
	}

	private static int parse(String number) {
		try {
			return Integer.parseInt(number.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	private static String utc(long millis) {
		LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.UTC);
		return time.toLocalDate() + " " + time.toLocalTime().withNano(0).withSecond(0);
	}
}
