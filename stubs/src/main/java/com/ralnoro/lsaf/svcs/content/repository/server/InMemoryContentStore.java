// Stand-in for the platform's content storage, shared by the depot, versioning, repository,
// resource, synchronization, workspace and user resource stand-ins: the repository tree (root,
// "/Users" with one depot per user, organizations and their folders, files with their bytes,
// versions with labels and comments, locks and the checkout state) and, per user, a workspace tree
// with its synchronization records (the version last copied into it, the paths marked for add).
// Everything is kept in memory; the actions are recorded through AuditRecorder.
package com.ralnoro.lsaf.svcs.content.repository.server;

import com.ralnoro.lsaf.svcs.content.depot.client.Depot;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotContainer;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotFile;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotNode;
import com.ralnoro.lsaf.svcs.content.repository.server.ContentStoreException.Kind;
import com.ralnoro.lsaf.svcs.content.resource.client.Resource;
import com.ralnoro.lsaf.svcs.content.synchronization.client.RepositoryFileInfo;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationEntry;
import com.ralnoro.lsaf.svcs.content.synchronization.client.SynchronizationFileInfo;
import com.ralnoro.lsaf.svcs.content.synchronization.client.WorkspaceFileInfo;
import com.ralnoro.lsaf.svcs.content.workspace.client.Workspace;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceContainer;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceFile;
import com.ralnoro.lsaf.svcs.content.workspace.client.WorkspaceNode;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.client.AuthenticationConstants;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;

/**
 * The one content store of the host. Its methods are synchronized; a refused operation throws
 * {@link ContentStoreException}.
 */
public class InMemoryContentStore {

	/** URI scheme of repository resources ("sdd:/a/b.txt"). */
	public static final String SCHEME_REPOSITORY = "sdd";
	/** URI scheme of workspace resources ("work:/a/b.txt"). */
	public static final String SCHEME_WORKSPACE = "work";

	/** Resource kinds. */
	public static final String RESOURCE_FILE = "file";
	public static final String RESOURCE_CONTAINER = "container";

	/** The folder that holds one depot per user. */
	public static final String USERS_PATH = "/Users";

	/** Version types of a checkin or an upload. */
	public static final String MAJOR = "MAJOR";
	public static final String MINOR = "MINOR";
	public static final String CUSTOM = "CUSTOM";

	/** The attributes that the store sets itself; callers' values for them are not kept. */
	private static final List<String> SERVER_ATTRIBUTES = Arrays.asList(TypeConstants.TYPE_ATTRIBUTE_CREATED,
			TypeConstants.TYPE_ATTRIBUTE_CREATED_BY, TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED,
			TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED_BY, TypeConstants.TYPE_ATTRIBUTE_SIZE,
			TypeConstants.TYPE_ATTRIBUTE_VERSION, TypeConstants.TYPE_ATTRIBUTE_VERSION_COMMENT);

	/**
	 * A folder or file of the repository or of a workspace.
	 */
	public static final class Node {
		private final String identifier = UUID.randomUUID().toString();
		private final boolean container;
		private final TreeMap<String, Node> children = new TreeMap<String, Node>();
		private final List<Version> versions = new ArrayList<Version>();
		private String name;
		private Node parent;
		private String objectType;
		private Date created;
		private String createdBy;
		private Date lastModified;
		private String lastModifiedBy;
		private List<Attribute> attributes = new ArrayList<Attribute>();
		private byte[] content = new byte[0];
		private boolean versioned;
		private String lockedBy;
		private String checkedOutBy;
		private Date checkedOutDate;

		private Node(String name, boolean container, String objectType, String userId) {
			this.name = name;
			this.container = container;
			this.objectType = objectType;
			this.created = new Date();
			this.createdBy = userId;
			this.lastModified = created;
			this.lastModifiedBy = userId;
		}

		public String getIdentifier() {
			return identifier;
		}

		public String getName() {
			return name;
		}

		public boolean isContainer() {
			return container;
		}

		public String getObjectType() {
			return objectType;
		}

		public String getPath() {
			if (parent == null) {
				return "/";
			}
			String parentPath = parent.getPath();
			return parentPath.equals("/") ? "/" + name : parentPath + "/" + name;
		}

		public Date getLastModified() {
			return lastModified;
		}

		public String getLastModifiedBy() {
			return lastModifiedBy;
		}

		public long getSize() {
			return content.length;
		}

		public boolean isVersioned() {
			return versioned;
		}

		public boolean isLocked() {
			return lockedBy != null;
		}

		public String getLockedBy() {
			return lockedBy;
		}

		public boolean isCheckedOut() {
			return checkedOutBy != null;
		}

		public String getCheckedOutBy() {
			return checkedOutBy;
		}

		public Date getCheckedOutDate() {
			return checkedOutDate;
		}

		/** @return the versions, oldest first (empty for a file that is not versioned) */
		public List<Version> getVersions() {
			return new ArrayList<Version>(versions);
		}

		/** @return the newest version, or null for a file that is not versioned */
		public Version getCurrentVersion() {
			return versions.isEmpty() ? null : versions.get(versions.size() - 1);
		}

		/** @return a copy of the bytes of the file */
		public byte[] getContent() {
			return content.clone();
		}

		private void touch(String userId) {
			lastModified = new Date();
			lastModifiedBy = userId;
		}
	}

	/**
	 * One version of a versioned file: label, bytes, comment, author and date.
	 */
	public static final class Version {
		private final String label;
		private final byte[] content;
		private final String comment;
		private final String createdBy;
		private final Date created = new Date();

		private Version(String label, byte[] content, String comment, String createdBy) {
			this.label = label;
			this.content = content;
			this.comment = comment;
			this.createdBy = createdBy;
		}

		public String getLabel() {
			return label;
		}

		public byte[] getContent() {
			return content.clone();
		}

		public String getComment() {
			return comment;
		}

		public String getCreatedBy() {
			return createdBy;
		}

		public Date getCreated() {
			return created;
		}
	}

	/** What a workspace file was when it was last copied from or into the repository. */
	private static final class SyncRecord {
		private final String version;
		private final byte[] content;
		private final Date date = new Date();

		SyncRecord(String version, byte[] content) {
			this.version = version;
			this.content = content;
		}
	}

	/** A user's workspace with its synchronization records. */
	private static final class UserArea {
		private final String userId;
		private final Workspace workspace = new Workspace();
		private final Node root;
		private final Map<String, SyncRecord> sync = new HashMap<String, SyncRecord>();
		private final Set<String> markedForAdd = new LinkedHashSet<String>();

