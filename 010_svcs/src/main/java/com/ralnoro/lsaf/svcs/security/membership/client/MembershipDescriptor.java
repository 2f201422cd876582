/*
 * Serializable, revisioned reference to a membership, holding the membership's context identity, a
 * parent identifier and a revision number. Equality and hashing look only at the context's
 * identifier, so descriptors that differ only in parent identifier or revision are equal and land
 * in the same hash bucket.
 */
package com.ralnoro.lsaf.svcs.security.membership.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.Revisionable;

import java.io.Serializable;

/**
 * A descriptor for a membership
 * 
 */
public class MembershipDescriptor implements Serializable, Revisionable {

    private static final long serialVersionUID = 1L;

    private ObjectIdentity context;

    private String parentIdentifier;
    
    /**
     * Stays at -1 until setRevision is called.
     */
    private long revision = -1;

    // empty constructor
    public MembershipDescriptor() {
    }

    public MembershipDescriptor(ObjectIdentity context) {
        this();
        this.context = context;
    }

    // getters / setters
    public void setContext(ObjectIdentity context) {
        this.context = context;
    }

    public ObjectIdentity getContext() {
        return context;
    }

    public String getParentIdentifier() {
        return parentIdentifier;
    }

    public void setParentIdentifier(String parentIdentifier) {
        this.parentIdentifier = parentIdentifier;
    }

    public void setRevision(long revision) {
        this.revision = revision;
    }

    @Override
    public long getRevision() {
        return revision;
    }
    
    /**********************************************/
    // object
    /**********************************************/
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Requires a non-null context; a null identifier contributes 0, giving 31 * 1 + 0 = 31.
        result = prime * result + ((context.getIdentifier() == null) ? 0 : (context.getIdentifier().hashCode()));
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        else if (obj == null)
            return false;
        else if ((this.getClass() != obj.getClass()) && !(obj instanceof MembershipDescriptor))
            return false;
        MembershipDescriptor other = (MembershipDescriptor) obj;
        // Two null context identifiers count as equal; the other descriptor's context must also be
        // non-null.
        if (context.getIdentifier() == null) {
            if (other.context.getIdentifier() != null)
                return false;
        } else if (!context.getIdentifier().equals(other.context.getIdentifier()))
            return false;
        return true;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        // Object's text is used as the prefix; the parent identifier and revision are left out.
        sb.append(super.toString() + "; ");
        sb.append("context=" + context + "; ");
        return sb.toString();
    }
}
