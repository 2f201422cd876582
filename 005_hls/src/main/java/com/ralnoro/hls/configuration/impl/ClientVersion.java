package com.ralnoro.hls.configuration.impl;

/**
 * A wrapper to hold the version for the jar for work order.
 * 
 * 
 */
public abstract class ClientVersion {

	/**
	 * Fixed at build time; every ApplicationInformation reports this value as the client version.
	 */
	private static final String BUILD_VERSION = "1.7.3.API.4.20160708.140940";

	public static String getVersion() {
		return BUILD_VERSION;
	}
}
