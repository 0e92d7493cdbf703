// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server: the runs (tasks) of executed objects, with their status, times, parent
 * run and report pages.
 */
public final class Tasks {

	/** One run of an object. */
	public static final class Run {
		public final int runId;
		public final int client;
		public final String name;
		public final String type;
		/** idnr of the executed object */
		public final int idnr;
		/** run id of the parent (workflow or group) task, 0 for a top task */
		public final int parent;
		/** run id of the top task of the tree, the own run id for a top task */
		public final int top;
		/** status number, as in the message catalogue (1000-2000) */
		public int status;
		public long activated = System.currentTimeMillis();
		public long start;
		public long end;
		public String alias = "";
		public String queue = "CLIENT_QUEUE";
		public String user = "";
		public String host = "";
		/** report pages by report type (e.g. REP, LOG) */
		public final Map<String, String> reports = new LinkedHashMap<>();
		/** further properties, keyed by a name the areas choose */
		public final Map<String, String> attributes = new LinkedHashMap<>();

		Run(int runId, int client, String name, String type, int idnr, int parent, int top) {
			this.runId = runId;
			this.client = client;
			this.name = name;
			this.type = type;
			this.idnr = idnr;
			this.parent = parent;
			this.top = top == 0 ? runId : top;
		}
	}

	private final Map<Integer, Run> runs = new LinkedHashMap<>();
	private int nextRunId = 2000001;

	/**
	 * Creates a run of an object.
	 *
	 * @param parent run id of the parent task, 0 for a top task
	 */
	public synchronized Run create(int client, String name, String type, int idnr, int parent) {
		Run parentRun = runs.get(parent);
		Run run = new Run(nextRunId++, client, name, type, idnr, parent, parentRun == null ? 0 : parentRun.top);
		runs.put(run.runId, run);
		return run;
	}

	public synchronized Run get(int runId) {
		return runs.get(runId);
	}

	/**
	 * @return the runs of the client, in the order of creation
	 */
	public synchronized List<Run> all(int client) {
		List<Run> list = new ArrayList<>();
		for (Run run : runs.values()) {
			if (run.client == client) {
				list.add(run);
			}
		}
		return list;
	}

	/**
	 * @return the runs whose parent is the given run
	 */
	public synchronized List<Run> children(int runId) {
		List<Run> list = new ArrayList<>();
		for (Run run : runs.values()) {
			if (run.parent == runId) {
				list.add(run);
			}
		}
		return list;
	}
}
