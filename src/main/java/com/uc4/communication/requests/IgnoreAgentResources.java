package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Causes the server/manager to ignore resources of the specified tasks.
 * One request element is written per runID.
 */
public class IgnoreAgentResources extends XMLRequest {
	private int[] runIds;

	/**
	 * Create a request to ignore resources of the specified task.
	 * @param runId the task, must be a valid run ID
	 */
	public IgnoreAgentResources(int runId) {
		checkID(runId);
		this.runIds = new int[1];
		this.runIds[0] = runId;
	}

	/**
	 * Create a request to ignore resources of specified tasks.
	 * @param runIds the tasks, must have at least one element
	 */
	public IgnoreAgentResources(int[] runIds) {
		if (runIds.length == 0)
			throw new IllegalArgumentException("At least one runId is required");
		// The caller's array is stored without copying, and the empty-array check runs before any
		// ID is validated.
		this.runIds = runIds;
		for (int runId : runIds)
			checkID(runId);
	}

	@Override
	protected String getSrc() {
		return "eh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
		// Both constructors guarantee at least one ID, so this branch always runs.
		if (this.runIds.length > 0) {
			// The first ID fills the request element that was passed in.
			setRequestParameters(request, this.runIds[0]);
			Element root = (Element) request.getParentNode();

			// Each further ID gets a sibling "request" under the same parent. For example, {5, 7,
			// 9} produces three setexpress requests.
			for (int i = 1; i < this.runIds.length; i++) {
				Element req = doc.createElement("request");
				root.appendChild(req);
				setRequestParameters(req, this.runIds[i]);
			}
		}
	}

	private static void setRequestParameters(Element request, int runId) {
		request.setAttribute("idnr", Integer.toString(runId));
		request.setAttribute("name", "setexpress");
	}
}
