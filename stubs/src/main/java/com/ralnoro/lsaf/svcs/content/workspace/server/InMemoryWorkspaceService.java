// Stand-in for the platform's workspace service: the folders and files of each user's workspace in
// the shared InMemoryContentStore, looked up by path, listed, copied, moved, renamed, deleted, and
// written or read as text. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.workspace.server;

import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceService;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemCopyException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemExistsException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemMoveException;
import com.ralnoro.lsaf.svcs.content.workspace.client.exception.WorkspaceItemNotFoundException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Workspace nodes carry their workspace; paths are absolute within it ("/a/b.txt").
 */
public class InMemoryWorkspaceService implements WorkspaceService {

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	private String owner(Workspace workspace, String path) throws WorkspaceItemNotFoundException {
		try {
			return store.ownerOf(workspace);
		} catch (ContentStoreException e) {
			throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
		} catch (IllegalArgumentException e) {
			throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
		}
	}

	private static void check(WorkspaceNode node) {
		if (node == null || node.getWorkspace() == null || node.getPath() == null) {
			throw new IllegalArgumentException("A workspace node with its workspace and path is required");
		}
	}

	private Node get(Workspace workspace, String path) throws WorkspaceItemNotFoundException {
		String userId = owner(workspace, path);
		try {
			return store.wsGet(userId, path);
		} catch (ContentStoreException e) {
			throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
		}
	}

	@Override
	public boolean workspaceExistsByIdentifier(String identifier) {
		return store.workspaceExists(identifier);
	}

	/**
	 * Unlike the platform's workspace service, which implements this lookup, this stub always
	 * throws UnsupportedOperationException here; update, deleteNodeWithRetries, deleteNodes,
	 * existsByPaths, getByPaths and createInternalFileWithStringByPathWithEncoding throw it the
	 * same way.
	 */
	@Override
	public Workspace getWorkspaceByIdentifier(String identifier) {
		throw new UnsupportedOperationException("getWorkspaceByIdentifier");
	}

	@Override
	public WorkspaceContainer getRootWorkspaceContainer(Workspace workspace) throws WorkspaceItemNotFoundException {
		return (WorkspaceContainer) store.toWorkspaceNode(workspace, get(workspace, "/"));
	}

	@Override
	public WorkspaceContainer createContainer(WorkspaceContainer parent, String name)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException {
		check(parent);
		return createContainerByPath(parent.getWorkspace(), parent.getPath() + "/" + name);
	}

