package com.ralnoro.hls.security.role.impl;

import com.ralnoro.hls.common.exception.InvalidContextException;
import com.ralnoro.hls.common.exception.ValidationException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.privilege.impl.PrivilegeHelper;
import com.ralnoro.hls.security.role.AssignedRole;
import com.ralnoro.hls.security.role.Role;
import com.ralnoro.hls.security.role.RoleContext;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.role.RoleDescriptor;
import com.ralnoro.hls.security.role.exception.InvalidRoleAssignmentContextException;
import com.ralnoro.hls.security.role.exception.InvalidRolePrivilegeException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentExistsException;
import com.ralnoro.hls.security.role.exception.RoleAssignmentNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleContextNotFoundException;
import com.ralnoro.hls.security.role.exception.RoleExistsException;
import com.ralnoro.hls.security.role.exception.RoleNotFoundException;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeContext;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService;
import com.ralnoro.lsaf.svcs.security.role.client.RoleAssignment;
import com.ralnoro.lsaf.svcs.security.role.client.RoleAssignmentService;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleAssignmentException;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRoleMemberException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.springframework.beans.factory.annotation.Required;

public class RoleDefinitionServiceImpl implements RoleDefinitionService {
	private com.ralnoro.lsaf.svcs.security.role.client.RoleDefinitionService roleDefinitionService;
	private RoleAssignmentService roleAssignmentService;
	private LookupService lookupService;
	private PrivilegeService privilegeService;

	private Map<String, String> privIdsAndNames = null; // cache

	private void doAssertValidRoleDescriptor(RoleDescriptor rd, String msg) {
		AssertionUtils.assertNotNull(rd, msg + ", null role specified");
		AssertionUtils.assertHasText(rd.getIdentifier(), msg + ", null or empty role identifier specified");
		AssertionUtils.assertHasText(rd.getName(), msg + ", null or empty role name specified");
	}

	private void doValidateRoleName(String name) {

		if (name == null) {
			throw new IllegalArgumentException("Role name cannot be null.");
		}
		if (name.length() > 64) {
			throw new ValidationException("Name specified exceeds maximum size of 64 characters.");
		}

		// name must not contain control characters, reserved path characters or special whitespace
		if (!Pattern.compile("[^\\u0000-\\u001F\\u0022\\u002A\\u002F\\u003A\\u003C\\u003E\\u003F\\u005C\\u007C\\u1680\\u180E\\u2000\\u2001\\u2002\\u2003\\u2004\\u2005\\u2006\\u2008\\u2009\\u200A\\u200B\\u2028\\u2029\\u205F\\u3000]*")
				.matcher(name).matches()) {
			throw new ValidationException("Name specified contains characters which are not valid.");
		}
	}

	private void doValidatePrivileges(RoleContext rc, Set<Privilege> privs) throws InvalidRolePrivilegeException {
		doValidatePrivileges(PrivilegeHelper.toPrivilegeContext(rc), privs);
	}

	private void doValidatePrivileges(PrivilegeContext pc, Set<Privilege> privs) throws InvalidRolePrivilegeException {
		if (privs != null) {
			// lookup all the available privs for the context
			Set<com.ralnoro.lsaf.svcs.security.privilege.client.Privilege> sddPrivs = privilegeService.getAvailablePrivileges(pc);
			Set<Privilege> invalidPrivs = new HashSet<Privilege>();
			// check each specified priv in passed in privilege against the lookup results
			// from the priv server for the context
			for (Privilege priv : privs) {
				boolean found = false;
				for (com.ralnoro.lsaf.svcs.security.privilege.client.Privilege sddPriv : sddPrivs) {
					// contract: valid and complete privileges must ALWAYS contain an identifier.
					if (sddPriv.getIdentifier().equals(priv.getIdentifier())) {
						found = true;
						break;
					}
				}
				if (!found)
					invalidPrivs.add(priv);
			}
			if (!invalidPrivs.isEmpty())
				throw new InvalidRolePrivilegeException(invalidPrivs, "Invalid privileges were detected");
		}
	}

	private void doValidateRoleDescription(String description) {

		if (description != null && description.length() > 256) {
			throw new ValidationException("Role description specified exceeds maximum size of 256 characters.");
		}
	}

