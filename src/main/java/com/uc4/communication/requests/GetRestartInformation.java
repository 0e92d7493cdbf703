/*
 * Asks the server for the restart settings of a task run or of an object and exposes the reply as
 * read-only values. Each constructor picks the target and the source: a run ID goes to "ah", while
 * an object or an object name goes to "oh". createRequest then fills the "getrestarttask" request
 * from whichever field that constructor set. handleContent copies the reply's dialog fields into
 * the fields the getters read, so those hold only their defaults (0, false, null, ALL) until a
 * reply has been handled.
 */
package com.uc4.communication.requests;

import com.uc4.api.ExecuteTestOptions;
import com.uc4.api.UC4ObjectName;
import com.uc4.api.objects.UC4Object;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Gets the restart information of a specified task or object.
 *
 */
@SuppressWarnings("javadoc")
public class GetRestartInformation extends XMLRequest {

  private static final String REQUEST = "getrestarttask";
  private String src;
  private int runID;
  private String idnr;
  private String lastRestartPoint;
  private int referenceRunID;
  private boolean keepStartType;
  private boolean waitForRelease;
  private boolean abortedOnly;
  private String queue;
  private ExecuteTestOptions executeTestOption;
  private UC4ObjectName uc4ObjectName;
  /**
   * Starts as ALL and changes only when the reply sets one of the two retransfer options.
   */
  private RestartTask.FileTransferRestart fileTransferSetting = RestartTask.FileTransferRestart.ALL;

  public GetRestartInformation(final int runID) {
    super();
    checkID(runID);
    this.src = "ah";
    // Only this constructor sets runID, so only it makes the run ID branch of createRequest fire;
    // the other constructors leave it at 0.
    this.runID = runID;
  }

  /**
   * Constructor for an object.
   * <p>
   *
   * @param obj
   *          the object.
   */
  public GetRestartInformation(final UC4Object obj) {
    super();
    this.src = "oh";
    // Only the object's idnr is kept, so the request identifies the object by number and sends an
    // empty object name.
    this.idnr = obj.getIdnr();
  }
  
  public GetRestartInformation(final UC4ObjectName uc4ObjectName) {
    super();
    checkUC4ObjectName(uc4ObjectName);
    this.src = "oh";
    this.uc4ObjectName = uc4ObjectName;
  }

  /** {@inheritDoc} */
  @Override
  protected String getSrc() {
    return src;
  }

  /** {@inheritDoc} */
  @Override
  protected void createRequest(final XMLDocument doc, final Element request,
      final ConnectionAttributes sessionInfo) {
    if (runID > 0) {
      // building request for restart.
      request.setAttribute("name", REQUEST);
      request.setAttribute("idnr", Integer.toString(runID));
    }
    if (idnr != null) {
      request.setAttribute("name", REQUEST);
      request.setAttribute("idnr", idnr);
      request.setAttribute("objectName", "");
    }
    if (uc4ObjectName != null) {
      request.setAttribute("name", REQUEST);
      // An empty idnr leaves the name as the only identifier of the object.
      request.setAttribute("idnr", "");
      request.setAttribute("objectName", uc4ObjectName.getName());
    }
  }

  /** {@inheritDoc} */
  @Override
  protected void handleContent(final XMLDocument doc, final ConnectionAttributes session) {
    // Get Restart point
    this.lastRestartPoint = doc.getNodeValue(doc.getDocumentElement(), "Txt_RestartPoint");
    // Read as an int from the reference run number field of the reply.
    this.referenceRunID = doc.getNodeValueInt(doc.getDocumentElement(), "Txt_RefRunNr");
    this.keepStartType = doc.getBooleanValue(doc.getDocumentElement(), "Chk_HoldExecutePoint");
    this.waitForRelease = doc.getBooleanValue(doc.getDocumentElement(), "Chk_WaitForRelease");
    this.abortedOnly = doc.getBooleanValue(doc.getDocumentElement(), "Chk_AbortedOnly");
    this.queue = doc.getNodeValue(doc.getDocumentElement(), "Cbo_Queue");
    // A fresh options object is built on each reply and filled with the five test-execution flags
    // read below.
    this.executeTestOption = new ExecuteTestOptions();
    this.executeTestOption
        .setGeneratedJCL(doc.getBooleanValue(doc.getDocumentElement(), "Chk_GeneratedJCL"));
    this.executeTestOption
        .setOriginalScript(doc.getBooleanValue(doc.getDocumentElement(), "Chk_OriginalScript"));
    this.executeTestOption
        .setModificationOfAttributes(doc.getBooleanValue(doc.getDocumentElement(), "Chk_ChangeAttr"));
    this.executeTestOption
        .setModificationOfVariables(doc.getBooleanValue(doc.getDocumentElement(), "Chk_ChangeVars"));
    this.executeTestOption
        .setShowAttributeDialog(doc.getBooleanValue(doc.getDocumentElement(), "Chk_AktivateAttrDialog"));
    // The two options are tested in turn, so if both are set ALL wins, and if neither is set the
    // field keeps its default of ALL.
    if (doc.getBooleanValue(doc.getDocumentElement(), "Opt_ReTransferLPos")) {
      this.fileTransferSetting = RestartTask.FileTransferRestart.FROM_LAST_POSITION;
    }
    if (doc.getBooleanValue(doc.getDocumentElement(), "Opt_ReTransferAll")) {
      this.fileTransferSetting = RestartTask.FileTransferRestart.ALL;
    }
  }


  public int getReferenceRunID() {
    return referenceRunID;
  }


  public String getLastRestartPoint() {
    return lastRestartPoint;
  }


  public boolean isKeepStartType() {
    return keepStartType;
  }


  public boolean isWaitForRelease() {
    return waitForRelease;
  }


  public boolean isAbortedOnly() {
    return abortedOnly;
  }


  public String getQueue() {
    return queue;
  }


  public ExecuteTestOptions getExecuteTestOption() {
    return executeTestOption;
  }


  public RestartTask.FileTransferRestart getFileTransferSetting() {
    return fileTransferSetting;
  }
}
