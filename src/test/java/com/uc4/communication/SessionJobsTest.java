/*
 * Tests the session jobs of Connection against the StandInServer. Most tests log in, trigger
 * something through the server's state or its SessionEventsArea helpers, and check what reaches
 * the client. Recorder implements the listener and trace interfaces and queues each callback in
 * arrival order; a test triggers an event and then takes the next entry, with a ten-second limit.
 * Reply turns a response handler into a future for requests sent without waiting. Tests that
 * change shared server settings, the answer delay and the Kerberos realm, reset them in finally.
 */
package com.uc4.communication;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.uc4.api.AbstractFormItem;
import com.uc4.api.Form;
import com.uc4.api.FormItemList;
import com.uc4.api.FormItemText;
import com.uc4.api.TranslatedMessage;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.requests.ChangePassword;
import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.GetSessionTZ;
import com.uc4.util.C2;
import com.uc4.util.CITEncryption;
import com.uc4.util.Encryption;
import com.uc4.util.XMLDocument;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import standin.Identities;
import standin.KerberosRealm;
import standin.Servers;
import standin.SessionEventsArea;
import standin.Users;

/**
 * The session jobs of {@link Connection} against the server stand-in: events, the other logins,
 * failures and timeouts of requests, tracing, pooled requests, the password change and values
 * encrypted with the session key.
 */
class SessionJobsTest extends StandInTest {

	/**
	 * Logs in as ADMIN/IT in client 100 and fails the calling test at once if the login is
	 * refused, so the tests below start from a valid session.
	 */
	private static Connection logIn() throws IOException {
		Connection connection = open();
		assertTrue(connection.login(100, "ADMIN", "IT", "secret100", 'E').isLoginSuccessful());
		return connection;
	}

	/**
	 * One Recorder takes both kick events and notifications, so both kinds end up in one queue in
	 * the order the connection delivered them.
	 */
	private static Recorder listen(Connection connection) {
		Recorder recorder = new Recorder();
		connection.addKickEventListener(recorder);
		connection.addNotificationListener(recorder);
		return recorder;
	}

	/**
	 * The server's own record of the user that logIn uses; tokens and Kerberos logins are issued
	 * for it.
	 */
	private static Users.User admin() {
		return server.getState().get(Users.class).find(100, "ADMIN", "IT");
	}

	/** Each kind of event reaches the listeners with the values the server sent. */
	@Test
	void eventsReachTheListeners() throws Exception {
		try (Connection connection = logIn()) {
			Recorder recorder = listen(connection);
			// codes and callbacks are parallel arrays: index i pairs an event code with the
			// listener call expected after its KickEvent, or null where none follows. Only index 5
			// (PRMPT) is sent with a run ID, 2000007, which must reappear in the event and in the
			// promptInputRequired call.
			String[] codes = { "OFS", "EOI", "EH", "SYS_STOP", "SYS_GO", "PRMPT", "HACL", "SYSS" };
			String[] callbacks = { "treeChanged", "highestCallOperatorChanged", "activityListChanged", "processingStopped", "processingStarted",
					"promptInputRequired 2000007", null, null };
			for (int i = 0; i < codes.length; i++) {
				SessionEventsArea.kick(server, codes[i], i == 5 ? 2000007 : 0, "1234");
				// Each code first yields the KickEvent itself; a named callback, when there is
				// one, is queued after it.
				KickEvent event = (KickEvent) recorder.next();
				// The first eight constants are the codes in this order.
				assertEquals(KickEventType.values()[i], event.getType());
				assertEquals(i == 5 ? 2000007 : 0, event.getRunID());
				assertEquals("1234", event.getObjectID());
				if (callbacks[i] != null) {
					assertEquals(callbacks[i], recorder.next());
				}
			}

			// Each message insert is split at '|' with the number first. "#45104|ADMIN|done"
			// yields number 45104 and the text "Message from ADMIN: done", so a leading '#' does
			// not end up in the number.
			SessionEventsArea.activationMessages(server, 2000008, "JOBS.REPORT", "45103|JOBS.REPORT|2000008", "#45104|ADMIN|done");
			assertEquals("activationMessages 2000008 JOBS.REPORT | 45103 Task JOBS.REPORT was activated with run ID 2000008."
					+ " | 45104 Message from ADMIN: done", recorder.next());
			// Recorder writes the number, the insert and the text. "45104|OPERATOR|hello" gives
			// the insert "OPERATOR|hello", everything after the number. The asyncmessagebox form
			// with '#' yields the same shape.
			SessionEventsArea.asyncMessage(server, "asyncmsg", "45104|OPERATOR|hello");
			assertEquals("asyncMessage 45104 OPERATOR|hello Message from OPERATOR: hello", recorder.next());
			SessionEventsArea.asyncMessage(server, "asyncmessagebox", "#45104|ADMIN|bye");
			assertEquals("asyncMessage 45104 ADMIN|bye Message from ADMIN: bye", recorder.next());
		}
	}