		UserArea(String userId) {
			this.userId = userId;
			workspace.setIdentifier(UUID.randomUUID().toString());
			workspace.setName(userId);
			workspace.setPath("/");
			root = new Node("", true, TypeConstants.TYPE_CONTAINER, userId);
		}
	}

	private final Node root;
	private final Map<String, UserArea> areas = new LinkedHashMap<String, UserArea>();
	private UserService userService;
	private DeleteListener deleteListener;

	/** Is handed each repository item that delete takes out of the tree (the trashcan keeps it). */
	public interface DeleteListener {
		void deleted(Node node, String path, List<String> filePaths);
	}

	public InMemoryContentStore() {
		root = new Node("", true, TypeConstants.TYPE_TENANT, AuthenticationConstants.USERID_SYSTEM);
		Node users = new Node("Users", true, TypeConstants.TYPE_CONTAINER, AuthenticationConstants.USERID_SYSTEM);
		attach(root, users);
	}

	/** The users whose depots (/Users/<userId>) and workspaces the store makes when first needed. */
	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public void setDeleteListener(DeleteListener deleteListener) {
		this.deleteListener = deleteListener;
	}

	// ----------------------------------------------------------------------------- helpers

	/** @return the signed-on user of the call */
	public static String currentUserId() {
		return ServerSecurityContext.getCurrentUserId();
	}

	private static ContentStoreException notFound(String path) {
		return new ContentStoreException(Kind.NOT_FOUND, path, "No repository item exists at " + path);
	}

	private static ContentStoreException wsNotFound(String path) {
		return new ContentStoreException(Kind.NOT_FOUND, path, "No workspace item exists at " + path);
	}

	private static ContentStoreException state(String path, String message) {
		return new ContentStoreException(Kind.ILLEGAL_STATE, path, message);
	}

	private static ContentStoreException invalid(String path, String message) {
		return new ContentStoreException(Kind.INVALID, path, message);
	}

	/**
	 * Splits an absolute path into its names; "/" and "" give none. Backslashes count as slashes
	 * and empty names (doubled or trailing slashes) are skipped.
	 */
	public static List<String> names(String path) {
		if (path == null) {
			throw new IllegalArgumentException("A path is required");
		}
		List<String> rval = new ArrayList<String>();
		for (String s : path.replace('\\', '/').split("/")) {
			if (s.length() > 0) {
				rval.add(s);
			}
		}
		return rval;
	}

	/** @return the path in its plain form: "/a/b" (no trailing slash), "/" for the root */
	public static String normalize(String path) {
		List<String> names = names(path);
		if (names.isEmpty()) {
			return "/";
		}
		StringBuilder sb = new StringBuilder();
		for (String n : names) {
			sb.append('/').append(n);
		}
		return sb.toString();
	}

	public static String parentPath(String path) {
		List<String> names = names(path);
		if (names.isEmpty()) {
			return null;
		}
		return normalize(join(names.subList(0, names.size() - 1)));
	}

	public static String nameOf(String path) {
		List<String> names = names(path);
		return names.isEmpty() ? "" : names.get(names.size() - 1);
	}

	private static String join(List<String> names) {
		StringBuilder sb = new StringBuilder("/");
		for (String n : names) {
			sb.append(n).append('/');
		}
		return sb.toString();
	}

	private static String child(String parentPath, String name) {
		return parentPath.equals("/") ? "/" + name : parentPath + "/" + name;
	}

	private static void validateName(String path, String name) {
		if (name == null || name.trim().length() == 0 || name.indexOf('/') >= 0 || name.indexOf('\\') >= 0) {
			throw invalid(path, "Not a valid name: " + name);
		}
	}

	private static void attach(Node parent, Node node) {
		node.parent = parent;
		parent.children.put(node.name, node);
	}

	private static void detach(Node node) {
		if (node.parent != null) {
			node.parent.children.remove(node.name);
			node.parent = null;
		}
	}

	/** The object type of a new file, from its extension. */
	private static String fileType(String name) {
		String n = name.toLowerCase();
		if (n.endsWith(".job")) {
			return TypeConstants.TYPE_JOB;
		} else if (n.endsWith(".sas")) {
			return "sas:sasprogram";
		} else if (n.endsWith(".pdf")) {
			return TypeConstants.TYPE_PDF;
		} else if (n.endsWith(".sas7bdat")) {
			return TypeConstants.TYPE_SAS_DATASET;
		}
		return TypeConstants.TYPE_FILE;
	}

	private static void audit(String action, Node n) {
		AuditRecorder.record(action, n.objectType, n.identifier, n.name, n.getPath());
	}

	private static boolean isDescendantOrSelf(Node node, Node ancestor) {
		for (Node n = node; n != null; n = n.parent) {
			if (n == ancestor) {
				return true;
			}
		}
		return false;
	}

	private static void collectFiles(Node n, List<Node> into) {
		if (n.container) {
			for (Node c : n.children.values()) {
				collectFiles(c, into);
			}
		} else {
			into.add(n);
		}
	}

	// ----------------------------------------------------------------------------- versions

	private static int[] parseLabel(String path, String label) {
		if (label == null || label.trim().isEmpty()) {
			throw invalid(path, "A version label is required");
		}
		int dot = label.indexOf('.');
		if (dot < 1 || dot == label.length() - 1 || label.indexOf('.', dot + 1) >= 0) {
			throw invalid(path, "Invalid version syntax, expected major.minor (e.g. 1.0): '" + label + "'");
		}
		String major = label.substring(0, dot);
		String minor = label.substring(dot + 1);
		if ((major.length() > 1 && major.startsWith("0")) || (minor.length() > 1 && minor.startsWith("0"))) {
			throw invalid(path, "Invalid version syntax, numbers cannot lead with zeroes: '" + label + "'");
		}
		try {
			int[] rval = new int[] { Integer.parseInt(major), Integer.parseInt(minor) };
			if (rval[0] < 0 || rval[1] < 0 || rval[0] > 99999 || rval[1] > 99999) {
				throw invalid(path, "Invalid version syntax, numbers must be from 0 to 99999: '" + label + "'");
			}
			if (rval[0] == 0 && rval[1] == 0) {
				throw invalid(path, "Invalid version: '" + label + "'");
			}
			return rval;
		} catch (NumberFormatException e) {
			throw invalid(path, "Invalid version syntax, major and minor must be integers: '" + label + "'");
		}
	}

