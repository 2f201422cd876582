package com.ralnoro.lsaf.svcs.security.group.client;

import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupExistsException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.InvalidGroupMemberException;
import com.ralnoro.lsaf.svcs.security.principal.client.Principal;
import com.ralnoro.lsaf.svcs.security.user.client.UserDescriptor;

import java.util.Set;

/**
 * Group operations use two lookup styles. Lookup by name always takes a GroupContext, while lookup
 * by identifier or descriptor needs none. Methods returning GroupDescriptor give a form that, as
 * Group.toDescriptor builds it, carries no members; methods returning Group include the member
 * set. Lookups of a single group declare GroupNotFoundException, while set-returning lookups take
 * many keys and declare no exception. Membership queries come in direct and reachable forms, and
 * the recursive flag on isMember chooses between them. resolveGroupMembership and
 * resolveGroupMemberships reduce groups to the users they contain.
 */
public interface GroupService {
    /**
     * Creates a group in the given context with an identifier, a name and its initial members.
     * GroupExistsException reports a clash and carries the context and name.
     * InvalidGroupMemberException carries the rejected members. Both are GroupException subtypes,
     * so one catch block can handle either.
     */
    Group createGroup(GroupContext context, String identifier, String name, Set<Principal> members)
	    throws GroupExistsException, InvalidGroupMemberException;

    /**
     * Updates a group
     * 
     * @param group group to update
     * @return the new group
     * @throws GroupNotFoundException
     * @throws GroupExistsException
     * @throws InvalidGroupMemberException
     */
    Group updateGroup(Group group) throws GroupNotFoundException, GroupExistsException, InvalidGroupMemberException;

    /**
     * Deletes a group
     * 
     * @param group
     * @throws GroupNotFoundException
     */
    void deleteGroup(GroupDescriptor group) throws GroupNotFoundException;

    /**
     * Removes the given principal from all groups
     * 
     * @param member
     */
    void removeFromAllGroups(Principal member);

    /**
     * Removes the given principals from all groups that belong to the
     * given context.
     * 
     * @param context context from which to remove the members
     * @param members principals to remove
     */
    void removeFromGroups(GroupContext context, Set<? extends Principal> members);
    
    /**
     * Checks whether a group with the given name already exists in a given
     * context
     * 
     * @param name
     *            group to check
     * @return true if the group exists, false otherwise
     */
    boolean groupExists(GroupContext context, String name);

    /**
     * Checks if a group contains a certain effective member
     * 
     * @param group
     *            : group where the check is done
     * @param member
     *            : member to check
     * @param recursive
     *            : whether the check is performed recursively or directly
     * @return true if member is contained, false otherwise
     */
    boolean isMember(GroupDescriptor group, Principal member, boolean recursive) throws GroupNotFoundException;

    /**
     * Gets a group instance knowing its descriptor
     * 
     * @param group
     *            : group descriptor
     * @return the group instance
     * @throws GroupNotFoundException
     *             : if the group cannot be found
     */
    Group getGroup(GroupDescriptor group) throws GroupNotFoundException;

    /**
     * Gets a group by its name
     * 
     * @param name
     *            : group name
     * @return the group instance
     * @throws GroupNotFoundException
     *             : if the group cannot be found
     */
    Group getGroupByName(GroupContext context, String name) throws GroupNotFoundException;

    /**
     * Gets the group descriptor by name
     * 
     * @param name: group name
     * @return the group descriptor when found
     * @throws GroupNotFoundException: if the group does not exist
     */
    GroupDescriptor getGroupDescriptorByName(GroupContext context, String name) throws GroupNotFoundException;
    
    /**
     * Gets a group by identifier
     * 
     * @param identifier
     *            group identifier
     * @return the group found
     * @throws GroupNotFoundException
     *             : if the group cannot be found
     */
    Group getGroupByIdentifier(String identifier) throws GroupNotFoundException;

    /**
     * Gets all groups
     * 
     * @return set of groups
     */
    Set<Group> getGroups(GroupContext context);

    /**
     * Gets the matching group instances for the given descriptors.  
     * 
     * @param descriptors: the group descriptors
     * @return a set of groups
     */
    Set<Group> getGroupsByDescriptors(Set<GroupDescriptor> descriptors);
    
    /**
     * Gets the group instances for the given group identifiers
     *
     * @param groupIdentifiers: group identifiers
     * @return a set of groups
     */
    Set<Group> getGroupsByIdentifiers(Set<String> groupIdentifiers);
    
    /**
     * Gets the group descriptor for a given group identifier
     * 
     * @param identifier: group identifier
     * @return the group descriptor
     * @throws GroupNotFoundException: if the group cannot be found
     */
    GroupDescriptor getGroupDescriptorByIdentifier(String identifier) throws GroupNotFoundException;
    
    /**
     * Gets the set of group descriptors.
     * 
     * @return set of group descriptors
     */
    Set<GroupDescriptor> getGroupDescriptors(GroupContext context);

    /**
     * Gets the set of group descriptors by group identifier.
     * 
     * @return The set of group descriptors
     */
    Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(Set<String> groupIdentifiers);
    
    /**
     * Gets the groups descriptors this principal belongs to
     * 
     * @param member
     *            : the member
     * @return set of group descriptors
     */
    Set<GroupDescriptor> getAllGroupDescriptorsByMember(Principal member);

    /**
     * Gets the groups this principal belongs to by a given group context.
     * 
     * @param context
     *            : the context
     * @param member
     *            : the member
     * @return set of group descriptors
     */
    Set<GroupDescriptor> getGroupDescriptorsByMember(GroupContext context, Principal member);

    /**
     * Retrieves all reachable groups by a given group member.
     * 
     * @param member
     *            : the group member
     * @return all reachable group descriptors
     */
    Set<GroupDescriptor> getAllReachableGroupDescriptorsByMember(Principal member);

    /**
     * Retrieves only the reachable groups by a given context and group member.
     * 
     * @param context
     *            : the user's authorization context
     * @param member
     *            : the group member
     * @return set of reachable group descriptors
     */
    Set<GroupDescriptor> getReachableGroupDescriptorsByMember(GroupContext context, Principal member);

    /**
     * Resolves a group's membership to a user list
     * 
     * @param groupDescriptor
     *            : group to resolve
     * @return a set of user descriptors
     */
    Set<UserDescriptor> resolveGroupMembership(GroupDescriptor groupDescriptor) throws GroupNotFoundException;

    /**
     * Resolves group memberships to a user list
     * 
     * @param groupMemberships
     *            : the group memberships
     * @return a set of user descriptors
     */
    Set<UserDescriptor> resolveGroupMemberships(Set<GroupDescriptor> groupMemberships);
}
