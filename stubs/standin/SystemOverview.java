// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stand-in for the server: the system overview of the system. Agents, agent groups, agent
 * assignments and the objects that use them, the run-time state of the server processes (those
 * themselves are in {@link Servers}), licences, the ILM state with its history and partitions, and
 * the service fulfillments and service level objectives of the clients.
 */
public final class SystemOverview {

	/** Labels of the sixteen trace flags of a server process. */
	static final String[] TRACE_FLAGS = { "Database", "TCP/IP", "Event", "Memory", "Scheduler", "Deadlock", "Statistics", "Utility",
			"Message queue", "Cache", "Agent", "Script", "Job plan", "Service level", "Java", "REST" };

	/** One agent. */
	public static final class Agent {
		public final String idnr;
		public final String name;
		public String version = "24.0.0";
		public String platform;
		public String hardware;
		public String software;
		public String softwareVersion;
		public String agentType = "OS";
		public String roles = "";
		public String netArea = "";
		public int port;
		public boolean connected = true;
		public boolean authenticated = true;
		public long lastCheck = System.currentTimeMillis();
		public long lastLogoff;
		/** the secret of the agent's authentication package */
		public final String secret;

		Agent(String idnr, String name, String secret) {
			this.idnr = idnr;
			this.name = name;
			this.secret = secret;
		}
	}

	/** One agent group (HOSTG) and the names of its agents. */
	public static final class AgentGroup {
		public final String idnr;
		public final String name;
		public final List<String> agents;

		AgentGroup(String idnr, String name, String... agents) {
			this.idnr = idnr;
			this.name = name;
			this.agents = new ArrayList<>(Arrays.asList(agents));
		}
	}

	/** One agent assignment object (HSTA). */
	public static final class Assignment {
		public final String idnr;
		public final String name;

		Assignment(String idnr, String name) {
			this.idnr = idnr;
			this.name = name;
		}
	}

	/** Run-time state of one server process. */
	public static final class ProcessInfo {
		public boolean active = true;
		public String roles = "";
		public boolean dedicated;
		public String netArea = "";
		public int processId;
		public int connections;
		public int[] load = new int[3];
		public final int[] traceFlags = new int[TRACE_FLAGS.length];
		public int maxTraceSize = 100;
		public String traceTrigger = "Immediately";
		public String traceType = "rolling";
		public int logMb = 10;
		public int logDays = 7;
		public int apiUsers = 0;
		public int eventInterval = 60;
		public long lastUsed = System.currentTimeMillis();
		/** cache limits and cache use in KB: script, variables, MQ memory, objects, users */
		public final long[] cacheLimits = { 20480, 10240, 4096, 51200, 2048 };
		public final long[] cacheUse = { 512, 256, 128, 1024, 64 };
	}

	/** One licence. */
	public static final class Licence {
		public final String platform;
		public final char licenceClass;
		public final String category;
		public final long expires;
		public final int count;
		public final boolean event;
		public final int processors;
		public final String restriction;

		Licence(String platform, char licenceClass, String category, long expires, int count, boolean event, int processors, String restriction) {
			this.platform = platform;
			this.licenceClass = licenceClass;
			this.category = category;
			this.expires = expires;
			this.count = count;
			this.event = event;
			this.processors = processors;
			this.restriction = restriction;
		}
	}

	/** One ILM partition: data from {@code start} to {@code end} (0 while it is the current one). */
	public static final class Partition {
		public final int number;
		public final long start;
		public long end;
		public String status;

		Partition(int number, long start, long end, String status) {
			this.number = number;
			this.start = start;
			this.end = end;
			this.status = status;
		}
	}

	/** One action in the ILM history. */
	public static final class IlmAction {
		public final long time;
		public final String action;
		public final int partition;
		public final String status;

		IlmAction(long time, String action, int partition, String status) {
			this.time = time;
			this.action = action;
			this.partition = partition;
			this.status = status;
		}
	}

