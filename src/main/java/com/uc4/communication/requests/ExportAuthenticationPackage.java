package com.uc4.communication.requests;

import com.uc4.api.systemoverview.AgentListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Retrieve an authentication package for one or several agents.
 *
 */
public class ExportAuthenticationPackage extends XMLRequest {
	private final String id;
	private String key;
	private List<String> idList;
	private Map<String, String> keyMap;

	public ExportAuthenticationPackage(AgentListItem agent) {
		id = agent.getId();
	}

	/**
	 * An empty list leaves both id and idList null, so createRequest and handleContent take the
	 * single-agent path.
	 */
	public ExportAuthenticationPackage(List<AgentListItem> agents) {
		id = null;

		if (!agents.isEmpty()) {
			idList = new ArrayList<>();

			for (final AgentListItem item : agents) {
				idList.add(item.getId());
			}
		}
	}

	@Override
	protected String getSrc() {
		return "oh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request,
			ConnectionAttributes sessionInfo) {
		// This needs the SystemOverview privilege and a session in client 0, and both are checked
		// before anything is added to the request.
		checkSystemOverviewPrivilege(sessionInfo);
		assertClientZero(sessionInfo);

		if (idList == null) {
			setRequestParameters(request, id);
		} else {
			setRequestParameters(request, idList.get(0));
			request.setAttribute("grp", "1");
			// Each further agent becomes a sibling request element under the same parent, marked
			// grp="1" like the first one.
			Element root = (Element) request.getParentNode();

			for (int i = 1; i < idList.size(); i++) {
				Element req = doc.createElement("request");
				root.appendChild(req);
				setRequestParameters(req, idList.get(i));
				req.setAttribute("grp", "1");
			}
		}
	}

	private void setRequestParameters(Element req, String idnr) {
		req.setAttribute("name", "getkeypackage_host");
		req.setAttribute("idnr", idnr);
		req.setAttribute("src", getSrc());
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
		if (idList == null) {
			key = doc.getNodeValue(doc.getDocumentElement(), "KeyPackage");
		} else {
			// In the list form getKey returns an empty string, and keys are read by host name
			// instead. If two packages share a HostName, the later one is kept.
			key = "";
			keyMap = new HashMap<>();
			NodeList packageList = doc.getElementsByTagName("KeyPackage");

			for (int i = 0; i < packageList.getLength(); i++) {
				Element keyElement = (Element) packageList.item(i);

				if (keyElement != null) {
					keyMap.put(keyElement.getAttribute("HostName"),
							keyElement.getFirstChild().getNodeValue());
				}
			}
		}
	}

	@Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

	/**
	 * Returns the authentication key for a single agent.
	 * @return The authentication key or an empty string if the request
	 * retrieves keys for several agents.
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Returns the authentication key for one of the agents identified by name
	 * stored in the request.
	 * @param hostName the host name of the agent
	 * @return the authentication key or <code>null</code> if agent key is not
	 * found.
	 */
	public String getAgentKey(String hostName) {
		// keyMap is set only after the list form has handled a response; in any other case it is
		// null.
		return keyMap == null ? null : keyMap.get(hostName);
	}
}
