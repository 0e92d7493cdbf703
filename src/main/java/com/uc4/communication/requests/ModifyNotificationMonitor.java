package com.uc4.communication.requests;

import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

/**
 * This class represents a request to quit a notification object.
 */
public class ModifyNotificationMonitor extends XMLRequest
{
	private int runID;
	private String name;
	private List<Integer> idnrList;

	/**
	 * Defines action to execute new modification of Notification Monitor.
	 */
	public enum Action
	{
		/** ACCEPT. */
		ACCEPT,
		/** Quits the notification. */
		DONE,
		/** REJECT */
		REJECT,
		/** Quits the notification. */
		YES,
		/** Aborts the notification. */
		NO,
		/** Quits the notification. */
		OK,
	}

	/**
	 * Quit a single notification call.
	 * 
	 * @param runID
	 *        of the callop for which the action applies
	 * @param action
	 *        to apply, e.g. done, yes.
	 */
	public ModifyNotificationMonitor(int runID, Action action)
	{
		checkID(runID);
		this.runID = runID;
		setActionName(action);
	}

	/**
	 * Quit a List of notification calls.
	 * 
	 * @param runIDs
	 *        list of runIDs to apply the same action on.
	 * @param action
	 *        to apply, e.g. done, yes.
	 */
	public ModifyNotificationMonitor(List<Integer> runIDs, Action action)
	{
		// An empty list is rejected here, and every ID is checked. The list is copied, so later
		// changes to the caller's list do not affect this request.
		if (runIDs.isEmpty())
		{
			throw new IllegalArgumentException("At least one runId is required");
		}

		idnrList = new ArrayList<Integer>();
		for(int id : runIDs)
		{
			checkID(id);
			idnrList.add(id);
		}

		setActionName(action);
	}

	@Override
	protected String getSrc()
	{
		return "eoi";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		// A null list means the single-ID constructor was used.
		if (idnrList == null)
		{
			// Single action
			setRequestParameters(request, runID);
		}
		else
		{
			// Modify all actions, one grouped request per run ID
			setRequestParameters(request, idnrList.get(0));
			// Marks the first request as part of the group, so all IDs receive the same action.
			request.setAttribute("grp", "1");

			// Further requests are added next to the given one under the same parent, with the
			// same src and group flag.
			Element root = (Element)request.getParentNode();
			// Starts at 1 because index 0 already filled the given request. For example, [5, 7, 9]
			// gives three requests with idnr 5, 7 and 9 and the same action name.
			for(int i = 1; i < idnrList.size(); i++)
			{
				Element req = doc.createElement("request");
				root.appendChild(req);
				req.setAttribute("src", getSrc());
				req.setAttribute("grp", "1");
				setRequestParameters(req, idnrList.get(i));
			}
		}

	}

	private void setRequestParameters(Element request, int idnr)
	{
		request.setAttribute("name", name);
		request.setAttribute("idnr", Integer.toString(idnr));
	}

	private void setActionName(Action action)
	{
		// OK, YES and DONE all send "quitcallop", so the server cannot tell them apart. A null
		// action throws NullPointerException from the switch.
		switch (action)
		{
			case ACCEPT:
				name = "acceptcallop";
				break;

			case OK: // fallthrough
			case YES: // fallthrough
			case DONE:
				name = "quitcallop";
				break;

			case NO:
				name = "abendcallop";
				break;
			case REJECT:
				name = "rejectcallop";
				break;

			// Reached only by a constant added to Action without a case here.
			default:
				throw new IllegalArgumentException("Unsupported notification action: " + action);
		}
	}

}
