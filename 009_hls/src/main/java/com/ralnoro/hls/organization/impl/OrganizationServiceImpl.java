/*
 * Exposes the organization API on top of a lower-level organization service that holds at most one
 * organization and takes no name or identifier. Each lookup fetches that single organization or
 * its descriptor, converts it with OrganizationHelper, and then compares the requested name or
 * identifier with the result; a mismatch is reported as not found. The list methods return zero or
 * one element. Updates are validated, converted down, sent, and the stored result converted back.
 * In every method, the lower-level not-found exception is mapped to the API one, and any other
 * failure is passed through CommonConversionUtils.handleOtherThrowable and rethrown.
 */
package com.ralnoro.hls.organization.impl;

import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.organization.Organization;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.OrganizationService;
import com.ralnoro.hls.organization.exception.OrganizationNotFoundException;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * Implementation of the organization service API.
 */
public class OrganizationServiceImpl implements OrganizationService
{
    /**
     * Lower-level service behind every method here; Spring must inject it through the setter
     * before any call, or each lookup fails on a null reference.
     */
    private com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService organizationService;

    /**
     * Sets the Organization Service.
     * 
     * @param organizationService the organization service
     */
    @Required
    public void setOrganizationService(com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService organizationService)
    {
        // @Required makes Spring reject a bean definition that leaves this property unset.
        this.organizationService = organizationService;
    }

