package com.ralnoro.hls.security.privilege.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.privilege.GlobalPrivilegeAssignmentService;
import com.ralnoro.hls.security.privilege.Privilege;
import com.ralnoro.hls.security.privilege.exception.InvalidPrivilegeException;
import com.ralnoro.hls.security.privilege.exception.PrivilegeExistsException;
import com.ralnoro.hls.security.privilege.exception.PrivilegeNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.impl.UserHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.tenant.client.Tenant;
import com.ralnoro.lsaf.svcs.content.tenant.client.TenantService;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;
import com.ralnoro.lsaf.svcs.security.privilege.client.PrivilegeService;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Default implementation for the global privilege manager
 *
 */
public class GlobalPrivilegeAssignmentServiceImpl implements GlobalPrivilegeAssignmentService {
	
	/**
	 * Client API for managing privileges
	 */
	private PrivilegeService privilegeService;
	
	/**
	 * Currently logged in tenant
	 */
	private Tenant currentTenant;
	
	/**
	 * Set of valid privileges
	 */
	private Set<Privilege> availablePrivileges;
	
	/**
	 * Client API for lookup
	 */
	private LookupService lookupService;
	
	/**
	 * Simple cache of the privileges
	 */
	private final Map<String, Privilege> globalPrivileges =
			new HashMap<String, Privilege>(0);
	
