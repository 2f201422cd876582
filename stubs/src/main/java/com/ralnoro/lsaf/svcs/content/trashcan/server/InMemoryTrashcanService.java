// Stand-in for the platform's trashcan service: keeps each repository item that the shared
// InMemoryContentStore deletes (with all it holds), lists the kept items by user and by query
// (scope path and deleting user, read page by page through a token), restores an item to the path
// it was deleted from, and purges items for good. Kept in memory; restores and purges are recorded
// through AuditRecorder. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.trashcan.server;

import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanConstants;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItem;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItemQuery;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanItemsInfo;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanService;
import com.ralnoro.lsaf.svcs.content.trashcan.client.TrashcanToken;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemDeleteException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemNotFoundException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemRestoreException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemRestoreParentMissingException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemRestorePathExistsException;
import com.ralnoro.lsaf.svcs.content.trashcan.client.exception.TrashcanItemSearchException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * The items are kept in the order they were deleted. All state is guarded by the content store's
 * lock, which the store already holds when it hands over a deleted item.
 */
public class InMemoryTrashcanService implements TrashcanService, InMemoryContentStore.DeleteListener {

	/** A deleted item: the store's node, taken out of the tree, and what was deleted with it. */
	private static final class Entry {
		private final TrashcanItem item;
		private final Node node;
		private final List<String> paths;

		Entry(TrashcanItem item, Node node, List<String> paths) {
			this.item = item;
			this.node = node;
			this.paths = paths;
		}
	}

	private InMemoryContentStore store;
	private final Map<String, Entry> entries = new LinkedHashMap<String, Entry>();
	private final Map<TrashcanToken, List<TrashcanItem>> queries = new HashMap<TrashcanToken, List<TrashcanItem>>();

