/*
 * Keeps one client connection to a JCP server over a secure WebSocket and exchanges requests and
 * replies with it, either as XML text or as tagged binary (native) messages. The constructor joins
 * a process-wide WebSocketClient that every instance shares, opens the session, then blocks until
 * the server's first binary message delivers server data. Requests get increasing numbers:
 * sendRequestAndWait waits on the shared lock until the receive side files the reply under that
 * number, while sendRequest registers a handler that the receive side calls instead. Event
 * documents (kicks, activation protocols, async messages, forms) go to listeners and never reach
 * waiters. Transport errors are recorded as a background exception that the next wait rethrows.
 */
package com.uc4.communication;

import com.norvoria.protocol.Headm;
import com.norvoria.protocol.Message;
import com.norvoria.protocol.MessageBuffer;
import com.norvoria.protocol.Protocol;
import com.norvoria.protocol.ServerData;
import com.uc4.api.Form;
import com.uc4.api.Template;
import com.uc4.communication.requests.CreateObject;
import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.GetRestEndpoints;
import com.uc4.communication.requests.GetSessionTZ;
import com.uc4.communication.requests.XMLRequest;
import com.uc4.translate.MessageFactory;
import com.uc4.util.Encoding;
import com.uc4.util.Maxim;
import com.uc4.util.NATDocument;
import com.uc4.util.SecureXmlParser;
import com.uc4.util.XMLDocument;

import java.io.Closeable;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.api.WriteCallback;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketClose;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketConnect;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketError;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketFrame;
import org.eclipse.jetty.websocket.api.annotations.OnWebSocketMessage;
import org.eclipse.jetty.websocket.api.annotations.WebSocket;
import org.eclipse.jetty.websocket.api.extensions.Frame;
import org.eclipse.jetty.websocket.client.ClientUpgradeRequest;
import org.eclipse.jetty.websocket.client.WebSocketClient;
import org.eclipse.jetty.websocket.common.WebSocketSession;
import org.eclipse.jetty.websocket.common.WebSocketSessionListener;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * WebSocket connection to the JCP, exchanging XML and native (NAT) messages.
 *
 */
@WebSocket
public class WebSocketConnection implements AEConnection, Closeable {

	/**
	 * Applied as both the binary and the text message size limit of the shared client, so larger
	 * frames are refused by the WebSocket policy.
	 */
	private static final int MAX_MESSAGE_SIZE = 99999999;
	/**
	 * How long the constructor waits, after the socket opens, for the binary message that carries
	 * server data before giving up.
	 */
	private static final int SIGNATURE_READ_TIMEOUT_IN_MILLIS = 60 * 1000;
	/**
	 * Connect timeout used when the options hold no positive Integer under CONNECT_TIMEOUT_MILLIS.
	 */
	private static final int DEFAULT_INITIAL_TIMEOUT_IN_MILLIS = 90 * 1000;

	/**
	 * Filled from tag 65 of a binary message; the login methods read the system name and server
	 * version from it, so they need the constructor to have finished.
	 */
	private ServerData serverData;
	/**
	 * Serializes outgoing XML requests without an XML declaration; only send uses it.
	 */
	private Transformer xformer;
	private DocumentBuilder builder;
	/**
	 * Created in init and then filled by saveProperties, the login methods and the receive side;
	 * almost every other method reads it.
	 */
	private volatile ConnectionAttributes sessionInfo;
	/**
	 * Source of request numbers; both send paths increment it, so the first request is numbered 1.
	 */
	private AtomicInteger requestNumber = new AtomicInteger(0);
	/**
	 * Replies that arrived with no registered handler, keyed by request number; guarded by lock
	 * and polled by waitForResult.
	 */
	private Map<String, XMLDocument> receivedDocuments;
	/**
	 * Created on the first sendRequest; each handler is removed when its reply arrives, so it runs
	 * once.
	 */
	private Map<String, IResponseHandler> resultListener;
	/**
	 * Last transport or parse failure; once set, every later wait rethrows it and checkConnection
	 * attaches it as the cause.
	 */
	private volatile IOException backgroundException;
	private CopyOnWriteArrayList<INotificationListener> notificationListener;
	private CopyOnWriteArrayList<IKickEventListener> kickEventListeners;
	/**
	 * Holds the trace listener; it is read on the receive threads, hence the atomic reference.
	 */
	private final AtomicReference<TraceListener> listenerRef = new AtomicReference<TraceListener>();
	/**
	 * Separate indenting transformer for trace output, created lazily and shared by all trace
	 * calls under lock.
	 */
	private volatile Transformer traceTransformer;
	/**
	 * Monitor for both reply maps, for sendRequestAndWait and sendRequest, and for the
	 * wait/notifyAll handshake between waiting callers and the receive side.
	 */
	private final Object lock = new Object();
	/**
	 * Serializes creating, starting and stopping the shared client across all instances, so one
	 * constructor cannot stop it while another is connecting.
	 */
	private static final Object staticLockWebSocketClient = new Object();
	/**
	 * Request timeout in milliseconds; 0 means waitForResult waits without limit.
	 */
	private int timeout;
	private boolean disableNativeMessageTracing;
	private final InetSocketAddress jcpAddress;
	/**
	 * Counted down once by handleNativeMessage when server data arrives; the constructor awaits
	 * it.
	 */
	private final CountDownLatch serverDataReceived;
	/**
	 * Set by onConnect; send, checkConnection and close all need it to be non-null.
	 */
	private volatile Session session;
	private int initialConnectTimeoutMillis = DEFAULT_INITIAL_TIMEOUT_IN_MILLIS;
	/**
	 * Created each time the shared client is started and shut down when the last open session is
	 * gone.
	 */
	private static ScheduledExecutorService keepAlive;
	/**
	 * One client for every connection in the process; null until the first connect and again after
	 * the last session closes.
	 */
	private static final AtomicReference<WebSocketClient> sharedWebSocketClient = new AtomicReference<WebSocketClient>();