	private Identifiable doValidateContext(String identifier, String objectType) throws InvalidContextException {

		try {
			return lookupService.lookupObjectDescriptor(new ObjectIdentity(objectType, identifier));
		} catch (ObjectNotFoundException e) {
			throw new InvalidContextException("The specified context for the role does not exist.");
		}

	}

	private Set<Privilege> doGetProperlyHydratedPrivileges(Set<Privilege> privs) {
		privIdsAndNames = doGetPrivilegeIdAndNames();

		Set<Privilege> rval = new HashSet<Privilege>(0);
		Iterator<Privilege> privIter = privs.iterator();
		Privilege priv = null;
		while (privIter.hasNext()) {
			priv = privIter.next();
			if (priv.getName() == null) {
				priv.setName(privIdsAndNames.get(priv.getIdentifier()));
			}
			rval.add(priv);
		}
		return rval;
	}

	private Map<String, String> doGetPrivilegeIdAndNames() {
		if (privIdsAndNames == null) {
			privIdsAndNames = new HashMap<String, String>(0);

			Set<com.ralnoro.lsaf.svcs.security.privilege.client.Privilege> sddPrivs = privilegeService.getAllPrivileges();
			for (com.ralnoro.lsaf.svcs.security.privilege.client.Privilege sddPriv : sddPrivs) {
				privIdsAndNames.put(sddPriv.getIdentifier(), sddPriv.getName());
			}
		}
		return privIdsAndNames;
	}

	private Set<RoleDescriptor> doGetRoleDescriptorsWithValidContext(Set<RoleDescriptor> roles) {
		Set<RoleDescriptor> rval = new HashSet<RoleDescriptor>(0);
		if (roles != null) {
			Iterator<RoleDescriptor> iter = roles.iterator();
			RoleDescriptor role = null;
			while (iter.hasNext()) {
				role = iter.next();
				try {
					doValidateContext(role.getRoleContext().getIdentifier(), role.getRoleContext().getObjectType());
					rval.add(role);
				} catch (InvalidContextException e) {
					// just swallow this role
				}
			}
		}
		return rval;
	}

	private Set<Role> doGetRolesWithValidContext(Set<Role> roles) {
		Set<Role> rval = new HashSet<Role>(0);
		if (roles != null) {
			Iterator<Role> iter = roles.iterator();
			Role role = null;
			while (iter.hasNext()) {
				role = iter.next();
				try {
					doValidateContext(role.getRoleContext().getIdentifier(), role.getRoleContext().getObjectType());
					rval.add(role);
				} catch (InvalidContextException e) {
					// just swallow this role
				}
			}
		}
		return rval;
	}

	@Required
	public void setRoleAssignmentService(RoleAssignmentService roleAssignmentService) {
		this.roleAssignmentService = roleAssignmentService;
	}

	@Required
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	@Required
	public void setRoleDefinitionService(com.ralnoro.lsaf.svcs.security.role.client.RoleDefinitionService roleDefinitionService) {
		this.roleDefinitionService = roleDefinitionService;
	}

