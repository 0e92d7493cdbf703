package com.uc4.api.systemoverview;

import com.uc4.api.UC4TimezoneName;

import org.w3c.dom.Element;

public class ClientListItem
{
    private String id;
    private String title;
    private int client;
    private UC4TimezoneName timezone;
    private boolean clientActive;
    private int numberOfObjects;
    private int numberOfActivities;
    private int numberOfUsers;
    private String mibMonitor;
    private String mibInfo;
    private int priority;
    private int taskPriority;
    private boolean clientInDeletion;
    
    /**
     * If any of v0, v4, v5, v6, v9 or v10 is empty or not a decimal integer, Integer.parseInt
     * throws NumberFormatException and the whole row is rejected.
     */
    public ClientListItem(Element row)
    {
        id = row.getAttribute("id");
        client = Integer.parseInt(row.getAttribute("v0"));
        title = row.getAttribute("v1");
        timezone = new UC4TimezoneName(row.getAttribute("v2"));
        // The deletion check ignores case, so "sysstatedel" and "SysStateDel" both match. A client
        // in deletion is never reported active, because clientActive keeps its default false.
        if (row.getAttribute("v12").toUpperCase().contains("SYSSTATEDEL")) {
            clientInDeletion = true;
        } else {
            // This test is case-sensitive and matches "go" anywhere in v12. With v12 empty, the
            // client is neither active nor in deletion.
            clientActive = (row.getAttribute("v12").indexOf("go") != -1);
        } 
        numberOfObjects = Integer.parseInt(row.getAttribute("v4"));
        numberOfActivities = Integer.parseInt(row.getAttribute("v5"));
        numberOfUsers = Integer.parseInt(row.getAttribute("v6"));
        mibMonitor = row.getAttribute("v7");
        mibInfo = row.getAttribute("v8");
        priority = Integer.parseInt(row.getAttribute("v9"));
        taskPriority = Integer.parseInt(row.getAttribute("v10"));
    }
    
    /**
     * Returns <code>true</code> if the client is currently being deleted
     * 
     * @return <code>true</code> if the client is currently being deleted
     */
    public boolean isClientInDeletion() {
        return clientInDeletion;
    }

    /**
     * Returns <code>true</code> if the client is active
     * 
     * @return the client is active
     */
    public boolean isClientActive() {
        return clientActive;
    }

    /**
     * Returns the client
     * 
     * @return the client
     */
    public int getClient() {
        return client;
    }

    /**
     * Returns the clients' messages information cycle
     * 
     * @return the clients' messages information cycle
     */
    public String getMibInfo() {
        return mibInfo;
    }

    /**
     * Returns the clients' monitor cycle
     * 
     * @return the clients' monitor cycle
     */
    public String getMibMonitor() {
        return mibMonitor;
    }

    /**
     * Returns the clients' priority
     * 
     * @return the clients' priority
     */
    public int getPriority() {
        return priority;
    }

    /**
     * Returns the task priority
     * 
     * @return the task priority
     */
    public int getTaskPriority() {
        return taskPriority;
    }
    
    /**
     * Returns the number of activities
     * 
     * @return the number of activities
     */
    public int getNumberOfActivities() {
        return numberOfActivities;
    }
    
    /**
     * Returns the number of objects
     * 
     * @return the number of objects
     */
    public int getNumberOfObjects() {
        return numberOfObjects;
    }
    
    /**
     * Returns the number of users
     * 
     * @return the number of users
     */
    public int getNumberOfUsers() {
        return numberOfUsers;
    }

    /**
     * Returns the time zone
     * 
     * @return the time zone
     */
    public UC4TimezoneName getTimezone()
    {
        return timezone;
    }
    
    /**
     * Returns the client title
     * 
     * @return the client title
     */
    public String getTitle()
    {
        return title;
    }
    
    /**
     * Returns the xml-id (for example: row0)
     * 
     * @return the xml-id (for example: row0)
     */
    public String getId()
    {
        return id;
    }

    @Override
    public String toString()
    {
        // Returns the title as read from v1, which is empty when that attribute is absent.
        return title;
    }
}
