package com.ralnoro.lsaf.svcs.content.resource.client;

import java.io.Serializable;

/**
 * Describes a content provider of the resource service: its name and the URI prefix it serves.
 */
public class ResourceProviderInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;
	private String uriPrefix;

	public ResourceProviderInfo() {
	}

	public ResourceProviderInfo(String name, String uriPrefix) {
		this.name = name;
		this.uriPrefix = uriPrefix;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUriPrefix() {
		return uriPrefix;
	}

	public void setUriPrefix(String uriPrefix) {
		this.uriPrefix = uriPrefix;
	}
}
