// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.util.XMLDocument;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Stand-in for the server: the system overview and administration area. Agent, server, licence and
 * ILM lists, work-process properties, disconnecting agent groups, deleting agent assignments,
 * agent authentication packages, stopping and starting clients, resetting LDAP connections, and
 * the service fulfillment and service level objective lists, all computed from
 * {@link SystemOverview}, {@link Servers} and {@link Users}.
 * <p>
 * Requests sent as a group (further {@code <request>} elements beside the first) are checked as a
 * whole first; one that cannot be served answers a message box and nothing changes.
 */
final class AdminArea {

	/** Message: no system overview privilege. Insert: user. */
	static final int MSG_NO_OVERVIEW = 45620;
	/** Message: the request is served in client 0 only. Insert: request name. */
	static final int MSG_CLIENT_ZERO = 45621;
	/** Message: something does not exist. Inserts: kind, name or idnr. */
	static final int MSG_UNKNOWN = 45622;
	/** Message: the agent assignment is in use. Inserts: assignment, the objects using it. */
	static final int MSG_IN_USE = 45623;
	/** Message: a client cannot be changed from this session. Inserts: client, session client. */
	static final int MSG_OTHER_CLIENT = 45624;
	/** Message: the user has no LDAP connection. Insert: user. */
	static final int MSG_NO_LDAP = 45625;

	/**
	 * Filters of the agent list: element name, column of the row, and for yes/no filters the
	 * column text that means yes. Column -1 is a property no agent has (it reads as empty).
	 */
	private static final String[][] AGENT_FILTERS = { { "NameFilter", "0" }, { "AgentVersionFilter", "1" }, { "JclVariantFilter", "2" },
			{ "HardwareFilter", "3" }, { "SoftwareFilter", "4" }, { "SoftwareVersionFilter", "5" }, { "TcpIPAddressFilter", "9" },
			{ "LicenseClassFilter", "11" }, { "MibFilter", "12" }, { "LicenseCategoryFilter", "16" }, { "RolesFilter", "21" },
			{ "NetAreaFilter", "27" }, { "ZDUVersionFilter", "28" }, { "GatewayFilter", "31" }, { "RASolutionName", "-1" },
			{ "ConnectedFilter", "14", "host_act" }, { "AuthenticatedFilter", "22", "1" }, { "LinkedToServiceManagerFilter", "25", "1" },
			{ "TlsFilter", "30", "1" } };

	private AdminArea() {
	}

	static void register(StandInServer server) {
		Servers servers = server.getState().get(Servers.class);
		SystemOverview overview = server.getState().get(SystemOverview.class);
		SystemOverview.ProcessInfo primary = overview.process(servers.register("WP", "localhost", 0).name);
		primary.roles = "PWP";
		primary.dedicated = true;
		primary.load = new int[] { 12, 8, 5 };
		primary.traceFlags[0] = 2;
		overview.process(servers.register("WP", "localhost", 0).name).active = false;
		Users users = server.getState().get(Users.class);
		users.find(100, "OPERATOR", "OPS").ldap = true;
		users.find(100, "ADMIN", "IT").ldap = true;

		server.on("getexecutorlist", AdminArea::agentList);
		server.on("getexecutorlistsimple", AdminArea::agentList);
		server.on("getserverlist", AdminArea::serverList);
		server.on("getlicencelist", AdminArea::licenceList);
		server.on("getilm", AdminArea::ilm);
		server.on("getproperties_wp", AdminArea::processProperties);
		server.on("disconnect_hostg", AdminArea::disconnectGroups);
		server.on("getkeypackage_host", AdminArea::keyPackages);
		server.on("sysstatestop", exchange -> clientState(exchange, true));
		server.on("sysstatego", exchange -> clientState(exchange, false));
		server.on("resetldap", AdminArea::resetLdap);
		server.on("getservicefulfillmentlist", AdminArea::fulfillments);
		server.on("getservicelevelobjectivelist", AdminArea::objectives);
	}

