// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.uc4.util.WildcardMatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the server: clients, the languages the system speaks, and users with department,
 * password, id number, privileges and their saved settings.
 */
public final class Users {

	/** Privilege bits as ConnectionAttributes reads them. */
	public static final long SYSTEM_OVERVIEW = 0x02, SELECTIVE_STATISTICS = 0x400, BACKEND_VARIABLE = 0x1000, ADOPT = 0x2000000;

	/** One client of the system. */
	public static final class Client {
		final String timeZone;
		final boolean deployment;

		Client(String timeZone, boolean deployment) {
			this.timeZone = timeZone;
			this.deployment = deployment;
		}

		/** @return the Java zone id of the client's time zone */
		public String getTimeZone() {
			return timeZone;
		}

		public boolean isDeployment() {
			return deployment;
		}

		/** idnr of the client object, given on first use by {@link Users#clientIdnr(int)} */
		String idnr;
		/** true while the client's scheduler is stopped */
		boolean suspended;

		public boolean isSuspended() {
			return suspended;
		}
	}

	/** One user of a client. */
	public static final class User {
		final int client;
		final String name;
		final String department;
		volatile String password;
		final String idnr;
		final long privileges;
		/** Saved settings, by section (GENERAL, JOBPDEF) and element name. */
		final Map<String, Map<String, String>> settings = new LinkedHashMap<>();

		User(int client, String name, String department, String password, String idnr, long privileges) {
			this.client = client;
			this.name = name;
			this.department = department;
			this.password = password;
			this.idnr = idnr;
			this.privileges = privileges;
		}

		public String getName() {
			return name;
		}

		public String getDepartment() {
			return department;
		}

		public String getIdnr() {
			return idnr;
		}

		public long getPrivileges() {
			return privileges;
		}

		/** @return the saved settings by section and element name */
		public Map<String, Map<String, String>> getSettings() {
			return settings;
		}

		boolean hasPassword(String candidate) {
			return password.equals(candidate);
		}

		/** true while the user logs in through an LDAP connection */
		boolean ldap;

		public boolean isLdap() {
			return ldap;
		}

		public int getClient() {
			return client;
		}
	}

	private final Map<Integer, Client> clients = new HashMap<>();
	private final List<User> users = new ArrayList<>();
	private final List<Character> languages = Arrays.asList('E', 'D', 'F');
	private int nextIdnr = 1001;

	public Users() {
		addClient(0, "UTC", false);
		addClient(100, "Europe/Vienna", false);
		addClient(200, "America/New_York", true);
		addUser(0, "ADMIN", "ADMIN", "system0", SYSTEM_OVERVIEW | SELECTIVE_STATISTICS | BACKEND_VARIABLE | ADOPT);
		addUser(100, "ADMIN", "IT", "secret100", SYSTEM_OVERVIEW | SELECTIVE_STATISTICS | ADOPT);
		addUser(100, "OPERATOR", "OPS", "operator1", 0);
		addUser(200, "DEPLOY", "IT", "deploy200", BACKEND_VARIABLE);
	}

	/**
	 * Adds a client whose session time zone is the given Java zone.
	 */
	public synchronized Client addClient(int number, String timeZone, boolean deployment) {
		Client client = new Client(timeZone, deployment);
		clients.put(number, client);
		return client;
	}

	/**
	 * Adds a user with the default settings; names and departments are kept in upper case.
	 */
	public synchronized User addUser(int client, String name, String department, String password, long privileges) {
		User user = new User(client, name.toUpperCase(), department.toUpperCase(), password, Integer.toString(nextIdnr++), privileges);
		Map<String, String> general = new LinkedHashMap<>();
		general.put("MAGNETIC_E1", "1");
		general.put("MAGNETIC_REG", "10");
		general.put("SEPARATE_DESKTOPS", "0");
		general.put("TLB_LABELS_RIGHT", "1");
		general.put("MAXIMUM_STORE_RESOURCE_SIZE", "99900000");
		user.settings.put("GENERAL", general);
		Map<String, String> jobpdef = new LinkedHashMap<>();
		jobpdef.put("When", "ENDED_OK");
		jobpdef.put("ExtJPWhen", "ENDED_OK_OR_INACTIV");
		jobpdef.put("WElseH", "1");
		jobpdef.put("WhenExecute", "");
		jobpdef.put("general", "1");
		jobpdef.put("when", "1");
		jobpdef.put("AAlways", "1");
		user.settings.put("JOBPDEF", jobpdef);
		users.add(user);
		return user;
	}

	public synchronized Client client(int number) {
		return clients.get(number);
	}

	/**
	 * Finds a user of a client by name and department (any case); an empty department matches the
	 * first user of that name.
	 *
	 * @return the user, or null
	 */
	public synchronized User find(int client, String name, String department) {
		for (User user : users) {
			if (user.client == client && user.name.equalsIgnoreCase(name)
					&& (department.isEmpty() || user.department.equalsIgnoreCase(department))) {
				return user;
			}
		}
		return null;
	}

	public boolean speaks(char language) {
		return languages.contains(Character.toUpperCase(language));
	}

	/** Rights per user idnr, each {type pattern, name pattern, access codes}. */
	private final Map<String, List<String[]>> rights = new HashMap<>();

	/**
	 * Grants a user the access codes (e.g. "RWX") on the objects whose type and name match the
	 * wildcard patterns.
	 */
	public synchronized void grant(String userIdnr, String type, String name, String access) {
		rights.computeIfAbsent(userIdnr, idnr -> new ArrayList<>()).add(new String[] { type, name, access });
	}

	/**
	 * @return true if a right of the user covers the access code on an object of that type and name
	 */
	public synchronized boolean allows(String userIdnr, String type, String name, char access) {
		for (String[] right : rights.getOrDefault(userIdnr, new ArrayList<>())) {
			if (new WildcardMatcher(right[0]).matches(type) && new WildcardMatcher(right[1]).matches(name) && right[2].indexOf(access) != -1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Removes a user of a client.
	 *
	 * @return the user, or null if the client has no user with that idnr
	 */
	public synchronized User remove(int client, String idnr) {
		for (User user : users) {
			if (user.client == client && user.idnr.equals(idnr)) {
				users.remove(user);
				return user;
			}
		}
		return null;
	}

	/**
	 * @return the idnr of the client object, given from the idnr counter on first use
	 */
	public synchronized String clientIdnr(int number) {
		Client client = clients.get(number);
		if (client.idnr == null) {
			client.idnr = Integer.toString(nextIdnr++);
		}
		return client.idnr;
	}

	/**
	 * @return the number of the client with this idnr, or -1
	 */
	public synchronized int clientByIdnr(String idnr) {
		for (Map.Entry<Integer, Client> client : clients.entrySet()) {
			if (idnr.equals(client.getValue().idnr)) {
				return client.getKey();
			}
		}
		return -1;
	}

	/**
	 * @return the user with this idnr, or null
	 */
	public synchronized User userByIdnr(String idnr) {
		for (User user : users) {
			if (user.idnr.equals(idnr)) {
				return user;
			}
		}
		return null;
	}
}
