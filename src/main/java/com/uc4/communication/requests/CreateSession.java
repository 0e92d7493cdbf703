package com.uc4.communication.requests;

import com.uc4.api.MessageBox;
import com.uc4.api.UC4UserName;
import com.uc4.communication.ConnectionAttributes;
import com.uc4.util.C2;
import com.uc4.util.HexUtil;
import com.uc4.util.StringTokenizer;
import com.uc4.util.XMLDocument;

import org.w3c.dom.Element;

/**
 * an API request to initiate a session
 */
public class CreateSession extends XMLRequest {

    private static final int PASSWORD_BYTE_LENGTH = 32;

    private static final String SECRET_TYPE_PASSWORD = "PW";
    private static final String SECRET_TYPE_AE_TOKEN = "TK";
    private static final String SECRET_TYPE_EXIT_TOKEN = "ET";

    private boolean loginSuccessful;
    private String encoding, sessionID, userIdnr, systemName, token;

    /**
     * These are static, so setClientType and setOS change the value sent by every CreateSession,
     * not just this one.
     */
    private static String type = "A";
    private static String os = "";

    private String insert;
    private String text;
    private boolean changePassword;
    private String userName;
    private String userObject;
    private String kicks = "";
    private String redirectUrl;
    private boolean isLdapLogin;
    private String client;

    /**
     * Constructor
     * 
     * @param box the MessageBox in case this request is the result of one
     */
    public CreateSession(MessageBox box) {
        super.setMessageBox(box);
    }

    /**
     * Constructor
     */
    public CreateSession() {
    }

    protected synchronized void setClientType(String type) {
        CreateSession.type = type;
    }

    protected synchronized void setOS(String os) {
        CreateSession.os = os;
    }

    @Override
    protected String getSrc() {
        return "prm";
    }

    @Override
    protected void createRequest(XMLDocument doc, Element req, ConnectionAttributes session) {
        req.setAttribute("name", "login");

        // prepare parameters
        doc.appendTextChild(req, "system", session.getSystemName());
        doc.appendTextChild(req, "client", session.getClient());
        doc.appendTextChild(req, "name", session.getUserName());
        doc.appendTextChild(req, "department", session.getDepartment());

        // With no explicit type, the length decides: exactly 128 characters is an AE token, up to
        // 32 a password, anything else an exit token. A 20-character secret gives PW, a
        // 64-character one ET. getPassword must not be null on this path.
        String pwType = session.getPasswordType();
        if (pwType == null) {
            int len = session.getPassword().length();
            if (len == 128) { // AE token length
                pwType = SECRET_TYPE_AE_TOKEN;
            } else if (len <= PASSWORD_BYTE_LENGTH) {
                pwType = SECRET_TYPE_PASSWORD;
            } else {
                pwType = SECRET_TYPE_EXIT_TOKEN;
            }
        }

        String textValue;
        // Only the AE token is sent unchanged; passwords and exit tokens both go through the same
        // fill-to-32 and encode step.
        if (pwType.equals(SECRET_TYPE_AE_TOKEN)) { // Password is not a regular UC4 password but a token (AuthToken)
            textValue = session.getPassword();
        } else { // Password is a regular UC4 password or a special token (ExitToken)
            textValue = C2.fillString(session.getPassword(), " ", PASSWORD_BYTE_LENGTH);
            textValue = C2.encode(textValue, true, null);
        }

        // add parameters to request
        doc.appendTextChild(req, "passw", textValue);

        if (session.getSamlToken() != null) {
            doc.appendTextChild(req, "samltoken", session.getSamlToken());
        }
        if (session.getAccessToken() != null) {
            doc.appendTextChild(req, "accesstoken", session.getAccessToken());
        }
        if (session.getRefreshToken() != null) {
            doc.appendTextChild(req, "refreshtoken", session.getRefreshToken());
        }

        doc.appendTextChild(req, "passwordType", pwType);
        doc.appendTextChild(req, "language", session.getLanguage());
        synchronized (this) {
            doc.appendTextChild(req, "clienttype", type);
        }
        // Server version 9 only gets the plain version string
        if (session.getServerVersion().startsWith("9")) {
            doc.appendTextChild(req, "clientvers", session.getServerVersion());
        } else {
            // Other servers get the version text plus major, minor, patch and releaseID
            // attributes, which must stay in step with the text, and the session's remote ID.
            Element clientVers = doc.appendTextChild(req, "clientvers", "21.0.2+build.31");
            clientVers.setAttribute("major", Integer.toString(21));
            clientVers.setAttribute("minor", Integer.toString(0));
            clientVers.setAttribute("patch", Integer.toString(2));
            clientVers.setAttribute("releaseID", "+build.31");
            clientVers.setAttribute("remoteID", session.getRemoteID());
        }
        doc.appendTextChild(req, "os", os);
        doc.appendTextChild(req, "hostname", session.getRemoteHost());
        doc.appendTextChild(req, "color", "color:255,255,0");
        doc.appendTextChild(req, "laf", "com.uc4.plaf.uc4.UC4LookAndFeel");
        doc.appendTextChild(req, "tokenAgent", session.getTokenAgent());
        byte[] kToken = session.getKerberosToken();
        // With a Kerberos token the method returns here, so runId and kicks are not sent. The
        // SPNEGO token is sent only when there is no Kerberos token.
        if (kToken != null) {
            doc.appendTextChild(req, "kerberos", HexUtil.binToHexString(kToken));
            return;
        } else {
            // spnego
            String browserToken = session.getSpnegoToken();
            if (browserToken != null) {
                doc.appendTextChild(req, "kerberos", "SPNEGO:" + browserToken);
            }
        }

        long runID = session.getWFRunID();
        // A run ID of 0 is treated as absent and no runId element is written.
        if (runID != 0) {
            doc.appendTextChild(req, "runId", Long.toString(runID));
        }
        doc.appendTextChild(req, "kicks", kicks);
    }

