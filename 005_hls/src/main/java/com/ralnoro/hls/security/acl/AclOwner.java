package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.common.AbstractIdentifiable;

/**
 * Acl principal that stands for the owner of the object, whoever that user is.
 */
public class AclOwner extends AbstractIdentifiable implements AclPrincipal {

    public static final String OBJECT_TYPE = "sas:aclOwner";

    public static final String PRINCIPAL_NAME = "Owner";

    private static final long serialVersionUID = 1L;

    private final String principalId;

    public AclOwner(String principalId) {
        super(OBJECT_TYPE);
        this.principalId = principalId;
    }

    @Override
    public String getPrincipalId() {
        return principalId;
    }

    @Override
    public String getPrincipalName() {
        return PRINCIPAL_NAME;
    }

    /**
     * All AclOwner principals are equal: an acl has at most one entry for them.
     */
    @Override
    public int hashCode() {
        return AclOwner.class.getName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public String toString() {
        return "AclOwner[principalId=" + principalId + "]";
    }
}
