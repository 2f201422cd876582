package com.ralnoro.lsaf.svcs.content.repository.client;

import java.io.Serializable;

/**
 * Information about the working version of a checked-out repository file: the version it was
 * checked out from and the workspace path of the working copy.
 */
public class RepositoryWorkingVersionInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String baseVersion;
	private String workspacePath;

	public RepositoryWorkingVersionInfo() {
	}

	public RepositoryWorkingVersionInfo(String baseVersion, String workspacePath) {
		this.baseVersion = baseVersion;
		this.workspacePath = workspacePath;
	}

	public String getBaseVersion() {
		return baseVersion;
	}

	public void setBaseVersion(String baseVersion) {
		this.baseVersion = baseVersion;
	}

	public String getWorkspacePath() {
		return workspacePath;
	}

	public void setWorkspacePath(String workspacePath) {
		this.workspacePath = workspacePath;
	}
}
