/*
 * Implements the API ProjectService by delegating to the lsaf content ProjectService client. Each
 * project operation follows the same path. It checks arguments with AssertionUtils before the try
 * block, converts API objects to client objects with ProjectHelper and OrganizationHelper, calls
 * the client, and converts the reply back. Client exceptions are mapped to their API counterparts
 * by type, and any other Throwable raised inside the try, including one from validating the
 * converted reply, is passed to CommonConversionUtils.handleOtherThrowable, whose result is
 * thrown. The attribute-type methods instead use the injected TypeHelper and TypeService with the
 * type name "sas:project".
 */
package com.ralnoro.hls.drug.project.impl;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeDefinition;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.common.exception.TypeNotFoundException;
import com.ralnoro.hls.common.impl.CommonConversionUtils;
import com.ralnoro.hls.drug.project.Project;
import com.ralnoro.hls.drug.project.ProjectDescriptor;
import com.ralnoro.hls.drug.project.ProjectService;
import com.ralnoro.hls.drug.project.exception.ProjectExistsException;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;
import com.ralnoro.hls.drug.project.exception.ProjectRenameException;
import com.ralnoro.hls.drug.project.exception.ProjectStateException;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.exception.OrganizationNotFoundException;
import com.ralnoro.hls.organization.impl.OrganizationHelper;
import com.ralnoro.hls.type.TypeService;
import com.ralnoro.hls.type.impl.TypeHelper;
import com.ralnoro.hls.utils.impl.AssertionUtils;
import com.ralnoro.lsaf.svcs.content.project.client.ProjectStateResults;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;
import com.ralnoro.lsaf.svcs.security.membership.client.exception.ParentMembershipNotFoundException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Required;

/**
 * Collaborators are set through setters rather than a constructor, so all three must be injected
 * before any service method runs.
 */
public class ProjectServiceImpl implements ProjectService {

    /**
     * Client that performs every project operation here; the attribute-type lookups do not use it.
     */
    private com.ralnoro.lsaf.svcs.content.project.client.ProjectService projectService;
    /**
     * Used only by getAttributeDefinitionsForProject.
     */
    private TypeService typeService;
    /**
     * Instance used by the creation-attribute and deprecated definition lookups; every other
     * TypeHelper call in this class is static.
     */
    private TypeHelper typeHelper;

    /**
     * When Spring's required-property check is active, wiring fails if this setter was not called;
     * the same holds for the two setters below.
     */
    @Required
    public void setProjectService(com.ralnoro.lsaf.svcs.content.project.client.ProjectService projectService) {
        this.projectService = projectService;
    }

    @Required
    public void setTypeService(TypeService typeService) {
        this.typeService = typeService;
    }
    
    @Required
    public void setTypeHelper(TypeHelper typeHelper) {
        this.typeHelper = typeHelper;
    }

