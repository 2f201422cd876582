package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRolePrivilegeException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleExistsException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException;

import java.util.Set;

/**
 * Responsible for the servicing of principal and role definition
 *
 */
public interface RoleDefinitionService {

     /**
     * Creates a new role definition instance with the specified context, name,
     * description,and privileges.
     *
     * @param context
     *            The context within which this role is applied.
     * @param name
     *            The role name to be specified.
     * @param description
     *            The role description to be specified.
     * @param privileges
     *            The privileges that are associated with this role
     * @return The newly created and fully saturated role descriptor instance.
     * @throws RoleExistsException
     *             if role name is already in use
     * @throws InvalidRolePrivilegeException
     *             if privileges are not in the context scope
     */
    Role createRole(RoleContext context, String name, String description, Set<Privilege> privileges) throws RoleExistsException, InvalidRolePrivilegeException;

    /**
     * Updates an existing role definition instance.
     *
     * @param role
     *            The role to be updated.
     * @return The newly updated role.
     * @throws RoleNotFoundException
     *             when the role we're editing does not have a corresponding identifier in our system
     * @throws RoleExistsException
     *             if we try to rename the role to one that already exists
     * @throws InvalidRolePrivilegeException
     *             if privileges are not in the role context scope
     */
    Role updateRole(Role role) throws RoleNotFoundException, RoleExistsException, InvalidRolePrivilegeException;

    /**
     * Deletes an existing role definition instance.
     *
     * @param roleDescriptor
     *            The role to be deleted.
     * @throws RoleNotFoundException
     *             if you try to delete a role that doesn't exist
     */
    void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException;

    /**
     * Checks whether or not a role exists.
     *
     * @param context
     *            The context within which this role resides.
     * @param name
     *            The role name being checked
     * @return True if existing or else false.
     */
    boolean roleExists(RoleContext context, String name);

    /**
     * Retrieves the role with the specified name.
     *
     * @param context
     *            The context within which this role is applied.
     * @param name
     *            The role name to be looked up.
     * @return The role with the specified name.
     * @throws RoleNotFoundException
     *             if the role was not found in the specified context
     */
    Role getRole(RoleContext context, String name) throws RoleNotFoundException;

    /**
     * Retrieves the corresponding role (including its privileges and revision) for the provided role
     * descriptor.
     *
     * @param roleDescriptor
     *            A given role descriptor.
     * @return A role instance representing the role and its full descriptor, including privileges.
     * @throws RoleNotFoundException
     *             if the role name is not found in the system.
     */
    Role getRoleByDescriptor(RoleDescriptor roleDescriptor) throws RoleNotFoundException;

    /**
     * Retrieves the corresponding role (including its privileges and revision) for the provided role
     * identifier.
     *
     * @param id
     *            a given role identifier.
     * @return A role instance representing the role and its full descriptor, including privileges.
     * @throws RoleNotFoundException
     *             if the role name is not found in the system.
     */
    Role getRoleByIdentifier(String id) throws RoleNotFoundException;

    /**
     * Retrieves all of the available roles within the specified context. If privileges are not required then it
     * is recommended that the getRoleDescriptors method will be used instead since it will execute and
     * return much faster.
     *
     * @param context
     *            The context within which these roles are valid.
     * @return All available role instances within the specified context.  If no roles are found then
     *         an empty set is returned, and will not be null.
     */
    Set<Role> getRoles(RoleContext context);

    /**
     * Retrieves all of the available role descriptors within the specified context.
     *
     * @param context
     *            The context within which these roles are valid.
     * @return All available roles within the specified context with zero or more RoleDescriptor
     */
    Set<RoleDescriptor> getRoleDescriptors(RoleContext context);

    /**
     * Retrieves all of the available full role descriptors from a set of role rescriptors.
     *
     * @param roleDescriptors
     *            The full role descriptors to use for lookup.
     * @return The set of full role descriptors.
     */
    Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors);

    /**
     * This is the identifier-keyed counterpart of getRolesByDescriptors. It takes the same kind of
     * identifiers as getRoleByIdentifier and returns full roles that include privileges. Unlike
     * getRoleByIdentifier it declares no RoleNotFoundException, so an identifier with no matching
     * role gives no checked signal to the caller.
     */
    Set<Role> getRolesByIdentifiers(Set<String> identifiers);

    /**
     * Retrieves all of the roles across all contexts which the provided privilege is being given.
     *
     * @param privilege
     *            The privilege to look for.
     * @return The roles across all contexts which the privilege is being given.
     */
    Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege);

    /**
     * Retrieves all of the role descriptors of the supplied context which the provided privilege is being
     * given.
     *
     * @param context
     *            The context to search in.
     * @param privilege
     *            The privilege to look for.
     * @return The roles within the provided context which the privilege is being given.
     */
    Set<RoleDescriptor> getRolesByPrivilege(RoleContext context, Privilege privilege);
}
