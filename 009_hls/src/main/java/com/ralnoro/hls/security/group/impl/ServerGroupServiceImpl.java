/*
 * Serves group create, update, delete, lookup and membership queries by converting API arguments
 * to platform types, calling the platform group service, and converting the result back. Each call
 * sits in a try block that maps the platform's group-exists, group-not-found,
 * group-context-not-found and invalid-member exceptions to the API ones and sends everything else
 * through handleOtherThrowable. Some methods convert the context first with doGetGroupContext,
 * outside the try, so an unsupported context is rejected. The others pass
 * GroupHelper.toGroupContext's result straight on, null included. The group service must be set
 * before any call.
 */
package com.ralnoro.hls.security.group.impl;

import com.ralnoro.hls.commons.security.group.ServerGroupService;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.security.group.Group;
import com.ralnoro.hls.security.group.GroupContext;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.exception.GroupContextNotFoundException;
import com.ralnoro.hls.security.group.exception.GroupExistsException;
import com.ralnoro.hls.security.group.exception.GroupNotFoundException;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.PrincipalHelper;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.lsaf.svcs.security.group.client.exception.InvalidGroupMemberException;

import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implements the server side of the group service (which GroupServiceImpl delegates to) on the
 * platform's group service: arguments and results are converted with GroupHelper and
 * PrincipalHelper, platform exceptions become their API counterparts.
 */
public class ServerGroupServiceImpl implements ServerGroupService {

    /**
     * Client service that every operation delegates to; Spring must inject it through the setter.
     */
    private com.ralnoro.lsaf.svcs.security.group.client.GroupService groupService;

    @Required
    public void setGroupService(com.ralnoro.lsaf.svcs.security.group.client.GroupService groupService) {
        this.groupService = groupService;
    }

    /**
     * A context that is not an organization, project or analysis has no platform group context.
     */
    private com.ralnoro.lsaf.svcs.security.group.client.GroupContext doGetGroupContext(GroupContext groupContext)
            throws GroupContextNotFoundException {
        // GroupHelper returns null for a context kind it cannot map.
        com.ralnoro.lsaf.svcs.security.group.client.GroupContext rval = GroupHelper.toGroupContext(groupContext);
        if (rval == null) {
            // Callers invoke this outside their try blocks, so this exception reaches them
            // unwrapped.
            throw new GroupContextNotFoundException("The specified group context is not an organization, project or analysis");
        }
        return rval;
    }

    private PrincipalNotFoundException doGetPrincipalNotFound(InvalidGroupMemberException e) {
        // Keeps the rejected members when the platform reports them; otherwise the list passed on
        // is null.
        return new PrincipalNotFoundException(e.getLocalizedMessage(), e.getInvalidMembers() == null ? null
                : PrincipalHelper.toAPIPrincipals(e.getInvalidMembers()));
    }

