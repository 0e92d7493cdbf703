package com.uc4.api.objects;

/**
 * One entry (resource) of a STORE object, known by its own idnr and the idnr of the STORE object
 * that holds it.
 */
public class ResourceItem {
	private final String idnr;
	private final String parentIdnr;

	/**
	 * @param idnr the idnr of the entry
	 * @param parentIdnr the idnr of the STORE object
	 */
	public ResourceItem(final String idnr, final String parentIdnr) {
		this.idnr = idnr;
		this.parentIdnr = parentIdnr;
	}

	/**
	 * @return the idnr of the entry
	 */
	public String getIdnr() {
		return this.idnr;
	}

	/**
	 * @return the idnr of the STORE object holding the entry
	 */
	public String getParentIdnr() {
		return this.parentIdnr;
	}
}
