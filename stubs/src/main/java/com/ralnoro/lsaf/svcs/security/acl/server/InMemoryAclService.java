// Stand-in for the platform's acl service: keeps, per path of a securable object (repository file or
// container, organization, project, analysis), the owner, the entries (owner, members, users and
// groups with their permission values) and, for a container, the default acl. An object whose acl
// was never stored takes the default acl its container had when the object was created: the
// default entries, and as owner the default owner (propagation USER) or the object's creator
// (propagation CREATOR); a new container also takes that default acl as its own default acl. The objects at the top take the
// host's root default acl. An entry of a user or group that was deleted is read as an unknown
// principal. Changes are recorded in the audit trail.
package com.ralnoro.lsaf.svcs.security.acl.server;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.acl.client.Acl;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainer;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclEntry;
import com.ralnoro.lsaf.svcs.security.acl.client.AclEntry.PermissionValue;
import com.ralnoro.lsaf.svcs.security.acl.client.AclGroup;
import com.ralnoro.lsaf.svcs.security.acl.client.AclGroupUnknown;
import com.ralnoro.lsaf.svcs.security.acl.client.AclMembers;
import com.ralnoro.lsaf.svcs.security.acl.client.AclOwner;
import com.ralnoro.lsaf.svcs.security.acl.client.AclPrincipal;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSecurable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclService;
import com.ralnoro.lsaf.svcs.security.acl.client.AclSystemUser;
import com.ralnoro.lsaf.svcs.security.acl.client.AclUser;
import com.ralnoro.lsaf.svcs.security.acl.client.AclUserUnknown;
import com.ralnoro.lsaf.svcs.security.acl.client.DefaultAcl;
import com.ralnoro.lsaf.svcs.security.acl.client.DefaultAcl.OwnerPropagation;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclOwnerValidationException;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclPrincipalValidationException;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.AclUpdateException;
import com.ralnoro.lsaf.svcs.security.acl.client.exception.DefaultAclOwnerValidationException;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.authentication.server.ServerSecurityContext;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the acls of securable objects by path; every acl handed out is a copy.
 */
public class InMemoryAclService implements AclService {

	/** Principal id of the entry that stands for the owner of an object. */
	public static final String OWNER_PRINCIPAL_ID = "<owner>";
	/** Principal id of the entry that stands for the members of an object's context. */
	public static final String MEMBERS_PRINCIPAL_ID = "<members>";

	/** The acl data kept for one path. */
	private static final class Record {
		private String identifier;
		private ObjectIdentity owningObjectIdentity;
		private AclUser owner;
		private List<AclEntry> entries = new ArrayList<AclEntry>();
		private DefaultAcl defaultAcl;
		/** The default acls replaced so far, and when each was replaced. */
		private final List<DefaultAcl> earlierDefaults = new ArrayList<DefaultAcl>();
		private final List<Date> replacedAt = new ArrayList<Date>();

		/** The default acl in effect at the given time (now for null). */
		private DefaultAcl defaultAclAt(Date when) {
			for (int i = 0; when != null && i < replacedAt.size(); i++) {
				if (when.before(replacedAt.get(i))) {
					return earlierDefaults.get(i);
				}
			}
			return defaultAcl;
		}
	}

	private final Map<String, Record> records = new HashMap<String, Record>();

	private UserService userService;
	private GroupService groupService;

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public void setGroupService(GroupService groupService) {
		this.groupService = groupService;
	}

	// ------------------------------------------------------------------------------ reading

	@Override
	public synchronized Acl getAcl(AclSecurable securable) {
		Record r = recordOf(securable);
		Acl acl = new Acl();
		fill(acl, r.owner, r.entries, r.owningObjectIdentity);
		markUnknown(acl.getEntries());
		return acl;
	}

	@Override
	public synchronized AclContainer getAclContainer(AclContainerSecurable securable) {
		AclContainer c = toAclContainer(recordOf(securable));
		markUnknown(c.getEntries());
		markUnknown(c.getDefaultAcl().getEntries());
		return c;
	}

