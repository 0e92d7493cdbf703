package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Get the ID corresponding to the latest available report, or excutable.
 */
public class LatestReport extends XMLRequest
{
	private int runID;
	private UC4ObjectName objectName;
	private int objectId;
	private String alias;

	/**
	 * Create the request for the added report.
	 * 
	 * @param name
	 *        of the report, must correspond to a job name.
	 */
	public LatestReport(UC4ObjectName name)
	{
		checkUC4ObjectName(name);
		objectName = name;
	}

	/**
	 * Create request for the added report (AU), regarding objectId.
	 * 
	 * @param objectId
	 *        existing ID of report, job, or executable.
	 */
	public LatestReport(int objectId)
	{
		checkID(objectId);
		this.objectId = objectId;
		this.objectName = null;
	}

	@Override
	protected String getSrc()
	{
		return "oh";
	}

	@Override
	protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo)
	{
		request.setAttribute("name", "getreport");
		// A name takes precedence; the numeric ID is sent only when the name constructor was not
		// used.
		if (objectName == null)
		{
			request.setAttribute("idnr", String.valueOf(objectId));
		}
		else
		{
			request.setAttribute("objectName", objectName.getName());
		}
	}

	@Override
	protected void handleContent(XMLDocument doc, ConnectionAttributes session)
	{
		// Reads the first child of the response root as the report element.
		Element report = (Element) doc.getDocumentElement().getFirstChild();
		// A missing or non-numeric idnr throws NumberFormatException; runID stays 0 until a
		// response is handled.
		runID = Integer.parseInt(report.getAttribute("idnr"));
		alias = report.getAttribute("alias");
	}

	/**
	 * Returns run ID of the last existing incarnation of the object you have added the
	 * report for.
	 * 
	 * @return run ID of the incarnation
	 */
	public int latestRunID()
	{
		return runID;
	}

	/**
	 * Returns the Alias of the object, if any was defined
	 * @return the alias (maybe empty), or null before the response was handled.
	 */
	public String getAlias()
	{
		return alias;
	}
	
	@Override
	protected boolean isAllowedInClientZero()
	{
		return true;
	}

}
