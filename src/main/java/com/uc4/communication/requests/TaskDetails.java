/*
 * Requests the detail tabs of a run or of a logged-on user and flattens the reply into an ordered
 * list of named property groups. The constructor fixes the id and a starting src value, the
 * set…Detail methods may replace it before sending, and createRequest derives the request name
 * from it. Once handleContent has parsed a reply, groupIterator, size and findByName read the
 * groups. Before that, or when the reply holds a quitt element, the list stays as it was, empty at
 * first.
 */
package com.uc4.communication.requests;

import com.uc4.api.DetailGroup;
import com.uc4.api.systemoverview.UserListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TaskDetails extends XMLRequest {

	private String src;

	private String idnr;

	private List<DetailGroup> groupList;

	public TaskDetails(final int run) {
		// checkID validates the run number before any field is set.
		checkID(run);

		src = "ah";
		idnr = Integer.toString(run);
		groupList = Collections.emptyList();
	}

	/**
	 * <pre>
	 * creates object to get the Details of a user
	 * @param user ListItem of the User
	 * </pre>
	 */
	public TaskDetails(final UserListItem user) {
		if (!user.isLoggedOn()) {
			throw new IllegalArgumentException("User is not logged on.");
		}

		src = "*"; // unknown, requested as archive details
		idnr = user.getID();
		groupList = Collections.emptyList();
	}

	public void setActivityDetail() {
		src = "eh";
	}

	public void setForecastDetail() {
		src = "fe";
	}

	public void setArchiveDetail() {
		src = "ah";
	}

	@Override
	protected String getSrc() {
		return src;
	}

	public Iterator<DetailGroup> groupIterator() {
		return groupList.iterator();
	}

	public int size() {
		return groupList.size();
	}

	@Override
	protected void createRequest(final XMLDocument requestDoc, final Element request, final ConnectionAttributes sessionInfo) {
		// The "*" marker set by the user constructor maps to the same request name as the "ah"
		// value; any other src value is placed between "get" and "details".
		if (getSrc().equals("*")) {
			request.setAttribute("name", "getahdetails");
		} else {
			request.setAttribute("name", "get" + src + "details");
		}
		request.setAttribute("idnr", idnr);
		request.setAttribute("refresh", "1");
	}

	protected String getIdnr() {
		return idnr;
	}

	/**
	 * <pre>
	 * searched the Tasks for a specific value
	 * e.g: if your interest is in the periode name declared in RUN TAB
	 * findByName("Periode")
	 * if no value is found null is returned
	 *</pre>
	 */
	public String findByName(final String name) {
		if (groupList.isEmpty()) {
			return null;
		}

		// Groups are searched in reply order and the first group holding the name wins, so a later
		// group with the same row text is never reached.
		final Iterator<DetailGroup> it = groupList.iterator();
		while (it.hasNext()) {
			final DetailGroup detail = it.next();
			final String ret = detail.getProperties().getProperty(name);
			if (ret != null) {
				return ret;
			}
		}
		return null;
	}

	@Override
	protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
		// a quitt element means no details were returned
		final Element quitt = (Element) doc.getElementsByTagName("quitt").item(0);
		if (quitt != null) {
			return;
		}
		groupList = new LinkedList<>();

		final Element ehdetails = (Element) doc.getDocumentElement().getFirstChild();

		final NodeList tabs = ehdetails.getChildNodes();
		final int tabsLen = tabs.getLength();
		for (int i = 0; i < tabsLen; i++) {
			final Element detailElement = (Element) tabs.item(i);
			// SYNC_DETAIL tabs are dropped only when the reply's top child element carries tabSync
			// 0.
			if (detailElement.getNodeName().equals("SYNC_DETAIL") && ehdetails.getAttribute("tabSync").equals("0")) {
				continue;
			}
			final NodeList groups = detailElement.getChildNodes();
			int groupsLen = groups.getLength();
			for (int x = 0; x < groupsLen; x++) {
				final Element group = (Element) groups.item(x);
				if (group.getAttribute("visible").equals("0")) {
					continue;
				}
				final LinkedHashMap<String, String> temp = new LinkedHashMap<>();

				// getElementsByTagName also finds rows nested deeper in the group; a repeated row
				// text keeps its first position but the last value.
				final NodeList rows = group.getElementsByTagName("row");
				final int rowsLen = rows.getLength();
				for (int z = 0; z < rowsLen; z++) {
					final Element row = (Element) rows.item(z);
					final String value = row.getAttribute("value");
					temp.put(row.getAttribute("text"), value);
				}

				// Each group records its own text, its rows and the text of the tab it came from.
				final DetailGroup detailGroup = new DetailGroup(group.getAttribute("text"), temp, detailElement.getAttribute("text"));
				groupList.add(detailGroup);
			}
		}

	}

	@Override
	protected boolean isAllowedInClientZero() {
		return true;
	}

}
