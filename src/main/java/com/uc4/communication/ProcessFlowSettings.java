/*
 * Holds process-flow editor preferences read from the JOBPDEF element of an XMLDocument and writes
 * them back as a new JOBPDEF element. The constructor maps text and boolean elements onto a
 * TaskState, three enums, an object name and nine tooltip flags. Setters replace single values,
 * and store serialises the current state under a given parent. Enum settings are spread over one
 * flag element per constant, and store also writes several fixed values that the constructor does
 * not read.
 */
package com.uc4.communication;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.TaskState;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

public class ProcessFlowSettings
{
	public enum ExternalTaskStatus
	{
		ENDED_OK("ENDED_OK"),
		ENDED_INACTIV("ENDED_INACTIV"),
		ENDED_OK_OR_INACTIV("ENDED_OK_OR_INACTIV"),
		ENDED_SKIPPED("ENDED_SKIPPED");

		/**
		 * Exact text written to and matched against the ExtJPWhen element; for each constant here
		 * it equals the constant's name.
		 */
		final String text;

		ExternalTaskStatus(String text)
		{
			this.text = text;
		}
	}

	public enum AskForAlias
	{
		ALWAYS, DUPLICATE_ONLY, NEVER
	}

	public enum ElseAction
	{
		BLOCK, SKIP, BLOCK_ABORT, ABORT
	}

	private TaskState statusForInternalTasks;
	/**
	 * Null when the ExtJPWhen text matches none of the constant texts.
	 */
	private ExternalTaskStatus statusForExternalTasks;
	private AskForAlias askForAlias;
	private ElseAction elseAction;
	private UC4ObjectName elseExecute;
	private boolean tooltipThumbnail;
	private boolean tooltipGeneral;
	private boolean tooltipExternalDependency;
	private boolean tooltipCheckpoint;
	private boolean tooltipEarliest;
	private boolean tooltipDependencies;
	private boolean tooltipCalendar;
	private boolean tooltipRuntime;
	private boolean tooltipConditions;

	ProcessFlowSettings(XMLDocument doc)
	{
		// Only the first JOBPDEF element of the document is used.
		Element jobpdef = (Element) doc.getElementsByTagName("JOBPDEF")
				.item(0);

		statusForInternalTasks = new TaskState(
				doc.getNodeValue(jobpdef, "When"));
		String extStatus = doc.getNodeValue(jobpdef, "ExtJPWhen");
		// Exact, case-sensitive match. An unmatched value leaves the field null, and store then
		// writes an empty ExtJPWhen.
		for (ExternalTaskStatus s : ExternalTaskStatus.values()) {
			if (s.text.equals(extStatus)) {
				statusForExternalTasks = s;
				break;
			}
		}

		// SKIP is the starting value, and no SKIP flag is read. Each following call passes one
		// flag, the constant it stands for and the current value to doc.setIfInitial. Its result
		// becomes the current value for the next call.
		elseAction = ElseAction.SKIP;
		elseAction = doc.setIfInitial(doc.getBooleanValue(jobpdef, "WElseH"),
				ElseAction.BLOCK, elseAction);
		elseAction = doc.setIfInitial(doc.getBooleanValue(jobpdef, "WElseX"),
				ElseAction.BLOCK_ABORT, elseAction);
		elseAction = doc.setIfInitial(doc.getBooleanValue(jobpdef, "WElseA"),
				ElseAction.ABORT, elseAction);

		// The name is built from WhenExecute as read. store derives ChkWhenExec from whether this
		// name is empty rather than reading it back.
		elseExecute = new UC4ObjectName(
				doc.getNodeValue(jobpdef, "WhenExecute"));

		// The nine tooltip flags are read with jobpdef as the parent, while store writes them
		// inside a nested tooltip_details element.
		tooltipThumbnail = doc.getBooleanValue(jobpdef, "thumbnail");
		tooltipGeneral = doc.getBooleanValue(jobpdef, "general");
		tooltipExternalDependency = doc.getBooleanValue(jobpdef, "external");
		tooltipCheckpoint = doc.getBooleanValue(jobpdef, "checkpoint");
		tooltipEarliest = doc.getBooleanValue(jobpdef, "after");
		tooltipDependencies = doc.getBooleanValue(jobpdef, "when");
		tooltipRuntime = doc.getBooleanValue(jobpdef, "runtime");
		tooltipCalendar = doc.getBooleanValue(jobpdef, "calendars");
		tooltipConditions = doc.getBooleanValue(jobpdef, "conditions");

		// Same pattern as elseAction: DUPLICATE_ONLY is the start, then ANever and then AAlways go
		// through doc.setIfInitial in that order. ADupli is not read.
		askForAlias = AskForAlias.DUPLICATE_ONLY;
		askForAlias = doc.setIfInitial(doc.getBooleanValue(jobpdef, "ANever"),
				AskForAlias.NEVER, askForAlias);
		askForAlias = doc.setIfInitial(doc.getBooleanValue(jobpdef, "AAlways"),
				AskForAlias.ALWAYS, askForAlias);
	}

