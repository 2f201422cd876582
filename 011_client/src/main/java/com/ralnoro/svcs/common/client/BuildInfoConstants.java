/*
 * Holds the client build version as a shared constant string.
 */
package com.ralnoro.svcs.common.client;

public abstract class BuildInfoConstants {
    /**
     * Compile-time constant, so callers inline it and need recompiling after changes.
     */
    public static final String BUILD_VERSION = "1.4.3.PROD.4.20160104.135659";
 };
