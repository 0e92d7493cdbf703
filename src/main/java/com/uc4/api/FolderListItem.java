package com.uc4.api;

import com.uc4.api.objects.IFolder;

/**
 * One entry of a folder listing: an object, a folder or a folder link (OLNK). As a folder it is an
 * {@link IFolder}, whose {@link #toString()} is its path with '/' as the separator.
 */
public class FolderListItem implements IFolder, ITransportable
{
	private final IFolder folder;
	private final String id;
	private final String name;
	private final String type;
	private final boolean link;

	/**
	 * @param folder
	 *            the folder holding the entry, null for the root folder
	 * @param id
	 *            the idnr of the entry (of the link itself for a folder link)
	 * @param name
	 *            the name of the entry
	 * @param type
	 *            the object type, e.g. "FOLD"
	 * @param link
	 *            true for a folder link
	 */
	public FolderListItem(IFolder folder, String id, String name, String type, boolean link)
	{
		this.folder = folder;
		this.id = id;
		this.name = name;
		this.type = type;
		this.link = link;
	}

	/**
	 * @return true if the entry is a folder link (OLNK), false for the object itself
	 */
	public boolean isLink()
	{
		return link;
	}

	@Override
	public String getId()
	{
		return id;
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public String getObjectType()
	{
		return type;
	}

	/**
	 * @return the id of the folder holding the entry, "" for the root folder
	 */
	@Override
	public String getFolderID()
	{
		return folder == null ? "" : folder.getId();
	}

	@Override
	public IFolder getParent()
	{
		return folder;
	}

	/**
	 * @return the path of the entry, e.g. "/DEMO/SUB"; "/" for the root folder
	 */
	@Override
	public String toString()
	{
		if (folder == null)
		{
			return "/";
		}
		String parent = folder.toString();
		return (parent.endsWith("/") ? parent : parent + "/") + name;
	}
}
