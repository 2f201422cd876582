// Stand-in for the platform's group service: keeps, in memory, the groups of each group context
// (organization, project or analysis, taken by identifier) with their name, description, revision
// and members (users of the user service and other groups, nested without cycles). Members are
// kept by identifier and handed out as current descriptors, so a deleted user or group drops out.
// The membership, role assignment and privilege stand-ins resolve principals here. Members that
// nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.group.server;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.group.client.Group;
import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;
import com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupContextNotFoundException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupCycleDetectedException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupExistsException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.InvalidGroupMemberException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps groups by identifier; every group handed out is a new object.
 */
public class InMemoryGroupService implements GroupService {

	/** One group as kept here. */
	private static final class Entry {
		ObjectIdentity context;
		String contextPath;
		String identifier;
		String name;
		String description;
		long revision;
		Set<String> memberIds = new LinkedHashSet<String>();
	}

	private final Map<String, Entry> groups = new LinkedHashMap<String, Entry>();

	private UserService userService;

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	// -------------------------------------------------------------- principals (for the other stand-ins)

	/**
	 * The identifier of the user or group that the principal names (by identifier, else by user id
	 * or by context and name), or null when there is none.
	 */
	public synchronized String resolvePrincipal(Principal principal) {
		if (principal instanceof UserDescriptor) {
			UserDescriptor ud = (UserDescriptor) principal;
			try {
				return ud.getIdentifier() != null ? userService.getUserDescriptorByIdentifier(ud.getIdentifier()).getIdentifier()
						: userService.getUserDescriptorByUserId(ud.getUserId()).getIdentifier();
			} catch (UserNotFoundException e) {
				return null;
			}
		}
		if (principal instanceof GroupDescriptor) {
			Entry e = findOrNull((GroupDescriptor) principal);
			return e == null ? null : e.identifier;
		}
		return null;
	}

	/**
	 * The current descriptor of the user or group with the identifier, or null when there is none.
	 */
	public synchronized Principal toPrincipal(String identifier) {
		Entry e = groups.get(identifier);
		if (e != null) {
			return toDescriptor(e);
		}
		try {
			return userService.getUserDescriptorByIdentifier(identifier);
		} catch (UserNotFoundException ex) {
			return null;
		}
	}

	/**
	 * True when the principal with the first identifier is the one with the second, or is in it
	 * (a group) directly or through nested groups.
	 */
	public synchronized boolean isOrContains(String principalId, String memberId) {
		return principalId.equals(memberId) || groups.containsKey(principalId) && contains(groups.get(principalId), memberId, true);
	}

	// -------------------------------------------------------------- lifecycle

	@Override
	public synchronized Group createGroup(GroupContext context, String name, String description, Set<Principal> members)
			throws GroupExistsException, InvalidGroupMemberException {
		checkContext(context);
		if (name == null || name.trim().isEmpty()) {
			throw new IllegalArgumentException("A group name is required");
		}
		if (findByName(context, name) != null) {
			throw new GroupExistsException(context, name, "Group " + name + " already exists in this context");
		}
		Entry e = new Entry();
		e.identifier = UUID.randomUUID().toString();
		e.context = new ObjectIdentity(context.getObjectType(), context.getIdentifier());
		e.contextPath = context instanceof Referenceable ? ((Referenceable) context).getPath() : null;
		e.name = name;
		e.description = description;
		e.revision = 1;
		e.memberIds = memberIds(members, e.identifier);
		groups.put(e.identifier, e);
		AuditRecorder.record("created", GroupDescriptor.OBJECT_TYPE, e.identifier, e.name, e.contextPath);
		return toGroup(e);
	}

	/**
	 * Takes the name, description and members of the given group.
	 */
	@Override
	public synchronized Group updateGroup(Group group) throws GroupNotFoundException, GroupExistsException,
			InvalidGroupMemberException {
		Entry e = find(group);
		if (group.getName() == null || group.getName().trim().isEmpty()) {
			throw new IllegalArgumentException("A group name is required");
		}
		Entry other = findByName(e.context.getIdentifier(), group.getName());
		if (other != null && other != e) {
			throw new GroupExistsException(null, group.getName(), "Group " + group.getName() + " already exists in this context");
		}
		Set<String> memberIds = memberIds(group.getMembers(), e.identifier);
		e.name = group.getName();
		e.description = group.getDescription();
		e.memberIds = memberIds;
		e.revision++;
		AuditRecorder.record("updated", GroupDescriptor.OBJECT_TYPE, e.identifier, e.name, e.contextPath);
		return toGroup(e);
	}

	@Override
	public synchronized void deleteGroup(GroupDescriptor group) throws GroupNotFoundException {
		Entry e = find(group);
		groups.remove(e.identifier);
		for (Entry g : groups.values()) {
			g.memberIds.remove(e.identifier);
		}
		AuditRecorder.record("deleted", GroupDescriptor.OBJECT_TYPE, e.identifier, e.name, e.contextPath);
	}

