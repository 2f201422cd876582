package com.ralnoro.hls.configuration.impl;

/**
 * The build version of the hls client that is packaged up.
 */
public abstract class ClientVersion {
	
	/**
	 * Constant version number for this build.
	 */ 
	private static final String BUILD_VERSION = "1.7.API.290.20140221.080833";
	
	/**
	 * Returns the build version of this client, which ends with the build timestamp.
	 * @return this instance's build version
	 */ 
	public static String getVersion() {
		// This is the same string as ClientBuildInfoConstants.BUILD_VERSION. Nothing links the
		// two, so changing one leaves the other as it is.
		return ClientVersion.BUILD_VERSION;
	}

}