	/**
	 * Asserts that the specified privilege is valid
	 * @param p
	 * @param msg
	 * @throws IllegalArgumentException
	 */
	private void doAssertValidPrivilege(Privilege p, String msg)
	{
		// Rejects a null privilege, or a null or empty identifier or name, with
		// IllegalArgumentException carrying the caller's message. Only emptiness is tested, so a
		// whitespace-only identifier or name passes. Whether the privilege actually exists is
		// decided by doIsValidPrivilege.
		boolean isValid = false;
		
		if ((p != null) &&
				(p.getIdentifier() != null) && (!p.getIdentifier().isEmpty()) &&
				(p.getName() != null) && (!p.getName().isEmpty())) {
			isValid = true;
		}
		
		if (!isValid) {
			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * Asserts that the specified privileges are valid
	 * @param privileges
	 * @param msg
	 * @throws IllegalArgumentException
	 */
	private void doAssertValidPrivileges(Collection<Privilege> privileges, String msg)
	{
		// Stops at the first bad element, so the exception names none of the others. A null
		// collection throws NullPointerException here; public callers run assertNotEmpty first.
		for (Privilege p : privileges) {
			doAssertValidPrivilege(p, msg);
		}
	}
	
	/**
	 * Asserts that the specified principals are valid
	 * @param users
	 * @param msg
	 * @throws IllegalArgumentException
	 */
	private void doAssertValidPrincipals(Set<? extends UserDescriptor> users, String msg)
	{
		for (UserDescriptor p : users) {
			doAssertValidPrincipal(p, msg);
		}
	}
	
	/**
	 * Asserts that the specified principal is valid
	 * @param p
	 * @param msg
	 * @throws IllegalArgumentException
	 */
	private void doAssertValidPrincipal(UserDescriptor p, String msg)
	{
		// Only userId is checked here, while the single-user methods assert on getIdentifier
		// instead.
		boolean isValid = false;
		
		if ((p != null) && ((p.getUserId() != null) && (!p.getUserId().isEmpty()))) {
			isValid = true;
		}
		
		if (!isValid) {
			throw new IllegalArgumentException(msg);
		}
	}
	
	/**
	 * Returns true if the specified privilege is in the list of supported privileges
	 * @param p
	 * @return
	 */
	private boolean doIsValidPrivilege(Privilege p)
	{
		// The available set is fetched from the service on first use and kept for the life of this
		// instance. Later changes to the tenant's privileges are not seen. Matching uses
		// Set.contains, so it depends on how Privilege defines equals and hashCode.
		boolean rval = false;
		
		// Check to see if available privileges have been initialized, if not, retrieve
		if (availablePrivileges == null) {
			availablePrivileges = getAvailablePrivileges();
		}
		
		// The set of available privileges should now be initialized
		if (availablePrivileges.contains(p)) {
			rval = true;
		}
		
		return rval;
	}
	
	/**
	 * Returns true if the specified principal is valid
	 * @param p
	 * @return
	 */
	private boolean doIsValidPrincipal(UserDescriptor p)
	{
		boolean rval = false;
		
		// A principal counts as existing if the lookup service can resolve its object type and
		// identifier. Only ObjectNotFoundException yields false. Any other failure, including a
		// null descriptor, is rethrown through handleOtherThrowable instead of being reported as
		// not found.
		try {
		
			// Try and lookup the object descriptor to validate that the principal
			// exists
			lookupService.lookupObjectDescriptor(
					new ObjectIdentity(p.getObjectType(), p.getIdentifier()));
			rval = true;
			
		} catch (ObjectNotFoundException onfe) {
			// Do nothing here, will just return a false value
		} catch (Throwable t) {
				throw CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return rval;	
	}
	
	/**
	 * Checks if the specified privileges are valid privileges
	 * @param privileges
	 * @param message
	 * @throws InvalidPrivilegeException
	 */
	private void doCheckValidPrivileges(Set<Privilege> privileges, String message)
		throws InvalidPrivilegeException
	{
		// Every element is checked before throwing, so the exception lists all invalid privileges
		// at once rather than only the first.
		Set<Privilege> invalids = new HashSet<Privilege>(0);
				
		// Check to see if all of the privileges are valid
		for (Privilege p : privileges) {
			if (!doIsValidPrivilege(p)) {
				invalids.add(p);
			}
		}
		
		if (invalids.size() > 0) {
			throw new InvalidPrivilegeException(message, invalids);
		}
	}
	
	/**
	 * Checks if the specified users are valid users
	 * @param users
	 * @param message
	 * @throws PrincipalNotFoundException
	 */
	private void doCheckValidPrincipals(Set<? extends UserDescriptor> users,
			String message) throws PrincipalNotFoundException
	{
		// All users are checked first, and the exception carries every one that failed lookup.
		// Adding a UserDescriptor to a Set of Principal compiles because UserDescriptor is a
		// Principal subtype.
		Set<Principal> invalids = new HashSet<Principal>(0);
				
		for (UserDescriptor u : users) {
			if (!doIsValidPrincipal(u)) {
				invalids.add(u);
			}
		}
		
		if (invalids.size() > 0) {
			throw new PrincipalNotFoundException(message, invalids);
		}
	}
	
	/**
	 * Initialize the cache of privilege descriptors
	 */
	private void doInitializeCachedPrivs()
	{
		// With no privilege service the cache stays empty, and the load is retried on the next
		// getGrantedPrivileges call. Entries are keyed by identifier, so a later privilege with
		// the same identifier replaces an earlier one. This loads every privilege, not just the
		// current tenant's available set.
		if (privilegeService != null) {
			Set<Privilege> allPrivs = new HashSet<Privilege>(0);
			
			// Initialize the cache
			try {				
				// Get the list of all privileges first
				allPrivs = PrivilegeHelper.toAPIPrivileges(privilegeService.getAllPrivileges());						
				 
			} catch (Throwable t) {
				throw CommonConversionUtils.handleOtherThrowable(t);
			}
			
			if (allPrivs != null) {
				for (Privilege p : allPrivs) {
					globalPrivileges.put(p.getIdentifier(), p);
				}
			}
		}
	}
	
	@Required
	public void setPrivilegeService(PrivilegeService privilegeService) {
		this.privilegeService = privilegeService;
	}

	/**
	 * The tenant service is used to retrieve the context in which the 
	 * client API calls are being made, the current tenant, so that
	 * the rest of the API doesn't have to pass this value around
	 * @param tenantService
	 */
	@Required
	public void setTenantService(TenantService tenantService) {
		// The tenant is read once, at injection time, and every service call made through this
		// instance uses it. Calls made later under another tenant still use this one.
		this.currentTenant = tenantService.getCurrentTenant();
	}

	@Required
	public void setLookupService(LookupService lookupService) {
		this.lookupService = lookupService;
	}

	/**
	 * Grants the specified privilege to the specified user 
	 * @throws InvalidPrivilegeException 
	 * @throws PrincipalNotFoundException 
	 * @throws PrivilegeExistsException 
	 */
	@Override
	public void grantPrivilege(UserDescriptor user, Privilege privilege)
			throws InvalidPrivilegeException, PrincipalNotFoundException,
			PrivilegeExistsException {
		
		// Cheap field assertions run first, then the privilege is matched against the available
		// set, then the user is looked up, and only then is the existing grant checked. Each
		// failure therefore reports the most basic problem. hasPrivilege repeats both checks,
		// which costs a second lookup.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for granting a privilege, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required for granting a privilege, null or empty identifier specified");		
		AssertionUtils.assertNotNull(privilege,
				"Privilege is required for granting a privilege, null value specified");		
		
		// Assert that the specified privilege has the right fields
		doAssertValidPrivilege(privilege,
				"Valid privilege required for granting a privilege, invalid privilege identifier or name");		
			 
		// Check to see if the privilege is valid
		if (!doIsValidPrivilege(privilege)) {
			throw new InvalidPrivilegeException("Invalid global privilege specified, name ="
					+ privilege.getName());
		}			
		 
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
		
		// Check to see if the user has already been granted the privilege
		if (hasPrivilege(user, privilege)) {
			throw new PrivilegeExistsException("UserDescriptor already has the specified privilege, privilege ="
					+ privilege.getName());
		}
					 
		// Make the call
		try {				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.grantPrivilege(currentTenant,					 
					PrincipalHelper.toPrincipal(user),
					PrivilegeHelper.toPrivilege(privilege));
		} catch (Throwable t) {	
			throw CommonConversionUtils.handleOtherThrowable(t);
		}	
	}

	/**
	 * Granted the specified privilege to the specified principal NOTE : All specified privileges
	 * will be granted to the user, if any specified privileges cannot be granted, then none of the
	 * privileges will be granted. 
	 * 
	 * @throws PrivilegeExistsException 
	 * @throws PrincipalNotFoundException 
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public void grantPrivileges(UserDescriptor user, Set<Privilege> privileges)
			throws PrincipalNotFoundException, PrivilegeExistsException,
			InvalidPrivilegeException {
		
		// Here the principal is checked before the privileges, the reverse of grantPrivilege. A
		// missing user together with an unknown privilege reports the missing user.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for granting privileges, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required for granting privileges, null or empty identifier specified");		
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required for granting privileges, null or empty collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required for granting privileges, one or more privilege "
				+ "with invalid identifier or name specified");								
				
		// Check to see if the principal is valid
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
		
		// Check to see if all of the specified privileges are valid
		doCheckValidPrivileges(privileges, "Privilege(s) specified for grant privileges are not valid");		
		
		// getGrantedPrivileges validates the user again and maps the results through the cached
		// global privileges, so the contains test below compares those cached objects with the
		// caller's. All overlaps are collected so the exception lists every privilege already
		// held, and nothing is granted if any is found.
		Set<Privilege> grantedPrivs = getGrantedPrivileges(user);
		Set<Privilege> existingPrivs = new HashSet<Privilege>(0);
		
		// None of the specified privileges can be contained in the list of granted privileges for 
		// this operation to be considered valid			
		for (Privilege priv : privileges) {
			if (grantedPrivs.contains(priv)) {
				existingPrivs.add(priv);
			}
		}
		
		// If the number of existing privileges is > 0, then we cannot grant the specified privileges
		if (existingPrivs.size() > 0) {
			throw new PrivilegeExistsException("UserDescriptor already has the one or more privileges specified",
					existingPrivs);
		}
		 
		// Make the call
		try {
			 
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			com.ralnoro.lsaf.svcs.security.principal.client.Principal p =
					PrincipalHelper.toPrincipal(user);
			// The all-or-nothing rule is enforced by the checks above, before this single call.
			privilegeService.grantPrivileges(currentTenant,
					p, PrivilegeHelper.toPrivilegeList(privileges));
		} catch (Throwable t) {
			throw CommonConversionUtils.handleOtherThrowable(t);
		}		
		 
	}

	/**
	 * Specified privileges will be granted to the specified principals
	 * 
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public void grantPrivilegesToPrincipals(Set<? extends UserDescriptor> users,
			Set<Privilege> privileges) throws InvalidPrivilegeException {
		
		// Unlike the single-user grant methods, nothing here checks for privileges a user already
		// holds; the batch goes to the service as is. Null or blank users fail
		// doAssertValidPrincipals with IllegalArgumentException before any lookup is made.
		AssertionUtils.assertNotNull(users,
				"Users are  required for granting privileges, null value specified");
		AssertionUtils.assertNotEmpty(users,
				"Users are required for granting privileges, empty set specified");
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required for granting privileges, null or empty "
				+ "collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required for granting privileges, one or "
				+ "more privilege with invalid identifier or name specified");						
		doAssertValidPrincipals(users,
				"Valid users required for granting privileges, one or more users with "
				+ "invalid identifier specified");
		
		// Check to see if all of the specified privileges and users are valid
		doCheckValidPrivileges(privileges, "Privilege(s) specified for grant privileges are not valid");		
		doCheckValidPrincipals(users, "UserDescriptor(s) specified for grant privileges are not valid");
				
		// Make the call
		 
		try {				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.grantPrivilegesToPrincipals(currentTenant,
					PrincipalHelper.toPrincipalList(users),
					PrivilegeHelper.toPrivilegeList(privileges));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}


	}
	
	/**
	 * Revokes the specified privilege from the specified user
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public void revokePrivilege(UserDescriptor user, Privilege privilege)
			throws InvalidPrivilegeException, PrincipalNotFoundException,
			PrivilegeNotFoundException {
		
		// Mirror of grantPrivilege: the call is refused with PrivilegeNotFoundException unless
		// hasPrivilege reports that the grant exists.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for revoking a privilege, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required for revoking a privilege, null or empty identifier specified");		
		AssertionUtils.assertNotNull(privilege,
				"Privilege is required for revoking a privilege, null value specified");		
		doAssertValidPrivilege(privilege,
				"Valid privilege required for revoking a privilege, invalid privilege identifier or name");
				 
		// Check to see if the privilege is valid
		if (!doIsValidPrivilege(privilege)) {
			throw new InvalidPrivilegeException("Invalid global privilege specified, name ="
					+ privilege.getName());
		}
						
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
				
		// Check to see if the the privilege cannot be revoked
		if (!hasPrivilege(user, privilege)) {
			throw new PrivilegeNotFoundException("UserDescriptor does not have the specified privilege, privilege ="
					+ privilege.getName());		 
		}
	 
		// Make the call
		try {
				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.revokePrivilege(currentTenant,
					PrincipalHelper.toPrincipal(user),
					PrivilegeHelper.toPrivilege(privilege));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * Revokes the specified privileges from the specified principal. If any of the
	 * specified privileges cannot be revoked, then none of the specified privileges
	 * will be revoked from the principal, i.e. all or nothing. 
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public void revokePrivileges(UserDescriptor user, Set<Privilege> privileges)
			throws PrincipalNotFoundException, PrivilegeNotFoundException,
			InvalidPrivilegeException {
		
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for revoking privileges, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"Valid user is required for revoking privileges, null or empty identifier specified");		
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required for revoking privileges, null or empty "
				+ "collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required for revoking privileges, one or "
				+ "more privilege with invalid identifier or name specified");
				
		// Check to see if all of the specified privileges are valid
		doCheckValidPrivileges(privileges,
				"Privilege(s) specified for revoke privileges are not valid");	
		
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
				
		// Every requested privilege must already be granted. The missing ones are all collected,
		// so nothing is revoked and the exception names each of them.
		Set<Privilege> grantedPrivs = getGrantedPrivileges(user);
		Set<Privilege> missingPrivs = new HashSet<Privilege>(0);
		
		// All of the specified privileges must be contained in the list of granted privileges for 
		// this operation to be considered valid			
		for (Privilege priv : privileges) {
			if (!grantedPrivs.contains(priv)) {
				missingPrivs.add(priv);
			}
		}
		
		// If any of the privileges to be revoked are missing then we cannot revoke privs
		if (missingPrivs.size() > 0) {
			throw new PrivilegeNotFoundException("UserDescriptor does not have one or more privileges specified",
					missingPrivs);
		}
	 
		// Make the call
		try {
				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.revokePrivileges(currentTenant,
					PrincipalHelper.toPrincipal(user),
					PrivilegeHelper.toPrivilegeList(privileges));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}
	
	/**
	 * Revokes all privileges from the specified user
	 */
	@Override
	public void revokeAllPrivileges(UserDescriptor user) {
		
		// No privilege checks apply; only the user must resolve.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for revoking all privileges, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"Valid user is required for revoking all privileges, null or "
				+ "empty identifier specified");
		
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
		 
		// Make the call
		try {
				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.revokeAllPrivileges(currentTenant,
					PrincipalHelper.toPrincipal(user));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * Specified privileges will be revoked from the specified principals
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public void revokePrivilegesFromPrincipals(
			Set<? extends UserDescriptor> users, Set<Privilege> privileges)
			throws InvalidPrivilegeException {
		
		// As with grantPrivilegesToPrincipals, no per-user check is made that the privileges are
		// currently held.
		AssertionUtils.assertNotNull(users,
				"Users are  required for revoking privileges, null value specified");
		AssertionUtils.assertNotEmpty(users,
				"Users are required for revoking privileges, empty set specified");
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required for revoking privileges from users, null or "
				+ "empty collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required for revoking privileges from users, "
				+ "one or more privilege with invalid identifier or name specified");						
		doAssertValidPrincipals(users,
				"Valid users required for revoking privileges, one or more users with "
				+ "invalid identifier specified");
				
		// Check to see if all of the specified privileges and users are valid
		doCheckValidPrivileges(privileges,
				"Privilege(s) specified for revoke privileges are not valid");	
		doCheckValidPrincipals(users,
				"UserDescriptor(s) specified for revoke privileges are not valid");
				
		// Make the call
		try {				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.revokePrivilegesFromPrincipals(currentTenant,
					PrincipalHelper.toPrincipalList(users),
					PrivilegeHelper.toPrivilegeList(privileges));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}

	}

	/**
	 * Sets the privileges on the specified principal
	 * @throws InvalidPrivilegeException 
	 * @throws PrincipalNotFoundException 
	 */
	@Override
	public void setPrivileges(UserDescriptor user, Set<Privilege> privileges)
			throws PrincipalNotFoundException, InvalidPrivilegeException {
		
		// Empty sets are refused here, so revokeAllPrivileges is the way to leave a user with
		// none.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for setting privileges, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required for setting privileges, null or empty identifier specified");		
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required for setting privileges, null or empty collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required for setting privileges, one or more "
				+ "privilege with invalid identifier or name specified");
		
		// Check to see if all of the specified privileges are valid
		doCheckValidPrivileges(privileges, "Privilege(s) specified for grant privileges are not valid");		
				
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
		
		// Make the call
		try {				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			privilegeService.setPrivileges(currentTenant,
					PrincipalHelper.toPrincipal(user),
					PrivilegeHelper.toPrivilegeList(privileges));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
	}

	/**
	 * Returns the list of privileges granted to the specified principal 
	 * @throws PrincipalNotFoundException 
	 */
	@Override
	public Set<Privilege> getGrantedPrivileges(UserDescriptor user)
			throws PrincipalNotFoundException {
		
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required for getting privileges of a user, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required for getting privileges of a user, null or empty identifier specified");		
			
		// The service returns its own privilege type. Each entry is replaced by the cached global
		// privilege with the same identifier, so callers get the API type with the name and object
		// type taken from the cache.
		Set<Privilege> rval = new HashSet<Privilege>(0);
			
		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
					
		// Make the call
		try {				
				
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			Set<com.ralnoro.lsaf.svcs.security.privilege.client.Privilege> userPrivs = 
					privilegeService.getGrantedPrivileges(currentTenant,
						PrincipalHelper.toPrincipal(user));
				
			if (userPrivs != null) {
				// For now, just match these with global values
				if ((globalPrivileges == null) || (globalPrivileges.size() == 0)) {
					doInitializeCachedPrivs();
				}
				
				for (com.ralnoro.lsaf.svcs.security.privilege.client.Privilege p : userPrivs) {
					if (!globalPrivileges.containsKey(p.getIdentifier())) {
						doInitializeCachedPrivs();
					}
					Privilege cached = globalPrivileges.get(p.getIdentifier());
					if (cached != null) {
						rval.add(cached);
					}
				}		
			}
			
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}		
		 
		return rval;				

	}

	/**
	 * Retrieves the list of grantees for the specified privilege
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public Set<UserDescriptor> getGrantees(Privilege privilege)
			throws InvalidPrivilegeException {
		
		AssertionUtils.assertNotNull(privilege,
				"Privilege is required for getting grantees of a privilege, null value specified");		
		doAssertValidPrivilege(privilege,
				"Valid privilege required for getting grantees of a privilege, "
				+ "invalid privilege identifier or name");
			
		// Check to see if the privilege is valid
		if (!doIsValidPrivilege(privilege)) {
			throw new InvalidPrivilegeException("Invalid global privilege specified, name ="
					+ privilege.getName());
		}
					 
		// The privilege is validated, but no user lookup is needed. Grantees come back from the
		// service as principals and are converted to user descriptors.
		Set<Principal> rval = new HashSet<Principal>(0);
			
		// Make the call
		try {					
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			rval = PrincipalHelper.toAPIPrincipals(
					privilegeService.getGrantees(currentTenant,
							PrivilegeHelper.toPrivilege(privilege)));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
						
		return UserHelper.toUserDescriptorsFromPrincipals(rval);
	}

	/**
	 * Returns the list of grantees for the specified list of privileges
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public Set<UserDescriptor> getAllGrantees(Set<Privilege> privileges)
			throws InvalidPrivilegeException {
		
		// Each privilege must pass both the field check and the available-set check before one
		// service call covers them all.
		AssertionUtils.assertNotEmpty(privileges,
				"Privileges are required to get all grantees of privileges, "
				+ "null or empty collection specified");		
		doAssertValidPrivileges(privileges,
				"Valid privileges are required to get all grantees of privileges, one or "
				+ "more privilege with invalid identifier or name specified");
				
		// Check to see if all of the specified privileges are valid
		doCheckValidPrivileges(privileges, "Privilege(s) specified for get grantees are not valid");
					
		Set<Principal> rval = new HashSet<Principal>(0);					
					 
		// Make the call
		try {					
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			rval = PrincipalHelper.toAPIPrincipals(
					privilegeService.getAllGrantees(currentTenant,
					PrivilegeHelper.toPrivilegeList(privileges)));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
					
		return UserHelper.toUserDescriptorsFromPrincipals(rval);

	}

	/**
	 * Returns true if the specified privilege is a match for the specified
	 * principal
	 * @throws PrincipalNotFoundException 
	 * @throws InvalidPrivilegeException 
	 */
	@Override
	public boolean hasPrivilege(UserDescriptor user, Privilege privilege)
			throws InvalidPrivilegeException, PrincipalNotFoundException {
		
		// Throws rather than returning false when the privilege is not available or the user does
		// not exist. A false result therefore means both were valid and the grant is absent.
		AssertionUtils.assertNotNull(user,
				"UserDescriptor is required to check if a privilege is granted to a "
				+ "user, null value specified");		
		AssertionUtils.assertHasText(user.getIdentifier(),
				"UserDescriptor is required to check if a privilege is granted to a "
				+ "user, null or empty identifier specified");	
			
		AssertionUtils.assertNotNull(privilege,
				"Privilege is required to check if privilege is granted to a user, "
				+ "null value specified");		
		doAssertValidPrivilege(privilege,
				"Valid privilege required to check if privilege is granted to a "
				+ "user, invalid privilege identifier or name");
				 
		// Check to see if the privilege is valid
		if (!doIsValidPrivilege(privilege)) {
			throw new InvalidPrivilegeException("Invalid global privilege specified, name ="
					+ privilege.getName());
		}

		// Check to see if the user exists
		if (!doIsValidPrincipal(user)) {
			throw new PrincipalNotFoundException("UserDescriptor could not be found, identifier ="
					+ user.getIdentifier());
		}
											
		boolean rval = false;
				
		// Make the call
		try {					
			// We should be okay to call the service at this point, we've done
			// basic validation before delegating the call
			rval = privilegeService.hasPrivilege(currentTenant,
					PrincipalHelper.toPrincipal(user),
					PrivilegeHelper.toPrivilege(privilege));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
					
		return rval;
	}

	/**
	 * Returns the set of available privileges for the current tenant
	 */
	@Override
	public Set<Privilege> getAvailablePrivileges() {
		
		// Not cached: each call goes to the service for the current tenant. doIsValidPrivilege
		// keeps only the first result.
		Set<Privilege> rval = new HashSet<Privilege>(0);
		
		// Make the call
		try {				
			rval = PrivilegeHelper.toAPIPrivileges(
					privilegeService.getAvailablePrivileges(currentTenant));
				
		} catch (Throwable t) {				
			throw CommonConversionUtils.handleOtherThrowable(t);
		}
		
		return rval;
	}
}
