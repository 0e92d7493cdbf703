package com.uc4.api.objects;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The pre- or post-conditions of a workflow task, read from the task's "preconditions" or
 * "postconditions" child element: one "condition" child per condition, its attribute Name naming
 * it (e.g. CHECK_ACTIVITIES).
 */
public class ConditionsSet {
	private final boolean precondition;
	private final String id;
	private final String lnr;
	private final List<String> conditions = new ArrayList<String>();

	/**
	 * @param precondition
	 *            true for the pre-conditions, false for the post-conditions
	 * @param task
	 *            the task element
	 * @param id
	 *            the run ID of the task
	 * @param lnr
	 *            the line number of the task in its workflow
	 */
	protected ConditionsSet(boolean precondition, Element task, String id, String lnr) {
		this.precondition = precondition;
		this.id = id;
		this.lnr = lnr;
		String setName = precondition ? "preconditions" : "postconditions";
		for (Node n = task.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && n.getNodeName().equals(setName)) {
				for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
					if (c instanceof Element && c.getNodeName().equals("condition")) {
						conditions.add(((Element) c).getAttribute("Name"));
					}
				}
			}
		}
	}

	/** @return true for pre-conditions, false for post-conditions */
	public boolean isPrecondition() {
		return precondition;
	}

	/** @return the run ID of the task */
	public String getId() {
		return id;
	}

	/** @return the line number of the task in its workflow */
	public String getLnr() {
		return lnr;
	}

	/** @return the number of conditions */
	public int size() {
		return conditions.size();
	}

	/** @return the name of the condition at this index */
	public String getCondition(int index) {
		return conditions.get(index);
	}
}
