package com.ralnoro.hls.organization.impl;

import com.ralnoro.hls.organization.Organization;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;

/**
 * Helper class for coverting objects between API and SDD domains.
 */
public final class OrganizationHelper
{
    private static OrganizationHelper FOR_COVERAGE = new OrganizationHelper();

    /**
     * Private constructor.
     */
    private OrganizationHelper()
    {
    }

    /**
     * Converts an SDD organization to an API organization.
     * 
     * @param sddOrg the SDD organization
     * @return an API organization
     */
    public static com.ralnoro.hls.organization.Organization toAPIOrganization(com.ralnoro.lsaf.svcs.content.organization.client.Organization sddOrg)
    {
        // The SDD organization supplies no value for the fourth constructor argument, so a fixed
        // -1L is passed there; name, path, identifier, lead and converted attributes are carried
        // across.
        return new com.ralnoro.hls.organization.Organization(sddOrg.getIdentifier(), sddOrg.getPath(), sddOrg.getName(), -1L,
                                                         TypeHelper.toAPIAttributes(sddOrg.getAttributes()), sddOrg
                                                                                         .getLead());
    }

    /**
     * Converts an API organization descriptor object to an SDD organization descriptor.
     * 
     * @param od the API version of the organization descriptor to convert
     * @return an SDD version of the organization descriptor
     */
    public static OrganizationDescriptor toOrganizationDescriptor(com.ralnoro.hls.organization.OrganizationDescriptor od)
    {
        // get the SDD version of the organization descriptor
        OrganizationDescriptor rval = new OrganizationDescriptor(od.getName());
        // No lead is copied for a descriptor, and the name is set through the constructor rather
        // than a setter.
        rval.setIdentifier(od.getIdentifier());
        rval.setPath(od.getPath());
        rval.setAttributes(TypeHelper.toAttributes(od.getAttributes()));
        return rval;
    }

    /**
     * Converts an API organization object to an SDD organization.
     * 
     * @param o the API version of the organization to convert
     * @return an SDD version of the organization
     */
    public static com.ralnoro.lsaf.svcs.content.organization.client.Organization toOrganization(Organization o)
    {
        // get the SDD version of the organization
        com.ralnoro.lsaf.svcs.content.organization.client.Organization rval = new com.ralnoro.lsaf.svcs.content.organization.client.Organization();
        // The -1L set by toAPIOrganization is not sent back, so a round trip through both methods
        // keeps only name, attributes, lead, path and identifier.
        rval.setName(o.getName());
        rval.setAttributes(TypeHelper.toAttributes(o.getAttributes()));
        rval.setLead(o.getLead());
        rval.setPath(o.getPath());
        rval.setIdentifier(o.getIdentifier());
        return rval;
    }

    /**
     * Convert an SDD organization descriptor to an API organization descriptor.
     * 
     * @param sddOd the SDD organization descriptor to convert
     * @return an API organization descriptor
     */
    public static com.ralnoro.hls.organization.OrganizationDescriptor toAPIOrganizationDescriptor(OrganizationDescriptor sddOd)
    {
        // As in toAPIOrganization, a fixed -1L fills the fourth argument, since the SDD descriptor
        // supplies no value for it.
        return new com.ralnoro.hls.organization.OrganizationDescriptor(sddOd.getIdentifier(), sddOd.getPath(),
                                                                   sddOd.getName(), -1L,
                                                                   TypeHelper.toAPIAttributes(sddOd.getAttributes()));
    }

}
