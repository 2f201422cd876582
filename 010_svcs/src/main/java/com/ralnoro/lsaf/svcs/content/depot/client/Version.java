package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;

/**
 * One version of a versioned depot file, identified by its name (the version label, e.g. "1.2").
 */
public class Version implements Serializable {
	private static final long serialVersionUID = 1L;

	private String name;

	public Version() {
	}

	public Version(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Version [name=" + name + "]";
	}
}
