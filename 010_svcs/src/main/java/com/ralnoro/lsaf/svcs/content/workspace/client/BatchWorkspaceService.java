package com.ralnoro.lsaf.svcs.content.workspace.client;

import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * The batch forms return an ActionStatus instead of declaring the checked exceptions that the
 * single-node move and copy in WorkspaceService declare.
 */
public interface BatchWorkspaceService {


    /**
     * Move the specified nodes into the specified container.
     * 
     * @param nodes list of nodes to move. Those nodes can either be {@link WorkspaceContainer} or {@link WorkspaceFile}
     * @param dest destination container.
     * @return result of the move operation.
     */
    ActionStatus move(List<? extends WorkspaceNode> nodes, WorkspaceContainer dest);

    /**
     * Copy the specified nodes into the specified container.
     * 
     * @param nodes list of nodes to copy.
     * @param dest destination container.
     * @return result of the copy operation.
     */
    ActionStatus copy(List<? extends WorkspaceNode> nodes, WorkspaceContainer dest);
}
