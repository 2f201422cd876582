package com.ralnoro.lsaf.svcs.execution.job.impl;

import com.ralnoro.lsaf.svcs.content.synchronization.client.TypedVersionSpecification;

/**
 * Stand-in for the platform's JobUtils: formats job parameter values for display.
 */
public final class JobUtils
{
	private JobUtils()
	{
	}

	/**
	 * Gives the path followed by the version in brackets, e.g. "/a/b.sas [1.0]"; a null
	 * specification gives null.
	 */
	public static String getTypedVersionSpecificationAsFormattedString(TypedVersionSpecification tvs)
	{
		if (tvs == null)
		{
			return null;
		}
		return tvs.getPath() + " [" + tvs.getVersion() + "]";
	}
}
