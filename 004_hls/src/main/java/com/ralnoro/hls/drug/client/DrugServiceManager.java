package com.ralnoro.hls.drug.client;

import com.ralnoro.hls.client.ServiceManager;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.project.ProjectService;
import com.ralnoro.hls.job.JobExecutionService;
import com.ralnoro.hls.job.JobService;
import com.ralnoro.hls.messaging.subscription.SubscriptionService;
import com.ralnoro.hls.organization.OrganizationService;
import com.ralnoro.hls.recyclebin.RecycleBinService;
import com.ralnoro.hls.resource.repository.BatchRepositoryResourceService;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.workspace.BatchWorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.schedule.ScheduleService;
import com.ralnoro.hls.security.acl.AclService;
import com.ralnoro.hls.security.audit.AuditService;
import com.ralnoro.hls.security.group.GroupService;
import com.ralnoro.hls.security.membership.MembershipService;
import com.ralnoro.hls.security.privilege.GlobalPrivilegeAssignmentService;
import com.ralnoro.hls.security.privilege.PrivilegeService;
import com.ralnoro.hls.security.role.RoleAssignmentService;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.user.UserService;
import com.ralnoro.hls.work.workitem.WorkItemService;

/**
 * This interface represents the classes that have access to all of the HLS Drug
 * service implementations. Extensions of this class must implement all of the
 * methods to provide access to the underlying Drug service implementations.
 */
public interface DrugServiceManager extends ServiceManager {

	/**
	 * Retrieves the workspaceResourceService.
	 * 
	 * @return the workspaceResourceService
	 */
	WorkspaceResourceService getWorkspaceResourceService();

	/**
	 * Retrieves the repositoryResourceService.
	 * 
	 * @return the repositoryResourceService
	 */
	RepositoryResourceService getRepositoryResourceService();

	/**
	 * Retrieves the organizationService.
	 * 
	 * @return the organizationService
	 */
	OrganizationService getOrganizationService();

	/**
	 * Retrieves the projectService.
	 * 
	 * @return the projectService
	 */
	ProjectService getProjectService();

	/**
	 * Retrieves the analysisService.
	 * 
	 * @return the analysisService
	 */
	AnalysisService getAnalysisService();

	/**
	 * Retrieves the userService.
	 * 
	 * @return the userService
	 */
	UserService getUserService();
	
	/**
	 * Retrieves the groupService.
	 * @return the groupService
	 */
	GroupService getGroupService();
	
	/**
	 * Retrieves the membershipService.
	 * @return the membershipService
	 */
	MembershipService getMembershipService();
	
	/**
	 * Retrieves the globalPrivilegeAssignmentService.
	 * @return the globalPrivilegeAssignmentService
	 */
	GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService();

	/**
	 * Retrieves the jobService.
	 * @return the jobService
	 */
	JobService getJobService();

	/**
	 * Retrieves the jobExecutionService.
	 * @return the jobExecutionService
	 */
	JobExecutionService getJobExecutionService();

	/**
	 * Retrieves the privilegeService.
	 * @return the privilegeService
	 */
	PrivilegeService getPrivilegeService();

	/**
	 * Retrieves the roleDefinitionService.
	 * @return the roleDefinitionService
	 */
	RoleDefinitionService getRoleDefinitionService();

	/**
	 * Retrieves the roleAssignmentService.
	 * @return the roleAssignmentService
	 */
	RoleAssignmentService getRoleAssignmentService();
	
	/**
	 * Returns the aclService.
	 * @return the aclService
	 */
	AclService getAclService();
	
	/**
	 * Returns the schedule service.
	 * @return the scheduleService
	 */
	ScheduleService getScheduleService();
	
	/**
	 * Returns the recycle bin service.
	 * @return the RecycleBinService
	 */
	RecycleBinService getRecycleBinService();

	/**
	 * Retrieves the auditService.
	 * @return the auditService
	 */
	AuditService getAuditService();
	
	/**
	 * Returns the batchRepositoryResourceService.
	 * @return the batchRepositoryResourceService
	 */
	BatchRepositoryResourceService getBatchRepositoryResourceService();
	
	/**
	 * Returns the batchWorkspaceResourceService.
	 * @return the batchWorkspaceResourceService
	 */
	BatchWorkspaceResourceService getBatchWorkspaceResourceService();
	
	/**
	 * Returns the subscriptionService
	 * @return the subscriptionService
	 */
	SubscriptionService getSubscriptionService();
	
	/**
	 * Returns the workItemService
	 * @return the workItemService
	 */
	WorkItemService getWorkItemService();
}
