// Stand-in for the platform's role assignment service: keeps, in memory, the assignments of roles
// (of the role definition stand-in) to role contexts (organization, project or analysis, taken by
// identifier), one per role and context, each with its members: users and groups that must be
// members of the context (membership stand-in). Assignments of a deleted role drop out. Members
// that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.role.server;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.group.server.InMemoryGroupService;
import com.ralnoro.lsaf.svcs.security.membership.server.InMemoryMembershipService;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.role.client.Role;
import com.ralnoro.lsaf.svcs.security.role.client.RoleAssignment;
import com.ralnoro.lsaf.svcs.security.role.client.RoleAssignmentService;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleMemberException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentExistsException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps role assignments by identifier; every assignment handed out is a new object.
 */
public class InMemoryRoleAssignmentService implements RoleAssignmentService {

	/** One assignment as kept here. */
	private static final class Entry {
		ObjectIdentity context;
		String contextPath;
		String identifier;
		String roleId;
		long revision;
		Set<String> memberIds = new LinkedHashSet<String>();
	}

	private final Map<String, Entry> assignments = new LinkedHashMap<String, Entry>();

	private InMemoryRoleDefinitionService roleDefinitionService;
	private InMemoryGroupService groupService;
	private InMemoryMembershipService membershipService;

	public void setRoleDefinitionService(InMemoryRoleDefinitionService roleDefinitionService) {
		this.roleDefinitionService = roleDefinitionService;
	}

	public void setGroupService(InMemoryGroupService groupService) {
		this.groupService = groupService;
	}

	public void setMembershipService(InMemoryMembershipService membershipService) {
		this.membershipService = membershipService;
	}

	// -------------------------------------------------------------- changes

	@Override
	public synchronized RoleAssignment createRoleAssignment(RoleContext context, RoleDescriptor roleDescriptor,
			Set<Principal> members) throws RoleAssignmentExistsException, RoleNotFoundException, InvalidRoleMemberException {
		checkContext(context);
		Role role = roleDefinitionService.getRoleByDescriptor(roleDescriptor);
		if (find(context.getIdentifier(), role.getIdentifier()) != null) {
			throw new RoleAssignmentExistsException(context, roleDescriptor, "Role " + role.getName()
					+ " is already assigned in this context");
		}
		Entry e = new Entry();
		e.identifier = UUID.randomUUID().toString();
		e.context = new ObjectIdentity(context.getObjectType(), context.getIdentifier());
		e.contextPath = context.getPath();
		e.roleId = role.getIdentifier();
		e.revision = 1;
		e.memberIds = memberIds(e.context.getIdentifier(), members);
		assignments.put(e.identifier, e);
		AuditRecorder.record("roleAssigned", RoleDescriptor.OBJECT_TYPE, role.getIdentifier(), role.getName(), e.contextPath);
		return toAssignment(e, role);
	}

	/**
	 * Takes the members of the given assignment (found by identifier, else by context and role).
	 *
	 * @throws IllegalStateException if the role of the assignment no longer exists
	 */
	@Override
	public synchronized RoleAssignment updateRoleAssignment(RoleAssignment roleAssignment)
			throws RoleAssignmentNotFoundException, InvalidRoleMemberException {
		Entry e = find(roleAssignment);
		Role role = role(e);
		e.memberIds = memberIds(e.context.getIdentifier(), roleAssignment.getMembers());
		e.revision++;
		AuditRecorder.record("roleAssignmentUpdated", RoleDescriptor.OBJECT_TYPE, role.getIdentifier(), role.getName(),
				e.contextPath);
		return toAssignment(e, role);
	}

	/**
	 * @throws IllegalStateException if the role of the assignment no longer exists
	 */
	@Override
	public synchronized void deleteRoleAssignment(RoleAssignment roleAssignment) throws RoleAssignmentNotFoundException {
		Entry e = find(roleAssignment);
		Role role = role(e);
		assignments.remove(e.identifier);
		AuditRecorder.record("roleUnassigned", RoleDescriptor.OBJECT_TYPE, role.getIdentifier(), role.getName(), e.contextPath);
	}

