package com.uc4.util;

import com.uc4.api.objects.JobPlanTask;
import com.uc4.communication.ConnectionAttributes;

import org.w3c.dom.Element;

/**
 * Builds the tasks of a workflow from the {@code <task>} elements the server sends.
 */
public class WorkFlowTaskFactory
{

	/**
	 * @param doc
	 *            the document holding the task
	 * @param task
	 *            the task element
	 * @param session
	 *            the session
	 * @return the task
	 */
	public JobPlanTask createWorkflowTask(final XMLDocument doc, final Element task, final ConnectionAttributes session)
	{
		return new JobPlanTask(doc, task);
	}
}