	/** One service fulfillment: a run of a service measured against a service level objective. */
	public static final class Fulfillment {
		public final int client;
		public final String idnr;
		public final String service;
		public final String type;
		public final String objective;
		public final int status;
		public final long detected;
		public final int runId;
		public final int reason;
		public final String reasonInsert;
		public final Map<String, String> customAttributes = new HashMap<>();

		Fulfillment(int client, String idnr, String service, String type, String objective, int status, long detected, int runId, int reason, String reasonInsert) {
			this.client = client;
			this.idnr = idnr;
			this.service = service;
			this.type = type;
			this.objective = objective;
			this.status = status;
			this.detected = detected;
			this.runId = runId;
			this.reason = reason;
			this.reasonInsert = reasonInsert;
		}
	}

	/** One service level objective (SLO object). */
	public static final class Objective {
		public final int client;
		public final String idnr;
		public final String name;
		public final String title;
		public boolean active = true;
		public final Map<String, String> customAttributes = new HashMap<>();

		Objective(int client, String idnr, String name, String title) {
			this.client = client;
			this.idnr = idnr;
			this.name = name;
			this.title = title;
		}
	}

	/** Fulfillment states and reasons, as message numbers. */
	public static final int FULFILLED = 45601, ENDANGERED = 45602, VIOLATED = 45603, LATE_END = 45610, LONG_RUNTIME = 45611;

	public final List<Agent> agents = new ArrayList<>();
	public final List<AgentGroup> groups = new ArrayList<>();
	public final List<Assignment> assignments = new ArrayList<>();
	/** the agent assignment each object uses, by object name */
	public final Map<String, String> assignmentUses = new LinkedHashMap<>();
	private final Map<String, ProcessInfo> processes = new HashMap<>();
	public final List<Licence> licences = new ArrayList<>();
	public String ilmStatus = "Active";
	public int ilmOnlinePartitions = 3;
	public final List<Partition> partitions = new ArrayList<>();
	public final List<IlmAction> ilmHistory = new ArrayList<>();
	public final List<Fulfillment> fulfillments = new ArrayList<>();
	public final List<Objective> objectives = new ArrayList<>();
	private final Random random = new Random();
	private int nextIdnr = 2000001;

	public SystemOverview() {
		agent("WIN01", "WINDOWS", "x86", "WIN", "10", "PROD", 2300);
		agent("WIN02", "WINDOWS", "x86", "WIN", "11", "TEST", 2301);
		agent("UNIX01", "UNIX", "x64", "LINUX", "6.1", "PROD", 2302);
		agent("UNIX02", "UNIX", "x64", "LINUX", "5.15", "TEST", 2303).connected = false;
		agent("SQL01", "SQL", "x64", "LINUX", "6.1", "PROD", 2304).agentType = "Database";
		groups.add(new AgentGroup(idnr(), "HOSTG.WINDOWS", "WIN01", "WIN02"));
		groups.add(new AgentGroup(idnr(), "HOSTG.UNIX", "UNIX01", "UNIX02"));
		for (String name : new String[] { "HSTA.NIGHT", "HSTA.WEEKEND", "HSTA.SPARE" }) {
			assignments.add(new Assignment(idnr(), name));
		}
		assignmentUses.put("JOBP.NIGHTLY", "HSTA.NIGHT");
		assignmentUses.put("JOBS.CLEANUP", "HSTA.NIGHT");
		assignmentUses.put("JOBP.WEEKEND", "HSTA.WEEKEND");

		long expires = LocalDate.of(2099, 12, 31).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli();
		licences.add(new Licence("WINDOWS", 'A', "PROD", expires, 10, false, 4, ""));
		licences.add(new Licence("UNIX", 'B', "PROD", expires, 10, false, 8, ""));
		licences.add(new Licence("SQL", 'C', "TEST", expires, 2, true, 2, "no events"));

		long quarter = 91L * 24 * 3600 * 1000;
		long now = System.currentTimeMillis();
		String[] states = { "offline", "online", "online", "current" };
		for (int i = 0; i < states.length; i++) {
			long start = now - (states.length - i) * quarter;
			partitions.add(new Partition(i + 1, start, i + 1 < states.length ? start + quarter - 1000 : 0, states[i]));
			if (i > 0) {
				ilmHistory.add(new IlmAction(start, "switch", i + 1, "ok"));
			}
		}
		ilmHistory.add(new IlmAction(now - quarter / 2, "detach", 1, "ok"));

		long minute = 60 * 1000;
		fulfillment(100, "DEMO.JOB.1", "JOBS", "SLO.NIGHTLY", FULFILLED, now - 120 * minute, 0, "", "OPS");
		fulfillment(100, "DEMO.WORKFLOW", "JOBP", "SLO.NIGHTLY", VIOLATED, now - 30 * minute, LATE_END, "15", "IT");
		fulfillment(100, "REPORT.DAILY", "JOBS", "SLO.DAILY", ENDANGERED, now - 3 * 24 * 60 * minute, LONG_RUNTIME, "50|40", "OPS");
		objective(100, "SLO.NIGHTLY", "Nightly batch", "OPS");
		objective(100, "SLO.DAILY", "Daily reports", "IT");
		objective(100, "SLO.RETIRED", "Retired reports", "IT").active = false;
	}

