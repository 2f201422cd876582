package com.ralnoro.hls.organization;

import com.ralnoro.hls.common.AbstractIdentifiable;
import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.security.acl.AclContainerSecurable;
import com.ralnoro.hls.security.group.GroupContext;
import com.ralnoro.hls.security.membership.MembershipContext;
import com.ralnoro.hls.security.role.RoleContext;

import java.util.List;

/**
 * Identifies an organization: its repository path, name and attributes.
 * An organization is the context of groups, roles, memberships and acls.
 */
public class OrganizationDescriptor extends AbstractIdentifiable
    implements GroupContext, RoleContext, MembershipContext, AclContainerSecurable {

    public static final String OBJECT_TYPE = "sas:organization";

    private static final long serialVersionUID = 1L;

    private String path;
    private String name;
    /**
     * -1 when the server does not supply a revision.
     */
    private long revision;
    private List<Attribute> attributes;

    public OrganizationDescriptor(String identifier, String path, String name, long revision, List<Attribute> attributes) {
        super(OBJECT_TYPE, identifier);
        this.path = path;
        this.name = name;
        this.revision = revision;
        this.attributes = attributes;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public long getRevision() {
        return revision;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