	/** An input form arrives with its fields, and each field checks the values it takes. */
	@Test
	void inputFormChecksItsValues() throws Exception {
		try (Connection connection = logIn()) {
			Recorder recorder = listen(connection);
			// The six fields are TITLE (required, upper case, pattern and length 12), SECRET (a
			// password), DAY (a date) and QUEUE (an upper-case list). MODE is a list whose ov
			// attribute lets it take a value outside its items. HOST is a required list with a src
			// attribute and no items.
			SessionEventsArea.inputForm(server, "<text name='TITLE' label='Title' len='12' valid='[A-Z ]+' uc='' req=''/>"
					+ "<pass name='SECRET' label='Password' len='8'/><text name='DAY' label='Day' len='10' date='' valid='YYYY-MM-DD'/>"
					+ "<list name='QUEUE' label='Queue' uc=''><itm value='client_queue'/><itm value='q2'/></list>"
					+ "<list name='MODE' label='Mode' uc='' ov=''><itm value='FAST'/></list><list name='HOST' label='Host' src='host' req=''/>");
			List<AbstractFormItem> items = new ArrayList<>();
			// The form is copied in iteration order, which the indexes below rely on.
			for (AbstractFormItem item : (Form) recorder.next()) {
				items.add(item);
			}
			assertEquals(6, items.size());
			FormItemText title = (FormItemText) items.get(0);
			assertTrue(title.isRequired() && title.isUppercase());
			// A required field without a value is not valid.
			assertFalse(title.isValid());
			// An upper-case field stores its value upper-cased. "run 2" fails the [A-Z ]+ pattern
			// because of the digit. "a much longer title" has 19 characters, more than len 12.
			title.setValue("monthly run");
			assertEquals("MONTHLY RUN", title.getValue());
			assertThrows(IllegalArgumentException.class, () -> title.setValue("run 2"));
			assertThrows(IllegalArgumentException.class, () -> title.setValue("a much longer title"));
			FormItemText secret = (FormItemText) items.get(1);
			// SECRET is not required, so it is valid while empty.
			assertTrue(secret.isPassword() && secret.isValid());
			FormItemText day = (FormItemText) items.get(2);
			assertTrue(day.isDate());
			// The date field checks the calendar: a February day that cannot exist throws, while
			// the leap day is kept exactly as given.
			assertThrows(IllegalArgumentException.class, () -> day.setValue("2024-02-30"));
			day.setValue("2024-02-29");
			assertEquals("2024-02-29", day.getValue());
			FormItemList queue = (FormItemList) items.get(3);
			assertEquals(2, queue.listSize());
			// With nothing set, the list shows its first item, upper-cased because of uc.
			assertEquals("CLIENT_QUEUE", queue.getValue());
			queue.setValue("Q2");
			assertEquals("Q2", queue.getValue());
			assertThrows(IllegalArgumentException.class, () -> queue.setValue("Q3"));
			FormItemList mode = (FormItemList) items.get(4);
			// MODE has ov, so "slow" is taken although its only item is FAST, and it is still
			// upper-cased; QUEUE has no ov and refused Q3.
			mode.setValue("slow");
			assertEquals("SLOW", mode.getValue());
			FormItemList host = (FormItemList) items.get(5);
			// HOST has no items and so no value, and as a required field it is not valid.
			assertNull(host.getValue());
			assertFalse(host.isValid());
			assertFalse(host.iterator().hasNext());
		}
	}

