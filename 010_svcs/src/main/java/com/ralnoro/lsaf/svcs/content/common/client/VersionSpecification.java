/*
 * Pairs a file path with a version label in a mutable serializable holder; neither field is
 * checked, so either may be null.
 */
package com.ralnoro.lsaf.svcs.content.common.client;

import java.io.Serializable;

/**
 * Names one version of a versioned file: the file's path and the version label (e.g. "1.2").
 */
public class VersionSpecification implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private String version;

	public VersionSpecification() {
	}

	public VersionSpecification(String path, String version) {
		this.path = path;
		this.version = version;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	@Override
	public String toString() {
		// Uses the runtime class's simple name, so a subclass prints its own name.
		return getClass().getSimpleName() + " [path=" + path + ", version=" + version + "]";
	}
}
