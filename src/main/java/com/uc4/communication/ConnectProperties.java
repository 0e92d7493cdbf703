/*
 * Holds the login credentials, server address, language, kick information, trace listener and
 * certificate folder used to open a connection and log in. AEConnectionPool reads these
 * package-private fields when it creates a connection, and passes the object when it looks up and
 * stores pooled ones. equals and hashCode compare every setting except the trace listener, so two
 * objects that differ only by listener count as the same.
 */
package com.uc4.communication;

import com.uc4.util.AddressUtil;

public class ConnectProperties {
    final int client;
    final String user;
    final String department;
    final String secret;
    char language;
    String cpHost;
    int cpPort;
    TraceListener trace;
    /**
     * Kept non-null by setKicks so that equals and hashCode can call methods on it.
     */
    String kicks = "";
    String trustedCertFolderPath;

    public ConnectProperties(int client, String user, String department, String secret) {
        this.client = client;
        this.user = user;
        // A null department becomes an empty string, so equals and hashCode never dereference null
        // for it.
        this.department = department == null ? "" : department;
        this.secret = secret;
        // Defaults are localhost on AddressUtil.DEFAULT_PORT with language 'E', until
        // setCPConnection or setLanguage changes them.
        this.cpHost = "localhost";
        this.cpPort = AddressUtil.DEFAULT_PORT;
        this.language = 'E';
    }

    /**
     * Set the path to a folder containing additional CA certificates to verify the server's certificate.
     *
     * @param trustedCertFolderPath path to folder containing certificates in DER format
     */
    public void setTrustedCertFolderPath(String trustedCertFolderPath) {
        this.trustedCertFolderPath = trustedCertFolderPath;
    }

    public void setTraceListener(TraceListener trace) {
        this.trace = trace;
    }

    public void setLanguage(char language) {
        this.language = language;
    }

    public void setCPConnection(String hostname, int port) {
        this.cpHost = hostname;
        this.cpPort = port;
    }

    /**
     * Set kick information, if kicks == null then a empty string is set
     *
     * @param kicks
     */
    protected void setKicks(String kicks) {
        if (kicks == null) {
            this.kicks = "";
        } else {
            this.kicks = kicks;
        }
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + client;
        result = prime * result + cpHost.hashCode();
        result = prime * result + cpPort;
        result = prime * result + department.hashCode();
        result = prime * result + language;
        result = prime * result + secret.hashCode();
        result = prime * result + user.hashCode();
        result = prime * result + kicks.hashCode();
        // A null folder path adds no term to the hash. Equal objects still hash alike, because
        // equals treats two null paths as matching.
        if (this.trustedCertFolderPath != null) {
            result = prime * result + trustedCertFolderPath.hashCode();
        }
        return result;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ConnectProperties other = (ConnectProperties) obj;
        if (client != other.client) {
            return false;
        }
        if (!cpHost.equals(other.cpHost)) {
            return false;
        }
        if (cpPort != other.cpPort) {
            return false;
        }
        if (!department.equals(other.department)) {
            return false;
        }
        if (language != other.language) {
            return false;
        }
        if (!secret.equals(other.secret)) {
            return false;
        }
        if (!user.equals(other.user)) {
            return false;
        }
        if (!kicks.equals(other.kicks)) {
            return false;
        }
        // Matches when both paths are the same reference (including both null), or when both are
        // non-null and equal. One null path and one set path is a mismatch.
        if (trustedCertFolderPath != other.trustedCertFolderPath && (trustedCertFolderPath == null || other.trustedCertFolderPath == null
                || !trustedCertFolderPath.equals(other.trustedCertFolderPath))) {
            return false;
        }
        return true;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Leaves out the secret, host, port and language.
        return "ConnectProperties [client=" + client + ", user=" + user + ", department=" + department + ", kicks=" + kicks + ", trustedCertFolder="
                + trustedCertFolderPath + "]";
    }
}
