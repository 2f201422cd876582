package com.ralnoro.lsaf.svcs.install.setup.client;

import com.ralnoro.lsaf.svcs.install.setup.client.exception.SetupException;

import java.util.Properties;

/**
 * Setup service interface that defines how installation configuration is managed
 */
public interface SetupService
{
	/**
	 * Matched by exact, case-sensitive name, because SetupServiceClient turns its first argument
	 * into a Profile with valueOf. Only PROD and PRODISH receive the organization and user
	 * properties from system properties; every other profile is set up with an empty Properties
	 * object.
	 */
	public enum Profile
	{
		/** Development profile. */
		DEV,
		/** Test profile. */
		TEST,
		/** Production profile. */
		PROD,
		/** Production-ish profile. */
		PRODISH,
		/** Demo profile. */
		DEMO,
		/** Load testing profile. */
		LOADTEST,
		/** Workflow profile. */
		WORKFLOW
	}

	/** Configuration name for organization name property. */
	public static final String ORGANIZATION_NAME = "organization.name";

	/** Configuration name for organization description property. */
	public static final String ORGANIZATION_DESCRIPTION = "organization.description";

	/** Configuration name for user identifier property. */
	public static final String USER_ID = "user.id";

	/** Configuration name for user password property. */
	public static final String USER_PASSWORD = "user.password";

	/** Configuration name for user email property. */
	public static final String USER_EMAIL = "user.email";

	/** Configuration name for user display property. */
	public static final String USER_DISPLAY = "user.display";

	/**
	 * Runs startup tasks and loads initial data
	 * 
	 * @param profile to configure installation with
	 * @throws SetupException in case of any errors
	 */
	void setup (Profile profile, Properties setupProperties)
		throws SetupException;

	/**
	 * Runs startup tasks and loads initial data by evaluate XML import instruction statement.
	 * 
	 * @param xml instruction statement
	 * @throws SetupException in case of any errors
	 */
	void setupFromImportXML (String xml) 
		throws SetupException;

	/**
	 * Save coverage data.
	 * 
	 * @param coverage data
	 */
	void saveCoverageData (int coverage);

}
