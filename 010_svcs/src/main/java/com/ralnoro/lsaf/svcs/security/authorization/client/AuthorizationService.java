package com.ralnoro.lsaf.svcs.security.authorization.client;

import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

import java.util.List;

/**
 * AuthorizationService provides access to permissions and privileges of current user for any given object.
 */
public interface AuthorizationService {

    /**
     * Returns the id of the current user.
     *
     * @return Id of the current user.
     */
    String getCurrentUserId();

    /**
     * Returns the id of the current user's session.
     *
     * @return Id of the current user's session.
     */
    String getCurrentSessionId();

    /**
     * Returns whether current user has read permission on this object.
     *
     * @param object Object.
     * @return Whether current user has read permission on this object.
     */
    boolean hasReadPermission(Securable object);

    /**
     * Returns whether current user has metadata write permission on this object.
     *
     * @param object Object.
     * @return Whether current user has metadata write permission on this object.
     */
    boolean hasWriteMetadataPermission(Securable object);

    /**
     * Returns whether current user has content write permission on this object.
     *
     * @param object Object.
     * @return Whether current user has content write permission on this object.
     */
    boolean hasWriteContentPermission(Securable object);

    /**
     * Returns whether current user has delete permission on this object.
     *
     * @param object Object.
     * @return Whether current user has delete permission on this object.
     */
    boolean hasDeletePermission(Securable object);

    /**
     * Returns whether current user has administrative permission on this object.
     *
     * @param object Object.
     * @return Whether current user has administrative permission on this object.
     */
    boolean hasAdminPermission(Securable object);

    /**
     * Returns whether default read permission on this object is granted.
     *
     * @param object Object.
     * @return Whether default read permission on this object is granted.
     */
    boolean hasDefaultReadPermission(Securable object);

    /**
     * Returns whether default metadata write permission on this object is granted.
     *
     * @param object Object.
     * @return Whether default metadata write permission on this object is granted.
     */
    boolean hasDefaultWriteMetadataPermission(Securable object);

    /**
     * Returns whether default content write permission on this object is granted.
     *
     * @param object Object.
     * @return Whether default content write permission on this object is granted.
     */
    boolean hasDefaultWriteContentPermission(Securable object);

    /**
     * Returns whether default delete permission on this object is granted.
     *
     * @param object Object.
     * @return Whether default delete permission on this object is granted.
     */
    boolean hasDefaultDeletePermission(Securable object);

    /**
     * Returns whether default administrative permission on this object is granted.
     *
     * @param object Object.
     * @return Whether default administrative permission on this object is granted.
     */
    boolean hasDefaultAdminPermission(Securable object);

    /**
     * Returns whether this principal has read permission on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @return Whether this principal has read permission on this object.
     */
    boolean principalHasReadPermission(Securable object, Principal principal);

    /**
     * Returns whether this principal has metadata write permission on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @return Whether this principal has metadata write permission on this object.
     */
    boolean principalHasWriteMetadataPermission(Securable object, Principal principal);

    /**
     * Returns whether this principal has content write permission on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @return Whether this principal has content write permission on this object.
     */
    boolean principalHasWriteContentPermission(Securable object, Principal principal);

    /**
     * Returns whether this principal has delete permission on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @return Whether this principal has delete permission on this object.
     */
    boolean principalHasDeletePermission(Securable object, Principal principal);

    /**
     * Returns whether this principal has administrative permission on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @return Whether this principal has administrative permission on this object.
     */
    boolean principalHasAdminPermission(Securable object, Principal principal);

    /**
     * Returns whether current user has this privilege on this object.
     *
     * @param object    Object.
     * @param privilege Privilege.
     * @return Whether current user has this privilege on this object.
     */
    boolean hasPrivilege(Securable object, Privilege privilege);

    /**
     * Returns whether this principal has this privilege on this object.
     *
     * @param object    Object.
     * @param principal User or Group.
     * @param privilege Privilege.
     * @return Whether this principal has this privilege on this object.
     */
    boolean principalHasPrivilege(Securable object, Principal principal, Privilege privilege);

    /**
     * Returns the list of privileges that the current user has on this object
     *
     * @param object Securable object.
     * @return List of privileges that current user has on object.
     */
    List<Privilege> getEffectivePrivileges(Securable object);

    /**
     * Returns the list of privileges that the specified principal has on this object
     *
     * @param object    Securable object.
     * @param principal User or Group.
     * @return List of privileges that specified principal has on object.
     */
    List<Privilege> getEffectivePrivilegesByPrincipal(Securable object, Principal principal);

}
