/*
 * Implements the API membership service by delegating to the lsaf client membership service. Most
 * public methods take the same path: check arguments with AssertionUtils, confirm through
 * lookupService that the context object exists, convert the context and principals with
 * MembershipHelper and PrincipalHelper, call the client service, then convert the result back.
 * Client exceptions that carry principal sets are rebuilt as the matching API exceptions with
 * converted principals. Any other throwable goes through
 * CommonConversionUtils.handleOtherThrowable. The two injected services are the only state, and
 * both must be set before any method is called.
 */
package com.ralnoro.hls.security.membership.impl;

import com.ralnoro.hls.common.exception.InvalidContextException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.membership.Membership;
import com.ralnoro.hls.security.membership.MembershipContext;
import com.ralnoro.hls.security.membership.MembershipDescriptor;
import com.ralnoro.hls.security.membership.MembershipService;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberRemovalException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberExistsException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberNotFoundException;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of the membership service API.
 * 
 */
public class MembershipServiceImpl implements MembershipService {

    /**
     * This client service performs every membership read and change. It is injected through
     * setMembershipService.
     */
    private com.ralnoro.lsaf.svcs.security.membership.client.MembershipService membershipService;

    /**
     * Used only to check that a context object exists. The descriptor it returns is never kept.
     */
    private LookupService lookupService;

    /**
     * Returns null, not an empty set, when the client exception carries no existing-member set, so
     * the API exception may receive null. Otherwise each client principal is converted one at a
     * time.
     */
    private Set<Principal> doGetExistingMembersFromException(MemberExistsException e) {
        Set<Principal> existingMembers = null;
        if (e.getExistingMembers() != null) {
            existingMembers = new HashSet<Principal>();
            for (com.ralnoro.lsaf.svcs.security.principal.client.Principal p : e.getExistingMembers()) {
                existingMembers.add(PrincipalHelper.toAPIPrincipal(p));
            }
        }
        return existingMembers;
    }

    /**
     * Does the same conversion for invalid members. It also receives the
     * InvalidMemberRemovalException caught in the remove methods, which Java accepts only because
     * that type is a subclass of InvalidMemberException.
     */
    private Set<Principal> doGetInvalidMembersFromException(InvalidMemberException e) {
        Set<Principal> invalidMembers = null;
        if (e.getInvalidMembers() != null) {
            invalidMembers = new HashSet<Principal>();
            for (com.ralnoro.lsaf.svcs.security.principal.client.Principal p : e.getInvalidMembers()) {
                invalidMembers.add(PrincipalHelper.toAPIPrincipal(p));
            }
        }
        return invalidMembers;
    }

    /**
     * Converts the principals that the client reports as non-members, and likewise gives null when
     * the exception has none.
     */
    private Set<Principal> doGetNonMembersFromException(MemberNotFoundException e) {
        Set<Principal> nonMembers = null;
        if (e.getNonMembers() != null) {
            nonMembers = new HashSet<Principal>();
            for (com.ralnoro.lsaf.svcs.security.principal.client.Principal p : e.getNonMembers()) {
                nonMembers.add(PrincipalHelper.toAPIPrincipal(p));
            }
        }
        return nonMembers;
    }

    /**
     * Checks existence only: the lookup result is discarded, and only ObjectNotFoundException is
     * mapped, to InvalidContextException. Any other lookup failure propagates unchanged. The
     * public methods call this before their try blocks, so the InvalidContextException reaches the
     * caller directly rather than through handleOtherThrowable. Since they do not declare it, it
     * must be unchecked.
     */
    private void doValidateContext(final String identifier, final String objectType) throws InvalidContextException {
        try {
            lookupService.lookupObjectDescriptor(new ObjectIdentity(objectType, identifier));
        } catch (ObjectNotFoundException e) {
            throw new InvalidContextException("The specified context for the role does not exist.");
        }
    }

