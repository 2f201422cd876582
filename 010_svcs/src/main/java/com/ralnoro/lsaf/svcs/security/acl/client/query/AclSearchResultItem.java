/*
 * Search result row extended with an owner string, a processed flag and the display name of the
 * last modifier, all plain mutable fields.
 */
package com.ralnoro.lsaf.svcs.security.acl.client.query;

import com.ralnoro.lsaf.svcs.content.search.client.SearchResultObject;

public class AclSearchResultItem extends SearchResultObject {
	private static final long serialVersionUID = 1L;

	private String owner;
	private boolean processed;
	/**
	 * The explicit null matches the default a field would get anyway.
	 */
	private String lastModifiedByDisplayName = null;
	 
	public String getOwner() {
		return this.owner;
	}
	
	public void setOwner(String owner) {
		this.owner = owner;
	}
	
	public boolean isProcessed() {
		return processed;
	}
	
	/**
	 * Reads the same field as isProcessed, offering both getter naming forms.
	 */
	public boolean getProcessed() {
		return processed;
	}
	
	public void setProcessed(boolean processed) {
		this.processed = processed;
	}

	public String getLastModifiedByDisplayName() {
		return lastModifiedByDisplayName;
	}

	public void setLastModifiedByDisplayName(String lastModifiedByDisplayName) {
		this.lastModifiedByDisplayName = lastModifiedByDisplayName;
	}
	
}
