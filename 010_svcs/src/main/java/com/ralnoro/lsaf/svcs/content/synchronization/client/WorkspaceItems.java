package com.ralnoro.lsaf.svcs.content.synchronization.client;

import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A workspace and paths of items within it, for the operations that act on items of several
 * workspaces at once.
 */
public class WorkspaceItems implements Serializable {
	private static final long serialVersionUID = 1L;

	private Workspace workspace;
	private List<String> paths = new ArrayList<String>();

	public WorkspaceItems() {
	}

	public WorkspaceItems(Workspace workspace, List<String> paths) {
		this.workspace = workspace;
		this.paths = paths;
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public void setWorkspace(Workspace workspace) {
		this.workspace = workspace;
	}

	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}
}
