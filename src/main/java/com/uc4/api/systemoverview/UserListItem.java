package com.uc4.api.systemoverview;

import com.uc4.api.DateTime;
import com.uc4.api.UC4TimezoneName;
import com.uc4.api.UC4UserName;
import com.uc4.communication.ConnectionAttributes;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Element;

/**
 * Represents a user entry
 */
public class UserListItem
{
    private UC4UserName    name;
    private int            client;
    private String         firstName;
    private String         lastName;
    private String         version;
    private char           language;
    private UC4TimezoneName    userTimeZone;
    private UC4TimezoneName    sessionTimeZone;
    private DateTime       lastSession;
    private String         mail1;
    private String         mail2;
    private boolean        isLoggedOn;
    private String         cp;
    private int            sessionId;
    private boolean        locked;
    private boolean        lDAP;
    private String         archiveKey1;
    private String         archiveKey2;
    private String         host;
    private boolean        active;
    private String         remoteID;
    private String         id;
    private String         zduVersion;
    /**
     * Matches a leading decimal client number, a slash and the rest. "100/A/B" gives group 1 "100"
     * and group 2 "A/B".
     */
    private static final Pattern CLIENT_ID_PREFIXED_USER_NAME =
            Pattern.compile("^(\\d+)/(.*)$");

    public UserListItem(Element row, ConnectionAttributes session)
    {
        id = row.getAttribute("id");
        String clientName = row.getAttribute("v0");
        Matcher matcher = CLIENT_ID_PREFIXED_USER_NAME.matcher(clientName);
        // The prefix is split off only when the remainder itself contains a slash. "100/A/B" gives
        // client 100 and name "A/B". "100/ABC" falls through and keeps the whole text as the name,
        // with the session's client.
        if (matcher.matches() && matcher.group(2).contains("/"))
        {
            // Group 1 holds ASCII digits only, so parseInt fails here only when the number is
            // above Integer.MAX_VALUE.
            client = Integer.parseInt(matcher.group(1));
            name = new UC4UserName(matcher.group(2));
        }
        else
        {
            // The session's client text must be a decimal integer, or parseInt throws and the row
            // cannot be built.
            client = Integer.parseInt(session.getClient());
            name = new UC4UserName(clientName);
        }
        
        lastName = row.getAttribute("v1");
        firstName = row.getAttribute("v2");
        version = row.getAttribute("v3").trim();
        // Appending "E" keeps charAt(0) safe on an empty or absent v4, which then yields 'E'. A
        // non-empty v4 gives its own first character.
        language = (row.getAttribute("v4") + "E").charAt(0);
        userTimeZone = new UC4TimezoneName(row.getAttribute("v5"));
        sessionTimeZone = new UC4TimezoneName(row.getAttribute("v6"));
        lastSession = new DateTime(row.getAttribute("v7"), session.getSessionTimeZone());
        mail1 = row.getAttribute("v8");
        mail2 = row.getAttribute("v9");
        // The three icon flags are independent, case-sensitive substring tests on the same
        // attribute. With no icon attribute the user reads as not logged on, active and not
        // locked. Any icon containing "cross" makes the user inactive.
        isLoggedOn = row.getAttribute("icon").indexOf("user_act:") != -1;
        active = row.getAttribute("icon").indexOf("cross") == -1;
        locked = row.getAttribute("icon").indexOf("lock") != -1;
        cp = row.getAttribute("v11").trim();
        // An empty or non-numeric v12 makes parseInt throw.
        sessionId = Integer.parseInt(row.getAttribute("v12"));
        // Only the exact text "1" marks an LDAP user.
        lDAP = row.getAttribute("v13").equals("1");
        archiveKey1 = row.getAttribute("v15");
        archiveKey2 = row.getAttribute("v16");
        host = row.getAttribute("v17");
        remoteID = row.getAttribute("v18");
        zduVersion = row.getAttribute("v19");
    }

    /**
     * Returns the represented user remote ID
     * 
     * @return the represented user remote ID
     */
    public String getRemoteID()
    {
        return remoteID;
    }
    
    /**
     * Returns the UI attribute ID of the represented user
     * 
     * @return the UI attribute ID of the represented user
     */
    public String getID()
    {
        return id;
    }
    
