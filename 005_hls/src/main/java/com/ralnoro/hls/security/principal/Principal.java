package com.ralnoro.hls.security.principal;

import com.ralnoro.hls.common.Identifiable;

/**
 * A user or group that can be a member of groups, roles and memberships, and appear in acls.
 */
public interface Principal extends Identifiable {

    /**
     * The id that names the principal, e.g. the user id of a user.
     */
    String getPrincipalId();

    /**
     * The name shown for the principal.
     */
    String getPrincipalName();
}
