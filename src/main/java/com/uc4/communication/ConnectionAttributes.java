package com.uc4.communication;

import com.uc4.translate.Message;
import com.uc4.util.Encoding;
import com.uc4.util.XMLDocument;

import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicBoolean;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Information container for a Connection
 * 
 * 
 */
public class ConnectionAttributes {
  private String remoteHost;
  private String systemName;
  private String serverName;
  private String userName;
  private String department;
  private String password;
  private String sessionId;
  private String userIdnr;
  private String client;
  private String language;
  private Message translator;
  /**
   * Atomic, so a value set by one thread is seen by another thread calling isRequestTest.
   */
  private AtomicBoolean internalTest =  new AtomicBoolean();
  private long privilege;
  private int defaultJobPlanElse;
  private String serverVersion;
  private Settings settings;
  private String agentName;
  private boolean sso;
  private boolean valid;
  private String token;
  private boolean deploymentClient;
  private String remoteID;
  private String passwordType;
  private byte[] kerberosToken;
  private String spnegoToken;
  private long araWorkflowRunID;
  private TimeZone sessionTimeZone;
  private String kicks = "";
  private String samlToken;
  private String accessToken;
  private String refreshToken;

  /** Constructor */
  public ConnectionAttributes() {
    // Empty rather than null until setRemoteID.
    this.remoteID = "";
    // Stays false until login data is confirmed through setValid.
    this.valid = false;
    // Test mode is on when the system property exists with any value; it is read once per
    // instance.
    if (System.getProperty("com.uc4.internalTest") != null) {
      internalTest.set(true);
    }
    this.remoteHost = "localhost";
  }

  /**
   * Returns if the request is an internalTest or not
   * 
   * @return is requestTest
   */
  public boolean isRequestTest() {
    return internalTest.get();
  }

  /**
   * Returns the settings
   * 
   * @return the settings of this connection
   */
  public Settings settings() {
    return settings;
  }

  /**
   * Returns if deploymentClient or not
   * 
   * @return is deploymentClient
   */
  public boolean isDeploymentClient() {
    return deploymentClient;
  }

  /**
   * Get saml token
   * @return saml token
   */
  public String getSamlToken() {
    return samlToken;
  }

  /**
   * Set saml token
   * @param samltoken saml token
   */
  public void setSamlToken(String samltoken) {
    this.samlToken = samltoken;
  }

  /**
   * @param valid is the login information valid
   */
  protected void setValid(boolean valid) {
    this.valid = valid;
  }

  /**
   * Returns the name of the token agent
   * 
   * @return token agent
   */
  public String getTokenAgent() {
    return agentName;
  }

  /**
   * Sets the deploymentClient
   * 
   * @param deploymentClient if true then deploymentClient
   */
  protected void setDeploymentClient(boolean deploymentClient) {
    this.deploymentClient = deploymentClient;
  }

  /**
   * Returns the token
   * 
   * @return token
   */
  public String getToken() {
    return token;
  }

  /**
   * sets the name of the token agent
   * 
   * @param agentName name of agent
   */
  protected void setAgentName(String agentName) {
    this.agentName = agentName;
  }

  /**
   * Sets requestTest
   * 
   * @param requestTest true if requestTest
   */
  protected void setRequesetTest(boolean requestTest) {
    this.internalTest.set(requestTest);
  }

  /**
   * Sets the settings
   * 
   * @param settings the connections settings
   */
  protected void setSettings(Settings settings) {
    this.settings = settings;
  }

  /**
   * Get the remoteHost
   * 
   * @return remoteHost
   */
  public String getRemoteHost() {
    return remoteHost;
  }

  /**
   * Sets the remote host
   * 
   * @param remoteHost
   */
  void setRemoteHost(String remoteHost) {
    this.remoteHost = remoteHost;
  }

  /**
   * Sets the server version
   * 
   * @param version server version
   */
  protected void setServerVersion(String version) {
    this.serverVersion = version;
  }

  /**
   * Returns the server version
   * 
   * @return server version
   */
  public String getServerVersion() {
    return serverVersion;
  }

  /**
   * Has the user 'system overview' privilege
   * 
   * @return true if user has said privilege
   */
  public boolean hasSystemOverviewPrivilege() {
    // Each check tests one bit of the privilege mask, e.g. 0x1402 grants system overview,
    // selective statistics and backend variable but not adopt.
    return (privilege & 0x02) != 0;
  }

