package com.uc4.communication;

/**
 * Login data for access-token authentication; language defaults to 'E'.
 */
public class AccessTokenConfiguration {
  private final int client;
  private char language;
  private String accessToken;
  private String refreshToken;
  /**
   * Starts empty and setKicks maps null to empty, so this is never null.
   */
  private String kicks = "";

  public AccessTokenConfiguration(int client, String accessToken, String refreshToken) {
    this.client = client;
    this.language = 'E';
    this.accessToken = accessToken;
    this.refreshToken = refreshToken;
  }

  int getClient() {
    return client;
  }

  char getLanguage() {
    return language;
  }

  String getAccessToken() {
    return accessToken;
  }

  String getRefreshToken() {
    return refreshToken;
  }

  /**
   * sets the language
   *
   * @param language Language of client
   */
  public void setLanguage(char language) {
    this.language = language;
  }

  /**
   * Get kick information.
   *
   * @return Kick information
   */
  public String getKicks() {
    return this.kicks;
  }

  /**
   * Set kick information, if kicks == null then a empty string is set
   *
   * @param kicks
   */
  protected void setKicks(String kicks) {
    if(kicks == null) {
      this.kicks = "";
    } else {
      this.kicks = kicks;
    }
  }
}