	private static void agentList(Exchange exchange) throws IOException {
		if (refused(exchange, false)) {
			return;
		}
		XMLDocument in = exchange.getDocument();
		Element filter = first(exchange.getRequest(), "filter");
		int max = filter == null ? 0 : in.getNodeValueInt(filter, "MaxResults", 0);
		SystemOverview overview = exchange.state(SystemOverview.class);
		XMLDocument out = exchange.out();
		Element list = out.createElement("executorlist");
		boolean truncated = false;
		synchronized (overview) {
			for (SystemOverview.Agent agent : overview.agents) {
				String[] columns = { agent.name, agent.version, agent.platform, agent.hardware, agent.software, agent.softwareVersion,
						time(exchange, agent.lastCheck), "UTF-8", "0", "127.0.0.1", Integer.toString(agent.port), "", "", "",
						agent.connected ? "host_act" : "host_inact", "", "", "", "10", "5", "60", agent.roles, agent.authenticated ? "1" : "0",
						time(exchange, agent.lastLogoff), "1", "0", "", agent.netArea, "", agent.agentType, "1", "" };
				if (filter != null && !acceptsAgent(in, filter, columns)) {
					continue;
				}
				if (max > 0 && list.getChildNodes().getLength() == max) {
					truncated = true;
					break;
				}
				list.appendChild(row(out, agent.idnr, columns));
			}
		}
		list.setAttribute("truncated", truncated ? "1" : "0");
		exchange.reply(list);
	}

	private static boolean acceptsAgent(XMLDocument in, Element filter, String[] columns) {
		for (String[] condition : AGENT_FILTERS) {
			Element element = first(filter, condition[0]);
			if (element == null) {
				continue;
			}
			int column = Integer.parseInt(condition[1]);
			String value = column < 0 ? "" : columns[column];
			boolean accepted = condition.length > 2 ? value.equals(condition[2]) == element.getTextContent().equals("1")
					: matches(element.getTextContent(), value);
			if (!accepted) {
				return false;
			}
		}
		String types = in.getNodeValue(filter, "HostAttrTypes");
		return types.isEmpty() || Arrays.asList(types.split(",")).contains(columns[29]);
	}

	private static void serverList(Exchange exchange) throws IOException {
		if (refused(exchange, false)) {
			return;
		}
		Servers servers = exchange.state(Servers.class);
		SystemOverview overview = exchange.state(SystemOverview.class);
		String os = System.getProperty("os.name").startsWith("Windows") ? "WIN" : "UNIX";
		XMLDocument out = exchange.out();
		Element list = out.createElement("serverlist");
		int number = 0;
		for (Servers.Process process : servers.processes()) {
			SystemOverview.ProcessInfo info = overview.process(process.name);
			number++;
			list.appendChild(row(out, "S_" + number, process.name, os, servers.getVersion(), "127.0.0.1", Integer.toString(process.port),
					process.host, Integer.toString(info.load[0]), Integer.toString(info.load[1]), Integer.toString(info.load[2]),
					Integer.toString(info.processId), "0", "", info.active ? "srv_act" : "srv_inact", time(exchange, System.currentTimeMillis()),
					Integer.toString(info.connections), info.roles, "0", info.netArea, "", "", "", info.dedicated ? "Y" : "N"));
		}
		exchange.reply(list);
	}

	/** The licences; the usage is the number of agents on the licence's platform. */
	private static void licenceList(Exchange exchange) throws IOException {
		if (refused(exchange, false)) {
			return;
		}
		SystemOverview overview = exchange.state(SystemOverview.class);
		XMLDocument out = exchange.out();
		Element list = out.createElement("licencelist");
		synchronized (overview) {
			for (SystemOverview.Licence licence : overview.licences) {
				int used = 0;
				for (SystemOverview.Agent agent : overview.agents) {
					used += agent.platform.equals(licence.platform) ? 1 : 0;
				}
				list.appendChild(row(out, null, licence.platform, String.valueOf(licence.licenceClass), licence.category,
						time(exchange, licence.expires), Integer.toString(licence.count), licence.event ? "1" : "0",
						Integer.toString(licence.processors), licence.restriction, "", Integer.toString(used)));
			}
		}
		exchange.reply(list);
	}