	/**
	 * The label of the next version: MAJOR gives (major+1).0, MINOR major.(minor+1), CUSTOM the
	 * custom label, which must be above the current one. Without a current version MAJOR starts at
	 * 1.0 and MINOR at 0.1.
	 */
	public static String nextLabel(String path, String current, String versionType, String customLabel) {
		String type = versionType == null ? MINOR : versionType.toUpperCase();
		if (CUSTOM.equals(type)) {
			int[] c = parseLabel(path, customLabel);
			if (current != null) {
				int[] cur = parseLabel(path, current);
				if (c[0] < cur[0] || (c[0] == cur[0] && c[1] <= cur[1])) {
					throw invalid(path, "Version " + customLabel + " must be greater than the current version " + current);
				}
			}
			return customLabel.trim();
		}
		if (current == null) {
			return MAJOR.equals(type) ? "1.0" : "0.1";
		}
		int[] cur = parseLabel(path, current);
		if (MAJOR.equals(type)) {
			return (cur[0] + 1) + ".0";
		}
		if (MINOR.equals(type)) {
			return cur[0] + "." + (cur[1] + 1);
		}
		throw invalid(path, "Unknown version type: " + versionType);
	}

	// ----------------------------------------------------------------------------- repository reads

	/** Makes the depot of a user that exists, when missing. */
	private Node userDepot(String userId) {
		Node users = root.children.get("Users");
		Node depot = users.children.get(userId);
		if (depot == null && userService != null && userService.userExists(userId)) {
			depot = new Node(userId, true, Depot.OBJECT_TYPE, AuthenticationConstants.USERID_SYSTEM);
			attach(users, depot);
		}
		return depot;
	}

	/** @return the repository item at the path, or null */
	public synchronized Node find(String path) {
		List<String> names = names(path);
		Node n = root;
		for (int i = 0; i < names.size(); i++) {
			Node next = n.children.get(names.get(i));
			if (next == null && i == 1 && n.parent == root && n.name.equals("Users")) {
				next = userDepot(names.get(1));
			}
			if (next == null) {
				return null;
			}
			n = next;
		}
		return n;
	}

	/** @return the repository item at the path */
	public synchronized Node get(String path) {
		Node n = find(path);
		if (n == null) {
			throw notFound(normalize(path));
		}
		return n;
	}

	private Node getFile(String path) {
		Node n = get(path);
		if (n.container) {
			throw state(n.getPath(), "Not a file: " + n.getPath());
		}
		return n;
	}

	/** @return the repository item with the identifier */
	public synchronized Node getByIdentifier(String identifier) {
		Node n = findById(root, identifier);
		if (n == null) {
			throw new ContentStoreException(Kind.NOT_FOUND, null, "No repository item has the identifier " + identifier);
		}
		return n;
	}

	private static Node findById(Node n, String identifier) {
		if (n.identifier.equals(identifier)) {
			return n;
		}
		for (Node c : n.children.values()) {
			Node f = findById(c, identifier);
			if (f != null) {
				return f;
			}
		}
		return null;
	}

	/**
	 * The items below a container, in name order: direct children for depth 1, every level for a
	 * depth below 1.
	 */
	public synchronized List<Node> children(String path, int depth) {
		Node n = get(path);
		if (!n.container) {
			throw state(n.getPath(), "Not a container: " + n.getPath());
		}
		if (n.parent == root && n.name.equals("Users") && userService != null) {
			for (UserDescriptor ud : userService.getAllUserDescriptors()) {
				userDepot(ud.getUserId());
			}
		}
		List<Node> rval = new ArrayList<Node>();
		addChildren(n, depth, rval);
		return rval;
	}

	private static void addChildren(Node n, int depth, List<Node> into) {
		for (Node c : n.children.values()) {
			into.add(c);
			if (c.container && depth != 1) {
				addChildren(c, depth < 1 ? depth : depth - 1, into);
			}
		}
	}

	/** @return the version of a file with the label */
	public synchronized Version getVersion(String path, String label) {
		Node n = getFile(path);
		for (Version v : n.versions) {
			if (v.label.equals(label)) {
				return v;
			}
		}
		throw new ContentStoreException(Kind.NOT_FOUND, n.getPath(), "Version " + label + " of " + n.getPath() + " does not exist");
	}

	/** @return the bytes of a file, of the version with the label when one is given */
	public synchronized byte[] read(String path, String label) {
		if (label != null && label.length() > 0) {
			return getVersion(path, label).getContent();
		}
		return getFile(path).getContent();
	}

	// ----------------------------------------------------------------------------- repository writes

	/**
	 * Where the API's callers may create: not in the root and not in /Users themselves (those
	 * hold organizations and the users' depots).
	 */
	private static void checkLocation(Node parent, String path) {
		if (parent.parent == null || (parent.parent.parent == null && parent.name.equals("Users"))) {
			throw invalid(path, "Items cannot be created directly in " + parent.getPath()
					+ "; use a user's depot (/Users/<userId>) or an organization's folders");
		}
	}

	private Node parentFor(String path, boolean parents, boolean checkLocation) {
		List<String> names = names(path);
		if (names.isEmpty()) {
			throw new ContentStoreException(Kind.EXISTS, "/", "The root always exists");
		}
		String parentPath = normalize(join(names.subList(0, names.size() - 1)));
		Node parent = find(parentPath);
		if (parent == null) {
			if (!parents) {
				throw new ContentStoreException(Kind.NOT_FOUND, parentPath, "Parent folder not found: " + parentPath);
			}
			parent = createContainerInternal(parentPath, TypeConstants.TYPE_FOLDER, true, checkLocation);
		}
		if (!parent.container) {
			throw invalid(path, "The parent is a file: " + parent.getPath());
		}
		return parent;
	}

	private Node createContainerInternal(String path, String objectType, boolean parents, boolean checkLocation) {
		String name = nameOf(path);
		Node parent = parentFor(path, parents, checkLocation);
		Node existing = parent.children.get(name);
		if (existing != null) {
			throw new ContentStoreException(Kind.EXISTS, existing.getPath(), "Repository item already exists: " + existing.getPath());
		}
		if (checkLocation) {
			checkLocation(parent, path);
		}
		validateName(path, name);
		Node n = new Node(name, true, objectType, currentUserId());
		attach(parent, n);
		parent.touch(n.createdBy);
		audit("created", n);
		return n;
	}

	/**
	 * Creates a container of the type. With checkLocation the API's rule on where items go
	 * applies.
	 */
	public synchronized Node createContainer(String path, String objectType, boolean parents, boolean checkLocation) {
		return createContainerInternal(path, objectType == null ? TypeConstants.TYPE_FOLDER : objectType, parents, checkLocation);
	}

