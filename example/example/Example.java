/*
 * Runs a command-line client that opens a connection to the given host and port, logs in with
 * client, user, department and password, and prints the welcome message, the session time zone and
 * the REST endpoint URLs. Each request is sent and waited for before its result is read, and the
 * connection closes when the try block ends.
 */
package example;

import com.uc4.communication.Connection;
import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.GetRestEndpoints;
import com.uc4.communication.requests.GetSessionTZ;

import java.io.IOException;
import java.util.TimeZone;

/**
 * The start of the library: opens a connection, logs in, prints the welcome message, the session
 * time zone and the REST endpoints, and closes the connection. Uses the public API only.
 * <p>
 * Arguments: host port trusted-certificate-folder client user department password
 */
public final class Example {

	private Example() {
	}

	public static void main(String[] args) throws IOException {
		if (args.length != 7) {
			System.err.println("Arguments: host port trusted-certificate-folder client user department password");
			// A wrong argument count ends the program with status 2 before any argument is parsed.
			System.exit(2);
		}
		String host = args[0];
		int port = Integer.parseInt(args[1]);
		// The try-with-resources closes the connection on every exit, including the return after a
		// failed login.
		try (Connection connection = Connection.open(host, port, null, null, args[2])) {
			System.out.println("Connected to " + connection.getSessionInfo().getServerName() + " of system "
					+ connection.getSessionInfo().getSystemName() + " at " + connection.getCpAddress());

			CreateSession login = connection.login(Integer.parseInt(args[3]), args[4], args[5], args[6], 'E');
			if (!login.isLoginSuccessful()) {
				System.out.println(login.getMessageBox().getText());
				return;
			}
			System.out.println(login.getWelcomeMessage());

			GetSessionTZ timeZoneRequest = new GetSessionTZ();
			connection.sendRequestAndWait(timeZoneRequest);
			TimeZone timeZone = timeZoneRequest.getTimeZone();
			System.out.println("Session time zone: " + timeZoneRequest.getName() + " (" + timeZone.getID() + ", UTC"
					+ formatOffset(timeZone.getRawOffset()) + ", daylight saving " + timeZone.getDSTSavings() / 60000 + " min)");

			GetRestEndpoints endpoints = new GetRestEndpoints();
			connection.sendRequestAndWait(endpoints);
			System.out.println("REST endpoints: " + endpoints.getCount());
			for (GetRestEndpoints.RestEndpoint endpoint : endpoints) {
				System.out.println("  " + endpoint.getURL());
			}
		}
	}

	private static String formatOffset(int millis) {
		// The sign is handled apart so hours and minutes stay positive: -18000000 ms gives 300
		// minutes and "-05:00", and 19800000 gives 330 minutes and "+05:30".
		int minutes = Math.abs(millis) / 60000;
		return String.format("%s%02d:%02d", millis < 0 ? "-" : "+", minutes / 60, minutes % 60);
	}
}
