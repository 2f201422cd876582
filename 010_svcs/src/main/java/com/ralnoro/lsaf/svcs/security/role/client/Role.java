/*
 * A role descriptor that also carries a set of privileges. Identity comes only from the
 * descriptor: equals and hashCode delegate to RoleDescriptor, so two roles with different
 * privileges can be equal. clone deep-copies the privileges, and toDescriptor and toDescriptors
 * strip them back to plain descriptors.
 */
package com.ralnoro.lsaf.svcs.security.role.client;

import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.privilege.client.Privilege;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Role extends RoleDescriptor {

    private static final long serialVersionUID = 1L;
    private Set<Privilege> privileges = new HashSet<>();

    public Role() {
        super();
    }

    public Role(String name) {
        super(name);
    }

    public Role(ObjectIdentity context, String name) {
        super(context, name);
    }

    public Role(ObjectIdentity context, String name, String description) {
        super(context, name, description);
    }

    public Role(ObjectIdentity context, String name, String description, Set<Privilege> privileges) {
        super(context, name, description);
        // A null set leaves the empty initializer set. Otherwise the elements are copied, so later
        // changes to the caller's set do not reach this role.
        if (privileges != null) {
            this.privileges.addAll(privileges);
        }
    }

    /**
     * @return the privileges
     */
    public Set<Privilege> getPrivileges() {
        return privileges;
    }


    /**
     * @param privileges
     *            the privileges to set
     */
    public void setPrivileges(Set<Privilege> privileges) {
        // Stores the given set itself, not a copy, and accepts null; clone checks for that null.
        this.privileges = privileges;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // A different runtime class still passes when it is a Role, so a Role and a subclass
        // instance compare by descriptor fields alone.
        if (getClass() != obj.getClass()) {
            if(!(obj instanceof Role)) {
                return false;
            }
        }
        return super.equals(obj);
    }

    @Override
    public Role clone() throws CloneNotSupportedException {
        // super.clone shares the privileges set with this role. The set is replaced with new
        // Privilege objects built from identifier, name and description.
        Role clone = (Role) super.clone();
        //
        // Deep-copy the privileges
        //
        if (null != getPrivileges()) {
            Set<Privilege> ps = new HashSet<Privilege>();
            for (Privilege p : getPrivileges()) {
                ps.add(new Privilege(p.getIdentifier(), p.getName(), p.getDescription()));
            }
            clone.setPrivileges(ps);
        }
        return clone;
    }

    @Override
    public String toString() {
        return "Role [privileges=" + privileges + ", " + super.toString() + "]";
    }

    public RoleDescriptor toDescriptor() {
        // Copies description, identifier, revision, name and context; privileges are dropped.
        RoleDescriptor rd = new RoleDescriptor();
        rd.setDescription(getDescription());
        rd.setIdentifier(getIdentifier());
        rd.setRevision(getRevision());
        rd.setName(getName());
        rd.setContext(getContext());
        return rd;
    }

    public static List<RoleDescriptor> toDescriptors(List<Role> rs){
    	List<RoleDescriptor> rds = new ArrayList<RoleDescriptor>(rs.size());
    	for(Role r : rs){
    		rds.add(r.toDescriptor());
    	}
    	return rds;
    }
}
