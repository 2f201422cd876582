// Stand-in for the platform's depot service: the repository's folders and files, looked up by path
// or identifier, created, updated, renamed, copied, moved, locked and deleted in the shared
// InMemoryContentStore. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.depot.server;

import com.ralnoro.lsaf.svcs.content.depot.client.Depot;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotContainer;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotCopyResults;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotMoveResults;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.depot.client.Depotable;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemCopyException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemDeleteException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemExistsException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemLockException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemMoveException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemPathNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.exception.DepotItemUnlockException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckedoutException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectExistsException;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Depot nodes are snapshots of the store's items; changes go back through update, rename and
 * the other operations.
 */
public class InMemoryDepotService implements DepotService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	/** Lookups and the changes they precede: a missing item is ObjectNotFoundException. */
	private Node node(String path) throws ObjectNotFoundException {
		try {
			return store.get(path);
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException(e.getMessage());
		}
	}

	private static String pathOf(DepotNode node) {
		if (node == null || node.getPath() == null) {
			throw new IllegalArgumentException("A depot node with a path is required");
		}
		return node.getPath();
	}

	/** A store refusal other than not found or exists, for methods that declare neither. */
	private static RuntimeException other(ContentStoreException e) {
		if (e.getKind() == Kind.ILLEGAL_STATE && e.getMessage().contains("checked out")) {
			return new CheckedoutException(e.getPath(), e.getMessage());
		}
		if (e.getKind() == Kind.ILLEGAL_STATE) {
			return new IllegalStateException(e.getMessage());
		}
		return new IllegalArgumentException(e.getMessage());
	}

	// ----------------------------------------------------------------------------- depots

	@Override
	public boolean depotExistsByIdentifier(String identifier) {
		throw new UnsupportedOperationException("depotExistsByIdentifier");
	}

	@Override
	public Depot getDepotByIdentifier(String identifier) throws ObjectNotFoundException {
		throw new UnsupportedOperationException("getDepotByIdentifier");
	}

	/**
	 * Any container can serve as a depot: a user's depot, a project's "Files" folder, a folder.
	 */
	@Override
	public Depot getDepotByPath(String path) throws ObjectNotFoundException {
		Node n = node(path);
		if (!n.isContainer()) {
			throw new ObjectNotFoundException("Not a depot: " + n.getPath());
		}
		return new Depot(n.getName(), n.getPath(), n.getIdentifier());
	}

	@Override
	public Depot getDepot(Depotable depotable) throws ObjectNotFoundException {
		throw new UnsupportedOperationException("getDepot");
	}

	@Override
	public Depot updateDepot(Depot depot) throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("updateDepot");
	}

	// ----------------------------------------------------------------------------- create

	/**
	 * Creates a folder in the parent; an existing container of that name is returned as it is.
	 */
	@Override
	public DepotContainer createContainer(DepotContainer parent, String name) throws ObjectNotFoundException, ObjectExistsException {
		String path = InMemoryContentStore.normalize(pathOf(parent) + "/" + name);
		try {
			return (DepotContainer) store.toDepotNode(store.createContainer(path, null, false, false));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				Node existing = store.find(path);
				if (existing != null && existing.isContainer()) {
					return (DepotContainer) store.toDepotNode(existing);
				}
				throw new ObjectExistsException(e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw other(e);
		}
	}

	@Override
	public DepotContainer createContainerByRelativePath(Depot depot, String relativePath)
			throws ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("createContainerByRelativePath");
	}

	// ----------------------------------------------------------------------------- change

	/**
	 * Sets the node's type and the attributes a caller may set.
	 */
	@Override
	public DepotNode update(DepotNode node) throws ObjectNotFoundException, ObjectExistsException {
		Node n = node(pathOf(node));
		return store.toDepotNode(store.update(n.getPath(), node.getObjectType(), node.getAttributes()));
	}

	@Override
	public DepotNode rename(DepotNode node, String newName) throws ObjectNotFoundException, ObjectExistsException {
		Node n = node(pathOf(node));
		try {
			return store.toDepotNode(store.rename(n.getPath(), newName));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				throw new ObjectExistsException(e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw other(e);
		}
	}

	/**
	 * Moves the node at sourcePath to destinationPath (the new path, name included).
	 */
	@Override
	public DepotMoveResults move(String sourcePath, String destinationPath, boolean overwrite, Date moveAsOf)
			throws DepotItemNotFoundException, DepotItemExistsException, DepotItemMoveException {
		try {
			Node n = store.move(sourcePath, destinationPath, overwrite);
			List<String> paths = new ArrayList<String>();
			for (Node c : n.isContainer() ? store.children(n.getPath(), -1) : new ArrayList<Node>()) {
				paths.add(c.getPath());
			}
			DepotMoveResults rval = new DepotMoveResults(store.toDepotNode(n));
			rval.setChildPaths(paths);
			return rval;
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new DepotItemPathNotFoundException(e.getPath(), e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new DepotItemExistsException(e.getPath(), e.getMessage());
			}
			throw new DepotItemMoveException(sourcePath, destinationPath, e.getMessage());
		}
	}

	/**
	 * Copies the node (a folder with all it holds, a file with its versions) into the destination.
	 */
	@Override
	public DepotCopyResults copy(DepotNode node, DepotContainer destination, String newName)
			throws DepotItemNotFoundException, DepotItemExistsException, DepotItemCopyException {
		String source = pathOf(node);
		String dest = pathOf(destination);
		try {
			Node n = store.copy(source, dest, newName);
			DepotCopyResults rval = new DepotCopyResults(store.toDepotNode(n));
			if (n.isContainer()) {
				rval.getNewDepotContainerPaths().add(n.getPath());
				for (Node c : store.children(n.getPath(), -1)) {
					(c.isContainer() ? rval.getNewDepotContainerPaths() : rval.getNewDepotFilePaths()).add(c.getPath());
				}
			} else {
				rval.getNewDepotFilePaths().add(n.getPath());
			}
			return rval;
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new DepotItemNotFoundException(e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new DepotItemExistsException(e.getPath(), e.getMessage());
			}
			throw new DepotItemCopyException(source, dest, e.getMessage());
		}
	}

	/**
	 * Deletes the node with all it holds.
	 *
	 * @return the paths of the files deleted
	 */
	@Override
	public List<String> deleteNode(DepotNode node) throws DepotItemNotFoundException, DepotItemDeleteException {
		try {
			return store.delete(pathOf(node));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new DepotItemNotFoundException(e.getMessage());
			}
			throw new DepotItemDeleteException(e.getPath(), e.getMessage());
		}
	}

	@Override
	public List<String> deleteNodes(List<? extends DepotNode> nodes) throws DepotItemNotFoundException, DepotItemDeleteException {
		throw new UnsupportedOperationException("deleteNodes");
	}

	// ----------------------------------------------------------------------------- read

	@Override
	public boolean existsByIdentifier(String identifier) {
		throw new UnsupportedOperationException("existsByIdentifier");
	}

	@Override
	public boolean existsByRelativePath(Depot depot, String relativePath) {
		throw new UnsupportedOperationException("existsByRelativePath");
	}

	@Override
	public List<String> existsByRelativePaths(Depot depot, List<String> relativePaths) {
		throw new UnsupportedOperationException("existsByRelativePaths");
	}

	@Override
	public boolean existsByPath(String path) {
		return store.find(path) != null;
	}

	@Override
	public List<String> existsByPaths(List<String> paths) {
		throw new UnsupportedOperationException("existsByPaths");
	}

	@Override
	public DepotContainer getRootDepotContainer(Depot depot) throws ObjectNotFoundException {
		throw new UnsupportedOperationException("getRootDepotContainer");
	}

	@Override
	public DepotNode getByRelativePath(Depot depot, String relativePath) throws ObjectNotFoundException {
		throw new UnsupportedOperationException("getByRelativePath");
	}

	@Override
	public DepotNode getByPath(String path) throws ObjectNotFoundException {
		return store.toDepotNode(node(path));
	}

	@Override
	public List<DepotNode> getByPaths(List<String> paths) {
		throw new UnsupportedOperationException("getByPaths");
	}

	@Override
	public DepotNode getByIdentifier(String identifier) throws ObjectNotFoundException {
		try {
			return store.toDepotNode(store.getByIdentifier(identifier));
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException(e.getMessage());
		}
	}

	@Override
	public List<DepotNode> getChildren(DepotContainer parent) throws ObjectNotFoundException {
		List<DepotNode> rval = new ArrayList<DepotNode>();
		try {
			for (Node c : store.children(pathOf(parent), 1)) {
				rval.add(store.toDepotNode(c));
			}
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException(e.getMessage());
		}
		return rval;
	}

	// ----------------------------------------------------------------------------- lock

	@Override
	public DepotFile lock(DepotFile node) throws ObjectNotFoundException, DepotItemLockException {
		Node n = node(pathOf(node));
		try {
			return (DepotFile) store.toDepotNode(store.lock(n.getPath()));
		} catch (ContentStoreException e) {
			throw new DepotItemLockException(n.getPath(), e.getMessage());
		}
	}

	@Override
	public DepotFile unlock(DepotFile node) throws ObjectNotFoundException, DepotItemUnlockException {
		Node n = node(pathOf(node));
		try {
			return (DepotFile) store.toDepotNode(store.unlock(n.getPath()));
		} catch (ContentStoreException e) {
			throw new DepotItemUnlockException(n.getPath(), e.getMessage());
		}
	}

	// ----------------------------------------------------------------------------- text content

	private static Charset charset(String encoding) {
		return encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
	}

	@Override
	public DepotFile createFileWithString(DepotContainer container, String relativePath, String contents, String encoding)
			throws IOException, ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("createFileWithString");
	}

	/**
	 * Creates a text file at the path; missing folders are created.
	 */
	@Override
	public DepotFile createFileWithStringByPath(String path, String contents, String encoding)
			throws IOException, ObjectNotFoundException, ObjectExistsException {
		try {
			byte[] bytes = (contents == null ? "" : contents).getBytes(charset(encoding));
			return (DepotFile) store.toDepotNode(store.createFile(path, bytes, true, null, null, false));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				throw new ObjectExistsException(e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw other(e);
		}
	}

	@Override
	public DepotFile createFileWithStringByRelativePath(Depot depot, String relativePath, String contents, String encoding)
			throws IOException, ObjectNotFoundException, ObjectExistsException {
		throw new UnsupportedOperationException("createFileWithStringByRelativePath");
	}

	/**
	 * Replaces the text of a file; a versioned file gets a new minor version.
	 */
	@Override
	public void updateFileWithString(DepotFile file, String contents) throws ObjectNotFoundException, IOException {
		Node n = node(pathOf(file));
		try {
			store.writeFile(n.getPath(), (contents == null ? "" : contents).getBytes(StandardCharsets.UTF_8),
					InMemoryContentStore.MINOR, null, null);
		} catch (ContentStoreException e) {
			throw other(e);
		}
	}

	@Override
	public String getContentsAsString(DepotFile file) throws ObjectNotFoundException, IOException {
		try {
			return new String(store.read(pathOf(file), null), StandardCharsets.UTF_8);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw other(e);
		}
	}
}
