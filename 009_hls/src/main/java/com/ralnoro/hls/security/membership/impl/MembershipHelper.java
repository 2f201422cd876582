/*
 * Converts membership data between this package's API types and the client types of the lsaf
 * membership service, in both directions. Each context identity is rebuilt from its object type
 * and identifier, member sets go through PrincipalHelper, and revisions are copied as they are.
 * The methods are static and keep no state between calls, so they can be called in any order.
 * MembershipServiceImpl uses them before and after each call it makes to the client service.
 */
package com.ralnoro.hls.security.membership.impl;

import com.ralnoro.hls.drug.analysis.AnalysisDescriptor;
import com.ralnoro.hls.drug.analysis.impl.AnalysisHelper;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.impl.ProjectHelper;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.hls.security.membership.MembershipDescriptor;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.security.membership.client.Membership;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;

import java.util.HashSet;
import java.util.Set;

/**
 * Utility class for externalizing the security related API.
 * 
 * 
 */
public final class MembershipHelper {

    private static MembershipHelper FOR_COVERAGE = new MembershipHelper();

    /**
     * The private constructor stops other classes from creating instances, so every converter is
     * reached statically.
     */
    private MembershipHelper() {

    }

    public static Membership toMembership(com.ralnoro.hls.security.membership.Membership membership) {
        Membership rval = new Membership();
        // Only the object type and identifier of the context are carried over, into a new client
        // ObjectIdentity.
        rval.setContext(new ObjectIdentity(membership.getContext().getObjectType(), membership.getContext()
                .getIdentifier()));
        rval.setMembers(PrincipalHelper.toPrincipals(membership.getMembers()));
        rval.setRevision(membership.getRevision());
        return rval;
    }

    /**
     * Chooses the conversion by the context's runtime type, trying organization, project and
     * analysis descriptors in that order. Any other kind of context leaves o null, so the method
     * returns null. The final cast requires each helper's result to also be a client
     * MembershipContext.
     */
    public static MembershipContext toMembershipContext(com.ralnoro.hls.security.membership.MembershipContext context) {
        Object o = null;
        if (context instanceof OrganizationDescriptor) {
            o = OrganizationHelper.toOrganizationDescriptor((OrganizationDescriptor) context);
        } else if (context instanceof ProjectDescriptor) {
            o = ProjectHelper.toProjectDescriptor((ProjectDescriptor) context);
        } else if (context instanceof AnalysisDescriptor) {
            o = AnalysisHelper.toAnalysisDescriptor((AnalysisDescriptor) context);
        }
        return (MembershipContext) o;
    }

    public static com.ralnoro.hls.security.membership.Membership toAPIMembership(Membership membership) {
        com.ralnoro.hls.security.membership.Membership rval = new com.ralnoro.hls.security.membership.Membership();
        rval.setContext(new com.ralnoro.hls.common.ObjectIdentity(membership.getContext().getObjectType(), membership
                .getContext().getIdentifier()));
        rval.setMembers(PrincipalHelper.toAPIPrincipals(membership.getMembers()));
        rval.setRevision(membership.getRevision());
        return rval;
    }

    /**
     * Copies only the context identity and the revision. The members of the client descriptor are
     * not set on the API descriptor here.
     */
    public static MembershipDescriptor toAPIMembershipDescriptor(
            com.ralnoro.lsaf.svcs.security.membership.client.MembershipDescriptor membership) {
        MembershipDescriptor rval = new MembershipDescriptor();
        rval.setContext(new com.ralnoro.hls.common.ObjectIdentity(membership.getContext().getObjectType(), membership
                .getContext().getIdentifier()));

        rval.setRevision(membership.getRevision());
        return rval;
    }

    public static Set<MembershipDescriptor> toAPIMemberships(
            Set<com.ralnoro.lsaf.svcs.security.membership.client.MembershipDescriptor> memberships) {

        // The result starts empty, so an empty input set gives an empty set, not null.
        Set<MembershipDescriptor> rval = new HashSet<MembershipDescriptor>(0);

        MembershipDescriptor apiMd = null;

        for (com.ralnoro.lsaf.svcs.security.membership.client.MembershipDescriptor md : memberships) {
            // Memberships whose context object type is "sas:tenant" are skipped and never reach
            // the API. For example, an input of one tenant membership and two project memberships
            // gives two descriptors.
            if (!md.getContext().getObjectType().equals("sas:tenant")) {

                apiMd = toAPIMembershipDescriptor(md);
                if (apiMd != null) {
                    rval.add(apiMd);
                }

            }
        }

        return rval;
    }

}
