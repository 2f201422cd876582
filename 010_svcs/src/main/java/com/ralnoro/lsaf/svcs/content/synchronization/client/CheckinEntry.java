package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;

/**
 * A workspace file that can be checked in, with the repository version it is based on (null for
 * a file marked for add).
 */
public class CheckinEntry implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private String version;

	public CheckinEntry() {
	}

	public CheckinEntry(String path, String version) {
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
		return "CheckinEntry [path=" + path + ", version=" + version + "]";
	}
}
