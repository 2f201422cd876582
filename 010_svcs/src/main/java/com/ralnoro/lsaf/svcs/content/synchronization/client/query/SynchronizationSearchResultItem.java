package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import com.ralnoro.lsaf.svcs.content.search.client.SearchResultObject;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;

/**
 * One row of the results of a synchronization search: the item and its synchronization entry.
 */
public class SynchronizationSearchResultItem extends SearchResultObject {
	private static final long serialVersionUID = 1L;

	private SynchronizationEntry synchronizationEntry;

	public SynchronizationSearchResultItem() {
		super();
	}

	public SynchronizationEntry getSynchronizationEntry() {
		return synchronizationEntry;
	}

	public void setSynchronizationEntry(SynchronizationEntry synchronizationEntry) {
		this.synchronizationEntry = synchronizationEntry;
	}
}
