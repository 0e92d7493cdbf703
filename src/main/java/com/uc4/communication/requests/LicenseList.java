/*
 * Sends a "getlicencelist" request to the "prm" source and turns each "row" element of the reply
 * into a LicenseListItem, keeping the order of the response. Iteration and size only reflect what
 * handleContent has added, so both see an empty list until a response is handled.
 */
package com.uc4.communication.requests;

import com.uc4.api.systemoverview.LicenseListItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

@Deprecated
public class LicenseList extends XMLRequest implements Iterable<LicenseListItem>
{
	private List<LicenseListItem> list = new ArrayList<LicenseListItem>();

	@Override
	protected String getSrc()
	{
		return "prm";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "getlicencelist");
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		// getElementsByTagName searches the whole document, so rows are collected at any nesting
		// depth.
		NodeList rows = doc.getElementsByTagName("row");
		int len = rows.getLength();
		// Items are appended without clearing the list first.
		for(int i = 0; i < len; i++)
		{
			Element row = (Element) rows.item(i);
			list.add(new LicenseListItem(doc, row, session));
		}
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

	@Override
	public Iterator<LicenseListItem> iterator()
	{
		return new NoRemoveIterator<LicenseListItem>(list.iterator());
	}

	public int size()
	{
		return list.size();
	}
}