	/** Creates a folder; its parent must exist. */
	@Override
	public WorkspaceContainer createContainerByPath(Workspace workspace, String path)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException {
		String userId = owner(workspace, path);
		try {
			return (WorkspaceContainer) store.toWorkspaceNode(workspace, store.wsCreateContainer(userId, path, false));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(workspace, path, e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public WorkspaceNode update(WorkspaceNode node) throws WorkspaceItemNotFoundException {
		throw new UnsupportedOperationException("update");
	}

	/** Moves the node into the destination folder under the name. */
	@Override
	public WorkspaceNode move(WorkspaceNode node, WorkspaceContainer dest, String name)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, WorkspaceItemMoveException {
		check(node);
		check(dest);
		String userId = owner(node.getWorkspace(), node.getPath());
		try {
			return store.toWorkspaceNode(node.getWorkspace(), store.wsMove(userId, node.getPath(), dest.getPath(), name));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			throw new WorkspaceItemMoveException(node.getWorkspace(), node.getPath(), dest.getPath(), e.getMessage());
		}
	}

	@Override
	public WorkspaceNode rename(WorkspaceNode node, String name) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException {
		check(node);
		String userId = owner(node.getWorkspace(), node.getPath());
		try {
			return store.toWorkspaceNode(node.getWorkspace(), store.wsRename(userId, node.getPath(), name));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/** Copies the node (a folder with all it holds) into the destination folder under the name. */
	@Override
	public WorkspaceNode copy(WorkspaceNode node, WorkspaceContainer dest, String name)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, WorkspaceItemCopyException {
		check(node);
		check(dest);
		String userId = owner(node.getWorkspace(), node.getPath());
		try {
			return store.toWorkspaceNode(node.getWorkspace(), store.wsCopy(userId, node.getPath(), dest.getPath(), name));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(node.getWorkspace(), e.getPath(), e.getMessage());
			}
			throw new WorkspaceItemCopyException(node.getWorkspace(), node.getPath(), dest.getPath(), e.getMessage());
		}
	}

	@Override
	public void deleteNode(WorkspaceNode node) throws WorkspaceItemNotFoundException {
		check(node);
		deleteByPath(node.getWorkspace(), node.getPath());
	}

	@Override
	public void deleteNodeWithRetries(WorkspaceNode node) throws WorkspaceItemNotFoundException {
		throw new UnsupportedOperationException("deleteNodeWithRetries");
	}

	@Override
	public void deleteNodes(List<WorkspaceNode> nodes) throws WorkspaceItemNotFoundException {
		throw new UnsupportedOperationException("deleteNodes");
	}

	@Override
	public void deleteByPath(Workspace workspace, String path) throws WorkspaceItemNotFoundException {
		String userId = owner(workspace, path);
		try {
			store.wsDelete(userId, path);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public boolean existsByPath(Workspace workspace, String path) {
		try {
			return store.wsFind(store.ownerOf(workspace), path) != null;
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public List<String> existsByPaths(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("existsByPaths");
	}

	@Override
	public WorkspaceNode getByPath(Workspace workspace, String path) throws WorkspaceItemNotFoundException {
		return store.toWorkspaceNode(workspace, get(workspace, path));
	}

	@Override
	public List<WorkspaceNode> getByPaths(Workspace workspace, List<String> paths) {
		throw new UnsupportedOperationException("getByPaths");
	}

	@Override
	public List<WorkspaceNode> getChildren(WorkspaceContainer parent) throws WorkspaceItemNotFoundException {
		return getAllChildren(parent, true, false);
	}

	/**
	 * The children, or every item below when recursively; hidden items (names starting with ".")
	 * only when filterHidden is true.
	 */
	@Override
	public List<WorkspaceNode> getAllChildren(WorkspaceContainer parent, boolean filterHidden, boolean recursively)
			throws WorkspaceItemNotFoundException {
		check(parent);
		String userId = owner(parent.getWorkspace(), parent.getPath());
		List<WorkspaceNode> rval = new ArrayList<WorkspaceNode>();
		try {
			for (Node n : store.wsChildren(userId, parent.getPath(), recursively ? -1 : 1)) {
				if (filterHidden || !isHidden(n.getPath())) {
					rval.add(store.toWorkspaceNode(parent.getWorkspace(), n));
				}
			}
		} catch (ContentStoreException e) {
			throw new WorkspaceItemNotFoundException(parent.getWorkspace(), parent.getPath(), e.getMessage());
		}
		return rval;
	}

	private static boolean isHidden(String path) {
		return path.contains("/.");
	}

	// ----------------------------------------------------------------------------- text content

	@Override
	public WorkspaceFile createFileWithStringByPath(Workspace workspace, String path, String contents)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException {
		return createFileWithStringByPathWithEncoding(workspace, path, contents, null);
	}

	/** Creates a text file; its folder must exist. */
	@Override
	public WorkspaceFile createFileWithStringByPathWithEncoding(Workspace workspace, String path, String contents, String encoding)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException {
		String userId = owner(workspace, path);
		try {
			Node n = store.wsWriteFile(userId, path, bytes(contents, encoding), false, true);
			return (WorkspaceFile) store.toWorkspaceNode(workspace, n);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				throw new WorkspaceItemExistsException(workspace, path, e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new WorkspaceItemNotFoundException(workspace, path, e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	@Override
	public WorkspaceFile createInternalFileWithStringByPathWithEncoding(Workspace workspace, String path, String contents,
			String encoding) throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException {
		throw new UnsupportedOperationException("createInternalFileWithStringByPathWithEncoding");
	}

	@Override
	public WorkspaceFile createFileWithString(WorkspaceContainer parentContainer, String name, String contents)
			throws WorkspaceItemNotFoundException, WorkspaceItemExistsException, IOException {
		check(parentContainer);
		return createFileWithStringByPath(parentContainer.getWorkspace(), parentContainer.getPath() + "/" + name, contents);
	}

	@Override
	public void updateFileWithString(WorkspaceFile file, String content) throws WorkspaceItemNotFoundException, IOException {
		updateFileWithStringWithEncoding(file, content, null);
	}

	@Override
	public void updateFileWithStringWithEncoding(WorkspaceFile file, String content, String encoding)
			throws WorkspaceItemNotFoundException, IOException {
		check(file);
		updateFile(file.getWorkspace(), file.getPath(), bytes(content, encoding));
	}

	@Override
	public void updateFileWithStringByPath(Workspace workspace, String path, String content)
			throws WorkspaceItemNotFoundException, IOException {
		updateFile(workspace, path, bytes(content, null));
	}

	private void updateFile(Workspace workspace, String path, byte[] content) throws WorkspaceItemNotFoundException {
		Node n = get(workspace, path);
		if (n.isContainer()) {
			throw new IllegalArgumentException("Not a file: " + n.getPath());
		}
		store.wsWriteFile(owner(workspace, path), path, content, false, false);
	}

	@Override
	public String getContentsAsString(WorkspaceFile file) throws WorkspaceItemNotFoundException, IOException {
		return getContentsAsStringWithEncoding(file, null);
	}

	@Override
	public String getContentsAsStringWithEncoding(WorkspaceFile file, String encoding) throws WorkspaceItemNotFoundException, IOException {
		check(file);
		Node n = get(file.getWorkspace(), file.getPath());
		if (n.isContainer()) {
			throw new IllegalArgumentException("Not a file: " + n.getPath());
		}
		return new String(n.getContent(), charset(encoding));
	}

	private static Charset charset(String encoding) {
		return encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
	}

	private static byte[] bytes(String contents, String encoding) {
		return (contents == null ? "" : contents).getBytes(charset(encoding));
	}
}