    @Override
    public Project createProject(OrganizationDescriptor organizationContext, String projectName, List<Attribute> attributes)
            throws OrganizationNotFoundException, ProjectExistsException {

        AssertionUtils.assertNotNull(organizationContext, "Organization context is required for creating a project, null value specified");
        AssertionUtils.assertHasText(organizationContext.getIdentifier(), "Organization context is required for creating a project, null or empty value specified");
        AssertionUtils.assertHasText(projectName, "Name required for creating a project, null or empty value specified");
        
        // Copying into a new list turns a null argument into an empty one, so validation and
        // conversion always get a list and the caller's own list is not handed on.
        List<Attribute> attrs = new ArrayList<Attribute>();
        if (attributes != null) {
            attrs.addAll(attributes);
        }
        TypeHelper.validateAttributes(attrs);
        
        // The organization context is set on the client project and is also passed separately as
        // the first argument to createProject below.
        com.ralnoro.lsaf.svcs.content.project.client.Project p = new com.ralnoro.lsaf.svcs.content.project.client.Project();
        p.setAttributes(TypeHelper.toAttributes(attrs));
        p.setName(projectName);
        p.setContext(OrganizationHelper.toOrganizationDescriptor(organizationContext));
        
        Project created = null;
        try {
            created = ProjectHelper.toAPIProject(projectService.createProject(
                    OrganizationHelper.toOrganizationDescriptor(organizationContext), p));
            
        } catch (com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e) {
            throw new OrganizationNotFoundException(
                    "Failed to created project because the specified organization does not exist : " + e.getLocalizedMessage());
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectExistsException e) {
            // A name clash reported by the client becomes the API ProjectExistsException, with the
            // client's message appended.
            throw new ProjectExistsException(
                    "Failed to create project because another project with the same name exists:" + e.getLocalizedMessage());
        } catch (ParentMembershipNotFoundException e) {
            // A missing parent membership is also surfaced as OrganizationNotFoundException, so
            // callers see one exception type for both causes.
            throw new OrganizationNotFoundException(
                    "Failed to create project because organization context membership cannot be found: " + e.getLocalizedMessage());
        } catch (Throwable t) {
            // handleOtherThrowable returns the exception object, and throwing it here ends this
            // branch so control never reaches the return below with a null result.
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        // Every catch branch throws, so reaching this line means the conversion succeeded.
        return created;
    }

    @Override
    public Project getProjectByIdentifier(String projectIdentifier) throws ProjectNotFoundException {
        // Only the identifier is needed here; no organization context is involved in this lookup.
        AssertionUtils.assertHasText(projectIdentifier, "Project identifier required for getting a project, null or empty value specified");
        
        Project rval = null;
        try {
            // Only the client's ProjectNotFoundException gets a dedicated API exception. Anything
            // else, including a failure while validating the converted reply, goes to the generic
            // handler.
            rval = ProjectHelper.toAPIProject(projectService.getProjectByIdentifier(projectIdentifier));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Failed to get project with the specified identifier because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public Project getProjectByName(OrganizationDescriptor organization, String projectName)
            throws ProjectNotFoundException {
        AssertionUtils.assertNotNull(organization, "Organization context is required for getting a project by name, null value specified");
        AssertionUtils.assertHasText(organization.getIdentifier(), "Organization context is required for getting a project, null or empty identifier specified");
        AssertionUtils.assertHasText(projectName, "Name required for getting a project by name, null or empty value specified");
        
        Project rval = null;
        try {
            // Name lookups are scoped by the organization, converted to a client descriptor first.
            rval = ProjectHelper.toAPIProject(projectService.getProjectByName(
                    OrganizationHelper.toOrganizationDescriptor(organization), projectName));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Failed to get project with the specified name because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public ProjectDescriptor getProjectDescriptorByIdentifier(String projectIdentifier) throws ProjectNotFoundException {
        AssertionUtils.assertHasText(projectIdentifier, "Project identifier required for getting a project, null or empty value specified");
        
        ProjectDescriptor rval = null;
        try {
            // The descriptor is validated only for name, identifier and path, so a project without
            // lead or state still converts here, unlike in getProjectByIdentifier.
            rval = ProjectHelper.toAPIProjectDescriptor(projectService.getProjectDescriptorByIdentifier(projectIdentifier));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Failed to get project with the specified identifier because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public ProjectDescriptor getProjectDescriptorByName(OrganizationDescriptor organization, String projectName) throws ProjectNotFoundException {
        AssertionUtils.assertNotNull(organization, "Organization context is required for getting a project by name, null value specified");
        AssertionUtils.assertHasText(organization.getIdentifier(), "Organization context is required for getting a project, null or empty identifier specified");
        AssertionUtils.assertHasText(projectName, "Name required for getting a project by name, null or empty value specified");
        
        ProjectDescriptor rval = null;
        try {
            // Descriptor counterpart of getProjectByName, with the same argument rules and
            // exception mapping.
            rval = ProjectHelper.toAPIProjectDescriptor(projectService.getProjectDescriptorByName(
                    OrganizationHelper.toOrganizationDescriptor(organization), projectName));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Failed to get project with the specified name because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public List<ProjectDescriptor> getProjectDescriptorsByOrganization(OrganizationDescriptor organization)
            throws OrganizationNotFoundException {
        
        AssertionUtils.assertNotNull(organization, "Organization context is required for getting projects of an organization, null value specified");
        AssertionUtils.assertHasText(organization.getIdentifier(), "Organization context is required for getting projects of an organization, "
                + "null or empty identifier specified");
        List<ProjectDescriptor> rval = null;
        try {
            List<com.ralnoro.lsaf.svcs.content.project.client.ProjectDescriptor> projects = projectService.getProjectDescriptorsByOrganization(
                    OrganizationHelper.toOrganizationDescriptor(organization));
            // A null list from the client becomes an empty list, and null entries are dropped.
            rval = ProjectHelper.toAPIProjectDescriptors(projects);
        } catch (com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e) {
            throw new OrganizationNotFoundException(
                    "Failed to get projects of specified organization because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public List<Project> getProjectsByOrganization(OrganizationDescriptor organization)
            throws OrganizationNotFoundException {
        AssertionUtils.assertNotNull(organization, "Organization context is required for getting projects of an organization, null value specified");
        AssertionUtils.assertHasText(organization.getIdentifier(), "Organization context is required for getting projects of an organization, "
                + "null or empty identifier specified");
        List<Project> rval = null;
        try {
            List<com.ralnoro.lsaf.svcs.content.project.client.Project> projects = projectService.getProjectsByOrganization(
                    OrganizationHelper.toOrganizationDescriptor(organization));
            // Each entry gets full project validation, so an exception from validating any one
            // entry aborts the whole call through the generic handler instead of skipping that
            // entry.
            rval = ProjectHelper.toAPIProjects(projects);
        } catch (com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException e) {
            throw new OrganizationNotFoundException(
                    "Failed to get projects of specified organization because it does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
        
    }

    @Override
    public boolean projectExists(OrganizationDescriptor organization, String projectName) {
        AssertionUtils.assertNotNull(organization, "Organization context is required for checking existence, null value specified");
        AssertionUtils.assertHasText(organization.getIdentifier(), "Organization context is required for checking existence, "
                + "null or empty identifier specified");
        AssertionUtils.assertHasText(projectName, "Project name required for checking existence, null or empty value specified");
        
        boolean exists = false;
        try {
            // No client exception is mapped to an API one here. Every failure goes to
            // handleOtherThrowable, which is why the method declares no checked exceptions.
            exists = projectService.projectExists(
                    OrganizationHelper.toOrganizationDescriptor(organization), projectName);
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return exists;
    }

    
    @Override
    public void deleteProject(ProjectDescriptor project) throws ProjectNotFoundException {
        AssertionUtils.assertNotNull(project, "Project is required for deleting a project, null value specified");
        AssertionUtils.assertHasText(project.getIdentifier(), "Project is required for deleting a project, null or empty identifier specified");
        
        try {
            // Only the identifier is checked above, but toProjectDescriptor also copies name,
            // attributes and path from the argument into the client descriptor.
            projectService.deleteProject(ProjectHelper.toProjectDescriptor(project));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Project specified for delete does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        
    }

    @Override
    @Deprecated
    public List<Attribute> getCreationAttributesForProjectType() throws TypeNotFoundException {
        // Deprecated variant that resolves the type through getCreationAttributesByType and
        // declares the common TypeNotFoundException rather than the type package's one.
        return typeHelper.getCreationAttributesByType("sas:project");
    }

    @Override
    public List<Attribute> getCreationAttributesForProject() throws com.ralnoro.hls.type.exception.TypeNotFoundException {
        // The newer variant looks the same "sas:project" type up by name. It throws
        // com.ralnoro.hls.type.exception.TypeNotFoundException.
        return typeHelper.getCreationAttributesByTypeName("sas:project");
    }

    
    @Override
    @Deprecated
    public List<AttributeDefinition> getAttributeDefinitionsForProjectType() throws TypeNotFoundException {
        // Deprecated counterpart that returns common AttributeDefinition objects through the
        // TypeHelper instance.
        return typeHelper.getAttributeDefinitionsByType("sas:project");
    }

    @Override
    public List<com.ralnoro.hls.type.AttributeDefinition> getAttributeDefinitionsForProject() throws com.ralnoro.hls.type.exception.TypeNotFoundException {
          // Unlike the other methods, this calls TypeService directly with no try block, so any
          // exception from the lookup propagates unchanged. The definitions come from the returned
          // type object.
          return typeService.getTypeByName("sas:project").getAttributeDefinitions();
    }

    @Override
    public Project renameProject(Project project, String newName) throws ProjectNotFoundException, ProjectRenameException {
        AssertionUtils.assertNotNull(project, "Project is required for renaming a project, null value specified");
        AssertionUtils.assertHasText(project.getIdentifier(), "Project required for renaming project, null or empty identifier specified");
        AssertionUtils.assertHasText(newName, "Project name specified for rename is a null or empty");
        
        Project rval = null;
        try {
            // The whole project is converted with toProject, so its state, lead, attributes, path
            // and context go to the client along with the new name. The client's reply, not the
            // argument, is converted, validated and returned.
            rval = ProjectHelper.toAPIProject(projectService.renameProject(
                    ProjectHelper.toProject(project), newName));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Project specified for rename does not exist" + e.getLocalizedMessage());
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectRenameException e) {
            // Client rename refusals map to the API ProjectRenameException. Only the message is
            // carried over; the client exception is not chained as a cause.
            throw new ProjectRenameException(
                    "Project rename failed" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public Project updateProject(Project project) throws ProjectNotFoundException {
        AssertionUtils.assertNotNull(project, "Project is required for updating a project, null value specified");
        AssertionUtils.assertHasText(project.getIdentifier(), "Identifier required for updating a project, null or empty value specified");
        // Lead must be non-empty text, a stricter rule than the non-null lead that the reply
        // conversion checks.
        AssertionUtils.assertHasText(project.getLead(), "Lead required for updating a project, null or empty value specified");
        AssertionUtils.assertNotNull(project.getAttributes(), "Project attributes are required for updating a project, null value specified");
        if (project.getAttributes() != null) {
            // Attributes pass through TypeHelper.validateAttributes before the client is
            // contacted.
            TypeHelper.validateAttributes(project.getAttributes());
        }
        
        Project rval = null;
        try {
            // The full project, including state and context, is sent, and the caller receives the
            // converted client reply.
            rval = ProjectHelper.toAPIProject(projectService.updateProject(
                    ProjectHelper.toProject(project)));
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Project specified for update does not exist" + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }

    @Override
    public Project setProjectState(ProjectDescriptor projectDescriptor, State state, String comment, boolean includeAnalyses)
            throws ProjectNotFoundException, ProjectStateException {
        AssertionUtils.assertNotNull(projectDescriptor, "Project descriptor is required for setting project state, null value specified");
        AssertionUtils.assertHasText(projectDescriptor.getIdentifier(), "Identifier required for setting project state, null or empty value specified");
        // The comment is not checked and may be null; includeAnalyses is passed through unchanged.
        AssertionUtils.assertNotNull(state, "State is required for setting project state, null value specified");
        
        Project rval = null;
        try {
            // The API State maps to the client enum by constant name: a State named X becomes
            // Stateable.State.valueOf("X"). If the client enum lacks that name, valueOf throws
            // IllegalArgumentException, which reaches the generic Throwable branch.
            ProjectStateResults projStateRes = projectService.setProjectState(
                    ProjectHelper.toProjectDescriptor(projectDescriptor), Stateable.State.valueOf(state.name()), comment, includeAnalyses);
            // Only getProject() of the results is used, and it is converted and validated like any
            // fetched project.
            rval = ProjectHelper.toAPIProject(projStateRes.getProject());
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException e) {
            throw new ProjectNotFoundException(
                    "Project specified for setting state does not exist" + e.getLocalizedMessage());
        } catch (com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectStateException e) {
            // Client state-change refusals become the API ProjectStateException, again carrying
            // only the message.
            throw new ProjectStateException(
                    "Project state could not be set " + e.getLocalizedMessage());
        } catch (Throwable t) {
            throw CommonConversionUtils.handleOtherThrowable(t);
        }
        return rval;
    }
    
}
