package com.ralnoro.lsaf.svcs.security.acl.client.query;

import java.io.Serializable;

/**
 * Sort order of Acl search results: the result attribute to sort by and the direction. A new sort
 * orders by name, ascending.
 */
public class AclSort implements Serializable {
	private static final long serialVersionUID = 1L;

	private String sortBy = "name";
	private boolean ascending = true;

	public AclSort() {
	}

	public AclSort(String sortBy, boolean ascending) {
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

	@Override
	public String toString() {
		return "AclSort [sortBy=" + sortBy + ", ascending=" + ascending + "]";
	}
}