	/**
	 * Create a new connection
	 *
	 * @param hostname
	 *            The name or address of the JCP
	 * @param port
	 *            The port of the JCP
	 * @param traceListener
	 *            Extension for tracing, Debug
	 * @param options
	 *            Additional options
	 * @param trustedCertFolderPath
	 *            must contain the path to a directory which holds all certificates
	 * @throws IOException
	 *             If the connection cannot be initialized with the desired values.
	 */
	WebSocketConnection(String hostname, int port, java.util.Properties options, DebugAndTraceListener traceListener, String trustedCertFolderPath)
			throws IOException {
		// Must run before the TLS client is created, since it only changes a system property that
		// later connections read.
		configureIBMProperties();
		listenerRef.set(traceListener);
		// Built from the raw host and port; login uses its resolved address as a default service
		// name for single sign-on.
		jcpAddress = new InetSocketAddress(hostname, port);
		Future<Session> futureConnection = null;
		try {
			// Set up before init and the connect call, because the first binary message may arrive
			// as soon as the session opens.
			serverDataReceived = new CountDownLatch(1);

			// init must come before saveProperties, which writes into the sessionInfo that init
			// creates; saveProperties in turn must come before the connect, because it may change
			// initialConnectTimeoutMillis.
			init();
			saveProperties(options);
			// Upgrade request for the xml sub-protocol
			ClientUpgradeRequest clientUpgradeRequest = new ClientUpgradeRequest();
			// Asks the server for the xml sub-protocol during the upgrade handshake.
			clientUpgradeRequest.setSubProtocols("xml");

			URI serverURI = new URI("wss", null, hostname, port, "/api", null, null);
			ConnectTracingStopwatch connectTracingStopwatch = ConnectTracingStopwatch.createStarted(traceListener, "Opening connection to %s", jcpAddress);
			// Starting the client and calling connect happen under the static lock, so a session
			// that is closing elsewhere cannot stop the client between these steps.
			synchronized (staticLockWebSocketClient) {
				startWebSocketClientIfNotRunning(trustedCertFolderPath);
				// The timeout is set on the shared client, so each constructor sets its own value
				// again just before its connect.
				sharedWebSocketClient.get().setConnectTimeout(initialConnectTimeoutMillis);
				// Create the connection object
				futureConnection = sharedWebSocketClient.get().connect(this, serverURI, clientUpgradeRequest);
				// Wait for connection to be established
				futureConnection.get(initialConnectTimeoutMillis, TimeUnit.MILLISECONDS);
			}
			// Only reached once the session is open; the server data message comes separately, and
			// the await below handles it.
			connectTracingStopwatch.logFinished();

			ConnectTracingStopwatch sd = ConnectTracingStopwatch.createStarted(traceListener, "Reading server_data message");
			// The server itself sends the server_data message in order to establish
			// if the connection with the jcp was successful.
			if (!serverDataReceived.await(SIGNATURE_READ_TIMEOUT_IN_MILLIS, TimeUnit.MILLISECONDS)) {
				// Thrown inside the try, so the catch block below also wraps it in the IOException
				// with the host and port.
				throw new java.util.concurrent.TimeoutException(
						String.format("Timeout while waiting for signature after %dms while connecting to %s:%d", SIGNATURE_READ_TIMEOUT_IN_MILLIS,
								hostname, port));
			}
			sd.logFinished();
		} catch (Exception e) {
			// Cleanup errors are only traced, so the caller always gets the original failure as
			// the cause.
			try {
				// If future is still running, cancel it
				if (futureConnection != null && !futureConnection.isDone()) {
					// Cancels a connect attempt that is still pending, for example after the get
					// above timed out.
					futureConnection.cancel(true);
				}
				// Closes a session that may already be open; checkWebSocketClientStatus then stops
				// the shared client if no other instance still has an open session.
				close();
				checkWebSocketClientStatus();
			} catch (Exception ex) {
				traceMessage("%s", ex.getMessage());
			}
			throw new IOException(String.format("Failed to connect to %s:%d", hostname, port), e);
		}
	}

	/**
	 * Only on a JVM whose vendor string contains "ibm"; a value the user already set is kept.
	 */
	static void configureIBMProperties() {
		if (System.getProperty("java.vendor").toLowerCase().contains("ibm")) {
			String overrideDefaultCSName = "com.ibm.jsse2.overrideDefaultCSName";
			if (System.getProperty(overrideDefaultCSName) == null) {
				System.setProperty(overrideDefaultCSName, "true");
			}
		}
	}

	/**
	 * Only an Integer object counts, so a value stored as text in Properties, such as "5000",
	 * yields 0 and the default stays.
	 */
	private int getInitialConnectTimeout(Object initialTimeout) {
		int timeoutMillis = 0;
		if (initialTimeout instanceof Integer) {
			timeoutMillis = (int) initialTimeout;
		}
		return timeoutMillis;
	}

	/**
	 * Returns at once if any session of the shared client is still open; otherwise it stops the
	 * ping scheduler, stops and destroys the client, and clears the reference so the next
	 * constructor builds a new client.
	 */
	private void checkWebSocketClientStatus() throws Exception {
		synchronized (staticLockWebSocketClient) {

			if (sharedWebSocketClient.get() != null && sharedWebSocketClient.get().isRunning()) {
				for (Session s : sharedWebSocketClient.get().getOpenSessions()) {
					if (s.isOpen()) {
						return;
					}
				}
				traceMessage("WebSocketClient has no more active sessions and will shut down.");
				keepAlive.shutdown();
				sharedWebSocketClient.get().stop();
				sharedWebSocketClient.get().destroy();
				sharedWebSocketClient.set(null);
				traceMessage("WebSocketClient stopped.");
			}
		}
	}

