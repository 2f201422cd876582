/*
 * Exercises the group service and the organization membership service against a running host, with
 * each test taking the first organization the host lists and making fresh users through the user
 * service. The first test follows one group from creation through setting members, lookup by name,
 * by identifier and by member, removal of the user from its groups, and deletion, then adds and
 * removes the same user as a direct member of the organization. The second test checks refusals (a
 * taken group name, a deleted user as member, the same member added twice) and shows that a group
 * added as a member passes membership on to its own members.
 */
package com.ralnoro.hls.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.security.group.Group;
import com.ralnoro.hls.security.group.GroupService;
import com.ralnoro.hls.security.group.exception.GroupExistsException;
import com.ralnoro.hls.security.membership.MembershipService;
import com.ralnoro.hls.security.membership.exception.MemberExistsException;
import com.ralnoro.hls.security.principal.Principal;
import com.ralnoro.hls.security.principal.exception.PrincipalNotFoundException;
import com.ralnoro.hls.security.user.UserDescriptor;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;

/**
 * Groups of the organization and its membership: create, add a member, list, remove.
 */
public class GroupMembershipTest extends ServerTestSupport {

	@Test
	public void groupAndMembership() throws Exception {
		OrganizationDescriptor org = organization();
		UserDescriptor user = newUser("gmember");
		GroupService groups = services().getGroupService();

		Group group = groups.createGroup(org, "analysts", "Data analysts", null);
		assertTrue(groups.groupExists(org, "analysts"));
		// Members are set on the local object only; the read-back by name that follows sees them
		// because updateGroup stores them.
		group.setMembers(Collections.<Principal>singleton(user));
		groups.updateGroup(group);
		assertEquals(Collections.singleton(user), groups.getGroupByName(org, "analysts").getMembers());
		assertTrue(groups.isMember(group.getIdentifier(), user));
		assertEquals(1, groups.getGroupsByMember(org, user).size());
		// removeFromGroups takes just the user, with no organization or group, and the group is
		// then read back by identifier to see that it was emptied.
		groups.removeFromGroups(user);
		assertTrue(groups.getGroupByIdentifier(group.getIdentifier()).getMembers().isEmpty());

		MembershipService memberships = services().getMembershipService();
		memberships.addMember(org, user);
		assertTrue(memberships.getAssignedMembers(org).contains(user));
		assertTrue(memberships.isMember(org, user));
		memberships.removeMember(org, user);
		assertFalse(memberships.isMember(org, user));

		groups.deleteGroup(group);
		assertFalse(groups.groupExists(org, "analysts"));
	}

	@Test
	public void groupAndMemberRules() throws Exception {
		OrganizationDescriptor org = organization();
		UserDescriptor user = newUser("grules");
		GroupService groups = services().getGroupService();
		Group group = groups.createGroup(org, "reviewers", null, new HashSet<Principal>(Collections.singleton(user)));
		try {
			groups.createGroup(org, "reviewers", null, null);
			fail("a group name was taken twice");
		} catch (GroupExistsException e) {
			// refused
		}
		// Deleting the user also takes it out of the reviewers group, which the empty member set
		// read back below confirms, and makes it unusable as a member of a new group.
		services().getUserService().deleteUser("grules");
		try {
			groups.createGroup(org, "others", null, Collections.<Principal>singleton(user));
			fail("a deleted user became a member");
		} catch (PrincipalNotFoundException e) {
			// refused
		}
		assertTrue(groups.getGroup(group).getMembers().isEmpty());

		UserDescriptor other = newUser("gother");
		group.setMembers(Collections.<Principal>singleton(other));
		groups.updateGroup(group);
		MembershipService memberships = services().getMembershipService();
		// The group, holding only the user other, becomes an organization member, so other counts
		// as a member of the organization only through the group.
		memberships.addMember(org, group);
		assertTrue("a member of a member group is a member", memberships.isMember(org, other));
		try {
			memberships.addMember(org, group);
			fail("a member was added twice");
		} catch (MemberExistsException e) {
			// refused
		}
	}

	private OrganizationDescriptor organization() {
		return services().getOrganizationService().getOrganizationDescriptors().get(0);
	}

	private UserDescriptor newUser(String userId) throws Exception {
		// The user id is passed as both of the first two arguments, and the mail address and
		// password are built from it, so one id gives a whole user.
		services().getUserService().createUser(userId, userId, userId + "@example.com", userId + "-pw1");
		return services().getUserService().getUserDescriptorByUserId(userId);
	}
}
