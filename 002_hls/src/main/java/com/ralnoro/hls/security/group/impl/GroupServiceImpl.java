/*
 * Group management that checks each argument with AssertionUtils and then passes the call
 * unchanged to the injected ServerGroupService, which does all storage and lookup. The class keeps
 * no state other than that delegate, which Spring must set through the @Required setter before any
 * method is used. Beyond the checks, it normalises a few inputs: a null member set becomes an
 * empty set on create and update. An empty identifier set for getGroupsByIdentifiers returns an
 * empty result without calling the server. Checks run in order, so the first failing argument
 * decides which message the caller sees.
 */
package com.ralnoro.hls.security.group.impl;

import com.ralnoro.hls.commons.security.group.ServerGroupService;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.hls.security.group.Group;
import com.ralnoro.hls.security.group.GroupContext;
import com.ralnoro.hls.security.group.GroupDescriptor;
import com.ralnoro.hls.security.group.GroupService;
import com.ralnoro.hls.security.group.exception.GroupContextNotFoundException;
import com.ralnoro.hls.security.group.exception.GroupExistsException;
import com.ralnoro.hls.security.group.exception.GroupNotFoundException;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;

import java.util.HashSet;
import java.util.Set;

import org.springframework.beans.factory.annotation.Required;

/**
 * The <code>GroupServiceImpl</code> class implements the
 * <code>GroupService</code> interface by delegating to an instance of
 * <code>ServerGroupService</code>.   Several of the
 * methods are implemented via assertions to verify valid
 * method arguments.
 * 
 * @see com.ralnoro.hls.security.group.GroupService
 */
public class GroupServiceImpl implements GroupService {
	
	/**
	 * This is the only delegate. Until the setter runs it is null, and any method that reaches a
	 * delegate call would throw NullPointerException.
	 */
	private ServerGroupService serverGroupService;
	
    /**
	 * @param serverGroupService the serverGroupService to set
	 */
	@Required
	public void setServerGroupService(ServerGroupService serverGroupService) {
		this.serverGroupService = serverGroupService;
	}

	public Group createGroup(GroupContext groupContext, String groupName,
			String groupDescription, Set<Principal> members)
			throws GroupContextNotFoundException, GroupExistsException,
			PrincipalNotFoundException {
    	// Context and name are required, but the description is never checked, so a null
    	// description is passed through.
    	AssertionUtils.assertNotNull(groupContext, 
    			"Group context is required to create a group, null value specified");
    	AssertionUtils.assertHasText(groupName, 
    			"Group name is required to create a group");
    	
    	// The server service therefore always receives a non-null member set. A caller passing
    	// null gets a group with no members.
    	if ( members == null ) {
    		members = new HashSet<Principal>(0);
    	}
    	
		return serverGroupService.createGroup(groupContext, groupName, 
				groupDescription, members);
	}

	public Group updateGroup(Group group) throws GroupNotFoundException,
			GroupExistsException, PrincipalNotFoundException {
		AssertionUtils.assertNotNull(group, 
				"Group is required to update a group, null value specified");
		// Both name and identifier must have text, whereas getGroup checks only the identifier.
		AssertionUtils.assertHasText(group.getName(), 
				"Group name required to update a group, null or empty value specified");
		AssertionUtils.assertHasText(group.getIdentifier(), 
				"Group identifier required to update a group, null or empty value specified");
		// This replaces the set on the caller's own Group object, so the caller sees an empty set
		// after the call.
		if ( group.getMembers() == null ) {
			group.setMembers(new HashSet<Principal>(0));
		}
		return serverGroupService.updateGroup(group);
	}

	public void deleteGroup(GroupDescriptor groupDescriptor)
			throws GroupNotFoundException {
		AssertionUtils.assertNotNull(groupDescriptor, 
				"Group descriptor is required to delete a group, null value specified");
		// Deletion requires the name as well as the identifier, which is stricter than the lookup
		// by descriptor below.
		AssertionUtils.assertHasText(groupDescriptor.getName(), 
				"Group name required for deleting a group, null or empty value specified");
		AssertionUtils.assertHasText(groupDescriptor.getIdentifier(), 
				"Group identifier required to delete a group, null or empty value specified");
		serverGroupService.deleteGroup(groupDescriptor);	
	}

	public Group getGroup(GroupDescriptor groupDescriptor)
			throws GroupNotFoundException {
		AssertionUtils.assertNotNull(groupDescriptor, 
				"Group descriptor is required to get group by descriptor information, null value specified");
		// Only the identifier is checked, so a descriptor with an empty name is still accepted for
		// lookup.
		AssertionUtils.assertHasText(groupDescriptor.getIdentifier(), 
				"Group identifier required to get a group, null or empty value specified");
		return serverGroupService.getGroup(groupDescriptor);
	}

	public Group getGroupByIdentifier(String identifier)
			throws GroupNotFoundException {
		AssertionUtils.assertHasText(identifier, 
				"Group identifier required to get a group, null or empty value specified");
		return serverGroupService.getGroupByIdentifier(identifier);
	}

	public Group getGroupByName(GroupContext groupContext, String name) throws GroupNotFoundException {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get a group by name, null value specified");
		AssertionUtils.assertHasText(name, 
				"Group name is required to get a group by name, null or empty value specified");
		return serverGroupService.getGroupByName(groupContext, name);
	}

