package com.uc4.api.objects;

/**
 * A folder in the explorer tree. {@link Object#toString()} returns the folder's path with '/' as
 * the separator.
 */
public interface IFolder {
	/**
	 * @return the idnr of the folder
	 */
	String getId();

	/**
	 * @return the folder holding this folder
	 */
	IFolder getParent();
}
