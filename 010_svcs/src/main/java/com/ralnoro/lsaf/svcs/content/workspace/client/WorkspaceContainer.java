package com.ralnoro.lsaf.svcs.content.workspace.client;

/**
 * Parameters of this type, such as move and copy destinations, only accept containers.
 */
public class WorkspaceContainer extends WorkspaceNode {
    private static final long serialVersionUID = 1L;
    // No new field, it's just a container
}