	/**
	 * @throws IllegalStateException if the role does not exist
	 */
	@Override
	public synchronized void deleteRoleAssignmentsByRole(RoleDescriptor role) {
		Role r = existing(role);
		for (Entry e : byRole(r.getIdentifier())) {
			assignments.remove(e.identifier);
			AuditRecorder.record("roleUnassigned", RoleDescriptor.OBJECT_TYPE, r.getIdentifier(), r.getName(), e.contextPath);
		}
	}

	@Override
	public synchronized void removeMemberByRoleContext(RoleContext context, Principal member) {
		checkContext(context);
		String memberId = groupService.resolvePrincipal(member);
		for (Entry e : inContext(context.getIdentifier())) {
			if (memberId != null && e.memberIds.remove(memberId)) {
				e.revision++;
				Role role = roleOrNull(e);
				AuditRecorder.record("roleAssignmentUpdated", RoleDescriptor.OBJECT_TYPE, e.roleId,
						role == null ? null : role.getName(), e.contextPath);
			}
		}
	}

	@Override
	public synchronized void removeMembersByRoleContext(RoleContext context, Set<Principal> members) {
		for (Principal member : members) {
			removeMemberByRoleContext(context, member);
		}
	}

	// -------------------------------------------------------------- lookups

	@Override
	public synchronized boolean roleAssignmentExists(RoleContext context, RoleDescriptor role) {
		checkContext(context);
		Role r = roleOrNull(role);
		return r != null && find(context.getIdentifier(), r.getIdentifier()) != null;
	}

	@Override
	public synchronized RoleAssignment getRoleAssignment(RoleContext context, RoleDescriptor role)
			throws RoleAssignmentNotFoundException {
		checkContext(context);
		Role r = roleOrNull(role);
		Entry e = r == null ? null : find(context.getIdentifier(), r.getIdentifier());
		if (e == null) {
			throw new RoleAssignmentNotFoundException("Role " + (role == null ? null : role.getName())
					+ " is not assigned in this context");
		}
		return toAssignment(e, r);
	}

	@Override
	public synchronized Set<RoleAssignment> getRoleAssignments(RoleContext context) {
		checkContext(context);
		return toAssignments(inContext(context.getIdentifier()));
	}

	@Override
	public synchronized Set<RoleAssignment> getRoleAssignmentsByRole(RoleDescriptor role) {
		Role r = roleOrNull(role);
		return r == null ? new LinkedHashSet<RoleAssignment>() : toAssignments(byRole(r.getIdentifier()));
	}

	/** The assignments in the context that hold the principal itself. */
	@Override
	public synchronized Set<RoleAssignment> getRoleAssignmentsByRoleContextAndMember(RoleContext context, Principal member) {
		checkContext(context);
		String memberId = member == null ? null : groupService.resolvePrincipal(member);
		List<Entry> result = new ArrayList<Entry>();
		for (Entry e : inContext(context.getIdentifier())) {
			if (memberId != null && e.memberIds.contains(memberId)) {
				result.add(e);
			}
		}
		return toAssignments(result);
	}

