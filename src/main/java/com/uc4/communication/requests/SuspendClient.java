/*
 * Builds a "sysstatestop" request aimed at the session's own client, one given client or a list of
 * clients. The constructor used decides which of item and itemList is set, and createRequest
 * branches on that. With neither set it sends the session user's id. Otherwise it first checks the
 * session against the targets, then writes one request element per client and marks several with
 * grp.
 */
package com.uc4.communication.requests;

import com.uc4.api.systemoverview.ClientListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * Sends Server a request to stop the scheduler of the passed client
 */
public class SuspendClient extends XMLRequest {

	private final ClientListItem item;
	/**
	 * Holds the list constructor's items in order; index 0 fills the request element passed in and
	 * the rest become added siblings.
	 */
	private List<ClientListItem> itemList = null;

	/**
	 * Creates a Request which stops the Client in Connection, must not be logged in Client 0
	 */
	public SuspendClient() {
		this.item = null;
	}

	/**
	 * Creates a Request that stops the scheduler of passed Client
	 *
	 * @param item
	 *            {@link ClientListItem}
	 */
	public SuspendClient(final ClientListItem item) {
		if (item.getClient() == 0) {
			throw new IllegalArgumentException("Cannot stop client 0");
		}
		this.item = item;
	}

	/**
	 * Creates a Single/Group Request of multiple ClientListItem that stops the scheduler of passed Clients
	 *
	 * @param itemsList
	 *            List of {@link ClientListItem}
	 */
	public SuspendClient(final List<ClientListItem> itemsList) {
		this.item = null;
		// An empty list leaves itemList null, so createRequest treats it like the no-argument case
		// and targets the session's own client.
		if (!itemsList.isEmpty()) {
			itemList = new ArrayList<>();
			for (final ClientListItem item : itemsList) {
				if (item.getClient() == 0) {
					throw new IllegalArgumentException("Cannot stop client 0");
				}
				itemList.add(item);
			}
		}
	}

	@Override
	protected String getSrc() {
		return "eh";
	}

	@Override
	protected void createRequest(final XMLDocument doc, final Element request, final ConnectionAttributes sessionInfo) {
		if (item == null && itemList == null) {
			// The session's own client is the target here, so a session in client 0 is refused
			// even though the class is allowed in client zero.
			if (Integer.parseInt(sessionInfo.getClient()) == 0) {
				throw new IllegalArgumentException("Request can not be executed in client zero");
			} else {
				setRequestParameters(request, sessionInfo.getUserIdnr());
			}
		} else {
			checkClients(sessionInfo);
			checkSystemOverviewPrivilege(sessionInfo);
			if (itemList == null) {
				setRequestParameters(request, null == item ? null : item.getId());
			} else {
				// For three items, the passed-in element is filled and two new request elements
				// are appended to the same parent, all carrying grp 1.
				setRequestParameters(request, itemList.get(0).getId());
				request.setAttribute("grp", "1");
				Element root = (Element) request.getParentNode();
				for (int i = 1; i < itemList.size(); i++) {
					Element req = doc.createElement("request");
					root.appendChild(req);
					req.setAttribute("grp", "1");
					setRequestParameters(req, itemList.get(i).getId());
				}
			}
		}
	}

	private void checkClients(final ConnectionAttributes sessionInfo) {
		final int sessionClient = Integer.parseInt(sessionInfo.getClient());
		// A session in client 0 may target any client; any other session may only target its own,
		// so session 100 with an item for client 200 throws.
		if (null != item && sessionClient != 0 && sessionClient != item.getClient()) {
			throw new IllegalArgumentException("Cannot suspend another client");
		} else if (null != itemList && sessionClient != 0) {
			if (itemList.size() == 1 && sessionClient != itemList.get(0).getClient()) {
				throw new IllegalArgumentException("Cannot suspend another client");
			} else if (itemList.size() > 1) {
				// Two or more items are refused outside client 0, even when they all name the
				// session's client.
				throw new IllegalArgumentException("Cannot suspend multiple clients");
			}
		}
	}

	private void setRequestParameters(final Element request, final String idnr) {
		request.setAttribute("name", "sysstatestop");
		request.setAttribute("src", getSrc());
		request.setAttribute("idnr", idnr);
	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

}