  /**
   * Has the user 'adopt workflow' privilege
   * 
   * @return true if user has said privilege
   */
  public boolean hasAdoptPrivilege() {
    return (privilege & 0x2000000) != 0;
  }

  /**
   * Has the user 'selective statistics' privilege
   * 
   * @return true if user has said privilege
   */
  public boolean hasSelectiveStatisticsPrivilege() {
    return (privilege & 0x400) != 0;
  }

  /**
   * Has the user 'assign backend variable' privilege
   * 
   * @return true if user has said privilege
   */
  public boolean hasBackendVariablePrivilege() {
    return (privilege & 0x1000) != 0;
  }

  /**
   * Replaces the whole mask; the has...Privilege checks all read from it.
   */
  protected void setPrivilege(long privilege) {
    this.privilege = privilege;
  }

  /**
   * Get the Translator-Object.
   * 
   * @return translator-Object
   */
  public Message getTranslator() {
    return translator;
  }

  protected void setTranslator(Message translator) {
    this.translator = translator;
  }

  /**
   * Returns the client
   * 
   * @return client
   */
  public String getClient() {
    return client;
  }

  /**
   * Returns the department
   * 
   * @return department
   */
  public String getDepartment() {
    return department;
  }

  /**
   * Get the user language
   * 
   * @return language
   */
  public String getLanguage() {
    return language;
  }

  /**
   * Is login information valid
   * 
   * @return true if ConnectionAttributes is valid
   */
  public boolean isValid() {
    return valid;
  }

  /**
   * Returns the password
   * 
   * @return the password
   */
  public String getPassword() {
    // Returned as stored.
    return password;
  }

  /**
   * Returns the kerberos token
   *
   * @return the kerberos token
   */
  public byte[] getKerberosToken() {
    // The stored array itself is returned, so changes by the caller change the token held here.
    return kerberosToken;
  }

  /**
   * Returns the Spnego token
   *
   * @return the Spnego token
   */
  public String getSpnegoToken() {
    return spnegoToken;
  }

  /**
   * Returns the workflow run number
   *
   * @return the workflow run number
   */
  public long getWFRunID() {
    return araWorkflowRunID;
  }

  /**
   * Returns the session identifier
   * 
   * @return an identifier
   */
  public String getSessionId() {
    return sessionId;
  }

  /**
   * Returns the name of the system
   * 
   * @return the automation engines name
   */
  public String getSystemName() {
    return systemName;
  }

  /**
   * Returns the name of the server
   * 
   * @return the server name
   */
  public String getServerName() {
    return serverName;
  }

  /**
   * Returns the user identification number
   * 
   * @return user idnr
   */
  public String getUserIdnr() {
    return userIdnr;
  }

  /**
   * Returns the name of the user
   * 
   * @return the username
   */
  public String getUserName() {
    return userName;
  }

  /**
   * Sets the client
   * 
   * @param string the client number
   */
  protected void setClient(String string) {
    client = string;
  }

  /**
   * Sets the token
   * 
   * @param token the token
   */
  protected void setToken(String token) {
    this.token = token;
  }

  /**
   * Sets the department
   * 
   * @param string the department
   */
  protected void setDepartment(String string) {
    // Stored in upper case; the argument must be non-null.
    department = string.toUpperCase();
  }

  /**
   * Sets the language
   * 
   * @param string the language
   */
  protected void setLanguage(String string) {
    // Stored in upper case; the argument must be non-null.
    language = string.toUpperCase();
  }

  /**
   * Sets the password
   * 
   * @param value the password
   */
  protected void setPassword(String value) {
    password = value;
  }

  /**
   * Sets the kerberos token
   * 
   * @param token the kerberos token
   */
  protected void setKerberosToken(byte[] token) {
    kerberosToken = token;
  }

  /**
   * Sets the Spnego token
   * 
   * @param token the Spnego token
   */
  protected void setSpnegoToken(String token) {
    spnegoToken = token;
  }

  /**
   * Sets the Workflow Runnumber
   * 
   * @param runID
   */
  protected void setWFRunID(long runID) {
    araWorkflowRunID = runID;
  }

  /**
   * Sets the session identifier
   * 
   * @param string the identifier
   */
  protected void setSessionId(String string) {
    sessionId = string;
  }

  /**
   * Sets the system name
   * 
   * @param string the name of the system
   */
  protected void setSystemName(String string) {
    systemName = string;
  }

