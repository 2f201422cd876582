package com.ralnoro.hls.security.membership;

import com.ralnoro.hls.security.membership.exception.InvalidMemberException;
import com.ralnoro.hls.security.membership.exception.MemberExistsException;
import com.ralnoro.hls.security.membership.exception.MemberNotFoundException;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

/**
 * Manages the members of organizations, projects and analyses.
 */
public interface MembershipService {

    void addMember(MembershipContext context, Principal member)
        throws MemberExistsException, InvalidMemberException;

    void addMembers(MembershipContext context, Set<Principal> members)
        throws MemberExistsException, InvalidMemberException;

    void removeMember(MembershipContext context, Principal member)
        throws MemberNotFoundException, InvalidMemberException;

    void removeMembers(MembershipContext context, Set<Principal> members)
        throws MemberNotFoundException, InvalidMemberException;

    boolean isMember(MembershipContext context, Principal member);

    Membership getMembership(MembershipContext context);

    /**
     * Replaces the members of the membership's context with the membership's members.
     */
    Membership updateMembership(Membership membership) throws InvalidMemberException;

    /**
     * The principals that could be added as members of the context.
     */
    Set<Principal> getPotentialMembers(MembershipContext context);

    /**
     * The principals that are members of the context itself, not inherited from a parent context.
     */
    Set<Principal> getAssignedMembers(MembershipContext context);

    /**
     * The memberships the principal holds.
     */
    Set<MembershipDescriptor> getMemberships(Principal member);

    /**
     * The members of the context that can be given roles there.
     */
    Set<Principal> getMembersAvailableForAssignment(MembershipContext context);
}
