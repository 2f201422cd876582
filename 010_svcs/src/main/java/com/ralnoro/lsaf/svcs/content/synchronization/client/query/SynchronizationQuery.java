package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import java.io.Serializable;

/**
 * Search criteria for synchronization entries: the folders to search and a text the paths must
 * contain, with the sort order and the token of the results of an earlier search.
 */
public class SynchronizationQuery implements Serializable {
	private static final long serialVersionUID = 1L;

	private String folders;
	private String searchText;
	private SynchronizationSort sort = new SynchronizationSort();
	private SynchronizationSearchToken token;

	public SynchronizationQuery() {
	}

	public String getFolders() {
		return folders;
	}

	public void setFolders(String folders) {
		this.folders = folders;
	}

	public String getSearchText() {
		return searchText;
	}

	public void setSearchText(String searchText) {
		this.searchText = searchText;
	}

	public SynchronizationSort getSort() {
		return sort;
	}

	public void setSort(SynchronizationSort sort) {
		this.sort = sort;
	}

	public SynchronizationSearchToken getToken() {
		return token;
	}

	public void setToken(SynchronizationSearchToken token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return "SynchronizationQuery [folders=" + folders + ", searchText=" + searchText + ", token=" + token + "]";
	}
}
