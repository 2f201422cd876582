package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.security.principal.Principal;

/**
 * A principal that an acl entry grants permissions to: a user, a group, the owner or the members.
 */
public interface AclPrincipal extends Principal {
}
