package com.ralnoro.hls.client.impl;

/**
 * 
 * Collection of String constants used by the Drug Session Strategy
 * 
 *
 */
public final class SessionStrategyConstants {
	
	/**
	 * The default configuration file, packaged in the jar
	 */
	public static final String		DEFAULT_CONFIG_XML				= "com/ralnoro/hls/client/clientConfig.xml";
	/**
	 * The system property that gets set on the base url of the server deployment
	 */
	public static final String		SERVER_BASE_URL_SYSTEM_PROPERTY	= "server.base.url";
	/**
	 * The name of the bean used for the general configuration for the session
	 */
	public static final String		CONFIGURATION_BEAN				= "configuration";
	/**
	 * The name of the bean used as the http invoker client
	 */
	public static final String		HTTP_INVOKER_BEAN				= "httpInvoker";

    // Security specific
    public static final String      USER_PARM_NAME                  = "j_username";
    /**
     * Form parameter names posted by the trusted strategy with its login request; changing either
     * changes the request the server receives.
     */
    public static final String      TOKEN_PARM_NAME                 = "token";

}
