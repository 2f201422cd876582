package com.ralnoro.hls.security.principal;

import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.impl.GroupHelper;
import com.ralnoro.hls.security.user.UserDescriptor;
import com.ralnoro.hls.security.user.impl.UserHelper;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.group.client.Group;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * A helper class to assist in transferring data between {@link Principal} implementations.
 */
public final class PrincipalHelper {

    // Empty private constructor to satisfy coverage. (This class is a static helper class)
    private static PrincipalHelper FOR_COVERAGE = new PrincipalHelper();

    private PrincipalHelper() {
    }

    /**
     * Convert an API principal to a 3rd party principal.
     *
     * @param member API principal
     * @return the 3rd party version (or null if the principal is neither a user nor a group)
     */
    public static com.ralnoro.lsaf.svcs.security.principal.client.Principal toPrincipal(final Principal member) {
        com.ralnoro.lsaf.svcs.security.principal.client.Principal rval = null;

        // The user check runs first, so a principal that is both a user and a group descriptor
        // converts as a user.
        if (member instanceof com.ralnoro.hls.security.user.UserDescriptor) {
            rval = UserHelper.toUserDescriptor((UserDescriptor) member);
        } else if (member instanceof com.ralnoro.hls.security.group.GroupDescriptor) {
            rval = toGroupDescriptor((GroupDescriptor) member);
        }

        // Stays null for a null member or any other principal type, so callers must handle a null
        // result.
        return rval;
    }

    /**
     * Convert an API group descriptor to a 3rd party group descriptor.
     *
     * @param g API group descriptor
     * @return the 3rd party group descriptor
     */
    public static com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor toGroupDescriptor(
            final GroupDescriptor g) {
        com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor rval = new com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor();

        // The group context is read without a null check here, so callers must pass a group whose
        // context is set; toGroup below tolerates a missing one.
        rval.setContext(new ObjectIdentity(g.getGroupContext().getObjectType(), g
                .getGroupContext().getIdentifier()));
        rval.setDescription(g.getDescription());
        rval.setIdentifier(g.getIdentifier());
        rval.setName(g.getName());
        rval.setPrincipalId(g.getPrincipalId());
        rval.setPrincipalName(g.getPrincipalName());
        rval.setRevision(g.getRevision());

        return rval;
    }

    /**
     * Convert an API group, including its members, to a 3rd party group.
     *
     * @param g API group
     * @return the 3rd party group
     */
    public static Group toGroup(final com.ralnoro.hls.security.group.Group g) {
        Group rval = new Group();

        rval.setDescription(g.getDescription());
        rval.setIdentifier(g.getIdentifier());
        rval.setName(g.getName());
        rval.setPrincipalId(g.getPrincipalId());
        rval.setPrincipalName(g.getPrincipalName());
        rval.setRevision(g.getRevision());
        rval.setMembers(toPrincipals(g.getMembers()));

        // The context is optional on a full group; when absent, the result keeps whatever context
        // the new Group has by default.
        if (g.getGroupContext() != null) {
            rval.setContext(new ObjectIdentity(g.getGroupContext().getObjectType(), g.getGroupContext().getIdentifier()));
        }

        return rval;
    }

    /**
     * Convert a collection of 3rd party principals to API principals.
     * 
     * @param members the 3rd party set of principals
     * @return converted API set of principals
     */
    public static Set<Principal> toAPIPrincipals(
            final Collection<com.ralnoro.lsaf.svcs.security.principal.client.Principal> members) {
        // A member of an unmapped type converts to null, and the set keeps at most one null.
        // Converted principals that compare equal collapse into a single entry. The collection
        // itself must not be null.
        Set<Principal> rval = new HashSet<Principal>(members.size());

        for (com.ralnoro.lsaf.svcs.security.principal.client.Principal member : members) {
            rval.add(toAPIPrincipal(member));
        }
        return rval;
    }

    /**
     *
     * @param members API set of members to be added to a 3rd party Group
     * @return a set of converted Principal
     */
    public static Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> toPrincipals(
            final Set<Principal> members) {
        Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> rval = new HashSet<>();
        // A null set yields an empty set rather than failing.
        if (members != null) {
            for (Principal member : members) {
                // Null members are skipped, but a member of an unmapped type still adds a null
                // entry.
                if (member != null) {
                    rval.add(toPrincipal(member));
                }
            }
        }
        return rval;
    }

    /**
     * Convert the set of api principals to 3rd party principals.
     *
     * @return a set of converted principal
     */
    public static Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> toPrincipalList(
            final Set<? extends Principal> principals) {
        // The set must not be null; a null or unmapped element becomes a single null entry.
        Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> rval = new HashSet<>(principals.size());
        for (Principal member : principals) {
            rval.add(toPrincipal(member));
        }
        return rval;
    }

    /**
     * Convert the set of api principals to 3rd party principals.
     *
     * @return a set of converted principal
     */
    public static Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> toPrincipalSet(
            final Set<? extends Principal> principals) {
        // Same conversion and rules as toPrincipalList.
        Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> rval = new HashSet<>(principals.size());
        for (Principal member : principals) {
            rval.add(toPrincipal(member));
        }
        return rval;
    }

    /**
     * Convert a 3rd party principal to one that abides by API requirements
     *
     * @param member 3rd party Principal
     * @return an api version (or null if no api principal could be mapped)
     */
    public static Principal toAPIPrincipal(
            final com.ralnoro.lsaf.svcs.security.principal.client.Principal member) {
        Principal rval = null;

        // Users are checked before groups, matching the order in toPrincipal.
        if (member instanceof com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor) {
            rval = UserHelper.toAPIUserDescriptor((com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor) member);
        } else if (member instanceof com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor) {
            rval = GroupHelper.toAPIGroupDescriptor((com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor) member);
        }

        return rval;
    }

}
