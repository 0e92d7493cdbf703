package com.uc4.communication;

import com.uc4.util.XMLDocument;

/**
 * The user's settings of a session: the GENERAL section as {@link GeneralSettings} and the JOBPDEF
 * section as {@link ProcessFlowSettings}, read from the same document.
 */
public class Settings
{
	private final GeneralSettings generalSettings;
	private final ProcessFlowSettings processFlowSettings;

	/**
	 * @param doc
	 *            a document holding the GENERAL and JOBPDEF sections
	 */
	Settings(XMLDocument doc)
	{
		generalSettings = new GeneralSettings(doc);
		processFlowSettings = new ProcessFlowSettings(doc);
	}

	/**
	 * @return the general settings
	 */
	public GeneralSettings getGeneralSettings()
	{
		return generalSettings;
	}

	/**
	 * @return the workflow settings
	 */
	public ProcessFlowSettings getProcessFlowSettings()
	{
		return processFlowSettings;
	}
}
