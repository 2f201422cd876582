// Stand-in for the platform's privilege service: knows the platform's privileges (the constants of
// the *Privileges classes, listed in platform-security.xml as the global ones, available in the
// tenant, and the ones available in an organization, project or analysis) and keeps, in memory,
// the privileges granted to users and groups in each context (taken by identifier). A group's
// privilege counts for its members (hasPrivilege). Members that nothing calls throw
// UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.security.privilege.server;

import com.ralnoro.lsaf.svcs.content.tenant.client.Tenant;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;
import com.ralnoro.lsaf.svcs.security.group.server.InMemoryGroupService;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeContext;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keeps grants by context identifier and principal identifier.
 */
public class InMemoryPrivilegeService implements PrivilegeService {

	private final Map<String, Privilege> globalPrivileges = new LinkedHashMap<String, Privilege>();
	private final Map<String, Privilege> contextPrivileges = new LinkedHashMap<String, Privilege>();

	/** context identifier -> principal identifier -> privilege identifiers */
	private final Map<String, Map<String, Set<String>>> grants = new HashMap<String, Map<String, Set<String>>>();

	private InMemoryGroupService groupService;

	public void setGroupService(InMemoryGroupService groupService) {
		this.groupService = groupService;
	}

	/** The privileges available in the tenant. */
	public void setGlobalPrivileges(Set<Privilege> privileges) {
		for (Privilege p : privileges) {
			globalPrivileges.put(p.getIdentifier(), p);
		}
	}

	/** The privileges available in an organization, project or analysis. */
	public void setContextPrivileges(Set<Privilege> privileges) {
		for (Privilege p : privileges) {
			contextPrivileges.put(p.getIdentifier(), p);
		}
	}

	// -------------------------------------------------------------- grants

	@Override
	public void grantPrivilege(PrivilegeContext context, Principal principal, Privilege privilege) {
		grantPrivilegesToPrincipals(context, Collections.singleton(principal), Collections.singleton(privilege));
	}

