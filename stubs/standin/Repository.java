// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server: the objects of each client, folders among them. Every client has a root
 * folder; object names are unique within a client (folders too, as the stand-in keeps it simple).
 */
public final class Repository {

	/** One object or folder (type FOLD), or a folder link to another object. */
	public static final class Entry {
		public final int client;
		public final int idnr;
		public String name;
		public String type;
		public String title = "";
		/** idnr of the folder that holds this entry, 0 for a root folder */
		public int folder;
		/** for a folder link: the idnr of the linked object, otherwise 0 */
		public int linkTarget;
		public long created = System.currentTimeMillis();
		public long modified = created;
		/** further properties, e.g. flags, keyed by a name the areas choose */
		public final Map<String, String> attributes = new LinkedHashMap<>();

		Entry(int client, int idnr, String name, String type, int folder) {
			this.client = client;
			this.idnr = idnr;
			this.name = name;
			this.type = type;
			this.folder = folder;
		}

		public boolean isLink() {
			return linkTarget != 0;
		}
	}

	private final Map<Integer, Entry> entries = new LinkedHashMap<>();
	private final Map<Integer, Entry> roots = new LinkedHashMap<>();
	private int nextIdnr = 1000001;

	public Repository() {
		for (int client : new int[] { 0, 100, 200 }) {
			Entry root = add(client, "<No Folder>", "FOLD", 0);
			roots.put(client, root);
		}
		Entry demo = add(100, "DEMO", "FOLD", root(100).idnr);
		add(100, "DEMO.JOB.1", "JOBS", demo.idnr).title = "Demo job";
		add(100, "DEMO.WORKFLOW", "JOBP", demo.idnr).title = "Demo workflow";
		add(100, "DEMO.STORE", "STORE", demo.idnr).title = "Demo store";
	}

	private Entry add(int client, String name, String type, int folder) {
		Entry entry = new Entry(client, nextIdnr++, name, type, folder);
		entries.put(entry.idnr, entry);
		return entry;
	}

	/**
	 * Creates an object in a folder.
	 *
	 * @return the new entry, or null if the client already has an object of that name or the
	 *         folder does not exist
	 */
	public synchronized Entry create(int client, String name, String type, int folder, String title) {
		Entry parent = get(folder);
		if (find(client, name) != null || parent == null || parent.client != client || !"FOLD".equals(parent.type)) {
			return null;
		}
		Entry entry = add(client, name, type, folder);
		entry.title = title == null ? "" : title;
		return entry;
	}

	/**
	 * @return the object of that name (not a link) in the client, or null
	 */
	public synchronized Entry find(int client, String name) {
		for (Entry entry : entries.values()) {
			if (entry.client == client && !entry.isLink() && entry.name.equalsIgnoreCase(name)) {
				return entry;
			}
		}
		return null;
	}

	public synchronized Entry get(int idnr) {
		return entries.get(idnr);
	}

	public synchronized Entry root(int client) {
		return roots.get(client);
	}

	/**
	 * @return the entries held directly by the folder
	 */
	public synchronized List<Entry> children(int folder) {
		List<Entry> list = new ArrayList<>();
		for (Entry entry : entries.values()) {
			if (entry.folder == folder && entry.idnr != folder) {
				list.add(entry);
			}
		}
		return list;
	}

	/**
	 * @return every entry of the client, in the order of creation
	 */
	public synchronized List<Entry> all(int client) {
		List<Entry> list = new ArrayList<>();
		for (Entry entry : entries.values()) {
			if (entry.client == client) {
				list.add(entry);
			}
		}
		return list;
	}

	/**
	 * Removes an entry, and for a folder everything below it.
	 *
	 * @return true if it existed
	 */
	public synchronized boolean remove(int idnr) {
		if (entries.remove(idnr) == null) {
			return false;
		}
		for (Entry child : children(idnr)) {
			remove(child.idnr);
		}
		return true;
	}

	/**
	 * @return the folder path of an entry, e.g. "/DEMO" (the root folder is "/")
	 */
	public synchronized String path(Entry entry) {
		StringBuilder path = new StringBuilder();
		Entry folder = get(entry.folder);
		while (folder != null && folder.folder != 0) {
			path.insert(0, "/" + folder.name);
			folder = get(folder.folder);
		}
		return path.length() == 0 ? "/" : path.toString();
	}

	/**
	 * Creates a folder link to an object.
	 *
	 * @return the link entry, or null if the object or the folder does not exist
	 */
	public synchronized Entry link(int target, int folder) {
		Entry object = get(target);
		Entry parent = get(folder);
		if (object == null || parent == null || object.client != parent.client || !"FOLD".equals(parent.type)) {
			return null;
		}
		Entry link = add(object.client, object.name, object.type, folder);
		link.linkTarget = target;
		return link;
	}
}
