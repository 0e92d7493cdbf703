// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

/**
 * Stand-in for the server: one client connection, and after login the session on it (client,
 * user, department, language, privileges, session id).
 */
public final class SessionState {

	private String sessionId;
	private int client;
	private String user;
	private String department;
	private String userIdnr;
	private char language;
	private long privileges;

	/**
	 * @return the session id, or null before a successful login
	 */
	public synchronized String getSessionId() {
		return sessionId;
	}

	public synchronized boolean isLoggedIn() {
		return sessionId != null;
	}

	/**
	 * Opens the session for a user who logged in.
	 */
	public synchronized void open(String sessionId, int client, String user, String department, String userIdnr, char language, long privileges) {
		this.sessionId = sessionId;
		this.client = client;
		this.user = user;
		this.department = department;
		this.userIdnr = userIdnr;
		this.language = language;
		this.privileges = privileges;
	}

	public synchronized int getClient() {
		return client;
	}

	public synchronized String getUser() {
		return user;
	}

	public synchronized String getDepartment() {
		return department;
	}

	public synchronized String getUserIdnr() {
		return userIdnr;
	}

	public synchronized char getLanguage() {
		return language;
	}

	public synchronized long getPrivileges() {
		return privileges;
	}
}
