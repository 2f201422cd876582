/*
 * Guards role definition and role assignment operations, then passes each one to a
 * ServerRoleDefinitionService that does the work. Contexts are null-checked and then passed to
 * AssertionUtils.assertIdentity. Role descriptors used for assignments go through
 * assertValidRoleDescriptor, which requires a non-null descriptor with identifier and name text.
 * Each method makes exactly one delegate call after its checks and returns what the delegate
 * returns. The class keeps no state beyond the delegate, which must be injected before use.
 */
package com.ralnoro.hls.security.role.impl;

import com.ralnoro.hls.commons.security.role.ServerRoleDefinitionService;
import com.ralnoro.hls.commons.utils.AssertionUtils;
import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.role.AssignedRole;
import com.ralnoro.hls.security.role.Role;
import com.ralnoro.hls.security.role.RoleContext;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.role.RoleDescriptor;
import com.ralnoro.hls.security.role.exception.InvalidRoleAssignmentContextException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentExistsException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleContextNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleExistsException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

public class RoleDefinitionServiceImpl implements RoleDefinitionService {
    // Delegate service that performs the actual role operations
    private ServerRoleDefinitionService serverRoleDefinitionService;
    
    /**
     * Sets the delegate service.
     * 
     * @param serverRoleDefinitionService
     */
    @Required
    public void setServerRoleDefinitionService(
            ServerRoleDefinitionService serverRoleDefinitionService) {
        // Plain assignment; there is no null check, so a null delegate surfaces only on the first
        // operation.
        this.serverRoleDefinitionService = serverRoleDefinitionService;
    }

    @Override
    public Role createRole(RoleContext roleContext, String name,
            String description, Set<Privilege> privileges)
            throws RoleContextNotFoundException, RoleExistsException {
        // The null check runs before assertIdentity so that the identity check is only reached
        // with a non-null context. The description and privileges are not checked, so null values
        // for them reach the delegate.
        AssertionUtils.assertNotNull(roleContext, "Valid context is required for creating a role, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for creating a role, null or empty identifier or type specified");
        AssertionUtils.assertHasText(name, "Valid role name is required for creating a role, null or empty value specified");
        return serverRoleDefinitionService.createRole(roleContext, name, description, privileges);
    }

    @Override
    public Role updateRole(Role role) throws RoleNotFoundException,
            RoleExistsException {
        // Updates need an identifier and a name with text. Other role fields go to the delegate
        // unchecked.
        AssertionUtils.assertNotNull(role, "Valid role is required for performing updates to an existing role, null value specified");
        AssertionUtils.assertHasText(role.getIdentifier(), "Valid role required for performing updates to an existing role, null or empty identifier specified");
        AssertionUtils.assertHasText(role.getName(), "Valid role required for performing updates to an existing role, null or empty name specified");
        return serverRoleDefinitionService.updateRole(role);
    }
    
    /** {@inheritDoc} */
    public void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException {
    	// Checks run in the order null, name, then identity, so a descriptor with a blank name
    	// fails on the name message before its identity is looked at.
    	AssertionUtils.assertNotNull(roleDescriptor, "Role is required for deleting an existing role, null value specified");
    	AssertionUtils.assertHasText(roleDescriptor.getName(), "Valid role required for deleting an existing role, null or empty name specified");
    	AssertionUtils.assertIdentity(roleDescriptor, "Valid role  is required for deleting an existing role, null or empty identifier or type specified");
        serverRoleDefinitionService.deleteRole(roleDescriptor);
    }
    
    public boolean roleExists(RoleContext roleContext, String name) {
        // Same context-then-name checks as getRole, but the result is a boolean from the delegate
        // and no not-found exception is declared.
        AssertionUtils.assertNotNull(roleContext, "Valid context is required for checking existence of a role, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for checking existence of a role, null or empty identifier or type specified");
        AssertionUtils.assertHasText(name, "Role name is required for checking existence of a role, null or empty value specified");
        return serverRoleDefinitionService.roleExists(roleContext, name);
    }

