package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleAssignmentException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleMemberException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentExistsException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException;

import java.util.Set;

/**
 * Responsible for the servicing of principal and role assignments
 *
 */
public interface RoleAssignmentService {

    /**
     * Creates a new role assignment instance with the specified context, role, and principal set.
     *
     * @param context
     *            The role context within which this assignment is applied.
     * @param roleDescriptor
     *            The role being assigned to the members.
     * @param members
     *            The set of principals that are members of this role assignment.
     * @return The newly created and fully saturated role assignment instance.
     * @throws RoleAssignmentExistsException
     *             if assigning a role that already exists in our system
     * @throws RoleNotFoundException
     *             if you attempt to assign a role that doesn't exists in our system
     * @throws InvalidRoleAssignmentException
     *             if the role scope is not in the role assignment context
     * @throws InvalidRoleMemberException
     *             if the role members has invalid ones e.g.: there is dynamic groups/roles
     */
    RoleAssignment createRoleAssignment(RoleContext context, RoleDescriptor roleDescriptor, Set<Principal> members)
            throws RoleAssignmentExistsException, RoleNotFoundException, InvalidRoleAssignmentException, InvalidRoleMemberException;

    /**
     * This is the set form of createRoleAssignment. It takes several roles in one context, with
     * one member set shared by all of them, and returns a set of assignments instead of a single
     * one. It declares the same four exceptions as the single form, so callers should expect
     * role-exists, role-not-found, scope and member-validity failures here too. Nothing in the
     * signature says whether a failure for one role affects the assignments made for the others.
     */
    public Set<RoleAssignment> createRoleAssignments(RoleContext context, Set<RoleDescriptor> roles, Set<Principal> members) throws RoleAssignmentExistsException, RoleNotFoundException, InvalidRoleAssignmentException, InvalidRoleMemberException;

    /**
     * Updates an existing role assignment instance.
     *
     * @param roleAssignment
     *            The role assignment to be updated.
     * @return The newly updated role assignment.
     * @throws RoleAssignmentNotFoundException
     *             if the role assignment was not found in the specified context
     * @throws InvalidRoleMemberException
     *             if the role members has invalid ones
     */
    RoleAssignment updateRoleAssignment(RoleAssignment roleAssignment) throws RoleAssignmentNotFoundException, InvalidRoleMemberException;

    /**
     * Deletes an existing role assignment instance.
     *
     * @param roleAssignment
     *            The role assignment to be deleted.
     * @throws RoleAssignmentNotFoundException
     *             if the role assignment was not found in the specified context
     */
    void deleteRoleAssignment(RoleAssignment roleAssignment) throws RoleAssignmentNotFoundException;

    /**
     * Deletes all references for all role assignments that have the role given.
     *
     * @param role
     *             a role descriptor
     */
    void deleteRoleAssignmentsByRole(RoleDescriptor role);

    /**
     * Remove the principal from all role mapping in the given context.
     *
     * @param context
     *          a role context (where all assignments related are applied)
     * @param member
     *          a principal
     */
    void removeMemberByRoleContext(RoleContext context, Principal member);

    /**
     * Remove the principals from all role mapping in the given context.
     *
     * @param context
     *          a role context (where all assignments related are applied)
     * @param members
     *          a set of principals
     */
    void removeMembersByRoleContext(RoleContext context, Set<Principal> members);
    /**
     * Checks whether or not a role assignment exists.
     *
     * @param context
     *            The context within which this role assignment exists.
     * @param role
     *            The role being checked
     * @return True if existing or else false.
     */
    boolean roleAssignmentExists(RoleContext context, RoleDescriptor role);

    /**
     * Retrieves the role assignment within the specified context.
     *
     * @param context
     *            The context within which this role assignment resides.
     * @param role
     *            The role description to be looked up.
     * @return The role assignment with the specified role and context.
     * @throws RoleAssignmentNotFoundException
     *             if the role assignment was not found in the specified context
     */
    RoleAssignment getRoleAssignment(RoleContext context, RoleDescriptor role) throws RoleAssignmentNotFoundException;

    /**
     * Retrieves the role assignment with the specified role assignment identifier.
     *
     * @param id
     *            The identifier or role assignment being looked up.
     * @return The role assignment.
     * @throws RoleAssignmentNotFoundException
     *             if the role assignment was not found in the specified context
     */
    RoleAssignment getRoleAssignmentByIdentifier(String id) throws RoleAssignmentNotFoundException;


    /**
     * Retrieves a set of role assignments associated with a given context
     *
     * @param context
     *            The role context of interest.
     * @return The set of role assignments associated with the context.
     */
    Set<RoleAssignment> getRoleAssignments(RoleContext context);

    /**
     * Retrieves all the role assignments that the specified {@link Principal} is a member of.
     * This is a list of full role assignment descriptors.
     *
     * @param member
     *            The {@link Principal} in question.
     * @return A set of all role assignment entries that the {@link Principal} is a member of.
     */
    Set<RoleAssignment> getRoleAssignmentsByMember(Principal member);

    /**
     * This will retrieve all assignments related to the role descriptor. This
     * means that the role descriptor needs to be tied to an existing assignment
     *
     * @param role
     *            The role descriptor desired
     * @return A set of role assignments
     */
    Set<RoleAssignment> getRoleAssignmentsByRole(RoleDescriptor role);

    /**
     * Returns true if the principal has the given role in a given context.
     *
     * @param context
     *            context.
     * @param principal
     *            principal.
     * @param role
     *            role to check.
     * @return true if the principal has the given role else false.
     */
    boolean isPrincipalInRole(RoleContext context, Principal principal, RoleDescriptor role);

    /**
     * Gets the all available roles defined or inherited by the context.
     *
     * @param context
     *          A role context
     * @return
     *          The set of available roles.
     */
    Set<Role> getAvailableRoles(RoleContext context);

    /**
     * Gets the role assignments definitions given the context - this operation is inclusive and will provide all
     * role definitions defined at the level specified including all parent context levels.
     *
     * @param context
     *          The role context of interest - may be the global context - this value cannot be null.
     * @return
     *          The set of role assignments that are applied at this role context.
     */
    Set<Role> getAssignedRoles(RoleContext context);

    /**
     * Retrieves the set of role assignments definitions that have yet to be assigned in a given context.
     *
     * @param context
     *          The role context of interest - may be the global context - this value cannot be null.
     * @return
     *          The set of role assignments that have yet to be defined for this context.
     */
    Set<Role> getUnassignedRoles(RoleContext context);

    /**
     * Gets the role assignments which contains member given the context
     *
     * @param context
     *          The role context of interest - may be the global context - this value cannot be null.
     * @param member
     *          The member of interest - may be a principal - this value cannot be null.
     * @return
     *          The set of role assignments that are applied to this role context.
     */
    Set<RoleAssignment> getRoleAssignmentsByRoleContextAndMember(RoleContext context, Principal member);

}
