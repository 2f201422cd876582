package com.ralnoro.lsaf.svcs.content.resource.client;

import java.io.Serializable;

/**
 * Selects which children {@link ResourceService#getChildren} returns: all, files only or
 * containers only.
 */
public class ResourceFilter implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Kinds of resources a filter lets through.
	 */
	public enum Type {
		ALL,
		FILE,
		CONTAINER
	}

	private Type type = Type.ALL;

	public ResourceFilter() {
	}

	public ResourceFilter(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
