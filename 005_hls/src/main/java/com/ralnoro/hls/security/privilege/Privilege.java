/*
 * Holds a privilege as an identifier and a name on an AbstractIdentifiable of object type
 * sas:privilege. Equality and hashing use only the identifier, so the name plays no part in set or
 * map lookups.
 */
package com.ralnoro.hls.security.privilege;

import com.ralnoro.hls.common.AbstractIdentifiable;

/**
 * A right to perform an action, e.g. PRIVILEGE_MANAGE_USERS; the name describes it.
 */
public class Privilege extends AbstractIdentifiable {

    /**
     * Passed to the superclass by both constructors as the object type.
     */
    public static final String OBJECT_TYPE = "sas:privilege";

    private static final long serialVersionUID = 1L;

    private String name;

    /**
     * Passes only the object type, so the name stays null until setName is called.
     */
    public Privilege() {
        super(OBJECT_TYPE);
    }

    public Privilege(String identifier, String name) {
        super(OBJECT_TYPE, identifier);
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Privileges are equal when their identifiers are.
     */
    @Override
    public int hashCode() {
        // A null identifier hashes to 0, which agrees with equals treating two null identifiers as
        // equal.
        return getIdentifier() == null ? 0 : getIdentifier().hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Uses instanceof, so a subclass instance with the same identifier is equal. The name is
        // ignored, so adding Privilege("p1","A") and then Privilege("p1","B") to a HashSet keeps
        // only the first.
        if (!(obj instanceof Privilege)) {
            return false;
        }
        String identifier = ((Privilege) obj).getIdentifier();
        return getIdentifier() == null ? identifier == null : getIdentifier().equals(identifier);
    }

    @Override
    public String toString() {
        return "Privilege[identifier=" + getIdentifier() + ", name=" + name + "]";
    }
}
