package com.ralnoro.lsaf.svcs.content.organization.client;

import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;
import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

/**
 * Describes the organization: identifier, name, path and attributes. It is a context for groups,
 * roles and memberships and carries an ACL container.
 */
public class OrganizationDescriptor extends AbstractAttributable
		implements GroupContext, RoleContext, MembershipContext, AclContainerSecurable {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "sas:organization";

	public OrganizationDescriptor() {
		super(OBJECT_TYPE);
	}

	public OrganizationDescriptor(String name) {
		super(OBJECT_TYPE, name);
	}
}
