package com.uc4.api;

import com.uc4.communication.ConnectionAttributes;

import org.w3c.dom.Element;

/**
 * Represents a search result element of an object search.
 */
public class SearchResultItem implements ITransportable
{
	private String id;
	private String folderID;
	private String name;
	private String type;
	private String folder;
	private DateTime modified;
	private String use;
	private String open;
	private String title;
	private boolean link;
	private String attributeID;
	private boolean replaceable;
	private String icon;

	/**
	 * Absent attributes read as empty strings from the DOM, so the flag comparisons below yield
	 * false for them instead of failing. The numbered columns are mapped by position.
	 */
	public SearchResultItem(ConnectionAttributes session, Element row)
	{
		id = row.getAttribute("id");
		folderID = row.getAttribute("contentid");
		name = row.getAttribute("v0");
		type = row.getAttribute("v1");
		folder = row.getAttribute("v2");
		// The timestamp is interpreted in the session's time zone.
		modified = new DateTime(row.getAttribute("v3"), session.getSessionTimeZone());
		open = row.getAttribute("v4");
		title = row.getAttribute("v5");
		use = row.getAttribute("v8");
		attributeID = row.getAttribute("v7");
		// Only the exact value "1" counts as replaceable; any other value, including an absent
		// one, means false.
		replaceable = row.getAttribute("replaceable").equals("1");
		// Only the exact marker "OLNK" in v10 marks a reference. Any other value, empty included,
		// means the real object.
		link = row.getAttribute("v10").equals("OLNK");

		// a non-empty "v13" is appended to the object type to form the icon name
		String iconTemp = row.getAttribute("v13");
		icon = type;
		if (iconTemp.length() > 0)
		{
			// For example, type "JOBS" with v13 "UNIX" gives "JOBS_UNIX".
			icon = type + "_" + iconTemp;
		}
	}

	/**
	 * Returns the icon name: the object type, followed by "_" and an additional identifier if one is present.
	 * 
	 * @return the icon name
	 */
	public String getIcon()
	{
		return icon;
	}

	/**
	 * Indicates whether this object is just a reference or the real object (OLNK). True means it just represents a reference, false the real object.
	 * 
	 * @return True, if it just represents a reference, false the real object
	 */
	public boolean isLink()
	{
		return link;
	}

	/**
	 * Returns ID of Free Attribute.
	 * 
	 * @return ID of Free Attribute
	 */
	public String getAttributeID()
	{
		return attributeID;
	}

	/**
	 * The indicator in which replacement variables can be stored for the search results.
	 * 
	 * @return true, if indicator available
	 */
	public boolean isReplaceable()
	{
		return replaceable;
	}

	/**
	 * Returns the folder the object is located in.
	 * 
	 * @return folder the object is located in
	 */
	public String getFolder()
	{
		return folder;
	}

	/**
	 * Returns date and time of last modification.
	 * 
	 * @return date and time of last modification
	 */
	public DateTime getModified()
	{
		return modified;
	}

	/**
	 * Returns the name of the object.
	 * 
	 * @return the name of the object
	 */
	@Override
	public String getName()
	{
		return name;
	}

	/**
	 * Returns the state of the object. The following values are possible:<br>
	 * N = new<br>
	 * O = open
	 * 
	 * @return the state of the object
	 */
	public String getOpen()
	{
		return open;
	}

	/**
	 * Returns alternative name of the object.
	 * 
	 * @return alternative name of the object
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * Returns type of the object.
	 * 
	 * @deprecated see {@link #getObjectType()}
	 * @return type of the object
	 */
	@Deprecated
	public String getType()
	{
		return getObjectType();
	}

	/**
	 * Indicates what you can do with this object. Normally, the result is drawn from the user's authorizations. The following values are possible:<br>
	 * RO = read only<br>
	 * RW = read/write.
	 * 
	 * @return what you can do with this object
	 */
	public String getUse()
	{
		return use;
	}

	/**
	 * Returns the ID of this element to compare this search result with others.
	 * 
	 * @return the ID to compare the results
	 */
	@Override
	public String getId()
	{
		return id;
	}

	/**
	 * Returns the object type.
	 * 
	 * @return the object type
	 */
	@Override
	public String getObjectType()
	{
		return type;
	}

	/**
	 * Returns the ID of the folder in which the object lies.
	 * 
	 * @return the ID of the folder
	 */
	@Override
	public String getFolderID()
	{
		return folderID;
	}
}
