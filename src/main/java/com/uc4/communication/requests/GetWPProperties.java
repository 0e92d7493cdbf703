package com.uc4.communication.requests;

import com.uc4.api.UC4ObjectName;
import com.uc4.api.systemoverview.WPTraceOptions;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.NoRemoveIterator;
import com.uc4.util.XMLDocument;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * This class is for
 * <ul>
 * <li>
 * for retrieving the trace information of work processes ({@link GetWPProperties#getTraceFlagText(int)}, {@link GetWPProperties#getTraceFlag(int)},{@link GetWPProperties#getTraceFlagDescription(int)} )</li>
 * <li>
 * for getting the information about the details of a server ({@link GetWPProperties#isServerAlive()},{@link GetWPProperties#getWPName()},{@link GetWPProperties#getIdnr()},
 * {@link GetWPProperties#agentPropertyKeyIterator()}</li>
 * </ul>
 * <p>
 * Preconditions:
 * <ul>
 * <li>Required privilege: system.overviews</li>
 * </ul>
 *
 * <ul>
 * <li>To trace work process information use a constructor with objectName</li>
 * <li>To get server details use a constructor with idnr</li>
 * </ul>
 */
public class GetWPProperties extends XMLRequest {

    /**
     * Null when built from an idnr; createRequest then sends idnr instead of objectName.
     */
    private final UC4ObjectName wpName;
    private final String idnr;
    private boolean serverAlive;
    /**
     * Null until handleContent has run, so getWPProperty, getNumberOfWPDetails and
     * agentPropertyKeyIterator need a response first.
     */
    private Map<String, String> serverDetails;

    /**
     * Sixteen slots per array, matching checkRange's 0-15. handleContent fills them in document
     * order, one per "int" element, and slots it does not reach keep 0 or null.
     */
    private int[] traceFlags = new int[16];
    private String[] traceTexts = new String[16];
    private String[] traceDetailTexts = new String[16];

    private int maxTraceSize;
    private String triggerText;
    private String traceType;
    private int loggingMb;
    private int loggingDays;
    private int reservedApiUsers;
    private int minEventInterval;
    private int lastUse;
    private String servLanguage;
    private String snmpInUse;

    private Element wpTrace;
    private Element wpProperties;
    private Element wpOptions;
	private Element wpDetail;

    private long scriptCache;
    private long scriptCacheActual;
    private long varaCache;
    private long varaCacheActual;
    private long mqmemCache;
    private long mqmemCacheActual;
    private long objectCache;
    private long objectCacheActual;
    private long userCache;
    private long userCacheActual;

    /**
     * Work Process Properties for Trace Information
     * @param wpName the name of an existing work process
     */
    public GetWPProperties(UC4ObjectName wpName) {
        // idnr is left null, so createRequest sends this name as "objectName".
        checkUC4ObjectName(wpName);
        this.wpName = wpName;
        this.idnr = null;
    }

    /**
     * Server details
     * <ul>
     * <li>version information</li>
     * <li>operating system</li>
     * <li>user information</li>
     * </ul>
     * @param idnr a valid run ID
     */
    public GetWPProperties(String idnr) {
        // No check is made here; wpName is left null, so getWPName returns null for this kind of
        // request.
        this.idnr = idnr;
        this.wpName = null;
    }

    /**
     * Gets a specific property from the server details of the work process.
     * <ul>
     * <li>To initialize server details the constructor with idnr must be used</li>
     * </ul>
     * A possibly relevant property name is "Version"
     * @param key	the name of the property
     * @return		a specific property from the server details
     */
    public String getWPProperty(String key) {
		return serverDetails.get(key);
	}

    /**
     * Gets the number of server detail properties.
     * <p>
     * Use
     * <code>
     * <ul>for (Iterator<String> i = request.agentPropertyKeyIterator(); i.hasNext();) {<br/>
     *  &nbsp;&nbsp;String key = i.next();<br/>
     *  &nbsp;&nbsp;consume(request.getWPProperty(key));<br/>
     * }</ul></code>
     * to get the corresponding properties.
     * @return		the number of server detail properties
     */
    public int getNumberOfWPDetails() {
        return serverDetails.size();
    }

    /**
     * Gets the server live state
     * @return		true if server is alive; false otherwise
     */
    public boolean isServerAlive() {
        return serverAlive;
    }

    /**
     * Gets the symbolic name of the work process to which this work process trace information belongs.
     * <p>
     * <b>Note:</b>In case this work process properties has been initialized with the identifier of the corresponding server detail information (unique number starting with "S_")
     * <code>null</code> is returned
     * @return		the symbolic name of the corresponding work process; or <code>null</code>
     */
    public UC4ObjectName getWPName() {
        return wpName;
    }

    /**
     * Gets the identifier of the corresponding server detail information.
     * <p>
     * <b>Note:</b>In case this work process properties has been initialized with the symbolic name of the work process to trace
     * <code>null</code> is returned
     * @return		a unique number starting with "S_"
     */
    public String getIdnr() {
        return idnr;
    }

    /**
     * Gets an iterator which subsequently provides the keys of all existing server detail properties
     * <p>
     * Use
     * <code>
     * <ul>for (Iterator<String> i = request.agentPropertyKeyIterator(); i.hasNext();) {<br/>
     *  &nbsp;&nbsp;String key = i.next();<br/>
     *  &nbsp;&nbsp;consume(request.getWPProperty(key));<br/>
     * }</ul></code>
     * to get the corresponding properties.
     * <p>
     * To get the number of existing properties the method {@link GetWPProperties#getNumberOfWPDetails()} can be used
     * @return		subsequently the keys for all existing server detail properties
      */
    public Iterator<String> agentPropertyKeyIterator() {
		// Keys come in HashMap order, not in the order of the rows in the response.
		return new NoRemoveIterator<String>(serverDetails.keySet().iterator());
	}

    @Override
    protected String getSrc() {
        return "prm";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element request, ConnectionAttributes sessionInfo) {
        // The privilege check comes before any attribute is written.
        checkSystemOverviewPrivilege(sessionInfo);
        request.setAttribute("name", "getproperties_wp");
        // Exactly one of "idnr" or "objectName" is sent, and idnr takes precedence.
        if (this.idnr != null)
        	request.setAttribute("idnr", this.idnr);
        else
        	request.setAttribute("objectName", this.wpName.getName());
    }

    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {

        // Only the first ServerDetail element is read; its rows become key/value pairs.
        Element detail = (Element) doc.getElementsByTagName("ServerDetail").item(0);
        NodeList rows = detail.getElementsByTagName("row");
        int rowsLen = rows.getLength();

        // Sized to the row count.
        serverDetails = new HashMap<String, String>(rowsLen);

        for (int i = 0; i < rowsLen; i++) {
			Element row = (Element)rows.item(i);
			String key = row.getAttribute("text");
			String value = row.getAttribute("value");
			// If two rows carry the same "text", the later row's value replaces the earlier one.
			serverDetails.put(key, value);
		}

        wpProperties = (Element) doc.getElementsByTagName("PROPERTIES_WP").item(0);

        // Only the exact string "1" counts as alive. A missing attribute reads as the empty string
        // under DOM rules, so the server is then reported as not alive.
        this.serverAlive = wpProperties.getAttribute("ServerIsAlive").equals("1");

        // The last argument is the fallback handed to getNodeValueInt. The trace size uses -1
        // where the other integer settings use 0.
        this.maxTraceSize = doc.getNodeValueInt(wpProperties, "intTrcMaxSize", -1);
        this.triggerText = doc.getNodeValue(wpProperties, "txtTrcTrigger");
        this.traceType = doc.getNodeValue(wpProperties, "txtTrcType");
        this.loggingMb = doc.getNodeValueInt(wpProperties, "intLogSize", 0);
        this.loggingDays = doc.getNodeValueInt(wpProperties, "intLogDaySize", 0);
        this.reservedApiUsers = doc.getNodeValueInt(wpProperties, "intAPIUser", 0);
        this.minEventInterval = doc.getNodeValueInt(wpProperties, "intEventInterval", 0);
        this.lastUse = doc.getNodeValueInt(wpProperties, "intLastUsed", 0);
        this.servLanguage = doc.getNodeValue(wpProperties, "txtServerLanguage");
        this.snmpInUse = doc.getNodeValue(wpProperties, "txtSNMPInUse");

        this.scriptCache = doc.getNodeValueLong(wpProperties, "intScriptCache", 0);
        // The "actual" cache values use the getNodeValueLong overload without a fallback, unlike
        // the configured limits read beside them.
        this.scriptCacheActual = doc.getNodeValueLong(wpProperties, "N_ScriptCacheAct");
        this.varaCache = doc.getNodeValueLong(wpProperties, "intVaraCache", 0);
        this.varaCacheActual = doc.getNodeValueLong(wpProperties, "N_VarCacheAct");
        this.mqmemCache = doc.getNodeValueLong(wpProperties, "intMQMEMCache", 0);
        this.mqmemCacheActual = doc.getNodeValueLong(wpProperties, "N_MQMEMCacheAct");
        this.objectCache = doc.getNodeValueLong(wpProperties, "intObjectCache", 0);
        this.objectCacheActual = doc.getNodeValueLong(wpProperties, "N_ObjectCacheAct");
        this.userCache = doc.getNodeValueLong(wpProperties, "intUserCache", 0);
        this.userCacheActual = doc.getNodeValueLong(wpProperties, "N_UserCacheAct");

        this.wpTrace = (Element) doc.getElementsByTagName("SRVTrace").item(0);
        NodeList flags = wpTrace.getElementsByTagName("int");
        int flagsLen = flags.getLength();

        // Index i is both the position among the "int" elements and the slot in all three arrays,
        // so flag, text and description stay aligned.
        for (int i = 0; i < flagsLen; i++) {
            Element flag = (Element) flags.item(i);
            this.traceFlags[i] = doc.getIntAttributeValue(flag, "value", 0);
            this.traceTexts[i] = flag.getAttribute("text");
            // Uses the first child's node value, or "" when there are no children. If that first
            // child is an element rather than text, the DOM gives null here.
            this.traceDetailTexts[i] = flag.hasChildNodes() ? flag.getFirstChild().getNodeValue() : "";
        }
        // This is the same ServerDetail element that the detail rows were read from above.
        this.wpDetail = (Element) doc.getElementsByTagName("ServerDetail").item(0);
        this.wpOptions = (Element) doc.getElementsByTagName("OPTIONS").item(0);

    }

    /**
     * Gets the label of a specific trace flag
     * @param index	in the range of 0 to 15 inclusive
     * @return		the label of the specified flag
     */
    public String getTraceFlagText(int index) {
        checkRange(index);
        return this.traceTexts[index];
    }

    private static void checkRange(int index) {
        // Bounds are inclusive: 0 and 15 pass, while -1 and 16 throw.
        if (index >= 0 && index <= 15)
            return;
        throw new IllegalArgumentException("Trace out of range (0-15)" + index);
    }

    /**
     * Get the value of a specific trace flag
     * @param index	in the range of 0 to 15 inclusive
     * @return		the value of the specified flag
     */
    public int getTraceFlag(int index) {
        checkRange(index);
        return this.traceFlags[index];
    }

    /**
     * Gets the description of a specific trace flag
     * @param index	in the range of 0 to 15 inclusive
     * @return		the description of the specified flag
     */
    public String getTraceFlagDescription(int index) {
        checkRange(index);
        return this.traceDetailTexts[index];
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    /**
     * Gets the DOM element containing the parsed trace information
     * @return		the parsed trace information
     */
    public Element getWPTraceElement() {
        return this.wpTrace;
    }

    /**
     * Gets the DOM element containing the server details
     * @return		the server details
     */
    public Element getWPDetailElement() {
		return wpDetail;
	}

    /**
     * Gets the DOM element containing work process properties/options
     * @return		work process properties/options
     */
    public Element getOptionsElement() {
		return wpOptions;
	}

    /**
     * Gets the DOM element containing the basic work process properties
     * @return		the basic work process properties
     */
    public Element getWPPropertiesElement() {
        return this.wpProperties;
    }

    /**
     * Gets the parsed trace information options (High-level API)
     * @return		the parsed trace information options
     */
    public WPTraceOptions getWPTraceOptions() {
        // A new WPTraceOptions is built from this request on every call.
        return new WPTraceOptions(this);
    }

    /**
     * Gets the number of possible trace flags
     * @return		the number of trace flags
     */
    public int getTraceFlagsSize() {
        // Always 16, because traceFlags is only ever assigned at its declaration.
        return this.traceFlags.length;
    }
    /**
     * Gets the maximal trace size
     * @return		the maximal trace size
     */
    public int getMaxTraceSize() {
        return maxTraceSize;
    }

    /**
     * Gets the trace type.
     * @return trace type
     */
    public String getTraceType() {
        return traceType;
    }

    /**
     * Get the trigger text
     * @return "Immediately" Start of trace at system start
     * 		   "by request"	 Start of trace at next service call
     */
    public String getTriggerText() {
        return triggerText;
    }

    /**
     * Get the value for MB of rolling log
     * @return the value for MB of rolling log
     */
    public int getLoggingMb() {
        return loggingMb;
    }

    /**
     * Get the value for days of rolling log
     * @return the value for days of rolling log
     */
    public int getLoggingDays() {
        return loggingDays;
    }

    /**
     * Get the number of API server for reserved API users
     * @return the number of API server for reserved API users
     */
    public int getReservedApiUsers() {
        return reservedApiUsers;
    }

    /**
     * Get the minimal event interval in seconds
     * @return the minimal event interval in seconds
     */
    public int getMinEventInterval() {
        return minEventInterval;
    }

    /**
     * Get the timespan since last use
     * @return the timespan since last use
     */
    public int getLastUse() {
        return lastUse;
    }

    /**
     * Get the language of server
     * @return the language of server
     */
    public String getServLanguage() {
        return servLanguage;
    }

    /**
     * Get a value to specify if SNMP is active
     * @return "true" if SNMP is active otherwise "false"
     */
    public String getSnmpInUse() {
        return snmpInUse;
    }

    /**
     * Get the upper limit for script cache memory in KB
     * @return the upper limit for script cache memory in KB
     */
    public long getScriptCache() {
        return scriptCache;
    }

    /**
     * Get actual Script cache memory
     * @return actual Script cache memory
     */
    public long getScriptCacheActual() {
        return scriptCacheActual;
    }

    /**
     * Get the upper limit for MQMEM cache memory in KB
     * @return the upper limit for MQMEM cache memory in KB
     */
    public long getMqmemCache() {
        return mqmemCache;
    }

    /**
     * Get actual MQMEM cache memory
     * @return actual MQMEM cache memory
     */
    public long getMqmemCacheActual() {
        return mqmemCacheActual;
    }

    /**
     * Get the upper limit for object cache memory in KB
     * @return the upper limit for object cache memory in KB
     */
    public long getObjectCache() {
        return objectCache;
    }

    /**
     * Get actual object cache memory
     * @return actual object cache memory
     */
    public long getObjectCacheActual() {
        return objectCacheActual;
    }

    /**
     * Get the upper limit for Vara (variable and job) cache memory in KB
     * @return the upper limit for Vara (variable and job) cache memory in KB
     */
    public long getVaraCache() {
        return varaCache;
    }

    /**
     * Get actual Vara (variable and job) cache memory
     * @return actual Vara (variable and job) cache memory
     */
    public long getVaraCacheActual() {
        return varaCacheActual;
    }

    /**
     * Get the upper limit for user cache memory in KB
     * @return the upper limit for user cache memory in KB
     */
    public long getUserCache() {
        return userCache;
    }

    /**
     * Get actual user cache memory
     * @return actual user cache memory
     */
    public long getUserCacheActual() {
        return userCacheActual;
    }
}
