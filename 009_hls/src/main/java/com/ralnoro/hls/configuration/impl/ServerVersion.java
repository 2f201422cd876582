package com.ralnoro.hls.configuration.impl;

/**
 * Abstract only to prevent direct instantiation; its single member is static.
 */
public abstract class ServerVersion {
    //-----------------------------------------------
    // Private Members
    //-----------------------------------------------
    
    /**
     * Build version of this Java API server.
     */
    private static final String BUILD_VERSION = "1.7.3.API.4.20160708.140940";
    

    //-----------------------------------------------
    // Static Pattern Methods
    //-----------------------------------------------

    public static String getVersion() {
        return BUILD_VERSION;
    }

}