	/**
	 * Creates a file; with a version label it is versioned from that label on.
	 */
	public synchronized Node createFile(String path, byte[] content, boolean parents, String versionLabel,
			String comment, boolean checkLocation) {
		String name = nameOf(path);
		Node parent = parentFor(path, parents, checkLocation);
		Node existing = parent.children.get(name);
		if (existing != null) {
			throw new ContentStoreException(Kind.EXISTS, existing.getPath(), "Repository item already exists: " + existing.getPath());
		}
		if (checkLocation) {
			checkLocation(parent, path);
		}
		validateName(path, name);
		if (versionLabel != null) {
			parseLabel(path, versionLabel);
		}
		String userId = currentUserId();
		Node n = new Node(name, false, fileType(name), userId);
		n.content = content.clone();
		if (versionLabel != null) {
			n.versioned = true;
			n.versions.add(new Version(versionLabel.trim(), n.content, comment, userId));
		}
		attach(parent, n);
		parent.touch(userId);
		audit("created", n);
		return n;
	}

	private void checkWritable(Node n, String userId) {
		if (n.checkedOutBy != null) {
			throw state(n.getPath(), n.getPath() + " is checked out by " + n.checkedOutBy);
		}
		if (n.lockedBy != null && !n.lockedBy.equals(userId)) {
			throw state(n.getPath(), n.getPath() + " is locked by " + n.lockedBy);
		}
	}

	/**
	 * Replaces the bytes of a file that is not checked out. A versioned file gets a new version
	 * (of the type, MINOR when none is given) with the comment.
	 */
	public synchronized Node writeFile(String path, byte[] content, String versionType, String customLabel, String comment) {
		Node n = getFile(path);
		String userId = currentUserId();
		checkWritable(n, userId);
		if (n.versioned) {
			String label = nextLabel(n.getPath(), n.getCurrentVersion().label, versionType, customLabel);
			n.versions.add(new Version(label, content.clone(), comment, userId));
		}
		n.content = content.clone();
		n.touch(userId);
		audit("updated", n);
		return n;
	}

	/**
	 * Deletes an item with all it holds, unless a file in it is checked out or locked by another
	 * user.
	 *
	 * @return the paths of the files deleted
	 */
	public synchronized List<String> delete(String path) {
		Node n = get(path);
		if (n.parent == null || n.parent == root && n.name.equals("Users")) {
			throw state(n.getPath(), "Cannot delete " + n.getPath());
		}
		String userId = currentUserId();
		List<Node> files = new ArrayList<Node>();
		collectFiles(n, files);
		List<String> rval = new ArrayList<String>();
		for (Node f : files) {
			checkWritable(f, userId);
			rval.add(f.getPath());
		}
		audit("deleted", n);
		Node parent = n.parent;
		String path0 = n.getPath();
		detach(n);
		parent.touch(userId);
		if (deleteListener != null) {
			deleteListener.deleted(n, path0, rval);
		}
		return rval;
	}

	/** Puts a deleted item back at the path; the parent folder must exist and the name be free. */
	public synchronized Node restore(Node n, String path) {
		String parentPath = parentPath(path);
		Node parent = parentPath == null ? null : find(parentPath);
		if (parent == null || !parent.container) {
			throw new ContentStoreException(Kind.NOT_FOUND, parentPath, "Parent folder not found: " + parentPath);
		}
		String name = nameOf(path);
		if (parent.children.containsKey(name)) {
			throw new ContentStoreException(Kind.EXISTS, normalize(path), "Repository item already exists: " + normalize(path));
		}
		n.name = name;
		attach(parent, n);
		parent.touch(currentUserId());
		audit("restored", n);
		return n;
	}

	private Node deepCopy(Node source, String name, String userId) {
		Node n = new Node(name, source.container, source.objectType, userId);
		n.attributes = copyAttributes(source.attributes);
		if (source.container) {
			for (Node c : source.children.values()) {
				attach(n, deepCopy(c, c.name, userId));
			}
		} else {
			n.content = source.content;
			n.versioned = source.versioned;
			n.versions.addAll(source.versions);
		}
		return n;
	}

	/**
	 * Copies an item (a folder with all it holds, a file with its versions) into a folder under a
	 * new name.
	 */
	public synchronized Node copy(String sourcePath, String destinationFolderPath, String newName) {
		Node source = get(sourcePath);
		Node dest = get(destinationFolderPath);
		String name = newName == null || newName.isEmpty() ? source.name : newName;
		String target = child(dest.getPath(), name);
		if (!dest.container) {
			throw invalid(target, "The destination is not a folder: " + dest.getPath());
		}
		if (source.container && isDescendantOrSelf(dest, source)) {
			throw invalid(target, "Cannot copy " + source.getPath() + " into itself");
		}
		if (dest.children.containsKey(name)) {
			throw new ContentStoreException(Kind.EXISTS, target, "Repository item already exists: " + target);
		}
		checkLocation(dest, target);
		validateName(target, name);
		String userId = currentUserId();
		Node copy = deepCopy(source, name, userId);
		attach(dest, copy);
		dest.touch(userId);
		audit("copied", copy);
		return copy;
	}

	/**
	 * Moves an item to a new path (parent folder and name); with overwrite an existing file there
	 * is replaced.
	 */
	public synchronized Node move(String sourcePath, String destinationPath, boolean overwrite) {
		Node source = get(sourcePath);
		String target = normalize(destinationPath);
		Node dest = find(parentPath(target));
		if (dest == null) {
			throw new ContentStoreException(Kind.NOT_FOUND, parentPath(target), "Destination folder not found: " + parentPath(target));
		}
		if (!dest.container) {
			throw invalid(target, "The destination is not a folder: " + dest.getPath());
		}
		if (source.parent == null || source.parent == root || source.parent.parent == root && source.parent.name.equals("Users")) {
			throw state(source.getPath(), "Cannot move " + source.getPath());
		}
		if (source.container && isDescendantOrSelf(dest, source)) {
			throw invalid(target, "Cannot move " + source.getPath() + " into itself");
		}
		String userId = currentUserId();
		List<Node> files = new ArrayList<Node>();
		collectFiles(source, files);
		for (Node f : files) {
			checkWritable(f, userId);
		}
		String name = nameOf(target);
		Node existing = dest.children.get(name);
		if (existing != null && existing != source) {
			if (!overwrite || existing.container) {
				throw new ContentStoreException(Kind.EXISTS, target, "Repository item already exists: " + target);
			}
			checkWritable(existing, userId);
			detach(existing);
		}
		validateName(target, name);
		Node oldParent = source.parent;
		detach(source);
		source.name = name;
		attach(dest, source);
		oldParent.touch(userId);
		dest.touch(userId);
		audit("moved", source);
		return source;
	}

