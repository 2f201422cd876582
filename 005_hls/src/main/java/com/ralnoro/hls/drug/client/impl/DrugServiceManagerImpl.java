/*
 * Collects the client-side HLS service beans from a Spring ApplicationContext once, at
 * construction, and hands them out through the DrugServiceManager getters, so every caller of one
 * manager shares the same instances. The repository and workspace resource services are fetched by
 * their concrete Client*Impl classes; the rest are fetched by interface. isDeploymentConsistent
 * uses the stored ApplicationInformationService to compare the API client and server build strings
 * through clientServerBuildIDSAreCompatible. A system property can switch that check off.
 */
package com.ralnoro.hls.drug.client.impl;

import com.ralnoro.hls.configuration.ApplicationInformation;
import com.ralnoro.hls.configuration.ApplicationInformationService;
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
import com.ralnoro.hls.resource.repository.SignatureService;
import com.ralnoro.hls.resource.repository.impl.ClientBatchRepositoryResourceServiceImpl;
import com.ralnoro.hls.resource.repository.impl.ClientRepositoryResourceServiceImpl;
import com.ralnoro.hls.resource.workspace.BatchWorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.WorkspaceResourceService;
import com.ralnoro.hls.resource.workspace.impl.ClientBatchWorkspaceResourceServiceImpl;
import com.ralnoro.hls.resource.workspace.impl.ClientWorkspaceResourceServiceImpl;
import com.ralnoro.hls.schedule.ScheduleService;
import com.ralnoro.hls.security.acl.AclService;
import com.ralnoro.hls.security.audit.AuditService;
import com.ralnoro.hls.security.authentication.impl.InternalAuthenticationService;
import com.ralnoro.hls.security.group.GroupService;
import com.ralnoro.hls.security.membership.MembershipService;
import com.ralnoro.hls.security.privilege.GlobalPrivilegeAssignmentService;
import com.ralnoro.hls.security.privilege.PrivilegeService;
import com.ralnoro.hls.security.role.RoleAssignmentService;
import com.ralnoro.hls.security.role.RoleDefinitionService;
import com.ralnoro.hls.security.user.UserService;
import com.ralnoro.hls.type.TypeService;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.context.ApplicationContext;

