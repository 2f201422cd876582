/*
 * Exposes a single message string for an action status.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface ActionStatusMessageProvider
{
	public String getActionStatusMessage();

}
