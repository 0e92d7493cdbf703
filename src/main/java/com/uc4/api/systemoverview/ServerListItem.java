package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.communication.ConnectionAttributes;

import org.w3c.dom.Element;

/**
 * Entry of the server list
 */
public class ServerListItem
{
    private final String id;
    private final String name;
    private final char type;
    private final String version;
    private final String ipAddress;
    private final int port;
    private final String hostName;
    private final int b01;
    private final int b10;
    private final int b60;
    private final String processId;
    private final DateTime serverTime;
    private final int numberOfConnections;
    private final boolean active;
    private final String timeDifference;
    private final String role;
    private final boolean isLinked;
    private final boolean isMqSetActive;
    private final String netArea;
    private final String mqSetOwn;
    private final String mqSetActive;
    private final String zduVersion;
    private final boolean dedicated;

    /**
     * Integer.parseInt on v4, v6, v7, v8 and v14 throws NumberFormatException when the text is
     * empty or not a decimal integer. An empty v1 makes charAt(0) throw. Either way the row cannot
     * be built, and absent attributes read as empty strings.
     */
    public ServerListItem(Element row, ConnectionAttributes session)
    {
        id = row.getAttribute("id");
        name = row.getAttribute("v0");
        // Only the first character is kept, so a column reading "ABC" gives 'A'.
        type = row.getAttribute("v1").charAt(0);
        version = row.getAttribute("v2").trim();
        ipAddress = row.getAttribute("v3").trim();
        port = Integer.parseInt(row.getAttribute("v4"));
        hostName = row.getAttribute("v5").trim();
        b01 = Integer.parseInt(row.getAttribute("v6"));
        b10 = Integer.parseInt(row.getAttribute("v7"));
        b60 = Integer.parseInt(row.getAttribute("v8"));
        processId = row.getAttribute("v9").trim();
        timeDifference = row.getAttribute("v10").trim();
        // Exact, case-sensitive match on "srv_act". Anything else, including an empty column,
        // means inactive.
        active = row.getAttribute("v12").equals("srv_act");
        serverTime = new DateTime(row.getAttribute("v13"), session.getSessionTimeZone());
        numberOfConnections = Integer.parseInt(row.getAttribute("v14"));
        role = row.getAttribute("v15");
        // Only the exact text "1" counts as linked.
        isLinked = row.getAttribute("v16").equals("1");
        // True whenever the own and active MQ set columns hold the same text, which includes both
        // being empty. It is derived from the same two attributes that are stored in mqSetOwn and
        // mqSetActive below.
        isMqSetActive = row.getAttribute("v18").equals(row.getAttribute("v19"));
        netArea = row.getAttribute("v17");
        mqSetOwn = row.getAttribute("v18");
        mqSetActive = row.getAttribute("v19");
        zduVersion = row.getAttribute("v20");
        // Only an exact upper-case "Y" marks the server dedicated.
        dedicated = "Y".equals(row.getAttribute("v21"));
    }
    
    /**
     * Returns the server id
     * @return the server id
     */
    public String getId()
    {
        return id;
    }
    
    /**
     * Returns the net area
     * 
     * @return the net area
     */
    public String getNetArea()
    {
        return netArea;
    }
    
    /**
     * Returns <code>true</code> if the MQ set is active
     * 
     * @return <code>true</code> if the MQ set is active
     */
    public boolean isMqSetActive()
    {
        return isMqSetActive;
    }
    
    /**
     * Returns <code>true</code> if a UniTerm session is linked in this server
     * 
     * @return <code>true</code> if a UniTerm session is linked in this server
     */
    public boolean isLinked()
    {
        return isLinked;
    }

    /**
     * Returns the roles of the server, comma separated if it is a 
     * multi-server environment
     * 
     * @return The roles of the server, comma separated if it is a 
     *         multi-server environment
     */
    public String getRole()
    {
        return role;
    }
    
