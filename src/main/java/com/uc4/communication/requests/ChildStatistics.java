package com.uc4.communication.requests;

import com.uc4.api.StatisticSearchItem;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.Iterator;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Get the statistics entries for the child processes of the process with the specified ID.
 *
 */
public class ChildStatistics extends XMLRequest implements Iterable<StatisticSearchItem>
{
	private final int runID;
	private final int max;

	private ArrayList<StatisticSearchItem> result = new ArrayList<StatisticSearchItem>();

	/**
	 * Creates a ChildStatistics request.
	 * 
	 * @param runID the parent process RUNID
	 */
	public ChildStatistics(final int runID)
	{
		super();
		checkID(runID);
		this.runID = runID;
		this.max = 0;
	}

	/**
	 * Creates a ChildStatistics request.
	 * 
	 * @param runID the parent process RUNID
	 * @param max the Maximum number of processhistory fields that is to be included
	 *           in the results. 0 means no limit.
	 */
	public ChildStatistics(final int runID, final int max)
	{
		super();
		checkID(runID);
		this.runID = runID;
		this.max = max;
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "getstatistics_c");
		request.setAttribute("max", max == 0 ? "" : Integer.toString(max));
		request.setAttribute("idnr", Integer.toString(runID));
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		NodeList rows = doc.getElementsByTagName("row");
		int len = rows.getLength();

		result = new ArrayList<StatisticSearchItem>(len);
		for (int i = 0; i < len; i++)
		{
			Element row = (Element) rows.item(i);
			result.add(new StatisticSearchItem(row, false, session, doc));
		}
	}

	@Override
	protected String getSrc()
	{
		return "ah";
	}

	/**
	 * Returns an iterator in which is possible to iterate on all the statistic object results 
	 * 
	 * @return an iterator of StatisticSearchItem objects
	 * @deprecated use {@link ChildStatistics#iterator()} for loops or use directly {@link ChildStatistics#size()} to check the results
	 */
	@Deprecated
	public Iterator<StatisticSearchItem> resultIterator()
	{
		if (result.isEmpty())
			return null;
		return result.iterator();
	}

	/**
	 * 
	 * @return the amount of results
	 */
	public int size()
	{
		if (result == null)
			return 0;
		return result.size();
	}

	@Override
	public Iterator<StatisticSearchItem> iterator()
	{
		return result.iterator();
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}
}