	/** SAML and access tokens log in the user they were issued for; others are refused. */
	@Test
	void logsInWithTokens() throws Exception {
		Identities identities = server.getState().get(Identities.class);
		// Each pair is the SAML type passed to SamlConfiguration and the secret type the token is
		// issued with.
		String[][] saml = { { "artifact", "SA" }, { "XML", "SX" } };
		for (String[] type : saml) {
			try (Connection connection = open()) {
				// The user is passed in lower case, and the session reports it as ADMIN.
				CreateSession login = connection.login(new SamlConfiguration(100, "admin", "IT", identities.issueSaml(admin(), type[1]), type[0]));
				assertTrue(login.isLoginSuccessful(), type[0]);
				assertEquals("ADMIN", connection.getSessionInfo().getUserName());
			}
		}
		try (Connection connection = open()) {
			// issueAccessToken returns two strings, which are passed to AccessTokenConfiguration
			// in the same order.
			String[] tokens = identities.issueAccessToken(admin());
			CreateSession login = connection.login(new AccessTokenConfiguration(100, tokens[0], tokens[1]));
			assertTrue(login.isLoginSuccessful());
			// The user and department come from the server's answer.
			assertEquals("ADMIN", connection.getSessionInfo().getUserName());
			assertEquals("IT", connection.getSessionInfo().getDepartment());
		}
		try (Connection connection = open()) {
			// A token the server did not issue is refused through message 45011 in the returned
			// login, not by an exception.
			CreateSession login = connection.login(new AccessTokenConfiguration(100, "forged", "forged"));
			assertFalse(login.isLoginSuccessful());
			assertEquals(45011, login.getMessageBox().getNumber());
		}
	}

	/**
	 * A login by client and department (the user named by the SAML token of the options)
	 * with kicks ends the kicked session of the same user.
	 */
	@Test
	void loginWithKicksEndsTheKickedSession() throws Exception {
		try (Connection first = logIn()) {
			Recorder recorder = listen(first);
			Properties options = new Properties();
			// The second connection gets no password: its options carry a SAML token issued for
			// ADMIN together with the secret type SX.
			options.setProperty("SAML_TOKEN", server.getState().get(Identities.class).issueSaml(admin(), "SX"));
			options.setProperty("SECRET_TYPE", "SX");
			try (Connection second = Connection.open("localhost", server.getPort(), options, null, server.getCertFolder())) {
				second.setTimeout(20000);
				// The third argument is the session ID of the first connection, the session to be
				// ended.
				CreateSession login = second.login(100, "IT", first.getSessionInfo().getSessionId());
				assertTrue(login.isLoginSuccessful());
				assertEquals("ADMIN/IT", login.getUserObject().toString());
				// Recorder.handleIOException prefers the cause's message, so this text is the
				// cause's: close code 1008 with its reason.
				assertEquals("handleIOException code:1008, reason:session ended by a login of its user", recorder.next());
				assertFalse(first.isValid());
				assertTrue(second.isValid());
			}
		}
	}

