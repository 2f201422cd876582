// Stand-in for the platform's role definition service: keeps, in memory, the roles defined in each
// role context (organization, project or analysis, taken by identifier) with their name,
// description, revision and privileges, each of which must be available in the context (asked of
// the privilege service).
package com.ralnoro.lsaf.svcs.security.role.server;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService;
import com.ralnoro.lsaf.svcs.security.role.client.Role;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleDefinitionService;
import com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRolePrivilegeException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleExistsException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps roles by identifier; every role handed out is a new object.
 */
public class InMemoryRoleDefinitionService implements RoleDefinitionService {

	/** One role as kept here. */
	private static final class Entry {
		RoleContext context;
		String identifier;
		String name;
		String description;
		long revision;
		Map<String, Privilege> privileges = new LinkedHashMap<String, Privilege>();
	}

	private final Map<String, Entry> roles = new LinkedHashMap<String, Entry>();

	private PrivilegeService privilegeService;

	public void setPrivilegeService(PrivilegeService privilegeService) {
		this.privilegeService = privilegeService;
	}

	// -------------------------------------------------------------- lifecycle

	@Override
	public synchronized Role createRole(RoleContext context, String name, String description, Set<Privilege> privileges)
			throws RoleExistsException, InvalidRolePrivilegeException {
		if (context == null || context.getIdentifier() == null) {
			throw new RoleContextNotFoundException("A role context (organization, project or analysis) is required");
		}
		checkName(name);
		if (findByName(context.getIdentifier(), name) != null) {
			throw new RoleExistsException(context, name, "Role " + name + " already exists in this context");
		}
		Entry e = new Entry();
		e.identifier = UUID.randomUUID().toString();
		e.context = context;
		e.name = name;
		e.description = description;
		e.revision = 1;
		e.privileges = available(context, privileges);
		roles.put(e.identifier, e);
		AuditRecorder.record("created", RoleDescriptor.OBJECT_TYPE, e.identifier, e.name, context.getPath());
		return toRole(e);
	}

	/**
	 * Takes the name, description and privileges of the given role.
	 */
	@Override
	public synchronized Role updateRole(Role role) throws RoleNotFoundException, RoleExistsException,
			InvalidRolePrivilegeException {
		Entry e = find(role);
		checkName(role.getName());
		Entry other = findByName(e.context.getIdentifier(), role.getName());
		if (other != null && other != e) {
			throw new RoleExistsException(e.context, role.getName(), "Role " + role.getName() + " already exists in this context");
		}
		Map<String, Privilege> privileges = available(e.context, role.getPrivileges());
		e.name = role.getName();
		e.description = role.getDescription();
		e.privileges = privileges;
		e.revision++;
		AuditRecorder.record("updated", RoleDescriptor.OBJECT_TYPE, e.identifier, e.name, e.context.getPath());
		return toRole(e);
	}

	@Override
	public synchronized void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException {
		Entry e = find(roleDescriptor);
		roles.remove(e.identifier);
		AuditRecorder.record("deleted", RoleDescriptor.OBJECT_TYPE, e.identifier, e.name, e.context.getPath());
	}

	// -------------------------------------------------------------- lookups

	@Override
	public synchronized boolean roleExists(RoleContext context, String name) {
		return context != null && findByName(context.getIdentifier(), name) != null;
	}

	@Override
	public synchronized Role getRole(RoleContext context, String name) throws RoleNotFoundException {
		Entry e = context == null ? null : findByName(context.getIdentifier(), name);
		if (e == null) {
			throw new RoleNotFoundException("No role " + name + " exists in this context");
		}
		return toRole(e);
	}

	/** By identifier, else by context and name (also for the role assignment stand-in). */
	@Override
	public synchronized Role getRoleByDescriptor(RoleDescriptor roleDescriptor) throws RoleNotFoundException {
		return toRole(find(roleDescriptor));
	}

	@Override
	public synchronized Role getRoleByIdentifier(String id) throws RoleNotFoundException {
		Entry e = id == null ? null : roles.get(id);
		if (e == null) {
			throw new RoleNotFoundException("No role has the identifier " + id);
		}
		return toRole(e);
	}

