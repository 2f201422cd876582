/*
 * Exercises roles in the server's first organization through the services of the administrator
 * session: a role is created, renamed, narrowed to one privilege, assigned to the organization,
 * given a member, emptied, unassigned and deleted. It also grants and revokes global privileges
 * per user. A role gets members only after assignRoleToContext, because the RoleAssignment is
 * fetched from the AssignedRole that call returns. The private helpers pick the organization and
 * create users; users that should be role members must first be added to the organization's
 * membership.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.privilege.GlobalPrivilegeAssignmentService;
import com.ralnoro.hls.security.privilege.GlobalPrivileges;
import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.privilege.Privileges;
import com.ralnoro.hls.security.privilege.exception.PrivilegeExistsException;
import com.ralnoro.hls.security.role.AssignedRole;
import com.ralnoro.hls.security.role.Role;
import com.ralnoro.hls.security.role.RoleAssignment;
import com.ralnoro.hls.security.role.RoleAssignmentService;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.role.exception.InvalidRoleMemberException;
import com.ralnoro.hls.security.role.exception.InvalidRolePrivilegeException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * Roles of the organization with their privileges and assignments, and global privileges.
 */
public class RolePrivilegeTest extends ServerTestSupport {

	@Test
	public void roleLifecycle() throws Exception {
		OrganizationDescriptor org = organization();
		UserDescriptor user = newUser("ruser");
		// The user joins the organization first, because rolePrivilegeAndMemberRules shows that an
		// assignment with a user outside the membership is refused with
		// InvalidRoleMemberException.
		services().getMembershipService().addMember(org, user);
		RoleDefinitionService roles = services().getRoleDefinitionService();
		RoleAssignmentService assignments = services().getRoleAssignmentService();

		Role role = roles.createRole(org, "reviewer", "Reviews files", new HashSet<Privilege>(Arrays.asList(
				Privileges.PRIVILEGE_SIGN_FILE, Privileges.PRIVILEGE_MANAGE_LOCKS)));
		// The role is read back by identifier, so the count of 2 checks what the server stored
		// rather than the local set.
		assertEquals(2, roles.getRoleByIdentifier(role.getIdentifier()).getPrivileges().size());
		// The setters only change the local Role; updateRole sends them, and the role it returns
		// replaces the local one for the later calls.
		role.setName("senior reviewer");
		role.setPrivileges(Collections.singleton(Privileges.PRIVILEGE_SIGN_FILE));
		role = roles.updateRole(role);
		// Lookup by the new name succeeds only if the rename was stored.
		assertEquals("senior reviewer", roles.getRole(org, "senior reviewer").getName());
		assertEquals(Collections.singleton(Privileges.PRIVILEGE_SIGN_FILE), role.getPrivileges());

		AssignedRole assigned = roles.assignRoleToContext(org, role);
		RoleAssignment assignment = assignments.getRoleAssignment(assigned);
		// The member set replaces the earlier set as a whole, so setting it to an empty set later
		// removes the user again.
		assignment.setMembers(Collections.<Principal>singleton(user));
		assignments.updateRoleAssignment(assignment);
		// The user is expected to hold exactly one assigned role in the organization, the one just
		// made.
		assertEquals(Collections.singleton(assigned), assignments.getAssignedRolesByPrincipal(org, user));
		assertTrue(assignments.isPrincipalInRole(assigned, user));
		assignment.setMembers(Collections.<Principal>emptySet());
		assignments.updateRoleAssignment(assignment);
		assertTrue(assignments.getAssignedRolesByPrincipal(org, user).isEmpty());
		roles.unassignAssignedRole(role);
		assertTrue(roles.getAssignedRoles(org).isEmpty());

		roles.deleteRole(role);
		assertFalse(roles.roleExists(org, "senior reviewer"));
	}

	@Test(expected = RoleNotFoundException.class)
	public void unknownRoleIsNotFound() throws Exception {
		// An identifier that no role has throws RoleNotFoundException rather than giving null.
		services().getRoleDefinitionService().getRoleByIdentifier("no-such-role");
	}

	@Test
	public void globalPrivilege() throws Exception {
		UserDescriptor user = newUser("puser");
		GlobalPrivilegeAssignmentService privileges = services().getGlobalPrivilegeAssignmentService();
		// Global privileges go straight to the user, with no organization or role involved.
		privileges.grantPrivilege(user, GlobalPrivileges.PRIVILEGE_VIEW_USERS);
		assertTrue(privileges.hasPrivilege(user, GlobalPrivileges.PRIVILEGE_VIEW_USERS));
		// The new user is expected to hold just this one global privilege.
		assertEquals(Collections.singleton(GlobalPrivileges.PRIVILEGE_VIEW_USERS), privileges.getGrantedPrivileges(user));
		try {
			// Granting a privilege the user already holds throws PrivilegeExistsException instead
			// of being ignored.
			privileges.grantPrivilege(user, GlobalPrivileges.PRIVILEGE_VIEW_USERS);
			fail("a privilege was granted twice");
		} catch (PrivilegeExistsException e) {
			// refused
		}
		privileges.revokePrivilege(user, GlobalPrivileges.PRIVILEGE_VIEW_USERS);
		assertFalse(privileges.hasPrivilege(user, GlobalPrivileges.PRIVILEGE_VIEW_USERS));
	}

	@Test
	public void rolePrivilegeAndMemberRules() throws Exception {
		OrganizationDescriptor org = organization();
		RoleDefinitionService roles = services().getRoleDefinitionService();
		try {
			// A global privilege may not go into an organization role, so createRole throws
			// InvalidRolePrivilegeException.
			roles.createRole(org, "viewer", null, Collections.singleton(GlobalPrivileges.PRIVILEGE_VIEW_USERS));
			fail("a global privilege went into a role");
		} catch (InvalidRolePrivilegeException e) {
			// refused
		}
		Role role = roles.createRole(org, "locker", null, Collections.singleton(Privileges.PRIVILEGE_MANAGE_LOCKS));
		RoleAssignment assignment = services().getRoleAssignmentService().getRoleAssignment(roles.assignRoleToContext(org, role));
		// newUser does not add the user to the organization, so this member makes the update fail.
		assignment.setMembers(Collections.<Principal>singleton(newUser("outsider")));
		try {
			services().getRoleAssignmentService().updateRoleAssignment(assignment);
			fail("a user outside the organization's membership got a role in it");
		} catch (InvalidRoleMemberException e) {
			// refused
		}
	}

	private OrganizationDescriptor organization() {
		// The first organization the server lists; every test in this class works in it.
		return services().getOrganizationService().getOrganizationDescriptors().get(0);
	}

	private UserDescriptor newUser(String userId) throws Exception {
		services().getUserService().createUser(userId, userId, userId + "@example.com", userId + "-pw1");
		return services().getUserService().getUserDescriptorByUserId(userId);
	}
}