	/**
	 * Callers hold staticLockWebSocketClient. A stopped client is restarted in place, and a
	 * cleared one is created first.
	 */
	private void startWebSocketClientIfNotRunning(String trustedCertFolderPath) throws Exception {
		if (sharedWebSocketClient.get() == null) {
			createNewClient(trustedCertFolderPath);
		}
		if (!sharedWebSocketClient.get().isRunning()) {
			sharedWebSocketClient.get().start();
			traceMessage("WebSocketClient started.");

			// Keeps connection alive
			Runnable ping = () -> {
				try {
					WebSocketClient client = sharedWebSocketClient.get();
					// The client may have been cleared by checkWebSocketClientStatus while this
					// task was still scheduled.
					if (client == null) {
						return;
					}
					for (Session openSession : client.getOpenSessions()) {
						openSession.getRemote().sendPing(ByteBuffer.wrap(Instant.now().toString().getBytes(StandardCharsets.US_ASCII)));
						traceMessage("%s: Sending PING message to server %s from %s", LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME),
								openSession.getRemoteAddress(), openSession.getLocalAddress());
					}
				} catch (IOException ignore) {
				}
			};
			// A new scheduler comes with each start; checkWebSocketClientStatus shuts it down when
			// it stops the client.
			keepAlive = Executors.newSingleThreadScheduledExecutor(new KeepAliveThreadFactory());
			keepAlive.scheduleWithFixedDelay(ping, 50, 50, TimeUnit.SECONDS);
		}
	}

	/**
	 * Configures TLS 1.2 only, with HTTPS host-name verification, and trusts the certificates in
	 * the given folder.
	 */
	private void createNewClient(String trustedCertFolderPath) {
		CompositeSslContextFactory sslContextFactory = new CompositeSslContextFactory(listenerRef.get());
		sslContextFactory.setTrustedCertPath(trustedCertFolderPath);
		sslContextFactory.setIncludeProtocols("TLSv1.2");
		sslContextFactory.setEndpointIdentificationAlgorithm("HTTPS");
		ClassLoader previousThreadClassLoader = Thread.currentThread().getContextClassLoader();
		try {
			// The client is created with this class's loader as the context loader and the
			// previous loader is restored in finally, so classes the client loads come from the
			// loader of this code.
			Thread.currentThread().setContextClassLoader(getClass().getClassLoader());
			sharedWebSocketClient.set(new WebSocketClient(sslContextFactory));
			sharedWebSocketClient.get().getPolicy().setMaxBinaryMessageSize(MAX_MESSAGE_SIZE);
			sharedWebSocketClient.get().getPolicy().setMaxTextMessageSize(MAX_MESSAGE_SIZE);
			sharedWebSocketClient.get().setStopAtShutdown(true);
			// Removing the shared client hinges on the session-closed callback; the opened
			// callback has nothing to do.
			sharedWebSocketClient.get().addSessionListener(new WebSocketSessionListener() {

				@Override
				public void onSessionOpened(WebSocketSession session) {
				}

				// Runs the status check on a new thread, so the close callback does not block on
				// the static lock or on stopping the client that is delivering it.
				@Override
				public void onSessionClosed(WebSocketSession session) {
					// asynchronously run checkWebSocketClientStatus()
					new Thread(() -> {
						try {
							checkWebSocketClientStatus();
						} catch (Exception e) {
							traceMessage("Could not stop WebSocketClient: %s", e.toString());
						}
					}).start();
				}
			});
		} finally {
			Thread.currentThread().setContextClassLoader(previousThreadClassLoader);
		}
	}

	/**
	 * Daemon ping threads, so the keep-alive scheduler never keeps the JVM running.
	 */
	private static class KeepAliveThreadFactory implements ThreadFactory {
		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "Automic WebSocket ping thread");
			thread.setPriority(Thread.NORM_PRIORITY);
			thread.setDaemon(true);
			return thread;
		}
	}

	/**
	 * With null options every default stays, including the connect timeout and native tracing.
	 */
	private void saveProperties(final java.util.Properties options) {
		if (options == null) {
			return;
		}
		String hostName = options.getProperty("HOSTNAME");

		if (hostName == null) {
			try {
				// Falls back to the local host name; if that lookup fails, the remote host is set
				// to null.
				hostName = java.net.InetAddress.getLocalHost().getHostName();
			} catch (java.net.UnknownHostException ignore) {
			}
		}

		sessionInfo.setRemoteHost(hostName);

		sessionInfo.setRemoteID(options.getProperty("REMOTE_ID"));
		// A non-numeric WORKFLOW_ID throws NumberFormatException, which the constructor's catch
		// turns into an IOException.
		sessionInfo.setWFRunID(Long.parseLong(options.getProperty("WORKFLOW_ID", "0")));
		sessionInfo.setAgentName(options.getProperty("AGENTNAME"));
		sessionInfo.setSamlToken(options.getProperty("SAML_TOKEN", null));
		sessionInfo.setPasswordType(options.getProperty("SECRET_TYPE", null));
		// Only the exact upper-case text "YES" turns native hex-dump tracing off.
		disableNativeMessageTracing = options.getProperty("DISABLE_NATIVE_TRACING", "NO").equals("YES");

		int initialConnect = getInitialConnectTimeout(options.get("CONNECT_TIMEOUT_MILLIS"));
		if (initialConnect > 0) {
			initialConnectTimeoutMillis = initialConnect;
		}
	}

	/**
	 * Sets the timeout for requests in milliseconds
	 *
	 * @param millis
	 *            timeout in milliseconds. 0 for infinite timeout.
	 */
	void setTimeout(int millis) {
		// Negative values are rejected; waitForResult treats 0 as no limit.
		if (millis < 0)
			throw new IllegalArgumentException("Timeout cannot be < 0: " + millis);
		this.timeout = millis;
	}

	/**
	 * Get the timeout for all following requests
	 *
	 * @return the timeout in milliseconds
	 */
	int getTimeout() {
		return timeout;
	}

	// initializes some fields
	private void init() throws TransformerConfigurationException {
		// Builds the shared state used for the rest of the connection: session attributes, reply
		// map, listener lists, the serializer for outgoing XML and the parser for incoming text.
		TransformerFactory tf = TransformerFactory.newInstance();
		// Make XXE exploits impossible if someone mucks with the factory
		tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
		tf.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
		this.sessionInfo = new ConnectionAttributes();
		this.receivedDocuments = new HashMap<>();
		this.notificationListener = new CopyOnWriteArrayList<INotificationListener>();
		this.kickEventListeners = new CopyOnWriteArrayList<IKickEventListener>();
		this.xformer = tf.newTransformer();
		xformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
		builder = SecureXmlParser.newBuilder();
		try {
			// A failure here only disables XML tracing; it does not stop the connection.
			initTraceTransformer();
		} catch (Exception e) {
			traceMessage("Problem initializing XML trace transformer for the whole session", e);
		}
	}

	// tracing and ignored exceptions
	private void traceMessage(String string, Object... args) {
		// Only a DebugAndTraceListener receives these messages, and errors from formatting or from
		// the listener are swallowed.
		TraceListener listener = listenerRef.get();
		if (listener instanceof DebugAndTraceListener) {
			try {
				((DebugAndTraceListener) listener).messageDebug(String.format(string, args));
			} catch (Exception ignore) {
			}
		}
	}

	// Handles a binary message from the JCP
	private void handleNativeMessage(ByteBuffer message) throws IOException {
		// Reads a sequence of tag/length fields. Tag 65 carries server data, tag 2 a request
		// number, and tag 255 or 254 the user data that ends the parse.
		MessageBuffer buffer = new MessageBuffer(ByteBuffer.wrap(message.array()));
		// Dumps the whole received buffer as hex before parsing, when native tracing is on.
		printNAT(listenerRef.get(), buffer, false);
		// Stays 0 if no tag 2 precedes the user data, and then the message is delivered under
		// request number "0".
		int id = 0;
		while (buffer.hasRemaining()) {
			// Masked to 0..255, so readLength always sees a non-negative tag.
			int kz = 0xFF & buffer.getByte();
			// The length is read for every tag, but only unknown tags use it to skip; the known
			// tags consume their content with their own reads.
			int len = readLength(kz, buffer);
			switch (kz) {
				case 65:
					serverData = new ServerData();
					serverData.read(buffer);
					sessionInfo.setSystemName(serverData.getSystemName());
					sessionInfo.setServerName(serverData.getServerName());
					// Releases the constructor, which waits for this before the connection counts
					// as established.
					serverDataReceived.countDown();
					break;
				case 2:
					id = buffer.getInt();
					break;
				case 255:
				case 254:
					// Offsets inside the header and message are counted from here, the same way
					// sendNATRequest sets the start offset just before it writes the header.
					buffer.setStartOffset(buffer.backingBuffer().position());
					Headm header = new Headm();
					header.read(buffer);
					String name = header.getMessage();
					// If no generated class exists for the name, nothing is delivered, and a
					// caller waiting on this request number keeps waiting until its timeout.
					Message msg = loadGeneratedClass(name);
					if (msg != null) {
						msg.read(header.getVersion(), buffer);
						notifyReceiver(Integer.toString(id), new NATDocument(msg));
					}
					// Any bytes after the first user-data block are ignored.
					return;
				default:
					buffer.skip(len);
			}
		}
	}

	// get the java class, e.g. LIST_ANLJOBS -> ListAnljobs
	private static Message loadGeneratedClass(String messageName) {
		// Loads the class by name and creates it with its public no-argument constructor; any
		// failure (missing class, wrong type, no constructor) yields null.
		String className = "com.norvoria.protocol.generated." + convertToJava(messageName);
		try {
			@SuppressWarnings("unchecked")
			Class<Message> cls = (Class<Message>) Class.forName(className);
			return cls.getConstructor().newInstance();
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Upper-cases the first character and each character after an underscore, lower-cases the rest
	 * and drops those underscores. Example: GET_SESSION_TZ gives GetSessionTz. A second underscore
	 * in a row is itself upper-cased and kept, so A__B gives A_B.
	 */
	private static String convertToJava(String messageName) {
		if (messageName == null)
			return null;
		StringBuilder out = new StringBuilder(messageName.length());
		boolean camel = true;
		for (char c : messageName.toCharArray()) {
			if (camel) {
				out.append(Character.toUpperCase(c));
				camel = false;
			} else if (c == '_') {
				camel = true;
			} else {
				out.append(Character.toLowerCase(c));
			}
		}
		return out.toString();
	}

	/**
	 * The tag value decides how the length is encoded: tag 2 has a one-byte length, tag 65 seven
	 * characters of decimal text, tag 100 an unsigned 16-bit value, and tag 255 a 32-bit int.
	 */
	private int readLength(int unsigned, MessageBuffer message) throws IOException {
		if (unsigned == 0)
			throw new IOException("Invalid native message with zero as ID.");
		// textual id and 8-bit length
		if (unsigned <= 64)
			return message.getUnsignedByte();
		// textual id and 7 bit textual length
		if (unsigned <= 90) {
			// Seven characters parsed as a decimal number; text that is not a number becomes an
			// IOException.
			String text = message.getString(7);
			try {
				return Integer.parseInt(text);
			} catch (NumberFormatException e) {
				throw new IOException("Invalid native message, clear text length is not a number. " + e.getMessage());
			}
		}
		// textual id and 16-bit length
		if (unsigned <= 254)
			return message.getUnsignedShort();
		// textual id and 32-bit length
		return message.getInt();
	}

	// Handles a xml message from the JCP
	private void dispatchXML(Document result) {
		// Every received document is traced, events included.
		printXML(result, false);
		// Event documents go to listeners only, so no waiting request is woken by them.
		if (handleKicks(result))
			return;
		// The reply number is the text after the last underscore of the request attribute, for
		// example "abc_17" gives "17"; without an underscore the whole attribute is used.
		String nr = result.getDocumentElement().getAttribute("request");
		if (nr.indexOf('_') != -1) {
			nr = nr.substring(nr.lastIndexOf('_') + 1);
		}
		notifyReceiver(nr, new XMLDocument(result));
	}

	/**
	 * A registered handler is taken out of the map under the lock but called after leaving it, so
	 * a slow handler does not hold up waiting callers. Without a handler, the reply is stored and
	 * every waiter is woken to look for its own number.
	 */
	private void notifyReceiver(String nr, final XMLDocument result) {
		IResponseHandler handler = null;
		synchronized (lock) {
			if (resultListener != null && resultListener.containsKey(nr)) {
				handler = resultListener.remove(nr);
			} else {
				// A reply nobody waits for stays in this map, because only sendRequestAndWait
				// removes entries.
				receivedDocuments.put(nr, result);
				lock.notifyAll();
			}
		}
		if (handler != null) {
			handler.handleResponse(result, sessionInfo);
		}
	}

	// Check if the xml message contains an event message (kick, actprint, asyncmsg)
	private boolean handleKicks(Document result) {
		// Checked in this order, so a document with several event elements is treated as the first
		// match only. A kick is the one event that goes to both kick-event listeners and
		// notification listeners.
		if (result.getElementsByTagName("kick").getLength() != 0) {
			sendKickEvent(new KickEvent(new XMLDocument(result)));
			sendNotification(new Kick(result));
			return true;
		} else if (result.getElementsByTagName("actprint").getLength() != 0) {
			sendNotification(new ActivationProtocol(result, sessionInfo.getTranslator()));
			return true;
		} else if (isAsyncMessage(result)) {
			sendNotification(new AsyncMessage(result, sessionInfo));
			return true;
		} else if (result.getElementsByTagName("ucread").getLength() != 0) {
			sendNotification(new Form(result));
			return true;
		}
		return false;
	}

	/**
	 * Requires a message element inside the first asyncmsg or the first asyncmessagebox element;
	 * an empty container does not count.
	 */
	private static boolean isAsyncMessage(Document result) {
		if (null != result) {
			Element message = (Element) result.getElementsByTagName("asyncmsg").item(0);
			if (message != null && message.getElementsByTagName("message").item(0) != null) {
				return true;
			}
			Element asyncMsgBox = (Element) result.getElementsByTagName("asyncmessagebox").item(0);
			if (asyncMsgBox != null && asyncMsgBox.getElementsByTagName("message").item(0) != null) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Calls the listener method that fits the notification type, and ignores other types.
	 */
	private void sendNotification(final Object notification) {
		for (INotificationListener notif : notificationListener) {
			try {
				if (notification instanceof Kick) {
					Kick kick = (Kick) notification;
					// Kick decides which listener callback fits the kick it carries.
					kick.sendKickTo(notif);
				} else if (notification instanceof AsyncMessage) {
					notif.asyncMessage((AsyncMessage) notification);
				} else if (notification instanceof Form) {
					notif.read((Form) notification);
				} else if (notification instanceof ActivationProtocol) {
					ActivationProtocol prot = (ActivationProtocol) notification;
					notif.activationMessages(prot.getRunID(), prot.getName(), prot.getMessages());
				}
			} catch (Exception e) {
				backgroundException(backgroundException);
				notificationListener.remove(notif);
			}
		}
	}

	/**
	 * Unlike sendNotification, exceptions from a kick listener are not caught here and reach the
	 * receive callback.
	 */
	private void sendKickEvent(KickEvent event) {
		for (IKickEventListener kl : kickEventListeners) {
			kl.kickPerformed(event);
		}
	}

	/**
	 * Listener lists are copy-on-write, so they can change while the receive thread is iterating
	 * them.
	 */
	void addNotificationListener(INotificationListener l) {
		notificationListener.add(l);
	}

	void removeNotificationListener(INotificationListener l) {
		notificationListener.remove(l);
	}

	void addKickEventListener(IKickEventListener l) {
		kickEventListeners.add(l);
	}

	void removeKickEventListener(IKickEventListener l) {
		kickEventListeners.remove(l);
	}

	/**
	 * Fails fast on a closed session. Requests that have a native form go as binary; all others
	 * are built as an XML document, traced, serialized and sent as text.
	 */
	private void send(XMLRequest sendableMessage, String nr) throws IOException {
		checkConnection();
		if (sendNATRequest(sendableMessage, nr)) {
			return;
		}
		Document doc = builder.newDocument();
		sendableMessage.send(doc, sessionInfo, nr);
		StringWriter re = new StringWriter();
		printXML(doc, true);
		Source input = new DOMSource(doc);
		Result output = new StreamResult(re);
		try {
			xformer.transform(input, output);
		} catch (TransformerException e) {
			throw (InternalException) new InternalException("The document cannot not be serialized.").initCause(e);
		}
		// The send is asynchronous; a write failure surfaces through SimpleWriteCallback as a
		// background exception, which the waiting caller then throws.
		session.getRemote().sendString(re.toString(), new SimpleWriteCallback(nr));
	}

	/**
	 * Returns false when the request has no native form, leaving it to the XML path.
	 */
	private boolean sendNATRequest(XMLRequest sendableMessage, String nr) {
		Message nativeMessage = Helper.createNAT(sendableMessage, sessionInfo);
		if (nativeMessage == null) {
			return false;
		}
		Headm header = new Headm();
		header.setVersion(nativeMessage.version());
		// The client number is parsed in base 10, so "0100" gives 100; the user id is parsed the
		// same way.
		header.setI2Mandant(Short.parseShort(sessionInfo.getClient(), 10));
		header.setI4UsrIdNr(Integer.parseInt(sessionInfo.getUserIdnr(), 10));
		header.setMessage(nativeMessage.getMessageName());
		// Size of the trailing block: tag 0xFD (1), its 16-bit length (2), tag 1 with its length
		// byte (2), "UCGUIX_R" (8), tag 2 with its length byte (2) and the request number (4), 19
		// bytes in all.
		int addMessageLen = 19;
		int usrDataLen = header.size() + nativeMessage.size();
		// The leading 15 bytes are tag 1, the length byte and the 8-byte routine (10), plus tag
		// 0xFF and its int length (5). With a 40-byte header and a 60-byte message the buffer is
		// 15 + 100 + 19 = 134 bytes.
		int msgLen = 15 + usrDataLen + addMessageLen;
		MessageBuffer out = Protocol.createWithoutHeader(msgLen);
		// ID 1 for service routine
		out.putByte((byte) 0x01);
		// 8 bytes service routine
		out.putByte((byte) 0x08);
		out.putString(nativeMessage.routine(), 8);
		// ID 0xFF with length for USR data
		out.putByte((byte) 0xFF);
		out.putInt(usrDataLen);
		// The header and message are written relative to this position, which handleNativeMessage
		// mirrors on receipt.
		out.setStartOffset(out.position());
		header.write(out);
		nativeMessage.write(out);

		// ID 0xFD for additional message
		out.putByte((byte) 0xFD);
		// 16 is the number of bytes that follow in this block: 1 + 1 + 8 + 1 + 1 + 4.
		out.putShort((short) 0x10);
		// mark it textual
		out.putByte((byte) 0x01);
		// place service routine to respond back
		out.putByte((byte) 0x08);
		out.putString("UCGUIX_R", 8);
		// id for request number
		out.putByte((byte) 0x02);
		out.putByte((byte) 0x04);
		// The request number travels as an int, so it must be a decimal number;
		// handleNativeMessage reads it back for tag 2.
		out.putInt(Integer.parseInt(nr));
		printNAT(listenerRef.get(), out, true);
		// bring the logical buffer in physical order
		out.backingBuffer().clear();
		// tell the session to send it big-endian
		out.backingBuffer().order(ByteOrder.BIG_ENDIAN);
		// send it
		session.getRemote().sendBytes(out.backingBuffer(), new SimpleWriteCallback(nr));
		return true;
	}

	/**
	 * Hex-dumps the whole backing buffer to messageOut or messageIn, unless native tracing was
	 * turned off by the options.
	 */
	private void printNAT(TraceListener traceListener, MessageBuffer out, boolean send) {
		if (disableNativeMessageTracing) {
			return;
		}
		if (null == traceListener) {
			return;
		}
		final String msg = bufferToString(out.backingBuffer());
		if (send) {
			traceListener.messageOut(msg);
		} else {
			traceListener.messageIn(msg);
		}
	}

	// Gives access to XMLRequest.createNATFor
	@SuppressWarnings("unused")
	private static class Helper extends XMLRequest {

		@Override
		protected String getSrc() {
			return null;
		}

		private static Message createNAT(XMLRequest r, ConnectionAttributes info) {
			return XMLRequest.createNATFor(r, info);
		}

		@Override
		protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		}
	}

	/**
	 * Runs under lock because the one trace transformer is shared and a Transformer must not be
	 * used by two threads at once; a transform error becomes an InternalException.
	 */
	private void printXML(Document doc, boolean send) {
		TraceListener listener = listenerRef.get();
		if (listener == null || traceTransformer == null)
			return;
		synchronized (lock) {
			StringWriter st = new StringWriter();
			Source input = new DOMSource(doc);
			Result output = new StreamResult(st);
			try {
				traceTransformer.transform(input, output);
			} catch (TransformerException e) {
				throw new InternalException(e);
			}
			if (send) {
				listener.messageOut(st.toString());
			} else {
				listener.messageIn(st.toString());
			}
		}
	}

	/**
	 * Produces a hex dump: each line holds an 8-digit hex offset, 16 bytes in four groups of four,
	 * and the printable characters between > and <, with control characters shown as dots. For
	 * example, the second line starts with 00000010.
	 */
	private static String bufferToString(ByteBuffer buffer) {
		if (buffer == null)
			return "";
		// clear resets the position to 0 and the limit to the capacity, so the whole backing
		// buffer is dumped whatever its limit was; the old position is restored at the end.
		int oldPos = buffer.position();
		buffer.clear();
		StringWriter st = new StringWriter(buffer.limit());
		int line = 0;
		while (buffer.hasRemaining()) {
			// line number
			String hexLine = Integer.toHexString(line).toUpperCase();
			for (int h = 8 - hexLine.length(); h > 0; h--)
				st.write('0');
			st.write(hexLine);
			StringBuilder lineChar = new StringBuilder();
			for (int i = 0; i < 16; i++) {
				if (i % 4 == 0) {
					st.write(' ');
				}
				if (buffer.hasRemaining()) {
					int b = 0xFF & buffer.get();
					String pc = Integer.toHexString(b).toUpperCase();
					if (pc.length() == 1)
						st.write('0');
					st.write(pc);
					char c = (char) b;
					if (Character.isISOControl(c)) {
						lineChar.append('.');
					} else {
						lineChar.append(c);
					}
				} else {
					// A short last line is padded so that its character column lines up with the
					// full lines above.
					st.write("  ");
					lineChar.append(' ');
				}
			}
			st.write("  >");
			st.write(lineChar.toString());
			st.write('<');
			// No newline after the last line.
			if (buffer.hasRemaining()) {
				st.write("\n");
			}
			line += 16;
		}
		buffer.position(oldPos);
		return st.toString();
	}

	/**
	 * Closes the connection to the Automation Engine. No further communication with the Automation Engine is possible.
	 *
	 * This method does nothing if the connection is already closed.
	 */
	@Override
	public void close() {
		// Only this session is closed; stopping the shared client follows from the session-closed
		// listener once no session is open.
		if (session != null) {
			session.close();
		}
	}

	/**
	 * Send a request and wait for a result. The result will be set inside the sendableMessage parameter.
	 *
	 * @param sendableMessage
	 *            A XMLRequest implementation, executed after result receipt.
	 * @throws IOException
	 *             if an communication error occurs
	 * @throws IllegalStateException
	 *             if the session is not logged in
	 */
	@Override
	public void sendRequestAndWait(XMLRequest sendableMessage) throws IOException {
		// CreateSession and GetRestEndpoints may be sent before login; any other request needs a
		// session id.
		checkLogin(sendableMessage);
		// Held for the whole exchange, so calls from other threads run one at a time; lock.wait in
		// waitForResult releases it while waiting, which lets the receive side store replies.
		synchronized (lock) {
			// Folder creation takes several requests; the nested sendRequestAndWait calls take
			// this lock again, which Java monitors allow.
			if (checkCreateFolder(sendableMessage)) {
				return;
			}
			// getRequestID returns the counter unchanged: dispatchXML stores the reply under the
			// text after the last '_' of the reply's request attribute, and the native path
			// parses the number, so a decorated id would never be matched.
			final String nr = sendableMessage.getRequestID(Integer.toString(requestNumber.incrementAndGet()));
			try {
				send(sendableMessage, nr);
				XMLDocument result = waitForResult(nr);
				// The reply is removed after it is read, so later lookups of the same number find
				// nothing.
				if (receivedDocuments.remove(nr) == null)
					throw new InternalException("Cannot remove result from internal map.");
				sendableMessage.handleResponse(result, sessionInfo);
			} catch (InterruptedException e) {
				throw (InternalException) new InternalException("The current thread was interrupted.").initCause(e);
			}
		}
	}

	/**
	 * Must be called while holding lock. Any wake-up, including one for another request's reply,
	 * only leads to another look for this number. With timeout 0 it waits in 3-second slices and
	 * checks the connection after each; with timeout 5000 it throws TimeoutException once 5000 ms
	 * have passed since the start.
	 */
	private XMLDocument waitForResult(String nr) throws InterruptedException, IOException {
		XMLDocument result;
		long before = System.currentTimeMillis();
		do {
			checkConnection();
			lock.wait(timeout == 0 ? 3000L : timeout);
			if (backgroundException != null) {
				throw backgroundException;
			}
			result = receivedDocuments.get(nr);
			if (timeout != 0) {
				long passedTime = System.currentTimeMillis() - before;
				if (passedTime >= timeout)
					throw new TimeoutException(passedTime);
			}
		} while (result == null);
		return result;
	}

	/**
	 * Returns true when it handled a FOLD CreateObject itself, so the caller sends nothing more.
	 */
	private boolean checkCreateFolder(XMLRequest sendableMessage) throws IOException {
		if (sendableMessage instanceof CreateObject) {
			CreateObject co = (CreateObject) sendableMessage;
			if (co.getTemplate().equals(Template.FOLD)) {
				createFolder(co);
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the folder first, then renames and moves it to the requested name, title and parent.
	 * If the rename fails, the new folder is deleted again, and the error message box is copied to
	 * the original request.
	 */
	private void createFolder(CreateObject co) throws IOException {
		CreateFolder fold = new CreateFolder(co);
		sendRequestAndWait(fold);
		if (fold.getMessageBox() != null) {
			co.setMessageBox(fold.getMessageBox());
			return;
		}
		DCRename ren = new DCRename(co.getFolder().getId(), fold.getId(), co.getName().getName(), co.getTitle());
		sendRequestAndWait(ren);
		if (ren.getMessageBox() != null) {
			sendRequestAndWait(new DeleteFolder(fold.getId(), co.getFolder().getId()));
			co.setMessageBox(ren.getMessageBox());
		}
	}

	/**
	 * Sends a request to the server and returns immediately. When a result is received the handler is executed.
	 *
	 * @param sendableMessage
	 *            A XMLRequest implementation.
	 * @param handler
	 *            the handler executed when the response is arrived
	 * @return the unique request identifier of this request
	 * @throws IOException
	 *             if an communication error occurs
	 * @throws IllegalStateException
	 *             if the session is not logged in
	 * @throws IllegalArgumentException
	 *             if trying to create a folder
	 */
	@Override
	public String sendRequest(XMLRequest sendableMessage, IResponseHandler handler) throws IOException {
		// Registers the handler before sending, so notifyReceiver finds it when the reply comes;
		// the handler then runs on the receive thread.
		checkLogin(sendableMessage);
		synchronized (lock) {
			if (sendableMessage instanceof CreateObject) {
				CreateObject co = (CreateObject) sendableMessage;
				// A FOLD needs the results of several requests, which only the waiting path can
				// supply.
				if (co.getTemplate().equals(Template.FOLD))
					throw new IllegalArgumentException("Use sendRequestAndWait to create FOLD objects");
			}
			if (resultListener == null) {
				resultListener = new HashMap<String, IResponseHandler>();
			}
			final String nr = Integer.toString(requestNumber.incrementAndGet());
			resultListener.put(nr, handler);
			send(sendableMessage, nr);
			return nr;
		}
	}

	/**
	 * Passes once a session id is set; before that only login and endpoint-discovery requests are
	 * allowed, and anything else throws IllegalStateException.
	 */
	private void checkLogin(XMLRequest sendableMessage) {
		if (sessionInfo.getSessionId() != null) {
			return;
		}
		if (sendableMessage instanceof com.uc4.communication.requests.CreateSession) {
			return;
		}
		if (sendableMessage instanceof com.uc4.communication.requests.GetRestEndpoints) {
			return;
		}
		throw new IllegalStateException("Not logged in");
	}

	/**
	 * With a SPNEGO token, the token is stored and the login uses the fixed user "X" and an empty
	 * department; the service name is only traced there. Otherwise a Kerberos token is created for
	 * the service name or for the JCP address and system name, and the user and department come
	 * from the own principal split at '@', for example USER@REALM gives USER and REALM.
	 */
	CreateSession login(SSOConfiguration config) throws IOException {
		String serviceName = config.getServerPrincipal();
		if (config.getSpnegoToken() != null) {
			if (serviceName == null) {
				serviceName = "HTTP@" + jcpAddress.getAddress().getHostAddress();
			}
			if (config.isDebug()) {
				traceMessage("Using service name %s", serviceName);
			}
			sessionInfo.setSpnegoToken(config.getSpnegoToken());
			return updateUserDepartment(login(config.getClient(), "X", "", null, config.getLanguage(), config.getKicks()));
		} else {
			SingleSignOn sso = new SingleSignOn();
			byte[] token = serviceName != null ? sso.createToken(config.isDebug(), serviceName)
					: sso.createToken(config.isDebug(), jcpAddress.getAddress(), serverData.getSystemName());
			sessionInfo.setKerberosToken(token);
			String[] myName = sso.getMyName().split("@");
			return updateUserDepartment(login(config.getClient(), myName[0], myName[1], null, config.getLanguage(), config.getKicks()));
		}
	}

	CreateSession login(SamlConfiguration config) throws IOException {
		sessionInfo.setSamlToken(config.getSamlToken());
		sessionInfo.setPasswordType(config.getSamlType());
		return updateUserDepartment(login(config.getClient(), config.getUserName(), config.getDepartment(), null, config.getLanguage(), config.getKicks()));
	}

	CreateSession login(AccessTokenConfiguration config) throws IOException {
		sessionInfo.setAccessToken(config.getAccessToken());
		sessionInfo.setRefreshToken(config.getRefreshToken());
		return updateUserDepartment(login(config.getClient(), null, config.getKicks()));
	}

	/**
	 * An empty user object leaves the values from the login call; otherwise text such as
	 * "NAME/DEP" becomes user NAME and department DEP, and text without a slash throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private CreateSession updateUserDepartment(CreateSession ret) {
		if (!ret.getUserObject().isEmpty()) {
			String[] arr = ret.getUserObject().toString().split("/");
			sessionInfo.setUserName(arr[0]);
			sessionInfo.setDepartment(arr[1]);
		}
		return ret;
	}

	/**
	 * Login for access tokens: the user and password are empty and the language is fixed to 'E'.
	 */
	CreateSession login(int client, String department, String kicks) throws IOException {
		char language = 'E';
		if (client < 0 || client > 9999)
			throw new IllegalArgumentException("Client must be between 0 and 9999");
		if (department == null) {
			department = "";
		}
		sessionInfo.setSystemName(serverData.getSystemName());
		// The client number is zero-padded to four digits, so 5 becomes "0005".
		sessionInfo.setClient(String.format("%04d", client));
		sessionInfo.setUserName("");
		sessionInfo.setDepartment(department);
		sessionInfo.setPassword("");
		sessionInfo.setLanguage(Character.toString(language));
		sessionInfo.setTranslator(MessageFactory.newMessage(language));
		sessionInfo.setServerVersion(serverData.getServerVersion());
		sessionInfo.setKicks(kicks);
		return sendLogin(kicks);
	}

	/**
	 * Checks the client range, the user and the department, then fills the session attributes and
	 * sends the login. A null password becomes empty; any other passes through Maxim.deMaxim
	 * first.
	 */
	CreateSession login(int client, String user, String department, String password, char language, String kicks) throws IOException {
		if (client < 0 || client > 9999) {
			throw new IllegalArgumentException("Client must be between 0 and 9999");
		}
		if (user.length() == 0) {
			throw new IllegalArgumentException("User must not be empty");
		}
		if (!isUserOrDepValid(user)) {
			throw new IllegalArgumentException("Invalid Username: '" + user + "'. Allowed characters are: 'a-zA-Z0123456789.$_@#/-'. Maximal allowed length is: " + 200 + ".");
		}
		if (department == null) {
			department = "";
		}
		if (department.length() > 0 && !isUserOrDepValid(department)) {
			throw new IllegalArgumentException("Invalid Department: '" + department + "'. Allowed characters are: 'a-zA-Z0123456789.$_@#/-'. Maximal allowed length is: " + 200 + ".");
		}
		if (password == null) {
			password = "";
		} else {
			password = Maxim.deMaxim(password);
		}
		sessionInfo.setSystemName(serverData.getSystemName());
		sessionInfo.setClient(String.format("%04d", client));
		sessionInfo.setUserName(user);
		sessionInfo.setDepartment(department);
		sessionInfo.setPassword(password);
		sessionInfo.setLanguage(Character.toString(language));
		sessionInfo.setTranslator(MessageFactory.newMessage(language));
		sessionInfo.setServerVersion(serverData.getServerVersion());
		sessionInfo.setKicks(kicks);
		return sendLogin(kicks);
	}

	/**
	 * Trims and upper-cases first, so lower-case letters pass; digits, letters and .$_@#- are
	 * allowed, up to 200 characters after trimming. Example: "ops.team-1" passes, "a b" fails on
	 * the space.
	 */
	static boolean isUserOrDepValid(String param) {
		String userDep = param.trim().toUpperCase();
		String allowedCharacters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ.$_@#-";
		int maxLength = 200;
		if (userDep.length() > maxLength) {
			return false;
		}
		for (char c : userDep.toCharArray()) {
			if (!Character.isDigit(c)) {
				if (allowedCharacters.indexOf(c) == -1) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Clears the password and Kerberos token after the login request, whether it succeeded or not.
	 * On success the session id is stored before the follow-up requests, so checkLogin lets them
	 * through; then session settings and the session time zone are fetched, in that order.
	 */
	private CreateSession sendLogin(String kicks) throws IOException {
		CreateSession login = new CreateSession();
		login.setKicks(kicks);
		sendRequestAndWait(login);
		sessionInfo.setPassword(null);
		sessionInfo.setKerberosToken(null);
		if (login.isLoginSuccessful()) {
			sessionInfo.setValid(true);
			sessionInfo.setEncoding(login.getEncoding());
			MessageBuffer.setCharset(Encoding.getCharset());
			sessionInfo.setSessionId(login.getSessionID());
			sessionInfo.setUserIdnr(login.getUserIdnr());
			sessionInfo.setSystemName(login.getSystemName());
			sessionInfo.setToken(login.getToken());
			sessionInfo.setClient(login.getClient());
			InitSessionSettings initSettings = new InitSessionSettings();
			sendRequestAndWait(initSettings);
			sessionInfo.setPrivilege(initSettings.getPrivilege());
			sessionInfo.setDefaultJobPlanElse(initSettings.getJobPlanDefaultElseAction());
			sessionInfo.setDeploymentClient(initSettings.isDeployment());
			sessionInfo.setSettings(initSettings.getSettings());
			GetSessionTZ sTZ = new GetSessionTZ();
			sendRequestAndWait(sTZ);
			if (sTZ.getMessageBox() == null) {
				sessionInfo.setSessionTimeZone(sTZ.getTimeZone());
			} else {
				// Used when the time-zone request returns a message box instead of a zone.
				sessionInfo.setSessionTimeZone(TimeZone.getTimeZone("UTC")); // default setting
			}
		}
		traceMessage("Connected to %s", toString());
		return login;
	}

	/**
	 * Tells every notification listener and every pending response handler, ignoring their errors,
	 * then records the exception so the next waitForResult or checkConnection reports it.
	 */
	private void backgroundException(final IOException e) {
		try {
			if (notificationListener != null) {
				for (INotificationListener listener : notificationListener) {
					listener.handleIOException(e);
				}
			}
			if (resultListener != null) {
				for (IResponseHandler listener : resultListener.values()) {
					if (listener != null) {
						listener.handleIOException(e);
					}
				}
			}
		} catch (Exception ignore) {
			// we tried
		}
		backgroundException = e;
	}

	/**
	 * Sets a listener which outputs XML requests and responses.
	 *
	 * @param listener
	 *            A listener, or null.
	 */
	void setTraceListener(TraceListener listener) {
		// The transformer is created before the listener is published, so printXML never finds a
		// listener without a transformer.
		if (listener != null)
			initTraceTransformer();
		listenerRef.set(listener);
	}

	// XXE might be possible if not scrutinized
	private void initTraceTransformer() {
		if (traceTransformer == null) {
			TransformerFactory factory = TransformerFactory.newInstance();
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
			factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_STYLESHEET, "");
			Transformer traceF;
			try {
				traceF = factory.newTransformer();
			} catch (TransformerConfigurationException e) {
				throw new InternalException(e);
			}
			traceF.setOutputProperty(OutputKeys.INDENT, "yes");
			traceF.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			try {
				// Apache specific property, not supported by every transformer
				traceF.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "3");
			} catch (IllegalArgumentException ignore) {
			}
			traceTransformer = traceF;
		}
	}

	/**
	 * The listener outputs all realized request and response messages.
	 *
	 * @return A listener or null if there is none.
	 */
	TraceListener getTraceListener() {
		return listenerRef.get();
	}

	/**
	 * Get the address of this JCP, whether a connection exists yet.
	 *
	 * @return the address
	 */
	InetSocketAddress getJCPAddress() {
		return jcpAddress;
	}

	/**
	 * @return Information about the connection
	 */
	@Override
	public ConnectionAttributes getSessionInfo() {
		// Gives an empty attribute set instead of null if init has not run yet.
		if (sessionInfo == null) {
			return new ConnectionAttributes();
		}
		return sessionInfo;
	}

	/**
	 * Returns an iterator over the address of the current connection.
	 *
	 * @return An iterator over a list with the current connection
	 */
	@Deprecated
	Iterator<InetSocketAddress> cpIterator() {
		return Collections.singletonList(jcpAddress).iterator();
	}

	/**
	 * Check if the connection is valid.
	 *
	 * @return true if the connection is valid
	 */
	boolean isValid() {
		return sessionInfo.isValid();
	}

	/**
	 * The last background exception is attached as the cause, so the caller can see why the
	 * session ended.
	 */
	private void checkConnection() throws IOException {
		if (!session.isOpen())
			throw new IOException("Connection is closed", backgroundException);
	}

	/**
	 * Returns the most important informations about that connection
	 */
	@Override
	public String toString() {
		// Shows client, user and department once session attributes exist, followed by the JCP
		// address.
		StringBuilder st = new StringBuilder();
		if (sessionInfo != null) {
			st.append("client=");
			st.append(sessionInfo.getClient());
			st.append(" user=");
			st.append(sessionInfo.getUserName());
			st.append(" department=");
			st.append(sessionInfo.getDepartment());
		} else {
			st.append(super.toString());
		}
		st.append(" cp=");
		st.append(jcpAddress);
		return st.toString();
	}

	@OnWebSocketConnect
	public void onConnect(Session wsSession) {
		// The client calls this when the session opens; send, checkConnection and close use the
		// stored session.
		this.session = wsSession;
		traceMessage("Connected to %s", jcpAddress);
	}

	@OnWebSocketClose
	public void onClose(Session session, int statusCode, String reason) {
		traceMessage("Session closed with status code %s", statusCode);
		// Any close makes isValid false; only an abnormal code also records a background
		// exception, chained to the earlier one.
		sessionInfo.setValid(false);
		// 1000 is the normal close status code
		if (statusCode != 1000) {
			backgroundException(new IOException("code:" + statusCode + ", reason:" + reason, backgroundException));
		}
	}

	@OnWebSocketError
	public void onError(Throwable cause) {
		// Errors that are not IOExceptions are wrapped, so waiters always rethrow an IOException.
		backgroundException(cause instanceof IOException ? (IOException) cause : new IOException(cause));
	}

	// Handles a WebSockets xml message
	@OnWebSocketMessage
	public void onMessage(String xml) {
		try {
			// A document that cannot be parsed becomes a background exception, which fails the
			// request currently being waited on.
			dispatchXML(builder.parse(new InputSource(new StringReader(xml))));
		} catch (SAXException | IOException e) {
			onError(new InternalException("Received document could not be parsed: '" + xml + "'", e));
		}
	}

	@OnWebSocketFrame
	public void onReceiveFrame(Session session, Frame frame) {
		Frame.Type type = frame.getType();
		// Only ping and pong frames are traced; all other frames reach the message handlers.
		if (type == Frame.Type.PING || type == Frame.Type.PONG) {
			traceMessage(LocalDateTime.now().format(DateTimeFormatter.ISO_DATE_TIME) + ": Received " + type + " message from server");
		}
	}

	// Handles a WebSockets binary message
	@OnWebSocketMessage
	public void onMessage(byte buf[], int offset, int length) throws IOException {
		// Wraps just the given slice of the received array before the native parser reads it.
		ByteBuffer buffer = ByteBuffer.wrap(buf, offset, length);
		handleNativeMessage(buffer);
	}

	/**
	 * Ties a write result to its request number for tracing; a failed asynchronous write becomes a
	 * background exception, so the waiting caller throws instead of waiting until its timeout.
	 */
	private class SimpleWriteCallback implements WriteCallback {
		private final String nr;

		SimpleWriteCallback(String nr) {
			this.nr = nr;
		}

		@Override
		public void writeFailed(Throwable x) {
			traceMessage("Could not send message '%s'. Exception: %s", nr, x.toString());
			backgroundException(new IOException(x));
		}

		@Override
		public void writeSuccess() {
			// ignore
		}
	}

}
