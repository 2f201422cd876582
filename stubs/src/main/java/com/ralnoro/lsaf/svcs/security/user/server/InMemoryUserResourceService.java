// Stand-in for the platform's user resource service: gives each user's workspace and depot
// ("/Users/<userId>") from the shared InMemoryContentStore, which makes them when first asked
// for. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.user.server;

import com.ralnoro.lsaf.svcs.content.depot.client.Depot;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.security.authentication.client.AuthenticationConstants;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserResourceService;

/**
 * The system user has no workspace: its requests give null.
 */
public class InMemoryUserResourceService implements UserResourceService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	private Workspace workspace(String userId) {
		if (userId == null || AuthenticationConstants.USERID_SYSTEM.equals(userId)) {
			return null;
		}
		return store.getWorkspace(userId);
	}

	private Depot depot(String userId) throws ObjectNotFoundException {
		try {
			Node n = store.get(InMemoryContentStore.USERS_PATH + "/" + userId);
			return new Depot(n.getName(), n.getPath(), n.getIdentifier());
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException("User " + userId + " has no depot");
		}
	}

	@Override
	public Depot getCurrentUserDepot() throws ObjectNotFoundException {
		return depot(InMemoryContentStore.currentUserId());
	}

	@Override
	public Depot getUserDepot(UserDescriptor userDescriptor) throws ObjectNotFoundException {
		return depot(userDescriptor == null ? null : userDescriptor.getUserId());
	}

	@Override
	public Workspace getCurrentUserWorkspace() {
		return workspace(InMemoryContentStore.currentUserId());
	}

	@Override
	public Workspace getUserWorkspace(UserDescriptor userDescriptor) {
		return workspace(userDescriptor == null ? null : userDescriptor.getUserId());
	}

	@Override
	public String getWorkspaceServerPath(Workspace ws) {
		throw new UnsupportedOperationException("getWorkspaceServerPath");
	}

	@Override
	public String getWorkspaceServerPathByUserId(String userId) {
		throw new UnsupportedOperationException("getWorkspaceServerPathByUserId");
	}

	@Override
	public String getUserDepotWorkspaceServerPath(Workspace ws, String userId) {
		throw new UnsupportedOperationException("getUserDepotWorkspaceServerPath");
	}
}
