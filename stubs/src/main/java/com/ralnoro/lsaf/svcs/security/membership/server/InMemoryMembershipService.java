// Stand-in for the platform's membership service: keeps, in memory, the members (users and groups,
// resolved through the group stand-in) of each membership context (organization, project or
// analysis, taken by identifier) with a revision. A group member makes its users members too
// (isMember recursive). The potential members of a context are all users and the groups of that
// context. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.membership.server;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;
import com.ralnoro.lsaf.svcs.security.group.server.InMemoryGroupService;
import com.ralnoro.lsaf.svcs.security.membership.client.Membership;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipDescriptor;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipService;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberAdditionException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberRemovalException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberExistsException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberNotFoundException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MembershipContextNotFoundException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;

import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the members of each context by context identifier.
 */
public class InMemoryMembershipService implements MembershipService {

	/** The membership of one context as kept here. */
	private static final class Entry {
		ObjectIdentity context;
		String contextName;
		String contextPath;
		long revision;
		Set<String> memberIds = new LinkedHashSet<String>();
	}

	private final Map<String, Entry> memberships = new LinkedHashMap<String, Entry>();

	private InMemoryGroupService groupService;
	private UserService userService;

	public void setGroupService(InMemoryGroupService groupService) {
		this.groupService = groupService;
	}

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	/**
	 * Whether the principal is a member of the context with the identifier, directly or through a
	 * group member (for the role assignment stand-in).
	 */
	public synchronized boolean isMember(String contextIdentifier, Principal member) {
		Entry e = memberships.get(contextIdentifier);
		String memberId = groupService.resolvePrincipal(member);
		return e != null && memberId != null && contains(e, memberId, true);
	}

	// -------------------------------------------------------------- changes

	@Override
	public void addMember(MembershipContext context, Principal member) throws MemberExistsException, InvalidMemberException {
		addMembers(context, Collections.singleton(member));
	}

	@Override
	public synchronized void addMembers(MembershipContext context, Set<Principal> members) throws MemberExistsException,
			InvalidMemberException {
		Entry e = entry(context, true);
		Set<String> ids = memberIds(members);
		Set<Principal> existing = new HashSet<Principal>();
		for (String id : ids) {
			if (e.memberIds.contains(id)) {
				existing.add(groupService.toPrincipal(id));
			}
		}
		if (!existing.isEmpty()) {
			throw new MemberExistsException(existing, "Already members of " + e.contextName + ": " + existing);
		}
		e.memberIds.addAll(ids);
		changed(e);
	}

	@Override
	public void removeMember(MembershipContext context, Principal member) throws MemberNotFoundException,
			InvalidMemberRemovalException {
		removeMembers(context, Collections.singleton(member));
	}

	@Override
	public synchronized void removeMembers(MembershipContext context, Set<Principal> members) throws MemberNotFoundException,
			InvalidMemberRemovalException {
		Entry e = entry(context, false);
		Set<String> ids = new LinkedHashSet<String>();
		Set<Principal> nonMembers = new HashSet<Principal>();
		for (Principal member : members) {
			String id = member == null ? null : groupService.resolvePrincipal(member);
			if (id == null || e == null || !e.memberIds.contains(id)) {
				nonMembers.add(member);
			} else {
				ids.add(id);
			}
		}
		if (!nonMembers.isEmpty()) {
			throw new MemberNotFoundException(nonMembers, "Not members of this context: " + nonMembers);
		}
		if (!ids.isEmpty()) {
			e.memberIds.removeAll(ids);
			changed(e);
		}
	}

	/**
	 * Sets the members of the membership's context to the given ones.
	 */
	@Override
	public synchronized Membership updateMembership(Membership membership) throws InvalidMemberException {
		ObjectIdentity context = membership.getContext();
		if (context == null || context.getIdentifier() == null) {
			throw new MembershipContextNotFoundException("A membership context is required");
		}
		Set<String> ids = memberIds(membership.getMembers());
		Entry e = memberships.get(context.getIdentifier());
		if (e == null) {
			e = new Entry();
			e.context = new ObjectIdentity(context.getObjectType(), context.getIdentifier());
			memberships.put(context.getIdentifier(), e);
		}
		e.memberIds = ids;
		changed(e);
		return toMembership(e);
	}

	// -------------------------------------------------------------- lookups

	@Override
	public synchronized boolean isMember(MembershipContext context, Principal member, boolean recursive) {
		Entry e = entry(context, false);
		String memberId = member == null ? null : groupService.resolvePrincipal(member);
		return e != null && memberId != null && contains(e, memberId, recursive);
	}

