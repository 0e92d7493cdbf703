package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.api.UC4HostName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * Read-only view of one agent row. Each field is copied once from an attribute of the row element,
 * and columns are addressed by position as v0, v1 and so on.
 */
public class AgentListItem
{
    private final UC4HostName name;
    private final String version;
    private final String jclVariant;
    private final String hardware;
    private final String software;
    private final String softwareVersion;
    private final DateTime lastCheck;
    private final String cp;
    private final String timeDifference;
    private final String ipAddress;
    private final int port;
    
    /** @deprecated attr is no longer used */
    @Deprecated
    private final char licenseClass;
    
    private final String mib;
    private final String service;
    private final String compression;
    private final boolean active;
    
    /** @deprecated attr is no longer used */
    @Deprecated
    private final String licenseCategory;
    
    private final String authorizations;
    private final String maxJobResources;
    private final String maxFileTransferResources;
    private final int keepAlive;
    private final String roles;
    private final boolean authenticated;
    private final DateTime lastLogoff;
    private final int numberOfClients;
    /**
     * Unlike the fields above, these are not final, but the constructor is still the only place in
     * this class that assigns them.
     */
    private boolean isLinked;
    private String processID;
    private String netArea;
    private String zduVersion;
    private String agentType;
    private String id;
    private boolean isTls;
    private String gwName;

    /**
     * Only columns v0 to v8 move with simulationOffset. Column v9 and above, and id, are always
     * read at fixed names. With offset 0, name comes from v0; with offset 1, it comes from v1, and
     * so on up to cp. A missing attribute reads as an empty string, because DOM getAttribute
     * returns "" rather than null.
     */
    public AgentListItem(XMLDocument doc, Element row, int simulationOffset, ConnectionAttributes session)
    {
        name = new UC4HostName(row.getAttribute("v" + (0 + simulationOffset)));
        version = row.getAttribute("v" + (1 + simulationOffset));
        jclVariant = row.getAttribute("v" + (2 + simulationOffset));
        hardware = row.getAttribute("v" + (3 + simulationOffset));
        software = row.getAttribute("v" + (4 + simulationOffset));
        softwareVersion = row.getAttribute("v" + (5 + simulationOffset));
        // The raw text is passed together with the session's time zone; lastLogoff below is built
        // the same way.
        lastCheck = new DateTime(row.getAttribute("v" + (6 + simulationOffset)), 
                session.getSessionTimeZone());
        // Trimmed, so surrounding blanks in the column never reach getCp. The other offset columns
        // are kept as sent.
        cp = row.getAttribute("v" + (7 + simulationOffset)).trim();
        // Here the offset is subtracted, not added. Offset 0 reads v8, while offset 1 reads v7,
        // the column cp reads at offset 0. At offset 1, cp itself reads v8.
        timeDifference = row.getAttribute("v" + (8 + simulationOffset * -1));
        ipAddress = row.getAttribute("v9");
        port = doc.getIntAttributeValue(row, "v10", 0);
        // The trailing blank keeps charAt(0) from throwing on an empty or absent v11; in that case
        // licenseClass is a space.
        String lc = row.getAttribute("v11") + " ";
        licenseClass = lc.charAt(0);
        mib = row.getAttribute("v12");
        service = row.getAttribute("v13");
        // Exact, case-sensitive match. Any other text, including an empty column, leaves the agent
        // inactive.
        active = row.getAttribute("v14").equals("host_act");
        // compression, licenseCategory and authorizations are trimmed; the neighbouring string
        // columns are not.
        compression = row.getAttribute("v15").trim();
        licenseCategory = row.getAttribute("v16").trim();
        authorizations = row.getAttribute("v17").trim();
        maxJobResources = row.getAttribute("v18");
        maxFileTransferResources = row.getAttribute("v19");
        keepAlive = doc.getIntAttributeValue(row, "v20", 0);
        roles = row.getAttribute("v21");
        authenticated = doc.getBooleanAttributeValue(row, "v22");
        lastLogoff = new DateTime(row.getAttribute("v23"), session.getSessionTimeZone());
        numberOfClients = doc.getIntAttributeValue(row, "v24", 0);
        isLinked = doc.getBooleanAttributeValue(row, "v25");
        processID = row.getAttribute("v26");
        netArea = row.getAttribute("v27");
        zduVersion = row.getAttribute("v28");
        agentType = row.getAttribute("v29");
        // The row's own id attribute, not a numbered column.
        id = row.getAttribute("id");
        isTls = doc.getBooleanAttributeValue(row, "v30"); 
        gwName = row.getAttribute("v31");       
    }

    public String getId()
    {
        return id;
    }
    
    public String getNetArea()
    {
        return netArea;
    }
    
    public String getProcessID()
    {
        return processID;
    }
    
    /**
     * Returns <code>true</code> if a UniTerm session is linked in the agent
     * 
     * @return <code>true</code> if a UniTerm session is linked in the agent
     */
    public boolean isLinked()
    {
        return isLinked;
    }
    
    /**
     * Returns the number of clients which this agent process can manage
     * 
     * @return the number of clients which this agent process can manage
     */
    public int getNumberOfClients()
    {
        return numberOfClients;
    }

