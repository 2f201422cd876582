/*
 * Gives the API role assignment operations by checking arguments, confirming that the role context
 * exists through the lookup service, and then delegating to the client role assignment service.
 * Each public method follows the same order: assertions first, then doValidateContext outside any
 * try block, so a missing context surfaces as InvalidContextException and is not wrapped. After
 * that, API objects are converted to client objects with RoleHelper and PrincipalHelper, and
 * results are converted back. Inside the try, specific client exceptions map to API exceptions,
 * and anything else goes through CommonConversionUtils.handleOtherThrowable. The two injected
 * services are the only state the instance holds.
 */
package com.ralnoro.hls.security.role.impl;

import com.ralnoro.hls.common.ObjectIdentity;
import com.ralnoro.hls.common.exception.InvalidContextException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.role.AssignedRole;
import com.ralnoro.hls.security.role.RoleAssignment;
import com.ralnoro.hls.security.role.RoleAssignmentService;
import com.ralnoro.hls.security.role.RoleDescriptor;
import com.ralnoro.hls.security.role.exception.InvalidRoleMemberException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implements the HLS Role Assignment Service API based on corresponding methods from the Role Assignment SAS R9 service.
 * 
 */
public class RoleAssignmentServiceImpl implements RoleAssignmentService {
	/**
	 * Client-side service that does the real reads and writes of assignments; each public method
	 * except the static validators calls it.
	 */
	private com.ralnoro.lsaf.svcs.security.role.client.RoleAssignmentService roleAssignmentService;
	/**
	 * Used only for existence checks and for resolving an identity into a client RoleContext;
	 * doValidateContext and toRoleContext both query it.
	 */
	private LookupService lookupService;

	/**
	 * Validates that this is a complete role assignment object.
	 * 
	 * @param ra
	 *            the role assignment to validate.
	 * @param message
	 *            the message to include in any assertion errors.
	 */
	public static void doAssertValidRoleAssignment(RoleAssignment ra, String message) {
		// Each assertion guards the dereference made by the next one, so the first missing piece
		// in the chain assignment, assigned role, context, descriptor is what gets reported.
		AssertionUtils.assertNotNull(ra, message + ", null role assignment specified");
		AssertionUtils.assertNotNull(ra.getAssignedRole(), message + ", null role context assignment specified");
		AssertionUtils.assertNotNull(ra.getAssignedRole().getRoleContext(), message + ", null context specified");
		doAssertValidRoleDescriptor(ra.getAssignedRole().getRoleDescriptor(), message);
	}

	/**
	 * Validate that a role descriptor is complete.
	 * 
	 * @param rd
	 *            the role descriptor to validate.
	 * @param message
	 *            the message to include in any assertion errors.
	 */
	public static void doAssertValidRoleDescriptor(RoleDescriptor rd, String message) {
		// The prefix message is extended with the specific gap, for example ", null or empty role
		// name specified".
		AssertionUtils.assertNotNull(rd, message + ", null role specified");
		AssertionUtils.assertHasText(rd.getIdentifier(), message + ", null or empty role identifier specified");
		AssertionUtils.assertHasText(rd.getName(), message + ", null or empty role name specified");
	}

	/**
	 * Converts this convenience Role Context Object {@link ObjectIdentity} instance to an internal instance. This method looks up a new internal
	 * instance, so it does not perform simple casting.
	 * 
	 * @return The converted internal instance.
	 * @throws ObjectNotFoundException
	 *             if an object is not found for the identity at the time of the lookup.
	 */
	private RoleContext toRoleContext(ObjectIdentity roleContext) throws ObjectNotFoundException {

		// A null identity returns null without a lookup. A found descriptor that is not a
		// RoleContext also yields null. ObjectNotFoundException from the lookup propagates to the
		// caller.
		RoleContext rval = null;
		if (roleContext != null) {
			Identifiable ra = lookupService.lookupObjectDescriptor(new com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity(roleContext.getObjectType(), roleContext.getIdentifier()));
			if (ra != null && ra instanceof RoleContext) {
				rval = (RoleContext) ra;
			}
		}
		return rval;

	}

	/**
	 * Validates that the role context exists.
	 * 
	 * @param identifier
	 *            the identifier of the context to validate.
	 * @param objectType
	 *            the object type for the context to validate.
	 * @throws {@link InvalidContextException} if the context does not exist.
	 * 
	 */
	private void doValidateContext(String identifier, String objectType) throws InvalidContextException {
		try {
			// The returned descriptor is discarded; only the absence of ObjectNotFoundException
			// matters, and any other exception from the lookup passes through unchanged.
			lookupService.lookupObjectDescriptor(new com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity(objectType, identifier));
		} catch (ObjectNotFoundException e) {
			throw new InvalidContextException("The specified context for the role does not exist.");
		}

	}