public class DrugServiceManagerImpl
    implements DrugServiceManager
{
    private static final Log LOG = LogFactory.getLog(DrugServiceManagerImpl.class);
    /**
     * Key of the system property read by isDeploymentConsistent; a value of "true" in any letter
     * case skips the version comparison.
     */
    private static final String NO_DEPLOY_TEST = "sdd.api.disableVersionCheck";
    private final AclService aclService;
    private final AnalysisService analysisService;
    private final ApplicationInformationService applicationInformationService;
    private final AuditService auditService;
    private final BatchRepositoryResourceService batchRepositoryResourceService;
    private final BatchWorkspaceResourceService batchWorkspaceResourceService;
    private final GlobalPrivilegeAssignmentService globalPrivilegeAssignmentService;
    private final GroupService groupService;
    private final JobExecutionService jobExecutionService;
    private final JobService jobService;
    private final MembershipService membershipService;
    private final OrganizationService organizationService;
    private final PrivilegeService privilegeService;
    private final ProjectService projectService;
    private final RecycleBinService recyclebinService;
    private final RepositoryResourceService repositoryResourceService;
    private final RoleAssignmentService roleAssignmentService;
    private final RoleDefinitionService roleDefinitionService;
    private final ScheduleService scheduleService;
    private final SignatureService signatureService;
    private final SubscriptionService subscriptionService;
    private final TypeService typeService;
    private final UserService userService;
    private final WorkspaceResourceService workspaceResourceService;
    private final InternalAuthenticationService internalAuthenticationService;
    
    /**
     * Assigns every field by type with getBean. Spring's getBean(Class) throws when no bean or
     * more than one bean matches, so the context must already hold exactly one bean per requested
     * type. If a lookup fails, construction fails and no manager is returned.
     */
    public DrugServiceManagerImpl(ApplicationContext applicationContext)
    {
        super();
        // The four resource services are requested by their Client*Impl class rather than by their
        // interface, so another bean that implements the same interface is not picked up here.
        this.batchRepositoryResourceService = applicationContext.getBean(ClientBatchRepositoryResourceServiceImpl.class);
        this.batchWorkspaceResourceService = applicationContext.getBean(ClientBatchWorkspaceResourceServiceImpl.class);
        this.repositoryResourceService = applicationContext.getBean(ClientRepositoryResourceServiceImpl.class);
        this.workspaceResourceService = applicationContext.getBean(ClientWorkspaceResourceServiceImpl.class);
        this.aclService = applicationContext.getBean(AclService.class);
        this.analysisService = applicationContext.getBean(AnalysisService.class);
        this.applicationInformationService = applicationContext.getBean(ApplicationInformationService.class);
        this.auditService = applicationContext.getBean(AuditService.class);
        this.globalPrivilegeAssignmentService = applicationContext.getBean(GlobalPrivilegeAssignmentService.class);
        this.groupService = applicationContext.getBean(GroupService.class);
        this.jobExecutionService = applicationContext.getBean(JobExecutionService.class);
        this.jobService = applicationContext.getBean(JobService.class);
        this.membershipService = applicationContext.getBean(MembershipService.class);
        this.organizationService = applicationContext.getBean(OrganizationService.class);
        this.privilegeService = applicationContext.getBean(PrivilegeService.class);
        this.projectService = applicationContext.getBean(ProjectService.class);
        this.recyclebinService = applicationContext.getBean(RecycleBinService.class);
        this.roleAssignmentService = applicationContext.getBean(RoleAssignmentService.class);
        this.roleDefinitionService = applicationContext.getBean(RoleDefinitionService.class);
        this.scheduleService = applicationContext.getBean(ScheduleService.class);
        this.signatureService = applicationContext.getBean(SignatureService.class);
        this.subscriptionService = applicationContext.getBean(SubscriptionService.class);
        this.typeService = applicationContext.getBean(TypeService.class);
        this.userService = applicationContext.getBean(UserService.class);
        this.internalAuthenticationService=applicationContext.getBean(InternalAuthenticationService.class);
    }
    /**
     * Returns whether a client build string may run against a server build string: exact equality
     * always passes, and otherwise only the permissive branch can pass.
     */
    private boolean clientServerBuildIDSAreCompatible(String client, String server, boolean permissive) {
    	// Equality is checked first, so identical strings pass even in non-permissive mode. A null
    	// client throws NullPointerException here.
    	if (client.equals(server)) return true;
    	else if(permissive) {
    		// Only permits if client is older than the server
    		String []clientParts = client.split("\\.");
    		// split takes a regular expression, hence the escaped dot; an unescaped "." would
    		// match every character and leave an empty array.
    		String []serverParts = server.split("\\.");
    		// A length mismatch is only logged and does not reject the pair.
    		if (clientParts.length != serverParts.length) {
    			LOG.debug("Build lengths are not equal: " + client + " and " + server);
    		}
    		// Only the shared leading parts are compared, so trailing parts are ignored: client
    		// "1.2" against server "1.2.5" compares two parts and returns true.
    		int partsTocompare = Math.min(clientParts.length, serverParts.length); 
    		for(int i=0;i<partsTocompare;i++) {
    			// Parts are compared as strings with compareTo, one position at a time, and any
    			// client part that sorts after the matching server part rejects. For client "1.2"
    			// and server "1.3", "1" equals "1" and "2" sorts before "3", so the method returns
    			// true.
    			if (clientParts[i].compareTo(serverParts[i]) > 0) {
    				LOG.debug("Client build is more recent than server build, this is not an allowed configuration.");
    				return false;
    			}
    		}
    		return true;
    	} else  return false;
    }

	/**
	 * This getter and the ones below return the instance resolved in the constructor; no lookup
	 * happens per call.
	 */
	@Override
	public WorkspaceResourceService getWorkspaceResourceService() {
		return workspaceResourceService;
	}

	@Override
    public RepositoryResourceService getRepositoryResourceService()
    {
        return repositoryResourceService;
    }
    
    @Override
    public OrganizationService getOrganizationService()
    {
        return organizationService;
    }
    
    @Override
    public ProjectService getProjectService()
    {
        return projectService;
    }
    
    @Override
    public AnalysisService getAnalysisService()
    {
        return analysisService;
    }

    @Override
    public ApplicationInformationService getApplicationInformationService()
    {
        return applicationInformationService;
    }

    @Override
    public UserService getUserService()
    {
        return userService;
    }

    @Override
    public GroupService getGroupService()
    {
        return groupService;
    }
      
    @Override
    public MembershipService getMembershipService()
    {
        return membershipService;
    }

    @Override
    public GlobalPrivilegeAssignmentService getGlobalPrivilegeAssignmentService()
    {
        return globalPrivilegeAssignmentService;
    }
    
    @Override
    public JobExecutionService getJobExecutionService()
    {
        return jobExecutionService;
    }
    
    @Override
    public JobService getJobService()
    {
        return jobService;
    }

    @Override
    public PrivilegeService getPrivilegeService()
    {
        return privilegeService;
    }

    @Override
    public RoleDefinitionService getRoleDefinitionService()
    {
        return roleDefinitionService;
    }
    
    @Override
    public RoleAssignmentService getRoleAssignmentService()
    {
        return roleAssignmentService;
    }
    
    @Override
    public AclService getAclService()
    {
        return aclService;
    }
    
    @Override
    public ScheduleService getScheduleService() {
        return scheduleService;
    }

    @Override
    public RecycleBinService getRecycleBinService()
    {
        return recyclebinService;
    }

    @Override
    public AuditService getAuditService()
    {
        return auditService;
    }

    @Override
    public BatchRepositoryResourceService getBatchRepositoryResourceService()
    {
        return batchRepositoryResourceService;
    }

    @Override
    public BatchWorkspaceResourceService getBatchWorkspaceResourceService()
    {
        return batchWorkspaceResourceService;
    }

    @Override
    public SubscriptionService getSubscriptionService()
    {
        return subscriptionService;
    }

    @Override
    public SignatureService getSignatureService()
    {
        return signatureService;
    }

    @Override
    public TypeService getTypeService()
    {
        return typeService;
    }
    
    /**
     * Returns true when the version check is disabled or the API client and server builds are
     * compatible, and false after reporting a mismatch.
     */
    public boolean isDeploymentConsistent() {
    	boolean disableTest = false;
    	// Stays false in this method, so the call below passes only when the client and server
    	// strings are exactly equal.
    	boolean permissive = false;
    	// A missing property falls back to "false", so the check runs unless the property is set
    	// explicitly.
    	String shouldDisable = System.getProperty(NO_DEPLOY_TEST,"false"); // Should default to testing
    	// Lower-casing first makes "TRUE" or "True" disable the check too; any other value,
    	// including "yes", leaves it on.
    	if (shouldDisable.toLowerCase().equals("true")) { 
    		disableTest = true; 
    	}

    	String out1 = "Verifying dependencies and deployment with disable and permissive values of "+disableTest+" and "+permissive;
    	LOG.debug(out1);
    	// The information is fetched before the disable test, so the service call and the version
    	// logging happen even when the check is switched off, and an exception from that call
    	// propagates either way.
    	ApplicationInformation info = this.applicationInformationService.getApplicationInformation();
    	LOG.debug("API client version: "+info.getApiClientVersion());
    	LOG.debug("API server version: "+info.getApiServerVersion());
    	LOG.debug("SDD server version: "+info.getAppServerVersion());
    	if (disableTest) {
    		LOG.debug("DeploymentTest is disabled via system property NO_DEPLOY_TEST...returning true.");
    		return true;
    	}

    	// For example, client "2.1" against server "2.0" fails exact equality and, with permissive
    	// false, returns false here.
    	if (!clientServerBuildIDSAreCompatible(info.getApiClientVersion(), info.getApiServerVersion(), permissive)) {
    		LOG.error("SDD API client and server versions are not compatible.  Client build is "+info.getApiClientVersion()+" while server is "+info.getApiServerVersion());
    		// The mismatch goes to standard error as well as to the log, so it is visible even
    		// when logging is not configured.
    		System.err.println("SDD API client and server versions are not compatible.  Client build is "+info.getApiClientVersion()+" while server is "+info.getApiServerVersion());
    		return false;
    	}

    	return true;
    }

	public InternalAuthenticationService getInternalAuthenticationService() {
		return internalAuthenticationService;
	}


}
