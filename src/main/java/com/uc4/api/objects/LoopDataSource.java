package com.uc4.api.objects;

import org.w3c.dom.Element;

/**
 * Data source of a FOREACH workflow task: the object (e.g. a VARA) or variable whose values the
 * loop runs over, read from the attribute DataSource of the task's "foreach" child element.
 */
public class LoopDataSource {
	private String dataSource = "";

	/**
	 * Reads the data source of a task; a task without a "foreach" child has none (empty).
	 *
	 * @param task
	 *            the task element
	 */
	protected LoopDataSource(Element task) {
		Element forEach = (Element) task.getElementsByTagName("foreach").item(0);
		if (forEach != null) {
			dataSource = forEach.getAttribute("DataSource");
		}
	}

	/** @return the object or variable the loop runs over, empty if there is none */
	public String getDataSource() {
		return dataSource;
	}
}