    /**
     * Builds a new set holding only the memberships whose context still resolves, with one lookup
     * per membership. For example, three descriptors where one context lookup throws
     * ObjectNotFoundException give a set of two. The input set is not changed, and any other
     * lookup failure aborts the whole filter.
     */
    private Set<MembershipDescriptor> doGetMembershipsWithValidContext(final Set<MembershipDescriptor> memberships) {
        Set<MembershipDescriptor> rval = new HashSet<MembershipDescriptor>();

        Iterator<MembershipDescriptor> memIter = memberships.iterator();
        MembershipDescriptor mem = null;

        while (memIter.hasNext()) {
            mem = memIter.next();
            try {
                // A missing context makes doValidateContext throw before rval.add, which is how a
                // membership is dropped.
                doValidateContext(mem.getContext().getIdentifier(), mem.getContext().getObjectType());
                rval.add(mem);
            } catch (InvalidContextException e) {
                // memberships whose context no longer exists are left out
            }
        }

        return rval;
    }

    @Required
    public void setMembershipService(com.ralnoro.lsaf.svcs.security.membership.client.MembershipService membershipService) {
        this.membershipService = membershipService;
    }

    @Required
    public void setLookupService(LookupService lookupService) {
        this.lookupService = lookupService;
    }

    /**
     * @see MembershipService#addMember(MembershipContext, Principal)
     */
    public void addMember(com.ralnoro.hls.security.membership.MembershipContext context, Principal member)
            throws com.ralnoro.hls.security.membership.exception.MemberExistsException,
            com.ralnoro.hls.security.membership.exception.InvalidMemberException {

        // Assertions run first, so a null context or member, or a blank identifier or object type,
        // is rejected before any lookup or client call.
        AssertionUtils.assertNotNull(context,
                "Membership context required for adding members, null value specified");
        AssertionUtils.assertHasText(context.getIdentifier(), "Valid membership context identifier required for "
                + "adding members, null or empty " + "value specified");
        AssertionUtils.assertHasText(context.getObjectType(), "Valid membership context object type required for "
                + "adding members, null or empty value specified");
        AssertionUtils.assertNotNull(member,
                "Member required to add member to the specified context, null value specified");
        // The context must exist before conversion. If it does not, the call ends with
        // InvalidContextException.
        doValidateContext(context.getIdentifier(), context.getObjectType());

        // Conversion happens outside the try, so a failure here does not pass through
        // handleOtherThrowable. For a context that is not an organization, project or analysis
        // descriptor, this yields null, and that null is passed to the client service.
        com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext pa = MembershipHelper.toMembershipContext(context);
        com.ralnoro.lsaf.svcs.security.principal.client.Principal principal = PrincipalHelper.toPrincipal(member);

        try {
            membershipService.addMember(pa, principal);
        } catch (MemberExistsException e) {

            // The specific client exceptions are caught before Throwable so they become the
            // matching API exceptions. Each carries the converted principal set and the original
            // localized message.
            throw new com.ralnoro.hls.security.membership.exception.MemberExistsException(
                    doGetExistingMembersFromException(e), e.getLocalizedMessage());
        } catch (InvalidMemberException e) {
            throw new com.ralnoro.hls.security.membership.exception.InvalidMemberException(
                    doGetInvalidMembersFromException(e), e.getLocalizedMessage());
        } catch (Throwable t) {
            // handleOtherThrowable returns the exception to throw, so this line ends the method on
            // every other failure, runtime ones included.
            throw CommonConversionUtils.handleOtherThrowable(t);
        }

    }

