// Stand-in for the server (stubs/, compiled with the tests only); not part of the library.
package standin;

import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.eclipse.jetty.server.HttpConfiguration;
import org.eclipse.jetty.server.HttpConnectionFactory;
import org.eclipse.jetty.server.SecureRequestCustomizer;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.server.SslConnectionFactory;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.ssl.SslContextFactory;
import org.eclipse.jetty.websocket.servlet.WebSocketServlet;
import org.eclipse.jetty.websocket.servlet.WebSocketServletFactory;
import org.w3c.dom.Document;

/**
 * Stand-in for the server: a TLS-only WebSocket server on 127.0.0.1 (path {@code /api},
 * sub-protocol {@code xml}) that answers the library's requests from a small in-memory system
 * ({@link ServerState}).
 * <p>
 * Each area of requests is one class with a static {@code register(StandInServer)} method, called
 * by one line in the constructor; it registers its handlers with {@link #on} (XML requests, by the
 * {@code name} of the first {@code <request>}), {@link #onBeforeLogin} (the same, also served
 * before login) and {@link #onNative} (native requests, by message name). A request nobody serves
 * is answered with a message box.
 */
public final class StandInServer {

	/** Message: the request is not served. Insert: the request name. */
	static final int MSG_NOT_SERVED = 45001;
	/** Message: the request needs a session. Insert: the request name. */
	static final int MSG_NOT_LOGGED_IN = 45002;
	/** Message: the request failed. Insert: the request name and the reason. */
	static final int MSG_FAILED = 45003;

	private static final int MAX_MESSAGE_SIZE = 99999999;

	private final ServerState state = new ServerState();
	private final Map<String, XmlHandler> handlers = new HashMap<>();
	private final Set<String> beforeLogin = new HashSet<>();
	private final Map<String, NativeHandler> nativeHandlers = new HashMap<>();
	private final Set<StandInSocket> sockets = ConcurrentHashMap.newKeySet();
	private volatile long answerDelay;
	private Server jetty;
	private ServerConnector connector;
	private TlsCertificate certificate;

	private StandInServer() {
		SessionArea.register(this);
		MonitorArea.register(this);
		StoreArea.register(this);
		ExecutionArea.register(this);
		ObjectArea.register(this);
		AdminArea.register(this);
		SessionEventsArea.register(this);
	}

	/**
	 * Makes a certificate for localhost and 127.0.0.1, and starts the server on an ephemeral port.
	 *
	 * @return the running server
	 * @throws Exception
	 *             if the certificate cannot be made or the server cannot start
	 */
	public static StandInServer start() throws Exception {
		// Jetty's own log: warnings only, and no start-up announcement, unless set otherwise.
		if (System.getProperty("org.eclipse.jetty.LEVEL") == null) {
			System.setProperty("org.eclipse.jetty.LEVEL", "WARN");
			System.setProperty("org.eclipse.jetty.util.log.announce", "false");
		}
		StandInServer server = new StandInServer();
		server.certificate = TlsCertificate.create();
		try {
			server.startJetty();
		} catch (Exception e) {
			server.stop();
			throw e;
		}
		return server;
	}

	private void startJetty() throws Exception {
		SslContextFactory.Server ssl = new SslContextFactory.Server();
		ssl.setKeyStorePath(certificate.getKeyStorePath());
		ssl.setKeyStoreType("PKCS12");
		ssl.setKeyStorePassword(certificate.getPassword());
		HttpConfiguration https = new HttpConfiguration();
		https.addCustomizer(new SecureRequestCustomizer());
		jetty = new Server();
		connector = new ServerConnector(jetty, new SslConnectionFactory(ssl, "http/1.1"), new HttpConnectionFactory(https));
		connector.setHost("127.0.0.1");
		connector.setPort(0);
		jetty.addConnector(connector);
		ServletContextHandler context = new ServletContextHandler();
		context.setContextPath("/");
		context.addServlet(new ServletHolder(new WebSocketServlet() {
			private static final long serialVersionUID = 1L;

			@Override
			public void configure(WebSocketServletFactory factory) {
				factory.getPolicy().setMaxTextMessageSize(MAX_MESSAGE_SIZE);
				factory.getPolicy().setMaxBinaryMessageSize(MAX_MESSAGE_SIZE);
				factory.setCreator((request, response) -> {
					if (!request.getSubProtocols().contains("xml")) {
						return null;
					}
					response.setAcceptedSubProtocol("xml");
					return new StandInSocket(StandInServer.this);
				});
			}
		}), "/api");
		jetty.setHandler(context);
		jetty.start();
		state.get(Servers.class).register("JCP", "localhost", getPort());
	}

