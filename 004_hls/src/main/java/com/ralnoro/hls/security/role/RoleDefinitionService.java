/*
 * Declares how roles are defined inside a role context, each role carrying a set of privileges,
 * and how existing roles are assigned to further contexts as assigned roles. Roles are reached by
 * context plus id, by a single identifier string, or by a role descriptor. Batch and listing
 * lookups return sets, while the single-role getters declare a not-found exception. Creation
 * requires a known context and an unused id. Assignment also declares errors for a duplicate
 * assignment or an unsuitable target context.
 */
package com.ralnoro.hls.security.role;

import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.role.exception.InvalidRoleAssignmentContextException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentExistsException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleContextNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleExistsException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;

import java.util.Set;

public interface RoleDefinitionService {

	/**
	 * Declares failure when the context cannot be found or when a role with this id already
	 * exists.
	 */
	public Role createRole(RoleContext context, String id, String description,
			Set<Privilege> rolePrivileges) throws RoleContextNotFoundException, RoleExistsException;

    /**
     * Takes the whole role back. Besides not-found, it declares RoleExistsException, so an update
     * can clash with another existing role.
     */
    public Role updateRole(Role role) throws RoleNotFoundException, RoleExistsException;

	public void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException;

	public boolean roleExists(RoleContext context, String roleId);
	
	public Role getRole(RoleContext context, String roleId) throws RoleNotFoundException;
	
	public Role getRoleByIdentifier(String roleIdentifier) throws RoleNotFoundException;
	
	public Set<Role> getRoles(RoleContext context);

    public Set<RoleDescriptor> getRoleDescriptors(RoleContext context);

	public Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors);

	public Set<Role> getRolesByIdentifiers(Set<String> roleIdentifiers);

	/**
	 * Searches without a context, unlike getRolesByPrivilege below, which takes a RoleContext to
	 * limit the search.
	 */
	public Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege);

    public Set<RoleDescriptor> getRolesByPrivilege(RoleContext context, Privilege privilege);

    /**
     * Four failures are declared: the assignment already exists, the context or the role is
     * unknown, or the context is not a valid target for assignment.
     */
    public AssignedRole assignRoleToContext(RoleContext context, RoleDescriptor roleDescriptor) throws RoleAssignmentExistsException, RoleContextNotFoundException, RoleNotFoundException, InvalidRoleAssignmentContextException;

    /**
     * Declares both assignment-not-found and assignment-exists failures, besides a missing context
     * or role.
     */
    public void unassignAssignedRoleFromContext(AssignedRole assignedRole) throws RoleAssignmentNotFoundException, RoleContextNotFoundException,
            RoleNotFoundException, RoleAssignmentExistsException;

    /**
     * Takes only a role descriptor with no context, unlike unassignAssignedRoleFromContext, which
     * is given a specific assigned role.
     */
    public void unassignAssignedRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException, RoleAssignmentNotFoundException, RoleContextNotFoundException;

	public Set<AssignedRole> getAllAssignedRoles(RoleDescriptor roleDescriptor);

    /**
     * Boolean check paired with getAssignedRole below, which declares an exception instead when
     * nothing is assigned.
     */
    public boolean assignedRoleExists(RoleContext context, RoleDescriptor roleDescriptor);

    public AssignedRole getAssignedRole(RoleContext context, RoleDescriptor roleDescriptor) throws RoleAssignmentNotFoundException;
	
    public Set<AssignedRole> getAssignedRoles(RoleContext context);
    
}