	private static void ilm(Exchange exchange) throws IOException {
		if (refused(exchange, true)) {
			return;
		}
		SystemOverview overview = exchange.state(SystemOverview.class);
		XMLDocument out = exchange.out();
		Element ilm = out.createElement("ilm");
		Element history = out.createElement("history");
		Element partitions = out.createElement("partitions");
		synchronized (overview) {
			out.appendTextChild(ilm, "ILM_Status", overview.ilmStatus);
			out.appendTextChild(ilm, "ILM_OnlinePartitions", overview.ilmOnlinePartitions);
			for (SystemOverview.IlmAction action : overview.ilmHistory) {
				history.appendChild(row(out, null, time(exchange, action.time), action.action, Integer.toString(action.partition), action.status));
			}
			for (SystemOverview.Partition partition : overview.partitions) {
				partitions.appendChild(row(out, null, Integer.toString(partition.number), time(exchange, partition.start),
						time(exchange, partition.end), partition.status));
			}
		}
		ilm.appendChild(history);
		ilm.appendChild(partitions);
		exchange.reply(ilm);
	}

	/**
	 * Properties of a server process, named by {@code objectName} or by the id {@code idnr} of its
	 * row in the server list.
	 */
	private static void processProperties(Exchange exchange) throws IOException {
		if (refused(exchange, false)) {
			return;
		}
		Element request = exchange.getRequest();
		Servers servers = exchange.state(Servers.class);
		List<Servers.Process> processes = servers.processes();
		Servers.Process process = null;
		for (int i = 0; i < processes.size(); i++) {
			boolean named = request.hasAttribute("idnr") ? request.getAttribute("idnr").equals("S_" + (i + 1))
					: processes.get(i).name.equals(request.getAttribute("objectName"));
			process = named ? processes.get(i) : process;
		}
		if (process == null) {
			exchange.replyMessageBox(MSG_UNKNOWN, "Server process|" + request.getAttribute("objectName") + request.getAttribute("idnr"));
			return;
		}
		SystemOverview.ProcessInfo info = exchange.state(SystemOverview.class).process(process.name);
		XMLDocument out = exchange.out();
		Element properties = out.createElement("PROPERTIES_WP");
		properties.setAttribute("ServerIsAlive", info.active ? "1" : "0");
		out.appendTextChild(properties, "intTrcMaxSize", info.maxTraceSize);
		out.appendTextChild(properties, "txtTrcTrigger", info.traceTrigger);
		out.appendTextChild(properties, "txtTrcType", info.traceType);
		out.appendTextChild(properties, "intLogSize", info.logMb);
		out.appendTextChild(properties, "intLogDaySize", info.logDays);
		out.appendTextChild(properties, "intAPIUser", info.apiUsers);
		out.appendTextChild(properties, "intEventInterval", info.eventInterval);
		out.appendTextChild(properties, "intLastUsed", (int) ((System.currentTimeMillis() - info.lastUsed) / 1000));
		out.appendTextChild(properties, "txtServerLanguage", "E");
		out.appendTextChild(properties, "txtSNMPInUse", "false");
		String[][] caches = { { "intScriptCache", "N_ScriptCacheAct" }, { "intVaraCache", "N_VarCacheAct" }, { "intMQMEMCache", "N_MQMEMCacheAct" },
				{ "intObjectCache", "N_ObjectCacheAct" }, { "intUserCache", "N_UserCacheAct" } };
		for (int i = 0; i < caches.length; i++) {
			out.appendTextChild(properties, caches[i][0], Long.toString(info.cacheLimits[i]));
			out.appendTextChild(properties, caches[i][1], Long.toString(info.cacheUse[i]));
		}
		Element trace = out.createElement("SRVTrace");
		for (int i = 0; i < SystemOverview.TRACE_FLAGS.length; i++) {
			Element flag = out.createElement("int");
			flag.setAttribute("value", Integer.toString(info.traceFlags[i]));
			flag.setAttribute("text", SystemOverview.TRACE_FLAGS[i]);
			flag.appendChild(out.createTextNode("Traces the " + SystemOverview.TRACE_FLAGS[i] + " activity of the process"));
			trace.appendChild(flag);
		}
		properties.appendChild(trace);
		Element detail = out.createElement("ServerDetail");
		String[][] details = { { "Name", process.name }, { "Kind", process.kind }, { "System", servers.getSystemName() },
				{ "Version", servers.getVersion() }, { "Host", process.host }, { "Port", Integer.toString(process.port) },
				{ "Process ID", Integer.toString(info.processId) }, { "Operating system", System.getProperty("os.name") } };
		for (String[] pair : details) {
			Element row = out.createElement("row");
			row.setAttribute("text", pair[0]);
			row.setAttribute("value", pair[1]);
			detail.appendChild(row);
		}
		properties.appendChild(detail);
		Element options = out.createElement("OPTIONS");
		out.appendTextChild(options, "Roles", info.roles);
		out.appendTextChild(options, "Dedicated", info.dedicated);
		properties.appendChild(options);
		exchange.reply(properties);
	}