	public synchronized Node rename(String path, String newName) {
		Node n = get(path);
		if (n.parent == null) {
			throw state("/", "Cannot rename the root");
		}
		validateName(path, newName);
		if (n.parent.children.containsKey(newName) && !n.name.equals(newName)) {
			String target = child(n.parent.getPath(), newName);
			throw new ContentStoreException(Kind.EXISTS, target, "Repository item already exists: " + target);
		}
		String userId = currentUserId();
		if (!n.container) {
			checkWritable(n, userId);
		}
		Node parent = n.parent;
		detach(n);
		n.name = newName;
		attach(parent, n);
		n.touch(userId);
		audit("renamed", n);
		return n;
	}

	/**
	 * Sets the type (when given) and the attributes that callers may set; the server's own
	 * attributes in the list are ignored.
	 */
	public synchronized Node update(String path, String objectType, List<Attribute> attributes) {
		Node n = get(path);
		if (objectType != null) {
			n.objectType = objectType;
		}
		if (attributes != null) {
			List<Attribute> kept = new ArrayList<Attribute>();
			for (Attribute a : attributes) {
				if (a != null && a.getName() != null && !SERVER_ATTRIBUTES.contains(a.getName())) {
					kept.add(new Attribute(a.getName(), a.getValue()));
				}
			}
			n.attributes = kept;
		}
		n.touch(currentUserId());
		audit("updated", n);
		return n;
	}

	public synchronized Node lock(String path) {
		Node n = getFile(path);
		if (n.lockedBy != null) {
			throw state(n.getPath(), n.getPath() + " is already locked by " + n.lockedBy);
		}
		n.lockedBy = currentUserId();
		audit("locked", n);
		return n;
	}

	public synchronized Node unlock(String path) {
		Node n = getFile(path);
		String userId = currentUserId();
		if (n.lockedBy == null) {
			throw state(n.getPath(), n.getPath() + " is not locked");
		}
		if (!n.lockedBy.equals(userId)) {
			throw state(n.getPath(), n.getPath() + " is locked by " + n.lockedBy);
		}
		n.lockedBy = null;
		audit("unlocked", n);
		return n;
	}

	/** Makes a file versioned; its bytes become the first version, with the label. */
	public synchronized Node enableVersioning(String path, String label, String comment) {
		Node n = getFile(path);
		if (n.versioned) {
			throw state(n.getPath(), n.getPath() + " is already versioned");
		}
		String userId = currentUserId();
		checkWritable(n, userId);
		parseLabel(n.getPath(), label);
		n.versioned = true;
		n.versions.clear();
		n.versions.add(new Version(label.trim(), n.content, comment, userId));
		n.touch(userId);
		audit("versioningEnabled", n);
		return n;
	}

	/** Makes a file unversioned; its current bytes stay, its versions go. */
	public synchronized Node disableVersioning(String path) {
		Node n = getFile(path);
		if (!n.versioned) {
			throw state(n.getPath(), n.getPath() + " is not versioned");
		}
		String userId = currentUserId();
		checkWritable(n, userId);
		n.versioned = false;
		n.versions.clear();
		n.touch(userId);
		audit("versioningDisabled", n);
		return n;
	}

	// ----------------------------------------------------------------------------- workspaces

	private UserArea area(String userId) {
		if (userId == null) {
			throw new IllegalArgumentException("A user is required");
		}
		UserArea a = areas.get(userId);
		if (a == null) {
			a = new UserArea(userId);
			areas.put(userId, a);
		}
		return a;
	}

	private UserArea area(Workspace workspace) {
		if (workspace == null || workspace.getIdentifier() == null) {
			throw new IllegalArgumentException("A workspace is required");
		}
		for (UserArea a : areas.values()) {
			if (a.workspace.getIdentifier().equals(workspace.getIdentifier())) {
				return a;
			}
		}
		throw new ContentStoreException(Kind.NOT_FOUND, null, "No workspace has the identifier " + workspace.getIdentifier());
	}

	/** @return the workspace of the user (made when first asked for) */
	public synchronized Workspace getWorkspace(String userId) {
		Workspace w = area(userId).workspace;
		Workspace rval = new Workspace();
		rval.setIdentifier(w.getIdentifier());
		rval.setName(w.getName());
		rval.setPath(w.getPath());
		return rval;
	}

	public synchronized boolean workspaceExists(String identifier) {
		for (UserArea a : areas.values()) {
			if (a.workspace.getIdentifier().equals(identifier)) {
				return true;
			}
		}
		return false;
	}

	/** @return the user whose workspace it is */
	public synchronized String ownerOf(Workspace workspace) {
		return area(workspace).userId;
	}

	private static Node wsFindIn(UserArea a, String path) {
		Node n = a.root;
		for (String name : names(path)) {
			n = n.children.get(name);
			if (n == null) {
				return null;
			}
		}
		return n;
	}

	public synchronized Node wsFind(String userId, String path) {
		return wsFindIn(area(userId), path);
	}

	public synchronized Node wsGet(String userId, String path) {
		Node n = wsFind(userId, path);
		if (n == null) {
			throw wsNotFound(normalize(path));
		}
		return n;
	}

	private static Node wsParentFor(UserArea a, String path, boolean parents) {
		List<String> names = names(path);
		if (names.isEmpty()) {
			throw new ContentStoreException(Kind.EXISTS, "/", "The workspace root always exists");
		}
		Node n = a.root;
		for (int i = 0; i < names.size() - 1; i++) {
			Node next = n.children.get(names.get(i));
			if (next == null) {
				String p = normalize(join(names.subList(0, i + 1)));
				if (!parents) {
					throw new ContentStoreException(Kind.NOT_FOUND, p, "Parent folder not found in the workspace: " + p);
				}
				validateName(p, names.get(i));
				next = new Node(names.get(i), true, TypeConstants.TYPE_CONTAINER, a.userId);
				attach(n, next);
			}
			if (!next.container) {
				throw invalid(path, "The parent is a file: " + next.getPath());
			}
			n = next;
		}
		return n;
	}

	public synchronized Node wsCreateContainer(String userId, String path, boolean parents) {
		UserArea a = area(userId);
		Node parent = wsParentFor(a, path, parents);
		String name = nameOf(path);
		if (parent.children.containsKey(name)) {
			throw new ContentStoreException(Kind.EXISTS, normalize(path), "Workspace item already exists: " + normalize(path));
		}
		validateName(path, name);
		Node n = new Node(name, true, TypeConstants.TYPE_CONTAINER, a.userId);
		attach(parent, n);
		parent.touch(a.userId);
		return n;
	}