    /**
     * @see MembershipService#addMembers(MembershipContext, Set)
     */
    public void addMembers(final com.ralnoro.hls.security.membership.MembershipContext context, Set<Principal> members)
            throws com.ralnoro.hls.security.membership.exception.MemberExistsException,
            com.ralnoro.hls.security.membership.exception.InvalidMemberException {

        AssertionUtils.assertNotNull(context, "Membership context required for adding "
                + "members, null value specified");
        AssertionUtils.assertHasText(context.getIdentifier(),
                "Valid membership context identifier required for adding members, null or empty value specified");
        AssertionUtils.assertHasText(context.getObjectType(), "Valid membership context object type required for "
                + "adding members, null or empty value specified");
        // The member set must be non-empty, and this is checked before the context lookup.
        AssertionUtils.assertNotEmpty(members,
                "Members required to add members from the specified context");
        doValidateContext(context.getIdentifier(), context.getObjectType());

        try {
            // Unlike addMember, both the context and the member set are converted inside the try,
            // so conversion failures also go through handleOtherThrowable.
            membershipService.addMembers(MembershipHelper.toMembershipContext(context),
                    PrincipalHelper.toPrincipalSet(members));
        } catch (MemberExistsException e) {
            throw new com.ralnoro.hls.security.membership.exception.MemberExistsException(
                    doGetExistingMembersFromException(e), e.getLocalizedMessage());
        } catch (InvalidMemberException e) {
            throw new com.ralnoro.hls.security.membership.exception.InvalidMemberException(
                    doGetInvalidMembersFromException(e), e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * @see MembershipService#removeMember(MembershipContext, Principal)
     */
    public void removeMember(final com.ralnoro.hls.security.membership.MembershipContext context, Principal member)
            throws com.ralnoro.hls.security.membership.exception.MemberNotFoundException,
            com.ralnoro.hls.security.membership.exception.InvalidMemberException {

        AssertionUtils.assertNotNull(context, "Membership context required for removing "
                + "members, null value specified");
        AssertionUtils.assertHasText(context.getIdentifier(), "Valid membership context identifier required "
                + "for removing members, null or empty value specified");
        AssertionUtils.assertHasText(context.getObjectType(), "Valid membership context object type required "
                + "for removing members, null or empty value specified");
        AssertionUtils.assertNotNull(member, "Member required to remove member from the "
                + "specified context, null value specified");
        // Removal checks the context the same way as adding: assertions first, then the lookup,
        // both outside the try.
        doValidateContext(context.getIdentifier(), context.getObjectType());

        try {
            com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext mc = MembershipHelper.toMembershipContext(context);
            membershipService.removeMember(mc, PrincipalHelper.toPrincipal(member));
        } catch (MemberNotFoundException e) {
            throw new com.ralnoro.hls.security.membership.exception.MemberNotFoundException(
                    doGetNonMembersFromException(e), e.getLocalizedMessage());
        } catch (InvalidMemberRemovalException e) {
            throw new com.ralnoro.hls.security.membership.exception.InvalidMemberException(
                    doGetInvalidMembersFromException(e), e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * @see MembershipService#removeMembers(MembershipContext, Set)
     */
    public void removeMembers(final com.ralnoro.hls.security.membership.MembershipContext context, Set<Principal> members)
            throws com.ralnoro.hls.security.membership.exception.MemberNotFoundException,
            com.ralnoro.hls.security.membership.exception.InvalidMemberException {

        AssertionUtils.assertNotNull(context, "Membership context required for removing "
                + "members, null value specified");
        AssertionUtils.assertHasText(context.getIdentifier(), "Valid membership context identifier required "
                + "for removing members, null or empty value specified");
        AssertionUtils.assertHasText(context.getObjectType(), "Valid membership context object type required "
                + "for removing members, null or empty value specified");
        AssertionUtils.assertNotEmpty(members,
                "Members required to remove members from the specified context");
        // The order matches removeMember, but the set is converted inside the try, as in
        // addMembers.
        doValidateContext(context.getIdentifier(), context.getObjectType());

        try {
            membershipService.removeMembers(MembershipHelper.toMembershipContext(context),
                    PrincipalHelper.toPrincipalSet(members));
        } catch (MemberNotFoundException e) {
            throw new com.ralnoro.hls.security.membership.exception.MemberNotFoundException(
                    doGetNonMembersFromException(e), e.getLocalizedMessage());
        } catch (InvalidMemberRemovalException e) {
            throw new com.ralnoro.hls.security.membership.exception.InvalidMemberException(
                    doGetInvalidMembersFromException(e), e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * @see MembershipService#isMember(MembershipContext, Principal)
     */
    public boolean isMember(final com.ralnoro.hls.security.membership.MembershipContext context, Principal member) {

        AssertionUtils.assertNotNull(context, "Membership context required for checking membership of a principal, "
                + "null value specified");
        AssertionUtils
                .assertHasText(
                        context.getIdentifier(),
                        "Valid membership context identifier required for checking membership of a principal,"
                                + " null or empty " + "value  specified");
        AssertionUtils
                .assertHasText(
                        context.getObjectType(),
                        "Valid membership context object type required for checking membership of a principal,"
                                + " null or empty " + "value  specified");
        // Even a read-only membership check requires the context to exist, so a missing context
        // throws rather than returning false.
        doValidateContext(context.getIdentifier(), context.getObjectType());

        boolean rval = false;

        try {
            // The client call takes a third argument fixed to true. The boolean it returns is
            // passed back unchanged.
            rval = membershipService.isMember(MembershipHelper.toMembershipContext(context),
                    PrincipalHelper.toPrincipal(member), true);
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }

        return rval;
    }

    /**
     * @see MembershipService#getMembership(MembershipContext)
     */
    public Membership getMembership(final com.ralnoro.hls.security.membership.MembershipContext context) {

        AssertionUtils.assertNotNull(context, "Membership context required for getting membership details of the specified context, "
                + "null value specified");
        AssertionUtils
                .assertHasText(
                        context.getIdentifier(),
                        "Valid membership context identifier required for getting membership details,"
                                + " null or empty value specified");
        AssertionUtils
                .assertHasText(
                        context.getObjectType(),
                        "Valid membership context object type required for getting membership details,"
                                + " null or empty value specified");
        doValidateContext(context.getIdentifier(), context.getObjectType());

        Membership rval = null;

        // get the membership details for the specified context
        com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext mc = MembershipHelper.toMembershipContext(context);

        try {
            // The client membership's context, members and revision are converted back with
            // MembershipHelper.toAPIMembership.
            rval = MembershipHelper.toAPIMembership(membershipService.getMembership(mc));

        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }

        return rval;

    }

    /**
     * @see MembershipService#updateMembership(Membership)
     */
    public Membership updateMembership(final com.ralnoro.hls.security.membership.Membership membership)
            throws com.ralnoro.hls.security.membership.exception.InvalidMemberException {

        AssertionUtils.assertNotNull(membership,
                "Membership object required for performing updates, null value specified");
        // Unlike the other methods, the identifier and object type are only checked for null here,
        // so an empty string goes on to the context lookup.
        AssertionUtils.assertNotNull(membership.getContext(), "Valid membership context required for "
                + "object required for performing updates, null membership context specified");
        AssertionUtils.assertNotNull(membership.getContext().getIdentifier(), "Valid membership context identifier "
                + "required for performing updates, null or empty value specified");
        AssertionUtils.assertNotNull(membership.getContext().getObjectType(), "Valid membership context object type "
                + "required for performing updates, null or empty value specified");
        // A null member set is rejected. toMembership below sends the whole membership, including
        // members and revision, to the client service.
        AssertionUtils.assertNotNull(membership.getMembers(), "Valid membership object required for "
                + "performing updates, null value specified for members");
        doValidateContext(membership.getContext().getIdentifier(), membership.getContext().getObjectType());

        Membership rval = null;

        // Built outside the try, so a conversion failure is not mapped by handleOtherThrowable.
        com.ralnoro.lsaf.svcs.security.membership.client.Membership mem = MembershipHelper.toMembership(membership);

        try {
            // The membership returned by the client service is converted and returned, not the
            // input, so callers see whatever the service gives back.
            rval = MembershipHelper.toAPIMembership(membershipService.updateMembership(mem));
        } catch (InvalidMemberException e) {
            // Only InvalidMemberException is mapped to its API form here. Other client exceptions
            // go through handleOtherThrowable.
            throw new com.ralnoro.hls.security.membership.exception.InvalidMemberException(
                    doGetInvalidMembersFromException(e), e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }

        return rval;
    }

    /**
     * @see MembershipService#getPotentialMembers(MembershipContext)
     */
    public Set<Principal> getPotentialMembers(final com.ralnoro.hls.security.membership.MembershipContext context) {

        AssertionUtils.assertNotNull(context, "Membership context required for getting potential members of the "
                + "specified context, null value specified");
        AssertionUtils.assertHasText(context.getIdentifier(), "Valid membership context identifier required for "
                + "getting potential members of the specified context, null or empty value specified");
        AssertionUtils.assertHasText(context.getObjectType(), "Valid membership context identifier required for "
                + "getting potential members of the specified context, null or empty value specified");
        doValidateContext(context.getIdentifier(), context.getObjectType());

        Set<Principal> rval = null;

        try {
            // The client principal set is converted as a whole by PrincipalHelper.toAPIPrincipals.
            rval = PrincipalHelper.toAPIPrincipals(membershipService.getPotentialMembers(MembershipHelper
                    .toMembershipContext(context)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }

        return rval;
    }

    /**
     * @see MembershipService#getAssignedMembers(MembershipContext)
     */
    public Set<Principal> getAssignedMembers(final com.ralnoro.hls.security.membership.MembershipContext context) {

        AssertionUtils.assertNotNull(context, "Membership context required for getting assigned members of the specified context, "
                + "null value specified");
        AssertionUtils
                .assertHasText(
                        context.getIdentifier(),
                        "Valid membership context identifier required for getting assigned members of the specified context,"
                                + " null or empty value specified");
        AssertionUtils
                .assertHasText(
                        context.getObjectType(),
                        "Valid membership context object type required for getting assigned members of the specified context,"
                                + " null or empty value specified");
        doValidateContext(context.getIdentifier(), context.getObjectType());

        Set<Principal> rval = null;

        try {
            rval = PrincipalHelper.toAPIPrincipals(membershipService.getAssignedMembers(MembershipHelper
                    .toMembershipContext(context)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    /**
     * @see MembershipService#getMemberships(Principal)
     */
    public Set<MembershipDescriptor> getMemberships(Principal member) {

        // Only the member is required. There is no context to check up front, so each result is
        // validated instead.
        AssertionUtils
                .assertNotNull(member,
                        "Member required to get memberships of the specified principal for the specified context, "
                                + "null value specified");

        Set<MembershipDescriptor> rval = null;

        try {

            // Two filters apply in turn: toAPIMemberships drops tenant memberships, then
            // doGetMembershipsWithValidContext drops those whose context lookup fails. For
            // example, one tenant membership, two project memberships and one analysis membership
            // whose lookup throws ObjectNotFoundException give the two project ones.
            rval = MembershipHelper.toAPIMemberships(membershipService.getMembershipsByMember(PrincipalHelper
                    .toPrincipal(member)));

            // The lookups run inside the try, so any lookup failure other than a missing object
            // goes through handleOtherThrowable.
            rval = doGetMembershipsWithValidContext(rval);

        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;

    }

	@Override
	public Set<Principal> getMembersAvailableForAssignment(
			com.ralnoro.hls.security.membership.MembershipContext context) {

        // Finds which potential members are not yet assigned. Arguments and context are checked as
        // in the other read methods.
        AssertionUtils.assertNotNull(context, "Membership context required for getting available members of the specified context, "
                + "null value specified");
        AssertionUtils
                .assertHasText(
                        context.getIdentifier(),
                        "Valid membership context identifier required for getting available members of the specified context,"
                                + " null or empty value specified");
        AssertionUtils
                .assertHasText(
                        context.getObjectType(),
                        "Valid membership context identifier required for getting available members of the specified context,"
                                + " null or empty value specified");
        doValidateContext(context.getIdentifier(), context.getObjectType());

        Set<Principal> rval = null;

        try {
        	
            // The assigned and potential sets come from two separate client calls, each with its
            // own converted context.
            Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> assignedMembers = membershipService.getAssignedMembers(MembershipHelper
                    .toMembershipContext(context));
            
            Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> potentialMembers = membershipService.getPotentialMembers(MembershipHelper
                    .toMembershipContext(context));

            // Working on a copy means the set returned by the client service is not modified.
            Set<com.ralnoro.lsaf.svcs.security.principal.client.Principal> availableMembers = new HashSet<>();
            
            availableMembers.addAll(potentialMembers);
            
            // Removes from the copy while iterating over the original, so nothing is modified
            // during iteration. The difference relies on the client Principal's equality. For
            // example, potential {a, b, c} and assigned {b, d} leave {a, c}, and d has no effect
            // because it is not a potential member.
            for (com.ralnoro.lsaf.svcs.security.principal.client.Principal p : potentialMembers) {
            	if (assignedMembers.contains(p)) {
            		availableMembers.remove(p);
            	}
            }
            
            // The remaining client principals are converted to API principals only after the
            // difference is taken.
            rval = PrincipalHelper.toAPIPrincipals(availableMembers); 
            
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
		
        return rval;
		
	}

}
