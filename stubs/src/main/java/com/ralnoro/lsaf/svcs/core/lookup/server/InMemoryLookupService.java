// Stand-in for the platform's lookup service: finds the descriptor of an object by its type and
// identifier, asking the stand-in that keeps objects of that type (users, groups, roles, the
// tenant, the organization, projects, analyses). A type whose service is not set is found
// nowhere. Members that nothing calls throw UnsupportedOperationException.
package com.ralnoro.lsaf.svcs.core.lookup.server;

import com.ralnoro.lsaf.svcs.content.analysis.client.AnalysisService;
import com.ralnoro.lsaf.svcs.content.analysis.client.exception.AnalysisNotFoundException;
import com.ralnoro.lsaf.svcs.content.depot.client.DepotService;
import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationService;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectService;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.content.tenant.client.TenantService;
import com.ralnoro.lsaf.svcs.core.common.client.Identifiable;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectIdentity;
import com.ralnoro.lsaf.svcs.core.common.client.ObjectNotFoundException;
import com.ralnoro.lsaf.svcs.core.common.client.Referenceable;
import com.ralnoro.lsaf.svcs.core.lookup.client.LookupService;
import com.ralnoro.lsaf.svcs.core.type.client.TypeConstants;
import com.ralnoro.lsaf.svcs.security.group.client.GroupService;
import com.ralnoro.lsaf.svcs.security.group.client.exception.GroupNotFoundException;
import com.ralnoro.lsaf.svcs.security.role.client.RoleDefinitionService;
import com.ralnoro.lsaf.svcs.security.role.client.exceptions.RoleNotFoundException;
import com.ralnoro.lsaf.svcs.security.user.client.UserService;
import com.ralnoro.lsaf.svcs.security.user.client.exception.UserNotFoundException;

import java.util.Set;

/**
 * Dispatches a lookup on the object type.
 */
public class InMemoryLookupService implements LookupService {

	private UserService userService;
	private GroupService groupService;
	private RoleDefinitionService roleDefinitionService;
	private TenantService tenantService;
	private OrganizationService organizationService;
	private ProjectService projectService;
	private AnalysisService analysisService;
	private DepotService depotService;

	public void setUserService(UserService userService) {
		this.userService = userService;
	}

	public void setGroupService(GroupService groupService) {
		this.groupService = groupService;
	}

	public void setRoleDefinitionService(RoleDefinitionService roleDefinitionService) {
		this.roleDefinitionService = roleDefinitionService;
	}

	public void setTenantService(TenantService tenantService) {
		this.tenantService = tenantService;
	}

	public void setOrganizationService(OrganizationService organizationService) {
		this.organizationService = organizationService;
	}

	public void setProjectService(ProjectService projectService) {
		this.projectService = projectService;
	}

	public void setDepotService(DepotService depotService) {
		this.depotService = depotService;
	}

	public void setAnalysisService(AnalysisService analysisService) {
		this.analysisService = analysisService;
	}

	@Override
	public Identifiable lookupObjectDescriptor(ObjectIdentity objectIdentity) throws ObjectNotFoundException {
		String type = objectIdentity == null ? null : objectIdentity.getObjectType();
		String id = objectIdentity == null ? null : objectIdentity.getIdentifier();
		Identifiable found = null;
		try {
			if (id == null || type == null) {
				found = null;
			} else if (type.equals(TypeConstants.TYPE_USER) && userService != null) {
				found = userService.getUserDescriptorByIdentifier(id);
			} else if (type.equals(TypeConstants.TYPE_GROUP) && groupService != null) {
				found = groupService.getGroupDescriptorByIdentifier(id);
			} else if (type.equals(TypeConstants.TYPE_ROLE) && roleDefinitionService != null) {
				found = roleDefinitionService.getRoleByIdentifier(id).toDescriptor();
			} else if (type.equals(TypeConstants.TYPE_TENANT) && tenantService != null) {
				found = tenantService.getCurrentTenant();
			} else if (type.equals(TypeConstants.TYPE_ORGANIZATION) && organizationService != null) {
				found = organizationService.getOrganizationDescriptor();
			} else if (type.equals(TypeConstants.TYPE_PROJECT) && projectService != null) {
				found = projectService.getProjectDescriptorByIdentifier(id);
			} else if (type.equals(TypeConstants.TYPE_ANALYSIS) && analysisService != null) {
				found = analysisService.getAnalysisDescriptorByIdentifier(id);
			} else if (depotService != null) {
				// repository folders and files
				found = depotService.getByIdentifier(id);
			}
		} catch (UserNotFoundException | GroupNotFoundException | RoleNotFoundException | OrganizationNotFoundException
				| ProjectNotFoundException | AnalysisNotFoundException e) {
			throw new ObjectNotFoundException("No " + type + " has the identifier " + id, e);
		}
		// the tenant and the organization are single objects: the identifier must be theirs
		if (found == null || !id.equals(found.getIdentifier())) {
			throw new ObjectNotFoundException("No " + type + " has the identifier " + id);
		}
		return found;
	}

	// -------------------------------------------------------------- not used by the API server

	@Override
	public Identifiable lookupDescriptor(Identifiable identifiable) {
		throw new UnsupportedOperationException("lookupDescriptor");
	}

	@Override
	public Identifiable lookupObject(ObjectIdentity objectIdentity) {
		throw new UnsupportedOperationException("lookupObject");
	}

	@Override
	public Set<Identifiable> lookupObjects(Set<? extends ObjectIdentity> objectsId) {
		throw new UnsupportedOperationException("lookupObjects");
	}

	@Override
	public Set<Identifiable> lookupObjectDescriptors(Set<? extends ObjectIdentity> objectsId) {
		throw new UnsupportedOperationException("lookupObjectDescriptors");
	}

	@Override
	public Set<? extends Referenceable> lookupChildren(Referenceable referenceable) {
		throw new UnsupportedOperationException("lookupChildren");
	}

	@Override
	public Set<? extends Referenceable> lookupChildDescriptors(Referenceable referenceable) {
		throw new UnsupportedOperationException("lookupChildDescriptors");
	}
}
