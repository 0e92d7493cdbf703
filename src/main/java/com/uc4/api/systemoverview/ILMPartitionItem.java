package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Entry of the ILM partition list
 */
public class ILMPartitionItem
{
    private final int partition;
    private final DateTime start;
    private final DateTime end;
    private final String status;

    /**
     * Columns v0 (partition number, -1 when absent), v1 and v2 (first and last time of the data
     * held, in the session's time zone; the last is empty for the current partition) and v3
     * (status).
     */
    public ILMPartitionItem(XMLDocument doc, Element row, ConnectionAttributes session)
    {
        partition = doc.getIntAttributeValue(row, "v0", -1);
        start = new DateTime(row.getAttribute("v1").trim(), session.getSessionTimeZone());
        end = new DateTime(row.getAttribute("v2").trim(), session.getSessionTimeZone());
        status = row.getAttribute("v3");
    }

    /**
     * Returns the partition number
     * 
     * @return the partition number
     */
    public int getPartition()
    {
        return partition;
    }

    /**
     * Returns the first time of the data held in the partition
     * 
     * @return the first time of the data held in the partition
     */
    public DateTime getStart()
    {
        return start;
    }

    /**
     * Returns the last time of the data held in the partition
     * 
     * @return the last time of the data held; empty for the current partition
     */
    public DateTime getEnd()
    {
        return end;
    }

    /**
     * Returns the status of the partition, for example online or offline
     * 
     * @return the status of the partition
     */
    public String getStatus()
    {
        return status;
    }
}
