package com.ralnoro.lsaf.svcs.security.user.client;

import com.ralnoro.lsaf.svcs.content.depot.client.Depot;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

/**
 * The <code>UserResourceService</code> class is responsible for handling all resources related to several users, e.g. the users' depots, workspaces etc.
 */
public interface UserResourceService {
	/**
	 * The current-user methods mirror the UserDescriptor ones. Only the depot getters declare
	 * ObjectNotFoundException.
	 */
	Depot getCurrentUserDepot() throws ObjectNotFoundException;

	Depot getUserDepot(UserDescriptor userDescriptor) throws ObjectNotFoundException;

	Workspace getCurrentUserWorkspace();

	Workspace getUserWorkspace(UserDescriptor userDescriptor);

	/**
	 * Server paths can be looked up by workspace or by userId.
	 */
	String getWorkspaceServerPath(Workspace ws);

	String getWorkspaceServerPathByUserId(String userId);

	String getUserDepotWorkspaceServerPath(Workspace ws, String userId);
}