	@Required
	public void setPrivilegeService(PrivilegeService privilegeAssignmentService) {
		this.privilegeService = privilegeAssignmentService;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#createRole(com.ralnoro.hls.security.role.RoleContext,
	 *      java.lang.String, java.lang.String, java.util.Set)
	 */
	@Override
	public Role createRole(RoleContext roleContext, String name, String description, Set<Privilege> privileges)
			throws RoleExistsException, InvalidRolePrivilegeException, RoleContextNotFoundException {

		AssertionUtils.assertNotNull(roleContext, "Valid context is required for creating a role, null value specified");
		AssertionUtils.assertIdentity(roleContext,
				"Valid context is required for creating a role, null or empty identifier or type specified");
		AssertionUtils.assertHasText(name, "Valid role name is required for creating a role, null or empty value specified");
		doValidateRoleName(name);
		doValidateRoleDescription(description);
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		doValidatePrivileges(roleContext, privileges);

		try {
			return RoleHelper.toAPIRole(roleDefinitionService.createRole(RoleHelper.toRoleContext(roleContext), name, description,
					PrivilegeHelper.toPrivilegeSet(privileges)));
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRolePrivilegeException e) {
			throw new InvalidRolePrivilegeException(PrivilegeHelper.toAPIPrivileges(e.getInvalidPrivileges()),
					"Specified privileges are not valid for the role, message=" + e.getMessage());

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleExistsException e) {
			throw new RoleExistsException("Create role failed because a role with the same name already exists, message ="
					+ e.getMessage());

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException e) {
			throw new RoleContextNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#updateRole(com.ralnoro.hls.security.role.Role)
	 */
	@Override
	public Role updateRole(Role role) throws RoleNotFoundException, RoleExistsException, InvalidRolePrivilegeException {
		Role rval = null;
		AssertionUtils.assertNotNull(role, "Valid role is required for performing updates to an existing role, null value specified");
		AssertionUtils.assertHasText(role.getIdentifier(),
				"Valid role required for performing updates to an existing role, null or empty identifier specified");
		AssertionUtils.assertHasText(role.getName(),
				"Valid role required for performing updates to an existing role, null or empty name specified");
		doValidateRoleName(role.getName());
		doValidateRoleDescription(role.getDescription());
		Identifiable i = doValidateContext(role.getRoleContext().getIdentifier(), role.getRoleContext().getObjectType());

		doValidatePrivileges((PrivilegeContext) i, role.getPrivileges());

		try {
			rval = RoleHelper.toAPIRole(roleDefinitionService.updateRole(RoleHelper.toRole(role)));

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleExistsException e) {
			throw new RoleExistsException(
					"Update failed because another role with the new name specified in the update request already exists, message ="
							+ e.getMessage());

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException e) {
			throw new RoleNotFoundException("Update failed because specified role does not exist, message =" + e.getMessage());
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.InvalidRolePrivilegeException e) {
			throw new InvalidRolePrivilegeException(PrivilegeHelper.toAPIPrivileges(e.getInvalidPrivileges()),
					"Specified privileges are not valid for the role, message=" + e.getMessage());

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#deleteRole(com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public void deleteRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException {
		AssertionUtils.assertNotNull(roleDescriptor, "Role is required for deleting an existing role, null value specified");
		AssertionUtils.assertHasText(roleDescriptor.getName(),
				"Valid role required for deleting an existing role, null or empty name specified");
		AssertionUtils.assertIdentity(roleDescriptor, "Valid role  is required for deleting an existing role, "
				+ "null or empty identifier or type specified");
		doValidateContext(roleDescriptor.getRoleContext().getIdentifier(), roleDescriptor.getRoleContext().getObjectType());
		try {
			roleDefinitionService.deleteRole(RoleHelper.toRoleDescriptor(roleDescriptor));

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException e) {
			throw new RoleNotFoundException("Update failed because specified role does not exist, message =" + e.getMessage());

		} catch (Throwable t) {

			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#roleExists(com.ralnoro.hls.security.role.RoleContext,
	 *      java.lang.String)
	 */
	@Override
	public boolean roleExists(RoleContext roleContext, String name) {
		AssertionUtils.assertNotNull(roleContext, "Valid context is required for checking existence of a role, null value specified");
		AssertionUtils.assertIdentity(roleContext,
				"Valid context is required for checking existence of a role, " + "null or empty identifier or type specified");
		AssertionUtils.assertHasText(name, "Role name is required for checking existence of a role, null or empty value specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());

		try {
			return roleDefinitionService.roleExists(RoleHelper.toRoleContext(roleContext), name);

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRole(com.ralnoro.hls.security.role.RoleContext,
	 *      java.lang.String)
	 */
	@Override
	public Role getRole(RoleContext roleContext, String name) throws RoleNotFoundException {

		AssertionUtils.assertNotNull(roleContext, "Valid Context is required for getting a role, null value specified");
		AssertionUtils.assertIdentity(roleContext,
				"Valid context is required for getting a role, " + "null or empty identifier or type specified");
		AssertionUtils.assertHasText(name, "Role name is required for getting a role, null or empty value specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		Role r = null;

		try {
			r = RoleHelper.toAPIRole(roleDefinitionService.getRole(RoleHelper.toRoleContext(roleContext), name));
			return r;

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException e) {
			throw new RoleNotFoundException("Get role failed for the specified context and name, message =" + e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRoleByIdentifier(java.lang.String)
	 */
	@Override
	public Role getRoleByIdentifier(String identifier) throws RoleNotFoundException {
		AssertionUtils.assertHasText(identifier,
				"Valid identifier required for getting role by identifier, null or empty identifier specified");
		Role rval = null;
		try {
			rval = RoleHelper.toAPIRole(roleDefinitionService.getRoleByIdentifier(identifier));
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException e) {
			throw new RoleNotFoundException("Get role failed because it does not exist, message =" + e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

		if (rval != null) {
			doValidateContext(rval.getRoleContext().getIdentifier(), rval.getRoleContext().getObjectType());
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRoles(com.ralnoro.hls.security.role.RoleContext)
	 */
	@Override
	public Set<Role> getRoles(RoleContext roleContext) {
		AssertionUtils.assertNotNull(roleContext, "Valid Context is required for getting roles by context, null value specified");
		AssertionUtils.assertIdentity(roleContext,
				"Valid context is required for getting roles by context, " + "null or empty identifier or type specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		Set<Role> rval = null;
		try {
			rval = RoleHelper.toAPIRoles(roleDefinitionService.getRoles(RoleHelper.toRoleContext(roleContext)));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRoleDescriptors(com.ralnoro.hls.security.role.RoleContext)
	 */
	@Override
	public Set<RoleDescriptor> getRoleDescriptors(RoleContext roleContext) {
		AssertionUtils.assertNotNull(roleContext,
				"Valid Context is required for getting role descriptors by context, null value specified");
		AssertionUtils.assertIdentity(roleContext, "Valid context is required for getting role descriptors by context, "
				+ "null or empty identifier or type specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		Set<RoleDescriptor> rval = null;
		try {
			rval = RoleHelper.toAPIRoleDescriptors(roleDefinitionService
					.getRoleDescriptors(RoleHelper.toRoleContext(roleContext)));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRolesByDescriptors(java.util.Set)
	 */
	@Override
	public Set<Role> getRolesByDescriptors(Set<RoleDescriptor> roleDescriptors) {
		AssertionUtils.assertNotEmpty(roleDescriptors,
				"Role descriptors are required for getting roles by descriptors, null or empty set specified");

		Set<Role> rval = null;
		try {
			rval = RoleHelper.toAPIRoles(roleDefinitionService.getRolesByDescriptors(RoleHelper.toRoleDescriptors(roleDescriptors)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// to be safe, we do a final sweep of roles checking for valid contexts
		rval = doGetRolesWithValidContext(rval);
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRolesByIdentifiers(java.util.Set)
	 */
	@Override
	public Set<Role> getRolesByIdentifiers(Set<String> identifiers) {
		AssertionUtils.assertNotEmpty(identifiers,
				"Valid identifiers are required for getting roles by identifiers, null or empty set specified");

		Set<Role> rval = null;
		try {
			rval = RoleHelper.toAPIRoles(roleDefinitionService.getRolesByIdentifiers(identifiers));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		// to be safe, we do a final sweep of roles checking for valid contexts
		rval = doGetRolesWithValidContext(rval);
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getAllRolesByPrivilege(com.ralnoro.hls.security.privilege.Privilege)
	 */
	@Override
	public Set<RoleDescriptor> getAllRolesByPrivilege(Privilege privilege) {

		AssertionUtils.assertNotNull(privilege, "Valid privilege required for getting all roles by privilege, null value specified");
		AssertionUtils.assertHasText(privilege.getIdentifier(),
				"Valid privilege required for getting all roles by privilege, null or empty identifier specified");
		Set<RoleDescriptor> rval = null;
		try {
			rval = RoleHelper.toAPIRoleDescriptors(roleDefinitionService.getAllRolesByPrivilege(PrivilegeHelper
					.toPrivilege(privilege)));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

		// to be safe, we do a final sweep of roles checking for valid contexts
		rval = doGetRoleDescriptorsWithValidContext(rval);
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getRolesByPrivilege(com.ralnoro.hls.security.role.RoleContext,
	 *      com.ralnoro.hls.security.privilege.Privilege)
	 */
	@Override
	public Set<RoleDescriptor> getRolesByPrivilege(RoleContext roleContext, Privilege privilege) {

		AssertionUtils.assertNotNull(roleContext,
				"Valid context is required for getting roles by privilege for a context, null value specified");
		AssertionUtils.assertIdentity(roleContext,
				"Valid context is required for getting roles by privilege for a context, "
						+ "null or empty identifier or type specified");
		AssertionUtils.assertNotNull(privilege,
				"Valid privilege is required for getting roles by privilege for a context, null value specified");
		AssertionUtils.assertNotNull(privilege.getIdentifier(),
				"Valid privilege is required for getting roles by privilege for a context, null identifier specified");

		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		Set<RoleDescriptor> rval = null;
		try {
			rval = RoleHelper.toAPIRoleDescriptors(roleDefinitionService.getRolesByPrivilege(
					RoleHelper.toRoleContext(roleContext), PrivilegeHelper.toPrivilege(privilege)));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;

	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#unassignAssignedRoleFromContext(com.ralnoro.hls.security.role.AssignedRole)
	 */
	@Override
	public void unassignAssignedRoleFromContext(AssignedRole assignedRole) throws RoleNotFoundException,
			RoleAssignmentNotFoundException, RoleContextNotFoundException {

		AssertionUtils.assertNotNull(assignedRole,
				"Valid assigned role is required for removing role from a context, null value specified");
		AssertionUtils.assertNotNull(assignedRole.getRoleContext(),
				"Valid context is required for removing role from a context, null value specified");
		AssertionUtils.assertIdentity(assignedRole.getRoleContext(), "Valid context is required for removing role from"
				+ " a context, null or empty identifier or type specified");
		doAssertValidRoleDescriptor(assignedRole.getRoleDescriptor(), "Valid role is required to removing a role from a context");

		if (assignedRole.getRoleContext().getIdentifier().equals(assignedRole.getRoleDescriptor().getRoleContext().getIdentifier())) {
			// a role cannot be unassigned from the context it is defined at
			throw new IllegalArgumentException(
					"Invalid context specified, context that the role is defined at cannot be unassigned from the role");
		}

		doValidateContext(assignedRole.getRoleDescriptor().getRoleContext().getIdentifier(), assignedRole.getRoleDescriptor()
				.getRoleContext().getObjectType());

		try {
			roleAssignmentService.deleteRoleAssignment(RoleHelper.toRoleAssignment(assignedRole));

		} catch (IllegalStateException e) {
			throw new RoleNotFoundException("Role cannot be unassigned from context because the specified role does not exist.");
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException e) {
			throw new RoleAssignmentNotFoundException("Role cannot be unassigned from context because the specified assignment does not exist.");
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException e) {
			throw new RoleContextNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#assignRoleToContext(com.ralnoro.hls.security.role.RoleContext,
	 *      com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public AssignedRole assignRoleToContext(RoleContext roleContext, RoleDescriptor roleDescriptor)
			throws RoleAssignmentExistsException, RoleNotFoundException, InvalidRoleAssignmentContextException,
			RoleContextNotFoundException {

		AssertionUtils.assertNotNull(roleContext,
				"Valid context is required for assigning role to a context, null value specified");
		AssertionUtils.assertIdentity(roleContext, "Valid context is required for assigning role to"
				+ " a context, null or empty identifier or type specified");
		doAssertValidRoleDescriptor(roleDescriptor, "Valid role is required to assigning existing role to a context");

		AssignedRole rval = null;
		com.ralnoro.lsaf.svcs.security.role.client.RoleContext rc = RoleHelper.toRoleContext(roleContext);
		com.ralnoro.lsaf.svcs.security.role.client.RoleDescriptor rd = RoleHelper.toRoleDescriptor(roleDescriptor);

		try {
			RoleAssignment ra = roleAssignmentService.createRoleAssignment(rc, rd, null);
			rval = RoleHelper.toAPIAssignedRole(ra);

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentExistsException e) {
			throw new RoleAssignmentExistsException("Role is already assigned to context");
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException e) {
			throw new RoleNotFoundException(
					"Role cannot be assigned to context because it does not exist or the specified context does not exist.");
		} catch (InvalidRoleAssignmentException e) {
			throw new InvalidRoleAssignmentContextException(e.getLocalizedMessage());
		} catch (InvalidRoleMemberException e) {
			throw new InvalidRoleAssignmentContextException(e.getLocalizedMessage());

		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException e) {
			throw new RoleContextNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#unassignAssignedRole(com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public void unassignAssignedRole(RoleDescriptor roleDescriptor) throws RoleNotFoundException, RoleContextNotFoundException {
		doAssertValidRoleDescriptor(roleDescriptor, "Valid role is required to removing context assignments of a role");
		doValidateContext(roleDescriptor.getRoleContext().getIdentifier(), roleDescriptor.getRoleContext().getObjectType());
		try {
			roleAssignmentService.deleteRoleAssignmentsByRole(RoleHelper.toRoleDescriptor(roleDescriptor));
		} catch (IllegalStateException e) {
			throw new RoleNotFoundException("Context assignments of role cannot be unassigned because role does not exist.");
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleContextNotFoundException e) {
			throw new RoleContextNotFoundException(e.getMessage());
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getAllAssignedRoles(com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public Set<AssignedRole> getAllAssignedRoles(RoleDescriptor roleDescriptor) {
		doAssertValidRoleDescriptor(roleDescriptor, "Valid role is required to get all context assignments of a role");
		doValidateContext(roleDescriptor.getRoleContext().getIdentifier(), roleDescriptor.getRoleContext().getObjectType());
		Set<AssignedRole> rval = null;
		try {
			rval = RoleHelper.toAPIRoleContextAssignments(roleAssignmentService.getRoleAssignmentsByRole(RoleHelper
					.toRoleDescriptor(roleDescriptor)));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getAssignedRoles(com.ralnoro.hls.security.role.RoleContext)
	 */
	@Override
	public Set<AssignedRole> getAssignedRoles(RoleContext roleContext) {
		AssertionUtils.assertNotNull(roleContext,
				"Valid context is required to get assigned role by context and role, null value specified");
		AssertionUtils.assertIdentity(roleContext, "Valid context is required to get assigned role by context and role, "
				+ "null or empty identifier or type specified");
		doValidateContext(roleContext.getIdentifier(), roleContext.getObjectType());
		Set<AssignedRole> rval = null;
		try {
			rval = RoleHelper.toAPIAssignedRoles(roleAssignmentService.getRoleAssignments(RoleHelper.toRoleContext(roleContext)));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		return rval;
	}

	/**
	 * @throws RoleAssignmentNotFoundException
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#getAssignedRole(com.ralnoro.hls.security.role.RoleContext,
	 *      com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public AssignedRole getAssignedRole(RoleContext context, RoleDescriptor roleDescriptor) throws RoleAssignmentNotFoundException {

		AssertionUtils.assertNotNull(context, "Valid context is required to get assigned roles by context, null value specified");
		AssertionUtils.assertIdentity(context, "Valid context is required to get assigned roles by context, "
				+ "null or empty identifier or type specified");

		doAssertValidRoleDescriptor(roleDescriptor, "Valid role is required to get all context assignments of a role");

		doValidateContext(context.getIdentifier(), context.getObjectType());
		try {
			return RoleHelper.toAPIAssignedRole(roleAssignmentService.getRoleAssignment(RoleHelper.toRoleContext(context),
					RoleHelper.toRoleDescriptor(roleDescriptor)));
		} catch (com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleAssignmentNotFoundException e) {
			throw new RoleAssignmentNotFoundException("An assigned role for the specified context and role does not exist");
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * @see com.ralnoro.hls.security.role.RoleDefinitionService#assignedRoleExists(com.ralnoro.hls.security.role.RoleContext,
	 *      com.ralnoro.hls.security.role.RoleDescriptor)
	 */
	@Override
	public boolean assignedRoleExists(RoleContext context, RoleDescriptor roleDescriptor) {

		AssertionUtils.assertIdentity(
				context,
				"Valid role assignment context is required to check if specified role is associated with the role "
						+ "assignment context, null or empty value specified");

		doAssertValidRoleDescriptor(roleDescriptor, "Valid role is required to check if it is associated with the role "
				+ "assignment context");

		doValidateContext(context.getIdentifier(), context.getObjectType());

		boolean rval = false;
		try {
			rval = roleAssignmentService.roleAssignmentExists(RoleHelper.toRoleContext(context), RoleHelper.toRoleDescriptor(roleDescriptor));

		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

		return rval;
	}

}
