package com.ralnoro.hls.security.acl;

/**
 * An acl securable that holds other objects; its acl carries a default acl for new children.
 */
public interface AclContainerSecurable extends AclSecurable {
}