	/**
	 * An entry of a user or group that no longer exists names an unknown principal.
	 */
	private void markUnknown(List<AclEntry> entries) {
		for (AclEntry e : entries) {
			AclPrincipal p = e.getPrincipal();
			if (p instanceof AclUser && !isKnownUser((AclUser) p)) {
				e.setPrincipal(new AclUserUnknown(p.getPrincipalId()));
			} else if (p instanceof AclGroup && !(p instanceof AclGroupUnknown)) {
				try {
					groupService.getGroupByIdentifier(p.getPrincipalId());
				} catch (GroupNotFoundException ex) {
					e.setPrincipal(new AclGroupUnknown(p.getPrincipalId()));
				}
			}
		}
	}

	// ------------------------------------------------------------------------------ updating

	@Override
	public synchronized Acl updateAcl(AclSecurable securable, Acl acl) throws AclUpdateException {
		Record r = recordOf(securable);
		validate(securable, acl.getOwner(), acl.getEntries());
		boolean ownerChanged = !samePrincipal(r.owner, acl.getOwner());
		boolean entriesChanged = !sameEntries(r.entries, acl.getEntries());
		r.owner = copyPrincipal(acl.getOwner());
		r.entries = copyEntries(acl.getEntries());
		audit(securable, ownerChanged, entriesChanged, false, false);
		return getAcl(securable);
	}

	@Override
	public synchronized AclContainer updateAclContainer(AclContainerSecurable securable, AclContainer aclc)
			throws AclUpdateException {
		Record r = recordOf(securable);
		validate(securable, aclc.getOwner(), aclc.getEntries());
		DefaultAcl newDefault = aclc.getDefaultAcl();
		if (newDefault == null) {
			throw new AclUpdateException(securable, "The acl container of " + describe(securable)
					+ " has no default acl.");
		}
		if (newDefault.getOwnerPropagation() == OwnerPropagation.USER) {
			if (!isKnownUser(newDefault.getOwner())) {
				String id = newDefault.getOwner() == null ? null : newDefault.getOwner().getPrincipalId();
				throw new AclUpdateException(securable, "The default acl of " + describe(securable)
						+ " could not be updated.", new DefaultAclOwnerValidationException(securable,
						newDefault.getOwner(), "The default owner " + id + " is not a known user."));
			}
		}
		validateEntries(securable, newDefault.getEntries());

		boolean ownerChanged = !samePrincipal(r.owner, aclc.getOwner());
		boolean entriesChanged = !sameEntries(r.entries, aclc.getEntries());
		boolean defaultOwnerChanged = r.defaultAcl.getOwnerPropagation() != newDefault.getOwnerPropagation()
				|| !samePrincipal(r.defaultAcl.getOwner(), newDefault.getOwner());
		boolean defaultEntriesChanged = !sameEntries(r.defaultAcl.getEntries(), newDefault.getEntries());

		r.owner = copyPrincipal(aclc.getOwner());
		r.entries = copyEntries(aclc.getEntries());
		if (defaultOwnerChanged || defaultEntriesChanged) {
			r.earlierDefaults.add(r.defaultAcl);
			r.replacedAt.add(new Date());
		}
		r.defaultAcl = copyDefaultAcl(newDefault);
		audit(securable, ownerChanged, entriesChanged, defaultOwnerChanged, defaultEntriesChanged);
		return toAclContainer(r);
	}

	@Override
	public Acl updateAclOwner(AclSecurable securable, AclUser owner) throws AclUpdateException {
		throw new UnsupportedOperationException("updateAclOwner is not supported by this host");
	}

	@Override
	public AclContainer updateAclContainerOwner(AclContainerSecurable securable, AclUser owner)
			throws AclUpdateException {
		throw new UnsupportedOperationException("updateAclContainerOwner is not supported by this host");
	}

	@Override
	public AclContainer updateAclContainerDefaultOwner(AclContainerSecurable securable, AclUser defaultOwner)
			throws AclUpdateException {
		throw new UnsupportedOperationException("updateAclContainerDefaultOwner is not supported by this host");
	}

	// ------------------------------------------------------------------------------ records

