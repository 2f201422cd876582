// Stand-in for the platform's resource service: resources addressed by URI, "sdd:/path" in the
// repository and "work:/path" in the calling user's workspace, read, listed, created and deleted
// in the shared InMemoryContentStore. Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.resource.server;

import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Location;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceCheckinSpecification;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceFilter;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceProviderInfo;
import com.ralnoro.lsaf.svcs.content.resource.client.ResourceService;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceCheckinException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceDeleteException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceExistsException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceLockException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceNotFoundException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceUndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceUnlockException;
import com.ralnoro.lsaf.svcs.content.resource.client.exception.ResourceVersioningException;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * The third argument of the children methods is a depth, as the server's callers use it: 1 for
 * the direct children, -1 for every level.
 */
public class InMemoryResourceService implements ResourceService {

	/** The relationship whose related resources are a container's children. */
	public static final String PARENT_CHILD = "parent-child";

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	private static URI toUri(String uri) {
		try {
			return URI.create(uri);
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** The item at a location (a version of a repository file when the URI names one). */
	private Resource resource(Location l) {
		if (l.isRepository()) {
			Node n = store.get(l.getPath());
			return store.toResource(n, l.getVersion() == null ? null : store.getVersion(n.getPath(), l.getVersion()));
		}
		return store.toWorkspaceResource(store.wsGet(InMemoryContentStore.currentUserId(), l.getPath()));
	}

	private List<Node> children(Location l, int depth) {
		return l.isRepository() ? store.children(l.getPath(), depth)
				: store.wsChildren(InMemoryContentStore.currentUserId(), l.getPath(), depth);
	}

	private List<Resource> toResources(boolean repository, List<Node> nodes, ResourceFilter filter) {
		ResourceFilter.Type type = filter == null || filter.getType() == null ? ResourceFilter.Type.ALL : filter.getType();
		List<Resource> rval = new ArrayList<Resource>();
		for (Node n : nodes) {
			if (type == ResourceFilter.Type.ALL || (type == ResourceFilter.Type.FILE) != n.isContainer()) {
				rval.add(repository ? store.toResource(n, null) : store.toWorkspaceResource(n));
			}
		}
		return rval;
	}

	@Override
	public List<ResourceProviderInfo> getResourceProviders() {
		throw new UnsupportedOperationException("getResourceProviders");
	}

	/**
	 * Only "parent-child" is known: the direct children of a container.
	 */
	@Override
	public List<Resource> getRelatedResources(String uri, List<String> relationshipTypes) throws ResourceNotFoundException {
		Location l = InMemoryContentStore.parse(uri);
		try {
			resource(l);
			if (relationshipTypes == null || !relationshipTypes.contains(PARENT_CHILD)) {
				return new ArrayList<Resource>();
			}
			return toResources(l.isRepository(), children(l, 1), null);
		} catch (ContentStoreException e) {
			throw notFoundOr(uri, e);
		}
	}

	@Override
	public List<Resource> getChildren(String uri, ResourceFilter filter, int maxCount) throws ResourceNotFoundException {
		Location l = InMemoryContentStore.parse(uri);
		try {
			return toResources(l.isRepository(), children(l, maxCount), filter);
		} catch (ContentStoreException e) {
			throw notFoundOr(uri, e);
		}
	}

	@Override
	public List<Resource> getAllChildren(List<String> uris, ResourceFilter filter, int maxCount) throws ResourceNotFoundException {
		List<Resource> rval = new ArrayList<Resource>();
		for (String uri : uris) {
			rval.addAll(getChildren(uri, filter, maxCount));
		}
		return rval;
	}

	/** Any failure, a malformed URI included, gives false. */
	@Override
	public boolean exists(String uri) {
		try {
			resource(InMemoryContentStore.parse(uri));
			return true;
		} catch (RuntimeException e) {
			return false;
		}
	}

	@Override
	public boolean[] existsByUris(List<String> uris) {
		boolean[] rval = new boolean[uris.size()];
		for (int i = 0; i < rval.length; i++) {
			rval[i] = exists(uris.get(i));
		}
		return rval;
	}

	@Override
	public Resource getResource(String uri) throws ResourceNotFoundException {
		try {
			return resource(InMemoryContentStore.parse(uri));
		} catch (ContentStoreException e) {
			throw notFoundOr(uri, e);
		}
	}

	/**
	 * The versions of a repository file, oldest first; none for a file that is not versioned.
	 */
	@Override
	public List<Resource> getVersions(String uri) throws ResourceNotFoundException {
		Location l = InMemoryContentStore.parse(uri);
		if (!l.isRepository()) {
			throw new IllegalArgumentException("Workspace items have no versions: " + uri);
		}
		try {
			Node n = store.get(l.getPath());
			List<Resource> rval = new ArrayList<Resource>();
			for (InMemoryContentStore.Version v : n.getVersions()) {
				rval.add(store.toResource(n, v));
			}
			return rval;
		} catch (ContentStoreException e) {
			throw notFoundOr(uri, e);
		}
	}

	/**
	 * Creates a folder; in the repository not directly in the root or in /Users.
	 */
	@Override
	public Resource createContainer(String uri, boolean parentsAlso) throws ResourceNotFoundException, ResourceExistsException {
		Location l = InMemoryContentStore.parse(uri);
		try {
			if (l.isRepository()) {
				return store.toResource(store.createContainer(l.getPath(), null, parentsAlso, true), null);
			}
			return store.toWorkspaceResource(store.wsCreateContainer(InMemoryContentStore.currentUserId(), l.getPath(), parentsAlso));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.EXISTS) {
				throw new ResourceExistsException(toUri(uri), e.getMessage());
			}
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ResourceNotFoundException(toUri(uri), e.getMessage());
			}
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	/**
	 * Deletes an item with all it holds; in the repository a checked-out file, or one locked by
	 * another user, stops the delete.
	 */
	@Override
	public void deleteResource(String uri) throws ResourceNotFoundException, ResourceDeleteException {
		Location l = InMemoryContentStore.parse(uri);
		try {
			if (l.isRepository()) {
				store.delete(l.getPath());
			} else {
				store.wsDelete(InMemoryContentStore.currentUserId(), l.getPath());
			}
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ResourceNotFoundException(toUri(uri), e.getMessage());
			}
			throw new ResourceDeleteException(toUri(uri), e.getMessage());
		}
	}

	private static ResourceNotFoundException notFoundOr(String uri, ContentStoreException e) {
		if (e.getKind() == Kind.NOT_FOUND) {
			return new ResourceNotFoundException(toUri(uri), e.getMessage());
		}
		throw new IllegalArgumentException(e.getMessage());
	}

	@Override
	public Resource checkout(String uri) throws ResourceNotFoundException, ResourceCheckoutException {
		throw new UnsupportedOperationException("checkout");
	}

	@Override
	public Resource checkin(String uri, ResourceCheckinSpecification parameters) throws ResourceNotFoundException, ResourceCheckinException {
		throw new UnsupportedOperationException("checkin");
	}

	@Override
	public Resource enableVersioning(String uri, String versionType, String revisionNote)
			throws ResourceNotFoundException, ResourceVersioningException {
		throw new UnsupportedOperationException("enableVersioning");
	}

	@Override
	public Resource disableVersioning(String uri, String revisionNote) throws ResourceNotFoundException {
		throw new UnsupportedOperationException("disableVersioning");
	}

	@Override
	public void undoCheckout(String uri) throws ResourceNotFoundException, ResourceUndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckout");
	}

	@Override
	public Resource lock(String uri) throws ResourceNotFoundException, ResourceLockException {
		throw new UnsupportedOperationException("lock");
	}

	@Override
	public Resource unlock(String uri) throws ResourceNotFoundException, ResourceUnlockException {
		throw new UnsupportedOperationException("unlock");
	}
}