	@Override
	public synchronized Set<Principal> getAssignedMembers(MembershipContext context) {
		Entry e = entry(context, false);
		return e == null ? new LinkedHashSet<Principal>() : members(e);
	}

	@Override
	public synchronized Membership getMembership(MembershipContext context) {
		Entry e = entry(context, false);
		if (e == null) {
			Membership m = new Membership(new ObjectIdentity(context.getObjectType(), context.getIdentifier()));
			m.setRevision(0);
			return m;
		}
		return toMembership(e);
	}

	/**
	 * All users, and the groups defined in the context.
	 */
	@Override
	public synchronized Set<Principal> getPotentialMembers(MembershipContext context) {
		checkContext(context);
		Set<Principal> result = new LinkedHashSet<Principal>(userService.getAllUserDescriptors());
		if (context instanceof GroupContext) {
			result.addAll(groupService.getGroupDescriptors((GroupContext) context));
		}
		return result;
	}

	@Override
	public synchronized Set<MembershipDescriptor> getMembershipsByMember(Principal member) {
		Set<MembershipDescriptor> result = new LinkedHashSet<MembershipDescriptor>();
		String memberId = member == null ? null : groupService.resolvePrincipal(member);
		if (memberId != null) {
			for (Entry e : memberships.values()) {
				if (e.memberIds.contains(memberId)) {
					MembershipDescriptor md = new MembershipDescriptor(new ObjectIdentity(e.context.getObjectType(),
							e.context.getIdentifier()));
					md.setRevision(e.revision);
					result.add(md);
				}
			}
		}
		return result;
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Membership getAssignedMembership(MembershipContext context) {
		throw new UnsupportedOperationException("getAssignedMembership");
	}

	@Override
	public Membership getMembershipByDescriptor(MembershipDescriptor descriptor) {
		throw new UnsupportedOperationException("getMembershipByDescriptor");
	}

	// -------------------------------------------------------------- internals

	private static void checkContext(MembershipContext context) {
		if (context == null || context.getIdentifier() == null) {
			throw new MembershipContextNotFoundException("A membership context (organization, project or analysis) is required");
		}
	}

	/** The membership of the context, made when asked to (create) and not there yet. */
	private Entry entry(MembershipContext context, boolean create) {
		checkContext(context);
		Entry e = memberships.get(context.getIdentifier());
		if (e == null && create) {
			e = new Entry();
			e.context = new ObjectIdentity(context.getObjectType(), context.getIdentifier());
			memberships.put(context.getIdentifier(), e);
		}
		if (e != null && context instanceof Referenceable) {
			e.contextName = ((Referenceable) context).getName();
			e.contextPath = ((Referenceable) context).getPath();
		}
		return e;
	}

	/** The identifiers of the principals; principals that are no user or group are refused. */
	private Set<String> memberIds(Set<Principal> members) throws InvalidMemberAdditionException {
		Set<String> ids = new LinkedHashSet<String>();
		Set<Principal> invalid = new HashSet<Principal>();
		if (members != null) {
			for (Principal member : members) {
				String id = member == null ? null : groupService.resolvePrincipal(member);
				if (id == null) {
					invalid.add(member);
				} else {
					ids.add(id);
				}
			}
		}
		if (!invalid.isEmpty()) {
			throw new InvalidMemberAdditionException(invalid, "Members are no users or groups: " + invalid);
		}
		return ids;
	}

	private boolean contains(Entry e, String memberId, boolean recursive) {
		if (e.memberIds.contains(memberId)) {
			return true;
		}
		if (recursive) {
			for (String id : e.memberIds) {
				if (groupService.isOrContains(id, memberId)) {
					return true;
				}
			}
		}
		return false;
	}

	private void changed(Entry e) {
		e.revision++;
		AuditRecorder.record("membershipUpdated", e.context.getObjectType(), e.context.getIdentifier(), e.contextName,
				e.contextPath);
	}

	/** The current members; users or groups deleted since are left out. */
	private Set<Principal> members(Entry e) {
		Set<Principal> result = new LinkedHashSet<Principal>();
		for (String id : e.memberIds) {
			Principal p = groupService.toPrincipal(id);
			if (p != null) {
				result.add(p);
			}
		}
		return result;
	}

	private Membership toMembership(Entry e) {
		Membership m = new Membership(new ObjectIdentity(e.context.getObjectType(), e.context.getIdentifier()), members(e));
		m.setRevision(e.revision);
		return m;
	}
}
