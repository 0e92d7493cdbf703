// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import com.norvoria.protocol.ServerData;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the server: the system and its server processes (name, kind, host, port). The
 * stand-in registers itself as the JCP when it starts; the system also knows one REST process.
 */
public final class Servers {

	/** One server process of the system. */
	public static final class Process {
		final String name;
		final String kind;
		final String host;
		final int port;

		Process(String name, String kind, String host, int port) {
			this.name = name;
			this.kind = kind;
			this.host = host;
			this.port = port;
		}
	}

	private final String systemName = "STANDIN";
	private final String version = "24.00";
	private final String encoding = "ISO-8859-1";
	private final List<Process> processes = new ArrayList<>();

	public Servers() {
		processes.add(new Process(systemName + "#REST", "REST", "localhost", 8088));
	}

	/**
	 * Adds a process of the given kind; its name is the system name, '#', the kind and its number
	 * among the processes of that kind.
	 */
	public synchronized Process register(String kind, String host, int port) {
		int number = 1;
		for (Process p : processes) {
			if (p.kind.equals(kind)) {
				number++;
			}
		}
		Process process = new Process(String.format("%s#%s%03d", systemName, kind, number), kind, host, port);
		processes.add(process);
		return process;
	}

	public String getSystemName() {
		return systemName;
	}

	public String getEncoding() {
		return encoding;
	}

	/**
	 * The server_data the client reads on connect: the first JCP's name, the system name and
	 * version, and every JCP as host:port.
	 */
	public synchronized ServerData serverData() {
		List<String> cps = new ArrayList<>();
		String own = null;
		for (Process p : processes) {
			if (p.kind.equals("JCP")) {
				own = own == null ? p.name : own;
				cps.add(p.host + ":" + p.port);
			}
		}
		ServerData data = new ServerData();
		data.setServerName(own);
		data.setSystemName(systemName);
		data.setServerVersion(version);
		data.setServerType("JCP");
		data.setCount(cps.size());
		data.setKnownCPs(cps.toArray(new String[0]));
		return data;
	}

	/**
	 * @return the URL of every REST process
	 */
	public synchronized List<String> restEndpoints() {
		List<String> urls = new ArrayList<>();
		for (Process p : processes) {
			if (p.kind.equals("REST")) {
				urls.add("https://" + p.host + ":" + p.port + "/api/v1");
			}
		}
		return urls;
	}

	public String getVersion() {
		return version;
	}

	/**
	 * @return the server processes, in the order they were added
	 */
	public synchronized List<Process> processes() {
		return new ArrayList<>(processes);
	}
}