	/** Disconnects every connected agent of the named groups. */
	private static void disconnectGroups(Exchange exchange) throws IOException {
		if (refused(exchange, false)) {
			return;
		}
		SystemOverview overview = exchange.state(SystemOverview.class);
		List<SystemOverview.AgentGroup> groups = new ArrayList<>();
		for (Element request : requests(exchange)) {
			SystemOverview.AgentGroup group = overview.group(request.getAttribute("objectName"));
			if (group == null) {
				exchange.replyMessageBox(MSG_UNKNOWN, "Agent group|" + request.getAttribute("objectName"));
				return;
			}
			groups.add(group);
		}
		XMLDocument out = exchange.out();
		List<Element> answers = new ArrayList<>();
		synchronized (overview) {
			for (SystemOverview.AgentGroup group : groups) {
				int disconnected = 0;
				for (String name : group.agents) {
					SystemOverview.Agent agent = overview.agent(name);
					if (agent != null && agent.connected) {
						agent.connected = false;
						agent.lastLogoff = System.currentTimeMillis();
						disconnected++;
					}
				}
				Element answer = out.createElement("disconnect_hostg");
				answer.setAttribute("objectName", group.name);
				answer.setAttribute("disconnected", Integer.toString(disconnected));
				answers.add(answer);
			}
		}
		exchange.reply(answers.toArray(new Element[0]));
	}

	/**
	 * Deletes an agent assignment. When objects use it, the first request is answered with a
	 * question (message box) and the request echoed with {@code hsta_reorg} (the objects using it)
	 * and {@code hsta_ignore} (their number). The request sent again with that {@code hsta_reorg}
	 * deletes it: with a nested request the objects stop using it, with {@code DeleteOk="true"} they
	 * keep their reference.
	 */
	static void deleteAssignment(Exchange exchange) throws IOException {
		Element request = exchange.getRequest();
		SystemOverview overview = exchange.state(SystemOverview.class);
		SystemOverview.Assignment assignment = overview.assignmentByIdnr(request.getAttribute("idnr"));
		if (assignment == null) {
			exchange.replyMessageBox(MSG_UNKNOWN, "Agent assignment|" + request.getAttribute("idnr"));
			return;
		}
		if (refused(exchange, true)) {
			return;
		}
		XMLDocument out = exchange.out();
		synchronized (overview) {
			String uses = overview.uses(assignment.name);
			boolean reorganize = request.getElementsByTagName("request").getLength() > 0;
			boolean answered = (reorganize || "true".equals(request.getAttribute("DeleteOk"))) && uses.equals(request.getAttribute("hsta_reorg"));
			if (!uses.isEmpty() && !answered) {
				Element echo = out.createElement("request");
				echo.setAttribute("name", "deleteobject");
				echo.setAttribute("idnr", assignment.idnr);
				Element question = out.createElement("request");
				question.setAttribute("name", "deleteobject");
				question.setAttribute("idnr", assignment.idnr);
				question.setAttribute("hsta_reorg", uses);
				question.setAttribute("hsta_ignore", Integer.toString(uses.split(",").length));
				echo.appendChild(question);
				exchange.reply(messageBox(out, MSG_IN_USE, assignment.name + "|" + uses), echo);
				return;
			}
			if (reorganize) {
				overview.assignmentUses.values().removeIf(assignment.name::equals);
			}
			overview.assignments.remove(assignment);
		}
		Element answer = out.createElement("deleteobject");
		answer.setAttribute("idnr", assignment.idnr);
		answer.setAttribute("objectName", assignment.name);
		exchange.reply(answer);
	}

