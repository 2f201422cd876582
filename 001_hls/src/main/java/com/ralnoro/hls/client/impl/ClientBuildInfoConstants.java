package com.ralnoro.hls.client.impl;

/**
 * Constants for client build info
 */
public abstract class ClientBuildInfoConstants {

    /**
     * Build identifier of this client library, kept as one literal string.
     */
    public static final String      BUILD_VERSION           = "1.6.API.110.20130725.093902";

}
