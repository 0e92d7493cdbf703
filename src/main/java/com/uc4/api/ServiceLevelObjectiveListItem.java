package com.uc4.api;

import org.w3c.dom.Element;

/**
 * Entry of the service level objective list
 */
public class ServiceLevelObjectiveListItem
{
	private final String id;
	private final String name;
	private final String title;
	private final boolean active;

	/**
	 * Columns v0 (name of the service level objective), v1 (title) and v2 (active when exactly
	 * "1"); the row's id attribute is the object idnr.
	 */
	public ServiceLevelObjectiveListItem(Element row)
	{
		id = row.getAttribute("id");
		name = row.getAttribute("v0");
		title = row.getAttribute("v1");
		active = row.getAttribute("v2").equals("1");
	}

	/**
	 * Returns the idnr of the service level objective
	 * 
	 * @return the idnr of the service level objective
	 */
	public String getId()
	{
		return id;
	}

	/**
	 * Returns the name of the service level objective
	 * 
	 * @return the name of the service level objective
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the title of the service level objective
	 * 
	 * @return the title of the service level objective
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * Returns <code>true</code> if the service level objective is active
	 * 
	 * @return <code>true</code> if the service level objective is active
	 */
	public boolean isActive()
	{
		return active;
	}

	@Override
	public String toString()
	{
		return name;
	}
}
