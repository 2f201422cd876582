package com.ralnoro.hls.security.role;

import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.role.exception.InvalidRoleAssignmentContextException;
import com.ralnoro.hls.security.role.exception.InvalidRolePrivilegeException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentExistsException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleContextNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleExistsException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;

import java.util.Set;

/**
 * A service for definition and assignment of role objects. A role is simply a
 * set of {@link Privilege access rights} definition. It does not represent a
 * membership of particular principals in them.
 */
public interface RoleDefinitionService {
    /**
     * Creates a role in the given context with the given name, identifier and
     * privileges.
     * 
     * @param context
     *            where the role will be defined. context to where the role will
     *            be defined
     * @param name
     *            the name of the role
     * @param identifier
     *            the identifier of the role
     * @param privileges
     *            privileges associated with the role
     * @return the role created.
     * @throws RoleContextNotFoundException
     *             if the role context is not found.
     * @throws RoleExistsException
     *             if role defined already exists.
     * @throws InvalidRolePrivilegeException
     *             if the role has an invalid set of privileges defined for it.
     */
    Role createRole(RoleContext context, String name, String identifier,
            Set<Privilege> privileges)
            throws RoleContextNotFoundException,
            RoleExistsException, InvalidRolePrivilegeException;

    /**
     * Updates existing {@link Role} definition. Note that new role may be
     * defined only by creating new role instead. Use this methods to modify
     * existing role's {@link Role#getName() name} or
     * {@link Role#getPrivileges() privileges} or other details.
     * 
     * @param role
     *            role to update.
     * @return role updated
     * @throws RoleNotFoundException
     *             if existing role was not found, probably removed externally.
     * @throws RoleExistsException if the role being updated as already exists in the role context.
     * @throws InvalidRolePrivilegeException if the role has an invalid set of privileges defined for it.
     */
    Role updateRole(Role role) throws RoleNotFoundException, RoleExistsException, InvalidRolePrivilegeException;

    /**
     * Deletes role from system
     * 
     * @param roleDescriptor role to delete.
     * @throws RoleNotFoundException if role to delete was not found.
     */
    void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException;

    /**
     * Checks if the role with specified name exists in the given context.
     * 
     * @param context
     *            the context to look for roles by name. The implementation
     *            should check the context and all of its parent contexts as
     *            well.
     * @param name
     *            the name of the role to check for its existence.
     * @return true if the role with specified name exists in the given context
     *         or its parent contexts, otherwise, false.
     */
    boolean roleExists(RoleContext context, String name);

    /**
     * Gets the role with specified name in the given context.
     * 
     * @param context
     *            the context to look for roles by name. The implementation
     *            should check the context and all of its parent contexts as
     *            well.
     * @param name
     *            the name of the role to get.
     * @return the role with specified name in the given context.
     * @throws RoleNotFoundException
     *             if role with specified name was not found in the given
     *             context.
     */
    Role getRole(RoleContext context, String name) throws RoleNotFoundException;

    /**
     * Gets the role with specified identifier
     * 
     * @param identifier
     *            id of the role to get
     * @return the role identified
     * @throws RoleNotFoundException
     *             if role with specified identifier was not found.
     */
    Role getRoleByIdentifier(String identifier) throws RoleNotFoundException;

    /**
     * Lists the roles defined in the given context.
     * 
     * @param context
     *            the context to look for roles. The implementation should
     *            include the roles defined in all parent contexts as well.
     * @return the roles defined in the given context or its parent contexts.
     */
    Set<Role> getRoles(RoleContext context);
    
    /**
     * Lists the role descriptors defined in the given context.
     * 
     * @param context
     *            the context to look for roles. The implementation should
     *            include the roles defined in all parent contexts as well.
     * @return the roles descriptors defined in the given context or its parent contexts.
     */
    Set<RoleDescriptor> getRoleDescriptors(RoleContext context);

