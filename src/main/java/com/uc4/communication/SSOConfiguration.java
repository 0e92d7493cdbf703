package com.uc4.communication;

/**
 * Login data for single sign-on. With a SPNEGO token the token is sent as it is; without one a
 * Kerberos token for the server's service principal is obtained from the user's Kerberos login.
 * Language starts as 'E' and kicks as empty.
 */
public class SSOConfiguration {
   private final int client;
   private final String serverPrincipal;
   private final String spnegoToken;

   private boolean debug;
   private char language;
   private String kicks;

   /**
    * Kerberos login; the service principal is derived from the server's address and system name.
    *
    * @param client the client
    */
   public SSOConfiguration(int client) {
      this(client, null, null);
   }

   /**
    * @param client the client
    * @param serverPrincipal the server's service principal, e.g. "service@host" or
    *           "service/host@REALM"; null derives it from the server's address and system name
    * @param spnegoToken a SPNEGO token obtained elsewhere, or null for a Kerberos login
    */
   public SSOConfiguration(int client, String serverPrincipal, String spnegoToken) {
      this.client = client;
      this.serverPrincipal = serverPrincipal;
      this.spnegoToken = spnegoToken;
      this.setLanguage('E');
      this.kicks = "";
   }

   int getClient() {
      return client;
   }

   char getLanguage() {
      return this.language;
   }

   public void setLanguage(char language) {
      this.language = language;
   }

   String getServerPrincipal() {
      return serverPrincipal;
   }

   String getSpnegoToken() {
      return spnegoToken;
   }

   boolean isDebug() {
      return debug;
   }

   /**
    * @param debug true to trace the service name and the JDK's Kerberos steps
    */
   public void setDebug(boolean debug) {
      this.debug = debug;
   }

   public String getKicks() {
      return kicks;
   }

   /**
    * null is stored as an empty string, so getKicks never returns null.
    */
   protected void setKicks(String kicks) {
      if (kicks == null) {
         this.kicks = "";
      } else {
         this.kicks = kicks;
      }
   }
}
