package com.ralnoro.lsaf.svcs.content.project.client;

import com.ralnoro.lsaf.svcs.content.organization.client.OrganizationDescriptor;
import com.ralnoro.lsaf.svcs.content.organization.client.exception.OrganizationNotFoundException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectExistsException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectNotFoundException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectRenameException;
import com.ralnoro.lsaf.svcs.content.project.client.exception.ProjectStateException;
import com.ralnoro.lsaf.svcs.core.common.client.Stateable;

import java.util.List;

/**
 * The Project Service is the programmatic interface for creating, renaming, and managing projects in LSAF.
 * 
 */
public interface ProjectService {
	/**
	 * Create a single project inside the target organization
	 * 
	 * @param organization The SAS Content Server organization descriptor
	 * @param project The project to create
	 * @return The created project information
	 * @throws OrganizationNotFoundException
	 * @throws ProjectExistsException
	 */
	public Project createProject(OrganizationDescriptor organization, Project project) throws OrganizationNotFoundException, ProjectExistsException;

	/**
	 * Create a single project inside the target organization with the
	 * project name and optional description.
	 * 
	 * @param organization
	 * @param name
	 * @param description
	 * @return Project
	 */
	public Project createProjectByName(OrganizationDescriptor organization, String name, String description) throws OrganizationNotFoundException, ProjectExistsException;

	/**
	 * Create a collection of projects inside the single organization
	 * 
	 * @param organization The SAS Content Server organization descriptor
	 * @param projects The collection of projects to create
	 * @return The created project information
	 * @throws OrganizationNotFoundException
	 * @throws ProjectExistsException
	 */
	public List<Project> createProjects(OrganizationDescriptor organization, List<Project> projects) throws OrganizationNotFoundException, ProjectExistsException;

	/**
	 * Update a project
	 * 
	 * @param project The SAS Content Server project descriptor and the new information
	 * @return The updated project information
	 * @throws ProjectNotFoundException
	 */
	public Project updateProject(Project project) throws ProjectNotFoundException;

	/**
	 * Update a collection of project
	 * 
	 * @param projects The SAS Content Server project descriptor and the new information
	 * @return The updated project information
	 * @throws ProjectNotFoundException
	 */
	public List<Project> updateProjects(List<Project> projects) throws ProjectNotFoundException;

	/**
	 * Rename a project
	 * 
	 * @param project The project to rename
	 * @param newProjectName The new project name
	 * @return The updated project information
	 * @throws ProjectNotFoundException
	 * @throws ProjectRenameException
	 */
	public Project renameProject(Project project, String newProjectName) throws ProjectNotFoundException, ProjectRenameException;

	/**
	 * Delete a single project
	 * 
	 * @param projectDescriptor The SAS Content Server project descriptor
	 * @return The Content Server identifier of the deleted project
	 * @throws ProjectNotFoundException
	 */
	public List<String> deleteProject(ProjectDescriptor projectDescriptor) throws ProjectNotFoundException;

	/**
	 * Delete a collection of projects
	 * 
	 * @param projectDescriptor The SAS Content Server project descriptors
	 * @return The Content Server identifiers of the deleted project(s)
	 * @throws ProjectNotFoundException
	 */
	public List<String> deleteProjects(List<? extends ProjectDescriptor> projectDescriptor) throws ProjectNotFoundException;

	/**
	 * Project Exists ?
	 * 
	 * @param orgDescriptor The SAS Content Server project organization descriptor
	 * @param projectName The SAS Content Server project name
	 * @return true if the project exists
	 */
	public boolean projectExists(OrganizationDescriptor orgDescriptor, String projectName);

	/**
	 * Get project information by the Content Server identifier
	 * 
	 * @param identifier SAS Content Server Identifier
	 * @return The project information
	 * @throws ProjectNotFoundException
	 */
	public Project getProjectByIdentifier(String identifier) throws ProjectNotFoundException;

	/**
	 * Get project information by the Content Server name
	 * 
	 * @param orgDescriptor The SAS Content Server project organization descriptor
	 * @param projectName The SAS Content Server project name
	 * @return The project information
	 * @throws ProjectNotFoundException
	 */
	public Project getProjectByName(OrganizationDescriptor orgDescriptor, String projectName) throws ProjectNotFoundException;

	/**
	 * Get project descriptor by the Content Server identifier
	 * 
	 * @param identifier SAS Content Server Identifier
	 * @return The project descriptor
	 * @throws ProjectNotFoundException
	 */
	public ProjectDescriptor getProjectDescriptorByIdentifier(String identifier) throws ProjectNotFoundException;

	/**
	 * Get project descriptor by the Content Server name
	 * 
	 * @param orgDescriptor The SAS Content Server project organization descriptor
	 * @param projectName The Content Server Project Name
	 * @return The project descriptor
	 * @throws ProjectNotFoundException
	 */
	public ProjectDescriptor getProjectDescriptorByName(OrganizationDescriptor orgDescriptor, String projectName) throws ProjectNotFoundException;

	/**
	 * Get project descriptors by organization
	 * 
	 * @param orgDescriptor
	 * @return The ProjectDescriptors
	 * @throws OrganizationNotFoundException
	 */
	public List<ProjectDescriptor> getProjectDescriptorsByOrganization(OrganizationDescriptor orgDescriptor) throws OrganizationNotFoundException;

	/**
	 * Get projects by organization.
	 * 
	 * @param organizationDescriptor
	 * @return projects
	 * @throws OrganizationNotFoundException
	 */
	public List<Project> getProjectsByOrganization(OrganizationDescriptor organizationDescriptor) throws OrganizationNotFoundException;

	/**
	 * Get project descriptors by ids
	 * 
	 * @param projectIds
	 * @return The ProjectDescriptors
	 */
	public List<ProjectDescriptor> getProjectDescriptorsByIdentifiers(List<String> projectIds);

	/**
	 * Get projects by ids.
	 * 
	 * @param projectIds
	 * @return projects
	 */
	public List<Project> getProjectsByIdentifiers(List<String> projectIds);

	/**
	 * @param projectDescriptor
	 * @param newState
	 * @param comment
	 * @param inheritToChildren
	 */
	public ProjectStateResults setProjectState(ProjectDescriptor projectDescriptor, Stateable.State newState, String comment, boolean inheritToChildren) throws ProjectNotFoundException,
			ProjectStateException;
}
