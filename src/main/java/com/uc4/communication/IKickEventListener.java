package com.uc4.communication;

/**
 * Gets every kick the server sends, before the {@link INotificationListener}s are called.
 */
public interface IKickEventListener {

  /**
   * @param event the kick
   */
  void kickPerformed(KickEvent event);
}
