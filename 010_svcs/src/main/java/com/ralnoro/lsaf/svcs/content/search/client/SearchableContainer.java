package com.ralnoro.lsaf.svcs.content.search.client;

import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;

/**
 * Metadata object that represents a container that is searchable.
 */
public interface SearchableContainer extends Identifiable {

	/**
	 * Only name and path are added here; the identifier comes from Identifiable.
	 */
	public String getName();
	
	public String getPath();
}