	private String idnr() {
		return Integer.toString(nextIdnr++);
	}

	private Agent agent(String name, String platform, String hardware, String software, String softwareVersion, String roles, int port) {
		byte[] secret = new byte[24];
		random.nextBytes(secret);
		Agent agent = new Agent(idnr(), name, java.util.Base64.getEncoder().encodeToString(secret));
		agent.platform = platform;
		agent.hardware = hardware;
		agent.software = software;
		agent.softwareVersion = softwareVersion;
		agent.roles = roles;
		agent.port = port;
		agents.add(agent);
		return agent;
	}

	private void fulfillment(int client, String service, String type, String objective, int status, long detected, int reason, String insert, String owner) {
		Fulfillment fulfillment = new Fulfillment(client, idnr(), service, type, objective, status, detected, 3000 + fulfillments.size(), reason, insert);
		fulfillment.customAttributes.put("CA.OWNER", owner);
		fulfillments.add(fulfillment);
	}

	private Objective objective(int client, String name, String title, String owner) {
		Objective objective = new Objective(client, idnr(), name, title);
		objective.customAttributes.put("CA.OWNER", owner);
		objectives.add(objective);
		return objective;
	}

	/**
	 * @return the run-time state of the server process with this name, made on first use
	 */
	public synchronized ProcessInfo process(String name) {
		ProcessInfo info = processes.get(name);
		if (info == null) {
			info = new ProcessInfo();
			info.processId = 4000 + processes.size();
			processes.put(name, info);
		}
		return info;
	}

	public synchronized Agent agentByIdnr(String idnr) {
		for (Agent agent : agents) {
			if (agent.idnr.equals(idnr)) {
				return agent;
			}
		}
		return null;
	}

	public synchronized Agent agent(String name) {
		for (Agent agent : agents) {
			if (agent.name.equals(name)) {
				return agent;
			}
		}
		return null;
	}

	public synchronized AgentGroup group(String name) {
		for (AgentGroup group : groups) {
			if (group.name.equals(name)) {
				return group;
			}
		}
		return null;
	}

	public synchronized Assignment assignmentByIdnr(String idnr) {
		for (Assignment assignment : assignments) {
			if (assignment.idnr.equals(idnr)) {
				return assignment;
			}
		}
		return null;
	}

	public synchronized Assignment assignment(String name) {
		for (Assignment assignment : assignments) {
			if (assignment.name.equals(name)) {
				return assignment;
			}
		}
		return null;
	}

	/**
	 * @return the names of the objects that use the agent assignment, comma-separated
	 */
	public synchronized String uses(String assignment) {
		StringBuilder names = new StringBuilder();
		for (Map.Entry<String, String> use : assignmentUses.entrySet()) {
			if (use.getValue().equals(assignment)) {
				names.append(names.length() == 0 ? "" : ",").append(use.getKey());
			}
		}
		return names.toString();
	}
}
