/*
 * Adds the lead to OrganizationDescriptor's fields; identifier, path, name, revision and
 * attributes pass unchanged to the descriptor constructor, which fixes the object type to the
 * organization type.
 */
package com.ralnoro.hls.organization;

import com.ralnoro.hls.common.Attribute;

import java.util.List;

/**
 * An organization with its lead, the user responsible for it.
 */
public class Organization extends OrganizationDescriptor {

    private static final long serialVersionUID = 1L;

    private String lead;

    public Organization(String identifier, String path, String name, long revision, List<Attribute> attributes,
                        String lead) {
        super(identifier, path, name, revision, attributes);
        this.lead = lead;
    }

    public String getLead() {
        return lead;
    }
}
