package com.ralnoro.lsaf.svcs.security.privilege.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * Provides basic infrastructure to manage various privileges among security principals - both users and groups.
 *
 */
public interface PrivilegeService {

    /**
     * Grants the privilege in the specified context to the principal.
     *
     * @param context
     *            The context the privilege should be granted to.
     * @param principal
     *            The security principal to receive the granted privilege.
     * @param privilege
     *            The privilege being granted.
     */
    void grantPrivilege(PrivilegeContext context, Principal principal, Privilege privilege);

    /**
     * Grants the privilege in the specified context to the principal.
     *
     * @param context
     *            The context the privilege should be granted to.
     * @param principal
     *            The security principal to receive the granted privileges.
     * @param privileges
     *            The set of privileges being granted.
     */
    void grantPrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges);

    /**
     * Grants the privileges in the specified context to the specified principals.
     * 
     * @param context
     *            The context the privileges should be granted to.
     * @param principals
     *            The security principals to receive the granted privileges.
     * @param privileges
     *            The set of privileges being granted.
     */
    void grantPrivilegesToPrincipals(PrivilegeContext context, Set<? extends Principal> principals, Set<Privilege> privileges);

    /**
     * Removes the specified privilege in this context with the specified principal.
     *
     * @param context
     *            The context the privilege grants will be removed from.
     * @param principal
     *            The security principal to have the specified privilege removed.
     * @param privilege
     *            The privilege being removed.
     */
    void revokePrivilege(PrivilegeContext context, Principal principal, Privilege privilege);

    /**
     * Removes the specified privileges in this context with the specified principal.
     *
     * @param context
     *            The context the privilege grants will be removed from.
     * @param principal
     *            The security principal to have the specified privileges removed.
     * @param privileges
     *            The set of privileges being removed.
     */
    void revokePrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges);

    /**
     * Removes all privileges in the specified context with the specified principal.
     *
     * @param context
     *            The context the privilege grants will be removed from.
     * @param principal
     *            The security principal to have the privileges removed.
     */
    void revokeAllPrivileges(PrivilegeContext context, Principal principal);

    /**
     * Removes the specified privileges in this context and principal.
     *
     * @param context
     *            The context the privilege grants will be removed from.
     * @param principals
     *            The set of security principals to have the privileges removed.
     * @param privileges
     *            The set of privileges being removed.
     */
    void revokePrivilegesFromPrincipals(PrivilegeContext context, Set<? extends Principal> principals, Set<Privilege> privileges);

    /**
     * Set the given set of privileges in this context with the specified principal.
     *
     * @param context
     *            The context the privilege grants will be set.
     * @param principal
     *            The security principal to have the privileges set.
     * @param privileges
     *            The set of privileges being set.
     */
    void setPrivileges(PrivilegeContext context, Principal principal, Set<Privilege> privileges);


    /**
     * Retrieves the Privilege object based on named privilege based on it's name - throws a RuntimeException if not found
     * @param name Name of the Privilege
     * @return Privilege object
     * @throws RuntimeException
     */
    Privilege getPrivilege(String name);

    /**
     * Returns the set of granted privileges a given principal has in the specified context.
     * 
     * @param context
     *            The context to retrieve granted privileges in.
     * @param principal
     *            The security principal whose privileges are being retrieved.
     * @return Privileges for the principal in the specified context.
     * @throws UnsupportedOperationException
     *            if this security constructor does not support this method.
     */
    Set<Privilege> getGrantedPrivileges(PrivilegeContext context, Principal principal);

    /**
     * Returns the set of security principals that share a common privilege for the specified context.
     * 
     * @param context
     *            The context to retrieve principals for.
     * @param privilege
     *            The privilege desired for the resulting set of principals.
     * @return The set of security principals that share the specified privilege in the specified context.
     */
    Set<Principal> getGrantees(PrivilegeContext context, Privilege privilege);

    /**
     * Returns the set of security principals that share any of the common privileges for the specified context.
     * 
     * @param context
     *            The context to retrieve principals for.
     * @param privileges
     *            The privileges desired for the resulting set of principals.
     * @return The set of security principals that share the specified privileges in the specified context. The set is empty if no principals are found with
     *         the specified specified privileges.
     */
    Set<Principal> getAllGrantees(PrivilegeContext context, Set<Privilege> privileges);

    /**
     * Determine whether the specified principal has been granted the specified privilege in the specified context.
     * 
     * @param context
     *            The context the specified principal and privilege is being verified for.
     * @param principal
     *            The principal being verified.
     * @param privilege
     *            The privilege being verified.
     * @return true if the specified permission is granted, or else false.
     */
    boolean hasPrivilege(PrivilegeContext context, Principal principal, Privilege privilege);

    /**
     * Returns the complete set of supported privileges.
     * 
     * @return The complete set of supported privileges.
     */
    Set<Privilege> getAllPrivileges();

    /**
     * Returns the set of available privileges in the specified context.
     * 
     * @param context
     *            The context being referenced.
     * @return The set of supported privileges, or an empty set if no privileges are available.
     * @throws UnsupportedOperationException
     *            if this security constructor does not support this method.
     */
    Set<Privilege> getAvailablePrivileges(PrivilegeContext context);

}
