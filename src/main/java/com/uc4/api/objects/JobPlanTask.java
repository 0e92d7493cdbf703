package com.uc4.api.objects;

import com.uc4.communication.ProcessFlowSettings.ElseAction;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * A task of a workflow being edited, read from a {@code <task>} element (attributes
 * {@code Object}, {@code OType}, {@code Alias}, {@code Lnr}). The editable twin of the monitor's
 * task.
 */
public class JobPlanTask {
	private final String name;
	private final String objectType;
	private final String alias;
	private final int lnr;
	private final Dependencies dependencies = new Dependencies();

	/**
	 * @param doc
	 *            the document holding the task
	 * @param task
	 *            the task element
	 */
	public JobPlanTask(XMLDocument doc, Element task) {
		name = task.getAttribute("Object");
		objectType = task.getAttribute("OType");
		alias = task.getAttribute("Alias");
		lnr = doc.getIntAttributeValue(task, "Lnr", 0);
	}

	/**
	 * @return the name of the object the task runs
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the object type of the task, e.g. "JOBS"
	 */
	public String getObjectType() {
		return objectType;
	}

	/**
	 * @return the alias of the task, "" if none
	 */
	public String getAlias() {
		return alias;
	}

	/**
	 * @return the line number of the task in the workflow
	 */
	public int getLnr() {
		return lnr;
	}

	/**
	 * @return the dependency settings of the task
	 */
	public Dependencies dependencies() {
		return dependencies;
	}

	/**
	 * The dependency settings of a task: what happens when the dependencies are not met.
	 */
	public static class Dependencies {
		private ElseAction elseAction;

		/**
		 * @return the else action, or null if none is set
		 */
		public ElseAction getElseAction() {
			return elseAction;
		}

		/** Else: abort the workflow. */
		public void setElseAbort() {
			elseAction = ElseAction.ABORT;
		}

		/** Else: block the workflow. */
		public void setElseBlock() {
			elseAction = ElseAction.BLOCK;
		}

		/** Else: skip the task. */
		public void setElseSkip() {
			elseAction = ElseAction.SKIP;
		}

		/** Else: block and abort the workflow. */
		public void setElseBlockAndAbort() {
			elseAction = ElseAction.BLOCK_ABORT;
		}
	}
}
