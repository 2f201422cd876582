/*
 * Holds a search provider's name and description in a mutable serializable bean; neither is
 * checked, so both may be null.
 */
package com.ralnoro.lsaf.svcs.content.search.client;

import java.io.Serializable;

/**
 * Describes a search provider available on the server: its name and description.
 */
public class SearchProviderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * This class defines no equals, so two infos with the same name compare by identity.
	 */
	private String name;
	private String description;

	public SearchProviderInfo() {
	}

	public SearchProviderInfo(String name, String description) {
		this.name = name;
		this.description = description;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
