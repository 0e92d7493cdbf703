package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Entry of the ILM history: one action on the partitions of the database
 */
public class ILMHistoryItem
{
    private final DateTime timestamp;
    private final String action;
    private final int partition;
    private final String status;

    /**
     * Columns v0 (time of the action, in the session's time zone), v1 (action), v2 (partition
     * number, -1 when absent) and v3 (status of the action).
     */
    public ILMHistoryItem(XMLDocument doc, Element row, ConnectionAttributes session)
    {
        timestamp = new DateTime(row.getAttribute("v0").trim(), session.getSessionTimeZone());
        action = row.getAttribute("v1");
        partition = doc.getIntAttributeValue(row, "v2", -1);
        status = row.getAttribute("v3");
    }

    /**
     * Returns the time of the action
     * 
     * @return the time of the action
     */
    public DateTime getTimestamp()
    {
        return timestamp;
    }

    /**
     * Returns the action, for example a partition switch
     * 
     * @return the action
     */
    public String getAction()
    {
        return action;
    }

    /**
     * Returns the number of the partition the action worked on
     * 
     * @return the partition number, or -1 if none
     */
    public int getPartition()
    {
        return partition;
    }

    /**
     * Returns the status of the action
     * 
     * @return the status of the action
     */
    public String getStatus()
    {
        return status;
    }
}
