package com.ralnoro.hls.security.role.impl;

import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.impl.AnalysisHelper;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.privilege.impl.PrivilegeHelper;
import com.ralnoro.hls.security.role.AssignedRole;
import com.ralnoro.hls.security.role.RoleDescriptor;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.role.client.Role;
import com.ralnoro.lsaf.svcs.security.role.client.RoleAssignment;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Role object helper methods for converting between API objects and R9 objects. <br>
 * 
 * 
 */
public final class RoleHelper {
	// For coverage
	private static RoleHelper FOR_COVERAGE = new RoleHelper();

	private RoleHelper() {
	}

	/**
	 * Convert an HLS API Role Assignment to an R9 Service Role Assignment.
	 * 
	 * @param roleAssignment
	 *            the HLS API Role Assignment to copy from
	 * @return the R9 Service Role Assignment with values copied from given HLS API Role Assignment
	 */
	private static RoleAssignment toRoleAssignment(com.ralnoro.hls.security.role.RoleAssignment roleAssignment) {
		// Always returns a new object. With no assigned role, only the members are copied;
		// identifier, context, revision and role descriptor stay unset.
		RoleAssignment rval = new RoleAssignment();

		if (roleAssignment.getAssignedRole() != null) {
			rval.setIdentifier(roleAssignment.getAssignedRole().getIdentifier());

			if (roleAssignment.getAssignedRole().getRoleContext() != null) {

				rval.setContext(new ObjectIdentity(roleAssignment.getAssignedRole().getRoleContext().getObjectType(), roleAssignment.getAssignedRole().getRoleContext()
						.getIdentifier()));
			}
			// The revision comes from the assignment itself but is copied only when an assigned
			// role is present.
			rval.setRevision(roleAssignment.getRevision());
			rval.setRoleDescriptor(toRoleDescriptor(roleAssignment.getAssignedRole().getRoleDescriptor()));

		}

		rval.setMembers(PrincipalHelper.toPrincipals(roleAssignment.getMembers()));

		return rval;
	}

	/**
	 * Convert an HLS API Role Context to an R9 Service Role Context. Organization, project and analysis descriptors are supported; any other context yields null.
	 * 
	 * @param roleContext
	 *            the API Role Context to convert
	 * @return the R9 Service Role Context with values copied from given API Role Context
	 */
	public static RoleContext toRoleContext(com.ralnoro.hls.security.role.RoleContext roleContext) {

		// Stays null for any other context type. Casting null yields null, so an unsupported
		// context returns null rather than throwing.
		Object o = null;

		if (roleContext instanceof OrganizationDescriptor) {
			o = OrganizationHelper.toOrganizationDescriptor((OrganizationDescriptor) roleContext);
		} else if (roleContext instanceof ProjectDescriptor) {
			o = ProjectHelper.toProjectDescriptor((ProjectDescriptor) roleContext);
		} else if (roleContext instanceof AnalysisDescriptor) {
			o = AnalysisHelper.toAnalysisDescriptor((AnalysisDescriptor) roleContext);
		}

		// The cast assumes each helper returns an R9 RoleContext; any other type throws
		// ClassCastException here.
		return (RoleContext) o;
	}

	/**
	 * Convert an HLS API role to an R9 Service role. The context must be supplied.
	 * 
	 * @param role
	 *            the HLS API role to copy from
	 * @return the R9 Service role with values copied from the given API role
	 */
	public static Role toRole(com.ralnoro.hls.security.role.Role role) {
		// The role context must be non-null, or building the context identity below throws
		// NullPointerException.
		Role rval = new Role();
		rval.setName(role.getName());
		rval.setDescription(role.getDescription());
		rval.setPrivileges(PrivilegeHelper.toPrivilegeSet(role.getPrivileges()));
		rval.setContext(new ObjectIdentity(role.getRoleContext().getObjectType(), role.getRoleContext().getIdentifier()));
		rval.setIdentifier(role.getIdentifier());
		rval.setRevision(role.getRevision());
		return rval;
	}

