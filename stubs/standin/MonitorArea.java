// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.translate.Message;
import com.uc4.translate.MessageFactory;
import com.uc4.util.WildcardMatcher;
import com.uc4.util.XMLDocument;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Stand-in for the server: the monitoring area. The activity window's task list
 * ({@code apitasklist}), child statistics ({@code getstatistics_c}), the workflow and group
 * monitors ({@code getmonitor}), the latest run of an object ({@code getreport}), the report types
 * ({@code guidescription}) and pages ({@code report}) of a run and its details
 * ({@code getahdetails}, {@code getehdetails}, {@code getfedetails}), all computed from the runs in
 * {@link Tasks} (of the session's client) and the objects in {@link Repository}.
 * <p>
 * A workflow's tasks are its child runs, in the order of creation, between START and END. These
 * run attributes shape a task of the monitor: {@code after} (the run IDs of its predecessors,
 * comma-separated; without it the previous child, or START for the first), {@code when} (the end
 * state expected of the predecessors, ENDED_OK by default), {@code Col}, {@code Row},
 * {@code ParentObject} and the {@code Ext...} attributes (for a task of type {@code <XTRNL>}, an
 * external dependency), {@code calendars} ({@code CALE:KEYWORD,...}), {@code MaxRuntime},
 * {@code MinRuntime}, {@code DataSource} (FOREACH), {@code preconditions} and
 * {@code postconditions} (condition names, comma-separated), and attributes starting with '&amp;'
 * (the task's variables). A group run's attribute {@code MaxPar} is its limit of parallel tasks.
 */
final class MonitorArea {

	/** Message: the run does not exist. Insert: run ID. */
	static final int MSG_NO_RUN = 45500;
	/** Message: the object does not exist. Insert: name or idnr. */
	static final int MSG_NO_OBJECT = 45501;
	/** Message: the object has not run yet. Insert: name or idnr. */
	static final int MSG_NOT_RUN = 45502;
	/** Message: the run has no such report. Inserts: run ID, report type. */
	static final int MSG_NO_REPORT = 45503;
	/** Message: the tasks of another client cannot be listed. Inserts: client, session client. */
	static final int MSG_OTHER_CLIENT = 45504;

	/** Lines of a report page. */
	static final int LINES_PER_PAGE = 40;

	private static final String DEFAULT_STATUS = "1300-1599,1560-1564,1600-1799,1800-1899,1900-1999";
	private static final Map<String, String> CAPTIONS = new LinkedHashMap<>();

	static {
		CAPTIONS.put("REP", "Report");
		CAPTIONS.put("LOG", "Agent log");
		CAPTIONS.put("ACT", "Activation");
		CAPTIONS.put("POST", "Post processing");
	}

	private MonitorArea() {
	}

	static void register(StandInServer server) {
		server.on("apitasklist", MonitorArea::taskList);
		server.on("getstatistics_c", MonitorArea::childStatistics);
		server.on("getmonitor", MonitorArea::monitor);
		server.on("getreport", MonitorArea::latestReport);
		server.on("guidescription", MonitorArea::reportTypes);
		server.on("report", MonitorArea::report);
		for (String src : new String[] { "ah", "eh", "fe" }) {
			server.on("get" + src + "details", MonitorArea::details);
		}
	}

	// ---- apitasklist

	private static void taskList(Exchange exchange) throws Exception {
		Element filter = child(exchange.getRequest(), "activityFilter");
		int own = exchange.getSession().getClient();
		int client = Integer.parseInt(text(filter, "client", "0"));
		if (client == 0) {
			client = own;
		}
		if (client != own && own != 0 || exchange.state(Users.class).client(client) == null) {
			exchange.replyMessageBox(MSG_OTHER_CLIENT, client + "|" + own);
			return;
		}
		String name = text(filter, "objectName", null);
		boolean excludeName = "true".equals(text(filter, "excludeObjectName", ""));
		String host = text(filter, "host", null);
		boolean excludeHost = "true".equals(text(filter, "excludeHost", ""));
		String user = text(filter, "user", null);
		boolean excludeUser = "true".equals(text(filter, "excludeUser", ""));
		String alias = text(filter, "alias", null);
		String status = text(filter, "status", DEFAULT_STATUS);
		Set<String> types = new HashSet<>(texts(filter, "objectTypeSet"));
		List<String> runIds = texts(filter, "runIDs");
		String runId = text(filter, "runID", "0");
		if (runIds.isEmpty() && !runId.equals("0")) {
			runIds.add(runId);
		}
		int parent = Integer.parseInt(text(filter, "parentRunId", "0"));
		int top = Integer.parseInt(text(filter, "topRunId", "0"));
		int timeFrame = Integer.parseInt(text(filter, "timeFrame", "0"));
		long from = Long.parseLong(text(filter, "timestampFrom", "0"));
		long to = Long.parseLong(text(filter, "timestampTo", "0"));
		int max = Integer.parseInt(text(filter, "maxResults", "0"));
		boolean tree = "true".equals(text(filter, "treeMode", ""));
		List<String> expanded = texts(filter, "expandRunIds");
		List<String> fields = texts(filter, "selectedFields");
		Element clientQueues = child(filter, "clientQueues");
		Set<String> queues = new HashSet<>();
		for (Node n = clientQueues == null ? null : clientQueues.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element) {
				queues.add(Integer.parseInt(text((Element) n, "client", "0")) + "/" + text((Element) n, "queue", ""));
			}
		}
		Repository repository = exchange.state(Repository.class);

		List<Tasks.Run> selected = new ArrayList<>();
		for (Tasks.Run run : exchange.state(Tasks.class).all(client)) {
			// The name filter applies to the object's name and to the run's alias.
			if (matches(name, excludeName, run.name + (run.alias.isEmpty() ? "" : "\n" + run.alias))
					&& matches(host, excludeHost, run.host) && matches(user, excludeUser, run.user) && matches(alias, false, run.alias)
					&& inRanges(status, run.status) && types.contains(run.type)
					&& (runIds.isEmpty() || runIds.contains(Integer.toString(run.runId))) && (parent == 0 || run.parent == parent)
					&& (top == 0 || run.top == top) && inTimeFrame(run, timeFrame, from, to)
					&& (!tree || run.parent == 0 || expanded.contains(Integer.toString(run.parent)))
					&& (clientQueues == null || queues.contains(run.client + "/" + run.queue)) && customAttributes(filter, repository.get(run.idnr))) {
				selected.add(run);
			}
		}
		boolean limitReached = max > 0 && selected.size() > max;
		XMLDocument out = exchange.out();
		Element list = out.createElement("list");
		list.setAttribute("limitReached", Boolean.toString(limitReached));
		for (Tasks.Run run : limitReached ? selected.subList(0, max) : selected) {
			Element row = taskRow(exchange, run);
			if (tree) {
				row.setAttribute("prnt", Integer.toString(run.parent));
			}
			if (!fields.isEmpty()) {
				for (String column : attributeNames(row)) {
					if (column.matches("v\\d+") && !fields.contains(column)) {
						row.removeAttribute(column);
					}
				}
			}
			list.appendChild(row);
		}
		exchange.reply(list);
	}

	/**
	 * A null pattern matches anything. Otherwise one of the lines of the text must match the
	 * pattern, or with exclude none of them.
	 */
	private static boolean matches(String pattern, boolean exclude, String text) {
		if (pattern == null) {
			return true;
		}
		WildcardMatcher matcher = new WildcardMatcher(pattern);
		for (String line : text.split("\n")) {
			if (matcher.matches(line)) {
				return !exclude;
			}
		}
		return exclude;
	}

	/**
	 * Each {@code customAttributes} element of the filter holds when the value of the attribute of
	 * the run's object (none without an object) is one of its {@code values} (if any) and matches
	 * its {@code filter} pattern (if any), or with {@code exclude} when it is not so.
	 */
	private static boolean customAttributes(Element filter, Repository.Entry object) {
		for (Node n = filter.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals("customAttributes")) {
				Element condition = (Element) n;
				String value = object == null ? "" : object.attributes.getOrDefault(text(condition, "name", ""), "");
				List<String> values = texts(condition, "values");
				String pattern = text(condition, "filter", "");
				boolean hit = (values.isEmpty() || values.contains(value)) && matches(pattern.isEmpty() ? null : pattern, false, value);
				if (hit == "true".equals(text(condition, "exclude", ""))) {
					return false;
				}
			}
		}
		return true;
	}

	/** Status numbers and ranges, e.g. "1800-1899,1900". */
	private static boolean inRanges(String ranges, int status) {
		for (String range : ranges.split(",")) {
			String[] bounds = range.trim().split("-");
			if (bounds[0].isEmpty()) {
				continue;
			}
			int low = Integer.parseInt(bounds[0].trim());
			int high = bounds.length > 1 ? Integer.parseInt(bounds[1].trim()) : low;
			if (status >= low && status <= high) {
				return true;
			}
		}
		return false;
	}

	/** Time frames as TaskList.DateRange: 0 none, 1 activation, 2 start, 3 end, 4 running; 0 = open. */
	private static boolean inTimeFrame(Tasks.Run run, int timeFrame, long from, long to) {
		if (timeFrame == 4) {
			return run.start != 0 && (to == 0 || run.start <= to) && (run.end == 0 || run.end >= from);
		}
		long time = timeFrame == 1 ? run.activated : timeFrame == 2 ? run.start : timeFrame == 3 ? run.end : -1;
		if (time == -1) {
			return true;
		}
		return time != 0 && (from == 0 || time >= from) && (to == 0 || time <= to);
	}

	/** One row of the task list, the columns as Task reads them. */
	private static Element taskRow(Exchange exchange, Tasks.Run run) {
		Element row = exchange.out().createElement("row");
		nameColumns(row, run);
		row.setAttribute("v1", run.type);
		row.setAttribute("v2", stateName(run.status));
		row.setAttribute("v3", Integer.toString(run.runId));
		row.setAttribute("v4", Integer.toString(run.parent));
		row.setAttribute("v5", user(run));
		row.setAttribute("v6", time(exchange, run, run.start));
		row.setAttribute("v8", statusText(exchange, run.status));
		row.setAttribute("v9", run.host);
		row.setAttribute("v18", runtime(run));
		row.setAttribute("v25", time(exchange, run, run.end));
		row.setAttribute("v30", run.queue);
		row.setAttribute("icon", run.type);
		return row;
	}

	// ---- getstatistics_c

	private static void childStatistics(Exchange exchange) throws Exception {
		Tasks.Run parent = ownRun(exchange, exchange.getRequest().getAttribute("idnr"));
		if (parent == null) {
			return;
		}
		List<Tasks.Run> children = exchange.state(Tasks.class).children(parent.runId);
		children.sort(Comparator.comparingInt((Tasks.Run run) -> run.runId).reversed());
		String max = exchange.getRequest().getAttribute("max");
		if (!max.isEmpty() && children.size() > Integer.parseInt(max)) {
			children = children.subList(0, Integer.parseInt(max));
		}
		XMLDocument out = exchange.out();
		Element statistics = out.createElement("statistics");
		for (Tasks.Run run : children) {
			Element row = out.createElement("row");
			nameColumns(row, run);
			row.setAttribute("v1", run.type);
			row.setAttribute("v2", Integer.toString(run.runId));
			row.setAttribute("v3", Integer.toString(run.parent));
			row.setAttribute("v4", user(run));
			row.setAttribute("v5", time(exchange, run, run.activated));
			row.setAttribute("v6", time(exchange, run, run.start));
			row.setAttribute("v7", time(exchange, run, run.end));
			row.setAttribute("v8", statusText(exchange, run.status));
			row.setAttribute("v9", run.host);
			row.setAttribute("v14", runtime(run));
			row.setAttribute("v15", stateName(run.status));
			row.setAttribute("v23", run.queue);
			statistics.appendChild(row);
		}
		exchange.reply(statistics);
	}

	// ---- getmonitor

	private static void monitor(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Tasks.Run run = ownRun(exchange, request.getAttribute("idnr"));
		if (run == null) {
			return;
		}
		if (run.type.equals("JOBP")) {
			exchange.reply(jobPlanMonitor(exchange, run, "eh".equals(request.getAttribute("src")), "yes".equals(request.getAttribute("include_all_data"))));
		} else if (run.type.equals("JOBG")) {
			exchange.reply(groupMonitor(exchange, run));
		} else {
			Element other = exchange.out().createElement(run.type.replaceAll("[^A-Za-z0-9_]", "") + "_M");
			other.setAttribute("idnr", Integer.toString(run.runId));
			exchange.reply(other);
		}
	}

	private static Element jobPlanMonitor(Exchange exchange, Tasks.Run workflow, boolean activity, boolean allData) {
		XMLDocument out = exchange.out();
		List<Tasks.Run> children = exchange.state(Tasks.class).children(workflow.runId);
		int end = children.size() + 2;
		Map<Integer, Integer> lnrs = new LinkedHashMap<>();
		for (int i = 0; i < children.size(); i++) {
			lnrs.put(children.get(i).runId, i + 2);
		}
		Element monitor = out.createElement("JOBP_M");
		monitor.setAttribute("idnr", Integer.toString(workflow.runId));
		Element struct = out.createElement("JobpStruct");
		struct.setAttribute("subType", "");
		struct.setAttribute("mode", activity && workflow.status < 1800 ? "active" : "inactive");
		struct.setAttribute("EH_ModUserIdnr", "0");
		if (workflow.end != 0 && workflow.start != 0) {
			struct.setAttribute("ert", Long.toString((workflow.end - workflow.start) / 1000));
		}
		monitor.appendChild(struct);

		Element start = monitorTask(out, workflow.runId, "START", "<START>", 1, 1, 1);
		monitor.appendChild(start);
		Set<Integer> followed = new HashSet<>();
		for (int i = 0; i < children.size(); i++) {
			Tasks.Run run = children.get(i);
			Map<String, String> a = run.attributes;
			Element task = monitorTask(out, run.runId, run.name, run.type, i + 2, Integer.parseInt(a.getOrDefault("Col", Integer.toString(i + 2))),
					Integer.parseInt(a.getOrDefault("Row", "1")));
			task.setAttribute("State", stateName(run.status));
			task.setAttribute("EJPP_Status", Integer.toString(run.status));
			Repository.Entry object = exchange.state(Repository.class).get(run.idnr);
			task.setAttribute("Text3", object != null && object.client == run.client ? object.title : "");
			task.setAttribute("Text5", run.start == 0 ? "" : format(exchange, run, run.start, "HH:mm"));
			task.setAttribute("startTimestamp", time(exchange, run, run.start));
			task.setAttribute("Alias", run.alias);
			task.setAttribute("ParentObject", a.getOrDefault("ParentObject", ""));
			task.setAttribute("Cmt", "0");
			if (run.end != 0 && run.start != 0) {
				task.setAttribute("ert", Long.toString((run.end - run.start) / 1000));
			}
			String after = a.get("after");
			List<String> predecessors = after == null ? Arrays.asList(i == 0 ? "" : Integer.toString(children.get(i - 1).runId))
					: Arrays.asList(after.split(","));
			for (String predecessor : predecessors) {
				Tasks.Run pre = predecessor.trim().isEmpty() ? null : exchange.state(Tasks.class).get(Integer.parseInt(predecessor.trim()));
				Element preElement = out.createElement("pre");
				preElement.setAttribute("PreLnr", pre == null ? "1" : Integer.toString(lnrs.get(pre.runId)));
				preElement.setAttribute("When", a.getOrDefault("when", "ENDED_OK"));
				preElement.setAttribute("Status", pre == null ? "" : Integer.toString(pre.status));
				task.appendChild(preElement);
				if (pre != null) {
					followed.add(pre.runId);
				}
			}
			if (run.type.contains("XTRNL")) {
				Element external = out.createElement("external");
				external.setAttribute("ExtWhen", "ENDED_OK");
				external.setAttribute("ExtSLTWithin", "0");
				external.setAttribute("ExtTimeout", "0");
				for (Map.Entry<String, String> attribute : a.entrySet()) {
					if (attribute.getKey().startsWith("Ext")) {
						external.setAttribute(attribute.getKey(), attribute.getValue());
					}
				}
				task.appendChild(external);
			}
			if (a.containsKey("calendars")) {
				Element calendars = out.createElement("calendars");
				for (String calendar : a.get("calendars").split(",")) {
					Element cale = out.createElement("cale");
					cale.setAttribute("CaleName", calendar.split(":")[0]);
					cale.setAttribute("CaleKeyword", calendar.substring(calendar.indexOf(':') + 1));
					calendars.appendChild(cale);
				}
				task.appendChild(calendars);
			}
			if (a.containsKey("MaxRuntime") || a.containsKey("MinRuntime")) {
				Element runtime = out.createElement("runtime");
				runtime.setAttribute("MaxRuntime", a.getOrDefault("MaxRuntime", "0"));
				runtime.setAttribute("MinRuntime", a.getOrDefault("MinRuntime", "0"));
				task.appendChild(runtime);
			}
			if (a.containsKey("DataSource")) {
				Element forEach = out.createElement("foreach");
				forEach.setAttribute("DataSource", a.get("DataSource"));
				task.appendChild(forEach);
			}
			for (String set : new String[] { "preconditions", "postconditions" }) {
				if (a.containsKey(set)) {
					Element conditions = out.createElement(set);
					for (String condition : a.get(set).split(",")) {
						Element element = out.createElement("condition");
						element.setAttribute("Name", condition.trim());
						conditions.appendChild(element);
					}
					task.appendChild(conditions);
				}
			}
			if (allData) {
				Element dynvalues = out.createElement("dynvalues");
				Element node = out.createElement("node");
				node.setAttribute("id", "VALUE");
				for (Map.Entry<String, String> attribute : a.entrySet()) {
					if (attribute.getKey().startsWith("&")) {
						Element row = out.createElement("row");
						row.setAttribute("Name", attribute.getKey());
						row.setAttribute("Value", attribute.getValue());
						node.appendChild(row);
					}
				}
				dynvalues.appendChild(node);
				task.appendChild(dynvalues);
			}
			monitor.appendChild(task);
		}
		Element endTask = monitorTask(out, workflow.runId, "END", "<END>", end, end, 1);
		for (Tasks.Run run : children) {
			if (!followed.contains(run.runId)) {
				Element pre = out.createElement("pre");
				pre.setAttribute("PreLnr", Integer.toString(lnrs.get(run.runId)));
				pre.setAttribute("When", "");
				pre.setAttribute("Status", Integer.toString(run.status));
				endTask.appendChild(pre);
			}
		}
		if (children.isEmpty()) {
			Element pre = out.createElement("pre");
			pre.setAttribute("PreLnr", "1");
			endTask.appendChild(pre);
		}
		monitor.appendChild(endTask);
		return monitor;
	}

	private static Element monitorTask(XMLDocument out, int runId, String object, String type, int lnr, int col, int row) {
		Element task = out.createElement("task");
		task.setAttribute("Idnr", Integer.toString(runId));
		task.setAttribute("Object", object);
		task.setAttribute("OType", type);
		task.setAttribute("Lnr", Integer.toString(lnr));
		task.setAttribute("Col", Integer.toString(col));
		task.setAttribute("Row", Integer.toString(row));
		return task;
	}

	private static Element groupMonitor(Exchange exchange, Tasks.Run group) {
		XMLDocument out = exchange.out();
		Element monitor = out.createElement("JOBG_M");
		out.appendTextChild(monitor, "MaxPar", group.attributes.getOrDefault("MaxPar", "0"));
		out.appendTextChild(monitor, "client", group.client);
		Element state = out.createElement("GroupMonitor");
		state.setAttribute("state", Integer.toString(group.status));
		state.setAttribute("ah_idnr", Integer.toString(group.runId));
		monitor.appendChild(state);
		for (Tasks.Run run : exchange.state(Tasks.class).children(group.runId)) {
			Element row = out.createElement("row");
			nameColumns(row, run);
			row.setAttribute("v1", run.type);
			row.setAttribute("v2", stateName(run.status));
			row.setAttribute("v3", Integer.toString(run.runId));
			row.setAttribute("v5", user(run));
			row.setAttribute("v6", time(exchange, run, run.start));
			row.setAttribute("v8", statusText(exchange, run.status));
			monitor.appendChild(row);
		}
		return monitor;
	}

	// ---- getreport

	private static void latestReport(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		int client = exchange.getSession().getClient();
		Repository repository = exchange.state(Repository.class);
		String name = request.getAttribute("objectName");
		String key = name.isEmpty() ? request.getAttribute("idnr") : name;
		Tasks.Run latest = null;
		for (Tasks.Run run : exchange.state(Tasks.class).all(client)) {
			if (name.isEmpty() ? Integer.toString(run.idnr).equals(key) : run.name.equalsIgnoreCase(name)) {
				if (latest == null || run.activated >= latest.activated) {
					latest = run;
				}
			}
		}
		if (latest == null) {
			Repository.Entry object = name.isEmpty() ? repository.get(Integer.parseInt(key)) : repository.find(client, name);
			exchange.replyMessageBox(object == null || object.client != client ? MSG_NO_OBJECT : MSG_NOT_RUN, key);
			return;
		}
		Element report = exchange.out().createElement("report");
		report.setAttribute("idnr", Integer.toString(latest.runId));
		report.setAttribute("alias", latest.alias);
		exchange.reply(report);
	}

	// ---- guidescription, report

	private static void reportTypes(Exchange exchange) throws Exception {
		String id = exchange.getRequest().getAttribute("id");
		Tasks.Run run = ownRun(exchange, id.startsWith("REPORT_") ? id.substring("REPORT_".length()) : "");
		if (run == null) {
			return;
		}
		XMLDocument out = exchange.out();
		Element description = out.createElement("guidescription");
		for (String type : run.reports.keySet()) {
			Element tab = out.createElement("tab");
			tab.setAttribute("id", type);
			tab.setAttribute("text", CAPTIONS.getOrDefault(type, type));
			description.appendChild(tab);
		}
		if (run.type.equals("JOBS")) {
			Element tab = out.createElement("tab");
			tab.setAttribute("id", "OUTPUTDIR");
			tab.setAttribute("text", "Directory");
			description.appendChild(tab);
		}
		exchange.reply(description);
	}

	/**
	 * A page is {@link #LINES_PER_PAGE} lines of the report. The page sent is the request's
	 * pageIndex (the last page for the action Last), kept within the report.
	 */
	private static void report(Exchange exchange) throws Exception {
		Element request = exchange.getRequest();
		Tasks.Run run = ownRun(exchange, request.getAttribute("idnr"));
		if (run == null) {
			return;
		}
		Element navigation = null;
		for (Node n = request.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().startsWith("REP_")) {
				navigation = (Element) n;
			}
		}
		String type = navigation == null ? request.getAttribute("fragment") : navigation.getAttribute("RTSource");
		String text = run.reports.get(type);
		if (text == null) {
			exchange.replyMessageBox(MSG_NO_REPORT, run.runId + "|" + type);
			return;
		}
		String[] lines = text.split("\n", -1);
		int pages = Math.max(1, (lines.length + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
		int page = navigation != null && navigation.getAttribute("RTAction").equals("Last") ? pages
				: Integer.parseInt(request.getAttribute("pageIndex"));
		page = Math.max(1, Math.min(pages, page));
		String content = String.join("\n", Arrays.asList(lines).subList((page - 1) * LINES_PER_PAGE, Math.min(lines.length, page * LINES_PER_PAGE)));

		XMLDocument out = exchange.out();
		Element report = out.createElement("report");
		Element first = out.createElement("REP_FIRST");
		first.setAttribute("CurrPage", Integer.toString(page));
		report.appendChild(first);
		out.appendTextChild(report, "txt_" + type, content);
		Element pageNav = out.createElement("PageNav");
		pageNav.setAttribute("maxIndex", Integer.toString(pages));
		report.appendChild(pageNav);
		exchange.reply(report);
	}

	// ---- get..details

	/**
	 * The tab DETAIL holds the groups General and Statistics (the latter visible once the run has
	 * ended); the tab SYNC_DETAIL holds the run's attributes starting with "sync:", and tabSync is
	 * "1" only if there are any.
	 */
	private static void details(Exchange exchange) throws Exception {
		Tasks.Run run = ownRun(exchange, exchange.getRequest().getAttribute("idnr"));
		if (run == null) {
			return;
		}
		XMLDocument out = exchange.out();
		Element details = out.createElement(exchange.getRequest().getAttribute("name").substring(3));
		Element tab = out.createElement("DETAIL");
		tab.setAttribute("text", "Details");
		Element general = detailGroup(out, tab, "General", true);
		detailRow(out, general, "Object name", run.name);
		detailRow(out, general, "Object type", run.type);
		detailRow(out, general, "Alias", run.alias);
		detailRow(out, general, "RunID", Integer.toString(run.runId));
		detailRow(out, general, "Parent RunID", Integer.toString(run.parent));
		detailRow(out, general, "Status", statusText(exchange, run.status));
		detailRow(out, general, "User", run.user);
		detailRow(out, general, "Host", run.host);
		detailRow(out, general, "Queue", run.queue);
		detailRow(out, general, "Activation", time(exchange, run, run.activated));
		detailRow(out, general, "Start", time(exchange, run, run.start));
		Element statistics = detailGroup(out, tab, "Statistics", run.end != 0);
		detailRow(out, statistics, "End", time(exchange, run, run.end));
		detailRow(out, statistics, "Runtime", runtime(run));
		details.appendChild(tab);

		Element sync = out.createElement("SYNC_DETAIL");
		sync.setAttribute("text", "Sync");
		Element objects = detailGroup(out, sync, "Sync objects", true);
		for (Map.Entry<String, String> attribute : run.attributes.entrySet()) {
			if (attribute.getKey().startsWith("sync:")) {
				detailRow(out, objects, attribute.getKey().substring(5), attribute.getValue());
			}
		}
		details.setAttribute("tabSync", objects.hasChildNodes() ? "1" : "0");
		details.appendChild(sync);
		exchange.reply(details);
	}

	private static Element detailGroup(XMLDocument out, Element tab, String text, boolean visible) {
		Element group = out.createElement("group");
		group.setAttribute("text", text);
		group.setAttribute("visible", visible ? "1" : "0");
		tab.appendChild(group);
		return group;
	}

	private static void detailRow(XMLDocument out, Element group, String text, String value) {
		Element row = out.createElement("row");
		row.setAttribute("text", text);
		row.setAttribute("value", value);
		group.appendChild(row);
	}

	// ---- common

	/**
	 * @return the run with this ID in the session's client, or null after answering with a message
	 *         box
	 */
	private static Tasks.Run ownRun(Exchange exchange, String idnr) throws Exception {
		Tasks.Run run = idnr.matches("\\d{1,9}") ? exchange.state(Tasks.class).get(Integer.parseInt(idnr)) : null;
		if (run == null || run.client != exchange.getSession().getClient()) {
			exchange.replyMessageBox(MSG_NO_RUN, idnr);
			return null;
		}
		return run;
	}

	/** v0 is the alias if the run has one; the object's name then goes in originalName. */
	private static void nameColumns(Element row, Tasks.Run run) {
		row.setAttribute("v0", run.alias.isEmpty() ? run.name : run.alias);
		if (!run.alias.isEmpty()) {
			row.setAttribute("originalName", run.name);
		}
	}

	/** The end state of a status number, as workflows name it. */
	private static String stateName(int status) {
		if (status == 1900) {
			return "ENDED_OK";
		}
		if (status >= 1920 && status <= 1925) {
			return "ENDED_INACTIV";
		}
		if (status >= 1800 && status < 1900) {
			return "ENDED_NOT_OK";
		}
		return "ACTIVE";
	}

	private static String statusText(Exchange exchange, int status) {
		Message translator = MessageFactory.newMessage(exchange.getSession().getLanguage());
		return translator.messageWithoutType(status, "");
	}

	/** "CLIENT/USER/DEPARTMENT", or empty if the run has no user. */
	private static String user(Tasks.Run run) {
		return run.user.isEmpty() ? "" : String.format("%04d/%s", run.client, run.user);
	}

	/** The time in the run's client's time zone, "" for none. */
	private static String time(Exchange exchange, Tasks.Run run, long millis) {
		return millis == 0 ? "" : format(exchange, run, millis, "yyyy-MM-dd HH:mm:ss");
	}

	private static String format(Exchange exchange, Tasks.Run run, long millis, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		format.setTimeZone(TimeZone.getTimeZone(exchange.state(Users.class).client(run.client).getTimeZone()));
		return format.format(new Date(millis));
	}

	/** "hh:mm:ss" from start to end (or until now while running), "" if not started. */
	private static String runtime(Tasks.Run run) {
		if (run.start == 0) {
			return "";
		}
		long seconds = ((run.end == 0 ? System.currentTimeMillis() : run.end) - run.start) / 1000;
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}

	private static Element child(Element parent, String name) {
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(name)) {
				return (Element) n;
			}
		}
		return null;
	}

	/** The text of the first child element of that name, or def if there is none. */
	private static String text(Element parent, String name, String def) {
		Element element = child(parent, name);
		return element == null ? def : element.getTextContent();
	}

	/** The texts of all child elements of that name. */
	private static List<String> texts(Element parent, String name) {
		List<String> list = new ArrayList<>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(name)) {
				list.add(n.getTextContent());
			}
		}
		return list;
	}

	private static List<String> attributeNames(Element element) {
		List<String> names = new ArrayList<>();
		for (int i = 0; i < element.getAttributes().getLength(); i++) {
			names.add(element.getAttributes().item(i).getNodeName());
		}
		return names;
	}
}
