/*
 * Resolves a fixed set of named service beans from a Spring ApplicationContext once, in the
 * constructor, and hands out the stored references through getters that do no lookup of their own.
 * A separate deployment check reads build ids from two application-information beans. It logs the
 * platform and SDD ids from both and then compares the server-side API build id against a client
 * build id fixed in this class. A system property can switch that comparison off. Since every
 * field is assigned in the constructor, all getters return the instances resolved at construction
 * for the lifetime of the object.
 */
package com.ralnoro.hls.drug.client.impl;

import com.ralnoro.hls.commons.configuration.ApplicationInformationService;
import com.ralnoro.hls.drug.analysis.AnalysisService;
import com.ralnoro.hls.drug.client.DrugServiceManager;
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

/**
 * Implementation of the DrugServiceManager Interface. 
 */
public class DrugServiceManagerImpl implements DrugServiceManager {
	
    /**
     * Name of the system property read by isDeploymentConsistent; a value equal to "true" in any
     * letter case skips the compatibility test, while any other value or no value keeps it.
     */
    protected static final String NO_DEPLOY_TEST = "sdd.api.disableversioncheck";

	/**
	 * Logger for this class
	 */
	private static final Log logger = LogFactory
			.getLog(DrugServiceManagerImpl.class);

	/**
	 * Kept only so getApplicationContext can return the context that all service fields were
	 * resolved from.
	 */
	private ApplicationContext applicationContext;

	/**
	 * Queried for the platform and SDD build ids the API was built on, and for the server-side API
	 * build id under the key APIServerSideBuildId, which is the one value that decides the
	 * deployment check.
	 */
	private ApplicationInformationService apiInfoProvider;
	
	/**
	 * Queried for the platform and SDD build ids detected at run time; isDeploymentConsistent only
	 * logs these and never compares them.
	 */
	private ApplicationInformationService sddInfoProvider;
	
	private RepositoryResourceService repositoryResourceService;

	private WorkspaceResourceService workspaceResourceService;

	private UserService userService;

	private GroupService groupService;

	private OrganizationService organizationService;

	private ProjectService projectService;

	private AnalysisService analysisService;

	private MembershipService membershipService;

	private GlobalPrivilegeAssignmentService globalPrivilegeAssignmentService;

	private JobService jobService;

	private JobExecutionService jobExecutionService;

	private PrivilegeService privilegeService;

	private RoleDefinitionService roleDefinitionService;

	private RoleAssignmentService roleAssignmentService;

	private AclService aclService;

	private ScheduleService scheduleService;
	
	private RecycleBinService recyclebinService;
	
	private AuditService auditService;

	private BatchRepositoryResourceService batchRepositoryResourceService;

	private BatchWorkspaceResourceService batchWorkspaceResourceService;

	private SubscriptionService subscriptionService;

	private WorkItemService workItemService;

