package com.uc4.communication.requests;

import com.uc4.api.ExecuteTestOptions;
import com.uc4.api.UC4ObjectName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * This request restarts a task, given either by its runID or by its object name.
 * The runID of the restarted task is available via {@link #getRestartedRunID()}.
 */
public final class RestartTask extends XMLRequest {
    
    /**
     * The RESTARTTASK, TAB_PARAM and TAB_TESTOPTIONS elements all carry state "2".
     */
    private static final String STATE_ATTRIBUTE = "state";

    /**
     * How to restart file transfers: All again or from the last position.
     * <p>This setting is only relevant for FileTransfer Tasks</p>
     */
    public enum FileTransferRestart {
        /**
         * This is the default option: Do a whole file transfer again.
         */
        ALL,
        
        /**
         * Restart file transferring from the last position where it aborted.
         */
        FROM_LAST_POSITION
    }
    
    private FileTransferRestart fileTransferSetting = FileTransferRestart.ALL;
    
    private int runID;
    private int restartedRunID;
    /**
     * Defaults to runID in the runID constructors; the name constructor leaves it 0 unless it is
     * set.
     */
    private int referenceRunID;
    private String restartPoint;
    private boolean keepStartType;
    private boolean waitForManualRelease;
    private ExecuteTestOptions testOptions;
    /**
     * Used unless a constructor is given a queue.
     */
    private UC4ObjectName queue = new UC4ObjectName("CLIENT_QUEUE"); 
    private String src;
    private boolean restartAbortedChildrenOnly;
    private UC4ObjectName name;

    /**
     * Construct a restart task for an object given its runID.
     * @param runID Id of the object to restart
     */
    public RestartTask(int runID) {
        checkID(runID);
        this.runID = runID;

        // defaults
        referenceRunID = runID;
        restartPoint = "";
        src = "eh";
    }

    /**
     * Construct a restart task for an object given the object name.
     * 
     * @param name the name of the object
     * @param queue the queue name
     */
    public RestartTask(UC4ObjectName name, UC4ObjectName queue) {
        checkUC4ObjectName(name);
        checkUC4ObjectName(queue);
        this.queue = queue;

        // runID stays 0 here, so it is sent only if the name is empty.
        this.name = name;
        // defaults
        restartPoint = "";
        src = "eh";
    }

    /**
     * Construct a restart task for an object given its runID and the queue to use.
     * @param runID id of the object to restart
     * @param queue the target queue to use
     * @see #RestartTask(int) constructs a restart task without specifying the target queue
     */
    public RestartTask(int runID, UC4ObjectName queue) {
        // Delegates first so that checkID and the defaults run before the queue is replaced.
        this(runID);
        checkUC4ObjectName(queue);
        this.queue = queue;
    }

    /**
     * @see com.uc4.communication.requests.XMLRequest#createRequest(com.uc4.util.XMLDocument, org.w3c.dom.Element, com.uc4.communication.ConnectionAttributes)
     */
    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        request.setAttribute("name", "setrestarttask");
        // The request element sends objectName for any non-null name. RESTARTTASK falls back to
        // idnr when the name is empty, so an empty name sends runID there.
        if (this.name != null) {
            request.setAttribute("objectName", this.name.getName());
            
        } else {
            request.setAttribute("idnr", Integer.toString(runID));
        }
        
        Element restartTask = doc.createElement("RESTARTTASK");
        restartTask.setAttribute(STATE_ATTRIBUTE, "2"); 
        request.appendChild(restartTask);
        restartTask.setAttribute("client", sessionInfo.getClient());
        if (this.name == null || this.name.isEmpty()) {
            restartTask.setAttribute("idnr", Integer.toString(runID));
            
        } else {
            restartTask.setAttribute("objectName", this.name.getName());
        }
        restartTask.setAttribute("otype", "*");
        // Whichever set...Restart method ran last decides this; the default is "eh".
        restartTask.setAttribute("src", getSrc());
        restartTask.setAttribute("system", sessionInfo.getSystemName());
        
        Element tabParam = doc.createElement("TAB_PARAM");
        tabParam.setAttribute(STATE_ATTRIBUTE, "2"); 
        restartTask.appendChild(tabParam);
        doc.appendTextChild(tabParam, "Txt_RefRunNr", Integer.toString(referenceRunID));
        doc.appendTextChild(tabParam, "Txt_RestartPoint", restartPoint);
        doc.appendTextChild(tabParam, "Chk_HoldExecutePoint", keepStartType);
        doc.appendTextChild(tabParam, "Chk_WaitForRelease", waitForManualRelease);
        doc.appendTextChild(tabParam, "Chk_AbortedOnly", restartAbortedChildrenOnly);
        
        doc.appendTextChild(tabParam, "Cbo_Queue", queue.getName());
        
        // The two options are mutually exclusive; a null setting makes both false.
        doc.appendTextChild(tabParam, "Opt_ReTransferAll", fileTransferSetting == FileTransferRestart.ALL);
        doc.appendTextChild(tabParam, "Opt_ReTransferLPos", fileTransferSetting == FileTransferRestart.FROM_LAST_POSITION);
                
        // Defaults are created on first build, so getTestOptions no longer returns null after
        // that.
        if (testOptions == null) {
            testOptions = new ExecuteTestOptions();
        }
        Element testopt = doc.createElement("TAB_TESTOPTIONS");
        testopt.setAttribute(STATE_ATTRIBUTE, "2");
        restartTask.appendChild(testopt);
        testOptions.save(doc, testopt, true);
    }
  
    /**
     * @see com.uc4.communication.requests.XMLRequest#getSrc()
     */
    @Override
    protected String getSrc() {
        return src;
    }
    
    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        Element quitt = (Element) doc.getElementsByTagName("quitt").item(0);
        
        if (quitt != null) {
            // Stays 0 when the reply has no quitt element or no idnr.
            restartedRunID = doc.getIntAttributeValue(quitt, "idnr", 0);
        }

    }

    /**
     * Get the runID of the restarted task
     * @return the runID of the restarted task
     */
    public int getRestartedRunID() {
        return restartedRunID;
    }
    
    /**
     * This method returns the referenceRunID
     * @return int  returns the referenceRunID
     */
    public int getReferenceRunID() {
        return referenceRunID;
    }
    
    /**
     * Sets the referenceRunID
     * @param referenceRunID the reference runID
     */
    public void setReferenceRunID(int referenceRunID) {
        this.referenceRunID = referenceRunID;
    }
    
    /**
     * Returns the setting for file transfer restarts,
     * By default this is <code>ALL</code>.
     * @return the value
     */
    public FileTransferRestart getFileTransferSetting() {
        return fileTransferSetting;
    }
    
    /**
     * Set the setting for file transfer restarts
     * @param fileTransferSetting the value
     */
    public void setFileTransferSetting(FileTransferRestart fileTransferSetting) {
        this.fileTransferSetting = fileTransferSetting;
    }

    /**
     * This method returns the restartPoint, if any (default:
     * empty).
     * @return String  returns the restartPoint
     */
    public String getRestartPoint() {
        return restartPoint;
    }
  
    /**
     * Sets the restartPoint (at most 10 characters).
     * @param restartPoint the restart point
     */
    public void setRestartPoint(String restartPoint) {
        // At most 10 characters, so an 11-character point throws; a null point throws
        // NullPointerException.
        if (restartPoint.length() > 10) {
            throw new IllegalArgumentException("Restart Point too long (10):" + restartPoint.length());
        }
        this.restartPoint = restartPoint;
    }
    
    /**
     * Flag indicates whether the original start type should be used.
     * @return boolean
     */
    public boolean isKeepStartType() {
        return keepStartType;
    }
    
    /**
     * Sets the keepStartType flag.
     * Note that by default this flag is not set (false).
     * @param keepStartType specifies whether the original start type should be used
     */
    public void setKeepStartType(boolean keepStartType) {
        this.keepStartType = keepStartType;
    }
    
    /**
     * Flag indicates whether run should wait for manual release
     * @return boolean
     */
    public boolean isWaitForManualRelease() {
        return waitForManualRelease;
    }
    
    /**
     * Sets the waitForManualRelease flag. 
     * If it is set, the restarted task waits for a manual release.
     * Note that by default this flag is not set (false).
     * @param waitForManualRelease whether to wait for manual release
     */
    public void setWaitForManualRelease(boolean waitForManualRelease) {
        this.waitForManualRelease = waitForManualRelease;
    }

    /**
     * This method returns the testOptions
     * @return ExecuteTestOptions  returns the testOptions
     */
    public ExecuteTestOptions getTestOptions() {
        return testOptions;
    }
    
    /**
     * Sets the testOptions
     * @param testOptions the test options
     */
    public void setTestOptions(ExecuteTestOptions testOptions) {
        this.testOptions = testOptions;
    }
   
    /**
     * This flag is used for cluster restart.
     * @return <code>true</code>, if only aborted children are processed by cluster restart
     */
    public boolean isRestartAbortedChildrenOnly() {
        return restartAbortedChildrenOnly;
    }

    /**
     * Sets the flag for cluster restart. With this flag cluster restart is only performed for aborted children.
     * @param restartAbortedChildrenOnly whether to restart only aborted children
     */
    public void setRestartAbortedChildrenOnly(boolean restartAbortedChildrenOnly) {
        this.restartAbortedChildrenOnly = restartAbortedChildrenOnly;
    }
    
    /**
     * Set external src to "eh".
     */
    public void setActivityRestart() {
        // src goes into both the request and the RESTARTTASK element.
        src = "eh";
    }
    
    /**
     * Set external src to "ah".
     */
    public void setArchiveRestart() {
        src = "ah";
    }
    
    /**
     * Set external src to "oh".
     */
    public void setExplorerRestart() {
        src = "oh";
    }
}
