/*
 * Gathers the platform's services from a Spring ApplicationContext and hands them out through the
 * DrugServiceManager getters, and also runs a deployment check. The constructor looks up each
 * service bean once by its fixed name, and each getter returns the reference cached then. A
 * missing bean, or one of the wrong type, makes construction fail rather than a later getter.
 * isDeploymentConsistent reads build IDs from two information services and logs them. It passes
 * when a client build ID written into this class equals the server-side ID, or when a system
 * property turns the check off.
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

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class DrugServiceManagerImpl implements DrugServiceManager {

	/**
	 * This is the name of the system property read by isDeploymentConsistent; setting it to "true"
	 * in any letter case skips the version check. The skip message logs the constant's name, not
	 * this property name.
	 */
	protected final static String NO_DEPLOY_TEST = "sdd.api.disableversioncheck";
	private static final Log logger = LogFactory
			.getLog(DrugServiceManagerImpl.class);

	/**
	 * Kept so getApplicationContext can return it; the constructor reads every bean from it.
	 */
	private ApplicationContext applicationContext;
	/**
	 * Read only in isDeploymentConsistent. apiInfoProvider supplies the API's own build IDs,
	 * including the server-side ID the decision rests on, and sddInfoProvider supplies the
	 * deployed build IDs, which are only logged.
	 */
	private ApplicationInformationService apiInfoProvider;
	private ApplicationInformationService sddInfoProvider;

	/**
	 * REPOSITORY and WORKSPACE
	 **/

	private RepositoryResourceService repositoryResourceService;
	private WorkspaceResourceService workspaceResourceService;

	/** SYSTEM USER AND GROUP **/
	private UserService userService;
	private GroupService groupService;

	private OrganizationService organizationService;

	/** PROJECT AND ANALYSIS **/
	private ProjectService projectService;
	private AnalysisService analysisService;

	private MembershipService membershipService;
	private GlobalPrivilegeAssignmentService globalPrivilegeAssignmentService;
	private JobService jobService;
	private JobExecutionService jobExecutionService;

	/** SECURITY **/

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

	/**
	 * Each lookup fetches a bean by name and then casts it. A missing bean makes getBean throw,
	 * and a bean of another type throws ClassCastException, so the constructor fails before any
	 * getter can be used.
	 */
	public DrugServiceManagerImpl(ApplicationContext applicationContext) {

		this.applicationContext = applicationContext;

		this.apiInfoProvider = (ApplicationInformationService) applicationContext
				.getBean("hlsAPIApplicationInformationService");
		this.sddInfoProvider = (ApplicationInformationService) applicationContext
				.getBean("hlsSDDApplicationInformationService");

		/**
		 * REPOSITORY and WORKSPACE
		 **/

		this.repositoryResourceService = (RepositoryResourceService) applicationContext
				.getBean("hlsRepositoryResourceService");
		this.workspaceResourceService = (WorkspaceResourceService) applicationContext
				.getBean("hlsWorkspaceResourceService");

		/**
		 * ORGANIZATION, PROJECT AND ANALYSIS
		 **/
		this.organizationService = (OrganizationService) applicationContext
				.getBean("hlsOrganizationService");
		this.projectService = (ProjectService) applicationContext
				.getBean("hlsProjectService");
		this.analysisService = (AnalysisService) applicationContext
				.getBean("hlsAnalysisService");

		/** SYSTEM USER, GROUP, MEMBERSHIP, PRIVILEGE ASSIGNMENT AND JOBS **/
		this.userService = (UserService) applicationContext
				.getBean("hlsUserService");
		this.groupService = (GroupService) applicationContext
				.getBean("hlsGroupService");

		this.membershipService = (MembershipService) applicationContext
				.getBean("hlsMembershipService");
		this.globalPrivilegeAssignmentService = (GlobalPrivilegeAssignmentService) applicationContext
				.getBean("hlsGlobalPrivilegeAssignmentService");
		this.jobExecutionService = (JobExecutionService) applicationContext
				.getBean("hlsJobExecutionService");
		this.jobService = (JobService) applicationContext
				.getBean("hlsJobService");
		/** SECURITY **/
		this.privilegeService = (PrivilegeService) applicationContext
				.getBean("hlsPrivilegeService");
		this.roleDefinitionService = (RoleDefinitionService) applicationContext
				.getBean("hlsRoleDefinitionService");
		this.roleAssignmentService = (RoleAssignmentService) applicationContext
				.getBean("hlsRoleAssignmentService");
		this.aclService = (AclService) applicationContext
				.getBean("hlsAclService");
		this.scheduleService = (ScheduleService) applicationContext
				.getBean("hlsScheduleService");
		this.recyclebinService = (RecycleBinService) applicationContext
				.getBean("hlsRecycleBinService");
		this.auditService = (AuditService) applicationContext
				.getBean("hlsAuditService");
		this.batchRepositoryResourceService = (BatchRepositoryResourceService) applicationContext
				.getBean("hlsBatchRepositoryResourceService");
		this.batchWorkspaceResourceService = (BatchWorkspaceResourceService) applicationContext
				.getBean("hlsBatchWorkspaceResourceService");

		// Reads through the field, which holds the same context as the parameter assigned above.
		this.subscriptionService = (SubscriptionService) this.applicationContext
				.getBean("hlsSubscriptionService");

	}

	/**
	 * Compares client and server build IDs; when permissive, the client parts
	 * must not be newer than the server parts.
	 * 
	 * @param client
	 * @param server
	 * @param permissive
	 * @return
	 */
	private boolean clientServerBuildIDSAreCompatible(String client,
			String server, boolean permissive) {

		// An exact, case-sensitive match passes. A null server ID fails here because equals(null)
		// is false, and the client ID must not be null.
		if (client.equals(server)) {
			return true;
		} else {
			if (permissive) {
				String[] clientParts = client.split(".");
				String[] serverParts = server.split(".");
				if (clientParts.length != serverParts.length) {
					logger.debug("BuildIDs are not comparible: " + client
							+ " and " + server);
				}
				int partsTocompare = clientParts.length;
				for (int i = 0; i < partsTocompare; i++) {
					if (clientParts[i].compareTo(serverParts[i]) > 0) {
						logger.debug("Client string is more recent then server side...not an allowed configuration.");
						return false;
					}
				}
				return true;
			}
			// Reached only when the IDs differ and permissive is false, which is the only value
			// isDeploymentConsistent passes.
			return false;
		}

	}

	public ApplicationContext getApplicationContext() {
		return this.applicationContext;
	}

	/**
	 * Like the other getters, this returns the reference cached by the constructor without asking
	 * the context again, so a bean later replaced in the context is not seen.
	 */
	public WorkspaceResourceService getWorkspaceResourceService() {
		return this.workspaceResourceService;
	}

	public RepositoryResourceService getRepositoryResourceService() {
		return this.repositoryResourceService;
	}

	public OrganizationService getOrganizationService() {
		return this.organizationService;
	}

	public ProjectService getProjectService() {
		return this.projectService;
	}

	public AnalysisService getAnalysisService() {
		return this.analysisService;
	}

	public UserService getUserService() {
		return (this.userService);
	}

	public GroupService getGroupService() {
		return (this.groupService);
	}

	public MembershipService getMembershipService() {
		return (this.membershipService);
	}

	public GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService() {
		return (this.globalPrivilegeAssignmentService);
	}

	public JobExecutionService getJobExecutionService() {
		return jobExecutionService;
	}

	public JobService getJobService() {
		return jobService;
	}

	public PrivilegeService getPrivilegeService() {
		return this.privilegeService;
	}

	public RoleDefinitionService getRoleDefinitionService() {
		return this.roleDefinitionService;
	}

	public RoleAssignmentService getRoleAssignmentService() {
		return this.roleAssignmentService;
	}

	public AclService getAclService() {
		return this.aclService;
	}

	public ScheduleService getScheduleService() {
		return this.scheduleService;
	}

	public RecycleBinService getRecycleBinService() {
		return this.recyclebinService;
	}

	public AuditService getAuditService() {
		return this.auditService;
	}

	public BatchRepositoryResourceService getBatchRepositoryResourceService() {
		return this.batchRepositoryResourceService;
	}

	public BatchWorkspaceResourceService getBatchWorkspaceResourceService() {
		return this.batchWorkspaceResourceService;
	}

	public SubscriptionService getSubscriptionService() {
		return this.subscriptionService;
	}

	/**
	 * Returns true when the check is disabled or the two build IDs are compatible. Otherwise it
	 * logs the mismatch, prints it to standard error and returns false. Each lookup calls
	 * getApplicationInformation anew and casts the value to String, so a missing key gives null
	 * and a non-String value throws ClassCastException.
	 */
	public boolean isDeploymentConsistent() {
		boolean disableTest = false;
		// Never changed in this method, so compatibility here means exact string equality of the
		// two build IDs.
		boolean permissive = false;
		String out1,
		out2 = null;
		// Defaults to "false". The lowercased compare accepts "true", "TRUE" or "True", while a
		// value with spaces such as " true" leaves the check on.
		String shouldDisable = System.getProperty(NO_DEPLOY_TEST, "false");
		if (shouldDisable.toLowerCase().equals("true")) {
			disableTest = true;
		}

		// Logged before any information lookup, so this line is written even when a lookup below
		// throws.
		out1 = "Verifying dependencies and deployment with disable and permissive values of "
				+ disableTest + " and " + permissive;
		logger.debug(out1);

		// These four IDs are only logged; the decision below rests only on the client and
		// server-side pair.
		String rapiPlatformVersion = (String) (apiInfoProvider
				.getApplicationInformation().get("PlatformBuildId"));
		String rapiSDDVersion = (String) (apiInfoProvider
				.getApplicationInformation().get("SDDBuildId"));
		String platformVersion = (String) (sddInfoProvider
				.getApplicationInformation().get("PlatformBuildId"));
		String sddVersion = (String) (sddInfoProvider
				.getApplicationInformation().get("SDDBuildId"));

		logger.debug("API was built on SDD build: " + rapiSDDVersion);
		logger.debug("SDD version detected is: " + sddVersion);

		logger.debug("API was built on platform version: " + rapiPlatformVersion);
		logger.debug("Platform version detected is: " + platformVersion);

		// The client build ID is written into this class, whereas the server-side value comes from
		// the running deployment.
		String rapiClientSide = "1.5.API.135.20130321.133737";
		// Read under the key APIServerSideBuildId; if that key is absent the value is null and the
		// compare below fails.
		String rapiServerSide = (String) (apiInfoProvider
				.getApplicationInformation().get(
						"APIServerSideBuildId"));

		logger.debug("API client is version: " + rapiClientSide);
		logger.debug("API server side is version: " + rapiServerSide);

		// and then we just check the server side against the client side
		if (disableTest) {
			logger.debug("DeploymentTest is disabled via system property NO_DEPLOY_TEST...returning true.");
			return true;
		} else {
			if (clientServerBuildIDSAreCompatible(rapiClientSide,
					rapiServerSide, permissive)) {
				return true;
			} else {
				out2 = "SDD API client and server versions are not compatible.  Client build is "
						+ rapiClientSide + " while server is " + rapiServerSide;
				logger.error(out2);
				// Printed to standard error as well as logged, so the mismatch also shows on the
				// process's error stream.
				System.err.println(out2);
				return false;
			}
		}
	}

}