	@Override
	public Role getRole(RoleContext roleContext, String name)
			throws RoleNotFoundException {
		// The context is checked the same way as in createRole before the name lookup.
		AssertionUtils.assertNotNull(roleContext, "Valid Context is required for getting a role, null value specified");
		AssertionUtils.assertIdentity(roleContext, "Valid context is required for getting a role, null or empty identifier or type specified");
        AssertionUtils.assertHasText(name, "Role name is required for getting a role, null or empty value specified");
		return serverRoleDefinitionService.getRole(roleContext, name);
	}    
	
    public Role getRoleByIdentifier(String identifier)
            throws RoleNotFoundException {
        // Looks a role up by identifier alone, with no context; the identifier must have text.
        AssertionUtils.assertHasText(identifier, "Valid identifier required for getting role by identifier, null or empty identifier specified");
        return serverRoleDefinitionService.getRoleByIdentifier(identifier);
    }	

	@Override
	public Set<Role> getRoles(RoleContext roleContext) {
		// Returns full roles for a context; getRoleDescriptors below applies the same checks but
		// returns descriptors.
		AssertionUtils.assertNotNull(roleContext, "Valid Context is required for getting roles by context, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for getting roles by context, null or empty identifier or type specified");
		return serverRoleDefinitionService.getRoles(roleContext);
	}

    public Set<RoleDescriptor> getRoleDescriptors(RoleContext roleContext) {
        AssertionUtils.assertNotNull(roleContext, "Valid Context is required for getting role descriptors by context, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for getting role descriptors by context, null or empty identifier or type specified");
        return serverRoleDefinitionService.getRoleDescriptors(roleContext);
	}    
	
