/*
 * Carries the values for a SAML-based login: client, user, department, token and a token type
 * reduced to a two-letter code. A language and a kick string can still change after construction.
 */
package com.uc4.communication;

public class SamlConfiguration {
   private static final String TYPE_SAML_ARTIFACT = "SA";
   private static final String TYPE_SAML_XML = "SX";

   private final int client;
   private final String samlToken;
   private final String samlType;
   private final String userName;
   private final String department;

   private char language;
   private String kicks;

   public SamlConfiguration(int client, String userName, String department, String samlToken, String samlType) {
      // Matching ignores case, so "Artifact" and "XML" are accepted. Any other text throws, and a
      // null samlType throws NullPointerException from the equalsIgnoreCase call.
      if (samlType.equalsIgnoreCase("artifact")) {
         this.samlType = TYPE_SAML_ARTIFACT;
      } else if (samlType.equalsIgnoreCase("xml")) {
         this.samlType = TYPE_SAML_XML;
      } else {
         throw new IllegalArgumentException("Invalid saml type:" + samlType);
      }
      this.client = client;
      this.samlToken = samlToken;
      this.userName = userName;
      this.department = department;
      // Language defaults to 'E' and kicks to an empty string until the setters change them.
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

   public String getSamlType() {
      return this.samlType;
   }

   public String getSamlToken() {
      return this.samlToken;
   }

   String getUserName() {
      return userName;
   }

   String getDepartment() {
      return department;
   }

   public String getKicks() {
      return kicks;
   }

   protected void setKicks(String kicks) {
      // Null is stored as an empty string, so getKicks never returns null.
      if (kicks == null) {
         this.kicks = "";
      } else {
         this.kicks = kicks;
      }
   }
}