	/**
	 * Writes a workspace file. With mustBeNew an existing item is refused; otherwise an existing
	 * file is overwritten (a folder is refused).
	 */
	public synchronized Node wsWriteFile(String userId, String path, byte[] content, boolean parents, boolean mustBeNew) {
		return wsWrite(area(userId), path, content, parents, mustBeNew);
	}

	private static Node wsWrite(UserArea a, String path, byte[] content, boolean parents, boolean mustBeNew) {
		Node parent = wsParentFor(a, path, parents);
		String name = nameOf(path);
		Node n = parent.children.get(name);
		if (n != null && (mustBeNew || n.container)) {
			throw new ContentStoreException(Kind.EXISTS, n.getPath(), "Workspace item already exists: " + n.getPath());
		}
		if (n == null) {
			validateName(path, name);
			n = new Node(name, false, fileType(name), a.userId);
			attach(parent, n);
			parent.touch(a.userId);
		}
		n.content = content.clone();
		n.touch(a.userId);
		return n;
	}

	public synchronized void wsDelete(String userId, String path) {
		UserArea a = area(userId);
		Node n = wsFindIn(a, path);
		if (n == null) {
			throw wsNotFound(normalize(path));
		}
		if (n.parent == null) {
			throw state("/", "Cannot delete the workspace root");
		}
		Node parent = n.parent;
		detach(n);
		parent.touch(a.userId);
		String p = normalize(path);
		a.markedForAdd.remove(p);
	}

	public synchronized Node wsCopy(String userId, String sourcePath, String destinationFolderPath, String newName) {
		UserArea a = area(userId);
		Node source = wsFindIn(a, sourcePath);
		if (source == null) {
			throw wsNotFound(normalize(sourcePath));
		}
		Node dest = wsFindIn(a, destinationFolderPath);
		if (dest == null || !dest.container) {
			throw wsNotFound(normalize(destinationFolderPath));
		}
		String name = newName == null || newName.isEmpty() ? source.name : newName;
		String target = child(dest.getPath(), name);
		if (source.container && isDescendantOrSelf(dest, source)) {
			throw invalid(target, "Cannot copy " + source.getPath() + " into itself");
		}
		if (dest.children.containsKey(name)) {
			throw new ContentStoreException(Kind.EXISTS, target, "Workspace item already exists: " + target);
		}
		validateName(target, name);
		Node copy = deepCopy(source, name, a.userId);
		attach(dest, copy);
		dest.touch(a.userId);
		return copy;
	}

	public synchronized Node wsMove(String userId, String sourcePath, String destinationFolderPath, String newName) {
		UserArea a = area(userId);
		Node source = wsFindIn(a, sourcePath);
		if (source == null) {
			throw wsNotFound(normalize(sourcePath));
		}
		if (source.parent == null) {
			throw state("/", "Cannot move the workspace root");
		}
		Node dest = wsFindIn(a, destinationFolderPath);
		if (dest == null || !dest.container) {
			throw wsNotFound(normalize(destinationFolderPath));
		}
		String name = newName == null || newName.isEmpty() ? source.name : newName;
		String target = child(dest.getPath(), name);
		if (source.container && isDescendantOrSelf(dest, source)) {
			throw invalid(target, "Cannot move " + source.getPath() + " into itself");
		}
		if (dest.children.containsKey(name)) {
			throw new ContentStoreException(Kind.EXISTS, target, "Workspace item already exists: " + target);
		}
		validateName(target, name);
		Node oldParent = source.parent;
		detach(source);
		source.name = name;
		attach(dest, source);
		oldParent.touch(a.userId);
		dest.touch(a.userId);
		return source;
	}

	public synchronized Node wsRename(String userId, String path, String newName) {
		UserArea a = area(userId);
		Node n = wsFindIn(a, path);
		if (n == null) {
			throw wsNotFound(normalize(path));
		}
		if (n.parent == null) {
			throw state("/", "Cannot rename the workspace root");
		}
		validateName(path, newName);
		if (n.parent.children.containsKey(newName) && !n.name.equals(newName)) {
			String target = child(n.parent.getPath(), newName);
			throw new ContentStoreException(Kind.EXISTS, target, "Workspace item already exists: " + target);
		}
		Node parent = n.parent;
		detach(n);
		n.name = newName;
		attach(parent, n);
		n.touch(a.userId);
		return n;
	}

	/** The items below a workspace container: direct children for depth 1, all for below 1. */
	public synchronized List<Node> wsChildren(String userId, String path, int depth) {
		Node n = wsGet(userId, path);
		if (!n.container) {
			throw state(n.getPath(), "Not a container: " + n.getPath());
		}
		List<Node> rval = new ArrayList<Node>();
		addChildren(n, depth, rval);
		return rval;
	}

	// ----------------------------------------------------------------------------- synchronization

	private static void record(UserArea a, Node repositoryFile, String path) {
		Version v = repositoryFile.getCurrentVersion();
		a.sync.put(path, new SyncRecord(v == null ? null : v.label, repositoryFile.content));
	}

	/**
	 * Checks out a versioned file to the user: the file is locked to the user and its bytes are
	 * copied to the same path in the user's workspace.
	 */
	public synchronized void checkout(String userId, String path) {
		UserArea a = area(userId);
		Node n = getFile(path);
		if (!n.versioned) {
			throw state(n.getPath(), "Only versioned files can be checked out: " + n.getPath());
		}
		if (n.checkedOutBy != null) {
			throw state(n.getPath(), n.getPath() + " is already checked out by " + n.checkedOutBy);
		}
		if (n.lockedBy != null && !n.lockedBy.equals(userId)) {
			throw state(n.getPath(), n.getPath() + " is locked by " + n.lockedBy);
		}
		wsWrite(a, n.getPath(), n.content, true, false);
		n.checkedOutBy = userId;
		n.checkedOutDate = new Date();
		record(a, n, n.getPath());
		audit("checkedOut", n);
	}