	/**
	 * The record of a securable; one is made from the container's default acl when none is kept,
	 * when the one kept belonged to an earlier object at the same path, or when the one kept was made
	 * for a child's default acl (with no owning object yet, and the child's creator as owner).
	 */
	private Record recordOf(AclSecurable securable) {
		String key = keyOf(securable);
		Record r = records.get(key);
		if (r != null && r.identifier != null && securable.getIdentifier() != null
				&& !r.identifier.equals(securable.getIdentifier())) {
			r = null;
		}
		if (r == null || r.owningObjectIdentity == null) {
			r = derive(key, creatorOf(securable), createdOf(securable), securable instanceof AclContainerSecurable,
					securable.getObjectType());
			records.put(key, r);
		}
		if (r.identifier == null) {
			r.identifier = securable.getIdentifier();
		}
		r.owningObjectIdentity = new ObjectIdentity(securable.getObjectType(), securable.getIdentifier());
		if (r.defaultAcl == null && securable instanceof AclContainerSecurable) {
			r.defaultAcl = copyDefaultAcl(defaultAclFor(key, creatorOf(securable), createdOf(securable)));
		}
		return r;
	}

	/**
	 * A new record for the object at the path: the default acl its container had when the object was
	 * created applied. An analysis holds no objects, so its default acl is always the fixed root one.
	 */
	private Record derive(String key, AclUser creator, Date created, boolean container, String objectType) {
		DefaultAcl inherited = defaultAclFor(key, creator, created);
		Record r = new Record();
		r.owner = inherited.getOwnerPropagation() == OwnerPropagation.USER && inherited.getOwner() != null
				? copyPrincipal(inherited.getOwner()) : creator;
		r.entries = copyEntries(inherited.getEntries());
		if (container) {
			r.defaultAcl = copyDefaultAcl(TypeConstants.TYPE_ANALYSIS.equals(objectType) ? rootDefaultAcl() : inherited);
		}
		return r;
	}

	/**
	 * The default acl that applies to an object at the path created at the given time (null: now):
	 * that of its container (whose own record is made first when missing), or the root default acl
	 * at the top.
	 */
	private DefaultAcl defaultAclFor(String key, AclUser creator, Date created) {
		String parent = parentOf(key);
		if (parent == null) {
			return rootDefaultAcl();
		}
		Record p = records.get(parent);
		if (p == null) {
			p = derive(parent, creator, null, true, null);
			records.put(parent, p);
		}
		if (p.defaultAcl == null) {
			p.defaultAcl = copyDefaultAcl(defaultAclFor(parent, creator, null));
		}
		return p.defaultAclAt(created);
	}

	/**
	 * The default acl of the objects at the top: the owner has every permission, the members may read.
	 */
	private static DefaultAcl rootDefaultAcl() {
		DefaultAcl d = new DefaultAcl();
		d.setOwnerPropagation(OwnerPropagation.CREATOR);
		List<AclEntry> entries = new ArrayList<AclEntry>();
		entries.add(new AclEntry(new AclOwner(OWNER_PRINCIPAL_ID), PermissionValue.TRUE, PermissionValue.TRUE,
				PermissionValue.TRUE, PermissionValue.TRUE, PermissionValue.TRUE));
		entries.add(new AclEntry(new AclMembers(MEMBERS_PRINCIPAL_ID), PermissionValue.TRUE, PermissionValue.FALSE,
				PermissionValue.FALSE, PermissionValue.FALSE, PermissionValue.FALSE));
		d.setEntries(entries);
		return d;
	}

	/** The path of the securable, or its type and identifier when it has no path. */
	private static String keyOf(AclSecurable securable) {
		String path = securable.getPath();
		if (path == null || path.isEmpty()) {
			return securable.getObjectType() + ":" + securable.getIdentifier();
		}
		if (path.length() > 1 && path.endsWith("/")) {
			path = path.substring(0, path.length() - 1);
		}
		return path;
	}

	/** The path of the container of a path, or null at the top. */
	private static String parentOf(String key) {
		if (!key.startsWith("/")) {
			return null;
		}
		int i = key.lastIndexOf('/');
		return i <= 0 ? null : key.substring(0, i);
	}

