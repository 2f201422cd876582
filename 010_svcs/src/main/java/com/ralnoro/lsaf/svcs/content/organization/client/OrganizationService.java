package com.ralnoro.lsaf.svcs.content.organization.client;

import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationRenameException;

/**
 * The Organization Service is the programmatic interface for creating, renaming and managing organizations in LSAF.
 * 
 */
public interface OrganizationService {
	/**
	 * Update the organization information
	 * 
	 * @param organization The organization to update
	 * @return The updated organization
	 * @throws OrganizationNotFoundException
	 */
	public Organization updateOrganization(Organization organization) throws OrganizationNotFoundException;

	/**
	 * Rename the organization
	 * 
	 * @param organization The organization to rename
	 * @param newName The new organization name
	 * @return The renamed organization information
	 * @throws OrganizationNotFoundException
	 * @throws OrganizationRenameException
	 */
	public Organization renameOrganization(Organization organization, String newName) throws OrganizationNotFoundException, OrganizationRenameException;

	/**
	 * Get the single organization
	 * 
	 * @return The organization information
	 * @throws OrganizationNotFoundException
	 */
	public Organization getOrganization() throws OrganizationNotFoundException;

	/**
	 * Get the single organization's descriptor
	 * 
	 * @return The organization descriptor
	 * @throws OrganizationNotFoundException
	 */
	public OrganizationDescriptor getOrganizationDescriptor() throws OrganizationNotFoundException;
}