	/**
	 * Checks a file in from the user's workspace. A file checked out to the user gets a new version
	 * (type and label as given) with the workspace bytes and the comment, and is released unless
	 * keepCheckedOut. A file marked for add is created in the repository, versioned when
	 * versionNewFiles (starting at the label that the type gives).
	 *
	 * @return the repository file
	 */
	public synchronized Node checkin(String userId, String path, String versionType, String customLabel, String comment,
			boolean keepCheckedOut, boolean versionNewFiles) {
		UserArea a = area(userId);
		String p = normalize(path);
		Node ws = wsFindIn(a, p);
		if (ws == null || ws.container) {
			throw wsNotFound(p);
		}
		Node n = find(p);
		if (n == null) {
			if (!a.markedForAdd.contains(p)) {
				throw new ContentStoreException(Kind.NOT_FOUND, p, p + " is neither in the repository nor marked for add");
			}
			String label = versionNewFiles ? nextLabel(p, null, versionType, customLabel) : null;
			n = createFile(p, ws.content, true, label, comment, true);
			a.markedForAdd.remove(p);
			record(a, n, p);
			audit("checkedIn", n);
			return n;
		}
		if (n.container) {
			throw state(p, "Not a file: " + p);
		}
		if (!userId.equals(n.checkedOutBy)) {
			throw state(p, n.checkedOutBy == null ? p + " is not checked out" : p + " is checked out by " + n.checkedOutBy);
		}
		String label = nextLabel(p, n.getCurrentVersion() == null ? null : n.getCurrentVersion().label, versionType, customLabel);
		n.content = ws.content.clone();
		n.versions.add(new Version(label, n.content, comment, userId));
		n.touch(userId);
		if (!keepCheckedOut) {
			n.checkedOutBy = null;
			n.checkedOutDate = null;
		}
		record(a, n, p);
		audit("checkedIn", n);
		return n;
	}

	/**
	 * Releases the user's checkout of a file and copies the repository's bytes back to the
	 * workspace.
	 */
	public synchronized void undoCheckout(String userId, String path) {
		UserArea a = area(userId);
		Node n = getFile(path);
		if (n.checkedOutBy == null) {
			throw state(n.getPath(), n.getPath() + " is not checked out");
		}
		if (!n.checkedOutBy.equals(userId)) {
			throw state(n.getPath(), n.getPath() + " is checked out by " + n.checkedOutBy);
		}
		n.checkedOutBy = null;
		n.checkedOutDate = null;
		wsWrite(a, n.getPath(), n.content, true, false);
		record(a, n, n.getPath());
		audit("checkoutUndone", n);
	}

	/**
	 * Copies the current bytes of a repository file, or of every file in a folder, into the user's
	 * workspace. Without overwrite a workspace file that was changed since it was last synchronized,
	 * or that is checked out to the user, is left as it is.
	 */
	public synchronized void getLatest(String userId, String path, boolean overwrite, boolean emptyFolders) {
		UserArea a = area(userId);
		Node n = get(path);
		List<Node> files = new ArrayList<Node>();
		collectFiles(n, files);
		for (Node f : files) {
			String p = f.getPath();
			Node ws = wsFindIn(a, p);
			if (ws != null && !overwrite) {
				SyncRecord s = a.sync.get(p);
				boolean changed = ws.container || s == null || !Arrays.equals(s.content, ws.content);
				if (changed || userId.equals(f.checkedOutBy)) {
					continue;
				}
			}
			wsWrite(a, p, f.content, true, false);
			record(a, f, p);
		}
		if (emptyFolders && n.container) {
			List<Node> all = new ArrayList<Node>();
			addChildren(n, -1, all);
			all.add(n);
			for (Node c : all) {
				if (c.container && wsFindIn(a, c.getPath()) == null && c.parent != null) {
					wsParentFor(a, c.getPath() + "/x", true);
				}
			}
		}
	}

	/** Copies a version of a repository file into the user's workspace. */
	public synchronized void getSpecificVersion(String userId, String path, String label) {
		UserArea a = area(userId);
		Version v = getVersion(path, label);
		String p = normalize(path);
		wsWrite(a, p, v.content, true, false);
		a.sync.put(p, new SyncRecord(v.label, v.content));
	}

	/** Marks a workspace file that is not in the repository for adding at the next checkin. */
	public synchronized void markForAdd(String userId, String path) {
		UserArea a = area(userId);
		String p = normalize(path);
		Node ws = wsFindIn(a, p);
		if (ws == null) {
			throw wsNotFound(p);
		}
		if (ws.container) {
			throw invalid(p, "Only files can be marked for add: " + p);
		}
		if (find(p) != null) {
			throw new ContentStoreException(Kind.EXISTS, p, "Repository item already exists: " + p);
		}
		a.markedForAdd.add(p);
	}

	/**
	 * The synchronization state of a file for the user, or null when the path is a file neither in
	 * the repository nor in the workspace.
	 */
	public synchronized SynchronizationEntry synchronizationEntry(String userId, String path) {
		UserArea a = area(userId);
		String p = normalize(path);
		Node r = find(p);
		if (r != null && r.container) {
			r = null;
		}
		Node w = wsFindIn(a, p);
		if (w != null && w.container) {
			w = null;
		}
		boolean marked = a.markedForAdd.contains(p);
		if (r == null && w == null && !marked) {
			return null;
		}
		SyncRecord s = a.sync.get(p);
		Version rv = r == null ? null : r.getCurrentVersion();
		SynchronizationEntry se = new SynchronizationEntry(p,
				r == null ? null : new RepositoryFileInfo(r.identifier, p, rv == null ? null : rv.label, r.lastModified,
						r.content.length, r.checkedOutBy != null, r.checkedOutBy),
				s == null ? null : new SynchronizationFileInfo(p, s.version, s.date, s.content.length),
				w == null ? null : new WorkspaceFileInfo(p, w.lastModified, w.content.length));
		se.setIdentifier(r == null ? null : r.identifier);
		se.setWorkspaceIdentifier(a.workspace.getIdentifier());
		se.setUserId(userId);
		se.setSynchronizationDate(s == null ? null : s.date);
		if (r != null && w != null) {
			se.setFileStatus(SynchronizationEntry.FileStatus.WORKSPACE_AND_REPOSITORY);
		} else if (r != null) {
			se.setFileStatus(SynchronizationEntry.FileStatus.REPOSITORY_ONLY);
		} else if (w != null) {
			se.setFileStatus(SynchronizationEntry.FileStatus.WORKSPACE_ONLY);
		} else {
			se.setFileStatus(SynchronizationEntry.FileStatus.NON_EXISTENT);
		}
		if (s == null) {
			se.setSynchronizationStatus(SynchronizationEntry.SynchronizationStatus.NOT_SYNCED);
		} else if (r != null && w != null && Arrays.equals(s.content, w.content)
				&& (s.version == null ? rv == null : rv != null && s.version.equals(rv.label))) {
			se.setSynchronizationStatus(SynchronizationEntry.SynchronizationStatus.IN_SYNC);
		} else {
			se.setSynchronizationStatus(SynchronizationEntry.SynchronizationStatus.OUT_OF_SYNC);
		}
		if (r != null && userId.equals(r.checkedOutBy)) {
			se.setCheckoutStatus(SynchronizationEntry.CheckoutStatus.CHECKED_OUT);
		} else if (marked) {
			se.setCheckoutStatus(SynchronizationEntry.CheckoutStatus.MARKED_FOR_ADD);
		} else {
			se.setCheckoutStatus(SynchronizationEntry.CheckoutStatus.NOT_CHECKED_OUT);
		}
		return se;
	}

