package com.ralnoro.hls.configuration;

import com.ralnoro.hls.configuration.impl.ClientVersion;

import java.io.Serializable;

/**
 * A value object used to expose build information for the API client jar and
 * optionally the server that the client is communicating with.
 * 
 */
public class ApplicationInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Both server versions are fixed at construction; null is accepted and returned unchanged.
	 */
	private final String apiServerVersion;
	private final String appServerVersion;

	/**
	 * Simple constructor which stores the back server and api server version strings for future reference.
	 * 
	 * @param apiServerVersion
	 *            the api server version.
	 * @param appServerVersion
	 *            the application server version.
	 */
	public ApplicationInformation(String apiServerVersion,
			String appServerVersion) {
		this.apiServerVersion = apiServerVersion;
		this.appServerVersion = appServerVersion;
	}

	/**
	 * Retrevies the client version of the API jar.
	 * 
	 * @return the api client version string.
	 */
	public String getApiClientVersion() {
		// The client version comes from a constant on each call and is not a field, so it is not
		// part of the serialized state.
		return ClientVersion.getVersion();
	}

	/**
	 * Retrieve the version of the work order api running on the server
	 * 
	 * @return the api server version string.
	 */
	public String getApiServerVersion() {
		return apiServerVersion;
	}

	/**
	 * Retrieve the version of the application server running the work order API.
	 * 
	 * @return the application server version string.
	 */
	public String getAppServerVersion() {
		return appServerVersion;
	}
}