	// Looks up all services as beans from the given application context
	public DrugServiceManagerImpl(ApplicationContext applicationContext) {
		// Each getBean call looks up a bean by name and casts it, so a missing name or a bean of
		// another type makes construction fail; the object is either fully wired or not created at
		// all.
		this.applicationContext = applicationContext;

		// Application Services
		this.apiInfoProvider = (ApplicationInformationService) applicationContext
				.getBean("hlsAPIApplicationInformationService");

		this.sddInfoProvider = (ApplicationInformationService) applicationContext
				.getBean("hlsSDDApplicationInformationService");
		
		// Resource services
		this.repositoryResourceService = (RepositoryResourceService) applicationContext
				.getBean("hlsRepositoryResourceService");
		this.workspaceResourceService = (WorkspaceResourceService) applicationContext
				.getBean("hlsWorkspaceResourceService");
		this.organizationService = (OrganizationService) applicationContext
				.getBean("hlsOrganizationService");
		this.projectService = (ProjectService) applicationContext
				.getBean("hlsProjectService");
		this.analysisService = (AnalysisService) applicationContext
				.getBean("hlsAnalysisService");

		// User Management Services
		this.userService = (UserService) applicationContext
				.getBean("hlsUserService");
		this.groupService = (GroupService) applicationContext
				.getBean("hlsGroupService");
		this.membershipService = (MembershipService) applicationContext
				.getBean("hlsMembershipService");
		this.globalPrivilegeAssignmentService = (GlobalPrivilegeAssignmentService) applicationContext
				.getBean("hlsGlobalPrivilegeAssignmentService");

		// Job Management Services
		this.jobExecutionService = (JobExecutionService) applicationContext
				.getBean("hlsJobExecutionService");
		this.jobService = (JobService) applicationContext
				.getBean("hlsJobService");

		// Security Services
		this.privilegeService = (PrivilegeService) applicationContext
				.getBean("hlsPrivilegeService");
		this.roleDefinitionService = (RoleDefinitionService) applicationContext
				.getBean("hlsRoleDefinitionService");
		this.roleAssignmentService = (RoleAssignmentService) applicationContext
				.getBean("hlsRoleAssignmentService");
		this.aclService = (AclService) applicationContext
				.getBean("hlsAclService");

		// scheduler Service
		this.scheduleService = (ScheduleService) applicationContext
				.getBean("hlsScheduleService");
		
		// recyclebin service
		this.recyclebinService = (RecycleBinService) applicationContext
				.getBean("hlsRecycleBinService");
	
		// audit service
		this.auditService = (AuditService) applicationContext
				.getBean("hlsAuditService");
	
		
		// Batch processing
		this.batchRepositoryResourceService = (BatchRepositoryResourceService) applicationContext
				.getBean("hlsBatchRepositoryResourceService");
		this.batchWorkspaceResourceService = (BatchWorkspaceResourceService) applicationContext
				.getBean("hlsBatchWorkspaceResourceService");

		// Subscription Service
		subscriptionService = (SubscriptionService) applicationContext
				.getBean("hlsSubscriptionService");

		// Workitem Service
		workItemService = (WorkItemService) applicationContext
				.getBean("hlsWorkItemService");

	}
	
	/**
	 * @param client BuildId of the client
	 * @param server BuildId of the server
	 * @param permissive if true, run a more relaxed test. used when
	 * 		client server builds are in fact different but are compatible
	 * @return True if the api build ids are compatible...false otherwise.
	 */
	private boolean clientServerBuildIDSAreCompatible(String client, String server, boolean permissive) {
		// An exact string match is accepted at once; a null server id makes equals return false,
		// so the outcome then depends on the permissive flag.
		if (client.equals(server)) return true;
		
		// Only the relaxed mode attempts a part-by-part comparison; strict mode falls to the final
		// else and rejects every id that is not an exact match.
		if(permissive) {
			String clientC[] = client.split("."); //Split on dot
			String serverC[] = server.split(".");
			if(clientC.length != serverC.length) {
				logger.debug("BuildIDs are not comparible: " + client + " and " + server);
				//TODO...better handling of this condition
			}
			
			//If any client part is greater than the server part...return false
			int partsTocompare = clientC.length;
			for( int i = 0 ; i < partsTocompare ; i++) {
				
				// compareTo orders parts as text by character codes rather than as numbers, so a
				// client part "9" would sort after a server part "10"; a positive result means the
				// client part sorts after the server part and the pair is rejected.
				int r = clientC[i].compareTo(serverC[i]);
				if( r > 0 ) {
					logger.debug("Client string is more recent then server side...not an allowed configuration.");
					return false;
				}
			}
			
			// Reached when no compared client part sorted after its server counterpart.
			return true;
			
		} else {
			return false;
		}
	}
	
	/**
	 * Returns the same context passed to the constructor, allowing callers to look up beans this
	 * class does not expose.
	 */
	public ApplicationContext getApplicationContext() {
		return applicationContext;
	}

	@Override
	public WorkspaceResourceService getWorkspaceResourceService() {
		return workspaceResourceService;
	}

	@Override
	public RepositoryResourceService getRepositoryResourceService() {
		return repositoryResourceService;
	}

	@Override
	public OrganizationService getOrganizationService() {
		return organizationService;
	}

	@Override
	public ProjectService getProjectService() {
		return projectService;
	}

	@Override
	public AnalysisService getAnalysisService() {
		return analysisService;
	}

	@Override
	public UserService getUserService() {
		return userService;
	}

	@Override
	public GroupService getGroupService() {
		return groupService;
	}

	@Override
	public MembershipService getMembershipService() {
		return membershipService;
	}

	@Override
	public GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService() {
		return globalPrivilegeAssignmentService;
	}

	@Override
	public JobExecutionService getJobExecutionService() {
		return jobExecutionService;
	}

	@Override
	public JobService getJobService() {
		return jobService;
	}

	@Override
	public PrivilegeService getPrivilegeService() {
		return privilegeService;
	}

