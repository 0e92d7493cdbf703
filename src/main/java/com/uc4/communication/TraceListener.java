package com.uc4.communication;

/**
 * Gets the messages of a connection as text: XML indented, native messages as hex dumps.
 */
public interface TraceListener {

  /**
   * @param message a received message
   */
  void messageIn(String message);

  /**
   * @param message a sent message
   */
  void messageOut(String message);
}