	/**
	 * @return the statusForInternalTasks
	 */
	public TaskState getStatusForInternalTasks()
	{
		return statusForInternalTasks;
	}

	/**
	 * @param statusForInternalTasks
	 *            the statusForInternalTasks to set
	 */
	public void setStatusForInternalTasks(TaskState statusForInternalTasks)
	{
		// Null is accepted; store then writes an empty When element.
		this.statusForInternalTasks = statusForInternalTasks;
	}

	/**
	 * @return the statusForExternalTasks
	 */
	public ExternalTaskStatus getStatusForExternalTasks()
	{
		return statusForExternalTasks;
	}

	/**
	 * @param statusForExternalTasks
	 *            the statusForExternalTasks to set
	 */
	public void setStatusForExternalTasks(
			ExternalTaskStatus statusForExternalTasks)
	{
		// Null is accepted; store then writes an empty ExtJPWhen element.
		this.statusForExternalTasks = statusForExternalTasks;
	}

	/**
	 * @return the askForAlias
	 */
	public AskForAlias getAskForAlias()
	{
		return askForAlias;
	}

	/**
	 * @param askForAlias
	 *            the askForAlias to set
	 */
	public void setAskForAlias(AskForAlias askForAlias)
	{
		this.askForAlias = askForAlias;
	}

	/**
	 * @return the elseAction
	 */
	public ElseAction getElseAction()
	{
		return elseAction;
	}

	/**
	 * @param elseAction
	 *            the elseAction to set
	 */
	public void setElseAction(ElseAction elseAction)
	{
		this.elseAction = elseAction;
	}

	/**
	 * @return the elseExecute
	 */
	public UC4ObjectName getElseExecute()
	{
		return elseExecute;
	}

	/**
	 * @param elseExecute
	 *            the elseExecute to set
	 */
	public void setElseExecute(UC4ObjectName elseExecute)
	{
		// store calls isEmpty and getName on this value, so it must hold an object name, not null,
		// whenever store runs.
		this.elseExecute = elseExecute;
	}

	/**
	 * @return the tooltipThumbnail
	 */
	public boolean isTooltipThumbnail()
	{
		return tooltipThumbnail;
	}

	/**
	 * @param tooltipThumbnail
	 *            the tooltipThumbnail to set
	 */
	public void setTooltipThumbnail(boolean tooltipThumbnail)
	{
		this.tooltipThumbnail = tooltipThumbnail;
	}

	/**
	 * @return the tooltipGeneral
	 */
	public boolean isTooltipGeneral()
	{
		return tooltipGeneral;
	}

	/**
	 * @param tooltipGeneral
	 *            the tooltipGeneral to set
	 */
	public void setTooltipGeneral(boolean tooltipGeneral)
	{
		this.tooltipGeneral = tooltipGeneral;
	}

	/**
	 * @return the tooltipExternalDependency
	 */
	public boolean isTooltipExternalDependency()
	{
		return tooltipExternalDependency;
	}

	/**
	 * @param tooltipExternalDependency
	 *            the tooltipExternalDependency to set
	 */
	public void setTooltipExternalDependency(boolean tooltipExternalDependency)
	{
		this.tooltipExternalDependency = tooltipExternalDependency;
	}

	/**
	 * @return the tooltipCheckpoint
	 */
	public boolean isTooltipCheckpoint()
	{
		return tooltipCheckpoint;
	}

	/**
	 * @param tooltipCheckpoint
	 *            the tooltipCheckpoint to set
	 */
	public void setTooltipCheckpoint(boolean tooltipCheckpoint)
	{
		this.tooltipCheckpoint = tooltipCheckpoint;
	}

	/**
	 * @return the tooltipEarliest
	 */
	public boolean isTooltipEarliest()
	{
		return tooltipEarliest;
	}

	/**
	 * @param tooltipEarliest
	 *            the tooltipEarliest to set
	 */
	public void setTooltipEarliest(boolean tooltipEarliest)
	{
		this.tooltipEarliest = tooltipEarliest;
	}

	/**
	 * @return the tooltipDependencies
	 */
	public boolean isTooltipDependencies()
	{
		return tooltipDependencies;
	}

	/**
	 * @param tooltipDependencies
	 *            the tooltipDependencies to set
	 */
	public void setTooltipDependencies(boolean tooltipDependencies)
	{
		this.tooltipDependencies = tooltipDependencies;
	}

