// Stand-in for the platform's synchronization service: moves files between the repository and a
// user's workspace in the shared InMemoryContentStore: checkout (locks the file to the user and
// copies it to the workspace), checkin (makes the next version from the workspace copy), undo
// checkout (releases it and restores the workspace copy), copies of the latest or of a given
// version, mark for add, and the synchronization state of a path. Members that nothing calls
// throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.synchronization.server;

import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.BatchCheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.server.ActionStatuses;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinEntry;
import com.ralnoro.lsaf.svcs.content.synchronization.client.CheckinSpecifier;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationService;
import com.ralnoro.lsaf.svcs.content.synchronization.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.synchronization.client.WorkspaceItems;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemExistsException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemInvalidPathException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.synchronization.client.exception.SynchronizationItemRevertException;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.ActionStatus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Paths are the same in the repository and in the workspace ("/Users/u/a.sas" in both).
 */
public class InMemorySynchronizationService implements SynchronizationService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	/** @return the user whose workspace it is */
	private String owner(Workspace workspace) throws WorkspaceItemNotFoundException {
		try {
			return store.ownerOf(workspace);
		} catch (ContentStoreException e) {
			throw new WorkspaceItemNotFoundException(workspace, null, e.getMessage());
		}
	}

	private String ownerOrNull(Workspace workspace) {
		try {
			return store.ownerOf(workspace);
		} catch (ContentStoreException e) {
			return null;
		}
	}

	/**
	 * Checks in each item from the workspace; the items that fail are reported together in a
	 * BatchCheckinException after the others are checked in.
	 */
	@Override
	public List<Resource> checkinAllItems(Workspace workspace, CheckinSpecifier checkinSpecifier, List<String> items)
			throws BatchCheckinException {
		CheckinSpecifier spec = checkinSpecifier == null ? new CheckinSpecifier() : checkinSpecifier;
		String type = spec.getVersionType() == null ? InMemoryContentStore.MAJOR : spec.getVersionType().name();
		ActionStatus as = ActionStatuses.create("checkin");
		List<Resource> rval = new ArrayList<Resource>();
		StringBuilder errors = new StringBuilder();
		String userId = ownerOrNull(workspace);
		for (String path : items) {
			try {
				if (userId == null) {
					throw new ContentStoreException(Kind.NOT_FOUND, path, "Unknown workspace");
				}
				Node n = store.checkin(userId, path, type, spec.getCustomVersion(), spec.getComment(), spec.isCheckoutInPlace(),
						spec.isEnableVersioningForNewFiles());
				rval.add(store.toResource(n, null));
				ActionStatuses.info(as, path, "checkinSuccess", "File checked in successfully.");
			} catch (ContentStoreException e) {
				ActionStatuses.error(as, path, "checkinFailed", e.getMessage());
				errors.append(errors.length() > 0 ? "; " : "").append(e.getMessage());
			}
		}
		ActionStatuses.finish(as);
		if (ActionStatuses.hasErrors(as)) {
			throw new BatchCheckinException(as, "Checkin failed: " + errors);
		}
		return rval;
	}

	@Override
	public void checkout(Workspace workspace, String path)
			throws WorkspaceItemNotFoundException, RepositoryItemNotFoundException, CheckoutException, IOException {
		String userId = owner(workspace);
		try {
			store.checkout(userId, path);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new RepositoryItemNotFoundException(e.getMessage());
			}
			throw new CheckoutException(path, e.getMessage());
		}
	}

	@Override
	public void undoCheckout(Workspace workspace, String path) throws UndoCheckoutException {
		try {
			store.undoCheckout(owner(workspace), path);
		} catch (ContentStoreException | WorkspaceItemNotFoundException e) {
			throw new UndoCheckoutException(path, e.getMessage());
		}
	}

	@Override
	public void getLatestVersion(Workspace workspace, String path, boolean overwrite, boolean includeEmptyFolders)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException, RepositoryItemNotFoundException {
		String userId = owner(workspace);
		try {
			store.getLatest(userId, path, overwrite, includeEmptyFolders);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new RepositoryItemNotFoundException(e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(workspace, e.getPath(), e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public void getSpecificVersion(Workspace workspace, VersionSpecification versionSpecification)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException, RepositoryItemNotFoundException {
		String userId = owner(workspace);
		try {
			store.getSpecificVersion(userId, versionSpecification.getPath(), versionSpecification.getVersion());
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new RepositoryItemNotFoundException(e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(workspace, e.getPath(), e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public void markForAdd(Workspace workspace, String path) throws SynchronizationItemException {
		String userId = ownerOrNull(workspace);
		if (userId == null) {
			throw new SynchronizationItemNotFoundException(path, "Unknown workspace");
		}
		try {
			store.markForAdd(userId, path);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new SynchronizationItemNotFoundException(path, e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new SynchronizationItemExistsException(path, e.getMessage());
			}
			throw new SynchronizationItemInvalidPathException(path, e.getMessage());
		}
	}

	/**
	 * The items that can be checked in: files checked out to the user (with their current
	 * version) and files marked for add (without one).
	 */
	@Override
	public List<CheckinEntry> getCheckinEntries(Workspace workspace, List<String> paths) {
		String userId = ownerOrNull(workspace);
		List<CheckinEntry> rval = new ArrayList<CheckinEntry>();
		if (userId == null) {
			return rval;
		}
		for (String path : paths) {
			SynchronizationEntry se = store.synchronizationEntry(userId, path);
			if (se == null || se.getWorkspaceFileInfo() == null) {
				continue;
			}
			if (se.getCheckoutStatus() == SynchronizationEntry.CheckoutStatus.CHECKED_OUT) {
				rval.add(new CheckinEntry(path, se.getRepositoryFileInfo().getVersion()));
			} else if (se.getCheckoutStatus() == SynchronizationEntry.CheckoutStatus.MARKED_FOR_ADD) {
				rval.add(new CheckinEntry(path, null));
			}
		}
		return rval;
	}

	@Override
	public SynchronizationEntry getSynchronizationEntry(Workspace workspace, String path) {
		String userId = ownerOrNull(workspace);
		return userId == null ? null : store.synchronizationEntry(userId, path);
	}

	/**
	 * The entries of the paths; a folder path (in the repository or the workspace) stands for the
	 * files at every level below it.
	 */
	@Override
	public List<SynchronizationEntry> getSynchronizationEntriesIncludeSubfolders(Workspace workspace, List<String> paths) {
		String userId = ownerOrNull(workspace);
		List<SynchronizationEntry> rval = new ArrayList<SynchronizationEntry>();
		if (userId == null) {
			return rval;
		}
		Set<String> files = new LinkedHashSet<String>();
		for (String path : paths) {
			Node r = store.find(path);
			Node w = store.wsFind(userId, path);
			if ((r != null && r.isContainer()) || (w != null && w.isContainer())) {
				if (r != null && r.isContainer()) {
					for (Node c : store.children(path, -1)) {
						if (!c.isContainer()) {
							files.add(c.getPath());
						}
					}
				}
				if (w != null && w.isContainer()) {
					for (Node c : store.wsChildren(userId, path, -1)) {
						if (!c.isContainer()) {
							files.add(c.getPath());
						}
					}
				}
			} else {
				files.add(InMemoryContentStore.normalize(path));
			}
		}
		for (String f : files) {
			SynchronizationEntry se = store.synchronizationEntry(userId, f);
			if (se != null) {
				rval.add(se);
			}
		}
		return rval;
	}

	// ----------------------------------------------------------------------------- not called

	@Override
	public void getVersion(Workspace workspace, VersionSpecification item)
			throws IOException, VersionException, RepositoryItemNotFoundException, WorkspaceItemNotFoundException {
		throw new UnsupportedOperationException("getVersion");
	}

	@Override
	public void getVersionAllItems(Workspace workspace, List<VersionSpecification> items)
			throws IOException, VersionException, RepositoryItemNotFoundException, WorkspaceItemNotFoundException {
		throw new UnsupportedOperationException("getVersionAllItems");
	}

	@Override
	public List<CheckinEntry> getAllCheckinEntries(Workspace workspace) {
		throw new UnsupportedOperationException("getAllCheckinEntries");
	}

	@Override
	public void getLatestVersions(Workspace workspace, List<String> paths, boolean overwrite, boolean includeEmptyFolders)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException, RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getLatestVersions");
	}

	@Override
	public void getSpecificVersions(Workspace workspace, List<VersionSpecification> versionSpecifications)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException, RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getSpecificVersions");
	}

	@Override
	public void checkoutAll(Workspace workspace, List<String> paths)
			throws WorkspaceItemNotFoundException, RepositoryItemNotFoundException, CheckoutException, IOException {
		throw new UnsupportedOperationException("checkoutAll");
	}

	@Override
	public void undoCheckoutAll(Workspace workspace, List<String> paths) throws UndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckoutAll");
	}

	@Override
	public void undoCheckoutWorkspaceItems(List<WorkspaceItems> workspaceItems) throws WorkspaceItemNotFoundException, UndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckoutWorkspaceItems");
	}

	@Override
	public void revert(Workspace workspace, String path) throws RepositoryItemNotFoundException, WorkspaceItemNotFoundException,
			UndoCheckoutException, SynchronizationItemRevertException, IOException {
		throw new UnsupportedOperationException("revert");
	}

	@Override
	public void revertAll(Workspace workspace, List<String> paths) throws RepositoryItemNotFoundException,
			WorkspaceItemNotFoundException, UndoCheckoutException, SynchronizationItemRevertException, IOException {
		throw new UnsupportedOperationException("revertAll");
	}

	@Override
	public void revertWorkspaceItems(List<WorkspaceItems> workspaceItems) throws RepositoryItemNotFoundException,
			WorkspaceItemNotFoundException, UndoCheckoutException, SynchronizationItemRevertException, IOException {
		throw new UnsupportedOperationException("revertWorkspaceItems");
	}

	@Override
	public List<String> getDisableVersioningPaths(List<String> paths) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getDisableVersioningPaths");
	}

	@Override
	public List<String> getEnableVersioningPaths(List<String> paths) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getEnableVersioningPaths");
	}

	@Override
	public void markForAddAll(Workspace workspace, List<String> paths) throws SynchronizationItemException {
		throw new UnsupportedOperationException("markForAddAll");
	}

	@Override
	public List<SynchronizationEntry> getSynchronizationEntries(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("getSynchronizationEntries");
	}

	@Override
	public List<SynchronizationEntry> getSynchronizationEntriesWithAvailableVersions(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("getSynchronizationEntriesWithAvailableVersions");
	}

	@Override
	public List<SynchronizationEntry> getSyncableSynchronizationEntriesWithAvailableVersions(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("getSyncableSynchronizationEntriesWithAvailableVersions");
	}

	@Override
	public List<SynchronizationEntry> getCheckinSynchronizationEntriesByPaths(Workspace workspace, List<String> paths,
			boolean includeSubfolders) {
		throw new UnsupportedOperationException("getCheckinSynchronizationEntriesByPaths");
	}

	@Override
	public List<SynchronizationEntry> getCheckinSynchronizationEntries(Workspace workspace, String folders, String searchText) {
		throw new UnsupportedOperationException("getCheckinSynchronizationEntries");
	}

	@Override
	public List<SynchronizationEntry> getAllCheckinSynchronizationEntries(Workspace workspace, String folders, String searchText) {
		throw new UnsupportedOperationException("getAllCheckinSynchronizationEntries");
	}
}