	/** The store whose deleted items this trashcan keeps. */
	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
		store.setDeleteListener(this);
	}

	/**
	 * Keeps an item that the store has just deleted.
	 */
	@Override
	public void deleted(Node node, String path, List<String> filePaths) {
		synchronized (store) {
			TrashcanItem ti = new TrashcanItem(node.getObjectType(), node.getName(), path, UUID.randomUUID().toString());
			ti.setDeletedPath(path);
			ti.setDeletedBy(InMemoryContentStore.currentUserId());
			ti.setDeletedDate(new Date());
			ti.setSize(node.getSize());
			ti.setLastModifiedBy(node.getLastModifiedBy());
			ti.setLastModified(node.getLastModified());
			Set<String> paths = new LinkedHashSet<String>();
			paths.add(path);
			paths.addAll(filePaths);
			entries.put(ti.getIdentifier(), new Entry(ti, node, new ArrayList<String>(paths)));
		}
	}

	private Entry entry(TrashcanItem item) throws TrashcanItemNotFoundException {
		Entry e = item == null || item.getIdentifier() == null ? null : entries.get(item.getIdentifier());
		if (e == null) {
			throw new NoSuchTrashcanItemException("No trashcan item has the identifier " + (item == null ? null : item.getIdentifier()));
		}
		return e;
	}

	private static void audit(String action, TrashcanItem ti) {
		AuditRecorder.record(action, ti.getObjectType(), ti.getIdentifier(), ti.getName(), ti.getDeletedPath());
	}

	// ----------------------------------------------------------------------------- purge

	/**
	 * Deletes the item for good.
	 *
	 * @return the paths deleted with it: the item's own and those of the files it held
	 */
	@Override
	public List<String> deleteItem(TrashcanItem trashcanItemToDelete) throws TrashcanItemDeleteException, TrashcanItemNotFoundException {
		synchronized (store) {
			Entry e = entry(trashcanItemToDelete);
			entries.remove(e.item.getIdentifier());
			audit("purged", e.item);
			return new ArrayList<String>(e.paths);
		}
	}

	@Override
	public List<String> deleteItems(List<TrashcanItem> trashcanItemsToDelete) throws TrashcanItemDeleteException, TrashcanItemNotFoundException {
		throw new UnsupportedOperationException("deleteItems");
	}

	// ----------------------------------------------------------------------------- restore

	/**
	 * Puts the item back where it was deleted from; the parent folder must exist and the path must
	 * be free.
	 *
	 * @return the paths restored: the item's own and those of the files it holds
	 */
	@Override
	public List<String> restoreItem(TrashcanItem trashcanItemToRestore) throws TrashcanItemRestoreException, TrashcanItemNotFoundException {
		synchronized (store) {
			Entry e = entry(trashcanItemToRestore);
			String path = e.item.getDeletedPath();
			try {
				store.restore(e.node, path);
			} catch (ContentStoreException x) {
				if (x.getKind() == ContentStoreException.Kind.EXISTS) {
					throw new TrashcanItemRestorePathExistsException(path, x.getMessage(), x);
				}
				if (x.getKind() == ContentStoreException.Kind.NOT_FOUND) {
					throw new TrashcanItemRestoreParentMissingException(path, x.getMessage(), x);
				}
				throw new TrashcanItemRestoreException(path, x.getMessage(), x);
			}
			entries.remove(e.item.getIdentifier());
			return new ArrayList<String>(e.paths);
		}
	}

	@Override
	public List<String> restoreItems(List<TrashcanItem> trashcanItemsToRestore) throws TrashcanItemRestoreException, TrashcanItemNotFoundException {
		throw new UnsupportedOperationException("restoreItems");
	}

	// ----------------------------------------------------------------------------- read

	@Override
	public boolean exists(String trashcanItemId) {
		throw new UnsupportedOperationException("exists");
	}

	@Override
	public TrashcanItem getTrashcanItemByIdentifier(String trashcanItemId) throws TrashcanItemNotFoundException {
		synchronized (store) {
			Entry e = entries.get(trashcanItemId);
			if (e == null) {
				throw new NoSuchTrashcanItemException("No trashcan item has the identifier " + trashcanItemId);
			}
			return e.item;
		}
	}

	@Override
	public List<TrashcanItem> getTrashcanItemsByIdentifiers(List<String> trashcanItemIds) throws TrashcanItemNotFoundException {
		throw new UnsupportedOperationException("getTrashcanItemsByIdentifiers");
	}

	@Override
	public List<TrashcanItem> getTrashcanItemsByUserId(String userId) throws TrashcanItemSearchException {
		throw new UnsupportedOperationException("getTrashcanItemsByUserId");
	}

	/**
	 * @return the items that the signed-on user deleted
	 */
	@Override
	public List<TrashcanItem> getTrashcanItems() throws TrashcanItemSearchException {
		return search(null, null);
	}

	/**
	 * Runs the query and keeps its rows under a new token. The scope is a path: the items deleted
	 * at it or below it match. deletedBy "*" matches any user, null the signed-on user.
	 */
	@Override
	public TrashcanItemsInfo getTrashcanItemsInfoByQuery(TrashcanItemQuery trashcanItemQuery) throws TrashcanItemSearchException {
		if (trashcanItemQuery == null) {
			throw new TrashcanItemSearchException("A trashcan query is required");
		}
		List<TrashcanItem> rows = search(trashcanItemQuery.getScope(), trashcanItemQuery.getDeletedBy());
		synchronized (store) {
			TrashcanToken token = new TrashcanToken(UUID.randomUUID().toString());
			queries.put(token, rows);
			TrashcanItemsInfo info = new TrashcanItemsInfo();
			info.setTrashcanToken(token);
			info.setRowCount(rows.size());
			info.setLimitReached(false);
			return info;
		}
	}

	/**
	 * @return the rows of the query from row offset (the first row is 1), at most limit of them
	 */
	@Override
	public List<TrashcanItem> getTrashcanItemsByQuery(TrashcanToken trashcanToken, int offset, int limit) throws TrashcanItemSearchException {
		synchronized (store) {
			List<TrashcanItem> rows = trashcanToken == null ? null : queries.get(trashcanToken);
			if (rows == null) {
				throw new TrashcanItemSearchException("No trashcan query has the token " + trashcanToken);
			}
			int from = Math.max(offset, 1) - 1;
			int to = limit < 0 ? rows.size() : Math.min(rows.size(), from + limit);
			return from >= to ? new ArrayList<TrashcanItem>() : new ArrayList<TrashcanItem>(rows.subList(from, to));
		}
	}

	@Override
	public void clearTrashcanItemsInfo(TrashcanToken trashcanToken) {
		synchronized (store) {
			queries.remove(trashcanToken);
		}
	}

	private List<TrashcanItem> search(String scope, String deletedBy) {
		String user = deletedBy == null ? InMemoryContentStore.currentUserId() : deletedBy;
		String prefix = scope == null ? null : InMemoryContentStore.normalize(scope);
		List<TrashcanItem> rval = new ArrayList<TrashcanItem>();
		synchronized (store) {
			for (Entry e : entries.values()) {
				String path = e.item.getDeletedPath();
				if (prefix != null && !prefix.equals("/") && !path.equals(prefix) && !path.startsWith(prefix + "/")) {
					continue;
				}
				if (!TrashcanConstants.TRASHCAN_QUERY_ALL_USERS.equals(user) && !user.equals(e.item.getDeletedBy())) {
					continue;
				}
				rval.add(e.item);
			}
		}
		return rval;
	}
}
