package com.ralnoro.hls.security.acl;

/**
 * The acl of a container, with the default acl that objects created in the container receive.
 */
public class AclContainer extends Acl {

    private static final long serialVersionUID = 1L;

    private Acl defaultAcl;

    public AclContainer() {
    }

    public Acl getDefaultAcl() {
        return defaultAcl;
    }

    public void setDefaultAcl(Acl defaultAcl) {
        this.defaultAcl = defaultAcl;
    }

    @Override
    public String toString() {
        return super.toString() + "[defaultAcl=" + defaultAcl + "]";
    }
}