	/** Single sign-on with a Kerberos token from the user's login, and with a SPNEGO token. */
	@Test
	void logsInWithKerberosAndSpnego() throws Exception {
		KerberosRealm realm = server.getState().get(KerberosRealm.class);
		// The realm is started for the server's system name, and the finally block stops it even
		// when an assertion fails.
		realm.start(server.getState().get(Servers.class).getSystemName());
		try {
			assertEquals("admin@STANDIN.TEST", realm.logIn("admin", admin()));
			try (Connection connection = open()) {
				// SSOConfiguration(100) carries no token here, yet the login succeeds after the
				// realm.logIn above.
				assertTrue(connection.login(new SSOConfiguration(100)).isLoginSuccessful());
				assertEquals("ADMIN", connection.getSessionInfo().getUserName());
				assertEquals("IT", connection.getSessionInfo().getDepartment());
			}
			try (Connection connection = open()) {
				assertTrue(connection.login(new SSOConfiguration(100, null, realm.browserToken())).isLoginSuccessful());
				assertEquals("ADMIN", connection.getSessionInfo().getUserName());
			}
			try (Connection connection = open()) {
				// A token the realm did not issue makes login return a refused result rather than
				// throw.
				assertFalse(connection.login(new SSOConfiguration(100, null, "Zm9yZ2Vk")).isLoginSuccessful());
			}
			// The principal's user is not in client 200.
			try (Connection connection = open()) {
				assertFalse(connection.login(new SSOConfiguration(200, null, realm.browserToken())).isLoginSuccessful());
			}
		} finally {
			realm.stop();
		}
	}

	/** A reply that comes too late throws TimeoutException; a broken connection reaches the handler. */
	@Test
	void timeoutAndBrokenConnectionReachTheCaller() throws Exception {
		try (Connection connection = logIn()) {
			// A 300 ms timeout against a 1500 ms answer delay makes sendRequestAndWait give up
			// first. The delay applies to the shared server, so finally resets it to 0.
			connection.setTimeout(300);
			server.setAnswerDelay(1500);
			try {
				assertThrows(TimeoutException.class, () -> connection.sendRequestAndWait(new GetSessionTZ()));
				Reply reply = new Reply();
				// This request is sent without waiting, and the connection is dropped while its
				// answer is still held back. Its handler then gets an IOException, which the
				// future reports as the cause.
				connection.sendRequest(new GetSessionTZ(), reply);
				server.dropConnections();
				ExecutionException e = assertThrows(ExecutionException.class, () -> reply.get(10, TimeUnit.SECONDS));
				assertEquals("code:1011, reason:server error", e.getCause().getMessage());
			} finally {
				server.setAnswerDelay(0);
			}
		}
	}

	/** The connect steps, the native server_data frame as hex dump, and the XML both ways. */
	@Test
	void tracesTheTraffic() throws IOException {
		Recorder trace = new Recorder();
		// Here the Recorder is passed as the trace listener: debug lines, inbound messages and
		// outbound messages go to three separate lists.
		try (Connection connection = Connection.open("localhost", server.getPort(), null, trace, server.getCertFolder())) {
			connection.setTimeout(20000);
			connection.login(100, "ADMIN", "IT", "secret100", 'E');
		}
		assertTrue(trace.debug.stream().anyMatch(m -> m.matches("Opening connection to .*:" + server.getPort() + " finished in \\d+ ms")), trace.debug.toString());
		assertTrue(trace.debug.contains("Reading server_data message"), trace.debug.toString());
		assertTrue(trace.debug.stream().anyMatch(m -> m.startsWith("Connected to client=0100 user=ADMIN department=IT")), trace.debug.toString());
		// The first inbound message is the binary server_data frame, traced as a hex dump. The
		// second line starts at offset 00000010, so each line holds 16 bytes.
		String serverData = trace.in.get(0);
		assertTrue(serverData.startsWith("00000000 41"), serverData);
		assertTrue(serverData.contains("\n00000010 "), serverData);
		// The first outbound message is the login envelope with request number 1, printed with
		// line breaks and a three-space indent.
		assertTrue(trace.out.get(0).startsWith("<envelope request=\"1\">\n   <request name=\"login\""), trace.out.get(0));
		assertTrue(trace.in.get(1).contains("<loginret"), trace.in.get(1));
	}

