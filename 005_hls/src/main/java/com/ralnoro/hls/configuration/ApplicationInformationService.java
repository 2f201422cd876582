package com.ralnoro.hls.configuration;

/**
 * A service for returning application information such as build and version
 * information
 * 
 */
public interface ApplicationInformationService {

	/**
     * Retrieves version information about the client and information about the
     * application and application server that exposes the clients's web
     * services.
     * 
     * @return An object that contains version information.
     */
    ApplicationInformation getApplicationInformation();

}