	// ----------------------------------------------------------------------------- descriptors

	private static List<Attribute> copyAttributes(List<Attribute> attributes) {
		List<Attribute> rval = new ArrayList<Attribute>();
		for (Attribute a : attributes) {
			rval.add(new Attribute(a.getName(), a.getValue()));
		}
		return rval;
	}

	/** The attributes an item shows: the callers' ones and the server's (dates, authors, version). */
	private static List<Attribute> attributesOf(Node n, Version v) {
		List<Attribute> rval = copyAttributes(n.attributes);
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_CREATED, n.created, false));
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_CREATED_BY, n.createdBy, false));
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED, v == null ? n.lastModified : v.created, false));
		rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_LAST_MODIFIED_BY, v == null ? n.lastModifiedBy : v.createdBy, false));
		if (!n.container) {
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_SIZE, Long.valueOf(v == null ? n.content.length : v.content.length), false));
		}
		if (v != null) {
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_VERSION, v.label, false));
			rval.add(new Attribute(TypeConstants.TYPE_ATTRIBUTE_VERSION_COMMENT, v.comment, false));
		}
		return rval;
	}

	/** @return the attributes that an item shows at its current version */
	public synchronized List<Attribute> getAttributes(Node n) {
		return attributesOf(n, n.getCurrentVersion());
	}

	/** @return the depot view of a repository item, at its current version */
	public synchronized DepotNode toDepotNode(Node n) {
		if (n.container) {
			return new DepotContainer(n.objectType, n.name, n.getPath(), n.identifier, attributesOf(n, null));
		}
		return toDepotFile(n, n.getCurrentVersion());
	}

	/** @return the depot view of a file at a version (null for the current bytes of an unversioned file) */
	public synchronized DepotFile toDepotFile(Node n, Version v) {
		DepotFile df = new DepotFile(n.objectType, n.name, n.getPath(), n.identifier, attributesOf(n, v));
		df.setSize(v == null ? n.content.length : v.content.length);
		df.setLocked(n.lockedBy != null);
		df.setCheckedOut(n.checkedOutBy != null);
		df.setVersioned(n.versioned);
		if (v != null) {
			df.setVersion(new com.ralnoro.lsaf.svcs.content.depot.client.Version(v.label));
		}
		return df;
	}

	/**
	 * Where a resource URI points: "sdd:/a/b%20c.txt?version=1.0", "sdd:///a/b" or "work:/a/b".
	 */
	public static final class Location {
		private final boolean repository;
		private final String path;
		private final String version;

		private Location(boolean repository, String path, String version) {
			this.repository = repository;
			this.path = path;
			this.version = version;
		}

		/** @return true for the repository, false for the workspace */
		public boolean isRepository() {
			return repository;
		}

		/** @return the decoded path */
		public String getPath() {
			return path;
		}

		/** @return the version label of the query, or null */
		public String getVersion() {
			return version;
		}
	}

	/**
	 * @return the location of a repository or workspace URI
	 * @throws IllegalArgumentException for anything else
	 */
	public static Location parse(String uriString) {
		URI u;
		try {
			u = new URI(uriString);
		} catch (URISyntaxException | NullPointerException e) {
			throw new IllegalArgumentException("Not a valid resource URI: " + uriString, e);
		}
		String scheme = u.getScheme();
		if (!SCHEME_REPOSITORY.equalsIgnoreCase(scheme) && !SCHEME_WORKSPACE.equalsIgnoreCase(scheme)) {
			throw new IllegalArgumentException("Not a repository or workspace URI: " + uriString);
		}
		String path = u.getPath();
		if (path == null) {
			// opaque form such as "sdd:a/b"
			path = "/" + u.getSchemeSpecificPart();
			int q = path.indexOf('?');
			path = q >= 0 ? path.substring(0, q) : path;
		}
		String version = null;
		if (u.getQuery() != null) {
			for (String param : u.getQuery().split("&")) {
				if (param.startsWith("version=") && param.length() > "version=".length()) {
					version = param.substring("version=".length());
				}
			}
		}
		return new Location(SCHEME_REPOSITORY.equalsIgnoreCase(scheme), normalize(path), version);
	}

	/** @return a resource URI: scheme, the encoded path and the query ("sdd:/a%20b?id=..."), */
	public static String uri(String scheme, String path, String query) {
		try {
			return new URI(scheme, null, path, query, null).toASCIIString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException("Not a valid path: " + path, e);
		}
	}

	/** @return the resource view of a repository item (of a version when one is given) */
	public synchronized Resource toResource(Node n, Version v) {
		String query = "id=" + n.identifier + (v == null ? "" : "&version=" + v.label);
		Resource r = new Resource(uri(SCHEME_REPOSITORY, n.getPath(), query), n.container ? RESOURCE_CONTAINER : RESOURCE_FILE,
				n.objectType);
		fill(r, n, v == null ? n.getCurrentVersion() : v);
		return r;
	}

	private static void fill(Resource r, Node n, Version v) {
		r.setSize(v == null ? n.content.length : v.content.length);
		r.setLastModifiedDate(v == null ? n.lastModified : v.created);
		r.setLocked(n.lockedBy != null);
		r.setCheckedOut(n.checkedOutBy != null);
		r.setVersioned(n.versioned);
		r.setVersion(v == null ? null : v.label);
		r.setVersionLabel(v == null ? null : v.label);
		r.setAttributes(attributesOf(n, v));
	}

	/** @return the resource view of a workspace item */
	public synchronized Resource toWorkspaceResource(Node n) {
		Resource r = new Resource(uri(SCHEME_WORKSPACE, n.getPath(), null), n.container ? RESOURCE_CONTAINER : RESOURCE_FILE,
				n.objectType);
		fill(r, n, null);
		return r;
	}

	/** @return the workspace service's view of a workspace item */
	public synchronized WorkspaceNode toWorkspaceNode(Workspace workspace, Node n) {
		WorkspaceNode rval;
		if (n.container) {
			rval = new WorkspaceContainer();
		} else {
			WorkspaceFile f = new WorkspaceFile();
			f.setSize(n.content.length);
			rval = f;
		}
		rval.setIdentifier(n.identifier);
		rval.setObjectType(n.objectType);
		rval.setName(n.name);
		rval.setPath(n.getPath());
		rval.setWorkspace(workspace);
		rval.setLastModifiedDate(n.lastModified);
		return rval;
	}
}