    /**
     * Returns the date of the last logoff plus the difference of the two
     * machine times 
     * 
     * @return the date of the last logoff plus the difference of the two
     *         machine times
     */
    public DateTime getLastLogoff()
    {
        return lastLogoff;
    }

    /**
     * Returns <code>true</code> if the agent was authenticated.
     * To set non-<code>false</code> UC\_SYSTEM_OPTIONS
     * AGENT_AUTHENTICATION has to be set and an own authentication exit 
     * has to be made.
     * 
     * @return <code>true</code> if the agent was authenticated
     */
    public boolean isAuthenticated()
    {
        return authenticated;
    }

    /**
     * Returns the role of the agent
     * 
     * @return the role of the agent
     */
    public String getRoles()
    {
        return roles;
    }

    /**
     * Returns the amount of time in seconds that the server should wait between 
     * connectivity test attempts 
     * 
     * @return the amount of time in seconds that the server should wait between 
     *         connectivity test attempts
     */
    public int getKeepAlive()
    {
        return keepAlive;
    }

    /**
     * Returns the maximum of concurrently running file transfers which are
     * allowed to be started on the agent which can be different from the 
     * number of file transfers the Agent is able to run
     * 
     * @return the maximum of concurrently running file transfers
     */
    public String getMaxFileTransferResources()
    {
        return maxFileTransferResources;
    }

    /**
     * Returns the maximum of concurrently running jobs which are
     * allowed to be started on the agent which can be different from the 
     * number of jobs the Agent is able to run
     * 
     * @return the maximum of concurrently running jobs
     */
    public String getMaxJobResources()
    {
        return maxJobResources;
    }

    /**
     * Returns the license category of the agent 
     * 
     * @return the license category of the agent
     * 
     * @deprecated no longer used
     */
    @Deprecated
    public String getLicenseCategory()
    {
        return licenseCategory;
    }

    /**
     * Returns <code>true</code> if the agent is active
     * 
     * @return <code>true</code> if the agent is active
     */
    public boolean isActive()
    {
        return active;
    }

    /**
     * Returns the compression of the agent
     * 
     * @return the compression of the agent
     */
    public String getCompression()
    {
        return compression;
    }

    /**
     * Returns the code page of the agent
     * 
     * @return the code page of the agent
     */
    public String getCp()
    {
        return cp;
    }

    /**
     * Returns the hardware of the agent
     * 
     * @return the hardware of the agent
     */
    public String getHardware()
    {
        return hardware;
    }

    /**
     * Returns the IP address of the agent host
     * 
     * @return the IP address of the agent host
     */
    public String getIpAddress()
    {
        return ipAddress;
    }

    /**
     * Returns the JCL variant of the agent
     * 
     * @return the JCL variant of the agent
     */
    public String getJclVariant()
    {
        return jclVariant;
    }

    /**
     * Returns the time of the last communication between the agent and the server 
     * 
     * @return the time of the last communication between the agent and the server
     */
    public DateTime getLastCheck()
    {
        return lastCheck;
    }

    /**
     * Returns the license class
     * 
     * @return the license class
     * 
     * @deprecated attr is no longer used
     */
    @Deprecated
    public char getLicenseClass()
    {
        return licenseClass;
    }

    /**
     * Returns the status of the service agent 
     * 
     * @return the status of the service agent
     */
    public String getService()
    {
        return service;
    }

    /**
     * Returns the maximum of file transfer slots
     * 
     * @return the maximum of file transfer slots
     */
    public String getMib()
    {
        return mib;
    }

    /**
     * Returns the authorization of the agent
     * 
     * @return the authorization of the agent
     */
    public String getAuthorizations()
    {
        return authorizations;
    }
    
    /**
     * Returns the host name of the agent
     * 
     * @return the host name of the agent
     */
    public UC4HostName getName()
    {
        return name;
    }

    /**
     * Returns the port of the agent
     * 
     * @return the port of the agent
     */
    public int getPort()
    {
        return port;
    }
    
    /**
     * Returns the physical operating system of the agent
     * 
     * @return the physical operating system of the agent
     */
    public String getSoftware()
    {
        return software;
    }

    /**
     * Returns the operating system version of the agent
     * 
     * @return the operating system version of the agent
     */
    public String getSoftwareVersion()
    {
        return softwareVersion;
    }

    /**
     * Returns the time difference between the client and the time zone of the server 
     * 
     * @return the time difference between the client and the time zone of the server
     */
    public String getTimeDifference()
    {
        return timeDifference;
    }

    /**
     * Returns the technical version of the agent
     * <br>
     * The technical version can be displayed in the job log after execution of job SYS_INFO and may consist e.g. of the following | a possible value: 2,x / YS26.100-RT01
     * 
     * @return the technical version of the agent
     */
    public String getVersion()
    {
        return version;
    }
    
    /**
     * Returns the delivery version of the agent
     * 
     * @return the delivery version of the Agent
     */
    public String getZduVersion()
    {
        return zduVersion;
    }
    
    /**
     * returns the type of the Agent
     * 
     *@return the type of the Agent
     */
    public String getAgentType()
    {
        return agentType;
    }
    
    @Override
    public String toString()
    {
        // name is always set by the constructor, so this never dereferences null.
        return name.getName();
    }

    public boolean isTls()
    {
        return isTls;
    }

    public String getGwName()
    {
        return gwName;
    }
}