	@Override
	public synchronized void removeFromAllGroups(Principal member) {
		removeFrom(groups.values(), member);
	}

	@Override
	public synchronized void removeFromGroups(GroupContext context, Set<? extends Principal> members) {
		checkContext(context);
		for (Principal member : members) {
			removeFrom(inContext(context.getIdentifier()), member);
		}
	}

	// -------------------------------------------------------------- lookups

	@Override
	public synchronized boolean groupExists(GroupContext context, String name) {
		checkContext(context);
		return findByName(context, name) != null;
	}

	@Override
	public synchronized boolean isMember(GroupDescriptor group, Principal member, boolean recursive) throws GroupNotFoundException {
		Entry e = find(group);
		String memberId = resolvePrincipal(member);
		return memberId != null && contains(e, memberId, recursive);
	}

	@Override
	public synchronized Group getGroup(GroupDescriptor group) throws GroupNotFoundException {
		return toGroup(find(group));
	}

	@Override
	public synchronized Group getGroupByName(GroupContext context, String name) throws GroupNotFoundException {
		return toGroup(findByNameOrFail(context, name));
	}

	@Override
	public synchronized GroupDescriptor getGroupDescriptorByName(GroupContext context, String name) throws GroupNotFoundException {
		return toDescriptor(findByNameOrFail(context, name));
	}

	@Override
	public synchronized Group getGroupByIdentifier(String identifier) throws GroupNotFoundException {
		return toGroup(findById(identifier));
	}

	@Override
	public synchronized GroupDescriptor getGroupDescriptorByIdentifier(String identifier) throws GroupNotFoundException {
		return toDescriptor(findById(identifier));
	}

	@Override
	public synchronized Set<Group> getGroups(GroupContext context) {
		checkContext(context);
		Set<Group> result = new LinkedHashSet<Group>();
		for (Entry e : inContext(context.getIdentifier())) {
			result.add(toGroup(e));
		}
		return result;
	}

	@Override
	public synchronized Set<GroupDescriptor> getGroupDescriptors(GroupContext context) {
		checkContext(context);
		return toDescriptors(inContext(context.getIdentifier()));
	}

	@Override
	public synchronized Set<Group> getGroupsByIdentifiers(Set<String> groupIdentifiers) {
		Set<Group> result = new LinkedHashSet<Group>();
		for (String identifier : groupIdentifiers) {
			Entry e = groups.get(identifier);
			if (e != null) {
				result.add(toGroup(e));
			}
		}
		return result;
	}

	@Override
	public synchronized Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(Set<String> groupIdentifiers) {
		Set<GroupDescriptor> result = new LinkedHashSet<GroupDescriptor>();
		for (String identifier : groupIdentifiers) {
			Entry e = groups.get(identifier);
			if (e != null) {
				result.add(toDescriptor(e));
			}
		}
		return result;
	}

	@Override
	public synchronized Set<GroupDescriptor> getAllGroupDescriptorsByMember(Principal member) {
		return toDescriptors(containing(resolvePrincipal(member), false));
	}

	@Override
	public synchronized Set<GroupDescriptor> getGroupDescriptorsByMember(GroupContext context, Principal member) {
		checkContext(context);
		return toDescriptors(inContext(containing(resolvePrincipal(member), false), context.getIdentifier()));
	}

	@Override
	public synchronized Set<GroupDescriptor> getAllReachableGroupDescriptorsByMember(Principal member) {
		return toDescriptors(containing(resolvePrincipal(member), true));
	}

