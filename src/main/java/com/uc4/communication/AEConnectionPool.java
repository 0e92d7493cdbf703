package com.uc4.communication;

import com.uc4.communication.requests.CreateSession;
import com.uc4.communication.requests.XMLRequest;

import java.io.IOException;
import java.util.Properties;

/**
 * Provides a simple Automic Connection Pool.<br>
 * Only connections which ran an action without a previous error can be stored.
 *
 */
public class AEConnectionPool {

  private final InternalPool con;
  private final int maxLifetime;

  /**
   * Constructor.<br>
   * Creates a connection pool with the given lifetime.
   *
   * @param maxLifetime maximum lifetime of connections in seconds
   */
  public AEConnectionPool(int maxLifetime) {
    this.con = new InternalPool();
    this.con.setTimeout(maxLifetime); // don't return anything older than given lifetime
    this.maxLifetime = maxLifetime;
  }

  /** Shuts down the connections. */
  public void shutdown() {
    con.closeAll();
  }

  /**
   * Number of current connections.
   *
   * @return Number of current connection
   */
  public int size() {
    return con.size();
  }

  /**
   * Sends the given request. The appropriate connection is taken from the pool or created otherwise.
   *
   * @param connectInfo Connection Info
   * @param req Request to send
   * @throws IOException if any IO exception occurs.
   */
  public void sendRequestAndWait(ConnectProperties connectInfo, XMLRequest req) throws IOException {
    sendRequestAndWait(connectInfo, req, null);
  }

  /**
   * Sends the given request. The appropriate connection is taken from the pool or created otherwise.
   *
   * @param connectInfo Connection Info
   * @param req Request to send
   * @param options connection options
   * @throws IOException if any IO exception occurs.
   */
  public void sendRequestAndWait(ConnectProperties connectInfo, XMLRequest req, Properties options) throws IOException {
    // Any pooled entry for these properties is reused; one that reports itself invalid is closed
    // and dropped here, so a broken connection is never sent on.
    TimedConnection existing = con.getConnection(connectInfo, 0L);
    if (existing != null && existing.isInvalid()) {
      existing.close();
      existing = null;
    }
    if (existing == null) {
      existing = create(connectInfo, options);
    }
    // Set on every use, because the trace listener is not part of ConnectProperties equality, so a
    // pooled connection may have been opened under a different listener.
    existing.connection().setTraceListener(connectInfo.trace);

    send(existing.connection(), req);

    // Reached only after send returned normally; on failure send has already closed the
    // connection, so a failed connection is never put back.
    con.addConnection(connectInfo, existing);
  }

  private TimedConnection create(ConnectProperties connectInfo, Properties options) throws IOException {
    // Static and process-wide; set right before open, which falls back to it when no path is
    // given.
    Connection.setTrustedCertFolderPath(connectInfo.trustedCertFolderPath);
    Connection newConnection = Connection.open(connectInfo.cpHost, connectInfo.cpPort, options);
    // Lifetime in seconds becomes the connection timeout in milliseconds, e.g. 60 gives 60000.
    newConnection.setTimeout(maxLifetime * 1000); // lifetime in milliseconds
    CreateSession session = null;
    try {
      session = newConnection.login(connectInfo.client, connectInfo.user, connectInfo.department, connectInfo.secret, connectInfo.language, connectInfo.kicks);
    } catch (IOException e) {
      tryToClose(newConnection);
      throw e;
    } catch (IllegalArgumentException | IllegalStateException e) {
      tryToClose(newConnection);
      throw e;
    }

    // The server answered but refused the login; close the connection and report the server's
    // message text.
    if (!session.isLoginSuccessful()) {
      tryToClose(newConnection);
      throw new IOException(session.getMessageBox().getText());
    }
    return new TimedConnection(newConnection, maxLifetime);
  }

  private static void send(Connection connection, XMLRequest req) throws IOException {
    try {
      connection.sendRequestAndWait(req);
    } catch (IOException e) {
      tryToClose(connection);
      throw e;
    } catch (Exception e) {
      tryToClose(connection);
      throw new RuntimeException(e);
    }
  }

  /**
   * Close errors are swallowed so the exception that caused the close propagates.
   */
  private static void tryToClose(Connection connection) {
    try {
      connection.close();
    } catch (IOException ignore) {
      // ignore any close error; we handled the original exception already
    }
  }
}
