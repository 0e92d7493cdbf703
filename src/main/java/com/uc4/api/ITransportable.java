package com.uc4.api;

/**
 * An object that can be addressed by its id and the id of the folder holding it, e.g. a search
 * result or an entry of a folder listing.
 */
public interface ITransportable
{
	/**
	 * @return the name of the object
	 */
	String getName();

	/**
	 * @return the id of the object
	 */
	String getId();

	/**
	 * @return the object type, e.g. "JOBS"
	 */
	String getObjectType();

	/**
	 * @return the id of the folder holding the object
	 */
	String getFolderID();
}
