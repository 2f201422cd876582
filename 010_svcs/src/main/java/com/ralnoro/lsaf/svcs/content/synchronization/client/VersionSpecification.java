package com.ralnoro.lsaf.svcs.content.synchronization.client;

/**
 * Names an item of a synchronization request: the path, the version to get or check in (null for
 * none, "*" for the latest) and, for a container, whether its subfolders are included.
 */
public class VersionSpecification extends com.ralnoro.lsaf.svcs.content.common.client.VersionSpecification {
	private static final long serialVersionUID = 1L;

	private boolean includeSubFolders;

	public VersionSpecification() {
		super();
	}

	public VersionSpecification(String path, String version) {
		super(path, version);
	}

	public VersionSpecification(String path, String version, boolean includeSubFolders) {
		super(path, version);
		this.includeSubFolders = includeSubFolders;
	}

	public boolean getIncludeSubFolders() {
		return includeSubFolders;
	}

	public void setIncludeSubFolders(boolean includeSubFolders) {
		this.includeSubFolders = includeSubFolders;
	}
}