    /**
     * Gets roles from role descriptors
     * 
     * @param roleDescriptors role descriptors
     * @return roles from descriptor, if not found the returned set will not include the role
     */
    Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors);

    /**
     * Gets roles from role identifiers
     * 
     * @param roleIdentifiers role ids
     * @return roles from ids, if not found the returned set will not include the role
     */
    Set<Role> getRolesByIdentifiers(Set<String> roleIdentifiers);

    /**
     * This method returns all the role descriptors that have the given privilege as part of its roles privileges
     * @param privilege a privilege to be searched for
     * @return all the role descriptors
     */
    Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege);

    /**
     * This method returns the role descriptions in a specified role context that has the given privilege
     * @param roleContext the role context to look for
     * @param privilege the privilege to be searched for
     * @return all the role descriptors defined for a specified role context 
     * that have the given privilege as part of its roles privileges
     */
    Set<RoleDescriptor> getRolesByPrivilege(RoleContext roleContext, Privilege privilege);

    /**
     * Assigns a role to a context
     * @param roleContext the role context that has to have the role assigned to it
     * the {@link RoleContext} within the {@code roleDescriptor} must be a valid parent of an existing roleContext
     * @param roleDescriptor the role that is to be assigned
     * @return the assigned role thats created 
     * @throws RoleAssignmentExistsException If this role has already been assigned to the specifed context and
     * RoleContext this will throw an exception
     * @throws RoleContextNotFoundException If the specifed role context is not in the system
     * @throws RoleContextNotFoundException If the specifed role context in the roleDescriptor is not in the system
     * @throws InvalidRoleAssignmentContextException if the {@code roleDescriptor} role context is not a valid parent for {@code roleContext}.
     */
    AssignedRole assignRoleToContext(RoleContext roleContext, RoleDescriptor roleDescriptor) throws RoleAssignmentExistsException,
    RoleContextNotFoundException, RoleNotFoundException, InvalidRoleAssignmentContextException;
    
    /**
     * Unassigns the specified assigned roles from a context.
     * @param assignedRole an assigned role that is to be removed from the context as identified by it's context and role descriptor.
     * @throws RoleAssignmentNotFoundException if role to unassign from context hasn't been assigned before.
     * @throws RoleContextNotFoundException if the context of the assigned role was not found.
     * @throws RoleAssignmentExistsException if the role is inherited from a parent and is not directly assigned to the context.
     */
    void unassignAssignedRoleFromContext(AssignedRole assignedRole)
            throws RoleAssignmentNotFoundException, RoleContextNotFoundException, RoleNotFoundException, RoleAssignmentExistsException;
    
    /**
     * Unassigns a role from all contexts which it was assigned to.
     * @param roleDescriptor the role that is to be unassigned
     * @throws RoleNotFoundException if the specified role does not exist
     * @throws RoleAssignmentNotFoundException if the role hasn't been assigned before
     */
    void unassignAssignedRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException, RoleAssignmentNotFoundException, RoleContextNotFoundException  ;
    
    /**
     * Gets all assigned roles for role
     * @param roleDescriptor the role for which all assigned roles have to be got.
     * @return all assigned roles for a role
     */
    Set<AssignedRole> getAllAssignedRoles(RoleDescriptor roleDescriptor);
    
    /**
     * This method checks if the role specified is assigned to the context or any of its parent contexts.
     * @param roleContext the role context to be checked
     * @param roleDescriptor the role descriptor to be checked.
     * @return true if the role is assigned to the role context or any of its parents.
     */
    boolean assignedRoleExists(RoleContext roleContext, RoleDescriptor roleDescriptor);
    
    /**
     * This method gets the assigned role specified by the role context and role descriptor.
     * @param roleContext the role context to be checked.
     * @param roleDescriptor the role to be checked.
     * @return the assigned role if it exists.
     * @throws RoleAssignmentNotFoundException if the role assignment is not found.
     */
    AssignedRole getAssignedRole(RoleContext roleContext, RoleDescriptor roleDescriptor) throws RoleAssignmentNotFoundException;
    
    /**
     * This method returns assigned roles directly assigned to the role context as well as those inherited from all parent role contexts.
     * 
     * @param roleContext the role context to get the assigned roles for
     * @return all assigned roles for the context and parents
     */
    Set<AssignedRole> getAssignedRoles(RoleContext roleContext);
}
