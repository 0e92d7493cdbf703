package com.uc4.communication;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * ConnectionException extends IOException and allows to check the wrong network address
 * 
 */
public class ConnectionException extends IOException {
  private static final long serialVersionUID = 1L;
  private final InetSocketAddress addr;

  /**
   * Constructor
   * 
   * @param e IOException
   * @param addr Information about network address
   */
  public ConnectionException(IOException e, InetSocketAddress addr) {
    // The original IOException is kept as the cause.
    super(e);
    this.addr = addr;
  }

  /**
   * Returns socket information
   * 
   * @return InetSocketAddress
   */
  public InetSocketAddress getSocketAddress() {
    return addr;
  }

  @Override
  public String toString() {
    // Replaces the default form, so the message and cause do not appear here.
    return "Connection refused to " + addr.getAddress() + " on port " + addr.getPort();
  }
}
