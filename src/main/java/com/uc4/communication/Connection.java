package com.uc4.communication;

import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.XMLRequest;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.Iterator;
import java.util.Properties;

/**
 * 
 * Wrapper class that creates, opens, and authorizes a connection between the client and the server.
 * 
 */
public class Connection implements AEConnection, Closeable {
  /**
   * All instance behaviour is delegated to this WebSocketConnection.
   */
  private final WebSocketConnection webSocketConnection;
  /**
   * Seeded once from the AUTOMIC_TRUSTED_CERT environment variable when the class loads, and
   * shared by every later open that gives no path.
   */
  private static String trustedCertFolderPath = System.getenv("AUTOMIC_TRUSTED_CERT");

  private Connection(String hostname, int port, Properties options, DebugAndTraceListener traceListener, String trustedCertFolderPath)
      throws IOException {
    webSocketConnection = new WebSocketConnection(hostname, port, options, traceListener, trustedCertFolderPath);
  }

  /**
   * Sets the path to a folder containing additional CA certificates to verify the server's certificate.
   *
   * @param trustedCertFolderPath path to folder containing certificates in DER format
   */
  public static void setTrustedCertFolderPath(String trustedCertFolderPath) {
    // Process-wide; affects only connections opened after this call.
    Connection.trustedCertFolderPath = trustedCertFolderPath;
  }

  /**
   * set the timeout
   * 
   * @param millis waiting time in millis
   */
  public void setTimeout(int millis) {
    // Used by AEConnectionPool with its lifetime converted to milliseconds.
    webSocketConnection.setTimeout(millis);
  }

  /**
   * get the timeout
   * 
   * @return waiting time in millis
   */
  public int getTimeout() {
    return webSocketConnection.getTimeout();
  }

  /**
   * Opens a connections
   * 
   * @param servername hostname of the server
   * @param port portnumber of the server
   * @return a connection
   * @throws IOException in case of connection failure
   */
  public static Connection open(String servername, int port) throws IOException {
    // Without options, trace listener or explicit certificate path.
    return open(servername, port, null);
  }

  /**
   * Opens a connections
   * 
   * @param servername hostname of the server
   * @param port portnumber of the server
   * @param options configuration options for the connection
   * @return a connection
   * @throws IOException in case of connection failure
   */
  public static Connection open(String servername, int port, Properties options) throws IOException {
    return open(servername, port, options, null);
  }

  /**
   * Opens a connections
   * 
   * @param servername hostname of the server
   * @param port portnumber of the server
   * @param options configuration options for the connection
   * @param traceListener tracelistener for the connection
   * @return a connection
   * @throws IOException in case of connection failure
   */
  public static Connection open(String servername, int port, Properties options, DebugAndTraceListener traceListener) throws IOException {
    // Passes no path, so the static folder path applies.
    return open(servername, port, options, traceListener, null);
  }

  /**
   * Opens a connections
   *
   * @param servername hostname of the server
   * @param port portnumber of the server
   * @param options configuration options for the connection
   * @param traceListener tracelistener for the connection
   * @param trustedCertFolderPath path to folder containing CA certificates in DER format
   * @return a connection
   * @throws IOException in case of connection failure
   */
  public static Connection open(String servername, int port, Properties options, DebugAndTraceListener traceListener, String trustedCertFolderPath)
      throws IOException {
    // An explicit path wins; null uses the static path as it stands at this moment.
    return new Connection(servername, port, options, traceListener, trustedCertFolderPath == null ? Connection.trustedCertFolderPath : trustedCertFolderPath);
  }

  /** Adds a notification listener. */
  public void addNotificationListener(INotificationListener l) {
    webSocketConnection.addNotificationListener(l);
  }

  /** Removes a notification listener. */
  public void removeNotificationListener(INotificationListener l) {
    webSocketConnection.removeNotificationListener(l);
  }

  /** Adds a kick event listener. */
  public void addKickEventListener(IKickEventListener l) {
    webSocketConnection.addKickEventListener(l);
  }

