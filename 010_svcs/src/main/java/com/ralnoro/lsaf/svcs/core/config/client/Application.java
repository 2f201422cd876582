package com.ralnoro.lsaf.svcs.core.config.client;

import java.io.Serializable;

/**
 * The core application configuration returned by ConfigurationService.getApplication.
 */
public class Application implements Serializable
{
	private static final long	serialVersionUID	= 1L;
}
