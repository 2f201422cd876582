package com.ralnoro.lsaf.svcs.content.search.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;

/**
 * One row of search results: the found object's identifier, object type, name, path and the
 * attributes that were read for it. Subclassed by the results of the specific searches.
 */
public class SearchResultObject extends AbstractAttributable {
	private static final long serialVersionUID = 1L;

	public SearchResultObject() {
		super();
	}

	public SearchResultObject(String objectType, String name, String path, String identifier) {
		super(objectType, name, path, identifier);
	}
}
