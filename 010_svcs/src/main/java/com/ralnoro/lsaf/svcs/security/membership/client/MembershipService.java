package com.ralnoro.lsaf.svcs.security.membership.client;

import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.InvalidMemberRemovalException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberExistsException;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.MemberNotFoundException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;

import java.util.Set;

/**
 * Membership management capabilities
 * 
 */
public interface MembershipService {
	
	/***********************************************************/
	//									CREATE / UPDATE 
	/***********************************************************/
	/**
	 * Adds a member to a membership.
	 * 
	 * @param context
	 *            : membership context
	 * @param member
	 *            : member to add
	 * @throws MemberExistsException
	 *             if the membership already contains the given member
	 * @throws InvalidMemberException
	 *             if the member cannot be added to the membership
	 */
	void addMember(MembershipContext context, Principal member) throws MemberExistsException, InvalidMemberException;

	/**
	 * Adds members to a membership.
	 * 
	 * @param context
	 *            : membership context
	 * @param members
	 *            : members to add
	 * @throws MemberExistsException
	 *             if the membership already contains a given member
	 * @throws InvalidMemberException
	 *             if one or more members cannot be added to the membership
	 */
	void addMembers(MembershipContext context, Set<Principal> members) throws MemberExistsException, InvalidMemberException;

	/**
	 * Removes a member from a membership
	 * 
	 * @param context
	 *            : membership context
	 * @param member
	 *            : member to remove
	 * @throws MemberNotFoundException
	 *             if the member was not found in the group's nested membership
	 * @throws InvalidMemberRemovalException
	 *             if the membership does not allow removing the given member
	 */
	void removeMember(MembershipContext context, Principal member) throws MemberNotFoundException,
			InvalidMemberRemovalException;

	/**
	 * Removes members from a membership
	 * 
	 * @param context
	 *            : membership context
	 * @param members
	 *            : members to remove
	 * @throws MemberNotFoundException
	 *             if one or more members could not be found in the group's
	 *             nested membership
	 * @throws InvalidMemberRemovalException
	 *             if the membership does not allow removing the given members
	 */
	void removeMembers(MembershipContext context, Set<Principal> members) throws MemberNotFoundException,
			InvalidMemberRemovalException;

	/**
	 * Updates a membership.
	 * 
	 * @param membership
	 *            : membership to update
	 * @return the new membership
	 * @throws InvalidMemberException
	 *             if the membership is invalid
	 */
	Membership updateMembership(Membership membership) throws InvalidMemberException;

	/***********************************************************/
	//								ASSIGNED / EFFECTIVE MEMBERS 
	/***********************************************************/
	/**
	 * Checks if a membership contains a certain effective member
	 *
	 * @param context
	 *            : membership context
	 * @param member
	 *            : member to check
	 * @param recursive
	 *            : whether the check is performed recursively or directly
	 * @return true if member is contained, false otherwise
	 */
	boolean isMember(MembershipContext context, Principal member, boolean recursive);
	/**
	 * Assigned members are simply "directly" assigned to a context. Effective members are assigned to a context
	 * plus members assigned to sub context in the membership's context hierarchy (when the membership
	 * is recursive).<br>
	 * For example, assigned members of a "Manager" group assigned to application "APPLI" will simply be manager in application "APPLI".<br> 
	 * Effective members of a "Manager" group assigned to application "APPLI" will contain the direct members of "Manager" plus
	 * manager in folders inside "APPLI".  
	 */
	
	/**
	 * Gets the assigned members of a membership
	 *
	 * @param context
	 *            : membership context
	 *
	 * @return membership assigned members
	 */
	Set<Principal> getAssignedMembers(MembershipContext context);

	/**
	 * Gets the membership assigned members + effective members in a recursive membership
	 *
	 * @param context
	 *            : membership context
	 *
	 * @return membership
	 */
	Membership getMembership(MembershipContext context);

	/**
	 * Gets the assigned membership of a membership context
	 *
	 * @param context
	 *            : membership context
	 *
	 * @return membership assigned members
	 */
	Membership getAssignedMembership(MembershipContext context);

	/**
	 * Gets a membership.
	 * 
	 * @param descriptor
	 *            : descriptor of the membership to get
	 * @return the membership
	 */
	Membership getMembershipByDescriptor(MembershipDescriptor descriptor);

	/***********************************************************/
	// 											POTENTIALS 
	/***********************************************************/
	
	/**
	 * Gets the potential membership of a membership context.
	 *
	 * @param context
	 *            : membership context
	 *
	 * @return potential members
	 */
	Set<Principal> getPotentialMembers(MembershipContext context);
	
	/***********************************************************/
	// 											MISC 
	/***********************************************************/
	/**
	 * Gets the memberships associated with the given principal.
	 * 
	 * @param member
	 *            : principal to get memberships for
	 * @return membership descriptors
	 */
	Set<MembershipDescriptor> getMembershipsByMember(Principal member);
}
