/*
 * Gets and sets an object's synchronization policy, from ALLOW to DENY_ALL.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface Synchronizable
{
	public enum Syncable
	{
		ALLOW, WARN, DENY, DENY_ALL
	}

	public Syncable getSyncable();

	public void setSyncable(Syncable syncable);
}