	/**
	 * Convert an R9 Service role to an HLS API role. The context must be supplied.
	 * 
	 * @param role
	 *            the R9 Service role to copy from
	 * @return the HLS API role with values copied from the given R9 Service role
	 */
	public static com.ralnoro.hls.security.role.Role toAPIRole(Role role) {
		// The R9 role must carry a context; its type and identifier become a new API identity
		// passed to the constructor with the other fields.
		com.ralnoro.hls.security.role.Role rval = new com.ralnoro.hls.security.role.Role(new com.ralnoro.hls.common.ObjectIdentity(role.getContext().getObjectType(), role.getContext()
				.getIdentifier()), role.getName(), role.getIdentifier(), role.getDescription(), PrivilegeHelper.toAPIPrivileges(role.getPrivileges()), role.getRevision());
		return rval;
	}

	/**
	 * Convert an R9 Service RoleDescriptor to an HLS API RoleDescriptor. The context must be supplied.
	 * 
	 * @param roleDescriptor
	 *            the R9 Service RoleDescriptor to copy from
	 * @return the HLS API RoleDescriptor with values copied from the given R9 Service RoleDescriptor
	 */
	public static RoleDescriptor toAPIRoleDescriptor(com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor roleDescriptor) {
		// The R9 descriptor must carry a context; it is rebuilt as a new API identity with the
		// same type and identifier.
		RoleDescriptor rval = new RoleDescriptor(new com.ralnoro.hls.common.ObjectIdentity(roleDescriptor.getContext().getObjectType(), roleDescriptor.getContext().getIdentifier()),
				roleDescriptor.getName(), roleDescriptor.getIdentifier(), roleDescriptor.getDescription(), roleDescriptor.getRevision());
		return rval;
	}

	/**
	 * Convert an HLS API RoleDescriptor to an R9 Service RoleDescriptor. The context must be supplied.
	 * 
	 * 
	 * @param roleDescriptor
	 *            the HLS API RoleDescriptor to copy from
	 * @return the R9 Service RoleDescriptor with values copied from given HLS API RoleDescriptor
	 */
	public static com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor toRoleDescriptor(RoleDescriptor roleDescriptor) {
		// Object type and revision are copied as well; the context is rebuilt as a new R9 identity
		// rather than shared.
		com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor rval = new com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor();
		rval.setName(roleDescriptor.getName());
		rval.setDescription(roleDescriptor.getDescription());
		rval.setContext(new ObjectIdentity(roleDescriptor.getRoleContext().getObjectType(), roleDescriptor.getRoleContext().getIdentifier()));
		rval.setIdentifier(roleDescriptor.getIdentifier());
		rval.setObjectType(roleDescriptor.getObjectType());
		rval.setRevision(roleDescriptor.getRevision());
		return rval;
	}

	/**
	 * Convert an HLS API RoleDescriptor to an R9 Service Role, returned as its RoleDescriptor type.
	 * 
	 * 
	 * @param roleDescriptor
	 *            the HLS API RoleDescriptor to copy from
	 * @return the R9 Service Role with values copied from the HLS API RoleDescriptor
	 */
	public static com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor toRole(RoleDescriptor roleDescriptor) {
		// Builds a full Role but returns it as its RoleDescriptor supertype, with privileges left
		// unset. The update workaround relies on this.
		Role rval = new Role();
		rval.setName(roleDescriptor.getName());
		rval.setDescription(roleDescriptor.getDescription());
		rval.setContext(new ObjectIdentity(roleDescriptor.getRoleContext().getObjectType(), roleDescriptor.getRoleContext().getIdentifier()));
		rval.setIdentifier(roleDescriptor.getIdentifier());
		rval.setObjectType(roleDescriptor.getObjectType());
		rval.setRevision(roleDescriptor.getRevision());
		return rval;
	}

	/**
	 * Convert a Set of Service Role objects to a Set of API Role Objects.
	 * 
	 * @param roles
	 *            the set of Service Role objects to convert
	 * @return a Set of API Role Objects with values from the given set
	 */
	public static Set<com.ralnoro.hls.security.role.Role> toAPIRoles(Set<Role> roles) {
		// A null input yields an empty set, never null.
		Set<com.ralnoro.hls.security.role.Role> rval = new HashSet<com.ralnoro.hls.security.role.Role>(0);
		if (roles != null) {
			for (Role r : roles) {
				rval.add(toAPIRole(r));
			}
		}
		return rval;
	}