	/**
	 * Spring marks both setters as mandatory, so the bean fails configuration rather than failing
	 * later on a null field.
	 */
	@Required
	public void setRoleAssignmentService(com.ralnoro.lsaf.svcs.security.role.client.RoleAssignmentService roleAssignmentService) {
		this.roleAssignmentService = roleAssignmentService;
	}

	@Required
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	@Override
	public RoleAssignment getRoleAssignment(AssignedRole assignedRole) throws RoleAssignmentNotFoundException {
		// The context is checked for null first and then for identity, so a missing context gets
		// its own message before the identifier and type checks.
		AssertionUtils.assertNotNull(assignedRole, "Valid assigned role is required for get role assignment, null value specified");
		AssertionUtils.assertNotNull(assignedRole.getRoleContext(), "Valid context is required for get role assignment, null value specified");
		AssertionUtils.assertIdentity(assignedRole.getRoleContext(), "Valid context is required for get role assignment, null or empty identifier or type specified");
		doAssertValidRoleDescriptor(assignedRole.getRoleDescriptor(), "Valid role is required for get role assignment");

		// This lookup runs before the try so the InvalidContextException it throws is not caught
		// by the Throwable handler below.
		doValidateContext(assignedRole.getRoleContext().getIdentifier(), assignedRole.getRoleContext().getObjectType());
		RoleAssignment rval = null;
		try {
			ObjectIdentity roleContext = assignedRole.getRoleContext();
			// This looks up the same identity a second time to get a typed RoleContext. If the
			// descriptor found is not a RoleContext, rc is null and rval stays null.
			RoleContext rc = toRoleContext(roleContext);
			if (rc != null) {
				rval = RoleHelper.toAPIRoleAssignment(roleAssignmentService.getRoleAssignment(rc, RoleHelper.toRoleDescriptor(assignedRole.getRoleDescriptor())));
			}

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException e) {
			// The client exception is replaced rather than wrapped, so its message is not carried
			// over.
			throw new RoleAssignmentNotFoundException("Role assignment does not exist for the specified role and context");
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		if (rval == null) {
			// Reached when rc was null or the conversion gave null, which toAPIRoleAssignment does
			// only for a null client assignment.
			throw new RoleAssignmentNotFoundException("Failed to get role assignment because an assignment does not exist for the specified role and context");
		}
		return rval;
	}

	@Override
	public RoleAssignment updateRoleAssignment(RoleAssignment roleAssignment) throws RoleAssignmentNotFoundException, RoleNotFoundException, InvalidRoleMemberException {
		// This validates the whole nested structure, including the descriptor's identifier and
		// name, before the context lookup below dereferences it.
		doAssertValidRoleAssignment(roleAssignment, "Valid role assignment is required for performing update");

		// Validate the context explicitly
		doValidateContext(roleAssignment.getAssignedRole().getRoleContext().getIdentifier(), roleAssignment.getAssignedRole().getRoleContext().getObjectType());

		RoleAssignment rval = null;
		try {
			// The workaround conversion builds the full client assignment and then replaces its
			// role descriptor with a client Role built from the same descriptor values.
			rval = RoleHelper.toAPIRoleAssignment(roleAssignmentService.updateRoleAssignment(RoleHelper.toRoleAssignmentWorkAround(roleAssignment)));
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException re) {
			throw new RoleAssignmentNotFoundException("Specified role assignment does not exist, message =" + re.getLocalizedMessage());
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleMemberException e) {
			// The rejected members reported by the client exception are converted to API
			// principals, so callers can see which ones failed.
			throw new InvalidRoleMemberException(PrincipalHelper.toAPIPrincipals(e.getInvalidMembers()), "Role members are not members of the role context");
		} catch (java.lang.IllegalStateException e) {
			// An IllegalStateException from the update is reported as a missing role, and its
			// message is appended to the new one.
			throw new RoleNotFoundException("Update role assignment failed because a the specified role does not exist, message =" + e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	@Override
	public Set<RoleAssignment> getRoleAssignments(com.ralnoro.hls.security.role.RoleContext roleContext) {
		// assertIdentity rejects a null context as well as an empty identifier or type.
		AssertionUtils.assertIdentity(roleContext, "Valid role assignment context is required to get role assignments by context, null or empty value specified");

		// Validate the context
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());

		try {
			// RoleHelper.toRoleContext converts only organization, project or analysis
			// descriptors; for any other context it passes null to the service. A null result set
			// converts to an empty set.
			return RoleHelper.toAPIRoleAssignments(roleAssignmentService.getRoleAssignments(RoleHelper.toRoleContext(roleContext)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public Set<RoleAssignment> getRoleAssignmentsByRole(RoleDescriptor roleDescriptor) {
		doAssertValidRoleDescriptor(roleDescriptor, "Valid role descriptor is required to get role assignments by role");
		// The descriptor check above does not cover the descriptor's own context, which
		// doValidateContext dereferences next.
		AssertionUtils.assertNotNull(roleDescriptor.getRoleContext(), "Valid role descriptor is required to get role assignments by role, null context specified");
		doValidateContext(roleDescriptor.getRoleContext().getIdentifier(), roleDescriptor.getRoleContext().getObjectType());
		try {
			return RoleHelper.toAPIRoleAssignments(roleAssignmentService.getRoleAssignmentsByRole(RoleHelper.toRoleDescriptor(roleDescriptor)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public boolean isPrincipalInRole(AssignedRole assignedRole, Principal principal) {

		AssertionUtils.assertNotNull(assignedRole, "Valid assigned role is required to check if principal is in role");
		// Unlike getRoleAssignment, the context here gets no separate not-null assertion;
		// assertIdentity is its only check.
		AssertionUtils.assertIdentity(assignedRole.getRoleContext(), "Valid role assignment context is required to check if principal is in role, null or empty value specified");
		AssertionUtils.assertIdentity(principal, "Valid principal is required to check if principal is in role, null or empty value specified");
		doAssertValidRoleDescriptor(assignedRole.getRoleDescriptor(), "Valid role is required to check if principal is in role");
		// Validate the context of the assigned role
		doValidateContext(assignedRole.getRoleContext().getIdentifier(), assignedRole.getRoleContext().getObjectType());
		boolean rval = false;
		try {
			// toRoleContext can return null if the descriptor found is not a RoleContext, and that
			// null is passed to the service as is. If the context has disappeared since
			// validation, the ObjectNotFoundException is swallowed below.
			rval = roleAssignmentService.isPrincipalInRole(toRoleContext(assignedRole.getRoleContext()), PrincipalHelper.toPrincipal(principal),
					RoleHelper.toRoleDescriptor(assignedRole.getRoleDescriptor()));
		} catch (ObjectNotFoundException e) {
			// ignore, will return false
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// False means either that the service said the principal lacks the role, or that resolving
		// the context threw ObjectNotFoundException.
		return rval;
	}

	@Override
	public Set<AssignedRole> getAssignedRolesByPrincipal(com.ralnoro.hls.security.role.RoleContext roleContext, Principal principal) {
		AssertionUtils.assertIdentity(roleContext, "Valid role assignment context is required to get assigned roles by principal, null or empty value specified");
		AssertionUtils.assertIdentity(principal, "Valid principal is required to get assigned roles by principal, null or empty value specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());

		try {
			// toAPIAssignedRoles drops assignments whose context is null, so the result can be
			// smaller than the service's set.
			return RoleHelper.toAPIAssignedRoles(roleAssignmentService.getRoleAssignmentsByRoleContextAndMember(RoleHelper.toRoleContext(roleContext),
					PrincipalHelper.toPrincipal(principal)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	@Override
	public void removeFromRoleAssignmentsOfRoleContext(com.ralnoro.hls.security.role.RoleContext roleContext, Principal member) {
		AssertionUtils.assertIdentity(roleContext, "Valid role assignment context is required to remove role assignments of context by member, null or empty value specified");
		AssertionUtils.assertIdentity(member, "Valid member is required to remove role assignments of context by member, null or empty value specified");
		// This goes straight to the service after the argument checks, with no doValidateContext
		// lookup first.
		try {
			roleAssignmentService.removeMemberByRoleContext(RoleHelper.toRoleContext(roleContext), PrincipalHelper.toPrincipal(member));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}

	@Override
	public void removeMembersFromRoleAssignmentsOfRoleContext(com.ralnoro.hls.security.role.RoleContext roleContext, Set<Principal> members) {
		AssertionUtils.assertIdentity(roleContext, "Valid role assignment context is required to remove members from role assignments of context, null or empty value specified");
		// Every member is checked before any lookup or remote call, so one invalid member rejects
		// the whole batch with nothing removed.
		AssertionUtils.assertNotEmpty(members, "Members required to remove members from role assignments of context, null or empty value specified");
		for (Principal m : members) {
			AssertionUtils.assertIdentity(m, "Valid member is required to remove members from role assignments of context, null or empty value specified");
		}
		// Validate the context explicitly
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());

		try {
			// The members are converted as one collection and sent in a single service call.
			roleAssignmentService.removeMembersByRoleContext(RoleHelper.toRoleContext(roleContext), PrincipalHelper.toPrincipalList(members));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}

	@Override
	public Set<RoleAssignment> getRoleAssignmentsByRoleContextAndPrincipal(com.ralnoro.hls.security.role.RoleContext roleContext, Principal member) {
		AssertionUtils.assertIdentity(roleContext, "Valid role assignment context is required to get role assignments by context and principal, null or empty value specified");
		AssertionUtils.assertIdentity(member, "Valid principal is required to get role assignments by context and principal, null or empty value specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		try {
			// This makes the same service call as getAssignedRolesByPrincipal but converts full
			// assignments, members included, instead of just the assigned roles.
			return RoleHelper.toAPIRoleAssignments(roleAssignmentService.getRoleAssignmentsByRoleContextAndMember(RoleHelper.toRoleContext(roleContext),
					PrincipalHelper.toPrincipal(member)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

}
