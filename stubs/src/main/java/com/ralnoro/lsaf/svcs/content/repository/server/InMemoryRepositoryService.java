// Stand-in for the platform's repository service: repository nodes read by path and their
// attributes updated, in the shared InMemoryContentStore. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.repository.server;

import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryCheckinSpecification;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryContainer;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryCopyResults;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryFile;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryMoveResults;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryNode;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositorySearchResults;
import com.ralnoro.lsaf.svcs.content.repository.client.RepositoryService;
import com.ralnoro.lsaf.svcs.content.repository.client.VersionInfo;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemCopyException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemDeleteException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemExistsException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemLockException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemMoveException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemRestoreException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemStateException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositoryItemUnlockException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.RepositorySearchException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.search.client.query.Query;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Repository nodes are snapshots of the store's items at their current version.
 */
public class InMemoryRepositoryService implements RepositoryService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	private Node node(String path) throws RepositoryItemNotFoundException {
		try {
			return store.get(path);
		} catch (ContentStoreException e) {
			throw new RepositoryItemNotFoundException(e.getMessage());
		}
	}

	private RepositoryNode toNode(Node n) {
		List<Attribute> attributes = store.getAttributes(n);
		if (n.isContainer()) {
			return new RepositoryContainer(n.getObjectType(), n.getName(), n.getPath(), n.getIdentifier(), new ArrayList<String>(),
					attributes);
		}
		RepositoryFile f = new RepositoryFile(n.getObjectType(), n.getName(), n.getPath(), n.getIdentifier(), new ArrayList<String>(),
				attributes);
		f.setLocked(n.isLocked());
		f.setVersioned(n.isVersioned());
		f.setCheckedOut(n.isCheckedOut());
		f.setCheckedOutBy(n.getCheckedOutBy());
		f.setCheckedOutDate(n.getCheckedOutDate());
		InMemoryContentStore.Version v = n.getCurrentVersion();
		if (v != null) {
			f.setVersionInfo(new VersionInfo(v.getLabel(), v.getComment(), v.getCreatedBy(), v.getCreated()));
			f.setCurrentComment(v.getComment());
		}
		return f;
	}

	@Override
	public RepositoryNode getByPath(String path) throws RepositoryItemNotFoundException {
		return toNode(node(path));
	}

	/**
	 * Keeps the attributes that callers may set (the server's own ones are ignored).
	 */
	@Override
	public RepositoryNode update(RepositoryNode repositoryNode) throws RepositoryItemNotFoundException {
		if (repositoryNode == null || repositoryNode.getPath() == null) {
			throw new IllegalArgumentException("A repository node with a path is required");
		}
		Node n = node(repositoryNode.getPath());
		return toNode(store.update(n.getPath(), null, repositoryNode.getAttributes()));
	}

	// ----------------------------------------------------------------------------- not called

	@Override
	public RepositoryNode create(String parentAbsPath, String name, List<String> mixins, List<Attribute> attributes)
			throws RepositoryItemNotFoundException, RepositoryItemExistsException {
		throw new UnsupportedOperationException("create");
	}

	@Override
	public RepositoryContainer createContainer(String parentAbsPath, String name, List<String> mixins, List<Attribute> attributes)
			throws RepositoryItemNotFoundException, RepositoryItemExistsException {
		throw new UnsupportedOperationException("createContainer");
	}

	@Override
	public RepositoryNode rename(String path, String newName) throws RepositoryItemNotFoundException, RepositoryItemExistsException {
		throw new UnsupportedOperationException("rename");
	}

	@Override
	public RepositoryMoveResults move(String sourcePath, String destParentPath, boolean overwriteExisting, Date modifiedSince)
			throws RepositoryItemNotFoundException, RepositoryItemExistsException, RepositoryItemMoveException {
		throw new UnsupportedOperationException("move");
	}

	@Override
	public RepositoryCopyResults copy(String sourcePath, String destParentPath)
			throws RepositoryItemNotFoundException, RepositoryItemExistsException, RepositoryItemCopyException {
		throw new UnsupportedOperationException("copy");
	}

	@Override
	public List<String> deleteByPath(String path) throws RepositoryItemNotFoundException, RepositoryItemDeleteException {
		throw new UnsupportedOperationException("deleteByPath");
	}

	@Override
	public List<String> deletePermanentlyByPath(String path) throws RepositoryItemNotFoundException, RepositoryItemDeleteException {
		throw new UnsupportedOperationException("deletePermanentlyByPath");
	}

	@Override
	public List<String> restoreByPath(String path)
			throws RepositoryItemNotFoundException, RepositoryItemExistsException, RepositoryItemRestoreException {
		throw new UnsupportedOperationException("restoreByPath");
	}

	@Override
	public boolean existsByIdentifier(String identifier) {
		throw new UnsupportedOperationException("existsByIdentifier");
	}

	@Override
	public boolean existsByPath(String path) {
		throw new UnsupportedOperationException("existsByPath");
	}

	@Override
	public RepositoryNode getByIdentifier(String identifier) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getByIdentifier");
	}

	@Override
	public RepositoryNode getByIdentifier(String identifier, boolean versioned) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getByIdentifier");
	}

	@Override
	public RepositoryNode getByPath(String path, boolean versioned) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getByPath");
	}

	@Override
	public RepositoryNode getByDeletedPath(String path) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getByDeletedPath");
	}

	@Override
	public List<RepositoryNode> getChildren(String path, boolean versioned) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getChildren");
	}

	@Override
	public List<RepositoryNode> getChildrenByType(String path, String modelID, boolean versioned) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getChildrenByType");
	}

	@Override
	public RepositoryFile enableVersioning(String path, String versionLabel, String comment)
			throws RepositoryItemNotFoundException, VersionException {
		throw new UnsupportedOperationException("enableVersioning");
	}

	@Override
	public RepositoryFile disableVersioning(String path, String comment) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("disableVersioning");
	}

	@Override
	public RepositoryFile checkout(String path) throws RepositoryItemNotFoundException, CheckoutException {
		throw new UnsupportedOperationException("checkout");
	}

	@Override
	public RepositoryFile checkoutInPlace(String path) throws RepositoryItemNotFoundException, CheckoutException {
		throw new UnsupportedOperationException("checkoutInPlace");
	}

	@Override
	public void undoCheckout(String path) throws RepositoryItemNotFoundException, UndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckout");
	}

	@Override
	public void undoCheckoutInPlace(String path) throws RepositoryItemNotFoundException, UndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckoutInPlace");
	}

	@Override
	public RepositoryFile checkin(String path, RepositoryCheckinSpecification spec)
			throws RepositoryItemNotFoundException, CheckinException, VersionException {
		throw new UnsupportedOperationException("checkin");
	}

	@Override
	public RepositoryFile getVersion(String path, String versionLabel) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getVersion");
	}

	@Override
	public RepositoryFile getVersionByIdentifier(String identifier, String versionLabel) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getVersionByIdentifier");
	}

	@Override
	public List<RepositoryFile> getVersions(String path) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getVersions");
	}

	@Override
	public List<VersionInfo> getVersionInfos(String path) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getVersionInfos");
	}

	@Override
	public VersionInfo getVersionInfo(String path) throws RepositoryItemNotFoundException {
		throw new UnsupportedOperationException("getVersionInfo");
	}

	@Override
	public RepositorySearchResults search(Query aQuery, boolean versioned) throws RepositorySearchException {
		throw new UnsupportedOperationException("search");
	}

	@Override
	public RepositorySearchResults searchInNewTransaction(Query aQuery, boolean versioned) throws RepositorySearchException {
		throw new UnsupportedOperationException("searchInNewTransaction");
	}

	@Override
	public RepositorySearchResults searchDeleted(Query aQuery, boolean versioned) throws RepositorySearchException {
		throw new UnsupportedOperationException("searchDeleted");
	}

	@Override
	public RepositoryFile lock(String path) throws RepositoryItemNotFoundException, RepositoryItemLockException {
		throw new UnsupportedOperationException("lock");
	}

	@Override
	public RepositoryFile unlock(String path) throws RepositoryItemNotFoundException, RepositoryItemUnlockException {
		throw new UnsupportedOperationException("unlock");
	}

	@Override
	public RepositoryNode setState(String path, String state, String comment, boolean autoCheckInCheckOut)
			throws RepositoryItemNotFoundException, RepositoryItemStateException {
		throw new UnsupportedOperationException("setState");
	}
}
