/*
 * Builds a "setnewtask" add request that inserts the named object as a new task, optionally under
 * an alias, and reads back the task the server returns. createRequest writes the object name,
 * alias and external flag from the fields. handleContent then turns the first returned task
 * element into a JobPlanTask and applies the session's default else action to its dependencies, so
 * getJobPlanTask only has a value after a response has been handled.
 */
package com.uc4.communication.requests;

import com.uc4.api.UC4Alias;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.JobPlanTask;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.WorkFlowTaskFactory;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

public class AddJobPlanTask extends XMLRequest
{
	private static final String ALLOW_EXTERNAL_ATTRIBUTE = "AllowExternal";
	private UC4ObjectName objectName;
	private JobPlanTask jobPlanTask;
	/**
	 * Sent as the text of the AllowExternal child element, while the AllowExternal attributes on
	 * the request and on newtask are always "1" whatever this flag holds.
	 */
	private boolean external;
	private final UC4Alias alias;
	
	public AddJobPlanTask(UC4ObjectName objectName)
	{
		super();
		checkUC4ObjectName(objectName);
		this.objectName = objectName;
		this.alias = null;
	}
	
	public AddJobPlanTask(UC4ObjectName objectName, UC4Alias alias)
	{
		super();
		checkUC4ObjectName(objectName);
		this.objectName = objectName;
		this.alias = alias;
	}

	@Override
	protected String getSrc()
	{
		return "";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "setnewtask");
		request.setAttribute(ALLOW_EXTERNAL_ATTRIBUTE, "1");
		request.setAttribute("action", "add");
		Element newTask = doc.createElement("newtask");
		request.appendChild(newTask);
		newTask.setAttribute(ALLOW_EXTERNAL_ATTRIBUTE, "1");
		newTask.setAttribute("action", "add");
		newTask.setAttribute("client", sessionInfo.getClient());
		newTask.setAttribute("system", sessionInfo.getSystemName());
		doc.appendTextChild(newTask, "newTask", this.objectName.getName());
		// A null alias is still sent, as an empty Alias element rather than being left out.
		doc.appendTextChild(newTask, "Alias", this.alias != null ? this.alias.toString() : "");
		doc.appendTextChild(newTask, "ParentAlias", "");
		doc.appendTextChild(newTask, ALLOW_EXTERNAL_ATTRIBUTE, this.external);
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		Element task = (Element) doc.getElementsByTagName("task").item(0);
		// With no task element in the response, jobPlanTask keeps its earlier value, which is null
		// if no response ever held a task.
		if (task == null)
			return;

		jobPlanTask = new WorkFlowTaskFactory().createWorkflowTask(doc, task, session);

		// Codes 1 to 4 select abort, block, skip or block-and-abort as the else action, and any
		// other code leaves whatever the factory set.
		switch (session.getDefaultJobPlanElse())
		{
			case 1:
				jobPlanTask.dependencies().setElseAbort();
				break;
			case 2:
				jobPlanTask.dependencies().setElseBlock();
				break;
			case 3:
				jobPlanTask.dependencies().setElseSkip();
				break;
			case 4:
				jobPlanTask.dependencies().setElseBlockAndAbort();
				break;
			default:
				break;
		}
	}

	public boolean isExternal()
	{
		return external;
	}

	public void setExternal(boolean external)
	{
		this.external = external;
	}

	public JobPlanTask getJobPlanTask()
	{
		return jobPlanTask;
	}

	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}
}
