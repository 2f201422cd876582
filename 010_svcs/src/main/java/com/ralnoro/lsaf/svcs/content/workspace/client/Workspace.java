package com.ralnoro.lsaf.svcs.content.workspace.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractReferenceable;

/**
 * A user's workspace: identifier, name and the server path of its root.
 */
public class Workspace extends AbstractReferenceable {
	private static final long serialVersionUID = 1L;

	public Workspace() {
		super();
	}
}
