/*
 * Declares the operations on groups of principals held in a group context. It covers creating,
 * updating and deleting groups, fetching them by descriptor, identifier or name, and finding the
 * groups a principal belongs to. Groups are handed out either as Group objects or as
 * GroupDescriptor values. Single-group lookups declare GroupNotFoundException, while set-returning
 * lookups declare no exception. Member lookups come as direct and reachable variants, each offered
 * for one context or across all contexts.
 */
package com.ralnoro.hls.security.group;

import com.ralnoro.hls.security.group.exception.GroupContextNotFoundException;
import com.ralnoro.hls.security.group.exception.GroupExistsException;
import com.ralnoro.hls.security.group.exception.GroupNotFoundException;
import com.ralnoro.hls.security.group.exception.InvalidGroupMemberException;
import com.ralnoro.hls.security.principal.Principal;

import java.util.Set;

public interface GroupService {

    /**
     * Declares three failures: a missing context, an existing group with the same name, or an
     * invalid member. GroupContextNotFoundException is itself a GroupNotFoundException.
     */
    Group createGroup(GroupContext groupContext, String fullyQuallifiedName, String name,
                      Set<Principal> members)
        throws GroupContextNotFoundException, GroupExistsException, InvalidGroupMemberException;

    /**
     * Can fail on an unknown group, a name clash or an invalid member. Unlike create, it declares
     * no missing-context case.
     */
    Group updateGroup(Group group)
        throws GroupNotFoundException, GroupExistsException, InvalidGroupMemberException;

    void deleteGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException;

    void removeFromGroups(Principal principal);

    void removeFromGroupContextGroups(GroupContext groupContext, Set<Principal> principal);

    boolean groupExists(GroupContext groupContext, String name);

    boolean isMember(String groupIdentifier, Principal principal);

    Group getGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException;

    Group getGroupByIdentifier(String identifier) throws GroupNotFoundException;

    Group getGroupByName(GroupContext groupContext, String name) throws GroupNotFoundException;

    GroupDescriptor getGroupDescriptorByIdentifier(String identifier) throws GroupNotFoundException;

    GroupDescriptor getGroupDescriptorByName(GroupContext groupContext, String name)
        throws GroupNotFoundException;

    Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(Set<String> identifiers);

    Set<Group> getGroups(GroupContext groupContext);

    Set<GroupDescriptor> getGroupDescriptors(GroupContext groupContext);

    Set<Group> getGroupsByIdentifiers(Set<String> identifiers);

    Set<GroupDescriptor> getAllGroupsByMember(Principal principal);

    /**
     * The only member lookup that declares GroupContextNotFoundException. A catch of
     * GroupNotFoundException also handles it.
     */
    Set<GroupDescriptor> getGroupsByMember(GroupContext groupContext, Principal principal)
        throws GroupContextNotFoundException;

    Set<GroupDescriptor> getAllReachableGroupsByMember(Principal principal);

    Set<GroupDescriptor> getReachableGroupsByMember(GroupContext groupContext, Principal principal);

}
