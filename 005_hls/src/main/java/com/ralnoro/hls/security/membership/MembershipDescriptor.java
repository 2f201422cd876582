/*
 * Serializable value pairing an ObjectIdentity context with a revision number, both changeable
 * through setters. Equality and hash code depend only on the context's identifier, so two
 * descriptors that differ only in revision or in the context's object type are equal. Changing the
 * context while an instance sits in a hash-based collection changes its hash.
 */
package com.ralnoro.hls.security.membership;

import com.ralnoro.hls.common.ObjectIdentity;

import java.io.Serializable;

public class MembershipDescriptor implements Serializable {

    private static final long serialVersionUID = 199898873455533027L;

    /**
     * Starts at -1 and stays there until setRevision is called, since neither constructor sets it.
     */
    private long revision = -1L;

    private ObjectIdentity context;

    public MembershipDescriptor() {
        super();
    }

    public MembershipDescriptor(ObjectIdentity context) {
        this();
        this.context = context;
    }

    public long getRevision() {
        return revision;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    public void setContext(ObjectIdentity context) {
        this.context = context;
    }

    public ObjectIdentity getContext() {
        return context;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((getContext() == null ||
                                    getContext().getIdentifier() == null) ? 0 : getContext().getIdentifier().hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because of the instanceof test, any MembershipDescriptor subclass instance passes this
        // check and is compared by context identifier. An object of an unrelated class returns
        // false.
        if (getClass() != obj.getClass() && !(obj instanceof MembershipDescriptor))
            return false;
        MembershipDescriptor other = (MembershipDescriptor)obj;

        // A null context equals only another null context.
        if ((getContext() == null && other.getContext() != null) ||
            (getContext() != null && other.getContext() == null))
            return false;

        if (getContext() != null && other.getContext() != null) {

            // With both contexts present, the identifiers decide: two null identifiers count as
            // equal, and otherwise the identifiers' equals is used. The object type is never
            // compared.
            if (getContext().getIdentifier() == null) {
                if (other.context.getIdentifier() != null) {
                    return false;
                }
            } else if (!getContext().getIdentifier().equals(other.getContext().getIdentifier())) {
                return false;
            }

        }

        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString() + "; ");
        // A null context prints "null" for both the identifier and the object type instead of
        // failing.
        sb.append("Context identifier=" + (getContext() == null ? null : getContext().getIdentifier()) + "; ");
        sb.append("Context objectType" + (getContext() == null ? null : getContext().getObjectType()) + "; ");
        return sb.toString();
    }
}
