// Stand-in for the platform's batch synchronization service: checks several files out of, or in to,
// the repository from a user's workspace in the shared InMemoryContentStore, reporting each path in
// an action status. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.synchronization.server;

import com.ralnoro.lsaf.svcs.content.repository.server.ActionStatuses;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.synchronization.client.BatchSynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.WorkspaceItems;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.util.List;

/**
 * Each path is handled on its own; a failure of one does not stop the others.
 */
public class InMemoryBatchSynchronizationService implements BatchSynchronizationService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	@Override
	public ActionStatus checkout(Workspace workspace, List<String> paths) {
		ActionStatus as = ActionStatuses.create("checkout");
		for (String path : paths) {
			try {
				store.checkout(store.ownerOf(workspace), path);
				ActionStatuses.info(as, path, "checkoutSuccess", "File checked out successfully.");
			} catch (ContentStoreException e) {
				ActionStatuses.error(as, path, "checkoutFailed", e.getMessage());
			}
		}
		return ActionStatuses.finish(as);
	}

	/**
	 * A file checked out to the user gets the version of its specification (the next minor one
	 * when none is given); a file marked for add is added, versioned from the given version on,
	 * or unversioned when none is given.
	 */
	@Override
	public ActionStatus checkin(Workspace workspace, List<VersionSpecification> versionSpecifications, String comment) {
		ActionStatus as = ActionStatuses.create("checkin");
		for (VersionSpecification spec : versionSpecifications) {
			String version = spec.getVersion();
			boolean custom = version != null && !version.isEmpty();
			try {
				store.checkin(store.ownerOf(workspace), spec.getPath(), custom ? InMemoryContentStore.CUSTOM : InMemoryContentStore.MINOR,
						version, comment, false, custom);
				ActionStatuses.info(as, spec.getPath(), "checkinSuccess", "File checked in successfully.");
			} catch (ContentStoreException e) {
				ActionStatuses.error(as, spec.getPath(), "checkinFailed", e.getMessage());
			}
		}
		return ActionStatuses.finish(as);
	}

	@Override
	public ActionStatus getSpecificVersions(Workspace workspace, List<VersionSpecification> versionSpecifications) {
		throw new UnsupportedOperationException("getSpecificVersions");
	}

	@Override
	public ActionStatus getLatestVersions(Workspace workspace, List<String> paths, boolean overwrite, boolean emptyFolders) {
		throw new UnsupportedOperationException("getLatestVersions");
	}

	@Override
	public ActionStatus markForAdd(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("markForAdd");
	}

	@Override
	public ActionStatus enableVersioning(Workspace workspace, List<VersionSpecification> versionSpecifications, String comment) {
		throw new UnsupportedOperationException("enableVersioning");
	}

	@Override
	public ActionStatus disableVersioning(Workspace workspace, List<String> paths, boolean keepFiles, String comment) {
		throw new UnsupportedOperationException("disableVersioning");
	}

	@Override
	public ActionStatus undoCheckout(List<WorkspaceItems> workspaceItems) {
		throw new UnsupportedOperationException("undoCheckout");
	}

	@Override
	public ActionStatus revert(List<WorkspaceItems> workspaceItems) {
		throw new UnsupportedOperationException("revert");
	}
}