	@Override
	public RoleDefinitionService getRoleDefinitionService() {
		return roleDefinitionService;
	}

	@Override
	public RoleAssignmentService getRoleAssignmentService() {
		return roleAssignmentService;
	}

	@Override
	public AclService getAclService() {
		return aclService;
	}

	@Override
	public ScheduleService getScheduleService() {
		return scheduleService;
	}

	@Override
	public RecycleBinService getRecycleBinService() {
		return recyclebinService;
	}

	@Override
	public AuditService getAuditService() {
		return auditService;
	}

	@Override
	public BatchRepositoryResourceService getBatchRepositoryResourceService() {
		return batchRepositoryResourceService;
	}

	@Override
	public BatchWorkspaceResourceService getBatchWorkspaceResourceService() {
		return batchWorkspaceResourceService;
	}

	@Override
	public SubscriptionService getSubscriptionService() {
		return subscriptionService;
	}

	@Override
	public WorkItemService getWorkItemService() {
		return workItemService;
	}

	/**
	 * Logs the platform and SDD build ids seen by the API and by the server, then checks that
	 * the client side API build is compatible with the server side API build.
	 * The check can be disabled with the system property {@link #NO_DEPLOY_TEST}.
	 * 
	 * @return True if the platform meets the consistency test, false otherwise.
	 */
	@SuppressWarnings("unused")
	public boolean isDeploymentConsistent() {
		
		// permissive is never reassigned below, so the comparison made by
		// clientServerBuildIDSAreCompatible is always the strict one.
		boolean disableTest=false;
		boolean permissive=false;
		
		// The default "false" keeps the test on when the property is unset; lower-casing lets
		// "TRUE" or "True" disable it as well.
		String shouldDisable = System.getProperty(NO_DEPLOY_TEST,"false");
		
		if(shouldDisable.toLowerCase().equals("true")) {
			disableTest=true;
		}
		
		String out1 = "Verifying dependencies and deployment with disable and permissive values of " + disableTest + " and " + permissive;
		logger.debug(out1);
		
		//API was compiled on a SDD build
		String rapiPlatformVersion = (String) this.apiInfoProvider.getApplicationInformation().get("PlatformBuildId");
		// Each lookup fetches the information map again and casts the entry to String; these four
		// ids feed only the debug log lines below.
		String rapiSDDVersion = (String) this.apiInfoProvider.getApplicationInformation().get("SDDBuildId");
		
		//SDD version is?
		String platformVersion = (String) this.sddInfoProvider.getApplicationInformation().get("PlatformBuildId");
		String sddVersion = (String) this.sddInfoProvider.getApplicationInformation().get("SDDBuildId");
		
		logger.debug("API was built on SDD build: " + rapiSDDVersion);
		logger.debug("SDD version detected is: " + sddVersion);
		logger.debug("API was built on platform version: " + rapiPlatformVersion);
		logger.debug("Platform version detected is: " + platformVersion);
		
		// ---
		// Other test...check client and server side API version
		// Client is able to talk with server if client and server 
		// API version is compatible 
		String rapiClientSide = "1.6.API.110.20130725.093902";
		// The only value taken from the information beans that affects the return value; it is
		// compared with the client id set just above.
		String rapiServerSide = (String) this.apiInfoProvider.getApplicationInformation().get("APIServerSideBuildId");
		logger.debug("API client is version: " + rapiClientSide);
		logger.debug("API server side is version: " + rapiServerSide);
		
		// The ids are logged before this point, so they appear in the debug log even when the test
		// is disabled.
		if(disableTest) {
			logger.debug("DeploymentTest is disabled via system property NO_DEPLOY_TEST...returning true.");
			return true;
		}

		// With permissive false, this succeeds only when the server-side id is exactly the same
		// string as rapiClientSide; any difference, including a null server id, leads to the
		// failure branch.
		if(this.clientServerBuildIDSAreCompatible(rapiClientSide, rapiServerSide, permissive)){
		    return true;		
		} else {
		    // A mismatch is reported twice, at error level through the logger and directly on
		    // standard error, before false is returned.
		    logger.error("SDD API client and server versions are not compatible.  Client build is " + rapiClientSide + " while server is " + rapiServerSide);
		    System.err.println("SDD API client and server versions are not compatible.  Client build is " + rapiClientSide + " while server is " + rapiServerSide);
		    return false;
		}

	}

}