    @Override
    public Organization getOrganizationByName(String name)
                    throws OrganizationNotFoundException
    {
        // validate parameters
        AssertionUtils.assertHasText(name, "Organization name required for getting organization by name");
        // attempt to get the organization
        Organization rval = null;
        try
        {
            // The wrapped call takes no name, so it returns the one existing organization whatever
            // name was asked for; the check after the try block decides whether it is the one
            // requested.
            com.ralnoro.lsaf.svcs.content.organization.client.Organization o = organizationService.getOrganization();
            rval = OrganizationHelper.toAPIOrganization(o);
        }
        catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
        {
        	throw new OrganizationNotFoundException("Organization with name=" + name + " does not exist");
        }
        catch (Throwable t)
        {
            // Any failure other than not-found, including runtime errors from the conversion,
            // leaves through the throwable that the conversion utility builds.
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        // The match is exact and case-sensitive: asking for "Alpha" when the service holds "Beta",
        // or "alpha", gives the same not-found result as having no organization.
        if (!rval.getName().equals(name))
        {
        	throw new OrganizationNotFoundException("Organization with name=" + name + " does not exist");
        }
        return rval;
    }

    @Override
    public OrganizationDescriptor getOrganizationDescriptorByIdentifier(String identifier)
                    throws OrganizationNotFoundException
    {
        // validate parameters
        AssertionUtils.assertHasText(identifier, "Organization identifier required for getting organization by identifier");

        // attempt to get the organization
        OrganizationDescriptor rval = null;
        try
        {
            // The descriptor is fetched the same way, without the identifier, and is filtered only
            // after conversion.
            com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor o = organizationService.getOrganizationDescriptor();
            rval = OrganizationHelper.toAPIOrganizationDescriptor(o);
        }
        catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
        {
        	throw new OrganizationNotFoundException("Organization with name=" + identifier + " does not exist");
        }
        catch (Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        // Matches on identifier, not name, so a caller that passes a name here gets not-found even
        // if that name exists.
        if (!rval.getIdentifier().equals(identifier))
        {
        	throw new OrganizationNotFoundException("Organization with name=" + identifier + " does not exist");
        }
        return rval;
    }

    @Override
    public OrganizationDescriptor getOrganizationDescriptorByName(String name)
                    throws OrganizationNotFoundException
    {
        // validate parameters
        AssertionUtils.assertHasText(name, "Organization name required for getting organization by name");
        OrganizationDescriptor rval = null;
		try
		{
			// The descriptor carries no lead, and the call is cheaper than fetching the whole
			// organization when only the name is needed.
			com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor o = organizationService.getOrganizationDescriptor();
			rval = OrganizationHelper.toAPIOrganizationDescriptor(o);
		}
		catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
        {
			// if not found, we should throw an organization not found exception
			throw new OrganizationNotFoundException("Organization with name=" + name + " does not exist");
        }
		catch (Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        // As in getOrganizationByName, a name mismatch is treated as absence rather than as an
        // error of another kind.
        if (!rval.getName().equals(name))
        {
        	// if we do not get the same organization back that we are looking by name by, we should throw an organization not found exception
        	throw new OrganizationNotFoundException("Organization with name=" + name + " does not exist");
        }
        return rval;
    }

    @Override
    public List<Organization> getOrganizations()
    {
    	// Holds at most one organization, because the wrapped service exposes a single one.
    	List<Organization> rval = new ArrayList<Organization>(0);
    	try
    	{
    		// A missing organization is caught below, so callers get an empty list instead of an
    		// exception.
    		com.ralnoro.lsaf.svcs.content.organization.client.Organization o = organizationService.getOrganization();
    		Organization apiOrg = OrganizationHelper.toAPIOrganization(o);
    		rval.add(apiOrg);
    	}
		catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
        {
        	// no-op - there isn't an organization to find
        }
    	catch (Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        // Empty when no organization exists, otherwise one element; no name filtering is applied
        // here.
        return rval;
    }

    @Override
    public List<OrganizationDescriptor> getOrganizationDescriptors()
    {
        List<OrganizationDescriptor> rval = new ArrayList<OrganizationDescriptor>(0);
        try
        {
    		// Mirrors getOrganizations for descriptors: one element, or an empty list on
    		// not-found.
    		com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor o = organizationService.getOrganizationDescriptor();
    		OrganizationDescriptor apiOrg = OrganizationHelper.toAPIOrganizationDescriptor(o);
    		rval.add(apiOrg);
    	}
		catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
        {
        	// no-op - there isn't an organization to find
        }
		catch (Throwable t)
        {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public Organization getOrganizationByIdentifier(String identifier)
                    throws OrganizationNotFoundException
    {
        // validate parameters
        AssertionUtils.assertHasText(identifier, "Organization identifier required for getting organization by identifier");

        Organization rval = null;
        // get the organization
        try
        {
            // Same single fetch as the name lookup; only the check afterwards uses the identifier.
            com.ralnoro.lsaf.svcs.content.organization.client.Organization o = organizationService.getOrganization();
            rval = OrganizationHelper.toAPIOrganization(o);
        }
        catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
    	{
        	throw new OrganizationNotFoundException("Organization with name=" + identifier + " does not exist");
    	}
    	catch (Throwable t)
    	{
    		throw CommonConversionUtils.handleOtherThrowable(t);
    	}
    	// ensure that we are returning the correct organization
    	if (!rval.getIdentifier().equals(identifier))
        {
    		// if it is not, there is no organization with that identifier
        	throw new OrganizationNotFoundException("Organization with name=" + identifier + " does not exist");
        }
        return rval;
    }

    @Override
    public Organization updateOrganization(Organization organization)
                    throws OrganizationNotFoundException
    {
        // validate parameters
        AssertionUtils.assertNotNull(organization, "Organization is required for update, null value specified");
        // The identifier must have text because the lower-level update receives it unchanged
        // through OrganizationHelper.toOrganization.
        AssertionUtils.assertHasText(organization.getIdentifier(), "Identifier required for updating an organization, null or empty value specified");
        // A lead is mandatory on every update, even when only attributes change.
        AssertionUtils.assertHasText(organization.getLead(), "Lead required for updating an organization, null or empty value specified");
        // Null attributes are rejected here, before TypeHelper.validateAttributes checks whether
        // the attribute values are valid for an organization.
        AssertionUtils.assertNotNull(organization.getAttributes(), "Organization attributes are required for updating an organization, null value specified");
        // make sure that the attributes passed in for validation are valid for an
        // organization
        TypeHelper.validateAttributes(organization.getAttributes());
        // attempt to update the organization
        Organization rval = null;
        // Converts to the lower-level type, updates, and converts the returned organization back,
        // so the caller sees what the service stored rather than its own input object.
        try
        {
            // update the organization
        	rval = OrganizationHelper.toAPIOrganization(organizationService.updateOrganization(OrganizationHelper.toOrganization(organization)));
        }
        catch(com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e)
    	{
        	// The lower-level message is appended directly to the fixed text to keep its detail.
        	throw new OrganizationNotFoundException("Organization specified for update does not exist" + e.getLocalizedMessage());
    	}
    	catch (Throwable t)
    	{
    		throw CommonConversionUtils.handleOtherThrowable(t);
    	}
        return rval;
    }
}
