/*
 * Declares the operations that grant, revoke, replace and query the global privileges held by
 * users, each keyed by a UserDescriptor and a Privilege. The single-user methods declare
 * PrincipalNotFoundException, and grant and revoke also declare PrivilegeExistsException or
 * PrivilegeNotFoundException. The methods that take a set of users declare only
 * InvalidPrivilegeException. Lookups go in both directions: from a user to the privileges it
 * holds, and from privileges to the users that hold them.
 */
package com.ralnoro.hls.security.privilege;

import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.privilege.exception.InvalidPrivilegeException;
import com.ralnoro.hls.security.privilege.exception.PrivilegeExistsException;
import com.ralnoro.hls.security.privilege.exception.PrivilegeNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.util.Set;

/**
 * Grants and revokes the global privileges of users, those listed in GlobalPrivileges.
 */
public interface GlobalPrivilegeAssignmentService {

    /**
     * Declares the "already granted" failure, unlike grantPrivilegesToPrincipals, which declares
     * only InvalidPrivilegeException.
     */
    void grantPrivilege(UserDescriptor user, Privilege privilege)
        throws InvalidPrivilegeException, PrincipalNotFoundException, PrivilegeExistsException;

    void grantPrivileges(UserDescriptor user, Set<Privilege> privileges)
        throws PrincipalNotFoundException, PrivilegeExistsException, InvalidPrivilegeException;

    /**
     * Takes users and privileges as two sets, so each user in the first set is paired with the
     * whole second set; no per-user lookup failure is declared.
     */
    void grantPrivilegesToPrincipals(Set<? extends UserDescriptor> users, Set<Privilege> privileges)
        throws InvalidPrivilegeException;

    void revokePrivilege(UserDescriptor user, Privilege privilege)
        throws InvalidPrivilegeException, PrincipalNotFoundException, PrivilegeNotFoundException;

    void revokePrivileges(UserDescriptor user, Set<Privilege> privileges)
        throws PrincipalNotFoundException, PrivilegeNotFoundException, InvalidPrivilegeException;

    /**
     * Declares no checked exception, so callers need no handler even for a user with no grants.
     */
    void revokeAllPrivileges(UserDescriptor user);

    void revokePrivilegesFromPrincipals(Set<? extends UserDescriptor> users, Set<Privilege> privileges)
        throws InvalidPrivilegeException;

    /**
     * Replaces all global privileges of the user with the given ones.
     */
    void setPrivileges(UserDescriptor user, Set<Privilege> privileges)
        throws PrincipalNotFoundException, InvalidPrivilegeException;

    /**
     * Declares PrincipalNotFoundException, so an unknown user is reported as a failure rather than
     * as an empty set.
     */
    Set<Privilege> getGrantedPrivileges(UserDescriptor user) throws PrincipalNotFoundException;

    /**
     * The users that hold the privilege.
     */
    Set<UserDescriptor> getGrantees(Privilege privilege) throws InvalidPrivilegeException;

    /**
     * The users that hold the given privileges, all looked up in one call.
     */
    Set<UserDescriptor> getAllGrantees(Set<Privilege> privileges) throws InvalidPrivilegeException;

    /**
     * Declares PrincipalNotFoundException, so an unknown user can surface as an exception instead
     * of false.
     */
    boolean hasPrivilege(UserDescriptor user, Privilege privilege)
        throws InvalidPrivilegeException, PrincipalNotFoundException;

    /**
     * Takes no context, unlike PrivilegeService.getAvailablePrivileges, which lists privileges for
     * a given PrivilegeContext.
     */
    Set<Privilege> getAvailablePrivileges();
}
