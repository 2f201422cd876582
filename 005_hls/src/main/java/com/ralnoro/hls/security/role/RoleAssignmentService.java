package com.ralnoro.hls.security.role;

import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.role.exception.InvalidRoleMemberException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;

import java.util.Set;

/**
 * A service for assigning the rights of a role to a set of principals for a
 * given object identity.
 */
public interface RoleAssignmentService {

	/**
	 * Gets the role assignment referred by {@code assignedRole}.
	 * 
	 * @throws RoleAssignmentNotFoundException if assigned role
	 *         does not exist.
	 */
	RoleAssignment getRoleAssignment(AssignedRole assignedRole)
			throws RoleAssignmentNotFoundException;

	/**
	 * Updates a role assignment to set the members of the role assignment.
	 * 
	 * If the assigned role does not exist, the role does not exist, the
	 * context does not exist, or the principal does not exist, an exception is
	 * thrown.
	 * 
	 * @param roleAssignment
	 *            An assigned role to updated with a new role assignment.
	 * @throws RoleAssignmentNotFoundException
	 *             The role assignment was not found for the assigned role that
	 *             was passed.
	 */
	public RoleAssignment updateRoleAssignment(RoleAssignment roleAssignment)
			throws RoleAssignmentNotFoundException, RoleNotFoundException,
			InvalidRoleMemberException;

	/**
	 * Removes the assignments of the role context from the principal.
	 */
	void removeFromRoleAssignmentsOfRoleContext(RoleContext arc,
			Principal principal);

	/**
	 * Removes the assignments of the assigned role context from the specified
	 * principals.
	 */
	void removeMembersFromRoleAssignmentsOfRoleContext(RoleContext arc,
			Set<Principal> principals);

	/**
	 * Gets the role assignments for the context.
	 * 
	 * @param roleContext
	 *            The role context for which to obtain the role assignments.
	 * @return The role assignments for the context. If there are no assigned
	 *         roles then the method returns an empty set.
	 */
	Set<RoleAssignment> getRoleAssignments(RoleContext roleContext);

	/**
	 * Checks if the specified principal is a member of the role assigned.
	 */
	boolean isPrincipalInRole(AssignedRole assignedRole, Principal principal);

	/**
	 * Gets the role assignments for the context of which the principal is a
	 * member.
	 * 
	 * @param roleContext
	 *            The role context for which to obtain the role assignments.
	 * @param principal
	 *            The principal whose membership to limit the returned role
	 *            assignments by.
	 * @return The role assignments which intersect between the context and
	 *         principal. If there are no assigned roles then the method returns
	 *         an empty set.
	 */
	Set<RoleAssignment> getRoleAssignmentsByRoleContextAndPrincipal(
			RoleContext roleContext, Principal principal);

	/**
	 * Gets the role assignments whose role is referred by the specified role
	 * descriptor.
	 * 
	 * @param roleDescriptor
	 *            The role descriptor for which to obtain the role assignments.
	 * @return The role assignments for the role descriptor. If there are no
	 *         assigned roles then the method returns an empty set.
	 */
	Set<RoleAssignment> getRoleAssignmentsByRole(RoleDescriptor roleDescriptor);

	/**
	 * Gets the assigned roles of the specified principal in the specified role
	 * context and context hierarchy.
	 * 
	 * @param roleContext
	 *            The role context that is a starting point (optional).
	 * @param principal
	 *            The principal whose assigned roles to obtain.
	 * @return The assigned roles of the principal in the specified role context
	 *         and context hierarchy. If there are no assigned roles then this
	 *         method returns an empty set.
	 */
	Set<AssignedRole> getAssignedRolesByPrincipal(RoleContext roleContext,
			Principal principal);
}
