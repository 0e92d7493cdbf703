package com.uc4.api;

import java.util.Map;
import java.util.Properties;

/**
 * One visible group of a detail tab of a task: label and value rows, in the order the server sent
 * them.
 */
public class DetailGroup {
	private final String name;
	private final Map<String, String> rows;
	private final String tabName;

	/**
	 * @param name the caption of the group
	 * @param rows the rows, label to value, in order
	 * @param tabName the caption of the tab holding the group
	 */
	public DetailGroup(final String name, final Map<String, String> rows, final String tabName) {
		this.name = name;
		this.rows = rows;
		this.tabName = tabName;
	}

	/**
	 * @return the caption of the group
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * @return the caption of the tab holding the group
	 */
	public String getTabName() {
		return this.tabName;
	}

	/**
	 * @return the rows of the group, label to value; {@code getProperty} gives null for an absent
	 *         label
	 */
	public Properties getProperties() {
		final Properties properties = new Properties();
		properties.putAll(this.rows);
		return properties;
	}
}