    /**
     * The roles of the server, if it is a multi-server environment
     * 
     * @return The roles of the server
     */
    public String[] getRoles()
    {
        // The constructor always stores the attribute text, so role is not null here. An empty
        // role gives a one-element array holding "" rather than an empty array. "A,B" gives {"A",
        // "B"}; blanks around the commas are kept, and split drops trailing empty entries.
        return role == null ? new String[] {}:role.split(",");
        
    }

    /**
     * Returns the time difference between the client and the time zone 
     * of the server
     * 
     * @return the time difference between the client and the time zone 
     *         of the server
     */
    public String getTimeDifference()
    {
        return timeDifference;
    }

    /**
     * Returns the number of connections used by the system for 
     * intercommunication between client and server over one minute
     * 
     * @return The number of connections used by the system over one minute
     */
    public int getB01()
    {
        return b01;
    }

    /**
     * Returns the number of connections used by the system for 
     * intercommunication between client and server over ten minutes
     * 
     * @return the number of connections used by the system over ten minutes
     */
    public int getB10()
    {
        return b10;
    }

    /**
     * Returns the number of connections used by the system for 
     * intercommunication between client and server over one hour
     * 
     * @return The number of connections used by the system over one hour
     */
    public int getB60()
    {
        return b60;
    }

    /**
     * Returns the host name of the server
     * 
     * @return The host name of the server
     */
    public String getHostName()
    {
        return hostName;
    }

    /**
     * Returns the IP address of the server
     * 
     * @return the IP address of the server
     */
    public String getIpAddress()
    {
        return ipAddress;
    }
    
    /**
     * Returns the name of the server process, if it is running, as configured 
     * in Windows Administrative Tools/Services. Otherwise &lt;UMGo&gt; 
     * will be displayed as the name of the server process. 
     * 
     * @return The name of the server
     */
    public String getName()
    {
        return name;
    }

    /**
     * Returns the number of connections between client and server
     * 
     * @return the number of connections between client and server
     */
    public int getConnections()
    {
        return numberOfConnections;
    }
    
    /**
     * Returns the port number the server uses for incoming connections
     * 
     * @return The port number
     */
    public int getPort()
    {
        return port;
    }
    
    /**
     * Returns the process id of the server process
     * 
     * @return The process id of the server process
     */
    public String getProcessId()
    {
        return processId;
    }
    
    /**
     * Returns the time of the server
     * 
     * @return the time of the server
     */
    public DateTime getServerTime()
    {
        return serverTime;
    }
    
    /**
     * Returns the operating system the server runs on. 
     * The letters represent the following operating systems:
     * <br/>
     * WIN  = Windows<br/>
     * Z    = z/OS<br/>
     * VSE  = VSE<br/>
     * UNIX = UNIX or Linux
     * 
     * @return The operating system the server runs on
     */
    public char getType()
    {
        return type;
    }
    
    /**
     * Returns the version of the AE server
     * 
     * @return The version of the AE server
     */
    public String getVersion()
    {
        return version;
    }
    
    /**
     * Returns the delivery version of the server
     * 
     * @return The delivery version of the server
     */
    public String getZduVersion()
    {
        return zduVersion;
    }
    
    /**
     * Returns <code>true</code> if the server is active
     * 
     * @return <code>true</code> if the server is active
     */
    public boolean isActive()
    {
        return active;
    }
    
    public String getMqSetOwn()
    {
        return mqSetOwn;
    }
    
    public String getMqSetActive()
    {
        return mqSetActive;
    }
    
    public boolean isDedicated()
    {
        return dedicated;
    }
    
    /**
     * Two entries are equal when their names match, even if id, role or any other column differs.
     * hashCode uses the same field, so the pair stays consistent for sets and map keys.
     */
    @Override
    public boolean equals(Object other)
    {
        // Also covers null, since instanceof is false for null.
        if (!(other instanceof ServerListItem))
            return false;
        
        ServerListItem otherEntry = (ServerListItem) other;
        return otherEntry.getName().equals(this.name);
    }
    
    @Override
    public int hashCode()
    {
        return name.hashCode();
    }
    
    @Override
    public String toString()
    {
        return name;
    }
}