	public void removeFromGroups(Principal member) {
		AssertionUtils.assertNotNull(member, 
			"Group member is required to remove member from all groups, null value specified");
		// This method also requires the member's identifier. The other methods that take a
		// Principal only check that it is not null.
		AssertionUtils.assertHasText(member.getIdentifier(), 
			"Group member is required to remove member from all groups, null identifier specified");
		serverGroupService.removeFromGroups(member);
		
	}

	public void removeFromGroupContextGroups(GroupContext groupContext, Set<Principal> members) {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to remove members from groups of a context, null value specified");
		// assertNotEmpty rejects an empty set as well as null. In contrast, getGroupsByIdentifiers
		// accepts an empty set.
		AssertionUtils.assertNotEmpty(members, 
			"Group members required to remove members from groups of a context, null or empty set specified");
		serverGroupService.removeFromGroupContextGroups(groupContext, members);
		
	}

	public boolean groupExists(GroupContext groupContext, String name) {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to check existence of a group, null value specified");
		AssertionUtils.assertHasText(name, 
				"Group name is required to check existence of a group by name, null or empty value specified");
		return serverGroupService.groupExists(groupContext, name);
	}

	public Set<Group> getGroups(GroupContext groupContext) {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get a groups of a context, null value specified");
		return serverGroupService.getGroups(groupContext);
	}

	public Set<GroupDescriptor> getGroupDescriptors(GroupContext groupContext) {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get a group descriptors of a context, null value specified");
		return serverGroupService.getGroupDescriptors(groupContext);
	}

	public Set<Group> getGroupsByIdentifiers(Set<String> identifiers) {
		AssertionUtils.assertNotNull(identifiers, 
				"Group identifiers required to get a groups by identifiers, null value specified");
		// An empty set short-circuits to a fresh empty HashSet without calling the server. For
		// example, {} gives an empty result, {"g1"} is delegated, and null fails the assertion
		// above.
		if ( identifiers.size() == 0 ) {
			return new HashSet<Group>(0);
		} else {
			return serverGroupService.getGroupsByIdentifiers(identifiers);
		}
	}

	public Set<GroupDescriptor> getGroupDescriptorsByIdentifiers(
			Set<String> identifiers) {
		// Here an empty set fails the assertion instead of returning an empty result, unlike
		// getGroupsByIdentifiers.
		AssertionUtils.assertNotEmpty(identifiers, 
			"Group identifiers required to get group descriptors by identifiers, null or empty set specified");
		return serverGroupService.getGroupDescriptorsByIdentifiers(identifiers);
	}

	public GroupDescriptor getGroupDescriptorByIdentifier(String identifier)
			throws GroupNotFoundException {
		AssertionUtils.assertHasText(identifier, 
				"Group identifier is required to get a group, null or empty value specified");
		return serverGroupService.getGroupDescriptorByIdentifier(identifier);
	}

	/**
	 * No context is taken here, unlike getGroupsByMember, so the server is asked without any
	 * context restriction.
	 */
	public Set<GroupDescriptor> getAllGroupsByMember(Principal member) {
		AssertionUtils.assertNotNull(member, 
				"Group member is required to get all groups by member, null value specified");
		return serverGroupService.getAllGroupsByMember(member);
	}

	public Set<GroupDescriptor> getGroupsByMember(GroupContext groupContext,
			Principal member) throws GroupContextNotFoundException {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get groups of a context by member, null value specified");
		AssertionUtils.assertNotNull(member, 
				"Group member is required to get groups of a context by member, null value specified");
		return serverGroupService.getGroupsByMember(groupContext, member);
	}

	/**
	 * The group is named by its identifier string rather than by a descriptor. The identifier must
	 * have text.
	 */
	public boolean isMember(String groupIdentifier, Principal member) {
		AssertionUtils.assertHasText(groupIdentifier, 
				"Group identifier is required to check membership of a group, null or empty value specified");
		AssertionUtils.assertNotNull(member, 
				"Group member is required to check membership of a group, null value specified");
		return serverGroupService.isMember(groupIdentifier, member);
	}

	public GroupDescriptor getGroupDescriptorByName(GroupContext groupContext, String name)
			throws GroupNotFoundException {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get a group descriptor by name, null value specified");
		AssertionUtils.assertHasText(name, 
				"Group name is required to get a group descriptor by name, null or empty value specified");
		return serverGroupService.getGroupDescriptorByName(groupContext, name);
	}

	/**
	 * Like getAllGroupsByMember, only the member is checked and no context is given.
	 */
	public Set<GroupDescriptor> getAllReachableGroupsByMember(Principal member) {
		AssertionUtils.assertNotNull(member, 
				"Group member is required to get all reachable groups by member, null value specified");
		return serverGroupService.getAllReachableGroupsByMember(member);
	}

	/**
	 * Both context and member must be non-null. The member's identifier is not checked.
	 */
	public Set<GroupDescriptor> getReachableGroupsByMember(GroupContext groupContext, Principal member) {
		AssertionUtils.assertNotNull(groupContext, 
				"Group context is required to get reachable groups of a context by member, null value specified");
		AssertionUtils.assertNotNull(member, 
				"Group member is required to get reachable groups of a context by member, null value specified");
		return serverGroupService.getReachableGroupsByMember(groupContext, member);
	}


}
