package com.ralnoro.lsaf.svcs.content.project.client;

import com.ralnoro.lsaf.svcs.content.depot.client.Depotable;
import com.ralnoro.lsaf.svcs.core.common.client.AbstractAttributable;
import com.ralnoro.lsaf.svcs.security.acl.client.AclContainerSecurable;
import com.ralnoro.lsaf.svcs.security.group.client.GroupContext;
import com.ralnoro.lsaf.svcs.security.membership.client.MembershipContext;
import com.ralnoro.lsaf.svcs.security.role.client.RoleContext;

/**
 * Describes a project: identifier, name, path and attributes. It is a context for groups, roles
 * and memberships and carries an ACL container.
 */
public class ProjectDescriptor extends AbstractAttributable
		implements Depotable, GroupContext, RoleContext, MembershipContext, AclContainerSecurable {
	private static final long serialVersionUID = 1L;

	public static final String OBJECT_TYPE = "sas:project";

	public ProjectDescriptor() {
		super(OBJECT_TYPE);
	}

	public ProjectDescriptor(String name) {
		super(OBJECT_TYPE, name);
	}
}