	/** The authentication package of each agent: its system, name and secret, Base64-coded. */
	private static void keyPackages(Exchange exchange) throws IOException {
		if (refused(exchange, true)) {
			return;
		}
		SystemOverview overview = exchange.state(SystemOverview.class);
		List<SystemOverview.Agent> agents = new ArrayList<>();
		for (Element request : requests(exchange)) {
			SystemOverview.Agent agent = overview.agentByIdnr(request.getAttribute("idnr"));
			if (agent == null) {
				exchange.replyMessageBox(MSG_UNKNOWN, "Agent|" + request.getAttribute("idnr"));
				return;
			}
			agents.add(agent);
		}
		String system = exchange.state(Servers.class).getSystemName();
		XMLDocument out = exchange.out();
		List<Element> packages = new ArrayList<>();
		for (SystemOverview.Agent agent : agents) {
			String text = "[AUTHENTICATION]\nsystem=" + system + "\nagent=" + agent.name + "\nkey=" + agent.secret + "\n";
			Element keyPackage = out.createElement("KeyPackage");
			keyPackage.setAttribute("HostName", agent.name);
			keyPackage.appendChild(out.createTextNode(Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8))));
			packages.add(keyPackage);
		}
		exchange.reply(packages.toArray(new Element[0]));
	}

	/**
	 * Stops or starts the scheduler of clients, named by the idnr of the client object or, for the
	 * session's own client, of the session's user. Outside client 0 only the own client can be
	 * changed; client 0 itself never.
	 */
	private static void clientState(Exchange exchange, boolean stop) throws IOException {
		Users users = exchange.state(Users.class);
		SessionState session = exchange.getSession();
		List<Integer> clients = new ArrayList<>();
		for (Element request : requests(exchange)) {
			String idnr = request.getAttribute("idnr");
			Users.User user = users.userByIdnr(idnr);
			int client = user != null ? user.getClient() : users.clientByIdnr(idnr);
			if (client < 0) {
				exchange.replyMessageBox(MSG_UNKNOWN, "Client|" + idnr);
				return;
			}
			if (refused(exchange, false)) {
				return;
			}
			if (client == 0 || session.getClient() != 0 && session.getClient() != client) {
				exchange.replyMessageBox(MSG_OTHER_CLIENT, client + "|" + session.getClient());
				return;
			}
			clients.add(client);
		}
		XMLDocument out = exchange.out();
		List<Element> answers = new ArrayList<>();
		synchronized (users) {
			for (int client : clients) {
				users.client(client).suspended = stop;
				Element answer = out.createElement(stop ? "sysstatestop" : "sysstatego");
				answer.setAttribute("client", String.format("%04d", client));
				answers.add(answer);
			}
		}
		exchange.reply(answers.toArray(new Element[0]));
	}

	/** Ends the LDAP connection of users of the session's client (of any client from client 0). */
	private static void resetLdap(Exchange exchange) throws IOException {
		Users users = exchange.state(Users.class);
		int own = exchange.getSession().getClient();
		List<Users.User> found = new ArrayList<>();
		for (Element request : requests(exchange)) {
			Users.User user = users.userByIdnr(request.getAttribute("idnr"));
			if (user == null || own != 0 && user.getClient() != own) {
				exchange.replyMessageBox(MSG_UNKNOWN, "User|" + request.getAttribute("idnr"));
				return;
			}
			if (!user.isLdap()) {
				exchange.replyMessageBox(MSG_NO_LDAP, user.getName() + "/" + user.getDepartment());
				return;
			}
			found.add(user);
		}
		XMLDocument out = exchange.out();
		List<Element> answers = new ArrayList<>();
		synchronized (users) {
			for (Users.User user : found) {
				user.ldap = false;
				Element answer = out.createElement("resetldap");
				answer.setAttribute("idnr", user.getIdnr());
				answers.add(answer);
			}
		}
		exchange.reply(answers.toArray(new Element[0]));
	}

	/** The service fulfillments of the session's client that pass every condition of the filter. */
	private static void fulfillments(Exchange exchange) throws IOException {
		XMLDocument in = exchange.getDocument();
		Element filter = first(exchange.getRequest(), "filter");
		int client = exchange.getSession().getClient();
		SystemOverview overview = exchange.state(SystemOverview.class);
		XMLDocument out = exchange.out();
		Element list = out.createElement("servicefulfillmentlist");
		synchronized (overview) {
			for (SystemOverview.Fulfillment f : overview.fulfillments) {
				long from = filter == null ? 0 : in.getNodeValueLong(filter, "DetectionTimestampFrom");
				long to = filter == null ? 0 : in.getNodeValueLong(filter, "DetectionTimestampTo");
				if (f.client != client || filter != null && !(text(filter, "ServiceLevelObjectiveFilter", f.objective)
						&& text(filter, "ServiceNameFilter", f.service) && listed(filter, "ServiceTypeFilter", f.type)
						&& listed(filter, "ServiceFulfillmentStatus", Integer.toString(f.status)) && f.detected >= from
						&& (to == 0 || f.detected <= to) && customAttributes(filter, f.customAttributes) && reason(filter, f))) {
					continue;
				}
				list.appendChild(row(out, f.idnr, f.service, f.type, f.objective, Integer.toString(f.status), time(exchange, f.detected),
						Integer.toString(f.runId), f.reason == 0 ? "" : Integer.toString(f.reason), f.reasonInsert));
			}
		}
		exchange.reply(list);
	}

	private static boolean reason(Element filter, SystemOverview.Fulfillment f) {
		NodeList reasons = filter.getElementsByTagName("ReasonFilter");
		for (int i = 0; i < reasons.getLength(); i++) {
			Element reason = (Element) reasons.item(i);
			if (reason.getAttribute("msg").equals(Integer.toString(f.reason))
					&& (!reason.hasAttribute("insert") || reason.getAttribute("insert").equals(f.reasonInsert))) {
				return true;
			}
		}
		return reasons.getLength() == 0;
	}

	/** The service level objectives of the session's client that pass every condition of the filter. */
	private static void objectives(Exchange exchange) throws IOException {
		Element filter = first(exchange.getRequest(), "filter");
		int client = exchange.getSession().getClient();
		SystemOverview overview = exchange.state(SystemOverview.class);
		XMLDocument out = exchange.out();
		Element list = out.createElement("servicelevelobjectivelist");
		synchronized (overview) {
			for (SystemOverview.Objective o : overview.objectives) {
				Element active = filter == null ? null : first(filter, "ActiveFilter");
				if (o.client != client || filter != null && !(text(filter, "ServiceLevelObjectiveFilter", o.name) && text(filter, "TitleFilter", o.title)
						&& (active == null || active.getTextContent().equals(o.active ? "1" : "0")) && customAttributes(filter, o.customAttributes))) {
					continue;
				}
				list.appendChild(row(out, o.idnr, o.name, o.title, o.active ? "1" : "0"));
			}
		}
		exchange.reply(list);
	}

	/**
	 * Refuses a session without the system overview privilege, or outside client 0 when the request
	 * is served there only, with a message box.
	 *
	 * @return true if refused
	 */
	private static boolean refused(Exchange exchange, boolean clientZeroOnly) throws IOException {
		SessionState session = exchange.getSession();
		if ((session.getPrivileges() & Users.SYSTEM_OVERVIEW) == 0) {
			exchange.replyMessageBox(MSG_NO_OVERVIEW, session.getUser() + "/" + session.getDepartment());
			return true;
		}
		if (clientZeroOnly && session.getClient() != 0) {
			exchange.replyMessageBox(MSG_CLIENT_ZERO, exchange.getRequest().getAttribute("name"));
			return true;
		}
		return false;
	}

	/** A text condition holds when the value matches its pattern, or with exclude="1" when it does not. */
	private static boolean text(Element filter, String name, String value) {
		Element condition = first(filter, name);
		return condition == null || matches(condition.getTextContent(), value) != "1".equals(condition.getAttribute("exclude"));
	}

	/** A list condition holds when one of its rows is the value. */
	private static boolean listed(Element filter, String name, String value) {
		Element condition = first(filter, name);
		if (condition == null) {
			return true;
		}
		NodeList rows = condition.getElementsByTagName("row");
		for (int i = 0; i < rows.getLength(); i++) {
			if (rows.item(i).getTextContent().equals(value)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Each custom attribute row holds when the attribute's value is one of its '|'-separated values
	 * (if any) and matches its filter pattern, or with exclude="1" when it is not so.
	 */
	private static boolean customAttributes(Element filter, Map<String, String> attributes) {
		Element condition = first(filter, "CustomAttributesFilter");
		NodeList rows = condition == null ? null : condition.getElementsByTagName("row");
		for (int i = 0; rows != null && i < rows.getLength(); i++) {
			Element row = (Element) rows.item(i);
			String value = attributes.getOrDefault(row.getAttribute("name"), "");
			String values = row.getAttribute("values");
			boolean hit = (values.isEmpty() || Arrays.asList(values.split("\\|")).contains(value)) && matches(row.getAttribute("filter"), value);
			if (hit == "1".equals(row.getAttribute("exclude"))) {
				return false;
			}
		}
		return true;
	}

	/** Matches '*' (any text) and '?' (one character), ignoring case; an empty pattern matches all. */
	private static boolean matches(String pattern, String value) {
		if (pattern.isEmpty()) {
			return true;
		}
		StringBuilder regex = new StringBuilder();
		for (char c : pattern.toCharArray()) {
			regex.append(c == '*' ? ".*" : c == '?' ? "." : Pattern.quote(String.valueOf(c)));
		}
		return Pattern.compile(regex.toString(), Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(value).matches();
	}

	/** The request elements of the envelope: the first one and those sent with it as a group. */
	private static List<Element> requests(Exchange exchange) {
		List<Element> requests = new ArrayList<>();
		for (Node n = exchange.getDocument().getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals("request")) {
				requests.add((Element) n);
			}
		}
		return requests;
	}

	private static Element first(Element parent, String name) {
		return (Element) parent.getElementsByTagName(name).item(0);
	}

	/** A list row: the id attribute (unless null) and the columns v0, v1, ... */
	private static Element row(XMLDocument out, String id, String... columns) {
		Element row = out.createElement("row");
		if (id != null) {
			row.setAttribute("id", id);
		}
		for (int i = 0; i < columns.length; i++) {
			row.setAttribute("v" + i, columns[i]);
		}
		return row;
	}

	private static Element messageBox(XMLDocument out, int nr, String insert) {
		Element box = out.createElement("messagebox");
		Element message = out.createElement("message");
		message.setAttribute("nr", Integer.toString(nr));
		message.setAttribute("insert", insert);
		box.appendChild(message);
		return box;
	}

	/** A time as the lists send it, in the time zone of the session's client; empty for 0. */
	private static String time(Exchange exchange, long millis) {
		if (millis == 0) {
			return "";
		}
		ZoneId zone = ZoneId.of(exchange.state(Users.class).client(exchange.getSession().getClient()).getTimeZone());
		return DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(Instant.ofEpochMilli(millis).atZone(zone));
	}
}
