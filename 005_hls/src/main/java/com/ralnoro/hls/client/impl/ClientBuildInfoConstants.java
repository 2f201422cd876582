package com.ralnoro.hls.client.impl;

/**
 * This class is the Client API version.
 * 
 * @deprecated
 */
@Deprecated
public abstract class ClientBuildInfoConstants {

  /** The build version. */
  public static final String BUILD_VERSION = "1.7.3.API.4.20160708.140940";

  /** Returns the version. */
  public static String getVersion() {

    // The build string is a compile-time constant, unaffected by the deployed server.
    return BUILD_VERSION;
  }
}