	/**
	 * Requests with the same properties share one pooled connection until shutdown or the end
	 * of its lifetime; a refused login throws with the server's text.
	 */
	@Test
	void pooledRequestsShareOneConnection() throws Exception {
		AEConnectionPool pool = new AEConnectionPool(2);
		GetSessionTZ first = new GetSessionTZ();
		pool.sendRequestAndWait(properties("secret100"), first);
		assertEquals("Europe/Vienna", first.getTimeZone().getID());
		// A new but equal ConnectProperties reuses the pooled connection, so the pool still holds
		// one.
		pool.sendRequestAndWait(properties("secret100"), new GetSessionTZ());
		assertEquals(1, pool.size());
		// A refused login reaches the pool's caller as an IOException whose message holds the
		// server's text and the client, user and department.
		IOException refused = assertThrows(IOException.class, () -> pool.sendRequestAndWait(properties("wrong"), new GetSessionTZ()));
		assertEquals("Login refused: unknown user or wrong password (client 0100, user ADMIN, department IT).", refused.getMessage());
		pool.shutdown();
		assertEquals(0, pool.size());
		// After shutdown the pool is empty, and the next request opens a new pooled connection.
		pool.sendRequestAndWait(properties("secret100"), new GetSessionTZ());
		assertEquals(1, pool.size());
		// Closed once more than two whole seconds have passed since it was made.
		for (int i = 0; i < 100 && pool.size() > 0; i++) {
			Thread.sleep(100);
		}
		assertEquals(0, pool.size());
	}

	/**
	 * Every call builds a fresh ConnectProperties for ADMIN/IT in client 100 that points at the
	 * test server and its certificate folder; only the password differs.
	 */
	private static ConnectProperties properties(String password) {
		ConnectProperties properties = new ConnectProperties(100, "ADMIN", "IT", password);
		properties.setCPConnection("localhost", server.getPort());
		properties.setTrustedCertFolderPath(server.getCertFolder());
		return properties;
	}

	/** The server takes the new password, and the next login needs it. */
	@Test
	void changesThePassword() throws IOException {
		// A separate user takes the password change, so ADMIN's password stays the one the other
		// tests log in with.
		server.getState().get(Users.class).addUser(100, "CHANGER", "IT", "first-pw", 0);
		try (Connection connection = open()) {
			connection.login(100, "CHANGER", "IT", "first-pw", 'E');
			ChangePassword wrong = new ChangePassword("not-it", "second-pw");
			// A wrong old password comes back as a message box, not an exception, and leaves the
			// password unchanged, so the next request with the right old password succeeds.
			connection.sendRequestAndWait(wrong);
			assertEquals("The password was not changed: the old password of CHANGER/IT is wrong.", wrong.getMessageBox().getText());
			ChangePassword change = new ChangePassword("first-pw", "second-pw");
			connection.sendRequestAndWait(change);
			assertNull(change.getMessageBox());
		}
		try (Connection connection = open()) {
			assertFalse(connection.login(100, "CHANGER", "IT", "first-pw", 'E').isLoginSuccessful());
		}
		try (Connection connection = open()) {
			assertTrue(connection.login(100, "CHANGER", "IT", "second-pw", 'E').isLoginSuccessful());
		}
		// "%33s" pads "x" to 33 characters, and the constructor throws for that new password
		// before anything is sent.
		assertThrows(IllegalArgumentException.class, () -> new ChangePassword("first-pw", String.format("%33s", "x")));
	}

