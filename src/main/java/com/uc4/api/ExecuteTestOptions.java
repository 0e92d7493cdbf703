package com.uc4.api;

import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Test options of an execution ({@code ExecuteObject.executeOnce}) or a restart
 * ({@code RestartTask}): whether the server keeps the generated JCL and the original script, lets
 * the user change attributes and variables, and shows the attribute dialog when the task starts.
 * Every option is off by default. {@code GetRestartInformation} reads them back from the server.
 */
public class ExecuteTestOptions {
	private boolean generatedJCL;
	private boolean originalScript;
	private boolean modificationOfAttributes;
	private boolean modificationOfVariables;
	private boolean showAttributeDialog;

	/**
	 * Creates test options with every option off.
	 */
	public ExecuteTestOptions() {
	}

	/**
	 * @param flag whether the generated JCL is kept
	 */
	public void setGeneratedJCL(final boolean flag) {
		this.generatedJCL = flag;
	}

	/**
	 * @param flag whether the original script is kept
	 */
	public void setOriginalScript(final boolean flag) {
		this.originalScript = flag;
	}

	/**
	 * @param flag whether the attributes may be changed at the start
	 */
	public void setModificationOfAttributes(final boolean flag) {
		this.modificationOfAttributes = flag;
	}

	/**
	 * @param flag whether the variables may be changed at the start
	 */
	public void setModificationOfVariables(final boolean flag) {
		this.modificationOfVariables = flag;
	}

	/**
	 * @param flag whether the attribute dialog is shown at the start
	 */
	public void setShowAttributeDialog(final boolean flag) {
		this.showAttributeDialog = flag;
	}

	public boolean isGeneratedJCL() {
		return this.generatedJCL;
	}

	public boolean isOriginalScript() {
		return this.originalScript;
	}

	public boolean isModificationOfAttributes() {
		return this.modificationOfAttributes;
	}

	public boolean isModificationOfVariables() {
		return this.modificationOfVariables;
	}

	public boolean isShowAttributeDialog() {
		return this.showAttributeDialog;
	}

	/**
	 * Appends one "1"/"0" text child per option to the element: {@code Chk_GeneratedJCL},
	 * {@code Chk_OriginalScript}, {@code Chk_ChangeAttr}, {@code Chk_ChangeVars} and
	 * {@code Chk_AktivateAttrDialog}, the names under which the server's restart information returns
	 * them. The execute-once form and the restart form take the same names.
	 *
	 * @param doc the request
	 * @param parent the test options element of the form
	 * @param restart true for the restart form ({@code TAB_TESTOPTIONS}), false for the execute-once
	 *            form ({@code TAB_TESTOPTIONSX})
	 */
	public void save(final XMLDocument doc, final Element parent, final boolean restart) {
		doc.appendTextChild(parent, "Chk_GeneratedJCL", this.generatedJCL);
		doc.appendTextChild(parent, "Chk_OriginalScript", this.originalScript);
		doc.appendTextChild(parent, "Chk_ChangeAttr", this.modificationOfAttributes);
		doc.appendTextChild(parent, "Chk_ChangeVars", this.modificationOfVariables);
		doc.appendTextChild(parent, "Chk_AktivateAttrDialog", this.showAttributeDialog);
	}
}