	/**
	 * Convert a Set of Service Role Descriptor objects to a Set of API Role Descriptor Objects. Null entries are skipped.
	 * 
	 * @param roleDescriptors
	 *            the set of Service Role Descriptor objects to convert
	 * @return a Set of API Role Descriptor Objects with values from the given set
	 */
	public static Set<RoleDescriptor> toAPIRoleDescriptors(Set<com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor> roleDescriptors) {
		// Null entries are skipped, and entries equal under the API type's equals collapse into
		// one.
		Set<RoleDescriptor> rval = new HashSet<RoleDescriptor>(0);
		if (roleDescriptors != null) {
			for (com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor r : roleDescriptors) {
				if (r != null) {
					rval.add(toAPIRoleDescriptor(r));
				}
			}
		}
		return rval;
	}

	/**
	 * Convert a Set of API Role Descriptor objects to a Set of Service Role Descriptor Objects. The context must be supplied for each descriptor.
	 * 
	 * @param roleDescriptors
	 *            the set of API Role Descriptor objects to convert
	 * @return a Set of Service Role Descriptor Objects with values from the given set
	 */
	public static Set<com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor> toRoleDescriptors(Set<RoleDescriptor> roleDescriptors) {
		Set<com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor> rval = new HashSet<com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor>(0);
		if (roleDescriptors != null) {
			for (RoleDescriptor r : roleDescriptors) {
				if (r != null) {
					rval.add(toRoleDescriptor(r));
				}
			}
		}
		return rval;
	}

	/**
	 * Convert an R9 Service RoleAssignment to an API RoleAssignment.
	 * 
	 * @param ra
	 *            the R9 Service RoleAssignment to copy from
	 * @return the API RoleAssignment with values copied from the given R9 Service RoleAssignment
	 */
	public static com.ralnoro.hls.security.role.RoleAssignment toAPIRoleAssignment(RoleAssignment ra) {

		// Null in gives null out. The assigned role inside may itself be null when the R9
		// assignment has no context.
		com.ralnoro.hls.security.role.RoleAssignment rval = null;
		if (ra != null) {
			rval = new com.ralnoro.hls.security.role.RoleAssignment(ra.getRevision(), toAPIAssignedRole(ra));
			rval.setMembers(PrincipalHelper.toAPIPrincipals(ra.getMembers()));
		}
		return rval;
	}

	/**
	 * Convert a Set of R9 Service RoleAssignments to a Set of API RoleAssignments.
	 * 
	 * @param roleAssignments
	 *            the set of R9 Service RoleAssignments to copy from
	 * @return the set of API RoleAssignments with values copied from the given R9 Service RoleAssignments
	 */
	public static Set<com.ralnoro.hls.security.role.RoleAssignment> toAPIRoleAssignments(Set<RoleAssignment> roleAssignments) {

		// Null entries are skipped, and a null input yields an empty set.
		Set<com.ralnoro.hls.security.role.RoleAssignment> rval = new HashSet<com.ralnoro.hls.security.role.RoleAssignment>(0);
		if (roleAssignments != null) {
			for (RoleAssignment r : roleAssignments) {
				if (r != null) {
					rval.add(toAPIRoleAssignment(r));
				}
			}
		}
		return rval;
	}

	/**
	 * Convert an R9 Service RoleAssignment to an API AssignedRole.
	 * 
	 * @param roleAssignment
	 *            the R9 Service RoleAssignment to copy from
	 * @return the API AssignedRole with values copied from the given R9 Service RoleAssignment
	 */
	public static AssignedRole toAPIAssignedRole(RoleAssignment roleAssignment) {

		AssignedRole rval = null;

		if (roleAssignment != null) {
			// Inherited when the assignment context differs from the role's own context
			boolean isInherited = false;

			// Without an assignment context no AssignedRole is built, and null is returned.
			ObjectIdentity roleAssignable = roleAssignment.getContext();
			if (roleAssignable != null) {
				String contextIdentifier = roleAssignment.getContext().getIdentifier();
				// The role descriptor and its context are dereferenced directly, so an assignment
				// with a context must also carry a role descriptor with a context.
				String roleDescContextIdentifier = roleAssignment.getRoleDescriptor().getContext().getIdentifier();

				// Only identifiers are compared, not object types. An assignment on context "P1"
				// for a role defined on "O1" is inherited. If either identifier is null, the flag
				// stays false.
				if (contextIdentifier != null && roleDescContextIdentifier != null && !contextIdentifier.equals(roleDescContextIdentifier)) {
					isInherited = true;
				}

				rval = new AssignedRole(roleAssignment.getIdentifier(), new com.ralnoro.hls.common.ObjectIdentity(roleAssignable.getObjectType(), roleAssignable.getIdentifier()),
						toAPIRoleDescriptor(roleAssignment.getRoleDescriptor()), isInherited);
			}
		}
		return rval;
	}

