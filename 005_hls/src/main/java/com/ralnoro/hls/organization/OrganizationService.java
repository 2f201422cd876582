package com.ralnoro.hls.organization;

import com.ralnoro.hls.organization.exception.OrganizationNotFoundException;

import java.util.List;

/**
 * The service interface that provides access to the organization information.
 * 
 *
 */
public interface OrganizationService {
    
    /**
     * Gets the specified organization.
     * 
     * @param orgId The organization identifier.
     * @return The specified organization.
     * @throws OrganizationNotFoundException Thrown if an organization with the specified identifier is not found.
     */
    Organization getOrganizationByIdentifier( String orgId ) throws OrganizationNotFoundException;

    /**
     * Gets the specified organization.
     * 
     * @param orgName The organization name.
     * @return The specified organization.
     * @throws OrganizationNotFoundException Thrown if an organization with the specified name was not found.
     */
    Organization getOrganizationByName( String orgName ) throws OrganizationNotFoundException;

    /**
     * Gets the specified organization descriptor by the specified identifier.
     * 
     * @param orgId The organization identifier.
     * @return The specified organization.
     * @throws OrganizationNotFoundException Thrown if an organization with the specified identifier was not found.
     */
    OrganizationDescriptor getOrganizationDescriptorByIdentifier( String orgId ) throws OrganizationNotFoundException;
    
    /**
     * Gets the specified organization descriptor by the specified name.
     * 
     * @param orgName the organization name
     * @return the specified organization descriptor
     * @throws OrganizationNotFoundException Thrown if an organization with the specified name was not found.
     */
    OrganizationDescriptor getOrganizationDescriptorByName( String orgName ) throws OrganizationNotFoundException;
    
    /**
     * Gets all the organizations.
     * 
     * @return A list of all the organizations.
     */
    List<Organization> getOrganizations();

    /**
     * Gets all the organization descriptors.
     * 
     * @return A list of all the organization descriptors.
     */
    List<OrganizationDescriptor> getOrganizationDescriptors();

    /**
     * Updates the specified organization (<code>org</code>).
     * 
     * @param org The organization to update.
     * @return The updated organization.
     * @throws OrganizationNotFoundException Thrown if an organization with the specified identifier is not found.
     */
    Organization updateOrganization( Organization org ) throws OrganizationNotFoundException;

}
