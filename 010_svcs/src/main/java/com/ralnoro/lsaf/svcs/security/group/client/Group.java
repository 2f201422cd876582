package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.utils.client.CollectionUtils;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Representation of a group on the client side
 *
 */
public class Group extends GroupDescriptor {

    private static final long serialVersionUID = -5752856706421239834L;

    /**
     * Starts empty, so a group built without a member set returns an empty set rather than null.
     * The Set constructor or setMembers can still store null here.
     */
    private Set<Principal> members = new HashSet<Principal>();

    /**
     * Default constructor
     */
    public Group() {
    }

    public Group(String name) {
        super(name);
    }

    public Group(ObjectIdentity context, String name) {
        super(context, name);
    }

    public Group(ObjectIdentity context, String name, String description) {
        super(context, name, description);
    }

    /**
     * Constructor
     *
     * @param context     the principal's context
     * @param name        principal's name
     * @param description principal's description
     * @param members     principal's members
     */
    public Group(ObjectIdentity context, String name, String description, Principal... members) {
        super(context, name, description);
        // The varargs are turned into a set, so a principal listed twice ends up as one member.
        this.members = CollectionUtils.asSet(members);
    }

    /**
     * Constructor
     *
     * @param context     the principal's context
     * @param name        principal's name
     * @param description principal's description
     * @param members     principal's members
     */
    public Group(ObjectIdentity context, String name, String description, Set<Principal> members) {
        super(context, name, description);
        // The caller's set is kept as is, not copied, so later changes to it show up in this
        // group.
        this.members = members;
    }

    /**
     * Gets the members
     *
     * @return the members
     */
    public Set<Principal> getMembers() {
        // Returns the live set; adding or removing through it changes this group's membership.
        return this.members;
    }

    /**
     * Sets the members
     *
     * @param members the members to set
     */
    public void setMembers(Set<Principal> members) {
        this.members = members;
    }

    @Override
    public int hashCode() {
        // Equality and hashing come from GroupDescriptor alone; two groups with different members
        // can still be equal.
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "Group [getContext()=" + getContext() + ", getName()=" + getName()
                + ", getIdentifier()=" + getIdentifier() + "]";
    }

    /**
     * Gets a copy as a descriptor
     * 
     * @return a {@link GroupDescriptor} object
     */
    public GroupDescriptor toDescriptor() {
        // The copy has no member set; only the descriptor fields are carried over.
        GroupDescriptor gd = new GroupDescriptor();
        gd.setDescription(getDescription());
        gd.setIdentifier(getIdentifier());
        gd.setRevision(getRevision());
        gd.setName(getName());
        gd.setContext(getContext());
        return gd;
    }

    /**
     * Utility to convert a list of Groups into a list of GroupDescriptors.
     * 
     * @param gs the groups to convert, may be null
     * @return the descriptors, or null if the given list is null
     */
    public static List<GroupDescriptor> toDescriptors(List<Group> gs) {
        if (null == gs)
            return null;
        List<GroupDescriptor> gds = new ArrayList<GroupDescriptor>(gs.size());
        // A null element in the list fails here with NullPointerException. Output order matches
        // input order.
        for (Group g : gs)
            gds.add(g.toDescriptor());
        return gds;
    }

    /**
     * Clones the group, copying the member set into a new set.
     */
    @Override
    public Group clone() throws CloneNotSupportedException {
        Group clone = (Group) super.clone();
        // A null member set stays null in the clone. Otherwise the clone gets its own set, so
        // changing its members does not touch the original. The Principal objects themselves are
        // shared.
        if (getMembers() != null) {
            clone.setMembers(new HashSet<Principal>(getMembers()));
        }
        return clone;
    }
}
