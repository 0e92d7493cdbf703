package com.uc4.api;

/**
 * The template a new object is created from, named by its object type. A {@link #FOLD} object is
 * created as a folder.
 */
public final class Template {
	/** Folder */
	public static final Template FOLD = new Template("FOLD"); // NON-NLS

	private final String name;

	/**
	 * @param name the name of the template, e.g. "JOBS"
	 */
	public Template(final String name) {
		this.name = name;
	}

	/**
	 * @return the name of the template
	 */
	public String getName() {
		return this.name;
	}

	@Override
	public String toString() {
		return this.name;
	}

	@Override
	public boolean equals(final Object obj) {
		return obj instanceof Template && this.name.equals(((Template) obj).name);
	}

	@Override
	public int hashCode() {
		return this.name.hashCode();
	}
}