	/** Values the server encrypted with the session key decrypt to the plain text. */
	@Test
	void decryptsValuesOfTheSession() throws Exception {
		try (Connection connection = logIn()) {
			ConnectionAttributes info = connection.getSessionInfo();
			// The text contains non-ASCII letters, so the session encoding takes part in the round
			// trip; "one whole block." has exactly 16 characters.
			String plain = "Grüße aus Wien, 2024";
			assertEquals(plain, Encryption.decrypt(SessionEventsArea.encryptAES(plain, info.getUserIdnr(), info.getSessionId(), info.getEncoding()), info));
			assertEquals("one whole block.", Encryption.decrypt(SessionEventsArea.encryptAES("one whole block.", info.getUserIdnr(), info.getSessionId(), info.getEncoding()), info));
			// The same text goes through the RC4 form, which CITEncryption decrypts with the same
			// session values.
			assertEquals(plain, CITEncryption.decrypt(SessionEventsArea.encryptRC4(plain, info.getUserIdnr(), info.getSessionId()), info));
			// Without the length in front the whole text is the value.
			String key = C2.set8ByteString(info.getUserIdnr()) + C2.set8ByteString(info.getSessionId());
			assertEquals("abc", CITEncryption.decrypt(C2.encode("abc", true, key), info));
		}
	}

	/** Records the events in the order they come, and the traced messages. */
	private static final class Recorder implements INotificationListener, IKickEventListener, DebugAndTraceListener {
		/**
		 * Holds KickEvents, Forms and callback strings in one queue in arrival order, so a test
		 * can check the order of calls.
		 */
		private final BlockingQueue<Object> calls = new LinkedBlockingQueue<>();
		/**
		 * The trace lists are copy-on-write, so the test can iterate them while entries may still
		 * be added from another thread.
		 */
		final List<String> in = new CopyOnWriteArrayList<>();
		final List<String> out = new CopyOnWriteArrayList<>();
		final List<String> debug = new CopyOnWriteArrayList<>();

		Object next() throws InterruptedException {
			// A missing event fails the test after ten seconds instead of blocking it.
			Object call = calls.poll(10, TimeUnit.SECONDS);
			assertNotNull(call, "no event arrived");
			return call;
		}

		@Override
		public void kickPerformed(KickEvent event) {
			calls.add(event);
		}

		@Override
		public void asyncMessage(AsyncMessage message) {
			calls.add("asyncMessage " + message.getNumber() + " " + message.getInsert() + " " + message.getText());
		}

		@Override
		public void read(Form form) {
			calls.add(form);
		}

		@Override
		public void treeChanged() {
			calls.add("treeChanged");
		}

		@Override
		public void activityListChanged() {
			calls.add("activityListChanged");
		}

		@Override
		public void highestCallOperatorChanged() {
			calls.add("highestCallOperatorChanged");
		}

		@Override
		public void processingStopped() {
			calls.add("processingStopped");
		}

		@Override
		public void processingStarted() {
			calls.add("processingStarted");
		}

		@Override
		public void activationMessages(int runNumber, UC4ObjectName task, TranslatedMessage[] messages) {
			// The callback becomes one line: the run number, the task name, then " | number text"
			// for each message.
			StringBuilder text = new StringBuilder("activationMessages " + runNumber + " " + task.getName());
			for (TranslatedMessage message : messages) {
				text.append(" | ").append(message.getNumber()).append(' ').append(message.getText());
			}
			calls.add(text.toString());
		}

		@Override
		public void promptInputRequired(int runID) {
			calls.add("promptInputRequired " + runID);
		}

		@Override
		public void handleIOException(IOException e) {
			// When an IOException wraps a cause, the cause's message is recorded; this is how the
			// close reason shows in loginWithKicksEndsTheKickedSession.
			calls.add("handleIOException " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
		}

		@Override
		public void messageIn(String message) {
			in.add(message);
		}

		@Override
		public void messageOut(String message) {
			out.add(message);
		}

		@Override
		public void messageDebug(String message) {
			debug.add(message);
		}
	}

	/**
	 * The same future adapter as in ConnectionTest: a reply completes it, and an IOException fails
	 * it.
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