	@Override
	public synchronized Set<GroupDescriptor> getReachableGroupDescriptorsByMember(GroupContext context, Principal member) {
		checkContext(context);
		return toDescriptors(inContext(containing(resolvePrincipal(member), true), context.getIdentifier()));
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Set<Group> getGroupsByDescriptors(Set<GroupDescriptor> descriptors) {
		throw new UnsupportedOperationException("getGroupsByDescriptors");
	}

	@Override
	public Set<UserDescriptor> resolveGroupMembership(GroupDescriptor groupDescriptor) {
		throw new UnsupportedOperationException("resolveGroupMembership");
	}

	@Override
	public Set<UserDescriptor> resolveGroupMemberships(Set<GroupDescriptor> groupMemberships) {
		throw new UnsupportedOperationException("resolveGroupMemberships");
	}

	// -------------------------------------------------------------- internals

	private static void checkContext(GroupContext context) {
		if (context == null || context.getIdentifier() == null) {
			throw new GroupContextNotFoundException("A group context (organization, project or analysis) is required", null);
		}
	}

	/**
	 * The identifiers of the given members; unknown principals, and the group itself or a group
	 * that holds it, are refused.
	 */
	private Set<String> memberIds(Set<Principal> members, String groupId) throws InvalidGroupMemberException {
		Set<String> ids = new LinkedHashSet<String>();
		Set<Principal> invalid = new HashSet<Principal>();
		if (members != null) {
			for (Principal member : members) {
				String id = resolvePrincipal(member);
				if (id == null) {
					invalid.add(member);
				} else {
					ids.add(id);
				}
			}
		}
		if (!invalid.isEmpty()) {
			throw new InvalidGroupMemberException(invalid, "Members are no users or groups: " + invalid);
		}
		for (String id : ids) {
			Entry member = groups.get(id);
			if (member != null && (id.equals(groupId) || contains(member, groupId, true))) {
				throw new GroupCycleDetectedException(toDescriptor(member), "Group " + member.name
						+ " holds the group it is added to");
			}
		}
		return ids;
	}

	/** Whether the group holds the member directly, or (recursive) through nested groups. */
	private boolean contains(Entry group, String memberId, boolean recursive) {
		Set<String> seen = new HashSet<String>();
		Deque<Entry> todo = new ArrayDeque<Entry>();
		todo.add(group);
		while (!todo.isEmpty()) {
			Entry e = todo.poll();
			if (!seen.add(e.identifier)) {
				continue;
			}
			if (e.memberIds.contains(memberId)) {
				return true;
			}
			if (recursive) {
				for (String id : e.memberIds) {
					Entry nested = groups.get(id);
					if (nested != null) {
						todo.add(nested);
					}
				}
			}
		}
		return false;
	}

	/** The groups that hold the member directly, or (reachable) through nested groups. */
	private Set<Entry> containing(String memberId, boolean reachable) {
		Set<Entry> result = new LinkedHashSet<Entry>();
		if (memberId != null) {
			for (Entry e : groups.values()) {
				if (contains(e, memberId, reachable)) {
					result.add(e);
				}
			}
		}
		return result;
	}

	private void removeFrom(Iterable<Entry> entries, Principal member) {
		String memberId = resolvePrincipal(member);
		if (memberId == null) {
			return;
		}
		for (Entry e : entries) {
			if (e.memberIds.remove(memberId)) {
				e.revision++;
				AuditRecorder.record("updated", GroupDescriptor.OBJECT_TYPE, e.identifier, e.name, e.contextPath);
			}
		}
	}

	private Set<Entry> inContext(String contextId) {
		return inContext(groups.values(), contextId);
	}

	private static Set<Entry> inContext(Iterable<Entry> entries, String contextId) {
		Set<Entry> result = new LinkedHashSet<Entry>();
		for (Entry e : entries) {
			if (e.context.getIdentifier().equals(contextId)) {
				result.add(e);
			}
		}
		return result;
	}

	private Entry findByName(GroupContext context, String name) {
		return findByName(context.getIdentifier(), name);
	}

	private Entry findByName(String contextId, String name) {
		for (Entry e : inContext(contextId)) {
			if (e.name.equals(name)) {
				return e;
			}
		}
		return null;
	}

	private Entry findByNameOrFail(GroupContext context, String name) throws GroupNotFoundException {
		checkContext(context);
		Entry e = findByName(context, name);
		if (e == null) {
			throw new NoSuchGroupException("No group " + name + " exists in this context");
		}
		return e;
	}

	private Entry findById(String identifier) throws GroupNotFoundException {
		Entry e = identifier == null ? null : groups.get(identifier);
		if (e == null) {
			throw new NoSuchGroupException("No group has the identifier " + identifier);
		}
		return e;
	}

	/** By identifier, else by context and name. */
	private Entry findOrNull(GroupDescriptor group) {
		if (group.getIdentifier() != null) {
			return groups.get(group.getIdentifier());
		}
		if (group.getContext() != null && group.getName() != null) {
			return findByName(group.getContext().getIdentifier(), group.getName());
		}
		return null;
	}

	private Entry find(GroupDescriptor group) throws GroupNotFoundException {
		Entry e = group == null ? null : findOrNull(group);
		if (e == null) {
			throw new NoSuchGroupException("Group " + (group == null ? null : group.getName()) + " does not exist");
		}
		return e;
	}

	private static void fill(GroupDescriptor gd, Entry e) {
		gd.setContext(new ObjectIdentity(e.context.getObjectType(), e.context.getIdentifier()));
		gd.setIdentifier(e.identifier);
		gd.setName(e.name);
		gd.setDescription(e.description);
		gd.setRevision(e.revision);
	}

	private static GroupDescriptor toDescriptor(Entry e) {
		GroupDescriptor gd = new GroupDescriptor();
		fill(gd, e);
		return gd;
	}

	private static Set<GroupDescriptor> toDescriptors(Set<Entry> entries) {
		Set<GroupDescriptor> result = new LinkedHashSet<GroupDescriptor>();
		for (Entry e : entries) {
			result.add(toDescriptor(e));
		}
		return result;
	}

	private Group toGroup(Entry e) {
		Group g = new Group();
		fill(g, e);
		Set<Principal> members = new LinkedHashSet<Principal>();
		for (String id : e.memberIds) {
			Principal p = toPrincipal(id);
			if (p != null) {
				members.add(p);
			}
		}
		g.setMembers(members);
		return g;
	}
}
