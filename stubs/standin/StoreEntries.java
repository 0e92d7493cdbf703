// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for the server: the entries of the STORE objects. An entry belongs to one STORE object
 * ({@link Repository} idnr) and is known by its name and the platform, software and hardware it is
 * for ("*" = all).
 */
public final class StoreEntries {

	/** One entry: its key, what BIN_PUT stored and when. */
	public static final class Entry {
		public final int idnr;
		public final int store;
		public final String name;
		public final String platform;
		public final String sw;
		public final String hw;
		public String fileType;
		public String fileName;
		public String version;
		public String cacheType;
		public int replaceVar;
		public byte[] content;
		public long modified = System.currentTimeMillis();

		Entry(int idnr, int store, String name, String platform, String sw, String hw) {
			this.idnr = idnr;
			this.store = store;
			this.name = name;
			this.platform = platform;
			this.sw = sw;
			this.hw = hw;
		}

		/**
		 * @return the key a client builds for the entry: name, platform, software and hardware joined
		 *         with '-', "*" written as "ALL"
		 */
		public String key() {
			return String.join("-", name, all(platform), all(sw), all(hw));
		}

		private static String all(String part) {
			return part.equals("*") ? "ALL" : part;
		}

		boolean serves(String platform, String sw, String hw) {
			return fits(this.platform, platform) && fits(this.sw, sw) && fits(this.hw, hw);
		}

		private static boolean fits(String own, String asked) {
			return own.equals("*") || own.equalsIgnoreCase(asked);
		}
	}

	private final List<Entry> entries = new ArrayList<>();
	private int nextIdnr = 2000001;

	/**
	 * @return the entry with exactly this key, or null
	 */
	public synchronized Entry find(int store, String name, String platform, String sw, String hw) {
		for (Entry entry : entries) {
			if (entry.store == store && entry.name.equalsIgnoreCase(name) && entry.platform.equalsIgnoreCase(platform) && entry.sw.equalsIgnoreCase(sw)
					&& entry.hw.equalsIgnoreCase(hw)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * @return the entry with exactly this key, else one of that name meant for all of the asked
	 *         platform, software or hardware; null if there is none
	 */
	public synchronized Entry resolve(int store, String name, String platform, String sw, String hw) {
		Entry exact = find(store, name, platform, sw, hw);
		if (exact != null) {
			return exact;
		}
		for (Entry entry : entries) {
			if (entry.store == store && entry.name.equalsIgnoreCase(name) && entry.serves(platform, sw, hw)) {
				return entry;
			}
		}
		return null;
	}

	/**
	 * @return the entry with this key, made empty if there was none
	 */
	public synchronized Entry put(int store, String name, String platform, String sw, String hw) {
		Entry entry = find(store, name, platform, sw, hw);
		if (entry == null) {
			entry = new Entry(nextIdnr++, store, name, platform, sw, hw);
			entries.add(entry);
		}
		entry.modified = System.currentTimeMillis();
		return entry;
	}

	/**
	 * Removes the entry of a STORE object that has this idnr or this client-built key.
	 *
	 * @return the removed entry, or null
	 */
	public synchronized Entry remove(int store, String idOrKey) {
		for (Iterator<Entry> it = entries.iterator(); it.hasNext();) {
			Entry entry = it.next();
			if (entry.store == store && (Integer.toString(entry.idnr).equals(idOrKey) || entry.key().equalsIgnoreCase(idOrKey))) {
				it.remove();
				return entry;
			}
		}
		return null;
	}

	/**
	 * Removes every entry of a STORE object.
	 */
	public synchronized void clear(int store) {
		entries.removeIf(entry -> entry.store == store);
	}
}
