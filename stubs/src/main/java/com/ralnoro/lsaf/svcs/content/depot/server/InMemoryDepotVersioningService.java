// Stand-in for the platform's depot versioning service: turns versioning of a repository file on
// and off and reads its versions (labels, bytes, comments) from the shared InMemoryContentStore.
// Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.depot.server;

import com.ralnoro.lsaf.svcs.content.common.client.VersionSpecification;
import com.ralnoro.lsaf.svcs.content.common.client.exception.VersionException;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotCheckinSpecification;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotVersioningService;
import com.ralnoro.lsaf.svcs.content.depot.client.Version;
import com.ralnoro.lsaf.svcs.content.depot.client.VersionHistory;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckinException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.CheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.client.exception.UndoCheckoutException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore;
import com.ralnoro.lsaf.svcs.content.repository.server.InMemoryContentStore.Node;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Version labels are "major.minor"; the history lists them oldest first.
 */
public class InMemoryDepotVersioningService implements DepotVersioningService {

	/** The first label when none is given. */
	private static final String FIRST_VERSION = "1.0";

	private InMemoryContentStore store;

	public void setContentStore(InMemoryContentStore store) {
		this.store = store;
	}

	private Node file(String path) throws ObjectNotFoundException {
		Node n;
		try {
			n = store.get(path);
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException(e.getMessage());
		}
		if (n.isContainer()) {
			throw new IllegalStateException("Not a file: " + n.getPath());
		}
		return n;
	}

	private static String pathOf(DepotFile file) {
		if (file == null || file.getPath() == null) {
			throw new IllegalArgumentException("A depot file with a path is required");
		}
		return file.getPath();
	}

	@Override
	public boolean existsByPathAndVersion(String path, String version) {
		throw new UnsupportedOperationException("existsByPathAndVersion");
	}

	@Override
	public DepotFile enableVersioning(DepotFile file) throws ObjectNotFoundException, VersionException {
		return enableVersioningWithVersion(file, FIRST_VERSION);
	}

	/**
	 * The file's bytes become its first version, with the label.
	 */
	@Override
	public DepotFile enableVersioningWithVersion(DepotFile file, String version) throws ObjectNotFoundException, VersionException {
		Node n = file(pathOf(file));
		try {
			return (DepotFile) store.toDepotNode(store.enableVersioning(n.getPath(), version, null));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw new VersionException(e.getMessage());
		}
	}

	/**
	 * The file keeps its current bytes and loses its versions.
	 */
	@Override
	public DepotFile disableVersioning(DepotFile file) throws ObjectNotFoundException {
		Node n = file(pathOf(file));
		try {
			return (DepotFile) store.toDepotNode(store.disableVersioning(n.getPath()));
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw new IllegalStateException(e.getMessage());
		}
	}

	@Override
	public DepotFile checkout(DepotFile file) throws ObjectNotFoundException, CheckoutException {
		throw new UnsupportedOperationException("checkout");
	}

	@Override
	public DepotFile checkin(DepotFile file, DepotCheckinSpecification checkinSpecification)
			throws ObjectNotFoundException, VersionException, CheckinException {
		throw new UnsupportedOperationException("checkin");
	}

	@Override
	public DepotFile undoCheckout(DepotFile file) throws ObjectNotFoundException, UndoCheckoutException {
		throw new UnsupportedOperationException("undoCheckout");
	}

	@Override
	public VersionHistory getVersionHistory(DepotFile file) throws ObjectNotFoundException {
		Node n = file(pathOf(file));
		List<Version> versions = new ArrayList<Version>();
		for (InMemoryContentStore.Version v : n.getVersions()) {
			versions.add(new Version(v.getLabel()));
		}
		return new VersionHistory(n.getPath(), versions);
	}

	@Override
	public List<VersionHistory> getVersionHistories(List<DepotFile> files) {
		throw new UnsupportedOperationException("getVersionHistories");
	}

	@Override
	public List<VersionHistory> getVersionHistoriesByPaths(List<String> paths) {
		throw new UnsupportedOperationException("getVersionHistoriesByPaths");
	}

	/**
	 * The file as it was at the version: that version's size, date, author and comment. A null or
	 * empty version gives the current file.
	 */
	@Override
	public DepotFile getVersionByPath(String path, String version) throws ObjectNotFoundException {
		Node n = file(path);
		if (version == null || version.isEmpty()) {
			return (DepotFile) store.toDepotNode(n);
		}
		try {
			return store.toDepotFile(n, store.getVersion(n.getPath(), version));
		} catch (ContentStoreException e) {
			throw new ObjectNotFoundException(e.getMessage());
		}
	}

	@Override
	public DepotFile getByVersionSpecification(VersionSpecification spec) throws ObjectNotFoundException {
		throw new UnsupportedOperationException("getByVersionSpecification");
	}

	@Override
	public List<DepotFile> getByVersionSpecifications(List<VersionSpecification> specs) {
		throw new UnsupportedOperationException("getByVersionSpecifications");
	}

	@Override
	public String getContentsAsStringByVersion(DepotFile file, String version) throws ObjectNotFoundException, IOException {
		try {
			return new String(store.read(file(file.getPath()).getPath(), version), StandardCharsets.UTF_8);
		} catch (ContentStoreException e) {
			if (e.getKind() == Kind.NOT_FOUND) {
				throw new ObjectNotFoundException(e.getMessage());
			}
			throw e;
		}
	}
}
