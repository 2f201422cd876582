package com.ralnoro.hls.security.acl;

import com.ralnoro.hls.common.AbstractIdentifiable;

/**
 * Acl principal that stands for the members of the context of the object (organization, project or analysis).
 */
public class AclMembers extends AbstractIdentifiable implements AclPrincipal {

    public static final String OBJECT_TYPE = "sas:aclMembers";

    public static final String PRINCIPAL_NAME = "Members";

    private static final long serialVersionUID = 1L;

    private final String principalId;

    public AclMembers(String principalId) {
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
     * All AclMembers principals are equal: an acl has at most one entry for them.
     */
    @Override
    public int hashCode() {
        return AclMembers.class.getName().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj.getClass() == getClass();
    }

    @Override
    public String toString() {
        return "AclMembers[principalId=" + principalId + "]";
    }
}