	/** True when the role's assignment in the context holds the principal, or a group that holds it. */
	@Override
	public synchronized boolean isPrincipalInRole(RoleContext context, Principal principal, RoleDescriptor role) {
		checkContext(context);
		Role r = roleOrNull(role);
		Entry e = r == null ? null : find(context.getIdentifier(), r.getIdentifier());
		String principalId = principal == null ? null : groupService.resolvePrincipal(principal);
		if (e != null && principalId != null) {
			for (String memberId : e.memberIds) {
				if (groupService.isOrContains(memberId, principalId)) {
					return true;
				}
			}
		}
		return false;
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Set<RoleAssignment> createRoleAssignments(RoleContext context, Set<RoleDescriptor> roles, Set<Principal> members) {
		throw new UnsupportedOperationException("createRoleAssignments");
	}

	@Override
	public RoleAssignment getRoleAssignmentByIdentifier(String id) {
		throw new UnsupportedOperationException("getRoleAssignmentByIdentifier");
	}

	@Override
	public Set<RoleAssignment> getRoleAssignmentsByMember(Principal member) {
		throw new UnsupportedOperationException("getRoleAssignmentsByMember");
	}

	@Override
	public Set<Role> getAvailableRoles(RoleContext context) {
		throw new UnsupportedOperationException("getAvailableRoles");
	}

	@Override
	public Set<Role> getAssignedRoles(RoleContext context) {
		throw new UnsupportedOperationException("getAssignedRoles");
	}

	@Override
	public Set<Role> getUnassignedRoles(RoleContext context) {
		throw new UnsupportedOperationException("getUnassignedRoles");
	}

	// -------------------------------------------------------------- internals

	private static void checkContext(RoleContext context) {
		if (context == null || context.getIdentifier() == null) {
			throw new RoleContextNotFoundException("A role context (organization, project or analysis) is required");
		}
	}

	/**
	 * The identifiers of the members; each must be a user or group and a member of the context.
	 */
	private Set<String> memberIds(String contextId, Set<Principal> members) throws InvalidRoleMemberException {
		Set<String> ids = new LinkedHashSet<String>();
		Set<Principal> invalid = new HashSet<Principal>();
		if (members != null) {
			for (Principal member : members) {
				String id = member == null ? null : groupService.resolvePrincipal(member);
				if (id == null || !membershipService.isMember(contextId, member)) {
					invalid.add(member);
				} else {
					ids.add(id);
				}
			}
		}
		if (!invalid.isEmpty()) {
			throw new InvalidRoleMemberException(invalid, "Role members are not members of the role context: " + invalid);
		}
		return ids;
	}

	private Role roleOrNull(RoleDescriptor role) {
		try {
			return role == null ? null : roleDefinitionService.getRoleByDescriptor(role);
		} catch (RoleNotFoundException e) {
			return null;
		}
	}

	private Role roleOrNull(Entry e) {
		try {
			return roleDefinitionService.getRoleByIdentifier(e.roleId);
		} catch (RoleNotFoundException ex) {
			return null;
		}
	}

	private Role role(Entry e) {
		Role role = roleOrNull(e);
		if (role == null) {
			throw new IllegalStateException("The role of the assignment no longer exists");
		}
		return role;
	}

	private Role existing(RoleDescriptor role) {
		Role r = roleOrNull(role);
		if (r == null) {
			throw new IllegalStateException("Role " + (role == null ? null : role.getName()) + " does not exist");
		}
		return r;
	}

	private Entry find(String contextId, String roleId) {
		for (Entry e : assignments.values()) {
			if (e.context.getIdentifier().equals(contextId) && e.roleId.equals(roleId)) {
				return e;
			}
		}
		return null;
	}

	/** By identifier, else by context and role. */
	private Entry find(RoleAssignment ra) throws RoleAssignmentNotFoundException {
		Entry e = null;
		if (ra != null && ra.getIdentifier() != null) {
			e = assignments.get(ra.getIdentifier());
		} else if (ra != null && ra.getContext() != null) {
			Role role = roleOrNull(ra.getRoleDescriptor());
			e = role == null ? null : find(ra.getContext().getIdentifier(), role.getIdentifier());
		}
		if (e == null) {
			throw new RoleAssignmentNotFoundException("The role assignment does not exist");
		}
		return e;
	}

	private List<Entry> inContext(String contextId) {
		List<Entry> result = new ArrayList<Entry>();
		for (Entry e : assignments.values()) {
			if (e.context.getIdentifier().equals(contextId)) {
				result.add(e);
			}
		}
		return result;
	}

	private List<Entry> byRole(String roleId) {
		List<Entry> result = new ArrayList<Entry>();
		for (Entry e : assignments.values()) {
			if (e.roleId.equals(roleId)) {
				result.add(e);
			}
		}
		return result;
	}

	private RoleAssignment toAssignment(Entry e, Role role) {
		Set<Principal> members = new LinkedHashSet<Principal>();
		for (String id : e.memberIds) {
			Principal p = groupService.toPrincipal(id);
			if (p != null) {
				members.add(p);
			}
		}
		RoleAssignment ra = new RoleAssignment(new ObjectIdentity(e.context.getObjectType(), e.context.getIdentifier()),
				role.toDescriptor(), members);
		ra.setIdentifier(e.identifier);
		ra.setRevision(e.revision);
		return ra;
	}

	/** The assignments whose role still exists. */
	private Set<RoleAssignment> toAssignments(List<Entry> entries) {
		Set<RoleAssignment> result = new LinkedHashSet<RoleAssignment>();
		for (Entry e : entries) {
			Role role = roleOrNull(e);
			if (role != null) {
				result.add(toAssignment(e, role));
			}
		}
		return result;
	}
}
