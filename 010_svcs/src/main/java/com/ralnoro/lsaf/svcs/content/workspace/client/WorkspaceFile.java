package com.ralnoro.lsaf.svcs.content.workspace.client;

/**
 * A file in a workspace, with its size.
 */
public class WorkspaceFile extends WorkspaceNode {
	private static final long serialVersionUID = 1L;

	private long size;

	public WorkspaceFile() {
		super();
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}
}
