package com.uc4.communication;

/**
 * A {@link TraceListener} that also gets the connection's debug messages (connect steps, TLS
 * certificates, pings).
 */
public interface DebugAndTraceListener extends TraceListener {

  /**
   * @param message a debug message
   */
  void messageDebug(String message);
}