	@Override
	public void grantPrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges) {
		grantPrivilegesToPrincipals(context, Collections.singleton(principal), privileges);
	}

	@Override
	public synchronized void grantPrivilegesToPrincipals(PrivilegeContext context, Set<? extends Principal> principals,
			Set<Privilege> privileges) {
		Set<String> privilegeIds = available(context, privileges);
		for (Principal principal : principals) {
			String principalId = resolve(principal);
			Set<String> granted = granted(context, principalId, true);
			if (granted.addAll(privilegeIds)) {
				AuditRecorder.record("privilegeGranted", principal.getObjectType(), principalId, privilegeIds.toString(),
						context.getIdentifier());
			}
		}
	}

	@Override
	public void revokePrivilege(PrivilegeContext context, Principal principal, Privilege privilege) {
		revokePrivilegesFromPrincipals(context, Collections.singleton(principal), Collections.singleton(privilege));
	}

	@Override
	public void revokePrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges) {
		revokePrivilegesFromPrincipals(context, Collections.singleton(principal), privileges);
	}

	@Override
	public synchronized void revokeAllPrivileges(PrivilegeContext context, Principal principal) {
		String principalId = resolve(principal);
		Set<String> granted = granted(context, principalId, false);
		if (!granted.isEmpty()) {
			AuditRecorder.record("privilegeRevoked", principal.getObjectType(), principalId, granted.toString(),
					context.getIdentifier());
			granted.clear();
		}
	}

	@Override
	public synchronized void revokePrivilegesFromPrincipals(PrivilegeContext context, Set<? extends Principal> principals,
			Set<Privilege> privileges) {
		Set<String> privilegeIds = available(context, privileges);
		for (Principal principal : principals) {
			String principalId = resolve(principal);
			if (granted(context, principalId, false).removeAll(privilegeIds)) {
				AuditRecorder.record("privilegeRevoked", principal.getObjectType(), principalId, privilegeIds.toString(),
						context.getIdentifier());
			}
		}
	}

	@Override
	public synchronized void setPrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges) {
		Set<String> privilegeIds = available(context, privileges);
		String principalId = resolve(principal);
		Set<String> granted = granted(context, principalId, true);
		granted.clear();
		granted.addAll(privilegeIds);
		AuditRecorder.record("privilegesSet", principal.getObjectType(), principalId, privilegeIds.toString(),
				context.getIdentifier());
	}

	// -------------------------------------------------------------- lookups

	/** The privileges granted to the principal itself in the context. */
	@Override
	public synchronized Set<Privilege> getGrantedPrivileges(PrivilegeContext context, Principal principal) {
		Set<Privilege> result = new LinkedHashSet<Privilege>();
		for (String id : granted(context, resolve(principal), false)) {
			result.add(copy(all().get(id)));
		}
		return result;
	}

	/** The principals that were granted the privilege in the context. */
	@Override
	public Set<Principal> getGrantees(PrivilegeContext context, Privilege privilege) {
		return getAllGrantees(context, Collections.singleton(privilege));
	}

	@Override
	public synchronized Set<Principal> getAllGrantees(PrivilegeContext context, Set<Privilege> privileges) {
		checkContext(context);
		Set<Principal> result = new LinkedHashSet<Principal>();
		Map<String, Set<String>> byPrincipal = grants.get(context.getIdentifier());
		if (byPrincipal != null) {
			for (Map.Entry<String, Set<String>> e : byPrincipal.entrySet()) {
				for (Privilege p : privileges) {
					if (e.getValue().contains(p.getIdentifier())) {
						Principal grantee = groupService.toPrincipal(e.getKey());
						if (grantee != null) {
							result.add(grantee);
						}
						break;
					}
				}
			}
		}
		return result;
	}

	/** True when the principal, or a group that holds it, was granted the privilege in the context. */
	@Override
	public synchronized boolean hasPrivilege(PrivilegeContext context, Principal principal, Privilege privilege) {
		checkContext(context);
		String principalId = resolve(principal);
		Map<String, Set<String>> byPrincipal = grants.get(context.getIdentifier());
		if (byPrincipal != null) {
			for (Map.Entry<String, Set<String>> e : byPrincipal.entrySet()) {
				if (e.getValue().contains(privilege.getIdentifier()) && groupService.isOrContains(e.getKey(), principalId)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public synchronized Set<Privilege> getAllPrivileges() {
		return copies(all().values());
	}

	@Override
	public synchronized Set<Privilege> getAvailablePrivileges(PrivilegeContext context) {
		return copies(availableIn(context).values());
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Privilege getPrivilege(String name) {
		throw new UnsupportedOperationException("getPrivilege");
	}

	// -------------------------------------------------------------- internals

	private static void checkContext(PrivilegeContext context) {
		if (context == null || context.getIdentifier() == null) {
			throw new IllegalArgumentException("A privilege context is required");
		}
	}

	private Map<String, Privilege> all() {
		Map<String, Privilege> all = new LinkedHashMap<String, Privilege>(globalPrivileges);
		all.putAll(contextPrivileges);
		return all;
	}

	private Map<String, Privilege> availableIn(PrivilegeContext context) {
		checkContext(context);
		return Tenant.OBJECT_TYPE.equals(context.getObjectType()) ? globalPrivileges : contextPrivileges;
	}

	/** The identifiers of the privileges; each must be available in the context. */
	private Set<String> available(PrivilegeContext context, Set<Privilege> privileges) {
		Map<String, Privilege> available = availableIn(context);
		Set<String> ids = new LinkedHashSet<String>();
		for (Privilege p : privileges) {
			if (p == null || !available.containsKey(p.getIdentifier())) {
				throw new IllegalArgumentException("Privilege " + (p == null ? null : p.getIdentifier())
						+ " is not available in this context");
			}
			ids.add(p.getIdentifier());
		}
		return ids;
	}

	private String resolve(Principal principal) {
		String id = principal == null ? null : groupService.resolvePrincipal(principal);
		if (id == null) {
			throw new IllegalArgumentException("Principal " + principal + " is no user or group");
		}
		return id;
	}

	/** The privileges granted to the principal in the context, the kept set when asked to (create). */
	private Set<String> granted(PrivilegeContext context, String principalId, boolean create) {
		checkContext(context);
		Map<String, Set<String>> byPrincipal = grants.get(context.getIdentifier());
		if (byPrincipal == null) {
			if (!create) {
				return new LinkedHashSet<String>();
			}
			byPrincipal = new HashMap<String, Set<String>>();
			grants.put(context.getIdentifier(), byPrincipal);
		}
		Set<String> granted = byPrincipal.get(principalId);
		if (granted == null) {
			granted = new LinkedHashSet<String>();
			if (create) {
				byPrincipal.put(principalId, granted);
			}
		}
		return granted;
	}

	private static Privilege copy(Privilege p) {
		return new Privilege(p.getIdentifier(), p.getName(), p.getDescription());
	}

	private static Set<Privilege> copies(Iterable<Privilege> privileges) {
		Set<Privilege> result = new LinkedHashSet<Privilege>();
		for (Privilege p : privileges) {
			result.add(copy(p));
		}
		return result;
	}
}
