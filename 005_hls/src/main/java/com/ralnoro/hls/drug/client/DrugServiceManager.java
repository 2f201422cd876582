package com.ralnoro.hls.drug.client;

import com.ralnoro.hls.client.ServiceManager;
import com.ralnoro.hls.configuration.ApplicationInformationService;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.project.ProjectService;
import com.ralnoro.hls.job.JobExecutionService;
import com.ralnoro.hls.job.JobService;
import com.ralnoro.hls.messaging.subscription.SubscriptionService;
import com.ralnoro.hls.organization.OrganizationService;
import com.ralnoro.hls.recyclebin.RecycleBinService;
import com.ralnoro.hls.resource.repository.BatchRepositoryResourceService;
import com.ralnoro.hls.resource.repository.RepositoryResourceService;
import com.ralnoro.hls.resource.repository.SignatureService;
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
import com.ralnoro.hls.type.TypeService;

/**
 * A service manager that serves up the drug focused API services.
 * 
 */
public interface DrugServiceManager extends ServiceManager {

    /**
     * Plugin WorkspaceResourceService.java
     * 
     * @return the default implementation of a WorkspaceResourceService.java
     */
	WorkspaceResourceService getWorkspaceResourceService();
	
	/**
     * Plugin RepositoryResourceService.java
     * 
     * @return RepositoryResourceService a default implementation of
     *         RepositoryResourceService
     */
    RepositoryResourceService getRepositoryResourceService();
    
    /**
     * Plugin OrganizationService.java
     * 
     * @return the default implementation of OrganizationService.java
     */
    OrganizationService getOrganizationService();
    
    /**
     * Plugin ProjectService.java
     * 
     * @return the default implementation of ProjectService.java
     */
    ProjectService getProjectService();
    
    /**
     * Plugin AnalysisService.java
     * 
     * @return the default implementation of AnalysisService.java
     */
    AnalysisService getAnalysisService();
    
    /**
	 * Plugin ApplicationInformationService.java
	 * 
	 * @return the defualt implementation of ApplicationInformationService.java
	 */
	ApplicationInformationService getApplicationInformationService();
	
	/**
	 * Plugin UserService.java
	 * 
	 * @return the default implementation of UserService.java
	 */
	UserService getUserService();
	
	/**
	 * Plugin GroupService.java
	 * 
	 * @return the default implementation of GroupService.java
	 */
	GroupService getGroupService();
	
	/**
	 * Plugin MembershipService.java
	 * 
	 * @return the default implementation of MembershipService.java
	 */
	MembershipService getMembershipService();

	/**
	 * Plugin GlobalPrivilegeAssignmentService.java
	 * 
	 * @return the default implementation of GlobalPrivilegeAssignmentService.java
	 */
	GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService();

	/**
	 * Plugin JobExecutionService.java
	 * 
	 * @return the default implementation of JobExecutionService.java
	 */
	JobExecutionService getJobExecutionService();

	/**
	 * Plugin JobService.java
	 * 
	 * @return the default implementation of JobService.java
	 */
	JobService getJobService();

	/**
	 * Plugin PrivilegeService.java
	 * 
	 * @return the default implementation of PrivilegeService.java
	 */
	PrivilegeService getPrivilegeService();

	/**
	 * Plugin RoleDefinitionService.java
	 * 
	 * @return the default implementation of RoleDefinitionService.java
	 */
	RoleDefinitionService getRoleDefinitionService();

	/**
	 * Plugin RoleAssignmentService.java
	 * 
	 * @return the default implementation of RoleAssignmentService.java
	 */
	RoleAssignmentService getRoleAssignmentService();

	/**
	 * Plugin AclService.java
	 * 
	 * @return the default implementation of AclService.java
	 */
	AclService getAclService();

	/**
	 * Plugin ScheduleService.java
	 * 
	 * @return the default implementation of ScheduleService.java
	 */
	ScheduleService getScheduleService();

	/**
	 * Plugin RecycleBinService.java
	 * 
	 * @return the default implementation of RecycleBinService.java
	 */
	RecycleBinService getRecycleBinService();

	/**
	 * Plugin AuditService.java
	 * 
	 * @return the default implementation of AuditService.java
	 */
	AuditService getAuditService();

	/**
     * Plugin BatchRepositoryResourceService.java
     * 
     * @return the default implementation of BatchRepositoryResourceService.java
     */
	BatchRepositoryResourceService getBatchRepositoryResourceService();

    /**
     * Plugin BatchWorkspaceResourceService.java
     * 
     * @return the default implementation of BatchWorkspaceResourceService.java
     */
	BatchWorkspaceResourceService getBatchWorkspaceResourceService();

	/**
     * Plugin SubscriptionService.java
     * 
     * @return the default implementation of SubscriptionService.java
     */
	SubscriptionService getSubscriptionService();

	/**
     * Plugin SignatureService.java
     * 
     * @return the default implementation of SignatureService.java
     */
	SignatureService getSignatureService();
	
	/**
     * Plugin TypeService.java
     * 
     * @return the default implementation of TypeService.java
     */
	TypeService getTypeService();
	
}
