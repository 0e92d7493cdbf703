package com.uc4.communication;

import com.uc4.api.Form;
import com.uc4.api.TranslatedMessage;
import com.uc4.api.UC4ObjectName;

import java.io.IOException;

/**
 * Gets the events the server pushes on a connection. {@link DefaultNotificationListener} implements
 * every method empty.
 */
public interface INotificationListener {

  /** An asynchronous message arrived. */
  void asyncMessage(AsyncMessage message);

  /** The server asks for input through a form. */
  void read(Form form);

  /** The object tree changed. */
  void treeChanged();

  /** The activity list changed. */
  void activityListChanged();

  /** The highest call operator changed. */
  void highestCallOperatorChanged();

  /** The server stopped processing. */
  void processingStopped();

  /** The server started processing. */
  void processingStarted();

  /** Messages of an activation arrived. */
  void activationMessages(int runNumber, UC4ObjectName task, TranslatedMessage[] messages);

  /** A task waits for prompt input. */
  void promptInputRequired(int runID);

  /** The connection broke. */
  void handleIOException(IOException e);
}
