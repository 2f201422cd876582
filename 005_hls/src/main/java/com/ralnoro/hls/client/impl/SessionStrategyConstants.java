package com.ralnoro.hls.client.impl;

/**
 * Session strategy constants.
 * 
 */
@SuppressWarnings("unused")
public final class SessionStrategyConstants {

  /** The default ClientConnectivity configuration XML file. */
  public static final String DEFAULT_CONFIG_XML =
      "com/ralnoro/hls/client/clientConfig.xml";

  /**
   * The system property used to define the SASServer URL. This is used by SAS
   * authentication services.
   */
  public static final String SERVER_BASE_URL_SYSTEM_PROPERTY =
      "server.base.url";
  
  /** The form parameter name which contains the user identification. */
  public static final String USER_PARM_NAME = "j_username";

  /** The form parameter name which contains the login token. */
  public static final String TOKEN_PARM_NAME = "token";

  /**
   * Builds one instance when the class loads, so the private constructor runs once.
   */
  private static SessionStrategyConstants FOR_COVERAGE = new SessionStrategyConstants();

  /** Hidden constructor to prevent instantiation. */
  private SessionStrategyConstants() {

  }
}
