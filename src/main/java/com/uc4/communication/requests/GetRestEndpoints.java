package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Receive all known REST Endpoints from the connected Application Manager instance.
 *
 * <pre>
 * <code>
 * GetRestEndpoints request = new GetRestEndpoints();
 * connection.send(request);
 * for(RestEndpoint endpoint : request){
 *   System.out.println(endpoint.getURL());
 * }
 * </code>
 * </pre>
 */
@SuppressWarnings("javadoc")
public class GetRestEndpoints extends XMLRequest implements Iterable<GetRestEndpoints.RestEndpoint> {
  private List<RestEndpoint> list;

  /**
   * REST data class containing a REST endpoint
   */
  public static class RestEndpoint {
    private URL url;

    RestEndpoint(URL endpoint) {
      this.url = endpoint;
    }

    public URL getURL() {
      return url;
    }
  }

  public GetRestEndpoints() {
    // The list starts empty, so iterating or counting before the reply has been handled yields
    // nothing.
    list = new ArrayList<>();
  }

  @Override
  public Iterator<RestEndpoint> iterator() {
    // The wrapper keeps callers from removing endpoints from the internal list through the
    // iterator.
    return new NoRemoveIterator<>(list.iterator());
  }

  public int getCount() {
    return list.size();
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return "jwp";
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(final XMLDocument doc, final Element request,
      final ConnectionAttributes sessionInfo) {
    request.setAttribute("name", "getrestendpoints");
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
    final NodeList endpoints = doc.getElementsByTagName("row");
    for (int i = 0; i < endpoints.getLength(); i++) {
      try {
        // A row whose url attribute is missing ("") or malformed is skipped, so getCount() can be
        // lower than the number of rows received.
        list.add(new RestEndpoint(new URL(((Element) endpoints.item(i)).getAttribute("url"))));
      } catch (final MalformedURLException e) {
        // nothing to do about this
      }
    }
  }

  /** {@inheritDoc} */
  @Override
  protected boolean isAllowedInClientZero() {
    return true;
  }
}
