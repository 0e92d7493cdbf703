package com.uc4.api.servicefulfillment;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Entry of the service fulfillment list: one run of a service measured against its service level
 * objective
 */
public class ServiceFulfillmentItem
{
    private final String id;
    private final String serviceName;
    private final String objectType;
    private final String serviceLevelObjective;
    private final ServiceFulfillmentStatus status;
    private final DateTime detectionTime;
    private final int runID;
    private final String reason;

    /**
     * Columns v0 (service name), v1 (object type), v2 (service level objective), v3 (message
     * number of the fulfillment state), v4 (detection time, in the session's time zone), v5 (run
     * ID, 0 when absent), v6 and v7 (message number and inserts of the reason, translated with
     * the session's language; no reason when v6 is absent).
     */
    public ServiceFulfillmentItem(XMLDocument doc, Element row, ConnectionAttributes session)
    {
        id = row.getAttribute("id");
        serviceName = row.getAttribute("v0");
        objectType = row.getAttribute("v1");
        serviceLevelObjective = row.getAttribute("v2");
        status = ServiceFulfillmentStatus.fromMessageNumber(doc.getIntAttributeValue(row, "v3", 0));
        detectionTime = new DateTime(row.getAttribute("v4").trim(), session.getSessionTimeZone());
        runID = doc.getIntAttributeValue(row, "v5", 0);
        int reasonNumber = doc.getIntAttributeValue(row, "v6", 0);
        reason = reasonNumber == 0 ? "" : session.getTranslator().messageWithoutType(reasonNumber, row.getAttribute("v7"));
    }

    /**
     * Returns the id of the entry
     * 
     * @return the id of the entry
     */
    public String getId()
    {
        return id;
    }

    /**
     * Returns the name of the service
     * 
     * @return the name of the service
     */
    public String getServiceName()
    {
        return serviceName;
    }

    /**
     * Returns the object type of the service
     * 
     * @return the object type of the service
     */
    public String getObjectType()
    {
        return objectType;
    }

    /**
     * Returns the name of the service level objective
     * 
     * @return the name of the service level objective
     */
    public String getServiceLevelObjective()
    {
        return serviceLevelObjective;
    }

    /**
     * Returns the fulfillment state
     * 
     * @return the fulfillment state, or <code>null</code> if the server sent an unknown state
     */
    public ServiceFulfillmentStatus getStatus()
    {
        return status;
    }

    /**
     * Returns the time the state was detected
     * 
     * @return the time the state was detected
     */
    public DateTime getDetectionTime()
    {
        return detectionTime;
    }

    /**
     * Returns the run ID of the service
     * 
     * @return the run ID of the service
     */
    public int getRunID()
    {
        return runID;
    }

    /**
     * Returns the reason for the state
     * 
     * @return the reason in the session's language, or an empty string if there is none
     */
    public String getReason()
    {
        return reason;
    }

    @Override
    public String toString()
    {
        return serviceName;
    }
}