  /** Removes a kick event listener. */
  public void removeKickEventListener(IKickEventListener l) {
    webSocketConnection.removeKickEventListener(l);
  }

  /** {@inheritDoc} */
  @Override
  public void close() throws IOException {
    webSocketConnection.close();
  }

  /** {@inheritDoc} */
  @Override
  public void sendRequestAndWait(XMLRequest sendableMessage) throws IOException {
    webSocketConnection.sendRequestAndWait(sendableMessage);
  }

  /** {@inheritDoc} */
  @Override
  public String sendRequest(XMLRequest sendableMessage, IResponseHandler handler) throws IOException {
    // Returns the server's identifier for the request; the handler receives the response.
    return webSocketConnection.sendRequest(sendableMessage, handler);
  }

  /** Authenticates this connection with the server using SSO. */
  public CreateSession login(SSOConfiguration config) throws IOException {
    return webSocketConnection.login(config);
  }

  /** Authenticates this connection with the server using SAML. */
  public CreateSession login(SamlConfiguration config) throws IOException {
    return webSocketConnection.login(config);
  }

  /** Authenticates this connection with the server using an access token. */
  public CreateSession login(AccessTokenConfiguration config) throws IOException {
    return webSocketConnection.login(config);
  }

  /** Authenticates this connection with the server for the given client and department. */
  public CreateSession login(int client, String department, String kicks) throws IOException {
    // No user or password is passed in this form of login.
    return webSocketConnection.login(client, department, kicks);
  }

  /**
   * Authenticates this connection with the server.
   * 
   * @param client Client
   * @param user Username
   * @param department Department (can be left empty)
   * @param password password
   * @param language {@link Language}
   * @return Newly created Session
   * @throws IOException in case of connection failure
   */
  public CreateSession login(int client, String user, String department, String password, char language) throws IOException {
    // Logs in without kick information.
    return login(client, user, department, password, language, "");
  }

  /**
   * Authenticates this connection with the server.
   * 
   * @param client Client
   * @param user Username
   * @param department Department (can be left empty)
   * @param password password
   * @param language {@link Language}
   * @param kicks Kick information for login session
   * @return Newly created Session
   * @throws IOException in case of connection failure
   */
  public CreateSession login(int client, String user, String department, String password, char language, String kicks) throws IOException {
    return webSocketConnection.login(client, user, department, password, language, kicks);

  }

  /** Sets the trace listener. */
  public void setTraceListener(TraceListener listener) {
    webSocketConnection.setTraceListener(listener);
  }

  /** Returns the trace listener. */
  public TraceListener getTraceListener() {
    return webSocketConnection.getTraceListener();
  }

  /**
   * Get taskserver InetSocketAddress to connect to
   * 
   * @return InetSocketAddress InetSocketAddress
   */
  public InetSocketAddress getCpAddress() {
    return webSocketConnection.getJCPAddress();
  }

  /**
   * Returns the sessionInfo of the actual/current connection. Reference is returned, changing values in sessionInfo is not supported.
   * 
   * @return the connection SessionInfo
   */
  @Override
  public ConnectionAttributes getSessionInfo() {
    // Live object; changes made by the connection are visible through it.
    return webSocketConnection.getSessionInfo();
  }

  /**
   * Get the iterator through the configured socket addresses.
   * 
   * 
   * @return Iterator
   */
  @Deprecated
  public Iterator<InetSocketAddress> cpIterator() {
    // Kept for existing callers only.
    return webSocketConnection.cpIterator();
  }

  /**
   * Is this connection valid
   * 
   * @return true if connection is not broken
   */
  public boolean isValid() {
    // Reports the state of the underlying connection, which AEConnectionPool checks through
    // TimedConnection.
    return webSocketConnection.isValid();
  }

  /** {@inheritDoc} */
  @Override
  public String toString() {
    return webSocketConnection.toString();
  }
}
