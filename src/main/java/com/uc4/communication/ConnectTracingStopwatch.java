package com.uc4.communication;

/**
 * Times one step of opening a connection and reports it to a debug listener: the step when it
 * starts, and "... finished in N ms" when it ends. Without a listener it reports nothing.
 */
final class ConnectTracingStopwatch {
  private final DebugAndTraceListener listener;
  private final String step;
  private final long start;

  private ConnectTracingStopwatch(DebugAndTraceListener listener, String step) {
    this.listener = listener;
    this.step = step;
    this.start = System.nanoTime();
  }

  /**
   * @param listener the listener, or null
   * @param format the step, a format for {@link String#format(String, Object...)}
   * @param args the arguments of the format
   * @return the started stopwatch
   */
  static ConnectTracingStopwatch createStarted(DebugAndTraceListener listener, String format, Object... args) {
    ConnectTracingStopwatch stopwatch = new ConnectTracingStopwatch(listener, String.format(format, args));
    stopwatch.report(stopwatch.step);
    return stopwatch;
  }

  /** Reports the time since the start. */
  void logFinished() {
    report(String.format("%s finished in %d ms", step, (System.nanoTime() - start) / 1000000L));
  }

  private void report(String message) {
    if (listener == null) {
      return;
    }
    try {
      listener.messageDebug(message);
    } catch (Exception ignore) {
      // a failing listener does not stop the connect
    }
  }
}
