package com.uc4.communication;

import com.uc4.communication.requests.XMLRequest;

import java.io.IOException;

/**
 * A connection to the server that requests are sent on.
 */
public interface AEConnection {

  /**
   * Sends a request and waits for its reply, which fills the request.
   *
   * @param sendableMessage the request
   * @throws IOException if the exchange fails
   */
  void sendRequestAndWait(XMLRequest sendableMessage) throws IOException;

  /**
   * Sends a request and returns at once; the handler gets the reply.
   *
   * @param sendableMessage the request
   * @param handler gets the reply, or null
   * @return the request number
   * @throws IOException if the request cannot be sent
   */
  String sendRequest(XMLRequest sendableMessage, IResponseHandler handler) throws IOException;

  /**
   * @return the attributes of the session
   */
  ConnectionAttributes getSessionInfo();
}