  /**
   * Sets the server name
   * 
   * @param serverName the name of the server
   */
  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  /**
   * Sets the user id number
   * 
   * @param string the user id number
   */
  protected void setUserIdnr(String string) {
    userIdnr = string;
  }

  /**
   * Sets the username
   * 
   * @param string the username
   */
  protected void setUserName(String string) {
    // Stored in upper case; the argument must be non-null.
    userName = string.toUpperCase();
  }

  /**
   * Get the used Encoding
   * 
   * @return encoding
   */
  public String getEncoding() {
    // Read from Encoding, not from a field of this object.
    return Encoding.getName();
  }

  /**
   * Passed to Encoding rather than kept in this object.
   */
  protected void setEncoding(String info) {
    Encoding.set(info);
  }

  /**
   * Returns the DefaultJobPlanElse.
   * 
   * @return defaultJobPlanElse
   */
  public int getDefaultJobPlanElse() {
    return defaultJobPlanElse;
  }

  protected void setDefaultJobPlanElse(int defaultJobPlanElse) {
    this.defaultJobPlanElse = defaultJobPlanElse;
  }

  /**
   * In internal test mode, compares the count of childelements with the expected count
   * and throws an InternalException if it differs
   *
   * @param doc xml-document
   * @param element element
   * @param expected expected count of childelements
   */
  void checkChildElementCount(XMLDocument doc, Element element, int expected) {
    // Outside test mode the check does nothing and never throws.
    if (!this.internalTest.get()) {
      return;
    }

    // Adds the count for the element to the counts for each of its direct child elements; text and
    // other nodes are ignored.
    int actual = doc.countChildElements(element);
    NodeList chNodes = element.getChildNodes();
    int chNodesLen = chNodes.getLength();
    for (int i = 0; i < chNodesLen; i++) {
      Node n = chNodes.item(i);
      if (n instanceof Element) {
        actual += doc.countChildElements((Element) n);
      }
    }
    if (actual != expected) {
      StringBuilder st = new StringBuilder("Count of child elements has changed: Element=");
      st.append(element.getNodeName());
      st.append(", expected=");
      st.append(expected);
      st.append(", actual=");
      st.append(actual);
      // Thrown only in test mode, when the total differs from the expected count.
      throw new InternalException(st.toString());
    }
  }

  /**
   * 
   * @return true if SSO is flaged
   */
  public boolean isSSO() {
    return sso;
  }

  /**
   * Returns the remote ID
   *
   * @return the remoteID
   */
  public String getRemoteID() {
    return remoteID;
  }

  /**
   * Returns the Password Type
   *
   * @return the password type
   */
  public String getPasswordType() {
    return passwordType;
  }

  /**
   * set the remoteID
   *
   * @param remoteID
   */
  protected void setRemoteID(String remoteID) {
    this.remoteID = remoteID;
  }

  /**
   * Sets the Password Type
   *
   * @param passwordType password type
   */
  protected void setPasswordType(String passwordType) {
    this.passwordType = passwordType;
  }

  /**
   * Returns the session time zone.
   *
   * @return the timezone of the session
   */
  public TimeZone getSessionTimeZone() {
    return sessionTimeZone;
  }

  /**
   * Sets the session time zone.
   *
   * @param sessionTimeZone session time zone.
   */
  protected void setSessionTimeZone(TimeZone sessionTimeZone) {
    this.sessionTimeZone = sessionTimeZone;
  }

  /**
   * Returns the kick information of the session.
   * @return kick information, never null
   */
  public String getKicks() {
    // Never null, because setKicks maps null to empty.
    return kicks;
  }

  /**
   * Set kick information, if kicks == null then a empty string is set
   *
   * @param kicks set kicks value
   */
  protected void setKicks(String kicks) {
    if(kicks == null) {
      this.kicks = "";
    } else {
      this.kicks = kicks;
    }
  }

  /**
   * Get access token.
   *
   * @return access token
   */
  public String getAccessToken() {
    return accessToken;
  }

  /**
   * Set access token.
   *
   * @param accessToken access token.
   */
  public void setAccessToken(String accessToken) {
    this.accessToken = accessToken;
  }

  /**
   * Get refresh token.
   *
   * @return refresh token
   */
  public String getRefreshToken() {
    return refreshToken;
  }

  /**
   * Set refresh token.
   *
   * @param refreshToken refresh token
   */
  public void setRefreshToken(String refreshToken) {
    this.refreshToken = refreshToken;
  }
}