	/**
	 * Convert a Set of R9 Service RoleAssignments to a Set of API AssignedRoles for the roles that are assigned to the role context specified in the same assignment.
	 * 
	 * @param roleAssignmentsByRole
	 *            the Set of R9 Service RoleAssignments to copy from
	 * @return the Set of API AssignedRole
	 */
	public static Set<AssignedRole> toAPIRoleContextAssignments(Set<RoleAssignment> roleAssignmentsByRole) {
		// Assignments with no context convert to null and are left out, so the result can be
		// smaller than the input.
		Set<AssignedRole> rval = new HashSet<AssignedRole>(0);

		if (roleAssignmentsByRole != null) {
			for (RoleAssignment ra : roleAssignmentsByRole) {
				AssignedRole rac = toAPIAssignedRole(ra);
				if (rac != null) {
					rval.add(rac);
				}
			}
		}
		return rval;
	}

	/**
	 * Convert an API AssignedRole to an R9 Service RoleAssignment.
	 * 
	 * @param assignedRole
	 *            the API AssignedRole to copy from
	 * @return the R9 Service RoleAssignment with values copied from the given API AssignedRole
	 */
	public static RoleAssignment toRoleAssignment(AssignedRole assignedRole) {

		// A null AssignedRole gives an empty RoleAssignment, never null.
		RoleAssignment rval = new RoleAssignment();
		if (assignedRole != null) {
			rval.setIdentifier(assignedRole.getIdentifier());
			// Members start as an empty set because this conversion carries none.
			rval.setMembers(new HashSet<>(0));

			if (assignedRole.getRoleContext() != null) {
				rval.setContext(new ObjectIdentity(assignedRole.getRoleContext().getObjectType(), assignedRole.getRoleContext().getIdentifier()));
			}
			// The assigned role must have a role descriptor, since toRoleDescriptor dereferences
			// it.
			rval.setRoleDescriptor(RoleHelper.toRoleDescriptor(assignedRole.getRoleDescriptor()));
		}
		return rval;
	}

	/**
	 * Convert a Set of R9 Service RoleAssignments to a Set of API AssignedRoles.
	 * 
	 * @param roleAssignments
	 *            the set of R9 Service RoleAssignments to copy from
	 * @return the set of API AssignedRoles with values copied from the given R9 Service RoleAssignments
	 */
	public static Set<AssignedRole> toAPIAssignedRoles(Set<RoleAssignment> roleAssignments) {

		// Conversions that yield null, meaning assignments without a context, are dropped.
		Set<AssignedRole> rval = new HashSet<AssignedRole>(0);
		if (roleAssignments != null) {
			for (RoleAssignment ra : roleAssignments) {

				AssignedRole ar = toAPIAssignedRole(ra);
				if (ar != null) {
					rval.add(ar);
				}
			}
		}
		return rval;
	}

	/**
	 * Workaround conversion for the Role Assignment update: converts the API RoleAssignment and uses a full R9 Role as its role descriptor.
	 * 
	 * @param roleAssignment
	 *            the API RoleAssignment to copy from
	 * @return the R9 Service RoleAssignment with values copied from the given API RoleAssignment
	 */
	public static RoleAssignment toRoleAssignmentWorkAround(com.ralnoro.hls.security.role.RoleAssignment roleAssignment) {
		// With no assigned role, the base conversion is returned unchanged, including its members.
		RoleAssignment rval = toRoleAssignment(roleAssignment);
		// Replace the role descriptor with a Role built from the same values
		if (roleAssignment.getAssignedRole() != null) {
			// The Role's privileges stay unset, since a descriptor carries none.
			rval.setRoleDescriptor(toRole(roleAssignment.getAssignedRole().getRoleDescriptor()));
		}
		return rval;
	}
}
