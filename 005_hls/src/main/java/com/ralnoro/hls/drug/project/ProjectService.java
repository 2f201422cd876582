/*
 * Declares the project operations a client can call. Projects are addressed either by identifier
 * or by organization plus name, and lookups come in two forms: a full Project or a lighter
 * ProjectDescriptor. Creating and listing need an existing organization, and most other operations
 * signal an unknown project with ProjectNotFoundException.
 */
package com.ralnoro.hls.drug.project;

import com.ralnoro.hls.common.Attribute;
import com.ralnoro.hls.common.AttributeDefinition;
import com.ralnoro.hls.common.State;
import com.ralnoro.hls.common.exception.TypeNotFoundException;
import com.ralnoro.hls.drug.project.exception.ProjectExistsException;
import com.ralnoro.hls.drug.project.exception.ProjectNotFoundException;
import com.ralnoro.hls.drug.project.exception.ProjectRenameException;
import com.ralnoro.hls.drug.project.exception.ProjectStateException;
import com.ralnoro.hls.organization.OrganizationDescriptor;
import com.ralnoro.hls.organization.exception.OrganizationNotFoundException;

import java.util.List;

public interface ProjectService
{ 
    /**
     * Declares two failures: OrganizationNotFoundException for the organization and
     * ProjectExistsException for a name conflict.
     */
    Project createProject(OrganizationDescriptor organization, String name, List<Attribute> attributes)
        throws OrganizationNotFoundException, ProjectExistsException;

    Project updateProject(Project project)
        throws ProjectNotFoundException;
    
    Project getProjectByIdentifier(String identifier)
        throws ProjectNotFoundException;
    
    ProjectDescriptor getProjectDescriptorByIdentifier(String identifier)
        throws ProjectNotFoundException;
    
    Project getProjectByName(OrganizationDescriptor organization, String name)
        throws ProjectNotFoundException;
    
    ProjectDescriptor getProjectDescriptorByName(OrganizationDescriptor organization, String name)
        throws ProjectNotFoundException;
    
    List<ProjectDescriptor> getProjectDescriptorsByOrganization(OrganizationDescriptor organization)
        throws OrganizationNotFoundException;
    
    List<Project> getProjectsByOrganization(OrganizationDescriptor organization)
        throws OrganizationNotFoundException;

    /**
     * Declares no checked exceptions, unlike the getters, so it can be called before
     * getProjectByName to avoid handling ProjectNotFoundException.
     */
    boolean projectExists(OrganizationDescriptor organization, String name);
    
    void deleteProject(ProjectDescriptor project)
        throws ProjectNotFoundException;
    
    /**
     * Returns a Project and declares ProjectRenameException apart from ProjectNotFoundException,
     * so a failed rename can be told apart from a missing project.
     */
    Project renameProject(Project project, String newName)
        throws ProjectNotFoundException, ProjectRenameException;
    
    @Deprecated
    List<Attribute> getCreationAttributesForProjectType() throws TypeNotFoundException;
    /**
     * Throws the TypeNotFoundException from com.ralnoro.hls.type.exception, not the imported one
     * that the deprecated method above uses.
     */
    List<Attribute> getCreationAttributesForProject() throws com.ralnoro.hls.type.exception.TypeNotFoundException;
    /**
     * The replacement below returns com.ralnoro.hls.type.AttributeDefinition and throws
     * com.ralnoro.hls.type.exception.TypeNotFoundException. The imported com.ralnoro.hls.common types with
     * the same simple names belong only to these deprecated methods.
     */
    @Deprecated
    List<AttributeDefinition> getAttributeDefinitionsForProjectType()
        throws TypeNotFoundException;
    List<com.ralnoro.hls.type.AttributeDefinition> getAttributeDefinitionsForProject()
        throws com.ralnoro.hls.type.exception.TypeNotFoundException;

    /**
     * Takes a descriptor rather than a full Project and returns the updated Project. Refusals come
     * as ProjectStateException, separate from a missing project.
     */
    Project setProjectState(ProjectDescriptor project, State state, String comment, boolean includeContents)
        throws ProjectNotFoundException, ProjectStateException;

}