    /**
     * Returns the representing user's host computer
     * 
     * @return the representing user's host computer
     */
    public String getHost()
    {
        return host;
    }
    
    /**
     * Returns the represented user's first archive key
     * 
     * @return the represented user's first archive key
     */
    public String getArchiveKey1()
    {
        return archiveKey1;
    }
    
    /**
     * Returns the represented user's second archive key
     * 
     * @return the represented user's second archive key
     */
    public String getArchiveKey2()
    {
        return archiveKey2;
    }
    
    /**
     * Returns the represented user's client
     * 
     * @return the represented user's client
     */
    public int getClient() {
        return client;
    }

    /**
     * Returns <code>true</code> if the represented user is active
     * 
     * @return <code>true</code> if the represented user is active
     */
    public boolean isActive()
    {
        return active;
    }
    
    /**
     * Returns <code>true</code> if the represented user is an LDAP user
     * 
     * @return <code>true</code> if the represented user is an LDAP user
     */
    public boolean isLDAP()
    {
        return lDAP;
    }

	/**
	 * Returns <code>true</code> if the represented user is locked
	 * 
	 * @return <code>true</code> if the represented user is locked
	 */
	public boolean isLocked()
	{
		return locked;
	}
    /**
     * Returns the current code page
     * 
     * @return the current code page
     */
    public String getCp()
    {
        return cp;
    }

    /**
     * Returns the first name of the represented user
     * 
     * @return the first name of the represented user
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Returns <code>true</code> if the represented user is logged on Agent Factory
     * 
     * @return the represented user is logged on Agent Factory
     */
    public boolean isLoggedOn()
    {
        return isLoggedOn;
    }

    /**
     * Returns the represented user's language
     * 
     * @return the represented user's language
     */
    public char getLanguage() {
        return language;
    }

    /**
     * Returns the date of the last session
     * 
     * @return the date of the last session
     */
    public DateTime getLastSession() {
        return lastSession;
    }
    
    /**
     * Returns the represented user's first mail address
     * 
     * @return the represented user's first mail address
     */
    public String getMail1()
    {
        return mail1;
    }
    
    /**
     * Returns the represented user's second mail address
     * 
     * @return the represented user's second mail address
     */
    public String getMail2()
    {
        return mail2;
    }

    /**
     * Returns the represented user's name
     * 
     * @return the represented user's name
     */
    public UC4UserName getName()
    {
        return name;
    }
    
    /**
     * Returns the session Id.<br>
     * It is possible to deactivate the current client's transaction with the follwing 
     * 
     * <br><br><code><em>
     * UC4 active = new UC4();<br>
     * HashMap map = new HashMap();<br>
     * <br>
     * map.put(UserActions.CLIENT, String.valueOf(getClient()));<br>
     * map.put(UserActions.USER, getName().getName());<br>
     * map.put(UserActions.KILLSESSION, String.valueOf(getSessionId()));<br>
     * <br>
     * UserActions userActions = new UserActions(map);<br>
     * userActions.execute(active.getConnection());
     * </em></code>
     * 
     * @return current session id
     */
    public int getSessionId()
    {
        return sessionId;
    }

    /**
     * Returns the session time zone of the represented user
     * 
     * @return the session time zone of the represented user
     */
    public UC4TimezoneName getSessionTimeZone()
    {
        return sessionTimeZone;
    }
    
    /**
     * Returns the reperesented user's last name
     * 
     * @return the reperesented user's last name
     */
    public String getLastName() {
        return lastName;
    }
    
    /**
     * Returns the represented user's time zone
     * 
     * @return the represented user's time zone
     */
    public UC4TimezoneName getUserTimeZone() {
        return userTimeZone;
    }
    
    /**
     * Returns the version of the represented user's Agent Factory
     * 
     * @return the version of the represented user's Agent Factory
     */
    public String getVersion()
    {
        return version;
    }
    
    /**
     * Returns the remote delivery version of the user's Agent Factory
     * 
     * @return the remote delivery version of the user's Agent Factory
     */
    public String getZduVersion()
    {
        return zduVersion;
    }

    /**
     * Returns the user name
     */
    @Override
    public String toString()
    {
        // name is always set by the constructor, so this never dereferences null.
        return name.getName();
    }
}