	/**
	 * The creator of an object: the user its createdBy attribute names, else the current user.
	 */
	private AclUser creatorOf(AclSecurable securable) {
		String userId = null;
		if (securable instanceof AbstractAttributable && ((AbstractAttributable) securable).getAttributes() != null) {
			Attribute a = ((AbstractAttributable) securable).getAttribute(TypeConstants.TYPE_ATTRIBUTE_CREATED_BY);
			if (a != null && a.getValue() instanceof AclUser) {
				userId = ((AclUser) a.getValue()).getPrincipalId();
			} else if (a != null && a.getValue() != null) {
				userId = a.getValue().toString();
			}
		}
		if (userId == null) {
			try {
				userId = ServerSecurityContext.getCurrentUserId();
			} catch (SecurityException e) {
				return AclSystemUser.ACL_SYSTEM_USER;
			}
		}
		try {
			return userService.getUserDescriptorByUserId(userId);
		} catch (UserNotFoundException e) {
			return AclSystemUser.ACL_SYSTEM_USER;
		}
	}

	/** When the object was created, from its created attribute; null when unknown. */
	private static Date createdOf(AclSecurable securable) {
		if (securable instanceof AbstractAttributable && ((AbstractAttributable) securable).getAttributes() != null) {
			Attribute a = ((AbstractAttributable) securable).getAttribute(TypeConstants.TYPE_ATTRIBUTE_CREATED);
			if (a != null && a.getValue() instanceof Date) {
				return (Date) a.getValue();
			}
		}
		return null;
	}

	// ------------------------------------------------------------------------------ validation

	private void validate(AclSecurable securable, AclUser owner, List<AclEntry> entries) throws AclUpdateException {
		if (owner == null || !isKnownUser(owner)) {
			String id = owner == null ? null : owner.getPrincipalId();
			throw new AclUpdateException(securable, "The acl of " + describe(securable) + " could not be updated.",
					new AclOwnerValidationException(securable, owner, "The owner " + id + " is not a known user."));
		}
		if (entries == null) {
			throw new AclUpdateException(securable, "The acl of " + describe(securable) + " has no entries.");
		}
		validateEntries(securable, entries);
	}

	/**
	 * Each entry names a principal: the owner, the members, or a user or group that exists.
	 */
	private void validateEntries(AclSecurable securable, List<AclEntry> entries) throws AclUpdateException {
		for (AclEntry e : entries) {
			AclPrincipal p = e.getPrincipal();
			String problem = null;
			if (p == null) {
				problem = "An acl entry has no principal.";
			} else if (p instanceof AclOwner || p instanceof AclMembers) {
				problem = null;
			} else if (p instanceof AclUser) {
				if (!isKnownUser((AclUser) p)) {
					problem = "The user " + p.getPrincipalId() + " is not a known user.";
				}
			} else if (p instanceof AclGroup) {
				try {
					groupService.getGroupByIdentifier(p.getPrincipalId());
				} catch (GroupNotFoundException ex) {
					problem = "The group " + p.getPrincipalId() + " is not a known group.";
				}
			} else {
				problem = "The principal " + p.getPrincipalId() + " is neither a user nor a group.";
			}
			if (problem != null) {
				throw new AclUpdateException(securable, problem, new AclPrincipalValidationException(securable, p,
						problem));
			}
		}
	}

	private boolean isKnownUser(AclUser user) {
		if (user == null) {
			return false;
		}
		if (user instanceof AclSystemUser || AclSystemUser.ACL_SYSTEM_USER.getPrincipalId().equals(user.getPrincipalId())) {
			return true;
		}
		return user.getPrincipalId() != null && userService.userExists(user.getPrincipalId());
	}

	// ------------------------------------------------------------------------------ copies and audit

	private static void fill(Acl acl, AclUser owner, List<AclEntry> entries, ObjectIdentity oi) {
		acl.setOwner(copyPrincipal(owner));
		acl.setEntries(copyEntries(entries));
		acl.setOwningObjectIdentity(oi == null ? null : new ObjectIdentity(oi.getObjectType(), oi.getIdentifier()));
	}

