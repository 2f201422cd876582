package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.common.exception.ObjectNotFoundException;
import com.ralnoro.hls.security.acl.exception.AclUpdateException;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;

/**
 * Reads and updates the acls of files, and the acls and default acls of containers.
 */
public interface AclService {

    /**
     * Gets the acl of an object that is not a container; use getAclContainer for containers.
     */
    Acl getAcl(AclSecurable aclSecurable) throws ObjectNotFoundException, PrincipalNotFoundException;

    /**
     * Gets the acl of a container, with its default acl.
     */
    AclContainer getAclContainer(AclContainerSecurable aclContainerSecurable)
        throws ObjectNotFoundException, PrincipalNotFoundException;

    /**
     * Replaces the acl of an object that is not a container and returns the acl as stored.
     */
    Acl updateAcl(AclSecurable aclSecurable, Acl acl) throws AclUpdateException;

    /**
     * Replaces the acl and default acl of a container and returns them as stored.
     */
    AclContainer updateAclContainer(AclContainerSecurable aclContainerSecurable, AclContainer aclContainer)
        throws AclUpdateException;
}
