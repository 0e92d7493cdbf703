package com.uc4.communication;

import com.uc4.util.XMLDocument;

import java.io.IOException;

/**
 * Gets the reply of a request sent with {@link AEConnection#sendRequest(com.uc4.communication.requests.XMLRequest, IResponseHandler)}.
 * Its methods run on the connection's receiving thread.
 */
public interface IResponseHandler {

  /**
   * @param doc the reply
   * @param session the session it came on
   */
  void handleResponse(XMLDocument doc, ConnectionAttributes session);

  /**
   * @param e the error that broke the connection
   */
  void handleIOException(IOException e);
}
