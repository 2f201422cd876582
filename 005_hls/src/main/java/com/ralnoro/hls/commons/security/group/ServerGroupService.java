package com.ralnoro.hls.commons.security.group;

import com.ralnoro.hls.security.group.Group;
import com.ralnoro.hls.security.group.GroupContext;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.exception.GroupContextNotFoundException;
import com.ralnoro.hls.security.group.exception.GroupExistsException;
import com.ralnoro.hls.security.group.exception.GroupNotFoundException;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;

import java.util.Set;

/**
 * Server-side operations on groups, which GroupServiceImpl delegates to after its argument
 * checks. A member that is no user or group of the server gives PrincipalNotFoundException.
 */
public interface ServerGroupService {

    Group createGroup(GroupContext groupContext, String groupName, String groupDescription,
            Set<Principal> members) throws GroupContextNotFoundException, GroupExistsException,
            PrincipalNotFoundException;

    Group updateGroup(Group group) throws GroupNotFoundException, GroupExistsException,
            PrincipalNotFoundException;

    void deleteGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException;

    Group getGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException;

    Group getGroupByIdentifier(String identifier) throws GroupNotFoundException;

    Group getGroupByName(GroupContext groupContext, String name) throws GroupNotFoundException;

    GroupDescriptor getGroupDescriptorByIdentifier(String identifier) throws GroupNotFoundException;

    GroupDescriptor getGroupDescriptorByName(GroupContext groupContext, String name)
            throws GroupNotFoundException;

    void removeFromGroups(Principal member);

    void removeFromGroupContextGroups(GroupContext groupContext, Set<Principal> members);

    boolean groupExists(GroupContext groupContext, String name);

    /** True when the group with the given identifier holds the principal, directly or through a nested group. */
    boolean isMember(String groupIdentifier, Principal member);

    Set<Group> getGroups(GroupContext groupContext);

    Set<GroupDescriptor> getGroupDescriptors(GroupContext groupContext);

    Set<Group> getGroupsByIdentifiers(Set<String> identifiers);

    Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(Set<String> identifiers);

    Set<GroupDescriptor> getAllGroupsByMember(Principal member);

    Set<GroupDescriptor> getGroupsByMember(GroupContext groupContext, Principal member)
            throws GroupContextNotFoundException;

    /** The groups the principal is in directly or through groups it is in, in every context. */
    Set<GroupDescriptor> getAllReachableGroupsByMember(Principal member);

    Set<GroupDescriptor> getReachableGroupsByMember(GroupContext groupContext, Principal member);
}
