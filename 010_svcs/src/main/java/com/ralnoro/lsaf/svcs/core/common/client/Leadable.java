/*
 * Gets and sets a lead string on an object.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface Leadable
{
	public String getLead();
	public void setLead(String lead);
}
