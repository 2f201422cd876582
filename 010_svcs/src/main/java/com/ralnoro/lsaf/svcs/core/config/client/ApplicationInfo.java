package com.ralnoro.lsaf.svcs.core.config.client;

import java.io.Serializable;

/**
 * Information about the running application, as given by ApplicationInfoService.
 */
public class ApplicationInfo implements Serializable
{
	private static final long	serialVersionUID	= 1L;

	/** The build tag of the server, e.g. BuildInfoConstants.BUILD_VERSION. */
	private String				serverBuildTag;

	public ApplicationInfo()
	{
	}

	public ApplicationInfo(String serverBuildTag)
	{
		this.serverBuildTag = serverBuildTag;
	}

	public String getServerBuildTag()
	{
		return serverBuildTag;
	}

	public void setServerBuildTag(String serverBuildTag)
	{
		this.serverBuildTag = serverBuildTag;
	}
}
