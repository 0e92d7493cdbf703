package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Represents a license attributes
 * 
 * @deprecated no longer used
 */
@Deprecated
public final class LicenseListItem
{
    private final String platform;
    private final char licenseClass;
    private final String category;
    private final DateTime date;
    private final int count;
    private final boolean event;
    private final int processors;
    private final String restriction;
    private final String used;
    
    /**
     * An empty or absent v1 makes charAt(0) throw StringIndexOutOfBoundsException, so such a row
     * cannot be built. AgentListItem pads its license class column to avoid this.
     */
    public LicenseListItem(XMLDocument doc, Element row, ConnectionAttributes session)
    {
        platform = row.getAttribute("v0");
        licenseClass = row.getAttribute("v1").charAt(0);
        category = row.getAttribute("v2");
        // Blanks around the date text are removed before it is handed to DateTime.
        date = new DateTime(row.getAttribute("v3").trim(), session.getSessionTimeZone());
        count = doc.getIntAttributeValue(row, "v4", 0);
        event = doc.getBooleanAttributeValue(row, "v5");
        processors = doc.getIntAttributeValue(row, "v6", 0);
        restriction = row.getAttribute("v7");
        // Usage comes from v9; column v8 is not read.
        used = row.getAttribute("v9").trim();
    }
    
    /**
     * Returns the platform
     * 
     * @return the platform
     */
    public String getPlatform() {
        return platform;
    }
    
    /**
     * Returns the license class
     * 
     * @return the license class
     */
    public char getLicenseClass() {
        return licenseClass;
    }
    
    /**
     * Returns the license category
     * 
     * @return the license category
     */
    public String getCategory() {
        return category;
    }
    
    
    /**
     * Returns the expire date
     * 
     * @return the expire date
     */
    public DateTime getExpireDate() {
        return date;
    }
    
    /**
     * Returns the number of jobs and transfers currently been parallel
     * 
     * @return the number of jobs and transfers currently been parallel
     */
    public int getCount() {
        return count;
    }
    
    
    /**
     * Returns <code>true</code> if the license is event-driven
     * 
     * @return the license is event-driven
     */
    public boolean isEvent() {
        return event;
    }
    
    /**
     * Returns the number of processors
     * 
     * @return the number of processors
     */
    public int getProcessors() {
        return processors;
    }
    
    /**
     * Returns the restrictions
     * 
     * @return the restrictions
     */
    public String getRestriction() {
        return restriction;
    }
    
    /**
     * Returns the usage
     * 
     * @return the usage
     */
    public String getUsage() {
        return used;
    }
}
