package com.ralnoro.hls.configuration.impl;

/**
 * Contains Java based client library build version.
 * @exclude
 */
public abstract class ClientVersion {

    /**
     * Private, so callers read it only through getVersion; matches ClientBuildInfoConstants.
     */
    private static final String BUILD_VERSION = "1.7.2.API.5.20160125.144723";

    /**
     * Get the build version
     * 
     * @return The version String
     */
    public static String getVersion() {
        return BUILD_VERSION;
    }

}
