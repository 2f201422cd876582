package com.ralnoro.lsaf.svcs.content.depot.client;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The versions of one depot file, oldest first.
 */
public class VersionHistory implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private List<Version> versions = new ArrayList<Version>();

	public VersionHistory() {
	}

	public VersionHistory(String path, List<Version> versions) {
		this.path = path;
		this.versions = versions;
	}

	/**
	 * @return the path of the file these versions belong to
	 */
	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public List<Version> getVersions() {
		return versions;
	}

	public void setVersions(List<Version> versions) {
		this.versions = versions;
	}
}
