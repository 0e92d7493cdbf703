// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

/**
 * Stand-in for the server: runs the example ({@code example.Example}) against a stand-in server
 * started for it, then stops the server.
 * <p>
 * Arguments (optional): client user department password; the default logs in as ADMIN/IT in client
 * 100.
 */
public final class RunExample {

	private RunExample() {
	}

	public static void main(String[] args) throws Exception {
		String[] login = args.length == 4 ? args : new String[] { "100", "ADMIN", "IT", "secret100" };
		StandInServer server = StandInServer.start();
		try {
			example.Example.main(new String[] { "localhost", Integer.toString(server.getPort()), server.getCertFolder(), login[0], login[1],
					login[2], login[3] });
		} finally {
			server.stop();
		}
	}
}
