/*
 * Serializable bean holding the workspace-side path, modification date and size of one file,
 * filled by the three-argument constructor or by the setters.
 */
package com.ralnoro.lsaf.svcs.content.synchronization.client;

import java.io.Serializable;
import java.util.Date;

/**
 * The workspace side of a {@link SynchronizationEntry}: the workspace file's path, modification
 * date and size.
 */
public class WorkspaceFileInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private Date lastModifiedDate;
	private long size;

	public WorkspaceFileInfo() {
	}

	/**
	 * Keeps the given Date instance rather than a copy; size stays 0 if only the no-argument
	 * constructor is used.
	 */
	public WorkspaceFileInfo(String path, Date lastModifiedDate, long size) {
		this.path = path;
		this.lastModifiedDate = lastModifiedDate;
		this.size = size;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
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