	private static AclContainer toAclContainer(Record r) {
		AclContainer c = new AclContainer();
		fill(c, r.owner, r.entries, r.owningObjectIdentity);
		DefaultAcl d = copyDefaultAcl(r.defaultAcl);
		d.setOwningObjectIdentity(c.getOwningObjectIdentity());
		c.setDefaultAcl(d);
		return c;
	}

	private static DefaultAcl copyDefaultAcl(DefaultAcl d) {
		DefaultAcl c = new DefaultAcl();
		c.setOwnerPropagation(d.getOwnerPropagation() == null ? OwnerPropagation.CREATOR : d.getOwnerPropagation());
		c.setOwner(c.getOwnerPropagation() == OwnerPropagation.USER ? copyPrincipal(d.getOwner()) : null);
		c.setEntries(copyEntries(d.getEntries()));
		return c;
	}

	private static List<AclEntry> copyEntries(List<AclEntry> entries) {
		List<AclEntry> copy = new ArrayList<AclEntry>();
		if (entries != null) {
			for (AclEntry e : entries) {
				AclEntry c = new AclEntry(copyPrincipal(e.getPrincipal()), e.getReadPermission(),
						e.getWriteMetadataPermission(), e.getWriteContentPermission(), e.getDeletePermission(),
						e.getAdminPermission(), e.isProtected());
				if (copy.contains(c)) {
					copy.set(copy.indexOf(c), c);
				} else {
					copy.add(c);
				}
			}
		}
		Collections.sort(copy);
		return copy;
	}

	/** Users are kept as user descriptors, owner and members as their own principals. */
	@SuppressWarnings("unchecked")
	private static <T extends AclPrincipal> T copyPrincipal(T p) {
		if (p instanceof UserDescriptor) {
			return (T) new UserDescriptor((UserDescriptor) p);
		}
		if (p instanceof AclOwner) {
			return (T) new AclOwner(p.getPrincipalId());
		}
		if (p instanceof AclMembers) {
			return (T) new AclMembers(p.getPrincipalId());
		}
		return p;
	}

	private static boolean samePrincipal(AclPrincipal a, AclPrincipal b) {
		String x = a == null ? null : a.getPrincipalId();
		String y = b == null ? null : b.getPrincipalId();
		return x == null ? y == null : x.equals(y);
	}

	private static boolean sameEntries(List<AclEntry> a, List<AclEntry> b) {
		List<AclEntry> x = copyEntries(a);
		List<AclEntry> y = copyEntries(b);
		if (x.size() != y.size()) {
			return false;
		}
		for (int i = 0; i < x.size(); i++) {
			AclEntry e = x.get(i);
			AclEntry f = y.get(i);
			if (!samePrincipal(e.getPrincipal(), f.getPrincipal()) || e.getReadPermission() != f.getReadPermission()
					|| e.getWriteMetadataPermission() != f.getWriteMetadataPermission()
					|| e.getWriteContentPermission() != f.getWriteContentPermission()
					|| e.getDeletePermission() != f.getDeletePermission()
					|| e.getAdminPermission() != f.getAdminPermission()) {
				return false;
			}
		}
		return true;
	}

	private static void audit(AclSecurable s, boolean owner, boolean entries, boolean defaultOwner,
			boolean defaultEntries) {
		String name = s.getName();
		String path = s.getPath();
		if (owner) {
			AuditRecorder.record("ownerChanged", s.getObjectType(), s.getIdentifier(), name, path);
		}
		if (entries) {
			AuditRecorder.record("aclUpdated", s.getObjectType(), s.getIdentifier(), name, path);
		}
		if (defaultOwner) {
			AuditRecorder.record("defaultOwnerChanged", s.getObjectType(), s.getIdentifier(), name, path);
		}
		if (defaultEntries) {
			AuditRecorder.record("defaultAclUpdated", s.getObjectType(), s.getIdentifier(), name, path);
		}
	}

	private static String describe(AclSecurable s) {
		String path = s.getPath();
		return path != null ? path : s.getObjectType() + " " + s.getIdentifier();
	}
}
