package com.uc4.api.objects;

import com.uc4.util.NumberUtils;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Runtime limits of a workflow task, read from and written to the task's "runtime" child element:
 * attributes MaxRuntime and MinRuntime, in seconds, 0 for no limit.
 */
public class TaskRuntime {
	private int maxRuntime;
	private int minRuntime;

	/**
	 * Reads the runtime limits of a task; a task without a "runtime" child has none.
	 *
	 * @param doc
	 *            the document of the task
	 * @param task
	 *            the task element
	 */
	protected TaskRuntime(XMLDocument doc, Element task) {
		Element runtime = (Element) task.getElementsByTagName("runtime").item(0);
		if (runtime != null) {
			maxRuntime = NumberUtils.parseInt(runtime.getAttribute("MaxRuntime"), 0);
			minRuntime = NumberUtils.parseInt(runtime.getAttribute("MinRuntime"), 0);
		}
	}

	/**
	 * Writes the runtime limits into a "runtime" child of the task element.
	 *
	 * @param doc
	 *            the document of the task
	 * @param task
	 *            the task element
	 */
	protected void store(XMLDocument doc, Element task) {
		Element runtime = doc.createElement("runtime");
		task.appendChild(runtime);
		runtime.setAttribute("MaxRuntime", Integer.toString(maxRuntime));
		runtime.setAttribute("MinRuntime", Integer.toString(minRuntime));
	}

	/** @return the longest runtime allowed, in seconds, 0 for no limit */
	public int getMaxRuntime() {
		return maxRuntime;
	}

	/** @return the shortest runtime expected, in seconds, 0 for no limit */
	public int getMinRuntime() {
		return minRuntime;
	}
}
