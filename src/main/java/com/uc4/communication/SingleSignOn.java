package com.uc4.communication;

import java.io.IOException;
import java.net.InetAddress;

import org.ietf.jgss.GSSContext;
import org.ietf.jgss.GSSCredential;
import org.ietf.jgss.GSSException;
import org.ietf.jgss.GSSManager;
import org.ietf.jgss.GSSName;
import org.ietf.jgss.Oid;

/**
 * Obtains a Kerberos token for the server through the JDK's GSS-API, from the Kerberos login of the
 * user running the program (ticket cache or JAAS login, as the JDK's Kerberos configuration says).
 */
class SingleSignOn {
  private static final String KERBEROS_MECHANISM = "1.2.840.113554.1.2.2";
  private static final String KERBEROS_PRINCIPAL_NAME = "1.2.840.113554.1.2.2.1";

  private String myName;

  SingleSignOn() {
  }

  /**
   * @param debug true to switch on the JDK's Kerberos trace (sun.security.krb5.debug)
   * @param servicePrincipal the server's principal: "service/host@REALM" as a Kerberos name, any
   *          other form as a host-based service "service@host"
   * @return the initial token for the server
   * @throws IOException if no token can be obtained
   */
  byte[] createToken(boolean debug, String servicePrincipal) throws IOException {
    if (debug) {
      System.setProperty("sun.security.krb5.debug", "true");
    }
    // Without a JAAS subject the JDK then takes the credentials from the ticket cache.
    if (System.getProperty("javax.security.auth.useSubjectCredsOnly") == null) {
      System.setProperty("javax.security.auth.useSubjectCredsOnly", "false");
    }
    try {
      GSSManager manager = GSSManager.getInstance();
      Oid mechanism = new Oid(KERBEROS_MECHANISM);
      Oid nameType = servicePrincipal.indexOf('/') >= 0 ? new Oid(KERBEROS_PRINCIPAL_NAME) : GSSName.NT_HOSTBASED_SERVICE;
      GSSName server = manager.createName(servicePrincipal, nameType);
      GSSCredential credential = manager.createCredential(null, GSSCredential.DEFAULT_LIFETIME, mechanism, GSSCredential.INITIATE_ONLY);
      myName = credential.getName().toString();
      GSSContext context = manager.createContext(server, mechanism, credential, GSSContext.DEFAULT_LIFETIME);
      try {
        // The login sends one token; no answer token comes back.
        context.requestMutualAuth(false);
        return context.initSecContext(new byte[0], 0, 0);
      } finally {
        context.dispose();
      }
    } catch (GSSException e) {
      throw new IOException("No Kerberos token for '" + servicePrincipal + "': " + e.getMessage(), e);
    }
  }

  /**
   * @param debug true to switch on the JDK's Kerberos trace
   * @param jcpAddress the server's address
   * @param systemName the server's system name
   * @return the initial token for the host-based service systemName@host of the server
   * @throws IOException if no token can be obtained
   */
  byte[] createToken(boolean debug, InetAddress jcpAddress, String systemName) throws IOException {
    return createToken(debug, systemName + "@" + jcpAddress.getCanonicalHostName());
  }

  /**
   * @return the user's principal, "user@REALM", after a createToken
   */
  String getMyName() {
    return myName;
  }
}
