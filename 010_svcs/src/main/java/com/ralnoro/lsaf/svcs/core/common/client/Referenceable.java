/*
 * Adds a mutable name and path to an identifiable object.
 */
package com.ralnoro.lsaf.svcs.core.common.client;

public interface Referenceable extends Identifiable{
	public String getName();
	public void setName(String name);

	public String getPath();
	public void setPath(String path);
}
