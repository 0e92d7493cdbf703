/*
 * Tests Connection against a StandInServer started by StandInTest. Each test opens its own
 * connection with open() and closes it through try-with-resources. The tests check the session
 * attributes before and after login, and the server data of the opened connection. They check that
 * a wrong password, a bad user name and a request before login are refused. They also check that
 * replies to two requests sent without waiting each come back to the handler given with their own
 * request.
 */
package com.uc4.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.GetRestEndpoints;
import com.uc4.communication.requests.GetSessionTZ;
import com.uc4.util.XMLDocument;

import java.io.IOException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.TimeZone;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Opening, login and request matching of {@link Connection}, against the server stand-in.
 */
class ConnectionTest extends StandInTest {

	/** Jobs 1 and 2: open, read the server data, log in, close. */
	@Test
	void opensAndLogsIn() throws IOException {
		try (Connection connection = open()) {
			// The same ConnectionAttributes reference is read again after login, so the test
			// expects login to update this object in place rather than replace it.
			ConnectionAttributes info = connection.getSessionInfo();
			assertEquals("STANDIN", info.getSystemName());
			assertEquals("STANDIN#JCP001", info.getServerName());
			assertEquals(server.getPort(), connection.getCpAddress().getPort());
			// Before login the attributes already hold the server data, but they do not yet
			// describe a valid session.
			assertFalse(info.isValid());

			// The user and department are passed in lower case, while the user object read back
			// below is upper case.
			CreateSession login = connection.login(100, "admin", "it", "secret100", 'E');

			assertTrue(login.isLoginSuccessful());
			assertNull(login.getMessageBox());
			assertTrue(login.isLdapLogin());
			assertTrue(login.getWelcomeMessage().contains("ADMIN"), login.getWelcomeMessage());
			assertEquals("ADMIN/IT", login.getUserObject().toString());
			assertTrue(info.isValid());
			// The client number 100 comes back as the four-digit text "0100".
			assertEquals("0100", info.getClient());
			assertNotNull(info.getSessionId());
			// InitSessionSettings and GetSessionTZ ran as part of the login.
			assertTrue(info.hasSystemOverviewPrivilege());
			assertFalse(info.hasBackendVariablePrivilege());
			assertNotNull(info.settings());
			assertEquals("Europe/Vienna", info.getSessionTimeZone().getID());
		}
	}

	/**
	 * The session time zone follows the client's zone through the year, for a rule on the
	 * last Sunday of a month (client 100) and on the n-th Sunday (client 200).
	 */
	@Test
	void sessionTimeZone() throws IOException {
		// Each row is client, user, department, password and the expected zone ID; client 100 and
		// client 200 have different zone rules.
		String[][] logins = { { "100", "ADMIN", "IT", "secret100", "Europe/Vienna" }, { "200", "DEPLOY", "IT", "deploy200", "America/New_York" } };
		for (String[] login : logins) {
			try (Connection connection = open()) {
				connection.login(Integer.parseInt(login[0]), login[1], login[2], login[3], 'E');
				GetSessionTZ request = new GetSessionTZ();
				connection.sendRequestAndWait(request);

				TimeZone zone = request.getTimeZone();
				TimeZone expected = TimeZone.getTimeZone(login[4]);
				assertEquals(login[4], zone.getID());
				assertEquals(60, request.attributes().getDSTSavings());
				// The walk starts at noon UTC on the first day of the current year and steps one
				// day 366 times, so both switches of the year lie between samples. A wrong switch
				// rule shows as an offset that differs from the Java zone on at least one day.
				ZonedDateTime time = ZonedDateTime.now(ZoneOffset.UTC).withDayOfYear(1).withHour(12);
				for (int day = 0; day < 366; day++, time = time.plusDays(1)) {
					long millis = time.toInstant().toEpochMilli();
					// The message names the zone and the day, so a failure shows the first day on
					// which the two rules disagree.
					assertEquals(expected.getOffset(millis), zone.getOffset(millis), login[4] + " " + time);
				}
			}
		}
	}