	/** The roles defined in the context. */
	@Override
	public synchronized Set<Role> getRoles(RoleContext context) {
		Set<Role> result = new LinkedHashSet<Role>();
		for (Entry e : roles.values()) {
			if (context != null && e.context.getIdentifier().equals(context.getIdentifier())) {
				result.add(toRole(e));
			}
		}
		return result;
	}

	@Override
	public synchronized Set<RoleDescriptor> getRoleDescriptors(RoleContext context) {
		Set<RoleDescriptor> result = new LinkedHashSet<RoleDescriptor>();
		for (Role role : getRoles(context)) {
			result.add(role.toDescriptor());
		}
		return result;
	}

	@Override
	public synchronized Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors) {
		Set<Role> result = new LinkedHashSet<Role>();
		for (RoleDescriptor rd : roleDescriptors) {
			Entry e = findOrNull(rd);
			if (e != null) {
				result.add(toRole(e));
			}
		}
		return result;
	}

	@Override
	public synchronized Set<Role> getRolesByIdentifiers(Set<String> identifiers) {
		Set<Role> result = new LinkedHashSet<Role>();
		for (String id : identifiers) {
			Entry e = roles.get(id);
			if (e != null) {
				result.add(toRole(e));
			}
		}
		return result;
	}

	@Override
	public synchronized Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege) {
		return getRolesByPrivilege(null, privilege);
	}

	/** The roles that hold the privilege, in the context (or anywhere when it is null). */
	@Override
	public synchronized Set<RoleDescriptor> getRolesByPrivilege(RoleContext context, Privilege privilege) {
		Set<RoleDescriptor> result = new LinkedHashSet<RoleDescriptor>();
		for (Entry e : roles.values()) {
			if ((context == null || e.context.getIdentifier().equals(context.getIdentifier()))
					&& e.privileges.containsKey(privilege.getIdentifier())) {
				result.add(toRole(e).toDescriptor());
			}
		}
		return result;
	}

	// -------------------------------------------------------------- internals

	private static void checkName(String name) {
		if (name == null || name.trim().isEmpty()) {
			throw new IllegalArgumentException("A role name is required");
		}
	}

	/** The privileges as the privilege service knows them; each must be available in the context. */
	private Map<String, Privilege> available(RoleContext context, Set<Privilege> privileges)
			throws InvalidRolePrivilegeException {
		Map<String, Privilege> available = new LinkedHashMap<String, Privilege>();
		for (Privilege p : privilegeService.getAvailablePrivileges(context)) {
			available.put(p.getIdentifier(), p);
		}
		Map<String, Privilege> result = new LinkedHashMap<String, Privilege>();
		Set<Privilege> invalid = new HashSet<Privilege>();
		if (privileges != null) {
			for (Privilege p : privileges) {
				Privilege known = p == null ? null : available.get(p.getIdentifier());
				if (known == null) {
					invalid.add(p);
				} else {
					result.put(known.getIdentifier(), known);
				}
			}
		}
		if (!invalid.isEmpty()) {
			throw new UnavailableRolePrivilegeException(invalid, "Privileges not available in this context: " + invalid);
		}
		return result;
	}

	private Entry findByName(String contextId, String name) {
		for (Entry e : roles.values()) {
			if (e.context.getIdentifier().equals(contextId) && e.name.equals(name)) {
				return e;
			}
		}
		return null;
	}

	private Entry findOrNull(RoleDescriptor rd) {
		if (rd == null) {
			return null;
		}
		if (rd.getIdentifier() != null) {
			return roles.get(rd.getIdentifier());
		}
		return rd.getContext() == null ? null : findByName(rd.getContext().getIdentifier(), rd.getName());
	}

	private Entry find(RoleDescriptor rd) throws RoleNotFoundException {
		Entry e = findOrNull(rd);
		if (e == null) {
			throw new RoleNotFoundException("Role " + (rd == null ? null : rd.getName()) + " does not exist");
		}
		return e;
	}

	private static Role toRole(Entry e) {
		Set<Privilege> privileges = new LinkedHashSet<Privilege>();
		for (Privilege p : e.privileges.values()) {
			privileges.add(new Privilege(p.getIdentifier(), p.getName(), p.getDescription()));
		}
		Role role = new Role(new ObjectIdentity(e.context.getObjectType(), e.context.getIdentifier()), e.name,
				e.description, privileges);
		role.setIdentifier(e.identifier);
		role.setRevision(e.revision);
		return role;
	}
}
