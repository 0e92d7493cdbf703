package com.uc4.api.objects;

import com.uc4.util.XMLDocument;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Calendar conditions of a workflow task: the calendar keywords on whose days the task runs. They
 * are read from the task's "calendars" child element, one "cale" child per keyword with the
 * attributes CaleName (the calendar object) and CaleKeyword.
 */
public class TaskCalendar {
	private final List<String> calendars = new ArrayList<String>();
	private final List<String> keywords = new ArrayList<String>();

	/**
	 * Reads the calendar conditions of a task; a task without a "calendars" child has none.
	 *
	 * @param doc
	 *            the document of the task
	 * @param task
	 *            the task element
	 */
	protected TaskCalendar(XMLDocument doc, Element task) {
		for (Node n = task.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals("calendars")) {
				for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
					if (c instanceof Element && c.getNodeName().equals("cale")) {
						calendars.add(((Element) c).getAttribute("CaleName"));
						keywords.add(((Element) c).getAttribute("CaleKeyword"));
					}
				}
			}
		}
	}

	/** @return the number of calendar keywords */
	public int size() {
		return calendars.size();
	}

	/** @return the name of the calendar object of the keyword at this index */
	public String getCalendar(int index) {
		return calendars.get(index);
	}

	/** @return the calendar keyword at this index */
	public String getKeyword(int index) {
		return keywords.get(index);
	}
}