	/** The REST endpoints can be read before login. */
	@Test
	void restEndpointsBeforeLogin() throws IOException {
		try (Connection connection = open()) {
			GetRestEndpoints request = new GetRestEndpoints();
			connection.sendRequestAndWait(request);

			// Unlike GetSessionTZ in requestBeforeLoginIsRefused, this request needs no session.
			assertEquals(1, request.getCount());
			assertEquals("https://localhost:8088/api/v1", request.iterator().next().getURL().toString());
		}
	}

	@Test
	void wrongPasswordIsRefused() throws IOException {
		try (Connection connection = open()) {
			// A wrong password does not throw; the refusal comes back in the returned
			// CreateSession as a message box with text.
			CreateSession login = connection.login(100, "ADMIN", "IT", "wrong", 'E');

			assertFalse(login.isLoginSuccessful());
			assertNotNull(login.getMessageBox());
			assertNotNull(login.getMessageBox().getText());
			assertFalse(connection.getSessionInfo().isValid());
			// A refused login leaves no session behind: the attributes stay invalid and hold no
			// session ID.
			assertNull(connection.getSessionInfo().getSessionId());
		}
	}

	@Test
	void invalidUserNameIsRefused() throws IOException {
		try (Connection connection = open()) {
			// The user name is checked by login itself, which throws instead of returning a
			// refused CreateSession; both the '!' and an empty name are rejected.
			IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> connection.login(100, "ADMIN!", "IT", "secret100", 'E'));
			assertTrue(e.getMessage().startsWith("Invalid Username: 'ADMIN!'"), e.getMessage());
			assertThrows(IllegalArgumentException.class, () -> connection.login(100, "", "IT", "secret100", 'E'));
		}
	}

	@Test
	void requestBeforeLoginIsRefused() throws IOException {
		try (Connection connection = open()) {
			// The connection refuses a session request before login with IllegalStateException and
			// this exact text.
			IllegalStateException e = assertThrows(IllegalStateException.class, () -> connection.sendRequestAndWait(new GetSessionTZ()));
			assertEquals("Not logged in", e.getMessage());
		}
	}

	/** Two requests in flight: each reply reaches the handler of its own request number. */
	@Test
	void repliesAreMatchedToTheirRequests() throws Exception {
		try (Connection connection = open()) {
			connection.login(100, "ADMIN", "IT", "secret100", 'E');
			Reply timeZone = new Reply();
			Reply endpoints = new Reply();

			// sendRequest returns the request number without waiting, so both requests are in
			// flight before either reply is read.
			String first = connection.sendRequest(new GetSessionTZ(), timeZone);
			String second = connection.sendRequest(new GetRestEndpoints(), endpoints);

			XMLDocument timeZoneReply = timeZone.get(10, TimeUnit.SECONDS);
			XMLDocument endpointsReply = endpoints.get(10, TimeUnit.SECONDS);
			assertFalse(first.equals(second));
			// The reply envelope carries the request number in its request attribute, which is
			// what ties each reply to its own handler.
			assertEquals(first, timeZoneReply.getDocumentElement().getAttribute("request"));
			assertEquals(1, timeZoneReply.getElementsByTagName("TZ").getLength());
			assertEquals(second, endpointsReply.getDocumentElement().getAttribute("request"));
			assertEquals(1, endpointsReply.getElementsByTagName("row").getLength());
		}
	}

	/**
	 * Adapts IResponseHandler to a future: a reply completes it, and an IOException completes it
	 * exceptionally. A get with a time limit then waits for whichever comes first.
	 */
	private static final class Reply extends CompletableFuture<XMLDocument> implements IResponseHandler {
		@Override
		public void handleResponse(XMLDocument doc, ConnectionAttributes session) {
			complete(doc);
		}

		@Override
		public void handleIOException(IOException e) {
			completeExceptionally(e);
		}
	}
}
