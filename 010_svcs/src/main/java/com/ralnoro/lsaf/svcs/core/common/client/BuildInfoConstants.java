/*
 * Holds the build identifier and application version as string constants.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public abstract class BuildInfoConstants
{
	public static final String BUILD_VERSION 			= "4.7.PROD.741.20160524.100055";
	public static final String APPLICATION_VERSION 		= "4.7";
}
