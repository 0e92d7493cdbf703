/*
 * Implements every INotificationListener callback as a no-op, so a subclass overrides only the
 * events it needs and ignores the rest.
 */
package com.uc4.communication;

import com.uc4.api.Form;
import com.uc4.api.TranslatedMessage;
import com.uc4.api.UC4ObjectName;

import java.io.IOException;

/**
 * Empty implementation of {@link INotificationListener}. Use this class as template to override desired functions only.
 * 
 */
public class DefaultNotificationListener implements INotificationListener {

  @Override
  public void asyncMessage(AsyncMessage message) {}

  @Override
  public void read(Form form) {}

  @Override
  public void treeChanged() {}

  @Override
  public void activityListChanged() {}

  @Override
  public void highestCallOperatorChanged() {}

  @Override
  public void processingStopped() {}

  @Override
  public void processingStarted() {}

  @Override
  public void activationMessages(int runNumner, UC4ObjectName task, TranslatedMessage[] messages) {}

  @Override
  public void promptInputRequired(int runID) {}

  /**
   * An IOException reported here is dropped unless a subclass overrides this method.
   */
  @Override
  public void handleIOException(IOException e) {}
}
