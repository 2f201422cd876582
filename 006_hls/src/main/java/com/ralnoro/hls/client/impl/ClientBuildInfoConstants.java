package com.ralnoro.hls.client.impl;

/**
 * Build information for this client implementation.
 * @deprecated
 */
@Deprecated
public abstract class ClientBuildInfoConstants {
	
	/**
	 * Constant that holds the build version information.
	 * @deprecated
	 */ 
	public static final String BUILD_VERSION = "1.7.API.290.20140221.080833";
	
	/**
	 * Returns the build version of this client, which ends with the build timestamp.
	 * @return this instance's build version
	 * @deprecated
	 */ 
	public static String getVersion() {
		// BUILD_VERSION is a compile-time constant, so callers that read the field directly get
		// its value copied in when they compile. Reading it through this method gives the value
		// from this class.
		return ClientBuildInfoConstants.BUILD_VERSION;
	}

}
