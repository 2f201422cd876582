package com.ralnoro.hls.client.impl;

/**
 * The login and logout settings of the client, set from the client's Spring configuration
 * (clientConfig.xml): login URL, the names of the user id and password parameters, logout URL.
 */
public class Configuration {

  private String loginUrl;

  private String loginUseridParameter;

  private String loginPasswordParameter;

  private String logoutUrl;

  public String getLoginUrl() {
    return loginUrl;
  }

  public void setLoginUrl(String loginUrl) {
    this.loginUrl = loginUrl;
  }

  public String getLoginUseridParameter() {
    return loginUseridParameter;
  }

  public void setLoginUseridParameter(String loginUseridParameter) {
    this.loginUseridParameter = loginUseridParameter;
  }

  public String getLoginPasswordParameter() {
    return loginPasswordParameter;
  }

  public void setLoginPasswordParameter(String loginPasswordParameter) {
    this.loginPasswordParameter = loginPasswordParameter;
  }

  public String getLogoutUrl() {
    return logoutUrl;
  }

  public void setLogoutUrl(String logoutUrl) {
    this.logoutUrl = logoutUrl;
  }
}
