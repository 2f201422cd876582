package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;
import java.util.Date;

/**
 * The last synchronization of a {@link SynchronizationEntry}: the repository path and version that
 * was copied to the workspace, with the modification date and size it had then.
 */
public class SynchronizationFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private String version;
	private Date lastModifiedDate;
	private long size;

	public SynchronizationFileInfo() {
	}

	public SynchronizationFileInfo(String path, String version, Date lastModifiedDate, long size) {
		this.path = path;
		this.version = version;
		this.lastModifiedDate = lastModifiedDate;
		this.size = size;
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

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
