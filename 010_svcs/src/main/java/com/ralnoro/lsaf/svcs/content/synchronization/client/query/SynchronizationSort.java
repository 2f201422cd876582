package com.ralnoro.lsaf.svcs.content.synchronization.client.query;

import java.io.Serializable;

/**
 * How the results of a synchronization search are ordered: the name of the column to sort by and
 * the direction.
 */
public class SynchronizationSort implements Serializable {
	private static final long serialVersionUID = 1L;

	/** Null keeps the order in which the results were found. */
	private String sortBy;
	private boolean ascending = true;

	public SynchronizationSort() {
	}

	public SynchronizationSort(String sortBy, boolean ascending) {
		this.sortBy = sortBy;
		this.ascending = ascending;
	}

	public String getSortBy() {
		return sortBy;
	}

	public void setSortBy(String sortBy) {
		this.sortBy = sortBy;
	}

	public boolean isAscending() {
		return ascending;
	}

	public void setAscending(boolean ascending) {
		this.ascending = ascending;
	}
}
