// Stand-in for the platform's organization service: keeps, in memory, the server's single
// organization, whose name and lead come from the host's settings (platform-organization.xml), with
// its identifier, attributes and its folder at /<name> in the repository (made through the depot
// service when the bean starts; the folder's identifier is the organization's). Members that
// nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.content.organization.server;

import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.organization.client.Organization;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationIdentifierNotFoundException;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Attribute;
import com.ralnoro.lsaf.svcs.security.audit.server.AuditRecorder;

import java.util.List;

import org.springframework.beans.factory.InitializingBean;

/**
 * Keeps the one organization of the server; every organization handed out is a copy.
 */
public class InMemoryOrganizationService implements OrganizationService, InitializingBean {

	private String organizationName;
	private String organizationLead;
	private ContentFolders folders;

	/** Null until the bean starts, and when no organization name is set. */
	private Organization organization;

	public void setOrganizationName(String organizationName) {
		this.organizationName = organizationName;
	}

	public void setOrganizationLead(String organizationLead) {
		this.organizationLead = organizationLead;
	}

	public void setDepotService(DepotService depotService) {
		this.folders = new ContentFolders(depotService);
	}

	/**
	 * Makes the organization and its folder.
	 */
	@Override
	public void afterPropertiesSet() {
		if (organizationName == null || organizationName.trim().isEmpty()) {
			return;
		}
		synchronized (ContentFolders.LOCK) {
			Organization o = new Organization(organizationName);
			o.setPath(ContentFolders.childPath("/", organizationName));
			o.setLead(organizationLead);
			o.setAttributes(ContentFolders.stamp(null, null));
			o.setIdentifier(folders.create("/", organizationName, Organization.OBJECT_TYPE, folderAttributes(o), false)
					.getIdentifier());
			organization = o;
			AuditRecorder.record("created", o.getObjectType(), o.getIdentifier(), o.getName(), o.getPath());
		}
	}

	private static List<Attribute> folderAttributes(Organization o) {
		return ContentFolders.folderAttributes(o.getAttributes(), o.getLead(), null, null);
	}

	private static Organization copy(Organization o) {
		Organization rval = new Organization(o.getName());
		rval.setIdentifier(o.getIdentifier());
		rval.setPath(o.getPath());
		rval.setLead(o.getLead());
		rval.setAttributes(ContentFolders.copy(o.getAttributes()));
		return rval;
	}

	private Organization find() throws OrganizationNotFoundException {
		if (organization == null) {
			throw new OrganizationNotFoundException("The server has no organization");
		}
		return organization;
	}

	@Override
	public Organization getOrganization() throws OrganizationNotFoundException {
		synchronized (ContentFolders.LOCK) {
			return copy(find());
		}
	}

	@Override
	public OrganizationDescriptor getOrganizationDescriptor() throws OrganizationNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Organization o = find();
			OrganizationDescriptor rval = new OrganizationDescriptor(o.getName());
			rval.setIdentifier(o.getIdentifier());
			rval.setPath(o.getPath());
			rval.setAttributes(ContentFolders.copy(o.getAttributes()));
			return rval;
		}
	}

	/**
	 * Sets the attributes and, when given, the lead; the identifier names the organization, and
	 * its name and path stay.
	 */
	@Override
	public Organization updateOrganization(Organization organization) throws OrganizationNotFoundException {
		synchronized (ContentFolders.LOCK) {
			Organization o = find();
			if (organization == null || !o.getIdentifier().equals(organization.getIdentifier())) {
				String id = organization == null ? null : organization.getIdentifier();
				throw new OrganizationIdentifierNotFoundException(id, "No organization has the identifier " + id);
			}
			if (organization.getAttributes() != null) {
				o.setAttributes(ContentFolders.stamp(organization.getAttributes(), o.getAttributes()));
			}
			boolean leadChanged = organization.getLead() != null && !organization.getLead().equals(o.getLead());
			if (leadChanged) {
				o.setLead(organization.getLead());
			}
			folders.setAttributes(o.getPath(), folderAttributes(o));
			AuditRecorder.record("updated", o.getObjectType(), o.getIdentifier(), o.getName(), o.getPath());
			if (leadChanged) {
				AuditRecorder.record("leadChanged", o.getObjectType(), o.getIdentifier(), o.getName(), o.getPath());
			}
			return copy(o);
		}
	}

	@Override
	public Organization renameOrganization(Organization organization, String newName) {
		throw new UnsupportedOperationException("renameOrganization");
	}
}
