/*
 * Exposes a numeric revision and the attribute name for it.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface Revisionable
{
	public static final String REVISION_ATTRIBUTE = "revision";

	public long getRevision();
}