    public Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors) {
        // The set must be non-empty, but its elements are not run through
        // assertValidRoleDescriptor, so individual descriptors reach the delegate unchecked.
        AssertionUtils.assertNotEmpty(roleDescriptors, "Role descriptors are required for getting roles by descriptors, null or empty set specified");
        return serverRoleDefinitionService.getRolesByDescriptors(roleDescriptors);
    }
    
    public Set<Role> getRolesByIdentifiers(Set<String> identifiers) {
        // Same non-empty rule as the descriptor variant; the identifier strings inside the set are
        // not checked.
        AssertionUtils.assertNotEmpty(identifiers, "Valid identifiers are required for getting roles by identifiers, null or empty set specified");
        return serverRoleDefinitionService.getRolesByIdentifiers(identifiers);
    }
    
    public Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege) {
        // Searches across all contexts; the privilege identifier must have text.
        AssertionUtils.assertNotNull(privilege, "Valid privilege required for getting all roles by privilege, null value specified");
        AssertionUtils.assertHasText(privilege.getIdentifier(), "Valid privilege required for getting all roles by privilege, null or empty identifier specified");
        return serverRoleDefinitionService.getAllRolesByPrivilege(privilege);
    }

    @Override
    public Set<RoleDescriptor> getRolesByPrivilege(RoleContext roleContext, Privilege privilege) {
        // Context-scoped version of getAllRolesByPrivilege. Here the privilege identifier goes
        // through assertNotNull rather than assertHasText.
        AssertionUtils.assertNotNull(roleContext, "Valid context is required for getting roles by privilege for a context, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for getting roles by privilege for a context, null or empty identifier or type specified");
        AssertionUtils.assertNotNull(privilege, "Valid privilege is required for getting roles by privilege for a context, null value specified");
        AssertionUtils.assertNotNull(privilege.getIdentifier(), "Valid privilege is required for getting roles by privilege for a context, null identifier specified");
        return serverRoleDefinitionService.getRolesByPrivilege(roleContext, privilege);
    }


    @Override
    public AssignedRole assignRoleToContext(RoleContext roleContext,
            RoleDescriptor roleDescriptor) throws RoleAssignmentExistsException,
            RoleContextNotFoundException, RoleNotFoundException,
            InvalidRoleAssignmentContextException {
        // Both sides of the assignment are checked: the context by null and identity checks, and
        // the role by assertValidRoleDescriptor.
        AssertionUtils.assertNotNull(roleContext, "Valid context is required for assigning role to a context, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required for assigning role to a context, null or empty identifier or type specified");
        assertValidRoleDescriptor(roleDescriptor, "Valid role is required to assigning existing role to a context");
        return serverRoleDefinitionService.assignRoleToContext(roleContext, roleDescriptor);
    }

    @Override
    public void unassignAssignedRoleFromContext(AssignedRole assignedRole)
            throws RoleAssignmentExistsException, RoleContextNotFoundException,
            RoleNotFoundException, RoleAssignmentNotFoundException {
        // The assigned role, its context and its descriptor are each checked separately, and then
        // the whole assignedRole object is handed to the delegate.
        AssertionUtils.assertNotNull(assignedRole, "Valid assigned role is required for removing role from a context, null value specified");
        AssertionUtils.assertNotNull(assignedRole.getRoleContext(), "Valid context is required for removing role from a context, null value specified");
        AssertionUtils.assertIdentity(assignedRole.getRoleContext(), "Valid context is required for removing role from a context, null or empty identifier or type specified");
        assertValidRoleDescriptor(assignedRole.getRoleDescriptor(), "Valid role is required to removing a role from a context");        
        serverRoleDefinitionService.unassignAssignedRoleFromContext(assignedRole);        
    }

    @Override
    public void unassignAssignedRole(RoleDescriptor roleDescriptor)
            throws RoleNotFoundException, RoleContextNotFoundException,
            RoleAssignmentNotFoundException {
        // Only the role descriptor is checked, since no context is given; the delegate handles
        // removal of the role's context assignments.
        assertValidRoleDescriptor(roleDescriptor, "Valid role is required to removing context assignments of a role");
        serverRoleDefinitionService.unassignAssignedRole(roleDescriptor);        
    }    
    
    public Set<AssignedRole> getAllAssignedRoles(RoleDescriptor roleDescriptor) {
        // The descriptor alone selects the assignments; no context is taken.
        assertValidRoleDescriptor(roleDescriptor, "Valid role is required to get all context assignments of a role");
        return serverRoleDefinitionService.getAllAssignedRoles(roleDescriptor);
    }

    public AssignedRole getAssignedRole(RoleContext roleContext,
            RoleDescriptor roleDescriptor) throws RoleAssignmentNotFoundException {
        // The context and role are checked just as in assignRoleToContext before the single
        // assignment lookup.
        AssertionUtils.assertNotNull(roleContext, "Valid context is required to get assigned role by context and role, null value specified");
        AssertionUtils.assertIdentity(roleContext, "Valid context is required to get assigned role by context and role, null or empty identifier or type specified");
        assertValidRoleDescriptor(roleDescriptor, "Valid role is required to get all context assignments of a role");
        return serverRoleDefinitionService.getAssignedRole(roleContext, roleDescriptor);
    }

	@Override
	public boolean assignedRoleExists(RoleContext context,
			RoleDescriptor roleDescriptor) {
		// Unlike the other context checks, assertIdentity runs here without a prior assertNotNull.
		// The call goes to the delegate's roleAssignmentExists.
		AssertionUtils.assertIdentity(context, "Valid role assignment context is required to check if specified role is associated with the role assignment context, null or empty value specified");
		assertValidRoleDescriptor(roleDescriptor, "Valid role is required to check if it is associated with the role assignment context");		
		return serverRoleDefinitionService.roleAssignmentExists(context, roleDescriptor);
	}
	
	/** {@inheritDoc} */
	public Set<AssignedRole> getAssignedRoles(RoleContext roleContext) {
		// Same context checks as getRoles; the delegate returns the assignments for that context.
		AssertionUtils.assertNotNull(roleContext, "Valid context is required to get assigned roles by context, null value specified");
		AssertionUtils.assertIdentity(roleContext, "Valid context is required to get assigned roles by context, null or empty identifier or type specified");
		return serverRoleDefinitionService.getAssignedRoles(roleContext);
    }
	
    
    /**
     * Appends a reason to the caller's message; for example, a null descriptor in
     * getAllAssignedRoles yields "Valid role is required to get all context assignments of a role,
     * null role specified". The null check comes first because the next two lines dereference rd.
     */
    private void assertValidRoleDescriptor(RoleDescriptor rd, String msg) {
    	AssertionUtils.assertNotNull(rd, msg + ", null role specified");
    	AssertionUtils.assertHasText(rd.getIdentifier(), msg + ", null or empty role identifier specified");
    	AssertionUtils.assertHasText(rd.getName(), msg + ", null or empty role name specified");        
    }
}