	/**
	 * @return the tooltipCalendar
	 */
	public boolean isTooltipCalendar()
	{
		return tooltipCalendar;
	}

	/**
	 * @param tooltipCalendar
	 *            the tooltipCalendar to set
	 */
	public void setTooltipCalendar(boolean tooltipCalendar)
	{
		this.tooltipCalendar = tooltipCalendar;
	}

	/**
	 * @return the tooltipRuntime
	 */
	public boolean isTooltipRuntime()
	{
		return tooltipRuntime;
	}

	/**
	 * @param tooltipRuntime
	 *            the tooltipRuntime to set
	 */
	public void setTooltipRuntime(boolean tooltipRuntime)
	{
		this.tooltipRuntime = tooltipRuntime;
	}

	/**
	 * @return the tooltipConditions
	 */
	public boolean isTooltipConditions()
	{
		return tooltipConditions;
	}

	/**
	 * @param tooltipConditions
	 *            the tooltipConditions to set
	 */
	public void setTooltipConditions(boolean tooltipConditions)
	{
		this.tooltipConditions = tooltipConditions;
	}

	/**
	 * Appends a fresh JOBPDEF element to parent on each call. Elements are written in the order of
	 * the statements below.
	 */
	void store(XMLDocument doc, Element parent)
	{
		Element jobpdef = doc.createElement("JOBPDEF");
		parent.appendChild(jobpdef);
		doc.appendTextChild(jobpdef, "When",
				statusForInternalTasks == null ? ""
						: statusForInternalTasks.getName());
		doc.appendTextChild(jobpdef, "ExtJPWhen",
				statusForExternalTasks == null ? "" : statusForExternalTasks.text);
		// Each ElseAction constant gets its own element holding doc.compare of the current value
		// against that constant, so one setting becomes four flag elements. These include WElseS,
		// which the constructor does not read.
		doc.appendTextChild(jobpdef, "WElseS",
				doc.compare(elseAction, ElseAction.SKIP));
		doc.appendTextChild(jobpdef, "WElseH",
				doc.compare(elseAction, ElseAction.BLOCK));
		doc.appendTextChild(jobpdef, "WElseX",
				doc.compare(elseAction, ElseAction.BLOCK_ABORT));
		doc.appendTextChild(jobpdef, "WElseA",
				doc.compare(elseAction, ElseAction.ABORT));
		doc.appendTextChild(jobpdef, "ChkWhenExec", !elseExecute.isEmpty());
		doc.appendTextChild(jobpdef, "WhenExecute", elseExecute.getName());

		// Fixed values written on every store regardless of the fields; the constructor reads none
		// of them.
		doc.appendTextChild(jobpdef, "OPEN", "0");
		doc.appendTextChild(jobpdef, "RequireLines", "0");
		doc.appendTextChild(jobpdef, "CheckLines", "1");
		doc.appendTextChild(jobpdef, "JPEnhanced", "1");
		doc.appendTextChild(jobpdef, "JPClassic", "0");

		// The tooltip flags go into this nested element, which also gets a result entry fixed at
		// 1.
		Element toolTipElement = doc.createElement("tooltip_details");
		jobpdef.appendChild(toolTipElement);
		doc.appendTextChild(toolTipElement, "thumbnail", tooltipThumbnail);
		doc.appendTextChild(toolTipElement, "general", tooltipGeneral);
		doc.appendTextChild(toolTipElement, "external",
				tooltipExternalDependency);
		doc.appendTextChild(toolTipElement, "checkpoint", tooltipCheckpoint);
		doc.appendTextChild(toolTipElement, "after", tooltipEarliest);
		doc.appendTextChild(toolTipElement, "when", tooltipDependencies);
		doc.appendTextChild(toolTipElement, "runtime", tooltipRuntime);
		doc.appendTextChild(toolTipElement, "result", "1"); // always true
		doc.appendTextChild(toolTipElement, "calendars", tooltipCalendar);
		doc.appendTextChild(toolTipElement, "conditions", tooltipConditions);

		// Always is fixed at 0. The alias setting itself is carried by ADupli, ANever and AAlways,
		// one element per AskForAlias constant.
		doc.appendTextChild(jobpdef, "Always", "0");
		doc.appendTextChild(jobpdef, "ADupli",
				doc.compare(askForAlias, AskForAlias.DUPLICATE_ONLY));
		doc.appendTextChild(jobpdef, "ANever",
				doc.compare(askForAlias, AskForAlias.NEVER));
		doc.appendTextChild(jobpdef, "AAlways",
				doc.compare(askForAlias, AskForAlias.ALWAYS));

	}
}
