package com.ralnoro.lsaf.svcs.content.workspace.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractReferenceable;

import java.util.Date;

/**
 * A file or container in a workspace: its workspace, name, path (within the workspace) and
 * modification date.
 */
public class WorkspaceNode extends AbstractReferenceable {
	private static final long serialVersionUID = 1L;

	private Workspace workspace;
	private Date lastModifiedDate;

	public WorkspaceNode() {
		super();
	}

	public Workspace getWorkspace() {
		return workspace;
	}

	public void setWorkspace(Workspace workspace) {
		this.workspace = workspace;
	}

	public Date getLastModifiedDate() {
		return lastModifiedDate;
	}

	public void setLastModifiedDate(Date lastModifiedDate) {
		this.lastModifiedDate = lastModifiedDate;
	}
}
