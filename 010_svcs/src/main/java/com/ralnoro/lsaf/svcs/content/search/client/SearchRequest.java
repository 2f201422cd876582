package com.ralnoro.lsaf.svcs.content.search.client;

import com.ralnoro.lsaf.svcs.content.search.client.query.Query;

import java.io.Serializable;

/**
 * Describes a search to perform: the query (scope, constraints and order) and, optionally, the
 * name of the search provider to use.
 */
public class SearchRequest implements Serializable {
	private static final long serialVersionUID = 1L;

	private Query query;
	/** Null lets the server choose the provider. */
	private String providerName;

	public SearchRequest() {
	}

	public SearchRequest(Query query) {
		this.query = query;
	}

	public Query getQuery() {
		return query;
	}

	public void setQuery(Query query) {
		this.query = query;
	}

	public String getProviderName() {
		return providerName;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}
}