    @Override
    protected void handleContent(XMLDocument doc, ConnectionAttributes session) {
        // Only the first message element is read.
        Element msg = (Element)doc.getElementsByTagName("message").item(0);
        if (msg != null) {
            String nr = msg.getAttribute("nr");
            insert = msg.getAttribute("insert");
            // A leading '#' is dropped before parsing. A non-numeric number leaves text as it was,
            // but the suffix check below still runs.
            if (nr.startsWith("#")) {
                nr = nr.substring(1);
            }
            try {
                text = session.getTranslator().messageWithoutType(Integer.parseInt(nr), insert);
            } catch (NumberFormatException ex) {
                // ignored
            }

            // The user name is the first '|'-separated token of the insert.
            if (nr.endsWith("4000010")) { // user name required
                StringTokenizer st = new StringTokenizer(insert, "|");
                userName = st.nextToken();
            }
        }

        // Reset on every response; true only for message box number 3223.
        changePassword = false;
        if (getMessageBox() != null && getMessageBox().getNumber() == 3223) {
            changePassword = true;
        }

        // The redirect URL and message text are captured before the loginret check, so they are
        // available after a failed login too.
        redirectUrl = getRedirectUrl(doc);

        Element t = (Element)doc.getElementsByTagName("loginret").item(0);
        // Without loginret the session fields keep their earlier values and loginSuccessful is not
        // set.
        if (t == null) {
            return; // login failed
        }

        // get session data
        encoding = doc.getNodeValue(t, "encoding");
        sessionID = t.getAttribute("session");
        userIdnr = t.getAttribute("useridnr");
        systemName = t.getAttribute("system");
        token = doc.getNodeValue(t, "token");
        userObject = doc.getNodeValue(t, "user");
        isLdapLogin = "1".equals(doc.getNodeValue(t, "isldap"));

        // This is the only place loginSuccessful is set; nothing resets it to false.
        loginSuccessful = true;
        client = t.getAttribute("client");
    }

    private String getRedirectUrl(XMLDocument doc) {
        // Search order is WARNING, then messagebox, then MESSAGEBOX. The first one found is used
        // even if it has no redirecturl, and the result is then null.
        Element message = (Element)doc.getElementsByTagName("WARNING").item(0);
        if (message == null) {
            message = (Element)doc.getElementsByTagName("messagebox").item(0);
        }
        if (message == null) {
            message = (Element)doc.getElementsByTagName("MESSAGEBOX").item(0);
        }
        if (message != null) {
            Element url = (Element)message.getElementsByTagName("redirecturl").item(0);
            if (url != null) {
                return url.getAttribute("url");
            }
        }
        return null;
    }

    /**
     * Welcome message for the user
     * 
     * @return welcome message
     */
    public String getWelcomeMessage() {
        return this.text;
    }

    /**
     * Username for identification
     * 
     * @return username
     */
    public String getUserName() {
        return this.userName;
    }

    /**
     * The user object you're logged in as
     * 
     * @return the object {@link UC4UserName}
     */
    public UC4UserName getUserObject() {
        // A new UC4UserName is built on each call from userObject, which is null until a
        // successful login.
        return new UC4UserName(this.userObject);
    }

    /**
     * The encoding used for the connection
     * 
     * @return the encoding
     */
    public String getEncoding() {
        return this.encoding;
    }

    /**
     * The sessionID for identification
     * 
     * @return the sessionID
     */
    public String getSessionID() {
        return this.sessionID;
    }

    /**
     * The system you're logged in to
     * 
     * @return the system as String
     */
    public String getSystemName() {
        return this.systemName;
    }

    /**
     * The useridnr for communication with the server
     * 
     * @return the userIdnr
     */
    public String getUserIdnr() {
        return this.userIdnr;
    }

    /**
     * The token for communication with the server
     * 
     * @return the token
     */
    public String getToken() {
        return this.token;
    }

    /**
     * True if login finished successfully
     * 
     * @return true if login succeeded
     */
    public boolean isLoginSuccessful() {
        return this.loginSuccessful;
    }

    /**
     * If the user has to change his/her password
     * 
     * @return true if the user has to change his/her password
     */
    public boolean isPasswordChangeRequired() {
        return this.changePassword;
    }

    @Override
    protected boolean isAllowedInClientZero() {
        return true;
    }

    @Override
    protected boolean ignoreMessageBox() {
        return true;
    }

    /**
     * Optional kicks other sessions inside of req
     * 
     * @param kicks list of sessions to be kicked (separated by |)
     */
    public void setKicks(String kicks) {
        // Null becomes empty, so a kicks element is still written whenever the method gets that
        // far.
        if (kicks == null) {
            this.kicks = "";
        } else {
            this.kicks = kicks;
        }
    }

    /**
     * The redirect url response
     * 
     * @return the url {@link String}
     */
    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    /**
     * If the login was done on a LDAP session
     *
     * @return {@link Boolean}
     */
    public boolean isLdapLogin() {
        return this.isLdapLogin;
    }

    /**
     * @return the client
     */
    public String getClient() {
        return client;
    }
}