    public Group createGroup(GroupContext groupContext, String groupName, String groupDescription,
            Set<Principal> members) throws GroupContextNotFoundException, GroupExistsException,
            PrincipalNotFoundException {
        // Converted before the try, so an unsupported context throws GroupContextNotFoundException
        // directly, not through handleOtherThrowable.
        com.ralnoro.lsaf.svcs.security.group.client.GroupContext gc = doGetGroupContext(groupContext);
        try {
            // Members are converted to platform principals and the created group is converted
            // back.
            return GroupHelper.toAPIGroup(groupService.createGroup(gc, groupName, groupDescription,
                    PrincipalHelper.toPrincipals(members)));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupExistsException e) {
            // The API exception carries the caller's context and name as well as the platform
            // message.
            throw new GroupExistsException(groupContext, groupName, e.getLocalizedMessage());
        } catch (InvalidGroupMemberException e) {
            throw doGetPrincipalNotFound(e);
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupContextNotFoundException e) {
            // The platform itself rejected the context, even though the local conversion
            // succeeded.
            throw new GroupContextNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Group updateGroup(Group group) throws GroupNotFoundException, GroupExistsException,
            PrincipalNotFoundException {
        try {
            // The whole API group is converted with PrincipalHelper.toGroup, and the platform's
            // updated group is returned converted back.
            return GroupHelper.toAPIGroup(groupService.updateGroup(PrincipalHelper.toGroup(group)));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupExistsException e) {
            // Reported with the name from the caller's group object.
            throw new GroupExistsException(group.getName(), e.getLocalizedMessage());
        } catch (InvalidGroupMemberException e) {
            throw doGetPrincipalNotFound(e);
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public void deleteGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException {
        try {
            // Only not-found is mapped; any other failure goes to handleOtherThrowable.
            groupService.deleteGroup(PrincipalHelper.toGroupDescriptor(groupDescriptor));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Group getGroup(GroupDescriptor groupDescriptor) throws GroupNotFoundException {
        try {
            // The descriptor is converted with PrincipalHelper and the full group is returned.
            return GroupHelper.toAPIGroup(groupService.getGroup(PrincipalHelper.toGroupDescriptor(groupDescriptor)));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Group getGroupByIdentifier(String identifier) throws GroupNotFoundException {
        try {
            // The identifier is passed on unchanged.
            return GroupHelper.toAPIGroup(groupService.getGroupByIdentifier(identifier));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Group getGroupByName(GroupContext groupContext, String name) throws GroupNotFoundException {
        // The context is checked before the try, as in createGroup.
        com.ralnoro.lsaf.svcs.security.group.client.GroupContext gc = doGetGroupContext(groupContext);
        try {
            return GroupHelper.toAPIGroup(groupService.getGroupByName(gc, name));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * Returns only the descriptor, not the full group with members.
     */
    public GroupDescriptor getGroupDescriptorByIdentifier(String identifier) throws GroupNotFoundException {
        try {
            return GroupHelper.toAPIGroupDescriptor(groupService.getGroupDescriptorByIdentifier(identifier));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public GroupDescriptor getGroupDescriptorByName(GroupContext groupContext, String name)
            throws GroupNotFoundException {
        // The context is checked before the try, as in createGroup.
        com.ralnoro.lsaf.svcs.security.group.client.GroupContext gc = doGetGroupContext(groupContext);
        try {
            return GroupHelper.toAPIGroupDescriptor(groupService.getGroupDescriptorByName(gc, name));
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            throw new GroupNotFoundException(e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * No failure is mapped to an API exception here; every one goes to handleOtherThrowable.
     */
    public void removeFromGroups(Principal member) {
        try {
            groupService.removeFromAllGroups(PrincipalHelper.toPrincipal(member));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public void removeFromGroupContextGroups(GroupContext groupContext, Set<Principal> members) {
        try {
            // Uses toGroupContext directly, so an unsupported context reaches the platform as null
            // instead of raising GroupContextNotFoundException.
            groupService.removeFromGroups(GroupHelper.toGroupContext(groupContext), PrincipalHelper.toPrincipalSet(members));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public boolean groupExists(GroupContext groupContext, String name) {
        try {
            // The context is not checked here either; whatever the platform does with a null
            // context decides the result.
            return groupService.groupExists(GroupHelper.toGroupContext(groupContext), name);
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    /**
     * A principal is a member when the group holds it directly or through a nested group; an
     * unknown group has no members.
     */
    public boolean isMember(String groupIdentifier, Principal member) {
        // A fresh descriptor with only the identifier set is enough for the platform lookup.
        com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor gd = new com.ralnoro.lsaf.svcs.security.group.client.GroupDescriptor();
        gd.setIdentifier(groupIdentifier);
        try {
            // The third argument is passed as true on every call.
            return groupService.isMember(gd, PrincipalHelper.toPrincipal(member), true);
        } catch (com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException e) {
            // An unknown identifier yields false rather than an exception.
            return false;
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<Group> getGroups(GroupContext groupContext) {
        try {
            // An unchecked context conversion; the result set is converted group by group by
            // GroupHelper.
            return GroupHelper.toAPIGroups(groupService.getGroups(GroupHelper.toGroupContext(groupContext)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getGroupDescriptors(GroupContext groupContext) {
        try {
            // Same unchecked context as getGroups, but returns descriptors only.
            return GroupHelper.toAPIGroupDescriptors(groupService.getGroupDescriptors(GroupHelper.toGroupContext(groupContext)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<Group> getGroupsByIdentifiers(Set<String> identifiers) {
        try {
            // Identifiers are passed as given; conversion of the returned set is left to
            // GroupHelper.
            return GroupHelper.toAPIGroups(groupService.getGroupsByIdentifiers(identifiers));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(Set<String> identifiers) {
        try {
            return GroupHelper.toAPIGroupDescriptors(groupService.getGroupDescriptorsByIdentifiers(identifiers));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getAllGroupsByMember(Principal member) {
        try {
            // Covers every context; getGroupsByMember narrows the query to one context.
            return GroupHelper.toAPIGroupDescriptors(groupService.getAllGroupDescriptorsByMember(PrincipalHelper.toPrincipal(member)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getGroupsByMember(GroupContext groupContext, Principal member)
            throws GroupContextNotFoundException {
        // This context is checked, unlike the one in getReachableGroupsByMember.
        com.ralnoro.lsaf.svcs.security.group.client.GroupContext gc = doGetGroupContext(groupContext);
        try {
            return GroupHelper.toAPIGroupDescriptors(groupService.getGroupDescriptorsByMember(gc, PrincipalHelper.toPrincipal(member)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getAllReachableGroupsByMember(Principal member) {
        try {
            // Uses the platform's reachable-groups query across all contexts.
            return GroupHelper.toAPIGroupDescriptors(groupService.getAllReachableGroupDescriptorsByMember(PrincipalHelper.toPrincipal(member)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }

    public Set<GroupDescriptor> getReachableGroupsByMember(GroupContext groupContext, Principal member) {
        try {
            // Narrows the reachable query to one context, but without the doGetGroupContext check.
            return GroupHelper.toAPIGroupDescriptors(groupService.getReachableGroupDescriptorsByMember(
                    GroupHelper.toGroupContext(groupContext), PrincipalHelper.toPrincipal(member)));
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
    }
}
