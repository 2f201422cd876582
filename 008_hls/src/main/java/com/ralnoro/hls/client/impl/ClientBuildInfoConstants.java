package com.ralnoro.hls.client.impl;

/**
 * Contains Java based client library build version
 */
@Deprecated
public abstract class ClientBuildInfoConstants {

    /**
     * Same string as ClientVersion; changing only one makes their getVersion results differ.
     */
    public static final String BUILD_VERSION = "1.7.2.API.5.20160125.144723";

    /**
     * Get the build version
     * 
     * @return The version String
     */
    public static String getVersion() {
        return BUILD_VERSION;
    }

}