	/**
	 * @return the port the server listens on, on 127.0.0.1
	 */
	public int getPort() {
		return connector.getLocalPort();
	}

	/**
	 * @return the folder holding the server's certificate in DER form
	 */
	public String getCertFolder() {
		return certificate.getCertFolder();
	}

	/**
	 * @return the in-memory system
	 */
	public ServerState getState() {
		return state;
	}

	/**
	 * Stops the server and deletes its certificate folders.
	 */
	public void stop() {
		try {
			if (jetty != null) {
				jetty.stop();
			}
		} catch (Exception ignore) {
		} finally {
			if (certificate != null) {
				certificate.delete();
			}
		}
	}

	/**
	 * Serves the XML requests with this name, for logged-in sessions.
	 */
	public synchronized void on(String requestName, XmlHandler handler) {
		handlers.put(requestName, handler);
	}

	/**
	 * Serves the XML requests with this name, before login as well.
	 */
	public synchronized void onBeforeLogin(String requestName, XmlHandler handler) {
		on(requestName, handler);
		beforeLogin.add(requestName);
	}

	/**
	 * Serves the native requests with this message name (for logged-in sessions).
	 */
	public synchronized void onNative(String messageName, NativeHandler handler) {
		nativeHandlers.put(messageName, handler);
	}

	/**
	 * Sends an event document (kick, actprint, asyncmsg, ucread) to every logged-in session.
	 */
	public void pushToAll(Document event) {
		for (StandInSocket socket : sockets) {
			if (socket.getSession().isLoggedIn()) {
				try {
					socket.sendText(event);
				} catch (IOException ignore) {
					// that connection is closing
				}
			}
		}
	}

	/**
	 * Answers XML requests only after this time (0: at once), as a busy server does.
	 */
	public void setAnswerDelay(long millis) {
		answerDelay = millis;
	}

	/**
	 * Ends every connection as a failing server does (status 1011).
	 */
	public void dropConnections() {
		for (StandInSocket socket : sockets) {
			socket.close(1011, "server error");
		}
	}

	/**
	 * Ends the session with this id if it is one of the user's (status 1008).
	 */
	void endSession(String sessionId, Users.User user) {
		for (StandInSocket socket : sockets) {
			SessionState session = socket.getSession();
			if (sessionId.equals(session.getSessionId()) && user.getName().equals(session.getUser()) && user.getDepartment().equals(session.getDepartment())) {
				socket.close(1008, "session ended by a login of its user");
			}
		}
	}

	void opened(StandInSocket socket, boolean open) {
		if (open) {
			sockets.add(socket);
		} else {
			sockets.remove(socket);
		}
	}

	void dispatch(Exchange exchange, String name, String sessionId) throws IOException {
		if (answerDelay > 0) {
			try {
				Thread.sleep(answerDelay);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		XmlHandler handler;
		boolean open;
		synchronized (this) {
			handler = handlers.get(name);
			open = beforeLogin.contains(name);
		}
		String own = exchange.getSession().getSessionId();
		if (handler == null) {
			exchange.replyMessageBox(MSG_NOT_SERVED, name);
		} else if (!open && (own == null || !own.equals(sessionId))) {
			exchange.replyMessageBox(MSG_NOT_LOGGED_IN, name);
		} else {
			try {
				handler.handle(exchange);
			} catch (Exception e) {
				failed(exchange, e);
			}
			unanswered(exchange, name);
		}
	}

	void dispatchNative(Exchange exchange, String messageName) throws IOException {
		NativeHandler handler;
		synchronized (this) {
			handler = nativeHandlers.get(messageName);
		}
		if (handler == null) {
			exchange.replyMessageBox(MSG_NOT_SERVED, messageName);
		} else if (!exchange.getSession().isLoggedIn()) {
			exchange.replyMessageBox(MSG_NOT_LOGGED_IN, messageName);
		} else {
			try {
				handler.handle(exchange);
			} catch (Exception e) {
				failed(exchange, e);
			}
			unanswered(exchange, messageName);
		}
	}

	private void unanswered(Exchange exchange, String name) throws IOException {
		if (!exchange.isAnswered()) {
			exchange.replyMessageBox(MSG_FAILED, name + "|no answer");
		}
	}

	void failed(Exchange exchange, Exception e) {
		if (exchange.isAnswered()) {
			return;
		}
		try {
			String name = exchange.getRequest() != null ? exchange.getRequest().getAttribute("name") : "";
			exchange.replyMessageBox(MSG_FAILED, name + "|" + e);
		} catch (IOException | RuntimeException ignore) {
		}
	}
}
